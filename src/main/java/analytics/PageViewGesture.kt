/*
 * Holds the page-view gesture numbers of the analytics messages, of which only 0 has a constant,
 * and lets ADAPTER convert between number and constant as a proto3 enum.
 */
package analytics

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

/**
 * Wire enum of analytics/analytics_messages.proto. A number this client does not know decodes as null from fromValue.
 */
public enum class PageViewGesture(
  override val `value`: Int,
) : WireEnum {
  /**
   * UNSPECIFIED at 0 is the adapter's identity, the value a proto3 field has when nothing was
   * sent.
   */
  PAGE_VIEW_GESTURE_UNSPECIFIED(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PageViewGesture> = object : EnumAdapter<PageViewGesture>(
      PageViewGesture::class,
      PROTO_3,
      PAGE_VIEW_GESTURE_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): PageViewGesture? = PageViewGesture.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PageViewGesture? = when (`value`) {
      0 -> PAGE_VIEW_GESTURE_UNSPECIFIED
      else -> null
    }
  }
}

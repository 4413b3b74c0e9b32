/*
 * Maps a search position's wire number to its constant, with only 0 known; ADAPTER reads and
 * writes it as a proto3 enum through fromValue.
 */
package analytics

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

/**
 * Wire enum of analytics/analytics_messages.proto. A number this client does not know decodes as null from fromValue.
 */
public enum class AnalyticsSearchPosition(
  override val `value`: Int,
) : WireEnum {
  ANALYTICS_SEARCH_POSITION_UNSPECIFIED(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AnalyticsSearchPosition> = object : EnumAdapter<AnalyticsSearchPosition>(
      AnalyticsSearchPosition::class,
      PROTO_3,
      ANALYTICS_SEARCH_POSITION_UNSPECIFIED
    ) {
      // The adapter's decode relies on this lookup, so any number other than 0 makes it throw
      // EnumConstantNotFoundException rather than return a constant.
      override fun fromValue(`value`: Int): AnalyticsSearchPosition? = AnalyticsSearchPosition.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): AnalyticsSearchPosition? = when (`value`) {
      0 -> ANALYTICS_SEARCH_POSITION_UNSPECIFIED
      else -> null
    }
  }
}

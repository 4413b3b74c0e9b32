package analytics

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

/**
 * Wire enum of analytics/analytics_messages.proto. A number this client does not know decodes as null from fromValue.
 */
public enum class ClickSection(
  override val `value`: Int,
) : WireEnum {
  CLICK_SECTION_UNSPECIFIED(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClickSection> = object : EnumAdapter<ClickSection>(
      ClickSection::class,
      PROTO_3,
      CLICK_SECTION_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): ClickSection? = ClickSection.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ClickSection? = when (`value`) {
      0 -> CLICK_SECTION_UNSPECIFIED
      else -> null
    }
  }
}

package com.drarovel.shortplay.api.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

/**
 * Wire enum of com/drarovel/shortplay/api/v1/analytics.proto. A number this client does not know decodes as null from fromValue.
 */
public enum class EventType(
  override val `value`: Int,
) : WireEnum {
  EVENT_TYPE_UNSPECIFIED(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventType> = object : EnumAdapter<EventType>(
      EventType::class,
      PROTO_3,
      EVENT_TYPE_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): EventType? = EventType.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): EventType? = when (`value`) {
      0 -> EVENT_TYPE_UNSPECIFIED
      else -> null
    }
  }
}

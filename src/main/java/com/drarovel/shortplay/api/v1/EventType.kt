/*
 * Lists the analytics event types with their wire numbers, which leave gaps: 6, 11 to 16, 18 to
 * 20, 22, 23, 28 and 32 have no constant. ADAPTER encodes each constant as its value and decodes
 * through fromValue. JoyAnalytics queues these numbers as the event type and passes every value
 * but UNSPECIFIED to its outbox as the set of types it sends.
 */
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
  /**
   * UNSPECIFIED at 0 is the identity and is the one value left out of the outbox's type set.
   */
  EVENT_TYPE_UNSPECIFIED(0),
  EVENT_TYPE_INSTALL(1),
  EVENT_TYPE_APP_OPEN(2),
  EVENT_TYPE_PAGE_VIEW(3),
  EVENT_TYPE_PAGE_LEAVE(4),
  EVENT_TYPE_CLICK(5),
  EVENT_TYPE_PLAY_START(7),
  EVENT_TYPE_PLAY_REJECTED(8),
  EVENT_TYPE_PLAY_ERROR(9),
  EVENT_TYPE_FAVORITE(10),
  EVENT_TYPE_PLAY_END(17),
  EVENT_TYPE_PLAY_COMPLETE(21),
  EVENT_TYPE_AD_WALL_CHECK(24),
  EVENT_TYPE_AD_WALL_SHOW(25),
  EVENT_TYPE_AD_LOAD(26),
  EVENT_TYPE_AD_SHOW(27),
  EVENT_TYPE_AD_REWARD(29),
  EVENT_TYPE_AD_CLOSE(30),
  EVENT_TYPE_AD_UNLOCK(31),
  EVENT_TYPE_REGISTER(33),
  EVENT_TYPE_LOGIN(34),
  EVENT_TYPE_AUTH_FAILURE(35),
  EVENT_TYPE_LOGOUT(36),
  EVENT_TYPE_DEEP_LINK(37),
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

    /**
     * Example: fromValue(17) gives PLAY_END, while fromValue(6), a gap, gives null just as an
     * unknown number would.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): EventType? = when (`value`) {
      0 -> EVENT_TYPE_UNSPECIFIED
      1 -> EVENT_TYPE_INSTALL
      2 -> EVENT_TYPE_APP_OPEN
      3 -> EVENT_TYPE_PAGE_VIEW
      4 -> EVENT_TYPE_PAGE_LEAVE
      5 -> EVENT_TYPE_CLICK
      7 -> EVENT_TYPE_PLAY_START
      8 -> EVENT_TYPE_PLAY_REJECTED
      9 -> EVENT_TYPE_PLAY_ERROR
      10 -> EVENT_TYPE_FAVORITE
      17 -> EVENT_TYPE_PLAY_END
      21 -> EVENT_TYPE_PLAY_COMPLETE
      24 -> EVENT_TYPE_AD_WALL_CHECK
      25 -> EVENT_TYPE_AD_WALL_SHOW
      26 -> EVENT_TYPE_AD_LOAD
      27 -> EVENT_TYPE_AD_SHOW
      29 -> EVENT_TYPE_AD_REWARD
      30 -> EVENT_TYPE_AD_CLOSE
      31 -> EVENT_TYPE_AD_UNLOCK
      33 -> EVENT_TYPE_REGISTER
      34 -> EVENT_TYPE_LOGIN
      35 -> EVENT_TYPE_AUTH_FAILURE
      36 -> EVENT_TYPE_LOGOUT
      37 -> EVENT_TYPE_DEEP_LINK
      else -> null
    }
  }
}

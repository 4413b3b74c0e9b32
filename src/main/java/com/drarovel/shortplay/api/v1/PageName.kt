/*
 * Lists the page numbers of the analytics messages, 0 through 15 without gaps, and converts them
 * as a proto3 enum through ADAPTER and fromValue. JoyAnalytics stores one of these values as the
 * current page on each event, starting from 0 before any page is shown.
 */
package com.drarovel.shortplay.api.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

/**
 * Wire enum of com/drarovel/shortplay/api/v1/analytics.proto. A number this client does not know decodes as null from fromValue.
 */
public enum class PageName(
  override val `value`: Int,
) : WireEnum {
  /**
   * 0 is also the page that events carry before the first page view is started.
   */
  PAGE_NAME_UNSPECIFIED(0),
  PAGE_NAME_SPLASH(1),
  PAGE_NAME_LOGIN(2),
  PAGE_NAME_HOME_RECOMMENDED(3),
  PAGE_NAME_HOME_TRENDING(4),
  PAGE_NAME_SEE_ALL(5),
  PAGE_NAME_RANKING(6),
  PAGE_NAME_RISING(7),
  PAGE_NAME_SEARCH(8),
  PAGE_NAME_DISCOVER(9),
  PAGE_NAME_FULL_DRAMA(10),
  PAGE_NAME_FAVORITES(11),
  PAGE_NAME_HISTORY(12),
  PAGE_NAME_PROFILE(13),
  PAGE_NAME_PREMIUM(14),
  PAGE_NAME_EPISODES(15),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PageName> = object : EnumAdapter<PageName>(
      PageName::class,
      PROTO_3,
      PAGE_NAME_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): PageName? = PageName.fromValue(`value`)
    }

    /**
     * Static for Java callers; 16 or more, or a negative number, gives null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): PageName? = when (`value`) {
      0 -> PAGE_NAME_UNSPECIFIED
      1 -> PAGE_NAME_SPLASH
      2 -> PAGE_NAME_LOGIN
      3 -> PAGE_NAME_HOME_RECOMMENDED
      4 -> PAGE_NAME_HOME_TRENDING
      5 -> PAGE_NAME_SEE_ALL
      6 -> PAGE_NAME_RANKING
      7 -> PAGE_NAME_RISING
      8 -> PAGE_NAME_SEARCH
      9 -> PAGE_NAME_DISCOVER
      10 -> PAGE_NAME_FULL_DRAMA
      11 -> PAGE_NAME_FAVORITES
      12 -> PAGE_NAME_HISTORY
      13 -> PAGE_NAME_PROFILE
      14 -> PAGE_NAME_PREMIUM
      15 -> PAGE_NAME_EPISODES
      else -> null
    }
  }
}

/*
 * Lists where a search was started, with wire numbers 0 to 5 and 7, and converts them between
 * number and constant as a proto3 enum through ADAPTER and fromValue.
 */
package com.drarovel.shortplay.api.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

/**
 * Wire enum of com/drarovel/shortplay/api/v1/analytics.proto. A number this client does not know decodes as null from fromValue.
 */
public enum class SearchPosition(
  override val `value`: Int,
) : WireEnum {
  /**
   * The identity value, which an unset proto3 field reads as.
   */
  SEARCH_POSITION_UNSPECIFIED(0),
  SEARCH_POSITION_HOME_RECOMMENDED(1),
  SEARCH_POSITION_HOME_TRENDING(2),
  SEARCH_POSITION_DISCOVER(3),
  SEARCH_POSITION_FULL_DRAMA(4),
  SEARCH_POSITION_RISING(5),
  /**
   * The numbering skips 6: fromValue(6) returns null, while fromValue(7) gives SEARCH_INPUT.
   */
  SEARCH_POSITION_SEARCH_INPUT(7),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SearchPosition> = object : EnumAdapter<SearchPosition>(
      SearchPosition::class,
      PROTO_3,
      SEARCH_POSITION_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): SearchPosition? = SearchPosition.fromValue(`value`)
    }

    /**
     * Static, so Java callers can use SearchPosition.fromValue directly.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): SearchPosition? = when (`value`) {
      0 -> SEARCH_POSITION_UNSPECIFIED
      1 -> SEARCH_POSITION_HOME_RECOMMENDED
      2 -> SEARCH_POSITION_HOME_TRENDING
      3 -> SEARCH_POSITION_DISCOVER
      4 -> SEARCH_POSITION_FULL_DRAMA
      5 -> SEARCH_POSITION_RISING
      7 -> SEARCH_POSITION_SEARCH_INPUT
      else -> null
    }
  }
}

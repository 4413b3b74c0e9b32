/*
 * Lists the common API status codes, numbered 0 through 13 with no gaps, and converts them between
 * wire number and constant. ADAPTER encodes a constant as its value and decodes through fromValue,
 * so a new status needs both an entry and a branch in the when.
 */
package com.drarovel.shortplay.api.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

/**
 * Wire enum of com/drarovel/shortplay/api/v1/common.proto. A number this client does not know decodes as null from fromValue.
 */
public enum class ApiStatus(
  override val `value`: Int,
) : WireEnum {
  /**
   * The identity value: a proto3 status field left unset reads as UNSPECIFIED, which is distinct
   * from SUCCESS at 1.
   */
  API_STATUS_UNSPECIFIED(0),
  API_STATUS_SUCCESS(1),
  API_STATUS_INVALID_ARGUMENT(2),
  API_STATUS_UNAUTHENTICATED(3),
  API_STATUS_PERMISSION_DENIED(4),
  API_STATUS_NOT_FOUND(5),
  API_STATUS_CONFLICT(6),
  API_STATUS_RATE_LIMITED(7),
  API_STATUS_UNAVAILABLE(8),
  API_STATUS_INTERNAL(9),
  API_STATUS_PAGE_EXPIRED(10),
  API_STATUS_CONTENT_UNAVAILABLE(11),
  API_STATUS_ENTITLEMENT_REQUIRED(12),
  API_STATUS_UNSUPPORTED_VERSION(13),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApiStatus> = object : EnumAdapter<ApiStatus>(
      ApiStatus::class,
      PROTO_3,
      API_STATUS_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): ApiStatus? = ApiStatus.fromValue(`value`)
    }

    /**
     * Static for Java callers; a negative number or one above 13 returns null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ApiStatus? = when (`value`) {
      0 -> API_STATUS_UNSPECIFIED
      1 -> API_STATUS_SUCCESS
      2 -> API_STATUS_INVALID_ARGUMENT
      3 -> API_STATUS_UNAUTHENTICATED
      4 -> API_STATUS_PERMISSION_DENIED
      5 -> API_STATUS_NOT_FOUND
      6 -> API_STATUS_CONFLICT
      7 -> API_STATUS_RATE_LIMITED
      8 -> API_STATUS_UNAVAILABLE
      9 -> API_STATUS_INTERNAL
      10 -> API_STATUS_PAGE_EXPIRED
      11 -> API_STATUS_CONTENT_UNAVAILABLE
      12 -> API_STATUS_ENTITLEMENT_REQUIRED
      13 -> API_STATUS_UNSUPPORTED_VERSION
      else -> null
    }
  }
}

/*
 * Holds the operating system codes of the common API messages, 0 for unset and 1 for Android, and
 * lets ADAPTER convert them as a proto3 enum through fromValue.
 */
package com.drarovel.shortplay.api.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

/**
 * Wire enum of com/drarovel/shortplay/api/v1/common.proto. A number this client does not know decodes as null from fromValue.
 */
public enum class OsType(
  override val `value`: Int,
) : WireEnum {
  OS_TYPE_UNSPECIFIED(0),
  OS_TYPE_ANDROID(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OsType> = object : EnumAdapter<OsType>(
      OsType::class,
      PROTO_3,
      OS_TYPE_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): OsType? = OsType.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): OsType? = when (`value`) {
      0 -> OS_TYPE_UNSPECIFIED
      // Any number above 1 has no branch here and returns null.
      1 -> OS_TYPE_ANDROID
      else -> null
    }
  }
}

package identity

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

/**
 * Wire enum of identity_messages.proto. A number this client does not know decodes as null from fromValue.
 */
public enum class ProfileGender(
  override val `value`: Int,
) : WireEnum {
  PROFILE_GENDER_UNKNOWN(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProfileGender> = object : EnumAdapter<ProfileGender>(
      ProfileGender::class,
      PROTO_3,
      PROFILE_GENDER_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): ProfileGender? = ProfileGender.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ProfileGender? = when (`value`) {
      0 -> PROFILE_GENDER_UNKNOWN
      else -> null
    }
  }
}

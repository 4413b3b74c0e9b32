/*
 * Maps the proto enum's wire numbers to constants and back: each constant carries its number as
 * value for encoding, and ADAPTER decodes through fromValue.
 */
package identity

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

/**
 * Wire enum of identity_messages.proto. A number this client does not know decodes as null from fromValue.
 */
public enum class OAuthProvider(
  override val `value`: Int,
) : WireEnum {
  OAUTH_PROVIDER_UNSPECIFIED(0),
  OAUTH_PROVIDER_GOOGLE(1),
  OAUTH_PROVIDER_FACEBOOK(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OAuthProvider> = object : EnumAdapter<OAuthProvider>(
      OAuthProvider::class,
      PROTO_3,
      OAUTH_PROVIDER_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): OAuthProvider? = OAuthProvider.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): OAuthProvider? = when (`value`) {
      // For example 1 gives OAUTH_PROVIDER_GOOGLE, while 3 or -1 falls to the else branch and
      // gives null.
      0 -> OAUTH_PROVIDER_UNSPECIFIED
      1 -> OAUTH_PROVIDER_GOOGLE
      2 -> OAUTH_PROVIDER_FACEBOOK
      else -> null
    }
  }
}

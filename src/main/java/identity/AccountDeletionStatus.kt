/*
 * Maps the proto enum's wire numbers to constants: fromValue turns 0 into
 * ACCOUNT_DELETION_STATUS_UNSPECIFIED and every other number into null, and ADAPTER delegates to
 * it when decoding.
 */
package identity

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

/**
 * Wire enum of identity_messages.proto. A number this client does not know decodes as null from fromValue.
 */
public enum class AccountDeletionStatus(
  override val `value`: Int,
) : WireEnum {
  ACCOUNT_DELETION_STATUS_UNSPECIFIED(0),
  ;

  public companion object {
    /**
     * The third argument is the identity value, the constant that proto3 fields omit when they
     * hold it.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<AccountDeletionStatus> = object : EnumAdapter<AccountDeletionStatus>(
      AccountDeletionStatus::class,
      PROTO_3,
      ACCOUNT_DELETION_STATUS_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): AccountDeletionStatus? = AccountDeletionStatus.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): AccountDeletionStatus? = when (`value`) {
      0 -> ACCOUNT_DELETION_STATUS_UNSPECIFIED
      else -> null
    }
  }
}

package unnamed

/** The sign-in form's field changes as events: [field] 0 the password, 1 the e-mail, 2 the nickname. */
class zk(private val onEvent: (SignInEvent) -> Unit, private val field: Int) : (String) -> Unit {
    override fun invoke(value: String) = onEvent(
        when (field) {
            0 -> PasswordChanged(value)
            1 -> EmailChanged(value)
            else -> VerificationCodeChanged(value)
        },
    )
}

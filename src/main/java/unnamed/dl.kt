package unnamed

/** The mode switch's click (kind 1): sign in ↔ register. */
class dl(private val onEvent: (SignInEvent) -> Unit, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        onEvent(ToggleMode)
    }
}

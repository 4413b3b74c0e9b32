package unnamed

/** A store of sign-in state that signing out wipes. */
interface SignInRepository {
    fun clear()
}

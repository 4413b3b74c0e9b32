package unnamed

/** Where the app's sign-in state lives; the one the app uses is [UserIdentifierProvider] on the gateway runtime. */
interface AuthRepository

/** An [AuthRepository] that names the signed-in user: e-mail, else phone, else account id; null for a guest. */
interface UserIdentifierSource : AuthRepository {
    fun getUserIdentifier(): String?
}

package unnamed

import com.melvivo.play.feature.auth.AuthMode

/**
 * What the sign-in screen shows: the fields, the mode, the field errors, whether a request runs, its error and
 * whether the user is signed in. The Kotlin code reads it as the data class (isLoading, isSuccess, name, errors);
 * the decompiled view model reads the fields under their shrunk names (loading, signedIn, validation) and copies
 * it with the static [copy] and a mask of the arguments that keep their value.
 */
data class SignInState(
    @JvmField val email: String,
    @JvmField val password: String,
    /** The register form's nickname; the view model's event for it is VerificationCodeChanged. */
    @JvmField val name: String,
    @JvmField val mode: AuthMode,
    val errors: ValidationResult,
    val isLoading: Boolean,
    @JvmField val error: String?,
    val isSuccess: Boolean,
) {
    @JvmField val validation: ValidationResult = errors
    @JvmField val loading: Boolean = isLoading
    @JvmField val signedIn: Boolean = isSuccess

    val success: Boolean get() = isSuccess

    /** The line of text that reports how the last request went. */
    val status: String? get() = error

    companion object {
        /** Kotlin's copy with its defaults mask: bit n set keeps argument n as it is in [state]. */
        @JvmStatic
        fun copy(
            state: SignInState, email: String?, password: String?, name: String?, mode: AuthMode?,
            errors: ValidationResult?, isLoading: Boolean, error: String?, isSuccess: Boolean, defaults: Int,
        ): SignInState = SignInState(
            if (defaults and 1 != 0) state.email else email!!,
            if (defaults and 2 != 0) state.password else password!!,
            if (defaults and 4 != 0) state.name else name!!,
            if (defaults and 8 != 0) state.mode else mode!!,
            if (defaults and 16 != 0) state.errors else errors!!,
            if (defaults and 32 != 0) state.isLoading else isLoading,
            if (defaults and 64 != 0) state.error else error,
            if (defaults and 128 != 0) state.isSuccess else isSuccess,
        )
    }
}

/** The e-mail and password field errors; null where the field is fine. */
data class ValidationResult(@JvmField val emailError: String?, @JvmField val passwordError: String?) {
    companion object {
        /** Kotlin's copy with its defaults mask: bit 0 keeps the e-mail error, bit 1 the password error. */
        @JvmStatic
        fun copy(result: ValidationResult, defaults: Int): ValidationResult = ValidationResult(
            if (defaults and 1 != 0) result.emailError else null,
            if (defaults and 2 != 0) result.passwordError else null,
        )
    }
}

typealias SignInUiState = SignInState

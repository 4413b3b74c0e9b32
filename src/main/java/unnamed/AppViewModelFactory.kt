package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvivo.play.feature.auth.SignInViewModel
import com.melvivo.play.feature.auth.oauthRepository

/**
 * Makes the app's view models: the sign-in one on the gateway runtime's repository, the IO dispatcher and the
 * browser OAuth repository.
 */
class AppViewModelFactory(context: Context) : ViewModelProvider.Factory {
    private val appContext = context.applicationContext

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass == SignInViewModel::class.java) { "Unknown view model ${modelClass.name}" }
        UserMessages.context = appContext
        @Suppress("UNCHECKED_CAST")
        return SignInViewModel(UserIdentifierProvider(appContext), nh0.f, appContext.oauthRepository()) as T
    }
}

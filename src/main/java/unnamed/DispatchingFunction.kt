package unnamed

import com.melvivo.play.feature.auth.SocialProvider
import com.melvivo.play.i18n.AppLanguage

/**
 * The merged one-argument function of DispatchingFunction.java in the one case the built app constructs: 5, the
 * sign-in state after a social sign-in that can't start because the view model has no OAuth repository: the
 * state with the provider's "not set up" message. DispatchingFunction.java stays out of the build (README):
 * its other cases reach Compose internals.
 */
class DispatchingFunction(private val captured: Any?, private val index: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        require(index == 5) { "DispatchingFunction case $index is not in the build" }
        val previous = arg as SignInState
        val chinese = AppLanguageHolder.current == AppLanguage.Chinese
        val message = when ((captured as SocialAuth).provider) {
            SocialProvider.Google -> if (chinese) {
                "Google \u767b\u5f55\u5c1a\u672a\u914d\u7f6e\uff0c\u5148\u8ba9\u540e\u7aef\u63d0\u4f9b\u6388\u6743\u5730\u5740\u3002"
            } else {
                "Google sign-in isn't set up yet. Ask the backend for an authorization URL."
            }
            SocialProvider.Facebook -> if (chinese) {
                "Facebook \u767b\u5f55\u5c1a\u672a\u914d\u7f6e\uff0c\u5148\u8ba9\u540e\u7aef\u63d0\u4f9b\u6388\u6743\u5730\u5740\u3002"
            } else {
                "Facebook sign-in isn't set up yet. Ask the backend for an authorization URL."
            }
        }
        return previous.copy(error = message)
    }
}

package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.melvivo.play.i18n.AppLanguage
import java.net.URI

/** What the sign-in provider sent back to the app's callback: a code, or an error, and the state. */
data class AuthResult(val code: String, val error: String, val state: String)

private val callbackUri = URI("sampleapp://oauth/callback")

/**
 * The OAuth callback in [uri], when it is the app's callback address (scheme, host, port and path, no user
 * info or fragment) and carries a code or an error, not both; anything else gives null.
 */
fun parseAuthCallback(uri: Uri?): AuthResult? {
    val actual = runCatching { URI(uri?.toString()?.trim().orEmpty()) }.getOrNull() ?: return null
    if (!actual.scheme.equals(callbackUri.scheme, ignoreCase = true) || actual.host != callbackUri.host ||
        actual.port != callbackUri.port || actual.userInfo != null || actual.fragment != null ||
        actual.path.orEmpty() != callbackUri.path.orEmpty()
    ) return null
    val params = runCatching { QueryParser.parse(actual.rawQuery) }.getOrNull() ?: return null
    val code = params["code"].orEmpty()
    val error = params["error"].orEmpty()
    if (code.isNotBlank() && error.isNotBlank()) return null
    if (code.isBlank() && error.isBlank()) return null
    return AuthResult(code, error, params["state"].orEmpty())
}

/** Whether [url] is an absolute http(s) address with a host and no user info or fragment. */
fun isValidUrl(url: String): Boolean {
    val uri = runCatching { URI(url.trim()) }.getOrNull() ?: return false
    return (uri.scheme.equals("https", ignoreCase = true) || uri.scheme.equals("http", ignoreCase = true)) &&
        !uri.host.isNullOrBlank() && uri.userInfo == null && uri.fragment == null
}

/** Opens an https address in a Custom Tab, or in any browser when no tab can be had. */
fun openInBrowser(context: Context, url: String) {
    val uri = Uri.parse(url)
    require(uri.scheme == "https" && !uri.host.isNullOrBlank()) {
        if (AppLanguage.current == AppLanguage.Chinese) "授权地址必须是 https" else "The sign-in address must be https."
    }
    try {
        CustomTabsIntent.Builder().setShowTitle(true).setUrlBarHidingEnabled(true).build().launchUrl(context, uri)
    } catch (_: ActivityNotFoundException) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

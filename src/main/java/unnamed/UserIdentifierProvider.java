/*
 * Produces a user identifier string from the GatewayRuntime for a context. It returns null for
 * guests and when there is no session token or no user info.
 */
package unnamed;

import android.content.Context;

import identity.TokenResponse;
import identity.UserInfo;

import com.melvivo.play.feature.backend.GatewayRuntime;

public final class UserIdentifierProvider implements UserIdentifierSource {
    public final GatewayRuntime runtime;

    public UserIdentifierProvider(Context context) {
        // The runtime is looked up once, at construction; every later call reuses it.
        this.runtime = GatewayRuntime.Companion.get(context);
    }

    // Prefers the e-mail, then the phone number, then the account id
    public final String getUserIdentifier() {
        String str;
        if (!this.runtime.isGuest) {
            TokenResponse token = this.runtime.getSessionStore().token;
            if (token != null) {
                UserInfo userInfo = token.getUser();
                if (userInfo != null) {
                    str = userInfo.getEmail();
                    // Whether a value counts as empty is decided by TextChecks.isEmptyText. The id
                    // is the last fallback and is returned unchecked; for example, an empty e-mail
                    // and an empty phone return the id even if it is empty.
                    if (TextChecks.isEmptyText(str)) {
                        str = userInfo.getPhone();
                        if (TextChecks.isEmptyText(str)) {
                            str = userInfo.getId();
                        }
                    }
                    return str;
                }
            }
        }
        return null;
    }
}

/*
 * AuthMethod value that wraps one SocialProvider.
 */
package unnamed;

import com.melvivo.play.feature.auth.SocialProvider;

/**
 * 社交登录。
 *
 * provider 社交供应商。
 */
public final class SocialAuth implements AuthMethod {
    public final SocialProvider provider;

    public SocialAuth(SocialProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SocialAuth)) {
            return false;
        }
        SocialAuth other = (SocialAuth) o;
        // Providers are compared by reference, and hashCode delegates to the provider, so equal
        // instances share a hash.
        return provider == other.provider;
    }

    @Override
    public final int hashCode() {
        return provider.hashCode();
    }

    @Override
    public final String toString() {
        return "Social(provider=" + provider + ")";
    }
}

/*
 * Finds the trusted CA certificate for a certificate by calling a given reflective Method on an
 * X509TrustManager and taking the certificate from the TrustAnchor it returns. Equality and
 * hashing use the trust manager and the method, so two indexes over the same pair are equal.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.TrustRootIndex;

public final class CustomTrustRootIndex implements TrustRootIndex {
    public final X509TrustManager trustManager;
    public final Method findByIssuerAndSignatureMethod;

    public CustomTrustRootIndex(X509TrustManager trustManager, Method findByIssuerAndSignatureMethod) {
        this.trustManager = trustManager;
        this.findByIssuerAndSignatureMethod = findByIssuerAndSignatureMethod;
    }

    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
        try {
            // The method is invoked on the trust manager with the certificate as its only
            // argument, and its result must be a TrustAnchor.
            Object trustAnchor = findByIssuerAndSignatureMethod.invoke(
                    trustManager,
                    certificate
            );
            return ((TrustAnchor) trustAnchor).getTrustedCert();
        } catch (IllegalAccessException e) {
            throw new AssertionError("unable to get issues and signature", e);
        } catch (InvocationTargetException e) {
            return null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CustomTrustRootIndex)) return false;
        CustomTrustRootIndex that = (CustomTrustRootIndex) other;
        return this.trustManager.equals(that.trustManager)
                && this.findByIssuerAndSignatureMethod.equals(that.findByIssuerAndSignatureMethod);
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, using the 31 * h + x pattern.
        int result = trustManager.hashCode();
        result = 31 * result + findByIssuerAndSignatureMethod.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "CustomTrustRootIndex(trustManager=" + trustManager + ", findByIssuerAndSignatureMethod=" + findByIssuerAndSignatureMethod + ")";
    }
}

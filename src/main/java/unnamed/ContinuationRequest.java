/*
 * Pairs a cancellable continuation with a supplier of its current bounds. toString calls that
 * supplier every time it runs.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineName;

public final class ContinuationRequest {
    public final IdGenerator boundsProvider;
    public final CancellableContinuation continuation;

    public ContinuationRequest(IdGenerator boundsProvider, CancellableContinuation continuation) {
        this.boundsProvider = boundsProvider;
        this.continuation = continuation;
    }

    /**
     * A continuation whose context has a CoroutineName shows its
     * name in brackets after the hash.
     */
    public final String toString() {
        CancellableContinuation call = this.continuation;
        // Without a CoroutineName the bracketed part is left out, giving text like
        // Request@1a2b(currentBounds()=..., continuation=...).
        if (call.getContext().get(CoroutineName.Key) == null) {
            int hashCode = hashCode();
            kotlin.text.CharsKt.checkRadix(16);
            // The hash is printed in base 16 without padding, and a negative hash keeps its
            // leading minus sign.
            String hex = Integer.toString(hashCode, 16);
            return "Request@" + hex + "(currentBounds()=" + this.boundsProvider.invoke() + ", continuation=" + call + ")";
        }
        return "Request@" + Integer.toString(hashCode(), 16) + "[" + ((CoroutineName) call.getContext().get(CoroutineName.Key)).getName() + "](currentBounds()=" + this.boundsProvider.invoke() + ", continuation=" + call + ")";
    }
}

/*
 * Immutable value holding a backend status, a wait time in milliseconds and an optional
 * pseudonymous id; equality, hashing and the string form cover all three fields.
 */
package unnamed;

import com.google.android.datatransport.runtime.backends.BackendResponse.Status;

public final class BackendResponse {
    public final long nextRequestWaitMillis;
    public final Status status;
    public final String updatedPseudonymousId;

    /**
     * A null status goes to ba2.k and then to throw null, which raises NullPointerException if
     * ba2.k returns, so no instance is ever built with a null status.
     */
    public BackendResponse(Status status, long nextRequestWaitMillis, String updatedPseudonymousId) {
        if (status != null) {
            this.status = status;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
            this.updatedPseudonymousId = updatedPseudonymousId;
        } else {
            ba2.k("Null status");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BackendResponse) {
            BackendResponse backendResponse = (BackendResponse) obj;
            String str = this.updatedPseudonymousId;
            // Two null ids compare equal, and a null id never equals a non-null one.
            return this.status.equals(backendResponse.status) && this.nextRequestWaitMillis == backendResponse.nextRequestWaitMillis && (str == null ? backendResponse.updatedPseudonymousId == null : str.equals(backendResponse.updatedPseudonymousId));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with xor and then multiplied by 1000003; the long is reduced to
        // an int by xoring its two halves, so 5 contributes 5, and a null id adds 0.
        int iHashCode = (this.status.hashCode() ^ 1000003) * 1000003;
        long j = this.nextRequestWaitMillis;
        int i = (((int) (j ^ (j >>> 32))) ^ iHashCode) * 1000003;
        String str = this.updatedPseudonymousId;
        return i ^ (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackendResponse{status=");
        sb.append(this.status);
        sb.append(", nextRequestWaitMillis=");
        sb.append(this.nextRequestWaitMillis);
        sb.append(", updatedPseudonymousId=");
        return WireStringFields.g(sb, this.updatedPseudonymousId, "}");
    }
}

package unnamed;

public interface ResultCallback {
    /**
     * A single-method callback taking a Play services API client and an untyped second value.
     */
    void accept(com.google.android.gms.common.api.Api.AnyClient gm3Var, Object obj);
}

/*
 * A vj5 implementation whose overrides do nothing or return fixed values: null, an empty string,
 * 0, false or a new empty Bundle. The two methods taking an l37 and an fk5, R0 and w0, each pass
 * the same Play services message to ix6.s0 and post a z96 built from fk5Var and 15 to nf6.b.
 */
package unnamed;

import android.os.Bundle;

public final class LiteAdsFallbackCallback extends vj5 {
    @Override
    public final void A(boolean z) {
    }

    @Override
    public final void E0(q46 q46Var) {
    }

    @Override
    public final void L(long j) {
    }

    @Override
    public final void R0(l37 l37Var, fk5 fk5Var) {
        ix6.s0("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // fk5Var is not called here; it is only wrapped in z96 and posted.
        nf6.b.post(new z96(fk5Var, 15));
    }

    @Override
    public final void Y0(gk5 gk5Var) {
    }

    @Override
    public final tj5 a() {
        return null;
    }

    @Override
    public final String b() {
        return null;
    }

    @Override
    public final String e() {
        // e returns an empty string, while b returns null.
        return "";
    }

    @Override
    public final long f() {
        return 0L;
    }

    @Override
    public final Bundle g() {
        // A new Bundle is built on each call, so callers never share one instance through it.
        return new Bundle();
    }

    @Override
    public final void h3(ck1 ck1Var, boolean z) {
    }

    @Override
    public final k76 i() {
        return null;
    }

    @Override
    public final void j0(ck1 ck1Var) {
    }

    @Override
    public final void r0(jk5 jk5Var) {
    }

    @Override
    public final boolean s() {
        return false;
    }

    @Override
    public final void s3(b36 b36Var) {
    }

    @Override
    public final void w0(l37 l37Var, fk5 fk5Var) {
        ix6.s0("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        nf6.b.post(new z96(fk5Var, 15));
    }

    @Override
    public final void w3(zj5 zj5Var) {
    }
}

/*
 * f hands its long argument to e92Var.r and returns m92.x0 built from the result's c and d and an
 * s holding this node and that result; N0 returns false.
 */
package unnamed;

public final class FixedSizeLayoutNode extends te2 implements androidx.compose.ui.node.a {
    public float aspectRatio;
    public boolean fillWidth;

    @Override
    public final l92 f(m92 m92Var, e92 e92Var, long j) {
        iw2 iw2VarR = e92Var.r(j);
        return m92.x0(m92Var, iw2VarR.c, iw2VarR.d, new s(this, 26, iw2VarR));
    }

    @Override
    public final boolean N0() {
        return false;
    }
}

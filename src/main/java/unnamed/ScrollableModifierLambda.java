/*
 * Composed modifier body. Between db1.a0 and db1.p(false) it reads a slot with O and, when the
 * slot holds k70.a, stores a new sh2 with j0. It then returns um1.a applied to re2.c, that sh2 and
 * consumeHorizontal, chained through B with a gl3 built from enabled, the sh2, reverse and
 * onScroll.
 */
package unnamed;

public final class ScrollableModifierLambda implements TriFunction {
    public final xm1 consumeHorizontal;
    public final boolean enabled;
    public final boolean reverse;
    public final IdGenerator onScroll;

    public ScrollableModifierLambda(xm1 xm1Var, boolean z, boolean z2, IdGenerator onScroll) {
        this.consumeHorizontal = xm1Var;
        this.enabled = z;
        this.reverse = z2;
        this.onScroll = onScroll;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object objIntValue) {
        ue2 ue2VR = (ue2) obj;
        l70 composer = (l70) obj2;
        ((Number) objIntValue).intValue();
        ((db1) composer).a0(-1525724089);
        Object objO = ((db1) composer).O();
        // The same sh2 instance reaches both um1.a and gl3, so the two share one object.
        if (objO == k70.a) {
            objO = new sh2();
            ((db1) composer).j0(objO);
        }
        ue2 ue2VB = um1.a(re2.c, (rh2) objO, this.consumeHorizontal).B(new gl3(this.enabled, (rh2) objO, null, false, this.reverse, null, this.onScroll));
        ((db1) composer).p(false);
        return ue2VB;
    }
}

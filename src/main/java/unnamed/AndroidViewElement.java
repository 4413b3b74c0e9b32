/*
 * Node element whose create makes a fresh interop node each time; equality is by identity and the
 * hash is one fixed constant, so an instance matches only itself.
 */
package unnamed;

final class AndroidViewElement extends NodeElement {
    public static final AndroidViewElement Companion = new AndroidViewElement();

    @Override
    public final Node create() {
        return new androidx.compose.ui.viewinterop.InteropNode();
    }

    @Override
    public final void update(Node node) {
        // update only casts the node, so passing a node of any other type throws
        // ClassCastException here.
        androidx.compose.ui.viewinterop.InteropNode interopNode = (androidx.compose.ui.viewinterop.InteropNode) node;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return 1019320052;
    }

    public AndroidViewElement() {}
}

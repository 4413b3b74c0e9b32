package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose's layout-node setters, merged under one class: kind 26 is ComposeUiNode.SetModifier, 27
 * SetResolvedCompositionLocals, 28 SetMeasurePolicy and 29 SetCompositeKeyHash. Written in Java because
 * ComposeUiNode is internal to Compose for Kotlin code.
 */
public final class TaggedOption implements Function2<ComposeUiNode, Object, Unit> {
    public final byte flags;
    public final int kind;

    public TaggedOption(byte flags, int kind) {
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ComposeUiNode node, Object value) {
        switch (kind) {
            case 26:
                return ComposeUiNode.Companion.getSetModifier().invoke(node, (Modifier) value);
            case 27:
                return ComposeUiNode.Companion.getSetResolvedCompositionLocals().invoke(node, (CompositionLocalMap) value);
            case 28:
                return ComposeUiNode.Companion.getSetMeasurePolicy().invoke(node, (MeasurePolicy) value);
            default:
                return ComposeUiNode.Companion.getSetCompositeKeyHash().invoke(node, (Integer) value);
        }
    }
}

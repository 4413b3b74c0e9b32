/*
 * Describes a toggleable control as an immutable element that builds and later updates a
 * ToggleStateNode. create makes a fresh node from the stored settings, while update reuses an
 * existing node, copies a new state into it and pushes the other settings through refresh. equals
 * and hashCode let the caller compare a new element with the previous one, and both read all six
 * fields.
 */
package unnamed;

import androidx.compose.ui.state.ToggleableState;

final class ToggleStateElement extends NodeElement {
    public final ToggleableState state;
    public final rh2 interactionSource;
    public final xm1 indication;
    public final boolean enabled;
    public final ToggleableColors colors;
    public final Action action;

    public ToggleStateElement(ToggleableState state, rh2 interactionSource, xm1 indication, boolean enabled, ToggleableColors colors, Action action) {
        this.state = state;
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
        this.colors = colors;
        this.action = action;
    }

    @Override
    public final te2 create() {
        Action action = this.action;
        rh2 interactionSource = this.interactionSource;
        xm1 indication = this.indication;
        boolean enabled = this.enabled;
        ToggleableColors colors = this.colors;
        ToggleStateNode node = new ToggleStateNode(interactionSource, indication, false, enabled, null, colors, action);
        ToggleableState state = this.state;
        node.state = state;
        return node;
    }

    @Override
    public final void update(te2 target) {
        ToggleStateNode node = (ToggleStateNode) target;
        ToggleableState previous = node.state;
        ToggleableState current = this.state;
        // States are compared by reference, so invalidation runs only when a different state value
        // arrives, while refresh still runs on every update to apply the remaining settings.
        if (previous != current) {
            node.state = current;
            ComposeNodesDispatcher.invalidate(node);
        }
        node.refresh(this.interactionSource, this.indication, false, this.enabled, null, this.colors, this.action);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && getClass() == obj.getClass()) {
                ToggleStateElement other = (ToggleStateElement) obj;
                // State and action must be the same instances, the nullable source and indication
                // go through the null-aware check, and colors is compared with its own equals.
                if (this.state == other.state && Objects2.areEqual(this.interactionSource, other.interactionSource) && Objects2.areEqual(this.indication, other.indication) && this.enabled == other.enabled && this.colors.equals(other.colors) && this.action == other.action) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields in a chain multiplied by 31; the two nullable fields contribute 0 when
        // null, but state, colors and action are dereferenced directly and must be non-null or
        // hashing throws.
        int result = ((this.state.hashCode() * 31) + (this.interactionSource != null ? this.interactionSource.hashCode() : 0)) * 31;
        int result2 = (result + (this.indication != null ? this.indication.hashCode() : 0)) * 31;
        boolean enabled = this.enabled;
        // Mixes in the constant false before enabled, then colors.value, and finally adds action's
        // hash outside the multiplier chain.
        return IntFieldHelper.combine(this.colors.value, BoolHashHelpers.combine(BoolHashHelpers.combine(result2, 31, false), 31, enabled), 31) + this.action.hashCode();
    }
}

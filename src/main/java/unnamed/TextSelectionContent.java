/*
 * Composable lambda that renders a text selection handle from captured layout state, handle side,
 * text direction, crossed flag, size, line height and position modifier.
 */
package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

public final class TextSelectionContent implements ComposableFunction2 {
    public final TextLayoutHolder textLayoutState;
    public final boolean startHandle;
    public final ResolvedTextDirection direction;
    public final boolean crossed;
    public final long size;
    public final float lineHeight;
    public final UiModifier onPositionChange;
    public final int changed;

    public TextSelectionContent(TextLayoutHolder textLayoutState, boolean startHandle, ResolvedTextDirection direction, boolean crossed, long size, float lineHeight, UiModifier onPositionChange, int changed) {
        this.textLayoutState = textLayoutState;
        this.startHandle = startHandle;
        this.direction = direction;
        this.crossed = crossed;
        this.size = size;
        this.lineHeight = lineHeight;
        this.onPositionChange = onPositionChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before the update, so a captured value of 6 becomes 7.
        int updatedFlags = ChangedFlags.update(this.changed | 1);
        TextLayoutHolder textLayoutState = this.textLayoutState;
        boolean startHandle = this.startHandle;
        ResolvedTextDirection direction = this.direction;
        boolean crossed = this.crossed;
        long size = this.size;
        float lineHeight = this.lineHeight;
        UiModifier onPositionChange = this.onPositionChange;
        SelectionHandleUi.render(textLayoutState, startHandle, direction, crossed, size, lineHeight, onPositionChange, composer, updatedFlags);
        return EmitResult.value;
    }
}

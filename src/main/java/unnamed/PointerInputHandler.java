package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

public interface PointerInputHandler extends ModifierNode {
    void cancelPointerInput();

    /**
     * Receives each pointer event together with the pass it belongs to. Cancellation arrives
     * through a separate call.
     */
    void processPointerEvent(o15 o15Var, PointerEventPass pointerEventPass);
}

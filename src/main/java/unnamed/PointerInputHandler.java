/*
 * A DelegatableNode contract that takes each PointerEvent with its PointerEventPass, plus a
 * separate cancelPointerInput call.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

public interface PointerInputHandler extends androidx.compose.ui.node.DelegatableNode {
    void cancelPointerInput();

    void processPointerEvent(androidx.compose.ui.input.pointer.PointerEvent o15Var, PointerEventPass pointerEventPass);
}

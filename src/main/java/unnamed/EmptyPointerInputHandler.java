package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class EmptyPointerInputHandler implements PointerInputEventHandler {
    public static final EmptyPointerInputHandler INSTANCE = new EmptyPointerInputHandler();

    @Override
    // we have no suspendable code
    public final Object invoke(PointerScope scope, CoroutineContinuation continuation) {
        // Returns at once without reading any pointer events from scope.
        return EmitResult.value;
    }
}

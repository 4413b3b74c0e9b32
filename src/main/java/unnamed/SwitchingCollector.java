/*
 * Collector whose emit behavior is picked by kind: 0 takes a UnitValue, and 1 a SwipeEvent whose
 * progress and edge it reads. 2 takes a CursorAnchorInfo, 4 an InteractionEvent checked against
 * press, release and cancel types. Other kinds except 3 take a PackedOffset whose packed long is
 * read. Each branch casts value first, so an event of the wrong type fails with
 * ClassCastException.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;

import androidx.compose.material3.internal.SwipeEdge;

public final class SwitchingCollector implements ProgressEmitter {
    public final int kind;

    public SwitchingCollector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, ContinuationHandle continuation) {
        // kind is fixed at construction; both constructors store only kind.
        switch (kind) {
            case 0:
                {
                    UnitValue unit = (UnitValue) value;
                    throw null;
                }
            case 1:
                {
                    SwipeEvent event = (SwipeEvent) value;
                    float progress = event.progress;
                    int edgeIndex = event.edge;
                    if (edgeIndex != 0) {
                        if (edgeIndex != 1) {
                            SwipeEdge swipeEdge = SwipeEdge.Left;
                        } else {
                            SwipeEdge swipeEdge = SwipeEdge.Left;
                        }
                    } else {
                        SwipeEdge swipeEdge = SwipeEdge.Left;
                    }
                    throw null;
                }
            case 2:
                {
                    CursorAnchorInfo info = (CursorAnchorInfo) value;
                    throw null;
                }
            case 3:
                throw null;
            case 4:
                {
                    InteractionEvent interaction = (InteractionEvent) value;
                    if (interaction instanceof PressEvent) {
                        throw null;
                    }
                    if (interaction instanceof ReleaseEvent) {
                        throw null;
                    }
                    if (interaction instanceof CancelEvent) {
                        throw null;
                    }
                    throw null;
                }
            default:
                {
                    // The default branch unwraps the PackedOffset's single long.
                    long packed = ((PackedOffset) value).packed;
                    throw null;
                }
        }
    }

    public SwitchingCollector(Object owner, int kind) {
        this.kind = kind;
    }
}

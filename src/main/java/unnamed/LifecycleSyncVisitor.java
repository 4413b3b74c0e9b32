/*
 * Steps one lifecycle observer, given as a map entry of observer and state holder, toward the
 * target state syncState.i, dispatching one event through owner per pass. Direction 0 moves it
 * down and any other value moves it up. Before each event the loop rechecks the target, the
 * syncState.g flag and whether the observer is still registered, so changes made by an observer's
 * callback take effect before the next event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.Lifecycle$State;

import java.util.ArrayList;
import java.util.Map;

public final class LifecycleSyncVisitor implements y91 {
    public final int direction;
    public final g02 syncState;
    public final d02 owner;

    /**
     * direction picks the branch in invoke; syncState supplies the target state, the stop flag,
     * the observer map and the shared state stack.
     */
    public LifecycleSyncVisitor(g02 syncState, d02 owner, int direction) {
        this.direction = direction;
        this.syncState = syncState;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.direction) {
            case 0:
                {
                    // Moves the observer's state down until it reaches the target state.
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    c02 observer = (c02) entry.getKey();
                    f02 observerState = (f02) entry.getValue();
                    while (true) {
                        Lifecycle$State minState = observerState.a;
                        Lifecycle$State targetState = this.syncState.i;
                        ArrayList stateStack = this.syncState.h;
                        // The walk ends once the state is at or below the target, or early as soon
                        // as syncState.g is true.
                        if (minState.compareTo(targetState) <= 0 || this.syncState.g) {
                            return qg4.a;
                        }
                        rf4 observerMap = this.syncState.c;
                        observerMap.getClass();
                        observer.getClass();
                        // An observer that an earlier event removed from the map gets no further
                        // events.
                        if (!((ji2) observerMap.d).c(observer)) {
                            return qg4.a;
                        }
                        rz1 companion = Lifecycle$Event.Companion;
                        Lifecycle$State state = observerState.a;
                        companion.getClass();
                        // rz1.a gives a single step down, so a gap of two states takes two passes,
                        // each checked again.
                        Lifecycle$Event event = rz1.a(state);
                        if (event == null) {
                            ba2.l("no event down from ", observerState.a);
                            return null;
                        }
                        // The event's target is pushed before dispatch and m0 runs on the stack
                        // afterward, so the stack holds it only while the observer handles the
                        // event.
                        stateStack.add(event.getTargetState());
                        observerState.a(this.owner, event);
                        kotlin.collections.a.m0(stateStack);
                    }
                }
            default:
                {
                    // Moves the observer's state up until it reaches the target state.
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    c02 observer = (c02) entry.getKey();
                    f02 observerState = (f02) entry.getValue();
                    while (true) {
                        Lifecycle$State minState = observerState.a;
                        Lifecycle$State targetState = this.syncState.i;
                        ArrayList stateStack = this.syncState.h;
                        if (minState.compareTo(targetState) >= 0 || this.syncState.g) {
                            return qg4.a;
                        }
                        rf4 observerMap = this.syncState.c;
                        observerMap.getClass();
                        observer.getClass();
                        if (!((ji2) observerMap.d).c(observer)) {
                            return qg4.a;
                        }
                        // Going up, the current state rather than the event's target is pushed
                        // before dispatch.
                        stateStack.add(observerState.a);
                        rz1 companion = Lifecycle$Event.Companion;
                        Lifecycle$State state = observerState.a;
                        companion.getClass();
                        Lifecycle$Event event = rz1.b(state);
                        if (event == null) {
                            ba2.l("no event up from ", observerState.a);
                            // Returns null only after ba2.l has been given a state with no next
                            // event.
                            return null;
                        }
                        observerState.a(this.owner, event);
                        kotlin.collections.a.m0(stateStack);
                    }
                }
        }
    }
}

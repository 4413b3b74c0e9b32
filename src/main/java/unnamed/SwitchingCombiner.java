/*
 * Two-argument function whose kind, fixed at construction, selects one branch: context combining,
 * saving pager, grid, list, text and registry state, building service objects, logging, intrinsic
 * size queries and counting. Each branch casts first and second to the types it expects, so a
 * mismatched pair fails with ClassCastException there. Map-saving branches return null instead of
 * an empty map.
 */
package unnamed;

import android.util.Log;

import java.util.Map;

import kotlin.Triple;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SwitchingCombiner implements Func2 {
    public final int kind;

    public SwitchingCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Map emptyResult = null;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                {
                    ExecutionContext acc = (ExecutionContext) first;
                    ContextElement element = (ContextElement) second;
                    ExecutionContext result = element;
                    acc.getClass();
                    result.getClass();
                    ExecutionContext remaining = acc.minusKey(element.getKey());
                    EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                    if (remaining != empty) {
                        ContextKey interceptorKey = ContextKey.INTERCEPTOR;
                        Interceptor interceptor = (Interceptor) remaining.get(interceptorKey);
                        if (interceptor == null) {
                            result = new CombinedContext(remaining, element);
                        } else {
                            ExecutionContext rest = remaining.minusKey(interceptorKey);
                            if (rest == empty) {
                                result = new CombinedContext(result, interceptor);
                            } else {
                                CombinedContext combined = new CombinedContext(rest, element);
                                result = new CombinedContext(combined, interceptor);
                            }
                        }
                    }
                    return result;
                }
            case 1:
                {
                    boolean flag = (Boolean) first;
                    ContextElement element = (ContextElement) second;
                    // Returns the flag unchanged and ignores the element.
                    return flag;
                }
            case 2:
                return ((ExecutionContext) first).plus((ContextElement) second);
            case 3:
                return ((ExecutionContext) first).plus((ContextElement) second);
            case 4:
                {
                    SaveScope scope = (SaveScope) first;
                    Object[] values = new Object[3];
                    PageScroller scroller = (PageScroller) second;
                    // Pager state saved as current page, page offset clamped to -0.5..0.5, and
                    // page count; an offset of 0.7 is saved as 0.5.
                    values[0] = ((IntStateValue) scroller.scrollPosition.currentPage).getIntValue();
                    values[1] = Ranges.coerceIn(((FloatStateValue) scroller.scrollPosition.pageOffset).getFloatValue(),
                            -0.5F, 0.5F);
                    values[2] = scroller.pageCount();
                    return Lists.listOf(values);
                }
            case 5:
                {
                    ((Integer) first).getClass();
                    ((Float) second).getClass();
                    return unit;
                }
            case 6:
                {
                    GestureScope scope = (GestureScope) first;
                    PackedOffset offset = (PackedOffset) second;
                    return unit;
                }
            case 7:
                return CommonValues.combine(first, second);
            case 8:
                {
                    DiScope scope = (DiScope) first;
                    DiParams params = (DiParams) second;
                    scope.getClass();
                    params.getClass();
                    return new ChannelHolder();
                }
            case 9:
                {
                    DiScope scope = (DiScope) first;
                    DiParams params = (DiParams) second;
                    scope.getClass();
                    params.getClass();
                    return new CallOptionsHolder();
                }
            case 10:
                {
                    DiScope scope = (DiScope) first;
                    DiParams params = (DiParams) second;
                    scope.getClass();
                    params.getClass();
                    // Both holders are looked up from the scope before the service is created.
                    CallOptionsHolder callOptions = (CallOptionsHolder) scope.get(KClasses.of(CallOptionsHolder.class));
                    ChannelHolder channel = (ChannelHolder) scope.get(KClasses.of(ChannelHolder.class));
                    return new ClientService();
                }
            case 11:
                {
                    int priority = (Integer) first;
                    String message = (String) second;
                    // getClass rejects a null message before it is logged under the fixed tag.
                    message.getClass();
                    Log.println(priority, "SampleGrpcClient", message);
                    return unit;
                }
            case 12:
                {
                    GridSpanScope scope = (GridSpanScope) first;
                    ((Integer) second).intValue();
                    // Every item gets a span of 1, whatever its index.
                    long span = UiHelpers.spanOf(1);
                    return new GridSpan(span);
                }
            case 13:
                {
                    SaveScope scope = (SaveScope) first;
                    Integer[] integers = new Integer[2];
                    androidx.compose.foundation.lazy.grid.b gridState = (androidx.compose.foundation.lazy.grid.b) second;
                    integers[0] = gridState.d.b.h();
                    integers[1] = gridState.d.c.h();
                    return Lists.listOf(integers);
                }
            case 14:
                {
                    SaveScope scope = (SaveScope) first;
                    Integer[] integers = new Integer[2];
                    androidx.compose.foundation.lazy.b listState = (androidx.compose.foundation.lazy.b) second;
                    integers[0] = listState.e.b.h();
                    integers[1] = listState.e.c.h();
                    return Lists.listOf(integers);
                }
            case 15:
                {
                    SaveScope scope = (SaveScope) first;
                    Map saved = ((StateRegistry) second).saveValues();
                    // emptyResult is null, so an empty saved map yields null.
                    return !saved.isEmpty() ? saved : emptyResult;
                }
            case 16:
                {
                    SaveScope scope = (SaveScope) first;
                    int[][] arrays = new int[2][];
                    ScrollPositionHolder position = ((androidx.compose.foundation.lazy.staggeredgrid.a) second).c;
                    arrays[0] = (int[]) position.indices;
                    arrays[1] = (int[]) position.offsets;
                    return Lists.listOf(arrays);
                }
            case 17:
                {
                    androidx.compose.ui.node.b node = (androidx.compose.ui.node.b) first;
                    ((NodeCallbackHolder) second).callback = new NodeLambda(1, node);
                    return unit;
                }
            case 18:
                // Cases 18 to 21 each forward the Integer to one intrinsic size query.
                return ((IntrinsicMeasurable) first).minIntrinsicWidth((Integer) second);
            case 19:
                return ((IntrinsicMeasurable) first).maxIntrinsicWidth((Integer) second);
            case 20:
                return ((IntrinsicMeasurable) first).minIntrinsicHeight((Integer) second);
            case 21:
                return ((IntrinsicMeasurable) first).maxIntrinsicHeight((Integer) second);
            case 22:
                {
                    SaveScope scope = (SaveScope) first;
                    return (Float) ((AnimatedValue) second).animation.currentValue();
                }
            case 23:
                {
                    ((Integer) first).intValue();
                    Triple triple = (Triple) second;
                    triple.getClass();
                    // Returns the index of the triple's first element; the Integer argument is
                    // only unboxed.
                    return ((IndexedEntry) triple.getFirst()).index;
                }
            case 24:
                {
                    int count = (Integer) first;
                    ContextElement element = (ContextElement) second;
                    // Adds one per element, so used as a fold step it counts a context's elements.
                    return count + 1;
                }
            case 25:
                {
                    SaveScope scope = (SaveScope) first;
                    StateHolder holder = (StateHolder) second;
                    // Writes each registry's state into holder.savedStates in place, removing keys
                    // whose state is empty, and returns that same map or null.
                    Map savedStates = holder.savedStates;
                    ScatterMap registries = holder.registries;
                    Object[] keys = registries.keys;
                    Object[] values = registries.values;
                    long[] metadata = registries.metadata;
                    int lastGroup = metadata.length - 2;
                    // Walks the occupied slots of the hash map, eight control bytes per group.
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // A group is skipped when every control byte has its top bit set and
                            // its lowest bit clear; otherwise its bytes are tested low byte first.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // group - lastGroup is negative before the last group, so its
                                // complement shifts to 0 and 8 slots are scanned; at lastGroup the
                                // complement is -1 and shifts to 1, giving 7. Example: metadata of
                                // length 3 gives lastGroup 1, so group 0 scans 8 slots, group 1
                                // scans 7, and the loop stops.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A byte below 128 marks an occupied slot whose key and value
                                    // sit at group*8 + slot, so group 1, slot 2 is index 10.
                                    if ((0xffL & word) < 128L) {
                                        int index = (group << 3) + slot;
                                        Object key = keys[index];
                                        Map state = ((RegistryHolder) values[index]).saveState();
                                        if (state.isEmpty()) {
                                            savedStates.remove(key);
                                        } else {
                                            savedStates.put(key, state);
                                        }
                                    }
                                    // Brings the next control byte into the low eight bits.
                                    word >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    return !savedStates.isEmpty() ? savedStates : emptyResult;
                }
            case 26:
                {
                    SaveScope scope = (SaveScope) first;
                    // Saves the value itself, unchanged.
                    return second;
                }
            case 27:
                {
                    Object[] values = new Object[2];
                    SaveScope scope = (SaveScope) first;
                    EditState state = (EditState) second;
                    values[0] = state.text;
                    // Text is saved directly; the selection goes through autoSaver with the same
                    // scope.
                    values[1] = Savers.save(state.selection, Savers.autoSaver, scope);
                    return Lists.asList(values);
                }
            case 28:
                {
                    SaveScope scope = (SaveScope) first;
                    return ((ValueBox) second).value;
                }
            default:
                {
                    // Any other kind saves a FloatPair as a list of its two floats.
                    SaveScope scope = (SaveScope) first;
                    Float[] floats = new Float[2];
                    FloatPair pair = (FloatPair) second;
                    floats[0] = pair.first;
                    floats[1] = pair.second;
                    return Lists.asList(floats);
                }
        }
    }
}

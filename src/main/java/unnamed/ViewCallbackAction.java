/*
 * Action bound to an InteropViewHolder that, depending on actionId, remeasures its layout node,
 * saves the view hierarchy state, runs the release, update or reset step, or calls a helper on the
 * holder.
 */
package unnamed;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

public final class ViewCallbackAction implements IdGenerator {
	public final int actionId;
	public final InteropViewHolder target;

	public ViewCallbackAction(InteropViewHolder target, int actionId) {
		this.actionId = actionId;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		Object result = switch (actionId) {
			case 0 -> {
				target.layoutNode.forceRemeasure();
				yield EmitResult.value;
			}
			case 1 -> {
				androidx.compose.ui.viewinterop.a.g(target);
				yield EmitResult.value;
			}
			case 2 -> {
				// Case 2 is the only one that returns data, the saved hierarchy state. Any id
				// above 4 runs resetBlock.
				SparseArray<Parcelable> stateArray = new SparseArray<>();
				target.view.saveHierarchyState(stateArray);
				yield stateArray;
			}
			case 3 -> {
				InteropViewHolder.runRelease(target);
				yield EmitResult.value;
			}
			case 4 -> {
				View view = target.view;
				target.updateBlock.invoke(view);
				yield EmitResult.value;
			}
			default -> {
				View view = target.view;
				target.resetBlock.invoke(view);
				yield EmitResult.value;
			}
		};
		return result;
	}
}

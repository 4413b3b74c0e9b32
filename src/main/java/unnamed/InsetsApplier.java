/*
 * Forwards window insets from a view to a listener, wrapping them in InsetsWrapper and returning
 * the listener's result unwrapped. Below API level 30 it also saves root insets and remembers the
 * last wrapped insets.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Field;

public final class InsetsApplier implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final InsetsListener callback;
    public InsetsWrapper lastInsets;

    public InsetsApplier(View view, InsetsListener listener) {
        this.view = view;
        this.callback = listener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
        InsetsWrapper wrapped = InsetsWrapper.wrap(windowInsets, view);
        int sdk = Build.VERSION.SDK_INT;

        if (sdk < 30) {
            RootInsetsSaver.save(windowInsets, this.view);
            // Insets equal to the last ones only call the listener again, skipping the store and
            // the apply request below. If that request leads to another dispatch with equal
            // insets, it ends here.
            if (wrapped.equals(this.lastInsets)) {
                return this.callback.onApply(view, wrapped).unwrap();
            }
        }
        this.lastInsets = wrapped;
        InsetsWrapper result = this.callback.onApply(view, wrapped);
        if (sdk >= 30) {
            return result.unwrap();
        } else {
            Field field = ViewAccessibilityCompat.accessibilityDelegateField;
            InsetsDispatcher.requestApply(view);
            return result.unwrap();
        }
    }
}

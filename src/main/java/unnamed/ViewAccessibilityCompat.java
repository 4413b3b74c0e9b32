/*
 * View compatibility helpers for key events and accessibility. Below API 28, unhandled key
 * dispatch keeps per-view state in a view tag: the last event seen, held weakly, and weak
 * references to the views captured for each key code. Accessibility delegates are read through an
 * API 29 helper or, on earlier releases, through a reflective field cached in the static fields.
 * applyAccessibilityDelegate relies on that read to decide what to install.
 */
package unnamed;

import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import com.melvivo.play.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class ViewAccessibilityCompat {
    public static Field accessibilityDelegateField;
    /**
     * Set after any reflection failure, so later calls return null without trying again.
     */
    public static boolean accessibilityDelegateFieldFailed;

    static {
        new WeakHashMap<>();
    }

    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent event) {
        // From API 28 on nothing happens here and false is returned.
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList listenerViews = UnhandledKeyEventTag.listenerViews;
            UnhandledKeyEventTag unhandledKeyEventTag = (UnhandledKeyEventTag) view.getTag(R.id.tag_unhandled_key_event_manager);
            Reference reference = null;
            if (unhandledKeyEventTag == null) {
                unhandledKeyEventTag = new UnhandledKeyEventTag();
                unhandledKeyEventTag.capturedViews = null;
                unhandledKeyEventTag.capturedKeys = null;
                unhandledKeyEventTag.lastDispatchedEvent = null;
                view.setTag(R.id.tag_unhandled_key_event_manager, unhandledKeyEventTag);
            }
            Reference lastEvent = unhandledKeyEventTag.lastDispatchedEvent;
            // Each event is handled only once per view.
            if (lastEvent == null || lastEvent.get() != event) {
                // Holding the event weakly lets it be collected; dispatching the same event object
                // again skips straight to returning false.
                unhandledKeyEventTag.lastDispatchedEvent = new WeakReference<>(event);
                SparseArray capturedKeys = unhandledKeyEventTag.capturedKeys;
                if (capturedKeys == null) {
                    capturedKeys = new SparseArray<>();
                    unhandledKeyEventTag.capturedKeys = capturedKeys;
                }
                // Action 1 is ACTION_UP: the capture for that key code is taken and removed, while
                // other actions look it up without removing it.
                if (event.getAction() == 1) {
                    int indexOfKey = capturedKeys.indexOfKey(event.getKeyCode());
                    if (indexOfKey >= 0) {
                        reference = (WeakReference) capturedKeys.valueAt(indexOfKey);
                        capturedKeys.removeAt(indexOfKey);
                    }
                }
                if (reference == null) {
                    reference = (WeakReference) capturedKeys.get(event.getKeyCode());
                }
                if (reference != null) {
                    View capturedView = (View) reference.get();
                    if (capturedView != null && capturedView.isAttachedToWindow()) {
                        ArrayList listeners = (ArrayList) capturedView.getTag(R.id.tag_unhandled_key_listeners);
                        if (listeners != null) {
                            int lastIndex = listeners.size() - 1;
                            if (lastIndex >= 0) {
                                listeners.get(lastIndex).getClass();
                                Unhandled.signal();
                                return false;
                            }
                        }
                    }
                    // A captured entry whose view is gone, detached or has no listeners still
                    // returns true.
                    return true;
                }
            }
        }
        return false;
    }

    public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        if (Build.VERSION.SDK_INT >= 29) {
            return Api29Compat.getAccessibilityDelegate(view);
        }
        // Older releases only expose the delegate through the hidden field.
        if (!accessibilityDelegateFieldFailed) {
            try {
                // The field is looked up and made accessible only once, then reused from the
                // static field.
                if (accessibilityDelegateField == null) {
                    accessibilityDelegateField = View.class.getDeclaredField("mAccessibilityDelegate");
                    accessibilityDelegateField.setAccessible(true);
                }
                Object delegate = accessibilityDelegateField.get(view);
                // A value of any other type, including null, gives null.
                if (delegate instanceof View.AccessibilityDelegate) {
                    return (View.AccessibilityDelegate) delegate;
                }
                return null;
            } catch (Throwable e) {
                accessibilityDelegateFieldFailed = true;
            }
        }
        return null;
    }

    public static void applyAccessibilityDelegate(View view, s2 delegateCompat) {
        // A null request while a DelegateBridge is installed is replaced by a fresh s2 instead of
        // clearing the delegate.
        if (delegateCompat == null && getAccessibilityDelegate(view) instanceof DelegateBridge) {
            delegateCompat = new s2();
        }
        // Auto importance (0) is raised to yes (1) so that the view is reported to accessibility
        // services.
        if (view.getImportantForAccessibility() == 0) {
            view.setImportantForAccessibility(1);
        }
        view.setAccessibilityDelegate(delegateCompat == null ? null : delegateCompat.frameworkDelegate);
    }
}

/*
 * Holds a single view reference, fixed at construction, for passing around as a value.
 */
package unnamed;

import android.view.View;

public final class ViewReference {

    public final View view;

    public ViewReference(View view) {
        this.view = view;
    }
}

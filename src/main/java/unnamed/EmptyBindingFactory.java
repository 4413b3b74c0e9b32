/*
 * A ViewBindingFactory that passes its constructor arguments to the base class and returns a
 * BindingSet over an empty set, whatever set it is given.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Set;

public final class EmptyBindingFactory extends ViewBindingFactory {
    @Override
    public final BindingSet collectBindings(Set set) {
        return new BindingSet(Collections.EMPTY_SET);
    }

    public EmptyBindingFactory(View view, AdConfiguration configuration, ViewTracker tracker, RenderContext renderContext) {
        super(view, configuration, tracker, renderContext);
    }
}

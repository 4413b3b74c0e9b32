/*
 * Composable lambda that renders a watch-progress item through RemoteScreens when it is invoked
 * with a composer. It passes on the title, subtitle, progress, selection state, enabled flag,
 * click handler and nested content captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final float progress;
    public final boolean selected;
    public final boolean enabled;
    public final IdGenerator onClick;
    public final ComposableLambda content;

    /**
     * flags is accepted but not stored. invoke always uses updateChangedFlags(7).
     */
    public ButtonContent(ComposableLambda content, String title, String subtitle, float progress, boolean selected, boolean enabled, IdGenerator onClick, int flags) {
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.progress = progress;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        // onClick is cast to Function0 and content to Function2 at call time. If either does not
        // implement that interface, this line throws ClassCastException.
        com.melvivo.play.feature.backend.RemoteScreens.INSTANCE.showWatchProgress((Function2) this.content, this.title, this.subtitle, this.progress, this.selected, this.enabled, (Function0) this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}

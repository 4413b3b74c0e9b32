package unnamed;

public final class ButtonContent implements ComposableFunction2 {
    public final String title;
    public final String subtitle;
    public final float progress;
    public final boolean selected;
    public final boolean enabled;
    public final IdGenerator onClick;
    public final androidx.compose.runtime.internal.a content;

    /**
     * flags is accepted but not stored. invoke always uses ChangedFlags.update(7).
     */
    public ButtonContent(androidx.compose.runtime.internal.a content, String title, String subtitle, float progress, boolean selected, boolean enabled, IdGenerator onClick, int flags) {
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
        // The Integer argument must be non-null. Its value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = ChangedFlags.update(7);
        com.melvivo.play.feature.backend.RemoteScreens.showWatchProgress(this.content, this.title, this.subtitle, this.progress, this.selected, this.enabled, this.onClick, composer, changed);
        return EmitResult.value;
    }
}

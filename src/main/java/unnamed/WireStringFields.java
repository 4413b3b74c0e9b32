package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;

/** Steps of compiled layout and text code. */
public final class WireStringFields {
    private WireStringFields() {
    }

    /**
     * The middle of a layout node's update block: its composition locals
     * (ComposeUiNode.SetResolvedCompositionLocals), then its composite key hash
     * (SetCompositeKeyHash). [setter] names one of those two setters; callers differ in which.
     */
    public static void setUpdate(Composer composer, CompositionLocalMap locals, Function2 setter, int keyHash, Composer nodeComposer) {
        ComposerUpdater.set(composer, AppHelper.brand27, locals);
        ComposerUpdater.set(nodeComposer, AppHelper.brand29, keyHash);
    }

    /** stringResource(id) inside a replace group of its own, as a branch that picks the string does. */
    public static String groupedString(Composer composer, int groupKey, int id, Composer groupComposer, boolean unused) {
        composer.startReplaceGroup(groupKey);
        String value = StringResources_androidKt.stringResource(id, composer, 0);
        groupComposer.endReplaceGroup();
        return value;
    }

    public static String d(Composer composer, int groupKey, int id, Composer groupComposer, boolean unused) {
        return groupedString(composer, groupKey, id, groupComposer, unused);
    }

    /** Appends the last field and the closing text of a generated toString. */
    public static String finish(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String g(StringBuilder builder, String value, String suffix) {
        return finish(builder, value, suffix);
    }
}

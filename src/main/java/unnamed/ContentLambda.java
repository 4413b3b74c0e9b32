/*
 * Box content that runs a stored composable lambda. Only kind 3 is handled, and any other kind
 * throws when invoked.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Box content that shows the caller's content slot (kind 3: UiComponents.ContentContainer's inner box). */
public final class ContentLambda implements Function3<BoxScope, Composer, Integer, Unit> {
    private final ComposableLambda content;
    private final int kind;

    public ContentLambda(ComposableLambda content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Unit invoke(BoxScope scope, Composer composer, Integer changed) {
        if (kind != 3) {
            throw new IllegalStateException("no box content of kind " + kind);
        }
        // (changed & 17) != 16 is passed as "parameters changed" and the low bit as the force
        // flag. So changed 16 lets the composer skip, while 0 or 17 run the content. When the
        // content is skipped, skipToGroupEnd keeps the slot table in step.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

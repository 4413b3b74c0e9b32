/*
 * Composes one lazy-list item for a backend-driven panel: a header row from title, subtitle and
 * onAction, then a sideways-scrolling row of up to six clickable entry columns, then a page footer
 * for the same PageLoader. Each column shows the entry's cover art (or its banner when the cover
 * is blank), a small spacer and the entry title. Row and column nodes are emitted by hand through
 * the Composer. Each startReusableNode pairs with an endNode, and the replace group around the
 * loop pairs with endReplaceGroup.
 */
package unnamed;

import com.melvivo.play.feature.backend.PageLoader;
import com.melvivo.play.feature.backend.RemoteArtworkKt;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class BackendPanelContent implements TriFunction {
    public final Action onAction;
    public final Function1 content;
    public final PageLoader backend;
    public final String subtitle;
    public final String title;
    /**
     * Used below as the artwork height, not as any width.
     */
    public final int width;
    /**
     * Used below as the width of each entry column.
     */
    public final int padding;

    public BackendPanelContent(String title, String subtitle, Action onAction, PageLoader backend, int padding, Function1 content, int width) {
        this.title = title;
        this.subtitle = subtitle;
        this.onAction = onAction;
        this.backend = backend;
        this.padding = padding;
        this.content = content;
        this.width = width;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        Function2 modifierSetter = AppHelper.SET_MODIFIER;
        Function2 localsSetter = AppHelper.SET_COMPOSITION_LOCALS;
        Function2 policySetter = AppHelper.SET_MEASURE_POLICY;
        LazyItemScope scope = (LazyItemScope) scopeArg;
        Composer host = (Composer) composerArg;
        int intValue = (Integer) flagsArg;
        scope.getClass();
        // Only bits 1 and 16 of the flags matter to this check: 16 gives false, while 0, 1 or 17
        // give true; bit 1 is also passed on separately.
        boolean changed = (intValue & 17) != 16;
        int flag = intValue & 1;
        Composer composer = host;
        // When shouldExecute declines, the whole group is skipped and the previous output is kept.
        if (composer.shouldExecute(changed, flag)) {
            UiComponents.LabeledValueRow(this.title, this.subtitle, this.onAction, null, composer, 0, 8);
            // The scroll state is remembered and starts at offset 0, so the scroll position
            // survives recomposition.
            ScrollState density = ScrollKt.rememberScrollState(0, composer, 0, 1);
            Modifier base = ModifierCompanion.instance;
            Modifier densityModifier = ScrollKt.horizontalScroll(base, density, true, null, false);
            // The row scrolls sideways, spaced by 10, its children aligned to the top.
            MeasurePolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(10.0f, true, new AlignmentRule(22)), AppHelper.VERTICAL_TOP, composer, 6);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap lazyScope = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ModifierMaterializer.materialize(composer, densityModifier);
            UiNodes.companion.getClass();
            composer.startReusableNode();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The measure policy, composition locals and modifier are applied in this order, with
            // a commit between the locals and the modifier; each column repeats the same sequence.
            ComposerUpdater.set(composer, policySetter, rowPolicy);
            WireStringFields.setUpdate(composer, lazyScope, localsSetter, hash, composer);
            ComposerUpdater.commit(composer);
            ComposerUpdater.set(composer, modifierSetter, rowModifier);
            // The group around the loop lets the number of emitted columns differ between
            // compositions.
            composer.startReplaceGroup(-2086052255);
            PageLoader pageLoader = this.backend;
            // One clickable column is emitted per entry the backend returns here, at most six.
            for (HistoryEntry2 entry : (List<HistoryEntry2>) CollectionsKt.take(pageLoader.getItems(), 6)) {
                Modifier padded = SizeModifiers.width(base, this.padding);
                Function1 content = this.content;
                boolean entryChanged = composer.changed(content) | composer.changedInstance(entry);
                Object action = composer.rememberedValue();
                // Reuse the remembered click action unless its inputs changed.
                if (entryChanged || action == ComposerDefaults.EMPTY) {
                    // The new action captures both the content callback and this entry.
                    action = new aj1(content, entry);
                    composer.updateRememberedValue(action);
                }
                // Every entry column is this.padding wide before being made clickable.
                Modifier clickable = ClickModifiers.clickable(padded, false, null, null, (Action) action, 15);
                MeasurePolicy columnPolicy = ColumnPolicies.create(Arrangements.TOP, AppHelper.HORIZONTAL_START, composer, 0);
                int entryHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap entryScope = composer.getCurrentCompositionLocalMap();
                Modifier entryModifier = ModifierMaterializer.materialize(composer, clickable);
                UiNodes.companion.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerUpdater.set(composer, policySetter, columnPolicy);
                WireStringFields.setUpdate(composer, entryScope, localsSetter, entryHash, composer);
                ComposerUpdater.commit(composer);
                ComposerUpdater.set(composer, modifierSetter, entryModifier);
                String imageUrl = entry.getCoverUrl();
                // A blank cover is replaced by the banner. The banner is used as is, even if
                // it is also blank.
                if (StringUtils.isBlank(imageUrl)) {
                    imageUrl = entry.getBannerUrl();
                }
                // Artwork fills the column's width, this.width tall, and is clipped to 16-unit
                // rounded corners. The entry title serves as its description.
                RemoteArtworkKt.remoteArtwork(imageUrl, ClipKt.clip(SizeModifiers.height(SizeModifiers.fillWidth, this.width), PaddingDefaults.rounded(16.0f)), entry.getTitle(), composer, 0, 0);
                // A 6-unit spacer separates the artwork from the title.
                SpacerLayout.spacer(composer, SizeModifiers.height(base, 6.0f));
                UiComponents.StyledText(entry.getTitle(), 13, 0L, true, null, 2, 0.0f, composer, 199728, 84);
                // Closes this entry's column node; the row stays open until the loop ends.
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Closes the row node opened before the loop.
            composer.endNode();
            // The footer is drawn after the row and receives the same loader whose items filled
            // it.
            RemoteArtworkKt.pageFooter(pageLoader, null, false, false, 0L, composer, 392, 26);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

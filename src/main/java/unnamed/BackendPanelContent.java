package unnamed;

import com.melvivo.play.feature.backend.PageLoader;
import com.melvivo.play.feature.backend.RemoteArtworkKt;

import java.util.List;

/**
 * Composable panel: a title/subtitle row, then a horizontal row of clickable entry columns from
 * the backend, then the loader's footer.
 */
public final class BackendPanelContent implements TriFunction {
    public final Action onAction;
    public final Function1Lambda content;
    public final PageLoader backend;
    public final String subtitle;
    public final String title;
    public final int width;
    public final int padding;

    public BackendPanelContent(String title, String subtitle, Action onAction, PageLoader backend, int padding, Function1Lambda content, int width) {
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
        // These setters are read once and reused for the row node and for every entry node.
        PropertySetter modifierSetter = AppHelper.brand26;
        PropertySetter localsSetter = AppHelper.LOCALS;
        PropertySetter policySetter = AppHelper.START;
        ContentScope scope = (ContentScope) scopeArg;
        ComposeHost host = (ComposeHost) composerArg;
        int intValue = (Integer) flagsArg;
        scope.getClass();
        // changed is false only when bit 4 is set and bit 0 is clear. For example, flags 16 gives
        // false, while 0, 1 or 17 give true.
        boolean changed = (intValue & 17) != 16;
        int flag = intValue & 1;
        db1 composer = (db1) host;
        if (composer.R(flag, changed)) {
            // The header row is emitted before the entry row, so it sits above it.
            UiComponents.LabeledValueRow(this.title, this.subtitle, this.onAction, null, composer, 0, 8);
            KotlinDensity density = DensityModifiers.current(composer);
            BaseModifier base = BaseModifier.INSTANCE;
            ModifierChain densityModifier = DensityModifiers.withDensity(base, density, false);
            // The row uses a GapArrangement of 10 and the HORIZONTAL_START alignment.
            RowPolicy rowPolicy = RowPolicies.create(new GapArrangement(10.0f, true, new GapAlignment(22)), AppHelper.HORIZONTAL_START, composer, 6);
            int hash = Long.hashCode(composer.T);
            LazyScope lazyScope = composer.l();
            ModifierChain rowModifier = NodeModifiers.materialize(composer, densityModifier);
            NodeFactories.DEFAULT.getClass();
            composer.d0();
            NodeConstructor constructor = androidx.compose.ui.node.b.j0;
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            // The row node gets its policy, composite hash and modifier in this order. Each entry
            // column below repeats the same steps.
            SharedUtils.set(composer, policySetter, rowPolicy);
            WireStringFields.updateCompositeHash(composer, lazyScope, localsSetter, hash, composer);
            SharedUtils.commit(composer);
            SharedUtils.set(composer, modifierSetter, rowModifier);
            composer.a0(-2086052255);
            PageLoader pageLoader = this.backend;
            // One clickable column is emitted per entry the backend returns here.
            for (HistoryEntry2 entry : (List<HistoryEntry2>) kotlin.collections.a.r0(pageLoader.entries(), 6)) {
                ModifierChain padded = SizeModifiers.padded(base, this.padding);
                Function1Lambda content = this.content;
                // The non-short-circuit | makes both checks run on every pass, even when the first
                // already reports a change.
                boolean entryChanged = composer.f(content) | composer.h(entry);
                Object action = composer.O();
                // Reuse the remembered click action unless its inputs changed.
                if (entryChanged || action == ComposerDefaults.EMPTY) {
                    action = new EntryClickAction(content, entry, 1);
                    composer.j0(action);
                }
                // Every entry column is padded by this.padding before being made clickable.
                ModifierChain clickable = ModifierSpec.clickable(padded, false, null, null, (Action) action, 15);
                ColumnPolicy columnPolicy = ColumnPolicies.create(Arrangements.TOP, AppHelper.VERTICAL_TOP, composer, 0);
                int entryHash = Long.hashCode(composer.T);
                LazyScope entryScope = composer.l();
                ModifierChain entryModifier = NodeModifiers.materialize(composer, clickable);
                NodeFactories.DEFAULT.getClass();
                composer.d0();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.m0();
                }
                SharedUtils.set(composer, policySetter, columnPolicy);
                WireStringFields.updateCompositeHash(composer, entryScope, localsSetter, entryHash, composer);
                SharedUtils.commit(composer);
                SharedUtils.set(composer, modifierSetter, entryModifier);
                String imageUrl = entry.imageUrl;
                // A blank imageUrl is replaced by fallbackUrl. The fallback is used as is, even if
                // it is also blank.
                if (StringUtils.isBlank(imageUrl)) {
                    imageUrl = entry.fallbackUrl;
                }
                // Artwork fills the width given by this.width and is clipped to 16-unit rounded
                // corners. The entry title serves as its description.
                RemoteArtworkKt.remoteArtwork(imageUrl, Clipping.clip(SizeModifiers.sized(SizeModifiers.FILL, this.width), CornerShapes.rounded(16.0f)), entry.title, composer, 0, 0);
                Spacers.spacer(composer, SizeModifiers.sized(base, 6.0f));
                UiComponents.StyledText(entry.title, 13, 0L, true, null, 2, 0.0f, composer, 199728, 84);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
            // The footer gets the same PageLoader whose entries were listed above.
            RemoteArtworkKt.pageFooter(pageLoader, null, false, false, 0L, composer, 392, 26);
        } else {
            composer.U();
        }
        return EmitResult.value;
    }
}

package unnamed;

import com.melvivo.play.feature.backend.RemoteArtworkKt;
import com.melvivo.play.feature.backend.RemoteScreens;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Renders the row at `position` in `items`, where each element of `items` is a list of entries.
 * Style 2 lays the entries out inline as clickable cards; every other style passes the list to
 * `RemoteScreens.itemList`.
 */
public final class TransactionListContent implements SlotRenderer {
    public final ArrayList items;
    public final int style;
    public final Function1Lambda onItemClick;

    public TransactionListContent(ArrayList items, int style, Function1Lambda onItemClick) {
        this.items = items;
        this.style = style;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composerArg, Object changedArg) {
        NodeUpdate nodeUpdate = AppHelper.brand26;
        NodeUpdate nodeUpdate2 = AppHelper.SCOPE_UPDATE;
        NodeUpdate nodeUpdate3 = AppHelper.START;
        ItemScope itemScope = (ItemScope) scope;
        int position = ((Number) index).intValue();
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // Record for each argument whether it changed since the last call.
        if ((flags & 6) == 0) {
            flags |= ((ComposerImpl) composer).f(itemScope) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= ((ComposerImpl) composer).d(position) ? 32 : 16;
        }
        // 147 is 128|16|2|1. The second argument is false only when bits 128, 16 and 2 are set and
        // bit 1 is clear.
        if (((ComposerImpl) composer).R(flags & 1, (flags & 147) != 146)) {
            // `position` must be a valid index into `items`, or `get` throws. The element must be
            // a `List`, or the cast throws.
            List list = (List) this.items.get(position);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.a0(505642855);
            int style = this.style;
            Function1Lambda onItemClick = this.onItemClick;
            if (style == 2) {
                composerImpl.a0(505659253);
                BrushFactory brushFactory = BrushFactories.create(new og(10.0f, true, new Inset(22)), AppHelper.HORIZONTAL_START, composerImpl, 6);
                int keyHash = Long.hashCode(composerImpl.T);
                LazyScope localScope = composerImpl.l();
                EmptyModifier modifierCompanion = EmptyModifier.INSTANCE;
                Modifier modifier = ModifierFactory.resolve(composerImpl, modifierCompanion);
                ComposeMeta.INSTANCE.getClass();
                composerImpl.d0();
                if (composerImpl.S) {
                    composerImpl.k(androidx.compose.ui.node.b.j0);
                } else {
                    composerImpl.m0();
                }
                vt4.s(composerImpl, nodeUpdate3, brushFactory);
                WireStringFields.update(composerImpl, localScope, nodeUpdate2, keyHash, composerImpl);
                vt4.r(composerImpl);
                vt4.s(composerImpl, nodeUpdate, modifier);
                // An empty list runs the loop zero times, so no cards are emitted.
                composerImpl.a0(1369276973);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    HistoryEntry2 historyEntry2 = (HistoryEntry2) it.next();
                    Modifier background = BackgroundModifiers.background(Padding.pad(ModifierCompanion.create(), xf3.a(17.0f)), UiComponents.colorOnAccent, Objects2.shape);
                    // A new handler is built when `onItemClick` or the entry changed, or when
                    // nothing is stored yet. Otherwise the stored handler is reused, so
                    // `clickable` receives the same `Action` instance.
                    boolean changed = composerImpl.f(onItemClick) | composerImpl.h(historyEntry2);
                    Object remembered = composerImpl.O();
                    if (changed || remembered == ComposerSentinel.EMPTY) {
                        remembered = new ItemClickHandler(onItemClick, historyEntry2, 1);
                        composerImpl.j0(remembered);
                    }
                    Modifier clickableModifier = ModifierChain.padding(Clickable.clickable(background, false, null, null, (Action) remembered, 15), 9.0f);
                    Alignment2 alignment = RowAlignment.create(sk2.f, AppHelper.VERTICAL_TOP, composerImpl, 0);
                    int itemKeyHash = Long.hashCode(composerImpl.T);
                    LazyScope itemLocalScope = composerImpl.l();
                    Modifier itemModifier = ModifierFactory.resolve(composerImpl, clickableModifier);
                    ComposeMeta.INSTANCE.getClass();
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(androidx.compose.ui.node.b.j0);
                    } else {
                        composerImpl.m0();
                    }
                    vt4.s(composerImpl, nodeUpdate3, alignment);
                    WireStringFields.update(composerImpl, itemLocalScope, nodeUpdate2, itemKeyHash, composerImpl);
                    vt4.r(composerImpl);
                    vt4.s(composerImpl, nodeUpdate, itemModifier);
                    RemoteArtworkKt.render(historyEntry2.artwork, Padding.pad(SizeModifiers.size(SizeModifiers.DEFAULT, 182.0f), xf3.a(12.0f)), null, composerImpl, 0, 4);
                    v55.a(composerImpl, SizeModifiers.size(modifierCompanion, 6.0f));
                    UiComponents.text(historyEntry2.label, 12, 0L, true, null, 2, 0.0f, composerImpl, 199728, 84);
                    composerImpl.p(true);
                }
                composerImpl.p(false);
                // Only a one-entry list gets the extra element after the loop. Any other size,
                // including empty, takes the other branch.
                if (list.size() == 1) {
                    composerImpl.a0(1369292257);
                    v55.a(composerImpl, ModifierCompanion.create());
                } else {
                    composerImpl.a0(-501587044);
                }
                composerImpl.p(false);
                composerImpl.p(true);
                v55.a(composerImpl, SizeModifiers.size(modifierCompanion, 12.0f));
                composerImpl.p(false);
            } else {
                composerImpl.a0(293427486);
                RemoteScreens.itemList(list, onItemClick, null, composerImpl, 0, 4);
                composerImpl.p(false);
            }
            composerImpl.p(false);
        } else {
            ((ComposerImpl) composer).U();
        }
        return Unit.a;
    }
}

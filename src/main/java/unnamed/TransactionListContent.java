/*
 * Renders one row of a lazy list: the item index picks a sublist of entries out of items, and
 * style decides how that sublist is drawn. With style 2 it emits a horizontal row of clickable
 * cards, each showing an entry's cover art and title, followed by a fixed gap; any other style
 * hands the sublist and the click callback to RemoteScreens.itemList. Clicks on a card reach
 * onItemClick through a handler remembered for that entry. Group starts and ends must stay paired
 * on every branch so recomposition lines up with the earlier slots.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.melvivo.play.feature.backend.RemoteArtworkKt;
import com.melvivo.play.feature.backend.RemoteScreens;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class TransactionListContent implements Function4 {
    /**
     * Each element is cast to a List of HistoryEntry2 entries; the index passed to invoke must be
     * within range or get throws.
     */
    public final ArrayList items;
    public final int style;
    public final Function1 onItemClick;

    public TransactionListContent(ArrayList items, int style, Function1 onItemClick) {
        this.items = items;
        this.style = style;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composerArg, Object changedArg) {
        Function2 nodeUpdate = AppHelper.brand26;
        Function2 nodeUpdate2 = AppHelper.SCOPE_UPDATE;
        Function2 nodeUpdate3 = AppHelper.START;
        LazyItemScope itemScope = (LazyItemScope) scope;
        int position = ((Number) index).intValue();
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // Record for each argument whether it changed since the last call.
        if ((flags & 6) == 0) {
            flags |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= composer.changed(position) ? 32 : 16;
        }
        // Skips the body only when the masked flags equal 146, the pattern for unchanged
        // arguments; the low bit passed along lets the composer force execution, and a skip keeps
        // the previous output through skipToGroupEnd.
        if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            List list = (List) this.items.get(position);
            Composer composerImpl = composer;
            composerImpl.startReplaceGroup(505642855);
            int style = this.style;
            Function1 onItemClick = this.onItemClick;
            if (style == 2) {
                composerImpl.startReplaceGroup(505659253);
                // Row measure policy with 10dp gaps between children, aligned to the top.
                MeasurePolicy brushFactory = RowLayout.rowPolicy(new SpacedArrangement(10.0f, true, new AlignmentRule(22)), AppHelper.VERTICAL_TOP, composerImpl, 6);
                int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap localScope = composerImpl.getCurrentCompositionLocalMap();
                Modifier.Companion modifierCompanion = EmptyModifier.INSTANCE;
                Modifier modifier = ModifierMaterializer.materialize(composerImpl, modifierCompanion);
                UiNodes.companion.getClass();
                // Reuses the existing layout node on recomposition and creates one only while the
                // composer is inserting; the measure policy and locals are applied before the
                // modifier.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, nodeUpdate3, brushFactory);
                WireStringFields.setUpdate(composerImpl, localScope, nodeUpdate2, keyHash, composerImpl);
                NodeUpdater.commit(composerImpl);
                NodeUpdater.set(composerImpl, nodeUpdate, modifier);
                composerImpl.startReplaceGroup(1369276973);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // An empty sublist leaves the row with no children, and since its size is 0 no
                    // filler is added below.
                    HistoryEntry2 historyEntry2 = (HistoryEntry2) it.next();
                    Modifier background = BackgroundModifiers.background(Shadows.clip(RowScopes.fillRemaining(), PaddingDefaults.rounded(17.0f)), UiComponents.colorOnAccent, RectangleShapes.rectangle);
                    // Rebuilds the click handler only when the callback or this entry changed, so
                    // an unchanged card keeps the same handler instance across recompositions.
                    boolean changed = composerImpl.changed(onItemClick) | composerImpl.changedInstance(historyEntry2);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ItemClickHandler(onItemClick, historyEntry2, 1);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // Clickable with no explicit interaction source or indication, then 9dp of
                    // inner padding.
                    Modifier clickableModifier = Paddings.all(ClickableModifiers.clickable(background, false, null, null, (Action) remembered, 15), 9.0f);
                    MeasurePolicy alignment = ColumnLayout.columnPolicy(Arrangements.TOP, AppHelper.HORIZONTAL_START, composerImpl, 0);
                    int itemKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap itemLocalScope = composerImpl.getCurrentCompositionLocalMap();
                    Modifier itemModifier = ModifierMaterializer.materialize(composerImpl, clickableModifier);
                    UiNodes.companion.getClass();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, nodeUpdate3, alignment);
                    WireStringFields.setUpdate(composerImpl, itemLocalScope, nodeUpdate2, itemKeyHash, composerImpl);
                    NodeUpdater.commit(composerImpl);
                    NodeUpdater.set(composerImpl, nodeUpdate, itemModifier);
                    // Cover art fills the card width at 182dp tall with 12dp rounded corners,
                    // followed by a 6dp gap and the title at size 12.
                    RemoteArtworkKt.remoteArtwork(historyEntry2.getCoverUrl(), Shadows.clip(SizeModifiers.height(SizeModifiers.fillWidth, 182.0f), PaddingDefaults.rounded(12.0f)), null, composerImpl, 0, 4);
                    SpacerLayout.spacer(composerImpl, SizeModifiers.size(modifierCompanion, 6.0f));
                    UiComponents.text(historyEntry2.getTitle(), 12, 0L, true, null, 2, 0.0f, composerImpl, 199728, 84);
                    composerImpl.endNode();
                }
                composerImpl.endReplaceGroup();
                // With exactly one card, a spacer carrying the same fillRemaining modifier as the
                // cards sits beside it; each branch opens its own group key so the composer can
                // tell which branch produced the slots, and one endReplaceGroup closes whichever
                // was opened.
                if (list.size() == 1) {
                    composerImpl.startReplaceGroup(1369292257);
                    SpacerLayout.spacer(composerImpl, RowScopes.fillRemaining());
                } else {
                    composerImpl.startReplaceGroup(-501587044);
                }
                composerImpl.endReplaceGroup();
                composerImpl.endNode();
                // 12dp gap below the row, placed outside the row node that endNode just closed.
                SpacerLayout.spacer(composerImpl, SizeModifiers.size(modifierCompanion, 12.0f));
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(293427486);
                // Any style other than 2, including 0 or negative values, is drawn by itemList.
                RemoteScreens.itemList(list, onItemClick, null, composerImpl, 0, 4);
                composerImpl.endReplaceGroup();
            }
            composerImpl.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

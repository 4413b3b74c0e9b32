/*
 * Item content for a lazy list. For the given index it reads an entry, its watch progress and a
 * header string from episodes, then emits a column node holding an optional header row and an
 * episode card. The card gets a thumbnail, the title, an episode-of-total subtitle, a progress
 * fraction, and expanded and selected flags taken from the two MutableStates. Its click action is
 * remembered and rebuilt only when the expanded state, the entry or the selection function
 * changes.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.melvivo.play.R;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;

public final class EpisodeRowLambda implements Function4 {
	public final ArrayList episodes;
	public final ArrayList previousEpisodes;
	public final MutableState expandedState;
	public final Function1 selectionState;
	public final MutableState selectedIds;

	public EpisodeRowLambda(ArrayList episodes, ArrayList previousEpisodes, MutableState expandedState, Function1 selectionState, MutableState selectedIds) {
		this.episodes = episodes;
		this.previousEpisodes = previousEpisodes;
		this.expandedState = expandedState;
		this.selectionState = selectionState;
		this.selectedIds = selectedIds;
	}

	@Override
	public final Object invoke(Object o, Object o1, Object o2, Object o3) {
		LazyItemScope itemScope = (LazyItemScope) o;
		int index = ((Number) o1).intValue();
		Composer composer = (Composer) o2;
		int changed = ((Number) o3).intValue();
		int flags;
		// Bits 1 and 2 describe itemScope, and bits 4 and 5 describe index. When the caller left a
		// pair at 0, the composer is asked: 4 or 32 marks a change, and 2 or 16 marks none.
		if ((changed & 6) == 0) {
			flags = (composer.changed(itemScope) ? 4 : 2) | changed;
		} else {
			flags = changed;
		}

		if ((changed & 48) == 0) {
			flags |= composer.changed(index) ? 32 : 16;
		}

		// Skipping needs flags under mask 147 to equal 146. That means itemScope and index
		// unchanged (2 and 16), bit 7 set and force bit 0 clear; 147, for example, always runs.
		boolean shouldRun = (flags & 147) != 146;
		int forceFlag = flags & 1;
		Composer impl = composer;
		if (!impl.shouldExecute(shouldRun, forceFlag)) {
			impl.skipToGroupEnd();
			return Unit.INSTANCE;
		}

		Triple triple = (Triple) this.episodes.get(index);
		impl.startReplaceGroup(211728758);
		HistoryEntry2 entry = (HistoryEntry2) triple.component1();
		WatchProgress progress = (WatchProgress) triple.component2();
		String header = (String) triple.component3();
		MeasurePolicy policy = ColumnLayout.columnPolicy(Arrangements.TOP, AppHelper.HORIZONTAL_START, impl, 0);
		int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
		CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
		Modifier materialized = ModifierMaterializer.materialize(impl, EmptyModifier.INSTANCE);
		UiNodes.companion.getClass();
		// A new layout node is created while the composer is inserting, and otherwise the existing
		// node is reused. The updates that follow set its measure policy, locals and modifier.
		impl.startReusableNode();
		if (impl.getInserting()) {
			impl.createNode(ComposeUiNode.Companion.getConstructor());
		} else {
			impl.useNode();
		}

		NodeUpdater.set(impl, AppHelper.START, policy);
		WireStringFields.setUpdate(impl, localMap, AppHelper.SET_LOCAL_MAP, hashCode, impl);
		NodeUpdater.applyPending(impl);
		NodeUpdater.set(impl, AppHelper.SET_MODIFIER, materialized);
		// The header is skipped when the previous episode has the same one.
		if (index != 0 && Equality.areEqual(((Triple) this.previousEpisodes.get(index - 1)).getThird(), header)) {
			// The two branches use different group keys, so the composer can tell an item without
			// a header from one with a header.
			impl.startReplaceGroup(-1396701153);
		} else {
			impl.startReplaceGroup(-1153434060);
			UiComponents.LabeledValueRow(header, null, null, null, impl, 0, 14);
		}

		impl.endReplaceGroup();
		Function2 thumbnail = ComposableLambdas.lambda(1522818113, new CardContentLambda(entry, 3), impl);
		String title = entry.getTitle();
		Integer episodeNumber = progress.episodeNumber;
		int episodeCount = entry.getTotalEpisodes();
		Integer knownCount = episodeCount;
		if (episodeCount <= 0) {
			knownCount = null;
		}

		// The total comes from the entry when it is positive, otherwise from the episode number
		// raised to at least 1. For example, total 0 with episode 3 passes (3, 3) to the string,
		// and episode 0 gives a total of 1.
		int total;
		if (knownCount != null) {
			total = knownCount;
		} else {
			total = progress.episodeNumber;
			if (total < 1) {
				total = 1;
			}
		}

		String subtitle = StringResources.format(R.string.episode_of_total, new Object[]{episodeNumber, total}, impl);
		boolean finished = progress.finished;
		// A finished episode counts as 1. Otherwise the fraction is position over duration clamped
		// to 0..1, so 30000 of 120000 gives 0.25, and a non-positive duration gives 0.
		float fraction = 1.0F;
		if (!finished) {
			long duration = progress.duration;
			if (duration > 0L) {
				fraction = RangesKt.coerceIn((float) progress.position / duration, 0.0F, 1.0F);
			} else {
				fraction = 0.0F;
			}
		}

		MutableState expanded = this.expandedState;
		boolean isExpanded = (Boolean) expanded.getValue();
		MutableState selected = this.selectedIds;
		// Selection means the entry id is in the set held by selectedIds.
		boolean isSelected = ((Set) selected.getValue()).contains(entry.getId());
		boolean inputsChanged = impl.changed(expanded) | impl.changedInstance(entry);
		Function1 selection = this.selectionState;
		inputsChanged |= impl.changed(selection);
		Object onClick = impl.rememberedValue();
		if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
			onClick = new EpisodeClickAction(entry, selection, expanded, selected);
			impl.updateRememberedValue(onClick);
		}

		com.melvivo.play.feature.backend.EpisodeCards.episodeCard(thumbnail, title, subtitle, fraction, isExpanded, isSelected, (Function0) onClick, impl, 6);
		impl.endNode();
		impl.endReplaceGroup();
		return Unit.INSTANCE;
	}
}

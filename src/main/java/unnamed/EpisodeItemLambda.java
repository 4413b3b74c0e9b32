/*
 * Column content that shows a full-width lazy column with padding 18, 8, 18, 8. The column's
 * content is a FormFieldBuilder built from fifteen captured values. The builder is remembered in
 * the composition and rebuilt only when one of those values reports a change or nothing is
 * remembered yet, so recompositions with unchanged inputs reuse the same content function. When
 * the composer allows skipping, the whole body is skipped.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EpisodeItemLambda implements TriFunction {
	public final String title;
	public final com.melvivo.play.feature.backend.PageLoader channel;
	public final Function1 progressState;
	public final String subtitle;
	public final Function1 watchedState;
	public final String description;
	public final com.melvivo.play.feature.backend.PageLoader playbackChannel;
	public final String thumbnailUrl;
	public final IdGenerator episode;
	public final String label;
	public final com.melvivo.play.feature.backend.PageLoader extraChannel;
	public final String extraLabel;
	public final com.melvivo.play.feature.backend.PageLoader detailChannel;
	public final String detailLabel;
	public final com.melvivo.play.feature.backend.PageLoader actionChannel;

	public EpisodeItemLambda(IdGenerator episode, Function1 progressState, Function1 watchedState, com.melvivo.play.feature.backend.PageLoader channel, com.melvivo.play.feature.backend.PageLoader playbackChannel, com.melvivo.play.feature.backend.PageLoader extraChannel, com.melvivo.play.feature.backend.PageLoader detailChannel, com.melvivo.play.feature.backend.PageLoader actionChannel, String title, String subtitle, String description, String thumbnailUrl, String label, String extraLabel, String detailLabel) {
		this.title = title;
		this.channel = channel;
		this.progressState = progressState;
		this.subtitle = subtitle;
		this.watchedState = watchedState;
		this.description = description;
		this.playbackChannel = playbackChannel;
		this.thumbnailUrl = thumbnailUrl;
		this.episode = episode;
		this.label = label;
		this.extraChannel = extraChannel;
		this.extraLabel = extraLabel;
		this.detailChannel = detailChannel;
		this.detailLabel = detailLabel;
		this.actionChannel = actionChannel;
	}

	@Override
	public final Object invoke(Object o, Object o1, Object o2) {
		ColumnScope scope = (ColumnScope) o;
		Composer composer = (Composer) o1;
		int changed = (Integer) o2;
		// getClass() throws NullPointerException when no scope is passed; the scope is not
		// otherwise used.
		scope.getClass();
		// Skipping is possible only when the changed mask has bit 4 set and bit 0 clear. For
		// example, 16 may skip, while 17 or 0 must run.
		boolean shouldRun = (changed & 17) != 16;
		int forceFlag = changed & 1;
		Composer impl = (Composer) composer;
		if (!impl.shouldExecute(shouldRun, forceFlag)) {
			impl.skipToGroupEnd();
			return Unit.INSTANCE;
		}

		Modifier fill = SizeModifiers.fillWidth;
		PaddingSpec padding = new PaddingSpec(18.0F, 8.0F, 18.0F, 8.0F);
		String title = this.title;
		// The inputs are combined with a non-short-circuit |=, so every changed call runs on every
		// composition. Compose keeps each compared value in its own slot, and leaving a call out
		// would misalign the later ones. Strings, functions and the episode use changed; the
		// PageLoader values use changedInstance.
		boolean inputsChanged = impl.changed(title);
		com.melvivo.play.feature.backend.PageLoader channel = this.channel;
		inputsChanged |= impl.changedInstance(channel);
		Function1 progressState = this.progressState;
		inputsChanged |= impl.changed(progressState);
		String subtitle = this.subtitle;
		inputsChanged |= impl.changed(subtitle);
		Function1 watchedState = this.watchedState;
		inputsChanged |= impl.changed(watchedState);
		String description = this.description;
		inputsChanged |= impl.changed(description);
		com.melvivo.play.feature.backend.PageLoader playbackChannel = this.playbackChannel;
		inputsChanged |= impl.changedInstance(playbackChannel);
		String thumbnailUrl = this.thumbnailUrl;
		inputsChanged |= impl.changed(thumbnailUrl);
		IdGenerator episode = this.episode;
		inputsChanged |= impl.changed(episode);
		String label = this.label;
		inputsChanged |= impl.changed(label);
		com.melvivo.play.feature.backend.PageLoader extraChannel = this.extraChannel;
		inputsChanged |= impl.changedInstance(extraChannel);
		String extraLabel = this.extraLabel;
		inputsChanged |= impl.changed(extraLabel);
		com.melvivo.play.feature.backend.PageLoader detailChannel = this.detailChannel;
		inputsChanged |= impl.changedInstance(detailChannel);
		String detailLabel = this.detailLabel;
		inputsChanged |= impl.changed(detailLabel);
		com.melvivo.play.feature.backend.PageLoader actionChannel = this.actionChannel;
		inputsChanged |= impl.changedInstance(actionChannel);
		Object content = impl.rememberedValue();
		// The empty marker means the slot holds nothing yet, as on the first composition, so the
		// builder is created even when no input changed.
		if (inputsChanged || content == Composer.Companion.getEmpty()) {
			content = new FormFieldBuilder(episode, progressState, watchedState, channel, playbackChannel, extraChannel, detailChannel, actionChannel, title, subtitle, description, thumbnailUrl, label, extraLabel, detailLabel);
			impl.updateRememberedValue(content);
		}

		// Only the modifier, padding, remembered builder and composer are supplied; the remaining
		// arguments are null or false.
		ComposeFunctions.lazyColumn(fill, null, padding, null, null, null, false, null, (Function1) content, impl, 390);
		return Unit.INSTANCE;
	}
}

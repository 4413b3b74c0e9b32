/*
 * Renders the overlay drawn over a playing short video as a composable lambda: a full-size box
 * holding a gradient scrim, an optional episode header, a top-end action button, a bottom-start
 * info column and a bottom-end column of round action buttons. All inputs are fixed at
 * construction and read once per invoke. episodeMode switches between two layouts, changing
 * paddings and which children appear. Click lambdas built from parameters are cached in the
 * composer's remembered slots and rebuilt only when their inputs change. Each node opened with
 * startReusableNode is closed by a matching endNode, and each conditional branch opens and closes
 * its own replace group, so both outcomes keep the slot table in step.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.melvivo.play.R;
import com.melvivo.play.feature.main.MainScreensKt;
import com.melvivo.play.framework.player.ShortVideoPlayer;
import com.melvivo.play.i18n.AppLanguage;
import com.melvivo.play.ui.design.FavoriteNotice;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the overlay's inputs for one composition pass. invoke receives the composer and the
 * changed-bits int as untyped Objects in its second and third positions, and it returns Unit.
 */
public final class EpisodeDetailContent implements TriFunction {
    /**
     * When true, the overlay shows the episode header and the episodes button. When false, it
     * shows the countdown row, progress bar, watch-full button and clean-screen button instead,
     * and uses different paddings.
     */
    public final boolean episodeMode;
    public final Action onLeadingAction;
    public final DramaInfo drama;
    /**
     * Read for the "current / total" header label and captured by the remembered title click.
     * Being a state object, reading it during composition ties recomposition to its value.
     */
    public final IntState currentEpisode;
    public final Action onTopAction;
    /**
     * May be null. A non-null notice adds an 8 dp spacer between it and the title.
     */
    public final FavoriteNotice favoriteNotice;
    public final Action onNoticeAction;
    public final Function1 onTitleClick;
    /**
     * When non-null, this replaces both the drama's own description and the generated fallback
     * summary.
     */
    public final String description;
    /**
     * May be null. Only values 1 to 5 are shown; any other value hides the countdown text.
     */
    public final Integer nextEpisodeCountdown;
    public final ShortVideoPlayer player;
    public final boolean progressActive;
    public final Action onEpisodesClick;
    /**
     * Captured together with onEpisodesClick by the remembered episodes click. A change to either
     * one rebuilds that lambda.
     */
    public final MutableState episodesPanel;
    public final Action onFavoriteClick;
    /**
     * Passed as the enabled flag of the favorite icon button.
     */
    public final boolean favoriteEnabled;
    public final boolean isFavorite;
    public final Action onWatchFull;
    /**
     * Captured by the remembered clean-screen click, which exists only outside episode mode.
     */
    public final MutableState cleanScreenState;

    public EpisodeDetailContent(boolean episodeMode, Action onLeadingAction, DramaInfo drama, IntState currentEpisode, Action onTopAction, FavoriteNotice favoriteNotice, Action onNoticeAction, Function1 onTitleClick, String description, Integer nextEpisodeCountdown, ShortVideoPlayer player, boolean progressActive, Action onEpisodesClick, MutableState episodesPanel, Action onFavoriteClick, boolean favoriteEnabled, boolean isFavorite, Action onWatchFull, MutableState cleanScreenState) {
        this.episodeMode = episodeMode;
        this.onLeadingAction = onLeadingAction;
        this.drama = drama;
        this.currentEpisode = currentEpisode;
        this.onTopAction = onTopAction;
        this.favoriteNotice = favoriteNotice;
        this.onNoticeAction = onNoticeAction;
        this.onTitleClick = onTitleClick;
        this.description = description;
        this.nextEpisodeCountdown = nextEpisodeCountdown;
        this.player = player;
        this.progressActive = progressActive;
        this.onEpisodesClick = onEpisodesClick;
        this.episodesPanel = episodesPanel;
        this.onFavoriteClick = onFavoriteClick;
        this.favoriteEnabled = favoriteEnabled;
        this.isFavorite = isFavorite;
        this.onWatchFull = onWatchFull;
        this.cleanScreenState = cleanScreenState;
    }

    /**
     * Builds the whole overlay tree in a fixed child order. Earlier box children are drawn first,
     * so the scrim sits under everything that follows it.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        boolean episodeMode = this.episodeMode;
        Action onLeadingAction = this.onLeadingAction;
        DramaInfo drama = this.drama;
        IntState currentEpisode = this.currentEpisode;
        Action onTopAction = this.onTopAction;
        FavoriteNotice favoriteNotice = this.favoriteNotice;
        Action onNoticeAction = this.onNoticeAction;
        Function1 onTitleClick = this.onTitleClick;
        String description = this.description;
        Integer nextEpisodeCountdown = this.nextEpisodeCountdown;
        ShortVideoPlayer player = this.player;
        boolean progressActive = this.progressActive;
        Action onEpisodesClick = this.onEpisodesClick;
        MutableState episodesPanel = this.episodesPanel;
        Action onFavoriteClick = this.onFavoriteClick;
        boolean favoriteEnabled = this.favoriteEnabled;
        boolean isFavorite = this.isFavorite;
        Action onWatchFull = this.onWatchFull;
        MutableState cleanScreenState = this.cleanScreenState;
        Composer composer = (Composer) composerArg;
        // This is the composer's changed-bits word for this lambda. Bit 0 is the force flag.
        int changed = ((Number) changedArg).intValue();
        Alignment.Vertical centerVertically = AppHelper.CENTER_VERTICALLY;
        Object empty = ComposerDefaults.EMPTY;
        // The result is false only when bit 4 is set and bit 0 is clear. For example, changed = 16
        // gives 16 & 0x11 = 16, so mustCompose is false and, with forceFlag 0, the composer may
        // skip. changed = 17 or 0 makes mustCompose true.
        boolean mustCompose = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(mustCompose, forceFlag)) {
            Modifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            Alignment topStart = AppHelper.TOP_START;
            // Root box aligns children to top start and does not propagate min constraints. Each
            // child then positions itself with boxScope.align.
            MeasurePolicy rootPolicy = BoxLayout.boxPolicy(topStart, false);
            // The current composite key hash and composition locals are captured before the node
            // opens, so they describe this position in the tree.
            int rootKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap rootLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier rootModifier = ModifierMaterializer.materialize(composerImpl, fillMaxSize);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Opens the root layout node. The node is created when the composer is inserting new
            // content and reused when recomposing. The root is closed by the final endNode before
            // the else branch.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = AppHelper.SET_MEASURE_POLICY;
            // Sets the measure policy, then the locals and key hash, then the modifier. This same
            // sequence repeats for every layout node below.
            NodeUpdater.set(composerImpl, setMeasurePolicy, rootPolicy);
            Function2 setLocals = AppHelper.SET_LOCALS;
            ComposeHelpers.setLocalsAndKey(composerImpl, rootLocals, setLocals, rootKeyHash, composerImpl);
            NodeUpdater.update(composerImpl);
            Function2 setModifier = AppHelper.SET_MODIFIER;
            NodeUpdater.set(composerImpl, setModifier, rootModifier);
            BoxScopeInstance boxScope = BoxScopeImpl.INSTANCE;
            // matchParentSize sizes the scrim to the box without letting it affect the box's own
            // size.
            Modifier overlayModifier = boxScope.matchParentSize(emptyModifier);
            // Vertical scrim: darker at the top and strongly darker at the bottom
            Pair[] stops = new Pair[4];
            // Stops trace the scrim: at 0, black at 18% alpha; at 0.3, transparent; at 0.55, black
            // at 10%; at 1, black at 94%. The middle of the frame stays clear while the bottom,
            // behind the text, is nearly opaque.
            Float stop0 = 0.0F;
            long black = UiColor.BLACK;
            long color0 = UiColor.withAlpha(0.18F, black);
            UiColor stopColor0 = new UiColor(color0);
            stops[0] = new Pair<>(stop0, stopColor0);
            Float stop1 = 0.3F;
            long color1 = UiColor.TRANSPARENT;
            UiColor stopColor1 = new UiColor(color1);
            stops[1] = new Pair<>(stop1, stopColor1);
            Float stop2 = 0.55F;
            long color2 = UiColor.withAlpha(0.1F, black);
            UiColor stopColor2 = new UiColor(color2);
            stops[2] = new Pair<>(stop2, stopColor2);
            Float stop3 = 1.0F;
            long color3 = UiColor.withAlpha(0.94F, black);
            UiColor stopColor3 = new UiColor(color3);
            stops[3] = new Pair<>(stop3, stopColor3);
            // The copied pairs are split into parallel color and position lists of equal length.
            // Index i of each list comes from stops[i].
            Pair[] stopsCopy = Arrays.copyOf(stops, 4);
            // Packed offsets: start (0, 0), end (0, +infinity)
            long gradientStart = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            long gradientEnd = (long) Float.floatToRawIntBits(0.0F) << 32
                    | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
            int colorCount = stopsCopy.length;
            ArrayList colors = new ArrayList<>(colorCount);
            for (int index = 0; index < colorCount; index++) {
                UiColor second = (UiColor) stopsCopy[index].getSecond();
                long value = second.value;
                colors.add(second);
            }
            int positionCount = stopsCopy.length;
            ArrayList positions = new ArrayList<>(positionCount);
            for (int index = 0; index < positionCount; index++) {
                positions.add(Float.valueOf(((Number) stopsCopy[index].getFirst()).floatValue()));
            }
            // An end y of positive infinity stretches the vertical gradient to the bottom of
            // whatever area it is drawn in. The scrim box is emitted as a complete node here, with
            // no children.
            BoxLayout.box(BackgroundModifiers.backgroundBrush(overlayModifier, new GradientBrush(colors, positions, gradientStart, gradientEnd, 0), null, 6), composerImpl, 0);
            if (episodeMode) {
                // Header row: the back-style leading button followed by the episode label. It has
                // 10 dp of top padding and its children are vertically centered.
                composerImpl.startReplaceGroup(574213809);
                Modifier headerPadded = PaddingModifiers.padding(boxScope.align(emptyModifier, topStart), 0.0F, 10.0F, 0.0F, 0.0F, 13);
                MeasurePolicy headerPolicy = RowLayout.rowPolicy(Arrangements.START, centerVertically, composerImpl, 48);
                int headerKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap headerLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier headerModifier = ModifierMaterializer.materialize(composerImpl, headerPadded);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, headerPolicy);
                ComposeHelpers.setLocalsAndKey(composerImpl, headerLocals, setLocals, headerKeyHash, composerImpl);
                NodeUpdater.update(composerImpl);
                NodeUpdater.set(composerImpl, setModifier, headerModifier);
                LeadingButton.render(onLeadingAction, composerImpl, 0);
                // The label formats current and total. For example, episode 3 of a 40-episode
                // drama passes (3, 40) to the episode_slash string.
                Object[] labelArgs = new Object[2];
                labelArgs[0] = currentEpisode.getIntValue();
                labelArgs[1] = drama.episodeCount;
                UiComponents.text(UiKit.formatString(R.string.episode_slash, labelArgs, composerImpl), 13, 0L, false, null, 0, 0.0F, composerImpl, 48, 124);
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                // The empty group in this branch keeps the slot structure consistent when
                // episodeMode flips.
                composerImpl.startReplaceGroup(620987615);
                composerImpl.endReplaceGroup();
            }
            // Top-end box holding the single top action button, padded 20 dp from the top and 6 dp
            // from the end.
            Modifier topEndPadded = PaddingModifiers.padding(boxScope.align(emptyModifier, AppHelper.TOP_END), 0.0F, 20.0F, 6.0F, 0.0F, 9);
            MeasurePolicy topEndPolicy = BoxLayout.boxPolicy(topStart, false);
            int topEndKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap topEndLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier topEndModifier = ModifierMaterializer.materialize(composerImpl, topEndPadded);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, topEndPolicy);
            ComposeHelpers.setLocalsAndKey(composerImpl, topEndLocals, setLocals, topEndKeyHash, composerImpl);
            NodeUpdater.update(composerImpl);
            NodeUpdater.set(composerImpl, setModifier, topEndModifier);
            UiExtras.actionButton(onTopAction, composerImpl, 0);
            composerImpl.endNode();
            Modifier bottomStart = boxScope.align(emptyModifier, AppHelper.BOTTOM_START);
            Modifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
            // Bottom-start info column spans the full width. In episode mode its padding is start
            // 18, end 70, bottom 65. Otherwise it is start 18, end 18, bottom 92, leaving a taller
            // gap below for the progress bar row.
            Modifier infoPadded = PaddingModifiers.padding(bottomStart.then(fillMaxWidth), 18.0F, 0.0F, episodeMode ? 70.0F : 18.0F, episodeMode ? 65.0F : 92.0F, 2);
            androidx.compose.foundation.layout.Arrangement.Vertical top = Arrangements.TOP;
            MeasurePolicy infoPolicy = ColumnLayout.columnPolicy(top, Alignment.Companion.getStart(), composerImpl, 0);
            int infoKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap infoLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier infoModifier = ModifierMaterializer.materialize(composerImpl, infoPadded);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, infoPolicy);
            ComposeHelpers.setLocalsAndKey(composerImpl, infoLocals, setLocals, infoKeyHash, composerImpl);
            NodeUpdater.update(composerImpl);
            NodeUpdater.set(composerImpl, setModifier, infoModifier);
            Modifier titleInset;
            // Outside episode mode, the notice and title get 52 dp of end padding. In episode mode
            // they use the full column width.
            if (episodeMode) {
                titleInset = emptyModifier;
            } else {
                titleInset = PaddingModifiers.padding(emptyModifier, 0.0F, 0.0F, 52.0F, 0.0F, 11);
            }
            UiComponents.notice(favoriteNotice, onNoticeAction, titleInset, composerImpl, 0, 0);
            // Both branches open a differently keyed group, and the shared endReplaceGroup below
            // closes whichever one was opened.
            if (favoriteNotice != null) {
                composerImpl.startReplaceGroup(2055930998);
                SpacerLayout.spacer(composerImpl, SizeModifiers.height(emptyModifier, 8.0F));
            } else {
                composerImpl.startReplaceGroup(-690620631);
            }
            composerImpl.endReplaceGroup();
            String title = drama.title;
            Modifier titleModifier = UiExtras.testTag(emptyModifier, "player_title").then(fillMaxWidth).then(titleInset);
            // Non-short-circuit | makes both changed() calls run on every pass, which keeps the
            // composer's slot reads in the same order. The click lambda is rebuilt when either
            // input differs or the slot is still empty.
            boolean titleChanged = composerImpl.changed(onTitleClick) | composerImpl.changed(currentEpisode);
            Object titleClick = composerImpl.rememberedValue();
            if (titleChanged || titleClick == empty) {
                titleClick = new CallbackLambda(onTitleClick, 14, currentEpisode);
                composerImpl.updateRememberedValue(titleClick);
            }
            // The title is full width plus titleInset, tagged player_title, and clickable with the
            // remembered lambda that passes currentEpisode to onTitleClick.
            UiComponents.text(title, 16, 0L, true, ClickModifiers.clickable(titleModifier, false, null, null, (Action) titleClick, 15), 1, 0.0F, composerImpl, 199728, 68);
            SpacerLayout.spacer(composerImpl, SizeModifiers.height(emptyModifier, 8.0F));
            // Precedence: the description field first, then drama.description, then a generated
            // sentence. The generated sentence is Chinese when the current app language is
            // Chinese, and English otherwise. For example, for a 40-episode drama titled X, the
            // English form is: A 60-second highlight from "X". The full story has 40 episodes.
            String summary = description == null ? drama.description != null ? drama.description : LanguageSettings.getCurrent() == AppLanguage.Chinese ? "《" + drama.title + "》的 60 秒精彩片段，完整故事共 " + drama.episodeCount + " 集。" : "A 60-second highlight from \"" + drama.title + "\". The full story has " + drama.episodeCount + " episodes." : description;
            if (episodeMode) {
                composerImpl.startReplaceGroup(2055944330);
                // In episode mode, the summary stands alone beneath the title, with no countdown
                // or progress bar.
                UiComponents.text(summary, 11, ColorUtils.fromArgb(4292730333L), false, null, 2, 0.0F, composerImpl, 197040, 88);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-690149152);
                // Out-of-range values collapse to null. For example, 3 is kept, while 0, 6 and
                // null all become null and hide the countdown.
                Integer countdown = nextEpisodeCountdown != null && 1 <= nextEpisodeCountdown.intValue() && nextEpisodeCountdown.intValue() < 6 ? nextEpisodeCountdown : null;
                // Footer row with children spaced 8 dp apart and vertically centered. It holds the
                // summary and the optional countdown.
                MeasurePolicy footerPolicy = RowLayout.rowPolicy(new SpacedArrangement(8.0F, true, new IndexedLambda(22)), centerVertically, composerImpl, 54);
                int footerKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap footerLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier footerModifier = ModifierMaterializer.materialize(composerImpl, fillMaxWidth);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, footerPolicy);
                ComposeHelpers.setLocalsAndKey(composerImpl, footerLocals, setLocals, footerKeyHash, composerImpl);
                NodeUpdater.update(composerImpl);
                NodeUpdater.set(composerImpl, setModifier, footerModifier);
                // Weight 1 makes the summary fill the width the countdown does not use, so the
                // countdown stays at the row's end.
                UiComponents.text(summary, 11, ColorUtils.fromArgb(4292730333L), false, new WeightModifier(1.0F, true), 1, 0.0F, composerImpl, 197040, 72);
                if (countdown != null) {
                    composerImpl.startReplaceGroup(-1507106077);
                    // Countdown text is drawn in the accent color and tagged
                    // discover_next_countdown. For example, 3 fills the next_episode_in string
                    // with 3.
                    UiComponents.text(UiKit.formatString(R.string.next_episode_in, new Object[]{countdown}, composerImpl), 11, UiColor.ACCENT, false, UiExtras.testTag(emptyModifier, "discover_next_countdown"), 1, 0.0F, composerImpl, 221616, 72);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-1506945590);
                    composerImpl.endReplaceGroup();
                }
                // Closes the footer row. The progress bar that follows becomes the next child of
                // the info column, below the row.
                composerImpl.endNode();
                MainScreensKt.PlaybackProgress(player, progressActive, UiExtras.testTag(fillMaxWidth, "discover_progress"), composerImpl, 392);
                composerImpl.endReplaceGroup();
            }
            // Closes the info column opened for the bottom-start area.
            composerImpl.endNode();
            // Bottom-end action column with 8 dp end padding. Its bottom padding is 170 dp in
            // episode mode and 200 dp otherwise.
            Modifier actionsPadded = PaddingModifiers.padding(boxScope.align(emptyModifier, AppHelper.BOTTOM_END), 0.0F, 0.0F, 8.0F, episodeMode ? 170.0F : 200.0F, 3);
            Alignment.Horizontal centerHorizontally = AppHelper.CENTER_HORIZONTALLY;
            // Action items are spaced 12 dp apart and horizontally centered.
            MeasurePolicy actionsPolicy = ColumnLayout.columnPolicy(new SpacedArrangement(12.0F, true, new IndexedLambda(22)), centerHorizontally, composerImpl, 54);
            int actionsKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap actionsLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier actionsModifier = ModifierMaterializer.materialize(composerImpl, actionsPadded);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, actionsPolicy);
            ComposeHelpers.setLocalsAndKey(composerImpl, actionsLocals, setLocals, actionsKeyHash, composerImpl);
            NodeUpdater.update(composerImpl);
            NodeUpdater.set(composerImpl, setModifier, actionsModifier);
            // The favorite item is always present: a 48 dp circular button over a label.
            MeasurePolicy favoritePolicy = ColumnLayout.columnPolicy(top, centerHorizontally, composerImpl, 48);
            int favoriteKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap favoriteLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier favoriteModifier = ModifierMaterializer.materialize(composerImpl, emptyModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, favoritePolicy);
            ComposeHelpers.setLocalsAndKey(composerImpl, favoriteLocals, setLocals, favoriteKeyHash, composerImpl);
            NodeUpdater.update(composerImpl);
            NodeUpdater.set(composerImpl, setModifier, favoriteModifier);
            Modifier favoriteCircle = SizeModifiers.size(emptyModifier, 48.0F);
            long buttonColor = UiColor.withAlpha(0.4F, black);
            androidx.compose.foundation.shape.RoundedCornerShape circleShape = Shapes.CIRCLE;
            // Favorite button is a 48 dp circle of 40% black, enabled by favoriteEnabled. Its icon
            // content is remembered under a fixed key and receives isFavorite.
            UiKit.iconButton(onFavoriteClick, BackgroundModifiers.background(favoriteCircle, buttonColor, circleShape), favoriteEnabled, null, null, ComposableLambdas.rememberLambda(-583153724, new FavoriteIconContent(0, isFavorite), composerImpl), composerImpl, 1572864, 56);
            // The label switches between the saved and favorite strings. Each string is read
            // inside its own keyed group, so flipping isFavorite swaps groups instead of reusing
            // the other string's slots.
            UiComponents.text(ComposeHelpers.stringInGroup(composerImpl, isFavorite ? -1378680828 : -1378679673, isFavorite ? R.string.saved : R.string.favorite, composerImpl, false), 9, 0L, false, null, 0, 0.0F, composerImpl, 48, 124);
            composerImpl.endNode();
            if (episodeMode) {
                composerImpl.startReplaceGroup(-1956146802);
                Modifier episodesTagged = UiExtras.testTag(emptyModifier, "episodes_button");
                // Same remember pattern as the title: the episodes click is rebuilt when
                // onEpisodesClick or episodesPanel changes, or when the slot is empty.
                boolean episodesChanged = composerImpl.changed(onEpisodesClick) | composerImpl.changed(episodesPanel);
                Object episodesClick = composerImpl.rememberedValue();
                if (episodesChanged || episodesClick == empty) {
                    episodesClick = new PanelLambda(onEpisodesClick, episodesPanel, 1);
                    composerImpl.updateRememberedValue(episodesClick);
                }
                // The whole column, icon plus label, is the click target and is tagged
                // episodes_button. A minimum size is applied to it.
                Modifier episodesSized = SizeModifiers.sizeIn(ClickModifiers.clickable(episodesTagged, false, null, null, (Action) episodesClick, 15), 48.0F, 56.0F, 0.0F, 12);
                MeasurePolicy episodesPolicy = ColumnLayout.columnPolicy(top, centerHorizontally, composerImpl, 48);
                int episodesKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap episodesLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier episodesModifier = ModifierMaterializer.materialize(composerImpl, episodesSized);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, episodesPolicy);
                ComposeHelpers.setLocalsAndKey(composerImpl, episodesLocals, setLocals, episodesKeyHash, composerImpl);
                NodeUpdater.update(composerImpl);
                NodeUpdater.set(composerImpl, setModifier, episodesModifier);
                Modifier iconCircle = BackgroundModifiers.background(SizeModifiers.size(emptyModifier, 48.0F), UiColor.withAlpha(0.4F, black), circleShape);
                // Centers the glyph inside the 48 dp circular background.
                MeasurePolicy iconPolicy = BoxLayout.boxPolicy(AppHelper.CENTER, false);
                int iconKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap iconLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier iconModifier = ModifierMaterializer.materialize(composerImpl, iconCircle);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, iconPolicy);
                ComposeHelpers.setLocalsAndKey(composerImpl, iconLocals, setLocals, iconKeyHash, composerImpl);
                NodeUpdater.update(composerImpl);
                NodeUpdater.set(composerImpl, setModifier, iconModifier);
                UiComponents.text("☷", 25, 0L, false, null, 0, 0.0F, composerImpl, 54, 124);
                composerImpl.endNode();
                UiComponents.text(UiKit.string(composerImpl, R.string.tab_episodes), 10, 0L, false, null, 0, 0.0F, composerImpl, 48, 124);
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-510518606);
                composerImpl.endReplaceGroup();
            }
            // The watch-full item is shown only outside episode mode. Its label is made clickable
            // with the same onWatchFull action as the icon button.
            if (!episodeMode) {
                composerImpl.startReplaceGroup(-1956129716);
                MeasurePolicy watchPolicy = ColumnLayout.columnPolicy(top, centerHorizontally, composerImpl, 48);
                int watchKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap watchLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier watchModifier = ModifierMaterializer.materialize(composerImpl, emptyModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, watchPolicy);
                ComposeHelpers.setLocalsAndKey(composerImpl, watchLocals, setLocals, watchKeyHash, composerImpl);
                NodeUpdater.update(composerImpl);
                NodeUpdater.set(composerImpl, setModifier, watchModifier);
                UiKit.iconButton(onWatchFull, BackgroundModifiers.background(SizeModifiers.size(emptyModifier, 48.0F), UiColor.withAlpha(0.4F, black), circleShape), false, null, null, ButtonIcons.WATCH_FULL, composerImpl, 1572864, 60);
                UiComponents.text(UiKit.string(composerImpl, R.string.watch_full), 9, 0L, false, ClickModifiers.clickable(emptyModifier, false, null, null, onWatchFull, 15), 0, 0.0F, composerImpl, 48, 108);
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-510175374);
                composerImpl.endReplaceGroup();
            }
            if (!episodeMode) {
                composerImpl.startReplaceGroup(-1956118473);
                MeasurePolicy cleanPolicy = ColumnLayout.columnPolicy(top, centerHorizontally, composerImpl, 48);
                int cleanKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap cleanLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier cleanModifier = ModifierMaterializer.materialize(composerImpl, emptyModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, cleanPolicy);
                ComposeHelpers.setLocalsAndKey(composerImpl, cleanLocals, setLocals, cleanKeyHash, composerImpl);
                NodeUpdater.update(composerImpl);
                NodeUpdater.set(composerImpl, setModifier, cleanModifier);
                // The clean-screen click is remembered against cleanScreenState alone and rebuilt
                // when that state object changes.
                boolean cleanChanged = composerImpl.changed(cleanScreenState);
                Object cleanClick = composerImpl.rememberedValue();
                if (cleanChanged || cleanClick == empty) {
                    cleanClick = new ScreenModeLambda(cleanScreenState, 1);
                    composerImpl.updateRememberedValue(cleanClick);
                }
                // The button is tagged clean_button and uses the same 48 dp, 40% black circle as
                // the other actions.
                UiKit.iconButton((Action) cleanClick, UiExtras.testTag(BackgroundModifiers.background(SizeModifiers.size(emptyModifier, 48.0F), UiColor.withAlpha(0.4F, black), circleShape), "clean_button"), false, null, null,
                        ButtonIcons.CLEAN_SCREEN, composerImpl, 1572864, 60);
                UiComponents.text(UiKit.string(composerImpl, R.string.clean_screen), 9, 0L, false, null, 0, 0.0F, composerImpl, 48, 124);
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-509662510);
                composerImpl.endReplaceGroup();
            }
            // The first endNode closes the bottom-end action column and the second closes the root
            // box.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // Taken when the composer allows skipping. It leaves the previously composed overlay
            // in place.
            composerImpl.skipToGroupEnd();
        }
        // The lambda's result is always Unit; its effect is the nodes emitted into the composer.
        return Unit.INSTANCE;
    }
}

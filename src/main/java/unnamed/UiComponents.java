/*
 * Defines the app's shared colours, a two-weight font family and a set of Compose building blocks:
 * the logo, a toggle card, a page container, a themed surface, episode cells, a favourite notice
 * banner, a touch-blocking overlay, styled text, labelled rows, a select-all row and an action
 * button. Each function that opens a restart group folds per-parameter change checks into a dirty
 * bitmask and runs its body only when shouldExecute allows; otherwise it skips to the group end.
 * On exit it registers a restart lambda that captures the same arguments. Most text goes through
 * StyledText, which applies the shared typography.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.AppendedSemanticsElement;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.FontWeight;

import com.melvivo.play.R;
import com.melvivo.play.ui.design.FavoriteNotice;
import com.melvivo.play.ui.design.TouchBlocker;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Declared abstract with only static members, so it acts as a holder and cannot be instantiated
 * directly.
 */
abstract public class UiComponents {
   /**
    * Packed colour longs built once from ARGB values. By use below, colorAccent is the page
    * background and button content colour, colorHighlight the container, selection and marker
    * colour, and colorSecondaryText the colour for secondary values.
    */
   public static final long colorAccent = ColorFactory.fromArgb(4278913805L);
   public static final long colorOnAccent = ColorFactory.fromArgb(4279505943L);
   public static final long colorHighlight = ColorFactory.fromArgb(4294942388L);
   public static final long colorSecondaryText = ColorFactory.fromArgb(4288256419L);
   public static final long colorOverlay = ColorTools.withAlpha(0.09f, ColorTools.white);
   // Regular (weight 400) and bold (weight 700) font entries shared by all styled text.
   public static final FontFamily typography = FontFamilyKt.FontFamily(
           Objects.requireNonNull(
          Arrays.asList(
                  TypographyFactory.font(null, new FontVariation.Settings(StyleHelpers.weight(400)), 14),
                  TypographyFactory.font(FontWeights.bold, new FontVariation.Settings(StyleHelpers.weight(700)), 12)
          )
   ));

   /**
    * Draws the logo mipmap scaled to fit a square of the given size, labelled with a localized
    * description. Only the caller's changed bits decide whether to skip, since size is not
    * compared through the composer here.
    */
   public static void AppLogo(int size, int changed, Composer composer) {
      Composer composerState = (Composer) composer;
      // The fixed key identifies this group; every path must reach endRestartGroup below so the
      // group is closed.
      composerState.startRestartGroup(-2068511950);
      if (composerState.shouldExecute((changed & 3) != 2, changed & 1)) {
         TypographyFactory.image(PainterResources.painter(composerState, R.mipmap.app_logo), StringResources.string(composerState, R.string.brand_logo_description), SizeModifiers.size(ModifierCompanion.instance, size), null, ContentScaling.fit, 0.0f, composerState, 24584, 104);
      } else {
         composerState.skipToGroupEnd();
      }
      // A non-null scope means the runtime can rerun this function alone. The lambda captures the
      // original arguments, including the caller's changed bits rather than a local dirty mask.
      ScopeUpdateScope scope = composerState.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new AppLogoLambda(size, changed));
      }
   }

   /**
    * Full-width button at least 44 high with 18/6 padding and 12-radius corners. Enabled, it uses
    * colorHighlight behind colorAccent; disabled, it uses the highlight at 35% and the accent at
    * 50%. Its content is built from value by ToggleCardLambda.
    */
   public static void ToggleCard(int value, boolean enabled, Modifier modifier, Action onClick, Composer composer, int changed) {
      Composer composerState = (Composer) composer;
      composerState.startRestartGroup(-1617622356);
      // Each parameter owns a bit pair: value 2/4, enabled 16/32, modifier 128/256, onClick
      // 1024/2048. The lower bit means unchanged and the upper bit means changed.
      int dirty = changed | (composerState.changed(value) ? 4 : 2) | (composerState.changed(enabled) ? 32 : 16) | (composerState.changed(modifier) ? 256 : 128) | (composerState.changedInstance(onClick) ? 2048 : 1024);
      // Mask 0x493 keeps bit 0 and each lower bit. The body is skipped only when the result is
      // 1170 = 2+16+128+1024, meaning all four parameters are unchanged and bit 0 is clear.
      if (composerState.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
         Modifier buttonModifier = SizeModifiers.minHeight(Paddings.symmetric(modifier.then(SizeModifiers.fillWidth), 18.0f, 6.0f), 44.0f, 2);
         PaddingValues defaultPadding = ButtonStyles.contentPadding;
         long highlight = colorHighlight;
         long disabledContainer = ColorTools.withAlpha(0.35f, highlight);
         long accent = colorAccent;
         ButtonColors colors = ButtonStyles.colors(highlight, accent, disabledContainer, ColorTools.withAlpha(0.5f, accent), composerState, 0);
         // The flags move enabled's bits left by 3 into Button's 128/256 slot; for example,
         // changed enabled 32 becomes 256. onClick's bits move right by 9 into the 2/4 slot, so
         // 2048 becomes 4.
         ButtonKt.Button((Function0) onClick, buttonModifier, enabled, PaddingDefaults.rounded(12.0f), colors, null, null, null, null,
                 ComposableLambdas.lambda(-1302572868, new ToggleCardLambda(value), composerState), composerState, dirty << 3 & 0x380 | (dirty >> 9 & 0xe | 0x30000000), 480);
      } else {
         composerState.skipToGroupEnd();
      }
      ScopeUpdateScope scope = composerState.endRestartGroup();
      if (scope != null) {
         // The restart lambda receives changed, not dirty, so the next run re-derives the bits
         // from fresh comparisons.
         scope.updateScope(new ToggleCardLambdaWrapper(value, enabled, modifier, onClick, changed));
      }
   }

   /**
    * Fills the screen with colorAccent and places an inner box at the top centre. The inner box is
    * capped at width 600, fills the remaining size and holds the content.
    */
   public static void ContentContainer(ComposableLambda content, Composer composer, int changed) {
      Composer composerState = (Composer) composer;
      composerState.startRestartGroup(1230292868);
      if (composerState.shouldExecute((changed & 3) != 2, changed & 1)) {
         Modifier fillSize = SizeModifiers.fillSize;
         Modifier background = BackgroundModifiers.background(fillSize, colorAccent, RectangleShapes.rectangle);
         MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(AppHelper.TOP_CENTER, false);
         // The key hash and current locals are read before the node starts, so they describe this
         // position in the composition.
         int keyHash = Long.hashCode(composerState.getCompositeKeyHashCode());
         CompositionLocalMap localScope = composerState.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composerState, background);
         UiNodes.companion.getClass();
         // On first composition the node is created from the ComposeUiNode constructor; on later
         // runs the existing node is reused. Node properties are then applied in a fixed order:
         // measure policy, locals with key hash, commit, then the materialized modifier.
         composerState.startReusableNode();
         if (composerState.getInserting()) {
            composerState.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            composerState.useNode();
         }
         ComposerUpdater.set(composerState, AppHelper.START, measurePolicy);
         WireStringFields.setUpdate(composerState, localScope, AppHelper.SET_COMPOSITION_LOCALS, keyHash, composerState);
         ComposerUpdater.commit(composerState);
         ComposerUpdater.set(composerState, AppHelper.SET_MODIFIER, materialized);
         // Content is limited to a width of 600 and padded by the default insets.
         ContentBoxes.box(InsetModifiers.padding(SizeModifiers.maxWidth(ModifierCompanion.instance, 600.0f, 1).then(fillSize), InsetModifiers.defaultInsets), null, ComposableLambdas.lambda(-1870222552, new ContentLambda(content, 3), composerState), composerState, 3072);
         // Closes the node opened by startReusableNode; the inner box above is emitted as its
         // child.
         composerState.endNode();
      } else {
         composerState.skipToGroupEnd();
      }
      ScopeUpdateScope scope = composerState.endRestartGroup();
      if (scope != null) {
         // ThemedSurface passes 3 to this same wrapper class where this function passes 2.
         scope.updateScope(new ContentLambdaWrapper(content, changed, 2));
      }
   }

   /**
    * Wraps content in a theme whose colour scheme is built from colorHighlight, colorAccent and
    * colorOnAccent plus fixed values. It adds no layout of its own and passes content through
    * unchanged.
    */
   public static void ThemedSurface(ComposableLambda content, Composer composer, int changed) {
      Composer composerState = (Composer) composer;
      composerState.startRestartGroup(-1699796904);
      if (composerState.shouldExecute((changed & 3) != 2, changed & 1)) {
         long textLight = ColorFactory.fromArgb(4294440949L);
         long textLightAlt = ColorFactory.fromArgb(4294440949L);
         long softRed = ColorFactory.fromArgb(4294942892L);
         ThemeHost.theme(SurfaceColors.scheme(colorHighlight, 0L, 0L, 0L, 0L, colorAccent, textLight, colorOnAccent, textLightAlt, softRed, -4317186), null, null, content, composerState, 3072, 6);
      } else {
         composerState.skipToGroupEnd();
      }
      ScopeUpdateScope scope = composerState.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ContentLambdaWrapper(content, changed, 3));
      }
   }

   /**
    * Rounded cell for one episode number, at least 48 high. A selected cell gets a highlight
    * border and highlight text; a locked cell shows a formatted locked label; showAdBadge adds a
    * small badge at the top end. Bits 0x10, 0x20 and 0x40 of defaults mark enabled, locked and
    * showAdBadge as omitted.
    */
   public static void EpisodeNumberItem(int episode, boolean selected, Action onClick, Modifier modifier, boolean enabled, boolean locked, boolean showAdBadge, Composer composer, int changed, int defaults) {
      Composer composerState = (Composer) composer;
      composerState.startRestartGroup(-1228308931);
      int dirty = changed | (composerState.changed(episode) ? 4 : 2) | (composerState.changed(selected) ? 32 : 16) | (composerState.changedInstance(onClick) ? 256 : 128) | (composerState.changed(modifier) ? 2048 : 1024);
      int enabledDefault = defaults & 0x10;
      int dirtyEnabled;
      // An omitted parameter gets both of its bits set, here 8192|16384, so it is never compared
      // and still passes the skip check's lower-bit test.
      if (enabledDefault != 0) {
         dirtyEnabled = dirty | 0x6000;
      } else {
         dirtyEnabled = dirty | (composerState.changed(enabled) ? 16384 : 8192);
      }
      int lockedDefault = defaults & 0x20;
      int dirtyLocked;
      if (lockedDefault != 0) {
         dirtyLocked = dirtyEnabled | 0x30000;
      } else {
         dirtyLocked = dirtyEnabled | (composerState.changed(locked) ? 131072 : 65536);
      }
      int badgeDefault = defaults & 0x40;
      int dirtyBadge;
      if (badgeDefault != 0) {
         dirtyBadge = dirtyLocked | 0x180000;
      } else {
         dirtyBadge = dirtyLocked | (composerState.changed(showAdBadge) ? 1048576 : 524288);
      }
      // Mask 0x92493 keeps bit 0 and the lower bit of each of the seven pairs. The total 599186 =
      // 2+16+128+1024+8192+65536+524288 means every parameter is unchanged or omitted, so only
      // then is the body skipped.
      if (composerState.shouldExecute((0x92493 & dirtyBadge) != 599186, dirtyBadge & 1)) {
         // Defaults are resolved only when the body runs. On a skip, the raw arguments and
         // defaults mask go to the restart lambda, so a rerun resolves them again.
         if (enabledDefault != 0) {
            enabled = true;
         }
         if (lockedDefault != 0) {
            locked = false;
         }
         if (badgeDefault != 0) {
            showAdBadge = false;
         }
         RoundedCornerShape shape = PaddingDefaults.rounded(9.0f);
         // Clipping comes before background and border so both follow the 9-radius shape.
         // clickable sits last and honours enabled.
         Modifier clipped = Shadows.clip(SizeModifiers.minHeight(modifier, 48.0f, 2), shape);
         long whiteColor = ColorTools.white;
         Modifier background = BackgroundModifiers.background(clipped, ColorTools.withAlpha(0.06f, whiteColor), shape);
         long highlight = colorHighlight;
         long borderColor;
         // A selected cell gets a highlight border; otherwise the border is white at 12% alpha.
         if (selected) {
            borderColor = highlight;
         } else {
            borderColor = ColorTools.withAlpha(0.12f, whiteColor);
         }
         Modifier clickable = ClickableModifiers.clickable(ColorFactory.border(background, 1.0f, borderColor, shape), enabled, null, null, onClick, 14);
         MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(AppHelper.CENTER, false);
         int keyHash = Long.hashCode(composerState.getCompositeKeyHashCode());
         CompositionLocalMap localScope = composerState.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composerState, clickable);
         UiNodes.companion.getClass();
         composerState.startReusableNode();
         boolean inserting = composerState.getInserting();
         // The node factory is kept so the badge node below can use the same constructor.
         Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         if (inserting) {
            composerState.createNode(nodeFactory);
         } else {
            composerState.useNode();
         }
         Function2 setMeasurePolicy = AppHelper.START;
         ComposerUpdater.set(composerState, setMeasurePolicy, measurePolicy);
         Function2 setCompositionLocals = AppHelper.SET_COMPOSITION_LOCALS;
         WireStringFields.setUpdate(composerState, localScope, setCompositionLocals, keyHash, composerState);
         ComposerUpdater.commit(composerState);
         Function2 setModifier = AppHelper.SET_MODIFIER;
         ComposerUpdater.set(composerState, setModifier, materialized);
         String label;
         // Each branch opens a replaceable group with its own key, so flipping locked replaces
         // that slot instead of misaligning later groups. Unlocked episode 7 yields the label "7".
         if (locked) {
            composerState.startReplaceableGroup(1371069286);
            label = StringResources.format(R.string.episode_locked, new Object[]{episode}, composerState);
            composerState.endReplaceableGroup();
         } else {
            composerState.startReplaceableGroup(1371070944);
            composerState.endReplaceableGroup();
            label = String.valueOf(episode);
         }
         long textColor = selected ? highlight : whiteColor;
         // Leave room above the number for the ad badge.
         float topPadding = showAdBadge ? 6.0f : 0.0f;
         Modifier.Companion companion = ModifierCompanion.instance;
         // Shifting dirtyBadge left by 6 and masking 0x1c00 moves selected's bits into
         // StyledText's bold slot; changed selected 32 becomes 2048. Flag 0x30 marks the font size
         // as fixed. Defaults 96 = 0x20|0x40 lets maxLines and letterSpacing take StyledText's
         // defaults.
         StyledText(label, 14, textColor, selected, Paddings.only(companion, 0.0f, topPadding, 0.0f, 0.0f, 13), 0, 0.0f, composerState, dirtyBadge << 6 & 0x1c00 | 0x30, 96);
         if (showAdBadge) {
            composerState.startReplaceableGroup(-446307875);
            Alignment topEnd = AppHelper.TOP_END;
            // The badge is aligned to the cell's top end, padded 3, filled with the highlight in a
            // 4-radius shape and padded 4/1 inside. Its test tag embeds the number, for example
            // "episode_ad_badge_12".
            Modifier badgeModifier = TestTags.testTag(Paddings.symmetric(BackgroundModifiers.background(Paddings.all(BoxScopes.instance.align(companion, topEnd), 3.0f), highlight, PaddingDefaults.rounded(4.0f)), 4.0f, 1.0f),
                    "episode_ad_badge_" + episode);
            MeasurePolicy badgePolicy = BoxLayouts.measurePolicy(AppHelper.TOP_START, false);
            int badgeKeyHash = Long.hashCode(composerState.getCompositeKeyHashCode());
            CompositionLocalMap badgeLocalScope = composerState.getCurrentCompositionLocalMap();
            Modifier badgeMaterialized = ModifierMaterializer.materialize(composerState, badgeModifier);
            composerState.startReusableNode();
            if (composerState.getInserting()) {
               composerState.createNode(nodeFactory);
            } else {
               composerState.useNode();
            }
            ComposerUpdater.set(composerState, setMeasurePolicy, badgePolicy);
            WireStringFields.setUpdate(composerState, badgeLocalScope, setCompositionLocals, badgeKeyHash, composerState);
            ComposerUpdater.commit(composerState);
            ComposerUpdater.set(composerState, setModifier, badgeMaterialized);
            // Flags 3504 = 0x30|0x180|0xc00 mark size, colour and bold as fixed. Defaults 112 =
            // 0x10|0x20|0x40 omit modifier, maxLines and spacing. Text bits are zero, so
            // StyledText compares the text itself.
            StyledText(StringResources.string(composerState, R.string.episode_ad_badge), 8, colorAccent, true, null, 0, 0.0f, composerState, 3504, 112);
            // Closes the badge node; the outer cell node closes after the badge groups.
            composerState.endNode();
            composerState.endReplaceableGroup();
         } else {
            composerState.startReplaceableGroup(-445986901);
            composerState.endReplaceableGroup();
         }
         composerState.endNode();
      } else {
         composerState.skipToGroupEnd();
      }
      ScopeUpdateScope scope = composerState.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new EpisodeNumberItemLambda(episode, selected, onClick, modifier, enabled, locked, showAdBadge, changed, defaults));
      }
   }

   /**
    * Centred, full-width banner for a favourite result. A null notice emits nothing. Added,
    * Removed and Failed each show their message in a dark pill, and Added also shows a
    * view-favorites chip.
    */
   public static void FavoriteNoticeBanner(FavoriteNotice notice, Action onViewFavorites, Modifier modifier, Composer composer, int changed, int defaults) {
      Composer composerState = (Composer) composer;
      composerState.startRestartGroup(-1575102525);
      int dirty;
      // When the caller's bits for notice are zero, its ordinal is compared instead, with -1
      // standing for null. Caller-supplied bits are kept as they are.
      if ((changed & 6) == 0) {
         dirty = (composerState.changed(notice == null ? -1 : notice.ordinal()) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composerState.changedInstance(onViewFavorites) ? 32 : 16;
      }
      // Defaults bit 4 marks modifier as omitted; it is replaced by the Modifier companion only
      // inside the executing branch.
      int modifierDefault = defaults & 4;
      Modifier actualModifier;
      if (modifierDefault != 0) {
         dirty |= 0x180;
         actualModifier = modifier;
      } else if ((changed & 0x180) == 0) {
         actualModifier = modifier;
         dirty |= composerState.changed(modifier) ? 256 : 128;
      } else {
         actualModifier = modifier;
      }
      ScopeUpdateScope scope;
      FavoriteNoticeBannerLambda restart;
      // The body is skipped when mask 0x93 gives 146 = 2+16+128, meaning notice, onViewFavorites
      // and modifier are all unchanged or omitted.
      if (composerState.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         Modifier companion = ModifierCompanion.instance;
         if (modifierDefault != 0) {
            actualModifier = companion;
         }
         // With no notice, the restart group is closed and a restart lambda registered before
         // returning, so the group stays balanced even though no node is emitted.
         if (notice == null) {
            scope = composerState.endRestartGroup();
            if (scope != null) {
               restart = new FavoriteNoticeBannerLambda(notice, onViewFavorites, actualModifier, changed, defaults, 0);
               scope.updateScope(restart);
               return;
            }
            return;
         }
         Modifier outer = actualModifier.then(SizeModifiers.fillWidth);
         Alignment center = AppHelper.CENTER;
         MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(center, false);
         int keyHash = Long.hashCode(composerState.getCompositeKeyHashCode());
         CompositionLocalMap localScope = composerState.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composerState, outer);
         UiNodes.companion.getClass();
         composerState.startReusableNode();
         boolean inserting = composerState.getInserting();
         Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         if (inserting) {
            composerState.createNode(nodeFactory);
         } else {
            composerState.useNode();
         }
         Function2 setMeasurePolicy = AppHelper.START;
         ComposerUpdater.set(composerState, setMeasurePolicy, measurePolicy);
         Function2 setCompositionLocals = AppHelper.SET_COMPOSITION_LOCALS;
         WireStringFields.setUpdate(composerState, localScope, setCompositionLocals, keyHash, composerState);
         ComposerUpdater.commit(composerState);
         Function2 setModifier = AppHelper.SET_MODIFIER;
         ComposerUpdater.set(composerState, setModifier, materialized);
         Modifier clipped = Shadows.clip(companion, PaddingDefaults.rounded(20.0f));
         long scrim = ColorTools.withAlpha(0.55f, ColorTools.black);
         Shape rectangle = RectangleShapes.rectangle;
         // The pill clips to a 20-radius shape, fills with black at 55%, pads 12/6 and carries the
         // "favorite_status" test tag. Its row spaces children 10 apart and centres them
         // vertically.
         Modifier statusModifier = TestTags.testTag(Paddings.symmetric(BackgroundModifiers.background(clipped, scrim, rectangle), 12.0f, 6.0f), "favorite_status");
         Alignment.Vertical centerVertically = AppHelper.CENTER_VERTICALLY;
         MeasurePolicy rowPolicy = RowLayouts.measurePolicy(new SpacedArrangement(10.0f, true, new AlignmentRule(22)), centerVertically, composerState, 54);
         int rowKeyHash = Long.hashCode(composerState.getCompositeKeyHashCode());
         CompositionLocalMap rowLocalScope = composerState.getCurrentCompositionLocalMap();
         Modifier rowMaterialized = ModifierMaterializer.materialize(composerState, statusModifier);
         composerState.startReusableNode();
         if (composerState.getInserting()) {
            composerState.createNode(nodeFactory);
         } else {
            composerState.useNode();
         }
         ComposerUpdater.set(composerState, setMeasurePolicy, rowPolicy);
         WireStringFields.setUpdate(composerState, rowLocalScope, setCompositionLocals, rowKeyHash, composerState);
         ComposerUpdater.commit(composerState);
         ComposerUpdater.set(composerState, setModifier, rowMaterialized);
         int messageRes;
         // Maps each notice state to its message resource.
         switch (notice) {
            case Added:
               messageRes = R.string.favorite_added;
               break;
            case Removed:
               messageRes = R.string.favorite_removed;
               break;
            case Failed:
               messageRes = R.string.favorite_failed;
               break;
            default:
               Errors.noWhenBranch();
               return;
         }
         // Flags 48 mark the font size as fixed. Defaults 124 = 4|8|16|32|64 omit colour, bold,
         // modifier, maxLines and spacing, so the 0L colour here is replaced by StyledText's own
         // default.
         StyledText(StringResources.string(composerState, messageRes), 12, 0L, false, null, 0, 0.0f, composerState, 48, 124);
         // Only Added opens the chip group; other states open an empty group with a different key
         // to keep slots aligned.
         if (notice == FavoriteNotice.Added) {
            composerState.startReplaceableGroup(-890927938);
            // The chip clips to 20, fills with white at 14%, is at least 32 high, pads 10/4 and
            // carries the "favorite_view" test tag.
            Modifier viewModifier = TestTags.testTag(Paddings.symmetric(SizeModifiers.minHeight(ClickableModifiers.clickable(BackgroundModifiers.background(Shadows.clip(companion, PaddingDefaults.rounded(20.0f)), ColorTools.withAlpha(0.14f, ColorTools.white), rectangle), false, null,
                    new ClickRole(0), onViewFavorites, 11), 32.0f, 2), 10.0f, 4.0f), "favorite_view");
            MeasurePolicy viewPolicy = BoxLayouts.measurePolicy(center, false);
            int viewKeyHash = Long.hashCode(composerState.getCompositeKeyHashCode());
            CompositionLocalMap viewLocalScope = composerState.getCurrentCompositionLocalMap();
            Modifier viewMaterialized = ModifierMaterializer.materialize(composerState, viewModifier);
            composerState.startReusableNode();
            if (composerState.getInserting()) {
               composerState.createNode(nodeFactory);
            } else {
               composerState.useNode();
            }
            ComposerUpdater.set(composerState, setMeasurePolicy, viewPolicy);
            WireStringFields.setUpdate(composerState, viewLocalScope, setCompositionLocals, viewKeyHash, composerState);
            ComposerUpdater.commit(composerState);
            ComposerUpdater.set(composerState, setModifier, viewMaterialized);
            StyledText(StringResources.string(composerState, R.string.view_favorites), 11, 0L, false, null, 0, 0.0f, composerState, 48, 124);
            composerState.endNode();
            composerState.endReplaceableGroup();
         } else {
            composerState.startReplaceableGroup(-890486839);
            composerState.endReplaceableGroup();
         }
         // The first endNode closes the row and the second closes the outer box, matching the two
         // startReusableNode calls before the switch.
         composerState.endNode();
         composerState.endNode();
      } else {
         composerState.skipToGroupEnd();
      }
      scope = composerState.endRestartGroup();
      if (scope == null) {
         return;
      }
      restart = new FavoriteNoticeBannerLambda(notice, onViewFavorites, actualModifier, changed, defaults, 1);
      scope.updateScope(restart);
   }

   /**
    * Full-size box whose alpha is 1 when visible and 0 otherwise. While visible it consumes
    * pointer input; while hidden it sits at z-index 0 with an added semantics element.
    */
   public static void TappableContainer(boolean visible, ComposableLambda content, Composer composer, int changed) {
      Composer composerState = (Composer) composer;
      composerState.startRestartGroup(-913843411);
      int dirty = (composerState.changed(visible) ? 4 : 2) | changed;
      if (composerState.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         Modifier faded = StyleHelpers.alpha(SizeModifiers.fillSize, visible ? 1.0f : 0.0f);
         // Bits 0xe hold visible's pair; 4 means the composer reported a change.
         int visibleChanged = (dirty & 0xe) == 4 ? 1 : 0;
         Object layerBlock = composerState.rememberedValue();
         Object empty = RememberSlots.empty;
         // The layer block is rebuilt only when visible changed or nothing is stored yet, so
         // recomposition with the same visibility reuses it.
         if (visibleChanged != 0 || layerBlock == empty) {
            layerBlock = new TappableLambda(visible);
            composerState.updateRememberedValue(layerBlock);
         }
         Modifier layered = ComposableLambdas.layer(faded, (Function1) layerBlock);
         Modifier.Companion companion = ModifierCompanion.instance;
         Modifier touchModifier;
         if (visible) {
            // While visible, pointer input is consumed by the container.
            composerState.startReplaceableGroup(-2030173431);
            // The shared handler is stored once and keyed on UnitKey.value, so the pointer input
            // is not restarted between recompositions.
            Object handlerValue = composerState.rememberedValue();
            if (handlerValue == empty) {
               handlerValue = TouchBlocker.handler;
               composerState.updateRememberedValue(handlerValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
            touchModifier = PointerModifiers.pointerInput(companion, UnitKey.value, handler);
            composerState.endReplaceableGroup();
         } else {
            composerState.startReplaceableGroup(-2030168763);
            Modifier stacked = StringResources.zIndex(companion, 0.0f);
            // The ClickHandler(19) callback is remembered once in this group and reused on later
            // runs.
            Object callbackValue = composerState.rememberedValue();
            if (callbackValue == empty) {
               callbackValue = new ClickHandler(19);
               composerState.updateRememberedValue(callbackValue);
            }
            Function1 callback = (Function1) callbackValue;
            int idCounter = SemanticsModifierKt.generateSemanticsId();
            touchModifier = stacked.then(new AppendedSemanticsElement(false, callback));
            composerState.endReplaceableGroup();
         }
         // The layer and alpha modifiers come first, followed by the branch's touch or semantics
         // modifier.
         Modifier combined = layered.then(touchModifier);
         MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(AppHelper.TOP_START, false);
         int keyHash = Long.hashCode(composerState.getCompositeKeyHashCode());
         CompositionLocalMap localScope = composerState.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composerState, combined);
         UiNodes.companion.getClass();
         composerState.startReusableNode();
         if (composerState.getInserting()) {
            composerState.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            composerState.useNode();
         }
         ComposerUpdater.set(composerState, AppHelper.START, measurePolicy);
         WireStringFields.setUpdate(composerState, localScope, AppHelper.SET_COMPOSITION_LOCALS, keyHash, composerState);
         ComposerUpdater.commit(composerState);
         ComposerUpdater.set(composerState, AppHelper.SET_MODIFIER, materialized);
         content.invoke(composerState, Integer.valueOf(6));
         composerState.endNode();
      } else {
         composerState.skipToGroupEnd();
      }
      ScopeUpdateScope scope = composerState.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new TappableLambdaWrapper(visible, content, changed, 1));
      }
   }

   /**
    * Shared text composable using the typography font family. Omitted parameters resolve to size
    * 12, a fixed default colour, normal weight, the Modifier companion, Integer.MAX_VALUE lines
    * and zero letter spacing. Defaults bits 2 through 0x40 mark fontSize through letterSpacing;
    * text has no default bit.
    */
   public static void StyledText(String text, int fontSize, long color, boolean bold, Modifier modifier, int maxLines, float letterSpacing, Composer composer, int changed, int defaults) {
      Composer composerState = (Composer) composer;
      composerState.startRestartGroup(-1211456750);
      int dirty;
      // Each parameter is compared through the composer only when the caller left its bits at
      // zero. Caller-supplied or default bits are kept as they are.
      if ((changed & 6) == 0) {
         dirty = (composerState.changed(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      int fontSizeDefault = defaults & 2;
      if (fontSizeDefault != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x30) == 0) {
         dirty |= composerState.changed(fontSize) ? 32 : 16;
      }
      int colorDefault = defaults & 4;
      if (colorDefault != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x180) == 0) {
         dirty |= composerState.changed(color) ? 256 : 128;
      }
      int boldDefault = defaults & 8;
      if (boldDefault != 0) {
         dirty |= 0xc00;
      } else if ((changed & 0xc00) == 0) {
         dirty |= composerState.changed(bold) ? 2048 : 1024;
      }
      int modifierDefault = defaults & 0x10;
      if (modifierDefault != 0) {
         dirty |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
         dirty |= composerState.changed(modifier) ? 16384 : 8192;
      }
      int maxLinesDefault = defaults & 0x20;
      if (maxLinesDefault != 0) {
         dirty |= 0x30000;
      } else if ((0x30000 & changed) == 0) {
         dirty |= composerState.changed(maxLines) ? 131072 : 65536;
      }
      int spacingDefault = defaults & 0x40;
      if (spacingDefault != 0) {
         dirty |= 0x180000;
      } else if ((changed & 0x180000) == 0) {
         dirty |= composerState.changed(letterSpacing) ? 1048576 : 524288;
      }
      Modifier actualModifier;
      // The body is skipped only when mask 0x92493 yields 599186, meaning all seven parameters are
      // unchanged or omitted and bit 0 is clear.
      if (composerState.shouldExecute((dirty & 0x92493) != 599186, dirty & 1)) {
         if (fontSizeDefault != 0) {
            fontSize = 12;
         }
         if (colorDefault != 0) {
            color = ColorFactory.fromArgb(4294440949L);
         }
         if (boldDefault != 0) {
            bold = false;
         }
         if (modifierDefault != 0) {
            actualModifier = ModifierCompanion.instance;
         } else {
            actualModifier = modifier;
         }
         if (maxLinesDefault != 0) {
            maxLines = Integer.MAX_VALUE;
         }
         if (spacingDefault != 0) {
            letterSpacing = 0.0f;
         }
         long size = TextUnits.sp(fontSize);
         FontWeight weight = bold ? FontWeights.bold : FontWeights.normal;
         // Line height is 1.22 times the font size.
         long lineHeight = TextUnits.pack(fontSize * 1.22f, 4294967296L);
         long spacing = TextUnits.pack(letterSpacing, 4294967296L);
         // Text and colour bits pass through in place. Modifier's bits shift right by 9, so 16384
         // becomes 32. In the second mask, maxLines's bits shift right by 3, so 131072 becomes
         // 16384.
         TextViews.text(text, actualModifier, color, size, null, weight, typography, spacing, null, lineHeight, 2, false, maxLines, 0, null, composerState,
                 dirty & 0xe | 0xc00000 | dirty >> 9 & 0x70 | dirty & 0x380, dirty >> 3 & 0xe000 | 0x180, 239144);
      } else {
         composerState.skipToGroupEnd();
         // On a skip the caller's modifier is kept, so the restart lambda gets the same argument
         // it was given.
         actualModifier = modifier;
      }
      ScopeUpdateScope scope = composerState.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new StyledTextLambda(text, fontSize, color, bold, actualModifier, maxLines, letterSpacing, changed, defaults));
      }
   }

   /**
    * Full-width row at least 56 high, holding a 3-by-18 highlight marker, a bold 19 title filling
    * the remaining width, an optional value and an optional trailing slot. Defaults bits 2, 4 and
    * 8 turn value, onValueClick and trailing into null.
    */
   public static void LabeledValueRow(String title, String value, Action onValueClick, Function3 trailing, Composer composer, int changed, int defaults) {
      Composer composerState = (Composer) composer;
      composerState.startRestartGroup(1568768150);
      int dirty = (composerState.changed(title) ? 4 : 2) | changed;
      int valueDefault = defaults & 2;
      int dirtyValue;
      String actualValue;
      if (valueDefault != 0) {
         dirtyValue = dirty | 0x30;
         actualValue = value;
      } else {
         actualValue = value;
         dirtyValue = dirty | (composerState.changed(value) ? 32 : 16);
      }
      int clickDefault = defaults & 4;
      int flags;
      Action actualClick;
      if (clickDefault != 0) {
         flags = dirtyValue | 0x180;
         actualClick = onValueClick;
      } else {
         actualClick = onValueClick;
         flags = dirtyValue | (composerState.changedInstance(onValueClick) ? 256 : 128);
      }
      int trailingDefault = defaults & 8;
      Function3 actualTrailing;
      if (trailingDefault != 0) {
         flags |= 0xc00;
         actualTrailing = trailing;
      } else if ((changed & 0xc00) == 0) {
         actualTrailing = trailing;
         flags |= composerState.changedInstance(trailing) ? 2048 : 1024;
      } else {
         actualTrailing = trailing;
      }
      // The body is skipped when mask 0x493 yields 1170, meaning all four parameters are unchanged
      // or omitted.
      if (composerState.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
         if (valueDefault != 0) {
            actualValue = null;
         }
         if (clickDefault != 0) {
            actualClick = null;
         }
         if (trailingDefault != 0) {
            actualTrailing = null;
         }
         Modifier rowModifier = SizeModifiers.minHeight(SizeModifiers.fillWidth, 56.0f, 2);
         Alignment.Vertical centerVertically = AppHelper.CENTER_VERTICALLY;
         MeasurePolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.start, centerVertically, composerState, 48);
         int keyHash = Long.hashCode(composerState.getCompositeKeyHashCode());
         CompositionLocalMap localScope = composerState.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composerState, rowModifier);
         UiNodes.companion.getClass();
         composerState.startReusableNode();
         if (composerState.getInserting()) {
            composerState.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            composerState.useNode();
         }
         ComposerUpdater.set(composerState, AppHelper.START, rowPolicy);
         WireStringFields.setUpdate(composerState, localScope, AppHelper.SET_COMPOSITION_LOCALS, keyHash, composerState);
         ComposerUpdater.commit(composerState);
         ComposerUpdater.set(composerState, AppHelper.SET_MODIFIER, materialized);
         // Small highlighted bar in front of the title.
         Modifier markerModifier = SizeModifiers.height(SizeModifiers.width(Paddings.only(ModifierCompanion.instance, 0.0f, 0.0f, 10.0f, 0.0f, 11), 3.0f), 18.0f);
         RoundedCornerShape markerShape = PaddingDefaults.rounded(2.0f);
         BoxLayouts.box(BackgroundModifiers.background(markerModifier, colorHighlight, markerShape), composerState, 0);
         // Title bits pass through, and 0xc30 marks size and bold as fixed. Defaults 100 = 4|32|64
         // omit colour, maxLines and spacing.
         StyledText(title, 19, 0L, true, RowScopes.fillRemaining(), 0, 0.0f, composerState, flags & 0xe | 0xc30, 100);
         // A value with a click handler becomes a text button with start padding 8. Without a
         // handler it becomes 11-size secondary text. Without a value, an empty group holds its
         // slot.
         if (actualValue != null) {
            composerState.startReplaceableGroup(-556436582);
            if (actualClick != null) {
               composerState.startReplaceableGroup(-849232496);
               ButtonKt.TextButton((Function0) actualClick, null, false, null, null, null, null, Paddings.values(8.0f, 0.0f, 0.0f, 0.0f, 14), null,
                       ComposableLambdas.lambda(191098527, new LabeledValueLambda(actualValue, 0), composerState), composerState, 0xe & flags >> 6 | 0x30c00000, 382);
               composerState.endReplaceableGroup();
            } else {
               composerState.startReplaceableGroup(-849228982);
               // Shifting flags right by 3 moves value's 16/32 bits into the text slot, so 32
               // becomes 4. Flag 0x1b0 marks size and colour as fixed, and defaults 120 omit bold,
               // modifier, maxLines and spacing.
               StyledText(actualValue, 11, colorSecondaryText, false, null, 0, 0.0f, composerState, 0xe & flags >> 3 | 0x1b0, 120);
               composerState.endReplaceableGroup();
            }
            composerState.endReplaceableGroup();
         } else {
            composerState.startReplaceableGroup(-556261680);
            composerState.endReplaceableGroup();
         }
         // Both branches open a group that the shared endReplaceableGroup below closes.
         if (actualTrailing == null) {
            composerState.startReplaceableGroup(-556242461);
         } else {
            composerState.startReplaceableGroup(-849227298);
            // Shifting right by 6 and masking 0x70 moves trailing's 1024/2048 bits to 16/32 for
            // the invoked lambda.
            Integer trailingFlags = flags >> 6 & 0x70 | 6;
            actualTrailing.invoke(RowScopeHolder.instance, composerState, trailingFlags);
         }
         composerState.endReplaceableGroup();
         composerState.endNode();
      } else {
         composerState.skipToGroupEnd();
      }
      ScopeUpdateScope scope = composerState.endRestartGroup();
      if (scope != null) {
         // The restart lambda receives the resolved values together with the same defaults, so
         // omitted ones resolve to null again.
         scope.updateScope(new LabeledValueRowLambda(title, actualValue, actualClick, actualTrailing, changed, defaults));
      }
   }

   /**
    * Clickable row, padded 8 at the start and at least 40 high, showing a checkbox and the
    * select-all label. Clicks on the row call onClick while enabled.
    */
   public static void SelectAllRow(int changed, Composer composer, Action onClick, boolean checked, boolean enabled) {
      Composer composerState = (Composer) composer;
      composerState.startRestartGroup(585662270);
      int dirty = (composerState.changed(checked) ? 4 : 2) | changed | (composerState.changed(enabled) ? 32 : 16) | (composerState.changedInstance(onClick) ? 256 : 128);
      // The body is skipped when mask 0x93 yields 146, meaning checked, enabled and onClick are
      // all unchanged.
      if (composerState.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         Modifier rowModifier = SizeModifiers.minHeight(Paddings.only(ClickableModifiers.clickable(ModifierCompanion.instance, enabled, null, null, onClick, 14), 8.0f, 0.0f, 0.0f, 0.0f, 14), 40.0f, 2);
         Alignment.Vertical centerVertically = AppHelper.CENTER_VERTICALLY;
         MeasurePolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.start, centerVertically, composerState, 48);
         int keyHash = Long.hashCode(composerState.getCompositeKeyHashCode());
         CompositionLocalMap localScope = composerState.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composerState, rowModifier);
         UiNodes.companion.getClass();
         composerState.startReusableNode();
         if (composerState.getInserting()) {
            composerState.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            composerState.useNode();
         }
         ComposerUpdater.set(composerState, AppHelper.START, rowPolicy);
         WireStringFields.setUpdate(composerState, localScope, AppHelper.SET_COMPOSITION_LOCALS, keyHash, composerState);
         ComposerUpdater.commit(composerState);
         ComposerUpdater.set(composerState, AppHelper.SET_MODIFIER, materialized);
         // Checked's bits pass through in place. Enabled's bits shift left by 6 into the 1024/2048
         // slot, so 32 becomes 2048.
         Paddings.checkbox(checked, null, null, enabled, null, composerState, dirty & 0xe | 0x30 | dirty << 6 & 0x1c00, 52);
         StyledText(StringResources.string(composerState, R.string.select_all), 12, 0L, false, null, 0, 0.0f, composerState, 48, 124);
         composerState.endNode();
      } else {
         composerState.skipToGroupEnd();
      }
      ScopeUpdateScope scope = composerState.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new SelectAllRowLambda(checked, enabled, onClick, changed));
      }
   }

   /**
    * Button at least 48 high with 14-radius corners and 18/12 content padding. Its colours are
    * built from white and colorAccent, and its content is the label rendered through
    * LabeledValueLambda variant 1.
    */
   public static void ActionButton(String label, Action onClick, Modifier modifier, Composer composer, int changed, int defaults) {
      Composer composerState = (Composer) composer;
      composerState.startRestartGroup(-1052595849);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composerState.changed(label) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composerState.changedInstance(onClick) ? 32 : 16;
      }
      int modifierDefault = defaults & 4;
      Modifier actualModifier;
      if (modifierDefault != 0) {
         dirty |= 0x180;
         actualModifier = modifier;
      } else if ((changed & 0x180) == 0) {
         actualModifier = modifier;
         dirty |= composerState.changed(modifier) ? 256 : 128;
      } else {
         actualModifier = modifier;
      }
      // The body is skipped when mask 0x93 yields 146, meaning label, onClick and modifier are all
      // unchanged or omitted.
      if (composerState.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         if (modifierDefault != 0) {
            actualModifier = ModifierCompanion.instance;
         }
         Modifier buttonModifier = SizeModifiers.minHeight(actualModifier, 48.0f, 2);
         RoundedCornerShape shape = PaddingDefaults.rounded(14.0f);
         PaddingValues defaultPadding = ButtonStyles.contentPadding;
         // Shifting dirty right by 3 and masking 0xe moves onClick's 16/32 bits into Button's
         // first slot, so 32 becomes 4.
         ButtonKt.Button((Function0) onClick, buttonModifier, false, shape, ButtonStyles.colors(ColorTools.white, colorAccent, 0L, 0L, composerState, 12), null, null,
                 new PaddingSpec(18.0f, 12.0f, 18.0f, 12.0f), null, ComposableLambdas.lambda(-582991513, new LabeledValueLambda(label, 1), composerState), composerState,
                 dirty >> 3 & 0xe | 0x30c00000, 356);
      } else {
         composerState.skipToGroupEnd();
      }
      ScopeUpdateScope scope = composerState.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ActionButtonLambda(label, onClick, actualModifier, changed, defaults, 2));
      }
   }

   /** The names other files call these pieces by. */
   public static final FontFamily typed = typography;
   /**
    * Each alias copies the field on its right: CARD_COLOR holds colorOnAccent, ACCENT_COLOR holds
    * colorHighlight and ON_ACCENT_COLOR holds colorAccent, so go by the value rather than the
    * name.
    */
   public static final long CARD_COLOR = colorOnAccent;
   public static final long ACCENT_COLOR = colorHighlight;
   public static final long ON_ACCENT_COLOR = colorAccent;

   /**
    * Forwards every argument unchanged, so changed and defaults keep the meaning StyledText gives
    * them.
    */
   public static void text(String text, int fontSize, long color, boolean bold, Modifier modifier, int maxLines, float letterSpacing, Composer composer, int changed, int defaults) {
      StyledText(text, fontSize, color, bold, modifier, maxLines, letterSpacing, composer, changed, defaults);
   }

   /**
    * Forwards every argument unchanged; a null notice still emits nothing.
    */
   public static void notice(FavoriteNotice notice, Action onViewFavorites, Modifier modifier, Composer composer, int changed, int defaults) {
      FavoriteNoticeBanner(notice, onViewFavorites, modifier, composer, changed, defaults);
   }

   /**
    * Forwards every argument unchanged, so the defaults bits for enabled, locked and showAdBadge
    * still apply.
    */
   public static void EpisodeCell(int episode, boolean selected, Action onClick, Modifier modifier, boolean enabled, boolean locked, boolean showAdBadge, Composer composer, int changed, int defaults) {
      EpisodeNumberItem(episode, selected, onClick, modifier, enabled, locked, showAdBadge, composer, changed, defaults);
   }
}

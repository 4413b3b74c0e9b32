/*
 * Draws a scrolling menu container and its labeled rows through the Compose runtime, coloring them
 * from a ContextMenuColors set. ContainerWithDefaults fills in an empty modifier or DefaultParams
 * when the caller's defaults bits ask for them. It then calls Container with its change bits
 * rearranged to Container's parameter order. Container and LabeledButton each open a restart group
 * and turn the caller's changed bits into a dirty mask. They then either emit a layout node or
 * skip to the group end, and on leaving attach a restarter holding their arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.ui.window.SecureFlagPolicy;

public abstract class ChipDefaults {
    /**
     * Shared color set that ContainerWithDefaults substitutes when its colors default bit is set.
     */
    public static final ContextMenuColors DefaultParams;

    static {
        SecureFlagPolicy policy = SecureFlagPolicy.Inherit;
        PopupSetting popupSetting = androidx.compose.ui.window.a.a;
        SecureFlagPolicy policy1 = SecureFlagPolicy.Inherit;
        SecureFlagPolicy policy2 = SecureFlagPolicy.Inherit;
        long content;
        // Built from SURFACE, then ON_SURFACE twice, then ON_SURFACE at 0.38 alpha twice.
        DefaultParams = new ContextMenuColors(ColorKt.SURFACE, content = ColorKt.ON_SURFACE, content,
                ColorKt.withAlpha(0.38F, content), ColorKt.withAlpha(0.38F, content));
    }

    /**
     * Each parameter has its own bits in changed and dirty: colors is tested through mask 6 (2
     * unchanged, 4 changed), modifier through 0x30 (16 or 32), content through 0x180 (128 or 256).
     */
    public static final void Container(ContextMenuColors colors, UiModifier modifier,
            androidx.compose.runtime.internal.a content, Composer composer, int changed) {
        UiModifier baseModifier = modifier;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-527864079);
        int dirty;
        // A nonzero slot means the caller already reported that parameter's state, so the
        // comparison is skipped and the caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        // The second argument is false only when dirty & 0x93 equals 146; for example, a dirty of
        // 2|16|128, all three unchanged, gives 146.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            VerticalAlign alignment = MenuSpec.verticalAlignment;
            RoundedShape shape = ShapeFactory.rounded(4.0F);
            boolean clip;
            // clip is true exactly when the comparison is positive, so the modifier chain below
            // takes baseModifier only when it is not, and otherwise adds the shadow.
            if (Dimensions.compare(3.0F, 0.0F) > 0) {
                clip = true;
            } else {
                clip = false;
            }
            long shadowColor = ShadowDefaults.color;
            // Built inside out: optional shadow, then a background in colors.backgroundColor with
            // a rectangle shape, then intrinsic Max width, then vertical padding, then vertical
            // scroll on a remembered scroll state.
            UiModifier scrolled = ScrollSupport.verticalScroll(PaddingSupport.symmetricPadding(IntrinsicSupport.width(
                    BackgroundSupport.background(Dimensions.compare(3.0F, 0.0F) <= 0 && !clip ? baseModifier
                            : modifier.then(new ShadowElement(shape, clip, shadowColor, shadowColor)),
                            colors.backgroundColor, CommonValues.rectangleShape),
                    IntrinsicSize.Max), 0.0F, MenuSpec.verticalPadding, 1),
                    ScrollSupport.rememberScrollState(composerImpl), true);
            // Moves content's bits up by three; the content call later shifts them down six into
            // its second slot. Example: unchanged content 128 becomes 0x400, then 0x10, ORed with
            // 6 for the scope argument to give 0x16.
            int contentFlags = dirty << 3 & 0x1c00;
            ColumnPolicy measurePolicy = ColumnPolicies.create(Arrangements.top, UiConstants.start, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap locals = composerImpl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, scrolled);
            UiNode.companion.getClass();
            // A node is created from the factory only while inserting; otherwise the existing node
            // is reused.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(androidx.compose.ui.node.b.j0);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, UiConstants.measurePolicySetter, measurePolicy);
            Updaters.set(composerImpl, UiConstants.localsSetter, locals);
            Integer keyHash = hashCode;
            Updaters.set(composerImpl, UiConstants.keyHashSetter, keyHash);
            Updaters.sync(composerImpl);
            Updaters.set(composerImpl, UiConstants.modifierSetter, materialized);
            Integer contentChanged = contentFlags >> 6 & 0x70 | 6;
            content.invoke(ColumnScopeImpl.INSTANCE, composerImpl, contentChanged);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope gets a restarter holding the same arguments and the caller's original
        // changed value, not the computed dirty mask.
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableRestarter(colors, modifier, content, changed, 6);
        }
    }

    /**
     * defaults bit 1 selects the default modifier and bit 2 the default colors; a defaulted slot
     * is marked 6 or 0x30 without comparing the argument, since its replacement is fixed.
     */
    public static final void ContainerWithDefaults(UiModifier modifier, ContextMenuColors colors, Func1 content,
            Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-625529233);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        }
        int colorsDefault = defaults & 2;
        int dirtyAll = (colorsDefault != 0 ? dirty | 0x30 : dirty | (composerImpl.changed(colors) ? 32 : 16))
                | (composerImpl.changedInstance(content) ? 256 : 128);
        if (composerImpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            if (modifierDefault != 0) {
                modifier = EmptyModifier.INSTANCE;
            }
            if (colorsDefault != 0) {
                colors = DefaultParams;
            }
            // Container takes colors first, so the slots swap: modifier bits shift up three into
            // 0x70 and colors bits down three into 0xe. 0x180 fills content's slot so Container
            // skips comparing the wrapped lambda. Example: modifier 2 and colors 32 give
            // 0x10|0x4|0x180 = 0x194.
            Container(colors, modifier,
                    Lambdas.remember(-250345048, new MenuContentLambda(content, 0, colors), composerImpl),
                    composerImpl, dirtyAll << 3 & 0x70 | (dirtyAll >> 3 & 0xe | 0x180));
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restarter receives the possibly substituted values together with the original
        // defaults bits.
        UiModifier finalModifier = modifier;
        ContextMenuColors finalColors = colors;
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableRestarter(finalModifier, finalColors, content, changed, defaults, 5);
        }
    }

    /**
     * Six slots: text 6, enabled 0x30, colors 0x180, modifier 0xc00, icon 0x6000, onClick 0x30000;
     * each comparison adds that slot's unchanged or changed value.
     */
    public static final void LabeledButton(String text, boolean enabled, ContextMenuColors colors, UiModifier modifier,
            Func3 icon, Func0 onClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2001167027);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedFlag(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(colors) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(icon) ? 16384 : 8192;
        }
        int dirtyAll = (0x30000 & changed) == 0 ? dirty | (composerImpl.changedInstance(onClick) ? 131072 : 65536)
                : dirty;
        // The unchanged values sum to 2+16+128+1024+8192+65536 = 74898; only that masked value
        // turns the second argument false.
        if (composerImpl.shouldExecute(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            VerticalAlign alignment = MenuSpec.verticalAlignment;
            float horizontalPadding = MenuSpec.horizontalPadding;
            SpacedArrangement arrangement = new SpacedArrangement(horizontalPadding, true, new LambdaSet(22));
            // The remembered click handler is rebuilt only when enabled reads changed (32),
            // onClick reads changed (131072), or nothing was stored yet.
            int invalid = ((dirtyAll & 0x70) == 32 ? 1 : 0) | ((0x70000 & dirtyAll) == 131072 ? 1 : 0);
            Object clickHandler = composerImpl.rememberedValue();
            if (invalid != 0 || clickHandler == Slots.EMPTY) {
                clickHandler = new ClickLambda(enabled, onClick, 0);
                composerImpl.updateRememberedValue(clickHandler);
            }
            // clickable receives enabled, text and the remembered handler; the result fills width,
            // goes through sizeIn with 112, 48, 280 and 48, then gets horizontal padding.
            UiModifier rowModifier = PaddingSupport.symmetricPadding(SizeSupport.sizeIn(
                    UiHelpers.clickable(modifier, enabled, text, null, (Func0) clickHandler, 12)
                            .then(SizeSupport.FILL_WIDTH),
                    112.0F, 48.0F, 280.0F, 48.0F), horizontalPadding, 0.0F, 2);
            RowPolicy measurePolicy = RowPolicies.create(arrangement, alignment, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap locals = composerImpl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            UiNode.companion.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            Producer nodeFactory = androidx.compose.ui.node.b.j0;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter measurePolicySetter = UiConstants.measurePolicySetter;
            Updaters.set(composerImpl, measurePolicySetter, measurePolicy);
            NodeSetter localsSetter = UiConstants.localsSetter;
            Updaters.set(composerImpl, localsSetter, locals);
            Integer keyHash = hashCode;
            NodeSetter keyHashSetter = UiConstants.keyHashSetter;
            Updaters.set(composerImpl, keyHashSetter, keyHash);
            Updaters.sync(composerImpl);
            NodeSetter modifierSetter = UiConstants.modifierSetter;
            Updaters.set(composerImpl, modifierSetter, materialized);
            // Separate group keys for the no-icon and icon branches keep their slot contents apart
            // when icon switches between null and non-null.
            if (icon == null) {
                composerImpl.startReplaceGroup(-1597947094);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1597947093);
                float iconPadding = MenuSpec.iconPadding;
                UiModifier iconModifier = SizeSupport.padding(EmptyModifier.INSTANCE, iconPadding, 0.0F, iconPadding,
                        iconPadding, 2);
                LayoutPolicy boxPolicy = BoxPolicies.create(UiConstants.topStart, false);
                int iconHashCode = Long.hashCode(composerImpl.compoundKeyHash);
                LocalMap iconLocals = composerImpl.currentLocals();
                UiModifier iconMaterialized = ModifierMaterializer.materialize(composerImpl, iconModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                Updaters.set(composerImpl, measurePolicySetter, boxPolicy);
                Updaters.set(composerImpl, localsSetter, iconLocals);
                Updaters.set(composerImpl, keyHashSetter, iconHashCode);
                Updaters.sync(composerImpl);
                Updaters.set(composerImpl, modifierSetter, iconMaterialized);
                // The icon tint follows enabled and reaches icon boxed in a ColorKt, with changed
                // 0.
                long iconColor = enabled ? colors.iconColor : colors.disabledIconColor;
                icon.invoke(new ColorKt(iconColor), composerImpl, 0);
                // The first end closes the icon box node, the second closes the replace group.
                composerImpl.end(true);
                composerImpl.end(false);
            }
            long textColor = enabled ? colors.textColor : colors.disabledTextColor;
            int textAlign = MenuSpec.textAlign;
            long fontSize = MenuSpec.fontSize;
            Weight fontWeight = MenuSpec.fontWeight;
            long lineHeight = MenuSpec.lineHeight;
            long letterSpacing = MenuSpec.letterSpacing;
            TextStyleSpec style = new TextStyleSpec(textColor, fontSize, fontWeight, letterSpacing, 0L, textAlign,
                    lineHeight, 16613240);
            // A weight of 1 with fill gives the text the row's remaining width; text's own bits
            // (dirtyAll & 0xe) pass through as the first parameter's.
            TextComponents.text(text, new WeightElement(1.0F, true), style, 0, false, 1, 0, composerImpl,
                    dirtyAll & 0xe | 0x180000, 952);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new LabeledButtonRestarter(text, enabled, colors, modifier, icon, onClick, changed);
        }
    }
}

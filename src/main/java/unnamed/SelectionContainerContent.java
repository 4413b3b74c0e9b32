/*
 * Composable lambda that captures a text field's state, layout, value, style, transformation,
 * modifiers, scroll and selection objects. When invoked, it either passes a body built from all of
 * these to the decoration box or skips its group, depending on the composer's decision.
 */
package unnamed;

public final class SelectionContainerContent implements ComposableFunction2 {
    public final androidx.compose.runtime.internal.a decorationBox;
    public final FieldState fieldState;
    public final FieldLayoutState layoutState;
    public final int maxLines;
    public final int minLines;
    public final boolean enabled;
    public final FieldValue value;
    public final FieldTextStyle textStyle;
    public final FieldTransformation transformation;
    public final UiModifier modifier;
    public final UiModifier focusModifier;
    public final UiModifier drawModifier;
    public final UiModifier pointerModifier;
    public final FieldScrollState scrollState;
    public final androidx.compose.foundation.text.selection.h selectionManager;
    public final boolean readOnly;
    public final FieldBrush cursorBrush;
    public final FieldInteractions interactionSource;
    public final Function1Lambda onTextLayout;
    public final FieldOffsetMapping offsetMapping;
    public final FieldDensity density;

    /**
     * All twenty captures are stored as given and later forwarded unchanged to
     * SelectionContainerBody. The body therefore sees exactly the values present when this lambda
     * was created.
     */
    public SelectionContainerContent(androidx.compose.runtime.internal.a decorationBox, FieldState fieldState, FieldLayoutState layoutState, int maxLines, int minLines, boolean enabled, FieldValue value, FieldTextStyle textStyle, FieldTransformation transformation, UiModifier modifier, UiModifier focusModifier, UiModifier drawModifier, UiModifier pointerModifier, FieldScrollState scrollState, androidx.compose.foundation.text.selection.h selectionManager, boolean readOnly, FieldBrush cursorBrush, FieldInteractions interactionSource, Function1Lambda onTextLayout, FieldOffsetMapping offsetMapping, FieldDensity density) {
        this.decorationBox = decorationBox;
        this.fieldState = fieldState;
        this.layoutState = layoutState;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.enabled = enabled;
        this.value = value;
        this.textStyle = textStyle;
        this.transformation = transformation;
        this.modifier = modifier;
        this.focusModifier = focusModifier;
        this.drawModifier = drawModifier;
        this.pointerModifier = pointerModifier;
        this.scrollState = scrollState;
        this.selectionManager = selectionManager;
        this.readOnly = readOnly;
        this.cursorBrush = cursorBrush;
        this.interactionSource = interactionSource;
        this.onTextLayout = onTextLayout;
        this.offsetMapping = offsetMapping;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        boolean needsUpdate = true;
        // When the low two bits equal 2, the inputs are unchanged and needsUpdate becomes false.
        // For example, flags 6 (binary 110) gives 2 and may skip, while flags 7 gives 3 and always
        // runs.
        if ((intValue & 3) == 2) {
            needsUpdate = false;
        }
        int lowBit = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The composer uses the low bit and needsUpdate together to decide whether this group must
        // run or can be skipped.
        if (composerImpl.shouldExecute(lowBit, needsUpdate)) {
            // A new SelectionContainerBody is wrapped by Tasks.rememberLambda with key -44346382
            // and the composer, then passed to decorationBox with flags 6.
            this.decorationBox.invoke(Tasks.rememberLambda(-44346382, new SelectionContainerBody(this.fieldState, this.layoutState, this.maxLines, this.minLines, this.enabled, this.value, this.textStyle, this.transformation, this.modifier, this.focusModifier, this.drawModifier, this.pointerModifier, this.scrollState, this.selectionManager, this.readOnly, this.cursorBrush, this.interactionSource, this.onTextLayout, this.offsetMapping, this.density), composerImpl), composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // EmitResult.value is returned whichever branch ran.
        return EmitResult.value;
    }
}

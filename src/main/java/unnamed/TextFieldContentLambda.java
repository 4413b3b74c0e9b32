/*
 * Captures every argument of one text field call. When invoked with a composer, it forwards them
 * to androidx.compose.foundation.text.a.b together with the two converted flag masks.
 */
package unnamed;

public final class TextFieldContentLambda implements ComposableFunction2 {
	public final TextFieldValueState textState;
	public final Function1Lambda onValueChange;
	public final UiModifier modifier;
	public final TextStyleSpec textStyle;
	public final TaskFactory interactionSource;
	public final Function1Lambda placeholder;
	public final VisualTransform visualTransformation;
	public final KeyboardSpec keyboardOptions;
	public final boolean singleLine;
	public final int maxLines;
	public final int minLines;
	public final ImeOptions enabled;
	public final FieldColors colors;
	public final boolean readOnly;
	public final androidx.compose.runtime.internal.a flags;
	/**
	 * Both masks are converted by ChangedFlags.update on each invocation; they are stored
	 * unconverted.
	 */
	public final int changedFlags;
	public final int defaultFlags;

	public TextFieldContentLambda(TextFieldValueState textState, Function1Lambda onValueChange, UiModifier modifier, TextStyleSpec textStyle, TaskFactory interactionSource, Function1Lambda placeholder, VisualTransform visualTransformation, KeyboardSpec keyboardOptions, boolean singleLine, int maxLines, int minLines, ImeOptions enabled, FieldColors colors, boolean readOnly, androidx.compose.runtime.internal.a flags, int changedFlags, int defaultFlags) {
		this.textState = textState;
		this.onValueChange = onValueChange;
		this.modifier = modifier;
		this.textStyle = textStyle;
		this.interactionSource = interactionSource;
		this.placeholder = placeholder;
		this.visualTransformation = visualTransformation;
		this.keyboardOptions = keyboardOptions;
		this.singleLine = singleLine;
		this.maxLines = maxLines;
		this.minLines = minLines;
		this.enabled = enabled;
		this.colors = colors;
		this.readOnly = readOnly;
		this.flags = flags;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		Composer composer = (Composer) o;
		((Integer) o1).getClass();
		// The second argument is only null-checked. The changed mask instead comes from
		// changedFlags with bit 0 set, the bit the other content classes here read as forceFlag.
		int changed = ChangedFlags.update(this.changedFlags | 1);
		int defaults = ChangedFlags.update(this.defaultFlags);
		androidx.compose.foundation.text.a.b(this.textState, this.onValueChange, this.modifier, this.textStyle, this.interactionSource, this.placeholder, this.visualTransformation, this.keyboardOptions, this.singleLine, this.maxLines, this.minLines, this.enabled, this.colors, this.readOnly, this.flags, composer, changed, defaults);
		return EmitResult.value;
	}
}

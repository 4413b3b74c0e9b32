package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.functions.Function1;

/**
 * Material3 Text as the decompiled UI code calls it: the arguments of Text less autoSize,
 * textAlign and style, with change and default masks laid out for the full parameter list (text 0,
 * modifier 1, color 2, autoSize 3, fontSize 4, fontStyle 5, fontWeight 6, fontFamily 7,
 * letterSpacing 8, textDecoration 9, textAlign 10, lineHeight 11, overflow 12, softWrap 13,
 * maxLines 14, minLines 15, onTextLayout 16, style 17). The dropped ones keep their defaults.
 */
public final class TextViews {
    /** For each parameter of MaterialTexts.text, its bit in the caller's default mask. */
    private static final int[] DEFAULT_BITS = {0, 1, 2, 4, 5, 6, 7, 8, 9, 11, 12, 13, 14, 15, 16};

    private TextViews() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, Composer composer, int changed, int changed1, int defaults) {
        int mask = 0;
        for (int i = 0; i < DEFAULT_BITS.length; i++) {
            if ((defaults & (1 << DEFAULT_BITS[i])) != 0) {
                mask |= 1 << i;
            }
        }
        // The change bits are laid out for the full list too; 0 has every argument compared.
        MaterialTexts.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, composer, 0, 0, mask);
    }
}

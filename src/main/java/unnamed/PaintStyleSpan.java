/*
 * Text span that switches a TextPaint between fill and stroke drawing, based on its TextDrawStyle.
 * For a StrokeStyle it also copies width, miter, join and cap onto the paint.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Applies a fill or stroke draw style to the text it spans.
 */
public final class PaintStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final TextDrawStyle style;

    public PaintStyleSpan(TextDrawStyle style) {
        this.style = style;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // A null paint leaves the method without changes.
        if (textPaint != null) {
            FillStyle fill = FillStyle.INSTANCE;
            TextDrawStyle style = this.style;
            // FILL is chosen by equality with the FillStyle singleton, not by type.
            if (ObjectChecks.areEqual(style, fill)) {
                textPaint.setStyle(Paint.Style.FILL);
                return;
            }
            if (style instanceof StrokeStyle) {
                textPaint.setStyle(Paint.Style.STROKE);
                StrokeStyle stroke = (StrokeStyle) style;
                textPaint.setStrokeWidth(stroke.width);
                textPaint.setStrokeMiter(stroke.miter);
                int join = stroke.join;
                // join maps 0 to MITER, 1 to ROUND and 2 to BEVEL. Any other value falls back to
                // MITER.
                textPaint.setStrokeJoin(join == 0 ? Paint.Join.MITER
                        : join == 1 ? Paint.Join.ROUND : join == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
                int cap = stroke.cap;
                // cap maps 0 to BUTT, 1 to ROUND and 2 to SQUARE. Any other value falls back to
                // BUTT.
                textPaint.setStrokeCap(cap == 0 ? Paint.Cap.BUTT
                        : cap == 1 ? Paint.Cap.ROUND : cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
                // Any path effect on the paint is cleared, so stroked text is drawn as a plain
                // outline.
                textPaint.setPathEffect(null);
                return;
            }
            WhenErrors.noBranchMatched();
        }
    }
}

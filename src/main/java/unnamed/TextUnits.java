package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** TextUnit values, as the packed Long that compiled code passes around. */
public final class TextUnits {
    private TextUnits() {
    }

    /** size.sp */
    public static long sp(int size) {
        return TextUnitKt.getSp(size);
    }

    /** A TextUnit of [value] in [unitType] (0x1_0000_0000 sp, 0x2_0000_0000 em). */
    public static long pack(float value, long unitType) {
        return TextUnitKt.pack(unitType, value);
    }
}

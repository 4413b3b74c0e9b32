package unnamed;

import kotlin.Unit;

/** Kotlin's Unit under its shrunk name: UnitValue.INSTANCE is Unit.INSTANCE. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}

/*
 * Pairs an enabled flag with an optional cause. Shared ON and OFF presets with a null cause exist,
 * unless StatusSettings.presetsDisabled leaves both null.
 */
package unnamed;

public final class StatusFlag {
    public final Throwable cause;
    public final boolean enabled;


    public static StatusFlag OFF;
    public static StatusFlag ON;

    public StatusFlag(boolean enabled, Throwable cause) {
        this.enabled = enabled;
        this.cause = cause;
    }

    static {
        // Read only once, during class initialization; changing the setting later does not rebuild
        // the presets.
        if (StatusSettings.presetsDisabled){
            ON= null;
            OFF = null;
        }
        else {
            OFF = new StatusFlag(false, null);
            ON = new StatusFlag(true, null);
        }
    }
}

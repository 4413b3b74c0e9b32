/*
 * Writes battery state into a signal bundle. apply takes the device child of the incoming bundle
 * and that child's battery child, stores each back under its key, then sets is_charging and
 * battery_level. applyAlternate does nothing.
 */
package unnamed;

import android.os.Bundle;

public final class BatteryInfoSignal implements BundleSignal {
    public final double batteryLevel;
    public final boolean charging;

    public BatteryInfoSignal(double batteryLevel, boolean charging) {
        this.batteryLevel = batteryLevel;
        this.charging = charging;
    }

    @Override
    public final void apply(Object obj) {
        Bundle bundle = ((SignalBundle) obj).bundle;
        Bundle device = SharedUtils.childBundle("device", bundle);
        bundle.putBundle("device", device);
        Bundle battery = SharedUtils.childBundle("battery", device);
        device.putBundle("battery", battery);
        battery.putBoolean("is_charging", this.charging);
        battery.putDouble("battery_level", this.batteryLevel);
    }

    @Override
    public final void applyAlternate(Object obj) {
    }
}

package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Immutable track selection options built from a SelectorSettingsBuilder on top of
 * SelectionSettings, with a DEFAULT made from a new builder. equals checks the base settings, then
 * seven booleans, then the keys of rendererDisabledFlags, and then the override maps for each
 * renderer key, entry by entry. hashCode combines the base hash with the seven booleans only,
 * which still keeps equal objects hashing alike.
 */
public final class TrackSelectorSettings extends SelectionSettings {
    /**
     * Assigned in the static block from a builder that has not been changed, so it carries the
     * builder's initial values.
     */
    public static final TrackSelectorSettings DEFAULT;
    public final boolean forceLowestBitrate;
    public final boolean forceHighestSupportedBitrate;
    public final boolean allowMultipleAdaptiveSelections;
    public final boolean preferredAudioRoleFlags;
    public final boolean preferredTextRoleFlags;
    public final boolean selectUndeterminedTextLanguage;
    public final boolean tunnelingEnabled;
    /**
     * equals expects each value to be a Map with OverrideKey keys; any other value type makes it
     * throw ClassCastException.
     */
    public final SparseArray selectionOverrides;
    /**
     * equals compares only the keys of this array, not the boolean stored for each key.
     */
    public final SparseBooleanArray rendererDisabledFlags;

    static {
        DEFAULT = new TrackSelectorSettings(new SelectorSettingsBuilder());
        String info = AdsUtil.deviceInfo;
        Integer.toString(1000, 36);
        Integer.toString(1001, 36);
        Integer.toString(1002, 36);
        Integer.toString(1003, 36);
        Integer.toString(1004, 36);
        Integer.toString(1005, 36);
        Integer.toString(1006, 36);
        Integer.toString(1007, 36);
        Integer.toString(1008, 36);
        Integer.toString(1009, 36);
        Integer.toString(1010, 36);
        Integer.toString(1011, 36);
        Integer.toString(1012, 36);
        Integer.toString(1013, 36);
        Integer.toString(1014, 36);
        Integer.toString(1015, 36);
        Integer.toString(1016, 36);
        Integer.toString(1017, 36);
        Integer.toString(1018, 36);
    }

    public TrackSelectorSettings(SelectorSettingsBuilder builder) {
        // The base class takes its share of the builder first, then the fields declared here are
        // read from the same builder.
        super(builder);
        this.forceLowestBitrate = builder.forceLowestBitrate;
        this.forceHighestSupportedBitrate = builder.forceHighestSupportedBitrate;
        this.allowMultipleAdaptiveSelections = builder.allowMultipleAdaptiveSelections;
        this.preferredAudioRoleFlags = builder.preferredAudioRoleFlags;
        this.preferredTextRoleFlags = builder.preferredTextRoleFlags;
        this.selectUndeterminedTextLanguage = builder.selectUndeterminedTextLanguage;
        this.tunnelingEnabled = builder.tunnelingEnabled;
        this.selectionOverrides = builder.selectionOverrides;
        this.rendererDisabledFlags = builder.rendererDisabledFlags;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TrackSelectorSettings.class != o.getClass()) {
            return false;
        }
        TrackSelectorSettings other = (TrackSelectorSettings) o;
        // The base settings are compared first, so the loops below run only when the inherited
        // options already match.
        if (!super.equals(other)) {
            return false;
        }
        if (!(this.forceLowestBitrate == other.forceLowestBitrate
                && this.forceHighestSupportedBitrate == other.forceHighestSupportedBitrate
                && this.allowMultipleAdaptiveSelections == other.allowMultipleAdaptiveSelections
                && this.preferredAudioRoleFlags == other.preferredAudioRoleFlags
                && this.preferredTextRoleFlags == other.preferredTextRoleFlags
                && this.selectUndeterminedTextLanguage == other.selectUndeterminedTextLanguage
                && this.tunnelingEnabled == other.tunnelingEnabled)) {
            return false;
        }

        SparseBooleanArray otherDisabled = other.rendererDisabledFlags;
        SparseBooleanArray disabled = this.rendererDisabledFlags;
        int disabledSize = disabled.size();
        if (otherDisabled.size() != disabledSize) {
            return false;
        }
        // Equal sizes plus every key of this array being found in the other means the two key sets
        // are the same, because a sparse array holds each key only once.
        for (int i = 0; i < disabledSize; i++) {
            if (otherDisabled.indexOfKey(disabled.keyAt(i)) < 0) {
                return false;
            }
        }

        SparseArray otherOverrides = other.selectionOverrides;
        SparseArray overrides = this.selectionOverrides;
        int overridesSize = overrides.size();
        if (otherOverrides.size() != overridesSize) {
            return false;
        }
        for (int i = 0; i < overridesSize; i++) {
            // Renderer entries are matched by key through indexOfKey, not by position.
            int index = otherOverrides.indexOfKey(overrides.keyAt(i));
            if (index < 0) {
                return false;
            }
            Map srcMap = (Map) overrides.valueAt(i);
            Map destMap = (Map) otherOverrides.valueAt(index);
            int size = srcMap.size();
            // Equal sizes plus, for each entry, containsKey and Objects.equals on the values
            // amount to map equality; null values are handled, so a key mapped to null differs
            // from the same key mapped to an object.
            if (destMap.size() != size) {
                return false;
            }
            for (Map.Entry entry : (Set<Map.Entry>) srcMap.entrySet()) {
                OverrideKey key = (OverrideKey) entry.getKey();
                if (!destMap.containsKey(key)) {
                    return false;
                }
                if (!Objects.equals(entry.getValue(), destMap.get(key))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 961 is 31 squared and 28629151 is 31 to the fifth power, so each boolean is folded in
        // with a power of 31. The products wrap around in int arithmetic.
        int hash = super.hashCode() + 31;
        return (((((((hash * 31
                + (this.forceLowestBitrate ? 1 : 0)) * 961
                + (this.forceHighestSupportedBitrate ? 1 : 0)) * 961
                + (this.allowMultipleAdaptiveSelections ? 1 : 0)) * 28629151
                + (this.preferredAudioRoleFlags ? 1 : 0)) * 31
                + (this.preferredTextRoleFlags ? 1 : 0)) * 31
                + (this.selectUndeterminedTextLanguage ? 1 : 0)) * 961
                + (this.tunnelingEnabled ? 1 : 0)) * 31;
    }
}

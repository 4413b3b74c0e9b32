/*
 * Overrides the maximum signal count of SignalProviderBase, reporting zero whenever
 * Flags.signalCountOverrideEnabled reads true and the base value otherwise.
 */
package unnamed;

import android.content.Context;

public final class FlaggedSignalProvider extends SignalProviderBase { 
	public FlaggedSignalProvider(int i) {super(i);}
	// Returns 0 while the override flag is on.
	@Override public final int getMaxSignalCount(Context context){
		Flag flag = Flags.signalCountOverrideEnabled;
		if ((Boolean) FlagConfig.instance.values.read(flag))
			return 0;
		return super.getMaxSignalCount(context);
	}
}

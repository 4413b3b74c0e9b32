/*
 * Lookup table that turns a CoroutineScheduler WorkerState ordinal into a case number from 1 to 5
 * for switching on the state. Ordinals of states not listed stay 0.
 */
package unnamed;

import kotlinx.coroutines.scheduling.CoroutineScheduler$WorkerState;

public abstract class WorkerStateMap {
	public static final int[] $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState;

	static {
		int[] ordinals = new int[CoroutineScheduler$WorkerState.values().length];
		// Each entry is guarded by NoSuchFieldError, so a missing enum constant leaves its slot at
		// 0 instead of failing class initialisation.
		try {
			ordinals[CoroutineScheduler$WorkerState.PARKING.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CoroutineScheduler$WorkerState.BLOCKING.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CoroutineScheduler$WorkerState.CPU_ACQUIRED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CoroutineScheduler$WorkerState.DORMANT.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CoroutineScheduler$WorkerState.TERMINATED.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState = ordinals;
	}
}

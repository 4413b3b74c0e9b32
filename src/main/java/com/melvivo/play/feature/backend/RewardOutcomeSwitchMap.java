/*
 * Maps each RewardOutcome ordinal to a switch case number: Skipped 1, Unavailable 2, Earned 3, and
 * any other constant 0.
 */
package com.melvivo.play.feature.backend;

public abstract class RewardOutcomeSwitchMap {
    public static final int[] $SwitchMap$com$melvivo$play$feature$backend$RewardOutcome;

    static {
        int[] is = new int[RewardOutcome.values().length];
        // A missing constant leaves its slot at 0 instead of failing class initialisation.
        try {
            is[RewardOutcome.Skipped.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RewardOutcome.Unavailable.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RewardOutcome.Earned.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melvivo$play$feature$backend$RewardOutcome = is;
    }
}

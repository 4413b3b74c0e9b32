/*
 * Implements the main screen's content as a function of Composer and change flags that draws
 * MainRoot for the held activity and provider.
 */
package com.melvivo.play;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.UserIdentifierProvider;

/** The main screen's content lambda, as the Compose compiler emits it: the root composable of MainActivity. */
public final class ScreenLambda implements Function2<Composer, Integer, Unit> {
    private final MainActivity activity;
    private final UserIdentifierProvider provider;
    private final int kind;

    public ScreenLambda(MainActivity activity, UserIdentifierProvider provider, int kind) {
        this.activity = activity;
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // With the low two bits of changed at 2 and the composer allowing skips, the group's
        // earlier output is kept instead of recomposing.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MainRootKt.MainRoot(activity, provider, composer, 0);
        }
        return Unit.INSTANCE;
    }
}

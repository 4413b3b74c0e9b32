/*
 * Captures the chosen language with the sheet state, scope, callback and context, and when invoked
 * hands a new LibraryScreensKt$LanguageSheet$choose$1 body built from those values to
 * CoroutineLaunch.launch in the captured scope. invoke returns Unit straight after launching, so
 * any sheet or language work happens inside that body and not here.
 */
package com.melvivo.play.feature.main;

import android.content.Context;

import androidx.compose.material3.SheetState;

import com.melvivo.play.i18n.AppLanguage;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CoroutineLaunch;
import unnamed.IdGenerator;

/** Launches the language choice coroutine in the given scope. */
public final class LanguageChoiceAction implements IdGenerator {
    public final AppLanguage $language;
    public final CoroutineScope $scope;
    public final SheetState $sheetState;
    public final IdGenerator $onLanguageChosen;
    /**
     * Passed to the body beside $language, so the body receives both the chosen and the current
     * language.
     */
    public final AppLanguage $currentLanguage;
    public final Context $context;

    public LanguageChoiceAction(AppLanguage $language, CoroutineScope $scope, SheetState $sheetState,
            IdGenerator $onLanguageChosen, AppLanguage $currentLanguage, Context $context) {
        this.$language = $language;
        this.$scope = $scope;
        this.$sheetState = $sheetState;
        this.$onLanguageChosen = $onLanguageChosen;
        this.$currentLanguage = $currentLanguage;
        this.$context = $context;
    }

    @Override
    public final Object invoke() {
        CoroutineLaunch.launch(this.$scope, null, null, new LibraryScreensKt$LanguageSheet$choose$1(this.$sheetState, this.$onLanguageChosen, this.$language, this.$currentLanguage, this.$context, null), 3);
        return Unit.INSTANCE;
    }
}

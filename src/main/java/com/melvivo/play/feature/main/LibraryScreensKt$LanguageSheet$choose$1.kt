/*
 * Keeps the sheet state, the dismiss callback, the two languages and the context for one language
 * choice. When run, it hands them to chooseLanguage.
 */
package com.melvivo.play.feature.main

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.melvivo.play.i18n.AppLanguage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.IdGenerator

/**
 * The language sheet's choose coroutine (LanguageChoiceAction launches it; its body is
 * LanguageSheetChoose.kt's chooseLanguage).
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class `LibraryScreensKt$LanguageSheet$choose$1`(
    private val sheetState: SheetState,
    private val onDismiss: IdGenerator,
    private val language: AppLanguage,
    private val selected: AppLanguage,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // onDismiss is wrapped in a lambda, so chooseLanguage gets a plain function that calls the
        // IdGenerator each time it is invoked.
        chooseLanguage(sheetState, { onDismiss() }, language, selected, context)
    }
}

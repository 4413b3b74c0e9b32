/*
 * Applies a language chosen from a bottom sheet. The sheet is hidden and dismissed first. A
 * different language is then saved to private preferences, set as the app and JVM default locale,
 * and the hosting activity is recreated.
 */
package com.melvivo.play.feature.main

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.melvivo.play.i18n.AppLanguage
import java.util.Locale
import unnamed.AppLocale
import unnamed.findActivity

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun chooseLanguage(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    language: AppLanguage,
    selected: AppLanguage,
    context: Context,
) {
    sheetState.hide()
    onDismiss()
    // Choosing the current language still closes the sheet but changes nothing else.
    if (language == selected) return
    // Fall back to the given context when there is no application context
    (context.applicationContext ?: context)
        .getSharedPreferences("app_locale", Context.MODE_PRIVATE)
        .edit()
        .putString("language", language.tag)
        .commit()
    AppLocale.current = language
    Locale.setDefault(language.locale)
    context.findActivity()?.recreate()
}

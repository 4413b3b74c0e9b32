/*
 * Lists every AppLanguage under a bold heading inside a bottom sheet. Each row is a button that
 * runs a LanguageChoiceAction built from that language, the current language, the sheet state, the
 * scope and the context. Each row is tagged language_ followed by the language's tag, and the
 * current language gets a check mark.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.melvivo.play.R
import com.melvivo.play.feature.main.LanguageChoiceAction
import com.melvivo.play.i18n.AppLanguage
import kotlinx.coroutines.CoroutineScope

/**
 * The language sheet's list: a row per language, the one in use marked; a tap hides the sheet and,
 * for another language, saves and applies it (LanguageChoiceAction).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageSheetContent(
    current: AppLanguage,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    context: Context,
) {
    // Wraps onDismiss in the IdGenerator type that LanguageChoiceAction takes; invoking it only
    // calls onDismiss.
    val onChosen = object : IdGenerator {
        override fun invoke(): Any? = onDismiss()
    }
    Column(Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
        AppText(stringResource(R.string.language), 17, bold = true, modifier = Modifier.padding(18.dp))
        // The rows follow the enum's declaration order, and each row's action is rebuilt on every
        // recomposition.
        AppLanguage.entries.forEach { language ->
            val choose = LanguageChoiceAction(language, scope, sheetState, onChosen, current, context)
            // The row is at least 52.dp high. The padding comes after clickable, so the padded
            // edges are also part of the click area.
            Row(
                Modifier.fillMaxWidth()
                    .heightIn(min = 52.dp)
                    .testTag("language_${language.tag}")
                    .clickable(role = Role.Button) { choose.invoke() }
                    .padding(horizontal = 18.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only two names exist: Chinese gets language_chinese, and every other entry falls
                // back to language_english.
                val name = if (language == AppLanguage.Chinese) R.string.language_chinese else R.string.language_english
                AppText(stringResource(name), 15)
                // The mark follows the current parameter the caller passed, not
                // AppLanguage.current.
                if (language == current) AppText("\u2713", 15, color = Accent, bold = true)
            }
        }
    }
}

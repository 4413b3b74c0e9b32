package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvivo.play.feature.backend.PageLoader

/**
 * The content of AuthScreenLambda's list variant: three titled sections, in the order the variant hands them
 * over, each its title (a tap selects the section) and its loader's series (a tap opens one). No screen in the
 * tree builds this variant yet, so the sections use the app's plain text pieces.
 */
class v00(
    private val firstTitle: String,
    private val secondLoader: PageLoader,
    private val secondTitle: String,
    private val thirdTitle: String,
    private val thirdLoader: PageLoader,
    private val firstLoader: PageLoader,
    private val onOpen: (Any?) -> Any?,
    private val onSelect: (Any?) -> Any?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        section(scope, firstTitle, firstLoader)
        section(scope, secondTitle, secondLoader)
        section(scope, thirdTitle, thirdLoader)
    }

    private fun section(scope: LazyListScope, title: String, loader: PageLoader) {
        scope.item(key = "title-$title") {
            AppText(title, 16, bold = true, modifier = Modifier.clickable { onSelect(title) }.padding(vertical = 8.dp))
        }
        scope.items(loader.getItems().filterIsInstance<HistoryEntry2>(), key = { "$title-${it.seriesId}" }) { entry ->
            AppText(entry.title, 13, modifier = Modifier.clickable { onOpen(entry) }.padding(vertical = 6.dp))
        }
    }
}

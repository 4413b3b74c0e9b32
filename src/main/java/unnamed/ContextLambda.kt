package unnamed

import android.content.Context
import com.melvivo.play.feature.main.LegalDocument

/** Opens a legal document's web address with [context]: kind 2 the terms, kind 3 the privacy policy. */
class ContextLambda(private val context: Context, val kind: Int) : () -> Unit {
    override fun invoke() {
        openInBrowser(context, (if (kind == 2) LegalDocument.Terms else LegalDocument.Privacy).url)
    }
}

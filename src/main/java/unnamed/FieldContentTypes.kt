package unnamed

import androidx.compose.ui.autofill.ContentType

/** Compose UI's ContentType(hint) factory under its shrunk name. */
object FieldContentTypes {
    @JvmStatic
    fun fromHint(hint: String): ContentType = ContentType(hint)
}

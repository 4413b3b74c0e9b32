package unnamed

import com.melvivo.play.i18n.AppLanguage

// Names under which the code reads the language in use; each is AppLanguage.current.

val currentAppLanguage: AppLanguage get() = AppLanguage.current

object LocaleSettings {
    val language: AppLanguage get() = AppLanguage.current
}

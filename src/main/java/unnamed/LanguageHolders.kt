package unnamed

import com.melvivo.play.i18n.AppLanguage

// Names under which the code reads the language in use; each is AppLanguage.current.

val currentAppLanguage: AppLanguage get() = AppLanguage.current

object LocaleSettings {
    val language: AppLanguage get() = AppLanguage.current
}

object UiSettings {
    val language: AppLanguage get() = AppLanguage.current
}

object LanguageSettings {
    val current: AppLanguage get() = AppLanguage.current
}

object AppLocale {
    @JvmStatic
    val current: AppLanguage get() = AppLanguage.current
}

object AppLanguageHolder {
    val current: AppLanguage get() = AppLanguage.current
}

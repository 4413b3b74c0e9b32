package unnamed

import android.content.Context
import android.content.res.Configuration
import com.melvivo.play.i18n.AppLanguage
import java.util.Locale

// Names under which the code reads the language in use; each is AppLanguage.current.

val currentAppLanguage: AppLanguage get() = AppLanguage.current

object LocaleSettings {
    val language: AppLanguage get() = AppLanguage.current
}

object UiSettings {
    val language: AppLanguage get() = AppLanguage.current
}

object AppLocale {
    @JvmStatic
    var current: AppLanguage
        get() = AppLanguage.current
        set(value) {
            AppLanguage.current = value
        }
}

object LanguageSettings {
    @JvmStatic
    val current: AppLanguage get() = AppLanguage.current
}

object AppLanguageHolder {
    @JvmStatic
    val current: AppLanguage get() = AppLanguage.current
}

/** The language in use, and the one the user chose, kept in prefs app_locale under language. */
object AppLanguageStore {
    @JvmStatic
    var current: AppLanguage
        get() = AppLanguage.current
        set(value) {
            AppLanguage.current = value
        }

    /**
     * [base] in the language the user chose, which becomes the current one; [base] itself when the
     * user never chose, so the device's language holds.
     */
    @JvmStatic
    fun applySaved(base: Context): Context {
        val tag = (base.applicationContext ?: base).getSharedPreferences("app_locale", Context.MODE_PRIVATE)
            .getString("language", null) ?: return base
        val language = AppLanguage.fromTag(tag)
        current = language
        Locale.setDefault(language.locale)
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(language.locale)
        return base.createConfigurationContext(configuration)
    }
}

package com.melvivo.play.i18n

import com.melvivo.play.feature.auth.CopyLang
import java.util.Locale

/** The languages the app's texts come in, and the one in use now. */
enum class AppLanguage(val tag: String, val locale: Locale, val copyLang: CopyLang) {
    Chinese("zh", Locale.SIMPLIFIED_CHINESE, CopyLang.Chinese),
    English("en", Locale.ENGLISH, CopyLang.English);

    companion object {
        /** The language in use; it follows the device until the user picks one. */
        @JvmStatic
        @Volatile
        var current: AppLanguage = fromTag(Locale.getDefault().language)

        @JvmStatic
        fun fromTag(tag: String?): AppLanguage = if (tag?.startsWith("zh") == true) Chinese else English
    }
}

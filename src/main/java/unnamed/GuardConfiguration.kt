package unnamed

import java.util.Properties

/**
 * The region check's settings, read from guard.properties: the HTTPS address that answers with the
 * caller's country, and the countries where the app may not be used. A system property of the same
 * name overrides either.
 */
class GuardConfiguration {
    private val settings = Properties().apply {
        GuardConfiguration::class.java.getResourceAsStream("/guard.properties")?.use { load(it) }
    }

    val url: String = setting("guard.url")

    val blockedCountries: Collection<String> =
        setting("guard.blocked").split(',').map { it.trim() }.filter { it.isNotEmpty() }

    private fun setting(name: String): String = System.getProperty(name) ?: settings.getProperty(name, "")
}

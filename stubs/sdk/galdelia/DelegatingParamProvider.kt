// Stand-in of the Galdelia attribution SDK's install parameters (an outside SDK that can't be had): the installation
// id kept in the install preferences (galdeliaInstallPreferences, through TypedDelegate), made on first use.
package unnamed

import java.util.UUID

@Suppress("UNUSED_PARAMETER")
class DelegatingParamProvider(private val installPreferences: TypedDelegate, kind: Int) : ParamProvider {
    override fun addParams(params: HashMap<String, String?>) {
        var id = installPreferences.readPreference("analytics_installation_id", null)
        if (id == null) {
            id = UUID.randomUUID().toString()
            installPreferences.writePreference("analytics_installation_id", id)
        }
        params["analytics_installation_id"] = id
    }
}

// Stand-in of the Galdelia attribution SDK's consent settings (an outside SDK that can't be had): the last step of
// AnalyticsTracker.enrichParams. Under implicit consent every parameter is sent except the opted-out keys.
package unnamed

import com.galdelia.android.params.ConsentParamFilter

class ConsentSettings {
    lateinit var consentState: ConsentParamFilter.ConsentState
    lateinit var optInKeys: Array<String>
    lateinit var optOutKeys: Array<String>

    fun filter(params: HashMap<String, String?>): Map<String, String?> {
        if (consentState == ConsentParamFilter.ConsentState.IMPLICIT) params.keys.removeAll(optOutKeys.toSet())
        return params
    }
}

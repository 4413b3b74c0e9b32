// Stand-in of the Galdelia attribution SDK's consent filter (an outside SDK that can't be had); AnalyticsTracker uses
// only its consent states.
package com.galdelia.android.params

object ConsentParamFilter {
    enum class ConsentState { IMPLICIT }
}

// Stand-in of Google Mobile Ads' application context module (the SDK's bundled dependency graph; the SDK is not
// served here): holds the application.
package unnamed

import android.app.Application

class AppContextHolder(@JvmField val application: Application)

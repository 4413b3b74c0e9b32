// Stand-in of Google Mobile Ads' remote (binder) result callback (the SDK is not served here): a call may fail with
// RemoteException, as a binder call does.
package unnamed

import android.os.RemoteException

interface RemoteResultCallback {
    @Throws(RemoteException::class)
    fun onResult(error: AdErrorParcel)
}

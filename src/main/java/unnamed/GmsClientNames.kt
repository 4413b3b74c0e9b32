package unnamed

import android.content.Context
import android.os.IInterface
import android.os.Looper
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.GmsClientSupervisor

// Shrunk names of play-services-basement's client classes, as PlayServicesClient reaches them.

/** BaseGmsClient under its shrunk name, with the constructor that takes the supervisor and availability. */
abstract class vp(
    context: Context,
    looper: Looper,
    supervisor: GmsClientSupervisor,
    availability: GoogleApiAvailabilityLight,
    gmsClientId: Int,
    callbacks: sp?,
    listener: tp?,
    realClientName: String?,
) : BaseGmsClient<IInterface>(context, looper, supervisor, availability, gmsClientId, callbacks, listener, realClientName)

/** BaseGmsClient.BaseConnectionCallbacks. */
interface sp : BaseGmsClient.BaseConnectionCallbacks

/** BaseGmsClient.BaseOnConnectionFailedListener. */
interface tp : BaseGmsClient.BaseOnConnectionFailedListener

/** R8-merged holder: GmsClientSupervisor.getInstance. */
object e57 {
    @JvmStatic
    fun a(context: Context): GmsClientSupervisor = GmsClientSupervisor.getInstance(context)
}

/** R8-merged holder: the shared GoogleApiAvailabilityLight. */
object uc1 {
    @JvmField
    val b: GoogleApiAvailabilityLight = GoogleApiAvailabilityLight.getInstance()
}

// Stand-in of Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves: the
// internals of MobileAds.initialize that ShortJoyApp has inlined, under the shrunk names it uses. Nothing is
// bound and no mediation adapter is loaded: initialization reports completion on the main looper, with no
// adapter statuses, to the listeners queued on the settings manager.
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** What MobileAds.initialize reports: each mediation adapter's status by class name (none here). */
class InitializationStatus(val adapterStatusMap: Map<String, Any>)

/** OnInitializationCompleteListener. */
fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}

/** The MobileAds settings manager, one per process. */
class re6 private constructor() {
    /** Lock over [b], [c] and [d]. */
    @JvmField
    val a = Any()

    /** Listeners waiting for initialization to complete. */
    @JvmField
    val b = ArrayList<OnInitializationCompleteListener>()

    /** Initialization has started and not completed. */
    @JvmField
    var c = false

    /** Initialization has completed. */
    @JvmField
    var d = false

    /** Lock over [f]. */
    @JvmField
    val e = Any()

    /** The settings service; [c] makes it. */
    lateinit var f: Settings

    /** Makes the settings service, once. */
    fun c(context: Context) {
        if (!::f.isInitialized) f = Settings()
    }

    /** Initializes on the calling thread. */
    fun b() {
        f.initialize()
    }

    /** The settings service behind MobileAds. */
    class Settings internal constructor() {
        private var listener: l56? = null

        /** The mediation adapters' statuses: the stand-in has no adapters. */
        fun e(): List<Any> = emptyList()

        /** Sets the listener told when the adapters have been initialized. */
        fun L1(listener: l56) {
            this.listener = listener
        }

        /** Sets the creator of mediation adapters; the stand-in creates none. */
        fun R(creator: gf5) {
        }

        internal fun initialize() {
            val listener = listener ?: return
            Handler(Looper.getMainLooper()).post { listener.a(e()) }
        }
    }

    companion object {
        private val instance = re6()

        @JvmStatic
        fun d(): re6 = instance

        /** The status made of the adapters' statuses. */
        @JvmStatic
        fun a(statuses: List<Any>): InitializationStatus =
            InitializationStatus(statuses.associateBy { it.javaClass.name })
    }
}

/**
 * The listener told when the adapters have been initialized; the app uses kind 1: mark initialization
 * done, then tell each queued listener the status.
 */
class l56(@JvmField val manager: re6, @JvmField val kind: Int) {
    fun a(statuses: List<Any>) {
        val listeners: List<OnInitializationCompleteListener>
        synchronized(manager.a) {
            manager.c = false
            manager.d = true
            listeners = ArrayList(manager.b)
            manager.b.clear()
        }
        val status = re6.a(statuses)
        for (listener in listeners) listener.onInitializationComplete(status)
    }
}

/** The creator of mediation adapters. */
class gf5

/** Initializes MobileAds on another thread: both kinds call [re6.b]. */
class cd6(@JvmField val manager: re6, @JvmField val kind: Int) : Runnable {
    override fun run() {
        manager.b()
    }
}

/** A helper made for the context at the end of initialization; the stand-in only keeps the context. */
class jc6(@JvmField val context: Context)

/** One of the SDK's flags, with its value. */
class AdsFlag(private val value: Any) {
    fun w(): Any = value
}

/** The flags read at initialization. */
object j85 {
    /** Whether initialization may leave the calling thread. */
    @JvmField
    val rb = AdsFlag(false)

    /** Loads the flags' values for the context; the stand-in's flags keep their defaults. */
    @JvmStatic
    fun a(context: Context) {
    }
}

/** Flags choosing a background initialization, both off. */
object p95 {
    @JvmField
    val a = AdsFlag(false)

    @JvmField
    val b = AdsFlag(false)
}

/** The SDK's component holding the flag reader [c]. */
class g85 private constructor() {
    @JvmField
    val c = FlagReader()

    class FlagReader internal constructor() {
        fun a(flag: AdsFlag): Any = flag.w()
    }

    companion object {
        @JvmField
        val d = g85()
    }
}

/** The SDK's background executors. */
object d65 {
    @JvmField
    val a: Executor = Executors.newSingleThreadExecutor { Thread(it, "ads-background").apply { isDaemon = true } }

    @JvmField
    val b: Executor = Executors.newSingleThreadExecutor { Thread(it, "ads-init").apply { isDaemon = true } }
}

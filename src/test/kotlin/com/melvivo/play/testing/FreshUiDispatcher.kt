package com.melvivo.play.testing

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import org.robolectric.RuntimeEnvironment

/**
 * Compose's main-thread dispatcher as a new process finds it: nothing counted as scheduled. It is one per process
 * (AndroidUiDispatcher.Main), and Robolectric empties the main looper before each test, so a resume that a background
 * call of the last test posted then goes with its message while the dispatcher still counts it as scheduled; it then
 * posts nothing again and no screen updates. The helpers that run a test's main looper call [ensure].
 */
object FreshUiDispatcher {
    private var madeFor: Any? = null

    /** Once per test (its application): the dispatcher's flags cleared and what it holds posted anew. */
    fun ensure() {
        val app = RuntimeEnvironment.getApplication()
        if (app === madeFor) return
        madeFor = app
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        if (!(field("Main\$delegate").get(null) as Lazy<*>).isInitialized()) return
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as CoroutineDispatcher
        synchronized(field("lock").get(main)) {
            field("scheduledTrampolineDispatch").setBoolean(main, false)
            field("scheduledFrameDispatch").setBoolean(main, false)
        }
        main.dispatch(EmptyCoroutineContext, Runnable {})
    }
}

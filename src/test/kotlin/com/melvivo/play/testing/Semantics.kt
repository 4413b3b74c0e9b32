package com.melvivo.play.testing

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.ui.PlayerView
import java.time.Duration
import com.melvivo.play.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** What a Compose screen of an activity shows, read from its semantics as accessibility reads it. */
class Semantics(private val activity: Activity) {
    init {
        FreshUiDispatcher.ensure()
    }

    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    /** Every node of every Compose root (the screen, and a sheet's own window when one is open). */
    fun nodes(): List<SemanticsNode> {
        val roots = windowRoots().mapNotNull { root(it) }.ifEmpty { listOfNotNull(root(activity.window.decorView)) }
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        roots.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /** The root views of the activity's windows (WindowManagerGlobal's list, read by reflection). */
    private fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return views.filterIsInstance<View>().filter { it.context.baseContextChain().contains(activity) }
    }

    private fun android.content.Context.baseContextChain(): List<android.content.Context> {
        val chain = ArrayList<android.content.Context>()
        var c: android.content.Context? = this
        while (c is android.content.ContextWrapper) {
            chain += c
            c = c.baseContext
        }
        return chain
    }

    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    fun tagged(tag: String): SemanticsNode? = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    fun textOf(tag: String): String? = tagged(tag)?.let { node ->
        val own = node.config.getOrNull(SemanticsProperties.Text).orEmpty()
        (own.ifEmpty { node.children.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() } }).joinToString(" ") { it.text }
    }

    fun click(tag: String) {
        val node = checkNotNull(tagged(tag)) { "nothing tagged $tag" }
        checkNotNull(node.config.getOrNull(SemanticsActions.OnClick)?.action) { "$tag can't be clicked" }.invoke()
    }

    /** Clicks what shows [text]: the node itself or the nearest clickable node around it. */
    fun clickText(text: String) {
        var node: SemanticsNode? = checkNotNull(nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }) { "no $text shown" }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node?.config?.getOrNull(SemanticsActions.OnClick)?.action) { "$text can't be clicked" }.invoke()
    }

    /** A finger's tap in the middle of the player. */
    fun tapPlayer() {
        val center = checkNotNull(tagged("player")).boundsInWindow.center
        val downAt = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(downAt, downAt, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(downAt, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, center.x, center.y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Runs the main looper, as the device would, until [done] holds (at most [seconds]). */
    fun runUntil(seconds: Int = 30, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out; the screen shows ${texts()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Runs the main looper until [done] holds (at most [seconds]), measuring and placing the screen each
     * step as a frame does, so a lazy list's rows come into the semantics tree.
     */
    fun awaitLaidOut(seconds: Int = 30, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root(activity.window.decorView)?.measureAndLayoutForTest()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out; the screen shows ${texts()}" }
            Thread.sleep(20)
        }
    }
}

/** MainActivity started as the launcher's target is, once its tabs show, with what its screen shows. */
fun launchMain(): Pair<ActivityController<MainActivity>, Semantics> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val screen = Semantics(controller.get())
    screen.runUntil { controller.get().isLaunched && screen.tagged("tabs") != null }
    return controller to screen
}

/** The Media3 PlayerView under [view], if one shows. */
fun playerView(view: View): PlayerView? = when (view) {
    is PlayerView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { playerView(view.getChildAt(it)) }
    else -> null
}

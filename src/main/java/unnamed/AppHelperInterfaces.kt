package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import androidx.compose.ui.graphics.layer.GraphicsLayer
import kotlin.coroutines.Continuation

// The interfaces that the merged AppHelper implements and nothing else uses.

/** Computes an activity's window bounds (androidx.window's bounds helper). */
interface ActivityBoundsCalculator {
    fun computeBounds(activity: Activity): Rect
}

object BoundsCalculatorCompanion {
    @JvmField
    val TAG: String = ActivityBoundsCalculator::class.java.simpleName
}

/** The calculator that reads the display size and the navigation bar, used when reflection fails. */
object LegacyBoundsCalculator {
    @JvmField
    val DEFAULT: ActivityBoundsCalculator = AppHelper.KIND_3
}

interface DensityProvider {
    fun getDensity(context: Context): Float
}

interface LayoutHolder {
    val layout: Any?
}

interface OffsetLayout {
    fun offsetAt(index: Int): Long
}

interface OffsetProvider {
    fun offsetFor(holder: LayoutHolder, index: Int): Long
}

/** The continuation of a suspending call, as compiled code passes it. */
typealias SuspendCallback = Continuation<Any?>

/** Draws a GraphicsLayer into a Bitmap (compiled form of a suspending call). */
interface LayerBitmapExporter {
    fun toBitmap(layer: GraphicsLayer, continuation: SuspendCallback): Any
}

interface StaticDescriptor

interface StateLabel

interface ConstantSource

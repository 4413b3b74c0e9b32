package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope

/** What a BoxWithConstraints content reads of its scope, whose Dp getters Java can't call. */
object ConstraintScopes {
    /** BoxWithConstraintsScope.maxWidth in dp; Float.POSITIVE_INFINITY when the width is unbounded. */
    @JvmStatic
    fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value
}

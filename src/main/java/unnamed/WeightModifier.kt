package unnamed

import androidx.compose.ui.Modifier

/** A Row child's RowScope.weight(weight, fill), built the way compiled code builds the element. */
class WeightModifier(weight: Float, fill: Boolean) : Modifier by RowScopes.weight(weight, fill)

/*
 * Supplies placement-scope values such as density, font scale, layout direction, coordinates,
 * parent width and ruler values. Kind selects the source: a ruler-aware placeable for kind 0, or
 * the compose view for any other kind. For kind 0, a ruler lookup climbs from the placeable
 * through its parents and reads each one's stored ruler table. Where a parent's provider supplies
 * the ruler, the lookup observes the provider and reads the table again. The climb records the
 * read on the layout node when it finds a value, calls a provider, or runs out of parents.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref

/**
 * Target must be a RulerPlaceable when kind is 0 and an AndroidComposeView otherwise, or the casts
 * in every getter fail.
 */
class ModifierDelegate(@JvmField val target: Any?, @JvmField val kind: Int) : PlacementScope() {

    /**
     * Returns NaN when the ruler cannot be resolved. For kind 0 that happens while placing for
     * alignment, or when no placeable up the chain has a value.
     */
    override fun currentRulerValue(ruler: Ruler): Float {
        when (kind) {
            0 -> {
                val calculation = ruler.calculation
                var value = Float.NaN
                // A ruler with its own calculation is evaluated directly, with NaN as input, and
                // never walks the chain.
                if (calculation != null) {
                    value = (calculation.invoke(this, Float.NaN) as Number).toFloat()
                } else {
                    val placeable = target as RulerPlaceable
                    // While placing for alignment no lookup is done, so the result stays NaN and
                    // no read is recorded.
                    if (!placeable.isPlacingForAlignment) {
                        // Held in a Ref because the observed action built below receives this same
                        // reference to the placeable being examined.
                        val current = Ref.ObjectRef<RulerPlaceable>()
                        current.element = placeable
                        // Walk up the placeable chain until one of them has a value for the ruler.
                        while (true) {
                            val table = current.element.rulerValues
                            var found = Float.NaN
                            if (table != null) {
                                // The table keeps rulers and their values in parallel arrays, so
                                // the key's index picks the value; a missing key leaves NaN.
                                val index = ArrayUtils.indexOf(ruler, table.keys as Array<Ruler>)
                                if (index >= 0) {
                                    found = (table.values as FloatArray)[index]
                                }
                            }
                            val element = current.element
                            if (!found.isNaN()) {
                                element.recordRulerRead(placeable.getLayoutNode(), ruler)
                                // Passes the found value with both the owning placeable's and the
                                // asking placeable's coordinates.
                                return ruler.calculateCoordinate(found, current.element.getCoordinates(), placeable.getCoordinates())
                            }
                            val provider = element.rulerProvider
                            if (provider != null) {
                                val providesRuler = element.providesRuler
                                // Only a provider that claims this ruler is used; otherwise the
                                // search moves on to the parent.
                                if (providesRuler != null && providesRuler.invoke(ruler) as Boolean) {
                                    val owner = current.element
                                    var readers = owner.rulerReaders
                                    // The reader map and each ruler's read scope are created on
                                    // first use and reused on later lookups.
                                    if (readers == null) {
                                        val emptyGroup = MapDefaults.EMPTY_GROUP
                                        readers = ObjectMap()
                                        owner.rulerReaders = readers
                                    }
                                    var read = readers.get(ruler)
                                    if (read == null) {
                                        read = RulerReadScope(owner.currentReadState(), owner, ruler)
                                        readers.set(ruler, read)
                                    }
                                    val scope = read as RulerReadScope
                                    // The read state is refreshed on every lookup, even for a
                                    // reused scope.
                                    scope.readState = owner.currentReadState()
                                    val composeOwner = placeable.getLayoutNode().E
                                    if (composeOwner != null) {
                                        val snapshotObserver = (composeOwner as AndroidComposeView).snapshotObserver
                                        if (snapshotObserver != null) {
                                            // The provider is wrapped in an action and handed to
                                            // observeReads for this scope; with no owner view or
                                            // observer this step is skipped.
                                            val action = ObservedAction(provider, 11, current, ruler)
                                            snapshotObserver.stateObserver.observeReads(scope, RulerPlaceable.RULER_READ_OBSERVER, action)
                                        }
                                    }
                                    current.element.recordRulerRead(placeable.getLayoutNode(), ruler)
                                    // The table is read again after the provider step; if it still
                                    // lacks the ruler, the climb continues upward.
                                    val refreshedTable = current.element.rulerValues
                                    var refreshed = Float.NaN
                                    if (refreshedTable != null) {
                                        val index = ArrayUtils.indexOf(ruler, refreshedTable.keys as Array<Ruler>)
                                        if (index >= 0) {
                                            refreshed = (refreshedTable.values as FloatArray)[index]
                                        }
                                    }
                                    if (!refreshed.isNaN()) {
                                        return ruler.calculateCoordinate(refreshed, current.element.getCoordinates(), placeable.getCoordinates())
                                    }
                                }
                            }
                            // Reaching the root without a value records the read and returns NaN.
                            val parent = current.element.getParentPlaceable()
                            if (parent == null) {
                                current.element.recordRulerRead(placeable.getLayoutNode(), ruler)
                                return value
                            }
                            current.element = parent
                        }
                    }
                }
                return value
            }
            else -> return super.currentRulerValue(ruler)
        }
    }

    /**
     * Kind 0 reads from the placeable and every other kind from the compose view's density; the
     * getters below split the same way.
     */
    override fun getDensity(): Float {
        return when (kind) {
            0 -> (target as RulerPlaceable).getDensity()
            else -> (target as AndroidComposeView).density.getDensity()
        }
    }

    override fun getCoordinates(): Coordinates? {
        when (kind) {
            0 -> {
                val placeable = target as RulerPlaceable
                // No coordinates are reported while placing for alignment.
                val coordinates: Coordinates? = if (placeable.isPlacingForAlignment) null else placeable.getCoordinates()
                if (coordinates == null) {
                    placeable.getLayoutNode().X.b()
                }
                return coordinates
            }
            else -> return (target as AndroidComposeView).root.W.e as NodeCoordinator
        }
    }

    override fun getLayoutDirection(): LayoutDirection {
        return when (kind) {
            0 -> (target as RulerPlaceable).getLayoutDirection()
            else -> (target as AndroidComposeView).getLayoutDirection_2()
        }
    }

    override fun getFontScale(): Float {
        return when (kind) {
            0 -> (target as RulerPlaceable).getFontScale()
            else -> (target as AndroidComposeView).density.getFontScale()
        }
    }

    override fun getParentWidth(): Int {
        return when (kind) {
            // For kind 0 the parent width is the placeable's measured width.
            0 -> (target as RulerPlaceable).getMeasuredWidth()
            else -> (target as AndroidComposeView).root.X.p.c
        }
    }
}

/*
 * One function object whose variant picks among three behaviours. Variant 0 stores in a shared
 * reference whether a filter accepts the index. Variant 1 adds a run of consecutive indices to a
 * collector. Any other variant inserts the target collection into the given list at the index.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ListInsertAction : UnaryFunction {
    @JvmField val variant: Int
    @JvmField val target: Any?
    @JvmField val index: Int

    /**
     * Selects variant 2, the list-insert case.
     */
    constructor(index: Int, collection: Collection<*>) {
        variant = 2
        this.index = index
        target = collection
    }

    constructor(index: Int, variant: Int, target: Any?) {
        this.variant = variant
        this.target = target
        this.index = index
    }

    override fun invoke(o: Any?): Any? {
        val result: Boolean
        when (variant) {
            0 -> {
                val ref = target as Ref.ObjectRef<Any?>
                result = (o as IndexFilter).accepts(index)
                ref.element = result
            }
            1 -> {
                val collector = o as IndexCollector
                val snapshot = Snapshots.currentSnapshot()
                val readObserver = snapshot?.getReadObserver()
                Snapshots.restoreNonObservable(snapshot, Snapshots.makeCurrentNonObservable(snapshot), readObserver)
                var count = collector.limit
                // -1 means no explicit limit was set.
                if (count == -1) {
                    // Example: index 5 with no limit adds indices 5 and 6.
                    count = 2
                }
                for (i in 0 until count) {
                    collector.add(index + i)
                }
                return UnitResult.INSTANCE
            }
            else -> {
                val collection = target as Collection<Any?>
                // Returns addAll's result, which is true only if the list changed.
                result = (o as MutableList<Any?>).addAll(index, collection)
            }
        }
        return result
    }
}

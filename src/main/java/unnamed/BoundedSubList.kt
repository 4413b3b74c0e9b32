/*
 * Presents a contiguous window of a StateList as its own mutable list. Every index is shifted by
 * offset into the backing list, and boundedSize tracks the window's length as the view adds and
 * removes elements. Each access first compares the backing list's modification count with
 * expectedModCount and raises through ModificationErrors if they differ. After each of its own
 * writes the view re-reads that count, so its own changes do not trip the check. retainAll
 * rebuilds the backing list's frozen contents and commits them in one step, and nested subList
 * calls create new views on the same backing list.
 */
package unnamed

import kotlin.jvm.internal.Ref

class BoundedSubList(val backingList: StateList, start: Int, end: Int) : MutableList<Any?>, MutableMarker {
    /**
     * The backing list's modification count as this view last saw it. Each mutation made through
     * the view re-reads it afterwards, so only outside changes fail checkForComodification.
     */
    var expectedModCount: Int

    /**
     * Length of the window, starting at end - start. For example, start 2 and end 5 give 3
     * elements at backing indices 2 to 4.
     */
    var boundedSize: Int

    val offset: Int = start

    init {
        expectedModCount = StateListSupport.modificationOf(backingList)
        boundedSize = end - start
    }

    override val size: Int
        get() = boundedSize

    fun checkForComodification() {
        if (StateListSupport.modificationOf(backingList) != expectedModCount) {
            ModificationErrors.raise()
        }
    }

    override fun add(element: Any?): Boolean {
        checkForComodification()
        // Appends right after the window's last element. With offset 2 and size 3, the element is
        // inserted at backing index 5.
        backingList.add(offset + boundedSize, element)
        boundedSize++
        expectedModCount = StateListSupport.modificationOf(backingList)
        return true
    }

    override fun add(index: Int, element: Any?) {
        checkForComodification()
        backingList.add(offset + index, element)
        boundedSize++
        expectedModCount = StateListSupport.modificationOf(backingList)
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        return addAll(boundedSize, elements)
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        checkForComodification()
        val changed = backingList.addAll(index + offset, elements)
        // Size and count change only when the backing list reports a change, so an empty
        // collection returns false and leaves the view as it was.
        if (changed) {
            boundedSize += elements.size
            expectedModCount = StateListSupport.modificationOf(backingList)
        }
        return changed
    }

    override fun clear() {
        // An empty window returns at once, without even the comodification check.
        if (boundedSize > 0) {
            checkForComodification()
            backingList.removeRange(offset, boundedSize + offset)
            boundedSize = 0
            expectedModCount = StateListSupport.modificationOf(backingList)
        }
    }

    override fun contains(element: Any?): Boolean {
        return indexOf(element) >= 0
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        return elements.all { contains(it) }
    }

    override fun get(index: Int): Any? {
        checkForComodification()
        StateListSupport.checkIndex(index, boundedSize)
        return backingList[offset + index]
    }

    override fun indexOf(element: Any?): Int {
        checkForComodification()
        for (i in Closeables.until(offset, offset + boundedSize)) {
            if (ObjectChecks.areEqual(element, backingList[i])) {
                // A match is converted back to a window-relative position: found at backing index
                // 4 with offset 2, the method returns 2.
                return i - offset
            }
        }
        return -1
    }

    override fun isEmpty(): Boolean {
        return boundedSize == 0
    }

    override fun iterator(): MutableIterator<Any?> {
        return listIterator()
    }

    override fun lastIndexOf(element: Any?): Int {
        checkForComodification()
        // Scanning downward from the window's last backing index makes the first hit the last
        // match.
        for (i in (offset + boundedSize - 1) downTo offset) {
            if (ObjectChecks.areEqual(element, backingList[i])) {
                return i - offset
            }
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<Any?> {
        return listIterator(0)
    }

    override fun listIterator(index: Int): MutableListIterator<Any?> {
        checkForComodification()
        val ref = Ref.IntRef()
        // Seeded with index - 1, so listIterator(0) starts the ref at -1. The ref and this view
        // are handed to the iterator together.
        ref.element = index - 1
        return SubListIterator(ref, this)
    }

    override fun remove(element: Any?): Boolean {
        // Only the first matching element is removed.
        val i = indexOf(element)
        if (i >= 0) {
            removeAt(i)
            return true
        }
        return false
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        var removed = false
        for (element in elements) {
            // Evaluate remove first to avoid short-circuiting
            if (remove(element) || removed) {
                removed = true
            }
        }
        return removed
    }

    override fun removeAt(index: Int): Any? {
        checkForComodification()
        val e = backingList.remove(offset + index)
        boundedSize--
        expectedModCount = StateListSupport.modificationOf(backingList)
        return e
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        checkForComodification()
        // Backing size before the change. The drop in backing size afterwards is taken as the
        // number of elements removed from this window.
        val distance = backingList.size
        var bFinish = false
        do {
            val modification: Int
            val list: FrozenList
            synchronized(StateListSupport.lock) {
                // The record's modification and its frozen list are read together under the lock,
                // so the commit below can detect whether another writer got in between.
                val preList = SnapshotState.current(backingList.firstRecord) as StateRecord
                modification = preList.modification
                list = preList.list
            }
            val localBuilder = list.builder()
            // retainAll runs on the builder's sub-list for this window, so elements outside the
            // window stay as they are.
            localBuilder.subList(offset, boundedSize + offset).retainAll(elements)
            val localList = localBuilder.build()
            // If no element was removed, the loop ends without a commit, and the method returns
            // false.
            if (ObjectChecks.areEqual(localList, list)) {
                break
            }
            // Retry until the change is committed against an unchanged record
            val nextList: SnapshotHandle
            synchronized(SnapshotState.lock) {
                nextList = SnapshotState.currentSnapshot()
                // tryCommit receives the modification read earlier. A false result repeats the
                // whole read, rebuild and commit cycle on a fresh record.
                bFinish = StateListSupport.tryCommit(
                    SnapshotState.writableRecord(backingList.firstRecord, backingList, nextList) as StateRecord,
                    modification,
                    localList,
                    true,
                )
            }
            SnapshotState.notifyWrite(nextList, backingList)
        } while (!bFinish)
        // Example: a backing size of 10 with a 5-element window that keeps 2 shrinks the backing
        // list to 7. The difference is 3, and boundedSize becomes 2.
        val differenceSize = distance - backingList.size
        if (differenceSize > 0) {
            expectedModCount = StateListSupport.modificationOf(backingList)
            boundedSize -= differenceSize
        }
        return differenceSize > 0
    }

    override fun set(index: Int, element: Any?): Any? {
        StateListSupport.checkIndex(index, boundedSize)
        checkForComodification()
        val e = backingList.set(offset + index, element)
        expectedModCount = StateListSupport.modificationOf(backingList)
        return e
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        // Bounds are checked against this window and then mapped to absolute backing indices. With
        // offset 2, subList(1, 3) creates a view over backing indices 3 to 5.
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > boundedSize) {
            Failures.reportOutOfBounds("fromIndex or toIndex are out of bounds")
        }
        checkForComodification()
        return BoundedSubList(backingList, offset + fromIndex, offset + toIndex)
    }

    fun toArray(): Array<Any?> {
        return CollectionArrays.toArray(this)
    }

    fun toArray(array: Array<Any?>): Array<Any?> {
        return CollectionArrays.toTypedArray(this, array)
    }
}

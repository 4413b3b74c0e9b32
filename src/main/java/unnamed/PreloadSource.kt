package unnamed

import androidx.media3.exoplayer.upstream.Allocator

/**
 * Media3's PreloadMediaSource as R8 left it in DispatchRunnable kind 7 (its step after the child source's timeline
 * is refreshed). Not an alias of androidx.media3.exoplayer.source.preload.PreloadMediaSource: in Media3 1.8 its
 * preload control, start position and allocator are private, and the released and preload-requested flags don't
 * exist.
 */
interface PreloadSource {
    val control: Control
    var preloadRequested: Boolean
    val startPosition: Long
    val allocator: Allocator

    fun isReleased(): Boolean

    fun finishPreload()

    fun createPeriod(id: PeriodId, allocator: Allocator, startPositionUs: Long): Any

    /** A period made by createPeriod has prepared (PrepareCallback). */
    fun onPeriodPrepared(period: PreloadPeriod, startPositionUs: Long)

    /** The source's preload control; tracker is the preload manager that keeps each source's status. */
    interface Control {
        val tracker: Any?
    }
}

/** The preload manager's view of its sources: the status of each, and a change of it. */
interface PreloadTracker {
    fun statusOf(source: PreloadSource): Any?

    fun update(source: PreloadSource, change: StatusLambda)
}

/** A source's preload status: the stage it is to be preloaded to, and whether it is still to be preloaded. */
interface PreloadStatus {
    val stage: Int

    fun isActive(): Boolean
}

/** Media3's PreloadMediaPeriod as R8 left it (package-private in Media3 1.8): the wrapped period and its state. */
interface PreloadPeriod {
    var callback: PrepareCallback?
    val prepared: Boolean
    var prepareStarted: Boolean
    val period: Period

    /** The wrapped media period. */
    interface Period {
        fun prepare(callback: CaseRunnable, positionUs: Long)
    }
}

/** Told when a preloading period has prepared; the source goes on from the period's start position. */
class PrepareCallback(private val source: PreloadSource, private val startPositionUs: Long) {
    fun onPrepared(period: PreloadPeriod) {
        source.onPeriodPrepared(period, startPositionUs)
    }
}

/** R8's merged callback with a kind; kind 10 is a preloading period's prepare callback (target: the period). */
class CaseRunnable(@JvmField val target: Any?, @JvmField val kind: Int)

/** R8's merged status change with a kind; kind 3 is applied to a status whose stage is 0 or below. */
class StatusLambda(@JvmField val status: PreloadStatus, @JvmField val kind: Int)

/*
 * Runs one small callback picked by type, casting targetObj and value to whatever that branch
 * needs, so a mismatched pair fails with ClassCastException. The branches cover listener delivery,
 * table invalidation, connectivity registration and network-type lookup, coroutine resumption,
 * media preload, surface swapping, clone bookkeeping, startup work, transaction chaining, renderer
 * events and wake lock release. Some branches create further runnables or receivers: type 2
 * registers a DispatchReceiver, and type 21 starts a thread that runs a type 22 instance. Any type
 * without its own branch falls to the pending-request handoff.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.util.Log
import android.view.Surface
import androidx.media3.ui.PlayerView
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.TransactionExecutor
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class DispatchRunnable(
    val targetObj: Any?,
    val type: Int,
    val value: Any?,
) : Runnable {
    /**
     * Only an unfinished request takes the callback: the callback is stored in request.result and
     * then attached to the request. A finished request leaves both untouched.
     */
    private fun dispatchCurrentRequest(request: PendingRequest, result: RequestCallback) {
        if (!request.finished) {
            request.result = result
            result.attach(request)
        }
    }

    /**
     * Locks on the bundle so that reading the flag and releasing the lock happen as one step.
     * Release happens only if the flag is still set, and a null handle is skipped.
     */
    private fun releaseWakeLockWithCleanup(type: AtomicBoolean) {
        val target = targetObj as IntentBundle
        synchronized(target) {
            if (type.get()) {
                val handle = target.handle as PowerManager.WakeLock?
                handle?.release()
            }
        }
    }

    override fun run() {
        when (type) {
            0 -> {
                val listener = targetObj as EventConsumer
                listener.accept(value as StreamEventListener)
            }

            1 -> {
                val target = targetObj as MultiInstanceInvalidationClient
                // The spread operator passes the array's table names as separate vararg arguments.
                target.invalidationTracker.notifyObserversByTableNames(*(value as Array<String>))
            }

            2 -> {
                val receiver = targetObj as NetworkTypeObserver
                val context = value as Context
                val connectivityFilter = IntentFilter()
                connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                // The observer is wrapped in a DispatchReceiver with code 1 and registered for
                // connectivity change broadcasts on the given context.
                context.registerReceiver(DispatchReceiver(receiver, 1), connectivityFilter)
            }

            3 -> {
                val wrapper = targetObj as DispatchReceiver
                val context = value as Context
                val networkStateRegister = wrapper.target as NetworkTypeObserver
                // A null manager leaves networkType at 0, and so does a SecurityException while
                // reading the active network.
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
                var networkType = 0

                // Map the active network to a network type; stays 0 when it cannot be read
                if (connectivityManager != null) {
                    // The labeled run lets the SecurityException path leave the lookup early
                    // without throwing, with networkType still at 0.
                    run lookup@{
                        val activeNetwork =
                            try {
                                connectivityManager.activeNetworkInfo
                            } catch (e: SecurityException) {
                                return@lookup
                            }

                        // A missing or disconnected active network gives 1.
                        if (activeNetwork != null && activeNetwork.isConnected) {
                            networkType =
                                when (activeNetwork.type) {
                                    0 -> {
                                        when (activeNetwork.subtype) {
                                            1, 2 -> 3

                                            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4

                                            13 -> 5

                                            18 -> 2

                                            // Subtype 20 maps to 9 only from SDK 29 on; earlier
                                            // versions get 0.
                                            20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0

                                            else -> 6
                                        }
                                    }

                                    1 -> 2

                                    9 -> 7

                                    4, 5 -> {
                                        when (activeNetwork.subtype) {
                                            1, 2 -> 3

                                            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4

                                            13 -> 5

                                            18 -> 2

                                            20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0

                                            else -> 6
                                        }
                                    }

                                    6 -> 5

                                    else -> 8
                                }
                        } else {
                            networkType = 1
                        }
                    }
                }

                // On SDK 31 and later, a result of 5 goes to Api31.resolveNetworkType together
                // with the context and observer instead of being reported directly. Every other
                // result, including 0 and 1, goes to updateNetworkType.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    Api31.resolveNetworkType(context, networkStateRegister)
                } else {
                    networkStateRegister.updateNetworkType(networkType)
                }
            }

            4 -> {
                val dispatcher = targetObj as ResultDispatcher
                // with(dispatcher) makes dispatcher the receiver, so that resumeUndispatched can
                // be called on the delivery target with the Unit value.
                with(dispatcher) { (value as DeliveryTarget).resumeUndispatched(UnitValue.INSTANCE) }
            }

            5 -> {
                val dispatcher = targetObj as IntValueHandler
                dispatcher.onValue(value as Int)
            }

            6 -> {
                val dispatcher = targetObj as PlayerView
                val bitmap = value as Bitmap
                dispatcher.d(bitmap)
            }

            7 -> {
                val events = targetObj as PreloadSource
                val mediaItemTransitionListener = value as MediaTimeline
                // A released source, or one already flagged, is skipped. Because preloadRequested
                // is set before any work, another post of this runnable for the same source
                // returns early.
                if (events.isReleased() ||
                    events.preloadRequested
                ) {
                } else {
                    events.preloadRequested = true

                    val adsLoader = events.control.tracker as PreloadTracker
                    // A missing or inactive status finishes the preload without creating a period.
                    val adsMediaSource = adsLoader.statusOf(events) as PreloadStatus?
                    if (adsMediaSource == null) {
                        events.finishPreload()
                    } else if (!adsMediaSource.isActive()) {
                        events.finishPreload()
                    } else if (adsMediaSource.stage > 0) {
                        val adsLoadedTimeline =
                            mediaItemTransitionListener.getPeriodPositionUs(TimelineWindow(), TimelinePeriod(), 0, events.startPosition)
                        val playerMessageContentPosition = adsLoadedTimeline.second as Long
                        val playerMessage = events.createPeriod(
                            PeriodId(adsLoadedTimeline.first),
                            events.allocator,
                            playerMessageContentPosition,
                        ) as PreloadPeriod
                        val contentPositionMs = PrepareCallback(events, playerMessageContentPosition)
                        val startPositionUs = playerMessageContentPosition
                        // The callback is set before the prepared check, so a period that is
                        // already prepared reports through onPrepared at once.
                        playerMessage.callback = contentPositionMs
                        if (playerMessage.prepared) {
                            contentPositionMs.onPrepared(playerMessage)
                        }
                        // prepareStarted stops prepare from being called a second time on the same
                        // period.
                        if (playerMessage.prepareStarted) {
                        } else {
                            playerMessage.prepareStarted = true
                            playerMessage.period.prepare(CaseRunnable(playerMessage, 10), startPositionUs)
                        }
                    } else {
                        // A stage of 0 or less updates the tracker's status through a StatusLambda
                        // and finishes the preload.
                        adsLoader.update(events, StatusLambda(adsMediaSource, 3))
                        events.finishPreload()
                    }
                }
            }

            8 -> {
                val timelineProvider = targetObj as androidx.media3.exoplayer.source.b
                timelineProvider.D(value as SourceUpdate)
            }

            9 -> {
                val onceFlag = targetObj as Ref.BooleanRef
                val handler = value as Function1Lambda
                // Runnables sharing one BooleanRef invoke the handler with false only once,
                // because the first run sets the flag.
                if (!onceFlag.element) {
                    onceFlag.element = true
                    handler.invoke(false)
                }
            }

            10 -> {
                val continuation = targetObj as IntentBundle
                val dispatchParams = value as Typeface
                (continuation.payload as ResumableContinuation).resumeWith(Result.success(dispatchParams))
            }

            11 -> {
                val schemaResolver = targetObj as ConsumerHolder
                val schemaData = value as ConsumedItem
                schemaResolver.consumer.accept(schemaData)
            }

            12 -> {
                val playerSurface = targetObj as SurfaceHost
                val surfaceTF = value as SurfaceTexture
                val currentSurfaceTF = playerSurface.surfaceTexture
                val currentSurface = playerSurface.surface
                // The new Surface is stored before the players are switched to it. The old texture
                // and surface are released only after every listener's player has moved, and on
                // the first swap both are null, so nothing is released.
                val newSurface = Surface(surfaceTF)
                playerSurface.surfaceTexture = surfaceTF
                playerSurface.surface = newSurface
                for (clientInfo in playerSurface.listeners) {
                    val player = clientInfo.player
                    player.setVideoSurface(newSurface)
                }
                currentSurfaceTF?.release()
                currentSurface?.release()
            }

            // Applies a clone manifest. For each clone whose source key is known and whose target
            // key is not, the branch pairs each entry's URI for the source key with a new URI. It
            // then applies the clone to three group lists and indexes the new URIs in the tracker
            // state.
            13 -> {
                val cacheWriter = targetObj as ValueHolder
                val taskInfo = value as CloneManifest
                val downloadController = cacheWriter.value
                val merger = (downloadController as ListenerBinding).owner

                val manager = (merger as ValueHolder).value as CloneCoordinator
                Checks.checkState(manager.started)
                val contentMap = taskInfo.clones

                val completedUris = manager.knownKeys

                // Register each new clone key against the existing entries
                for (itemTask in contentMap) {
                    val requesterID = itemTask.sourceKey
                    val cacheInfo = itemTask.replacement
                    val uri = itemTask.targetKey

                    // A clone is skipped when its source key is unknown or its target key is
                    // already registered. Because the target key is added below, a clone whose
                    // source is an earlier clone's target works only if it comes later in the
                    // list.
                    if (!completedUris.contains(requesterID) || completedUris.contains(uri)) {
                        continue
                    }

                    val dataSpecList = com.google.common.collect.ImmutableList.builderWithExpectedSize<Uri>(4)
                    val streamSpecList = com.google.common.collect.ImmutableList.builderWithExpectedSize<Uri>(4)

                    val outputCache = manager.entries
                    val passedRequesterTrace = cacheInfo.uriOverrides

                    for (currentCache in outputCache) {
                        val originUriMap = currentCache.urisByKey

                        val originUri = originUriMap[requesterID] as Uri

                        val presetOutputUri = currentCache.format.id
                        // An override keyed by the entry's format id wins over a URI rewritten
                        // from the origin.
                        val requesterCache = if (passedRequesterTrace.containsKey(presetOutputUri)) {
                            passedRequesterTrace[presetOutputUri] as Uri
                        } else {
                            CloneCoordinator.rewriteUri(originUri, cacheInfo).build()
                        }

                        // When no URI results, the entry is skipped before either list grows, so
                        // the two lists stay aligned by index.
                        if (requesterCache == null) {
                            continue
                        }

                        dataSpecList.add(requesterCache)
                        streamSpecList.add(originUri)
                    }

                    CloneCoordinator.applyClone(itemTask, manager.firstGroups, dataSpecList, streamSpecList)
                    CloneCoordinator.applyClone(itemTask, manager.secondGroups, dataSpecList, streamSpecList)
                    CloneCoordinator.applyClone(itemTask, manager.thirdGroups, dataSpecList, streamSpecList)
                    // From now on, clones whose source is this target key are accepted, and
                    // repeated targets are skipped.
                    completedUris.add(uri)

                    val cacheTasks = manager.tracker
                    val requestData = dataSpecList.build()
                    val requestAllowKey = streamSpecList.build()

                    val lastVisitTrace = (cacheTasks.state as TrackerState).bundlesByUri

                    // The lists must stay pairwise aligned: index i holds a new URI in one list
                    // and its origin URI in the other.
                    Checks.checkState(requestData.size == requestAllowKey.size)

                    for (traceTaskIndex in requestData.indices) {
                        val requestAllowTime = requestAllowKey[traceTaskIndex]
                        val triggerTask = lastVisitTrace[requestAllowTime] as UriBundle
                        val triggerTaskId = requestData[traceTaskIndex] as Uri

                        // The bundle found by origin URI records the new URI under the target key.
                        triggerTask.entry.urisByKey[uri] = triggerTaskId
                        val triggerTaskDetailMap = triggerTask.childrenByUri
                        // A new URI without a child entry gets a new ChildEntry; an existing entry
                        // just gains the target key.
                        val unfinishedTask = triggerTaskDetailMap[triggerTaskId] as ChildEntry?

                        if (unfinishedTask == null) {
                            triggerTaskDetailMap[triggerTaskId] = ChildEntry(triggerTask.owner, triggerTaskId, uri)
                        } else {
                            unfinishedTask.keys.add(uri)
                        }

                        // The bundle is also indexed under the new URI, so later lookups by that
                        // URI find it.
                        lastVisitTrace[triggerTaskId] = triggerTask
                    }
                }

                // The key order is replaced only after every clone has been processed, and a
                // refresh is scheduled afterwards.
                manager.keyOrder = taskInfo.keyOrder
                manager.scheduleRefresh(-9223372036854775807L)
            }

            14 -> {
                throw NullPointerException()
            }

            15 -> {
                val initializer = targetObj as AttributionStarter
                val counter = value as CountDownLatch
                // The latch is counted down in finally, so a thread waiting on it is released even
                // if retrieve throws.
                try {
                    Log.d("GaldeliaStartup", "Starting attribution retrieval")
                    (initializer.retriever as AttributionRetriever).retrieve()
                    Log.d("GaldeliaStartup", "Completed attribution retrieval")
                } finally {
                    counter.countDown()
                }
            }

            16 -> {
                // scheduleNext runs in finally, so the executor moves on to the next task even
                // when this task throws.
                val task = targetObj as Runnable
                val executor = value as TransactionExecutor?
                try { task.run() } finally { executor!!.scheduleNext() }
            }

            17 -> {
                // Types 17 to 20 forward their value to the RendererListener held in the bundle's
                // handle: a decoder name on release, a track configuration, an error and decoder
                // counters on disable.
                val renderer = targetObj as IntentBundle
                val subtitles = value as String
                (renderer.handle as RendererListener).onDecoderReleased(subtitles)
            }

            18 -> {
                val renderer = targetObj as IntentBundle
                val cues = value as TrackConfig
                (renderer.handle as RendererListener).onTrackConfigured(cues)
            }

            19 -> {
                val renderer = targetObj as IntentBundle
                val e = value as Exception
                (renderer.handle as RendererListener).onError(e)
            }

            20 -> {
                val renderer = targetObj as IntentBundle
                val decoderCounters = value as DecoderCounters
                (renderer.handle as RendererListener).onDisabled(decoderCounters)
            }

            21 -> {
                val wakeLockManager = targetObj as WakeLockController
                val isHeld = value as AtomicBoolean
                val wakeLockHandle = wakeLockManager.lockHolder as IntentBundle
                // The flag is checked here and checked again in type 22 under the bundle's lock,
                // so a flag cleared in between prevents the release. The release itself runs on a
                // newly started named thread.
                if (isHeld.get()) {
                    val releaseThread: Thread =
                        Thread(
                            DispatchRunnable(wakeLockHandle, 22, isHeld),
                            "ExoPlayer:WakeLockManager",
                        )
                    releaseThread.start()
                }
            }

            22 -> {
                releaseWakeLockWithCleanup(value as AtomicBoolean)
            }

            else -> {
                // Any type number without its own branch, negative ones included, ends up here.
                val request = targetObj as PendingRequest
                val result = value as RequestCallback
                dispatchCurrentRequest(request, result)
            }
        }
    }
}

/*
 * Packs many small callbacks into one class. action picks a branch in invoke, and the slots first,
 * second and third hold that branch's arguments as Any?. Each branch casts the slots back to the
 * types it expects, so a slot holding the wrong type fails with ClassCastException only when
 * invoked, not when constructed. The typed constructors fix action and the slot order. The general
 * constructor leaves both to the caller, who must match the order that the chosen branch reads.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.runtime.internal.AtomicInt
import com.melvivo.play.feature.backend.ApiRoute
import com.melvivo.play.feature.backend.RouteNavigator
import com.melvivo.play.feature.main.MainScreen
import com.squareup.wire.GrpcCall
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicInteger

class `MultiActionCallable` : () -> Any? {
  /**
   * Any value not matched by a numbered branch, including negatives, runs the final branch, which
   * removes the view listener.
   */
  val action: Int
  val first: Any?
  val second: Any?
  val third: Any?

  constructor(gate: AccountGate, onContinue: () -> Any?, routeState: MutableValue) {
    action = 14
    second = gate
    third = onContinue
    first = routeState
  }

  /**
   * Fills the slots in the order that branch 6 casts them: session, target, reader.
   */
  constructor(session: ComposeSession, target: ChangeTarget, reader: SlotReader, reference: MovableContentRef) {
    action = 6
    first = session
    second = target
    third = reader
  }

  constructor(first: Any?, action: Int, second: Any?, third: Any?) {
    this.action = action
    this.first = first
    this.second = second
    this.third = third
  }

  constructor(text: String, extra: String, spec: LabelSpec, value: Any?, action: Int) {
    this.action = action
    first = text
    second = extra
    third = value
  }

  @Suppress("UNCHECKED_CAST")
  public override fun invoke(): Any? = when (action) {
    // Sets the first state to false and the second to true, then reloads the WebView held in the
    // third state if there is one.
    0 -> {
      (first as MutableValue).value = false
      (second as MutableValue).value = true
      val webView = (third as MutableValue).value as WebView?
      webView?.reload()
      Unit
    }
    1 -> {
      val debounce = first as LocalDebounceMenuClick
      val context = second as Context
      val message = third as String
      // elapsedRealtime is monotonic, so wall-clock changes do not affect the window. For example,
      // with last = 10000: now = 11500 finishes the Activity, while now = 12500 records the time
      // and shows the toast. A stored 0 means there has been no earlier click.
      val now = SystemClock.elapsedRealtime()
      val last = debounce.lastMenuClickTime
      if (last != 0L && now - last <= 2000L) {
        (context as? Activity)?.finish()
      } else {
        debounce.lastMenuClickTime = now
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
      }
      Unit
    }
    2 -> {
      val task = first as LoadingTask
      val holder = second as LoadingCounter
      val generation = third as Ref.IntRef
      task.cancelLoading()
      val counter: AtomicInteger = holder.state as AtomicInt
      val expected = generation.element
      // Example: with expected 3 and current = (3 shl 27) + 5, the loop stores (3 shl 27) + 4. If
      // the value in bits 27-30 differs, the CAS stores current unchanged, which still succeeds
      // and ends the loop.
      var current: Int
      // decrement only while bits 27-30 still hold the expected value
      do {
        current = counter.get()
      } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == expected) current - 1 else current))
      Unit
    }
    3 -> {
      val requester = first as androidx.compose.foundation.relocation.b
      val rect = androidx.compose.foundation.relocation.b.Y0(
        requester,
        second as LayerCoordinator,
        third as BoundsProvider
      )
      // A packed L equal to -1L means the scroll node has no placement yet, so the call throws
      // instead of computing an offset. A null rect makes the branch return null.
      if (rect != null) {
        val scrollNode = requester.E
        if (PackedValues.equalsPacked(scrollNode.L, -1L)) {
          Errors.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
        }
        // flipping both sign bits negates the packed offset
        rect.translate(scrollNode.c1(rect, scrollNode.Z0(), 0L) xor -0x7FFFFFFF80000000L)
      } else {
        null
      }
    }
    // Returns whatever the handler returns for the request header key and the source's items.
    4 -> {
      val handler = (first as RequestScope).handler
      val items = (second as ItemSource).items()
      handler.handle((third as RequestContext).header.key, items)
    }
    5 -> {
      val pointerScope = first as androidx.compose.ui.input.pointer.d
      val onSwipe = second as Function0<*>
      val offset = third as FloatStateValue
      val stableFlags = MainScreen.stableFlags
      // Fires onSwipe once the offset is more negative than 70 times pointerScope.b(); if b()
      // returns 2, the threshold is -140.
      if (offset.currentFloat() < -(pointerScope.b() * 70.0f)) {
        onSwipe.invoke()
      }
      Unit
    }
    // Swaps in the given target, reader and deferred = false, and clears groupCounts and
    // pendingGroups, before flushing changes. The nested finally blocks restore each saved value
    // in reverse order, so the session is back in its earlier state even if flushChanges throws.
    6 -> {
      val session = first as ComposeSession
      val target = second as ChangeTarget
      val reader = third as SlotReader
      val writer = session.changeWriter
      val previousTarget = writer.target
      try {
        writer.target = target
        val savedReader = session.slotReader
        val savedCounts = session.groupCounts
        val savedGroups = session.pendingGroups
        session.groupCounts = null
        session.pendingGroups = null
        try {
          session.slotReader = reader
          val savedDeferred = writer.deferred
          try {
            writer.deferred = false
            session.flushChanges(null, null)
          } finally {
            writer.deferred = savedDeferred
          }
        } finally {
          session.slotReader = savedReader
          session.groupCounts = savedCounts
          session.pendingGroups = savedGroups
        }
      } finally {
        writer.target = previousTarget
      }
      Unit
    }
    7 -> {
      (third as GrpcCall<*, *>).responseMetadata
      throw NullPointerException()
    }
    8 -> throw NullPointerException()
    // countProvider must return a Number; its value is narrowed with toInt, and both states are
    // read at call time.
    9 -> {
      val contentState = first as MutableValue
      val keyState = second as MutableValue
      val countProvider = third as Function0<*>
      ItemProviderState(
        contentState.value as ItemContentFactory,
        keyState.value as (Any?) -> Any?,
        (countProvider.invoke() as Number).toInt()
      )
    }
    // The key-to-index map is built from the list state's current range and the intervals read at
    // invocation time.
    10 -> {
      val intervalsState = first as DerivedValue
      val listState = second as androidx.compose.foundation.lazy.b
      val itemScope = third as ItemScopeHolder
      val intervals = intervalsState.value as IntervalContent
      val keyIndexMap = RangeKeyIndexMap(listState.e.f.value as IndexRange, intervals)
      ItemProviderImpl(listState, intervals, itemScope, keyIndexMap)
    }
    // Creates the owner's entry map, and one OwnedEntry per key, only on first use, so later calls
    // with the same key reuse that entry. valid is reset to false before content runs.
    11 -> {
      val content = first as Function2<Any?, Any?, Any?>
      val ownerRef = second as Ref.ObjectRef<*>
      val key = third as EntryKey
      val owner = ownerRef.element as EntryOwner
      var entries = owner.entries
      if (entries == null) {
        val emptyGroup = LookupMapDefaults.emptyGroup
        entries = MutableLookupMap()
        owner.entries = entries
      }
      var entry = entries.get(key)
      if (entry == null) {
        entry = OwnedEntry(owner)
        entries.set(key, entry)
      }
      val ownedEntry = entry as OwnedEntry
      ownedEntry.valid = false
      content.invoke(ownedEntry, key)
      Unit
    }
    // Runs configure on the shared scope, then compares its shape, clip and outline bounds with
    // the cached values. boundsChanged reports only the bounds comparison. The cache is rewritten
    // only when something differs. Invalidation needs hasUpdated, so the first call never
    // invalidates; after that it happens when the clip changed, or when clipping is on and the
    // shape changed.
    12 -> {
      val configure = first as Function1<Any?, Any?>
      val coordinator = second as LayerCoordinator
      val boundsChanged = third as Ref.BooleanRef
      val scope = LayerCoordinator.sharedScope
      configure.invoke(scope)
      val sameShape = coordinator.lastShape == scope.shape
      val clipChanged = coordinator.lastClip != scope.clip
      val outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
      scope.outline = outline
      val sameBounds = coordinator.lastBounds == outline?.bounds()
      boundsChanged.element = !sameBounds
      if (!sameShape || clipChanged || !sameBounds) {
        coordinator.lastShape = scope.shape
        coordinator.lastClip = scope.clip
        var rounded = BoundsRect.Zero
        coordinator.lastBounds = scope.outline?.bounds() ?: rounded
        val outlineBounds = scope.outline?.bounds()
        if (outlineBounds != null) {
          // A null outline leaves the rounded bounds at BoundsRect.Zero; otherwise they are
          // rounded outward to whole pixels.
          val intBounds = Geometry.roundOut(outlineBounds)
          rounded = BoundsRect(intBounds.left, intBounds.top, intBounds.right, intBounds.bottom)
        }
        coordinator.lastRoundedBounds = rounded
        if (coordinator.hasUpdated && (clipChanged || coordinator.lastClip && !sameShape)) {
          coordinator.layoutNode.invalidateLayer()
        }
      }
      coordinator.hasUpdated = true
      Unit
    }
    13 -> {
      // If an anchor is given, the cursor first scrolls by the difference between the anchor's
      // offset and the current position, so later reads start at the anchor.
      val anchor = first as ScrollAnchor?
      val cursor = second as ScrollCursor
      val source = third as ChunkSource
      if (anchor != null) {
        cursor.scrollBy(cursor.offsetOf(anchor) - cursor.position)
      }
      val visibleChunks = ChunkCollector.collect(cursor, null, cursor.position, null)
      val firstChunk = kotlin.collections.a.i0(visibleChunks) as Chunk?
      val lastIndex: Int? = firstChunk?.index
      // When an index is found and the source returns chunks, the list is rebuilt with a leading
      // Chunk(start, null, lastIndex), where start comes from the chunk that was taken from it.
      var lastBackwardItems = source.chunksAfter(lastIndex)
      if (lastIndex != null && !lastBackwardItems.isEmpty()) {
        val firstItem = kotlin.collections.a.b0(lastBackwardItems) as Chunk
        val remaining = kotlin.collections.a.Z(lastBackwardItems, 1)
        val start = firstItem.start
        lastBackwardItems = kotlin.collections.a.j0(SharedUtils.singletonList(Chunk(start, null, lastIndex)), remaining)
      }
      ChunkResult(kotlin.collections.a.j0(visibleChunks, lastBackwardItems), source.currentState())
    }
    // Pushes the "account" route when the gate's check returns true; otherwise only onContinue
    // runs.
    14 -> {
      val gate = second as AccountGate
      val onContinue = third as Function0<*>
      val routeState = first as MutableValue
      if (gate.shouldOpenAccount.invoke() as Boolean) {
        RouteNavigator.pushRoute(routeState, ApiRoute("account"))
      } else {
        onContinue.invoke()
      }
      Unit
    }
    // Clears the first state, sets the second to false and raises the int counter by exactly one.
    15 -> {
      (first as MutableValue).value = null
      (second as MutableValue).value = false
      val counter = third as IntStateValue
      counter.updateInt(counter.currentInt() + 1)
      Unit
    }
    else -> {
      // Unregisters the attach listener and removes the callback from the view's registry entry.
      val view: View = first as HostView
      val listener = second as AttachListener
      val callback = third as ViewCallback
      view.removeOnAttachStateChangeListener(listener)
      ViewRegistry.of(view).callbacks.remove(callback)
      Unit
    }
  }
}

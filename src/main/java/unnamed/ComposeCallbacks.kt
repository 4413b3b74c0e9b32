/*
 * Routes many unrelated one-argument callbacks through one class. Each instance holds an integer
 * kind and three captured values, and invoke casts those values and its argument to the types that
 * kind expects. The branches cover drawing an embedded Android view, text field values and
 * highlights, menu building, graphics layer and placement updates, focus search, preference
 * bookkeeping, Koin setup, lifecycle and listener registration, pointer consumption, playback page
 * bookkeeping and text-editing key commands. Kinds share no state with each other. Results flow
 * back to the caller through the captured objects, such as Ref holders and state holders that
 * branches write into.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.ui.platform.AndroidComposeView
import com.melvivo.play.feature.backend.EpisodeDirectory
import com.melvivo.play.feature.backend.RemoteScreens
import com.squareup.wire.internal.RealGrpcStreamingCall
import commerce.MembershipMatrix
import commerce.MembershipProductVersion
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Ref
import org.koin.core.logger.Level

/**
 * invoke returns Unit for most kinds, but several hand back a value the caller depends on: kind 8
 * gives a Boolean or null, 9 always gives null, 11 and 19 give a DisposeAction, 21 a
 * RemoveListenerAction, 22 the possibly replaced TextRangeState, and 17 gives null when a mismatch
 * is reported.
 */
class ComposeCallbacks : Function1Lambda {
    /**
     * Selects the branch in invoke. Kinds 22 and 23 go to the private helpers, and any value not
     * matched by 0 to 23 falls into the key-command branch.
     */
    @JvmField val kind: Int
    /**
     * The three captured values. Each branch casts them to its own types, so a value of the wrong
     * type for the chosen kind fails with ClassCastException when invoked.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    @Suppress("UNUSED_PARAMETER")
    constructor(preferences: PrivacyPreferences, first: String, second: String, third: PrefKey) {
        // Fixes kind 9, whose branch reads first as the id, second as the name and third as the
        // key of the stored id set.
        kind = 9
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Builds kind 0. Host goes to first, view to second and node to third, which is the order the
     * kind 0 branch casts them in, not the parameter order.
     */
    constructor(host: AndroidViewHost, node: androidx.compose.ui.node.b, view: AndroidViewHost) {
        kind = 0
        first = host
        third = node
        second = view
    }

    /**
     * General form used for every other kind; the caller must pass values of the types that kind's
     * branch casts to, in first, second, third order.
     */
    constructor(first: Any?, kind: Int, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 22 is applied to one range at a time in list order. It replaces the style of the range
     * that directly follows one equal to second, but only when that range is a TextStyleState item
     * with the same start and end. For example, after target (2, 5) the next range (2, 5, S)
     * becomes (2, 5, third), or gets a default TextStyleState when third is null; a following (2,
     * 6, S) is kept.
     */
    private fun replaceStyleRange(o: Any?): Any? {
        val previousMatched = first as Ref.BooleanRef
        val target = second as TextRangeState
        val replacement = third as TextStyleState?
        val range = o as TextRangeState
        val updated: TextRangeState
        // The flag comes from the previous call, so the first range in a pass is never replaced as
        // long as the caller starts the BooleanRef at false.
        if (previousMatched.element) {
            val item = range.item
            val end = range.end
            val start = range.start
            if (item is TextStyleState && start == target.start && end == target.end) {
                updated = TextRangeState(
                    start, end,
                    replacement
                        ?: TextStyleState(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                )
            } else {
                updated = range
            }
        } else {
            updated = range
        }
        // Set only after the decision, so the match test always looks exactly one element back; a
        // range equal to target sets the flag for the next call.
        previousMatched.element = target == range
        return updated
    }

    /**
     * Kind 23 turns the edit list into a new value through the processor. It pushes that value to
     * the input session held in the ref when one exists, then passes it to the callback; a null
     * session only skips the push.
     */
    private fun updateInputSession(o: Any?): Any? {
        val processor = first as Simple3
        val onResult = second as Function1Lambda
        val sessionRef = third as Ref.ObjectRef<*>
        val edits = o as List<*>
        // Read on every call, so a session stored into the ref after this callback was built is
        // still used.
        val session = sessionRef.element as InputSession?
        val newValue = processor.process(edits)
        if (session != null) {
            session.updateState(null, newValue)
        }
        onResult.invoke(newValue)
        return UnitValue.INSTANCE
    }

    /**
     * Copies the captured values into locals, then casts the argument o to the type the selected
     * branch expects.
     */
    override fun invoke(o: Any?): Any? {
        var result: Any? = null
        val unit = UnitValue.INSTANCE
        val thirdValue = third
        val secondValue = second
        val firstValue = first
        when (kind) {
            // Kind 0 draws the embedded view onto the Compose canvas through the native Android
            // canvas, skipping views whose visibility is GONE (8).
            0 -> {
                val holder: androidx.compose.ui.viewinterop.a = firstValue as AndroidViewHost
                val node = thirdValue as androidx.compose.ui.node.b
                val view: View = secondValue as AndroidViewHost
                val drawCanvas = (o as DrawingScope).drawContext().canvas()
                if (holder.d.visibility != 8) {
                    // O is true only while this block runs and is set back to false right after
                    // the draw.
                    holder.O = true
                    val owner = node.E
                    // The draw happens only when node.E is an AndroidComposeView; otherwise
                    // nothing is drawn, but O is still set and cleared.
                    val composeView: AndroidComposeView? = if (owner is AndroidComposeView) owner else null
                    if (composeView != null) {
                        val canvas: Canvas = AndroidCanvasBridge.nativeCanvas(drawCanvas)
                        composeView.androidViewsHandler
                        view.draw(canvas)
                    }
                    holder.O = false
                }
                return unit
            }

            1 -> {
                // Kind 1 stores every new value, but reports the text only when the string differs
                // from the previous text.
                val onTextChange = firstValue as Function1Lambda
                val valueState = secondValue as StateHolder
                val textState = thirdValue as StateHolder
                val newValue = o as TextFieldValueState
                valueState.value = newValue
                // Compared before textState is overwritten. A change that moves only the selection
                // leaves the text equal and skips onTextChange: previous text "ab" and a new value
                // "ab" with a moved cursor gives unchanged = true.
                val unchanged = (textState.value as String?) == newValue.annotatedText.text
                val annotated = newValue.annotatedText
                textState.value = annotated.text
                if (!unchanged) {
                    onTextChange.invoke(annotated.text)
                }
                return unit
            }

            2 -> {
                // Kind 2 registers, under actionKey, a LabeledAction pairing label with the action
                // built from the scope and the tooltip controller.
                val label = firstValue as String
                val scope = secondValue as LaunchScope
                val tooltip = thirdValue as TooltipController
                val semantics = o as SemanticsReceiver
                val action = androidx.compose.material3.internal.i(scope, tooltip)
                semantics.set(SemanticsActionKeys.actionKey, LabeledAction(label, action))
                return unit
            }

            3 -> {
                // Kind 3 draws a text field's highlight and then its text onto the canvas, and
                // does nothing when no layout result exists yet.
                val drawState = firstValue as TextDrawState
                val valueSelection = (secondValue as TextFieldValueState).selection
                val offsetMapping = thirdValue as OffsetMapping
                val scope = o as DrawingScope
                val layoutResult = drawState.layoutResult()
                if (layoutResult != null) {
                    val drawCanvas = scope.drawContext().canvas()
                    // Both highlights and the selection are packed ranges. Offsets are mapped from
                    // original to transformed text before the path is built, and a range that maps
                    // to equal offsets draws nothing.
                    val primary = (drawState.primaryHighlight.value as PackedTextRange).packed
                    val secondary = (drawState.secondaryHighlight.value as PackedTextRange).packed
                    val layout = layoutResult.layout
                    val paragraphs = layout.multiParagraph
                    val input = layout.input
                    val paint = drawState.highlightPaint
                    val highlightColor = drawState.highlightColor
                    // Highlight behind the text: primary range, else secondary range, else the value's selection.
                    if (!PackedTextRange.isCollapsed(primary)) {
                        paint.setColor(highlightColor)
                        // Using min and max makes the path independent of range direction, so a
                        // range 7..3 draws the same path as 3..7.
                        val start = offsetMapping.originalToTransformed(PackedTextRange.min(primary))
                        val end = offsetMapping.originalToTransformed(PackedTextRange.max(primary))
                        if (start != end) {
                            drawCanvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    } else if (!PackedTextRange.isCollapsed(secondary)) {
                        // A style color equal to 16L is treated as absent and falls back to
                        // PackedColor.DEFAULT_VALUE. The secondary highlight then uses that color
                        // at one fifth of its alpha, so a fully opaque color gives alpha 0.2.
                        val styleColor = input.style.color()
                        var color: PackedColor? = PackedColor(styleColor)
                        if (styleColor == 16L) {
                            color = null
                        }
                        val baseColor: Long = if (color != null) color.value else PackedColor.DEFAULT_VALUE
                        paint.setColor(PackedColor.copyWithAlpha(PackedColor.alpha(baseColor) * 0.2f, baseColor))
                        val start = offsetMapping.originalToTransformed(PackedTextRange.min(secondary))
                        val end = offsetMapping.originalToTransformed(PackedTextRange.max(secondary))
                        if (start != end) {
                            drawCanvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    } else if (!PackedTextRange.isCollapsed(valueSelection)) {
                        paint.setColor(highlightColor)
                        val start = offsetMapping.originalToTransformed(PackedTextRange.min(valueSelection))
                        val end = offsetMapping.originalToTransformed(PackedTextRange.max(valueSelection))
                        if (start != end) {
                            drawCanvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    }
                    // Clipping is applied only when the layout has visual overflow and
                    // input.overflow is not 3. The flag is kept so the finally block restores
                    // exactly when save was called.
                    val clip = layout.hasVisualOverflow() && input.overflow != 3
                    if (clip) {
                        val size = layout.size
                        // The layout size packs width in the high 32 bits and height in the low 32
                        // bits as integers. Each half is converted to float and repacked as float
                        // bits, so for a 100 x 40 layout the value passed with offset 0L holds
                        // 100f and 40f.
                        val bounds = Geometry.rectOf(
                            0L,
                            (java.lang.Float.floatToRawIntBits((size shr 32).toInt().toFloat()).toLong() shl 32)
                                or (java.lang.Float.floatToRawIntBits((size and 0xffffffffL).toInt().toFloat()).toLong() and 0xffffffffL)
                        )
                        drawCanvas.save()
                        GraphicsCanvas.clipRectOf(drawCanvas, bounds)
                    }
                    // A missing decoration, shadow or draw style falls back to NONE, NONE or
                    // FillStyle, so the paint calls always get non-null values.
                    val spanStyle = input.style.spanStyle
                    val decoration = spanStyle.textDecoration
                    val foreground = spanStyle.textForeground
                    val textDecoration = decoration ?: TextDecorationValue.NONE
                    val shadowValue = spanStyle.shadow
                    val shadow = shadowValue ?: ShadowValue.NONE
                    val drawStyleValue = spanStyle.drawStyle
                    val drawStyle: DrawStyleValue = drawStyleValue ?: FillStyle.INSTANCE
                    try {
                        // A foreground with a brush is painted through paintWithBrush with the
                        // foreground's alpha; otherwise its solid color is used. The unspecified
                        // foreground gets alpha 1.0 or PackedColor.DEFAULT_VALUE instead of its
                        // own values.
                        val brush = foreground.brush()
                        val unspecified = UnspecifiedForeground.INSTANCE
                        if (brush != null) {
                            ParagraphStack.paintWithBrush(
                                paragraphs, drawCanvas, brush,
                                if (foreground !== unspecified) foreground.alpha() else 1.0f,
                                shadow, textDecoration, drawStyle
                            )
                        } else {
                            val color: Long = if (foreground !== unspecified) foreground.color() else PackedColor.DEFAULT_VALUE
                            ParagraphStack.paintWithColor(paragraphs, drawCanvas, color, shadow, textDecoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            drawCanvas.restore()
                        }
                    }
                }
                return unit
            }

            4 -> {
                // Kind 4 fills the menu builder from the model's entries in order. Entry types
                // other than the three handled here are skipped.
                val model = firstValue as MenuModel
                val context = secondValue as Context
                val session = thirdValue as MenuSession
                val builder = o as MenuBuilder
                val entries = model.entries
                val size = entries.size
                for (index in 0 until size) {
                    val entry = entries[index] as MenuEntry
                    if (entry is MenuItemEntry) {
                        val label = EntryLabel(entry, 6)
                        val icon: androidx.compose.runtime.internal.a?
                        if (entry.icon == 0) {
                            icon = null
                        } else {
                            val iconContent = EntryIcon(entry, 0)
                            icon = androidx.compose.runtime.internal.a(-1930700965, iconContent, true)
                        }
                        MenuBuilder.addItem(builder, label, icon, EntryClick(entry, 13, session), 6)
                    } else if (entry is SystemMenuEntry) {
                        // System entries are added only on API 28 and above; on older versions
                        // they are dropped with nothing in their place.
                        if (Build.VERSION.SDK_INT >= 28) {
                            PlatformMenuItems.addSystemEntry(builder, context, entry)
                        }
                    } else if (entry is MenuDivider) {
                        builder.items.add(MenuSeparator.DIVIDER)
                    }
                }
                return unit
            }

            5 -> {
                // Kind 5 clamps the requested value into 1..maxValue, so 0 becomes 1 and maxValue
                // + 5 becomes maxValue. It then reports the value to onChange, or, when there is
                // no callback, writes it into the state itself.
                val counter = firstValue as BoundedCounter
                val onChange = secondValue as Function1Lambda?
                val state = thirdValue as IntStateHolder
                val clamped = RangeMath.clamp(o as Int, 1, counter.maxValue)
                if (onChange != null) {
                    onChange.invoke(clamped)
                } else {
                    (state as MutableIntStateHolder).setIntValue(clamped)
                }
                return unit
            }

            6 -> {
                // Kind 6 copies the current state values into the graphics layer. The same scale
                // feeds both axes, and each value is read at the time of the call.
                val scale = firstValue as FloatStateRef
                val translationX = secondValue as FloatStateRef
                val translationY = thirdValue as FloatStateRef
                val layerScope = o as LayerScope
                val scaleValue = (scale.value as Number).toFloat()
                val reusable = layerScope as ReusableLayerScope
                reusable.setScaleX(scaleValue)
                reusable.setScaleY((scale.value as Number).toFloat())
                reusable.setTranslationX((translationX.value as Number).toFloat())
                reusable.setTranslationY((translationY.value as Number).toFloat())
                return unit
            }

            7 -> {
                // Kind 7 places the content shifted by the computed offset along the node's
                // orientation; the other axis stays at 0.
                val lookahead: LookaheadAware = firstValue as LookaheadMeasureScope
                val node = secondValue as DraggableAnchorNode
                val placeable = thirdValue as PlaceableItem
                val placement = o as PlacementReceiver
                val lookingAhead = lookahead.isLookingAhead()
                val state = node.state
                val offset: Float
                // In a lookahead pass the offset is the position that the anchors from state.d()
                // give for the value in state.h. Otherwise the value from state.f() is used.
                if (lookingAhead) {
                    val anchors = state.d()
                    val target = node.state.h.value
                    offset = (anchors as MapAnchorSet).positionOf(target)
                } else {
                    offset = state.f()
                }
                val orientation = node.orientation
                val x = if (orientation == Orientation.Horizontal) offset else 0.0f
                val y = if (orientation == Orientation.Vertical) offset else 0.0f
                // placingWithOffset is true only around this single place call.
                placement.placingWithOffset = true
                PlacementReceiver.place(placement, placeable, MathUtils.roundToInt(x), MathUtils.roundToInt(y))
                placement.placingWithOffset = false
                return unit
            }

            8 -> {
                // Kind 8 tests each candidate during a focus search. The origin itself never
                // matches. A candidate equal to the controller's root target reports an illegal
                // state and returns null. Any other candidate goes to predicate, and its Boolean
                // is returned.
                val origin = firstValue as FocusTarget
                val controller = secondValue as FocusController
                val predicate = thirdValue as Function1Lambda
                val candidate = o as FocusTarget
                var found = false
                if (candidate != origin) {
                    if (candidate == controller.rootTarget) {
                        Diagnostics.illegalState("Focus search landed at the root.")
                        return result
                    }
                    found = predicate.invoke(candidate) as Boolean
                }
                result = found
                return result
            }

            9 -> {
                // Kind 9 updates the stored preferences for an id with the given name and returns
                // null. Only a call whose id differs from the last stored id adds to the id set,
                // raises the count and records the id as last.
                val id = firstValue as String
                val name = secondValue as String
                val idsKey = thirdValue as PrefKey
                val prefs = o as androidx.datastore.preferences.core.a
                val zero: Long = 0L
                val countKey = PrivacyPreferences.countKey
                val lastIdKey = PrivacyPreferences.lastIdKey
                var oldestKeyName = ""
                // Same id as last time: the count and the last id are left alone. Only when the
                // stored entry's name differs is the entry removed and the id put back into the
                // set under idsKey.
                if ((PreferenceReads.getOrDefault(prefs, lastIdKey, "") as String) == id) {
                    val entry = PrivacyPreferences.entryFor(prefs, id)
                    if (entry != null && entry.name != name) {
                        PrivacyPreferences.removeEntry(prefs, id)
                        // The set is copied into a new HashSet before adding, so the stored set is
                        // replaced, not changed in place; a missing key starts from an empty set.
                        val ids = HashSet<Any?>(PreferenceReads.getOrDefault(prefs, idsKey, HashSet<Any?>()) as Collection<*>)
                        ids.add(id)
                        prefs.d(idsKey, ids)
                    }
                } else {
                    var count = PreferenceReads.getOrDefault(prefs, countKey, zero) as Long
                    // Worked example: a stored count of 29 reaches the limit and one value is
                    // removed. The count becomes 28 and is written, and the final write below
                    // stores 29 again, so once the limit is hit the count stays at 29.
                    if (count + 1L == 30L) {
                        // At the limit: drop the smallest stored value across all set entries.
                        val storedCount = PreferenceReads.getOrDefault(prefs, countKey, zero) as Long
                        var oldestSet: Set<*> = HashSet<Any?>()
                        var oldest: String? = null
                        for (entry in prefs.a().entries) {
                            if (entry.value is Set<*>) {
                                val value = entry.value as Set<*>
                                for (candidate in value as Set<String>) {
                                    // Only a strictly smaller string replaces the current pick, so
                                    // on ties the first one met in iteration order is kept. The
                                    // key name and the set of that pick are remembered together.
                                    if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                        continue
                                    }
                                    oldestKeyName = (entry.key as PrefKey).name
                                    oldest = candidate
                                    oldestSet = value
                                }
                            }
                        }
                        // The pick is removed from a copy of its set, and the copy is written back
                        // under a key rebuilt from the remembered name.
                        val remaining = HashSet<Any?>(oldestSet)
                        remaining.remove(oldest)
                        prefs.d(PrefKey(oldestKeyName), remaining)
                        count = storedCount - 1L
                        prefs.d(countKey, count)
                    }
                    // These four writes happen for every new id; the count is written as count + 1
                    // even after the limit branch lowered it.
                    val ids = HashSet<Any?>(PreferenceReads.getOrDefault(prefs, idsKey, HashSet<Any?>()) as Collection<*>)
                    ids.add(id)
                    prefs.d(idsKey, ids)
                    prefs.d(countKey, count + 1L)
                    prefs.d(lastIdKey, id)
                }
                return null
            }

            10 -> {
                // Kind 10 runs as a Koin setup callback. It logs through the logger already in
                // place, registers the Android Context as a module, and then swaps in a
                // PlatformLogger at the requested level, so only later log lines use the new
                // level.
                val context = firstValue as Context
                val level = secondValue as Level
                val options = thirdValue as SetupOptions
                val setup = o as KoinSetup
                val container = setup.container
                val currentLogger = container.logger as LoggerBase
                val infoLevel = Level.INFO
                // Logged only when the current logger's level is INFO or lower in Level's
                // ordering.
                if ((currentLogger.level as Level).compareTo(infoLevel) <= 0) {
                    val logger = container.logger as LoggerBase
                    logger.log(infoLevel, "[init] declare Android Context")
                }
                val definition = ContextDefinition(context, 1)
                val moduleBuilder = ModuleBuilder()
                definition.invoke(moduleBuilder)
                container.loadModules(CollectionUtils.singletonList(moduleBuilder))
                val newLogger: LoggerBase = PlatformLogger(0)
                newLogger.level = level
                container.logger = newLogger
                // Wrapping options in a one-element array and taking element 0 yields options
                // itself. A null options or a null onSetup skips the extra step, which runs last,
                // after the modules and logger are in place.
                val firstOptions = arrayOf<SetupOptions?>(options)[0]
                if (firstOptions != null) {
                    val onSetup = firstOptions.onSetup as Function1Lambda?
                    if (onSetup != null) {
                        onSetup.invoke(setup)
                    }
                }
                return unit
            }

            11 -> {
                // Kind 11 adds a lifecycle observer built from callbacks and onEvent. It returns a
                // DisposeAction holding the holder, the observer and the same ref, so the observer
                // and its disposer share one Ref cell.
                val holder = firstValue as LifecycleHolder
                val callbacks = secondValue as LifecycleCallbacks
                val onEvent = thirdValue as Function1Lambda
                val ref = Ref.ObjectRef<Any?>()
                val observer = DisposableLifecycleObserver(callbacks, ref, onEvent)
                holder.lifecycle.addObserver(observer)
                return DisposeAction(holder, 1, observer, ref)
            }

            12 -> {
                // Kind 12 takes a changed key o that is in keys and collects every scope recorded
                // for it into the list in ref, creating that list on first use. Keys outside the
                // set, or with no entry, add nothing.
                val keys = firstValue as Set<*>
                val index = secondValue as ScopeIndex
                val ref = thirdValue as Ref.ObjectRef<Any?>
                if (keys.contains(o)) {
                    val found = index.scopeMap.lookup(o)
                    if (found != null) {
                        // The map value is either a single scope or a ScopeSet. The set is walked
                        // through its metadata words, eight one-byte slots per word, with the
                        // element for a slot at index group * 8 + slot.
                        if (found is ScopeSet) {
                            val scopeSet: androidx.collection.g = found
                            val elements = scopeSet.b
                            val metadata = scopeSet.a
                            // The final metadata word is never read as a group, and with fewer
                            // than two words the loop is skipped.
                            val lastGroup = metadata.size - 2
                            if (lastGroup >= 0) {
                                var group = 0
                                // Each metadata byte below 0x80 marks an occupied slot.
                                while (true) {
                                    var word = metadata[group]
                                    // A word for which this test equals the mask is skipped
                                    // without reading its slots.
                                    if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                        // slots is 8 for every group before the last and 7 for the
                                        // last. For group 0 with lastGroup 2, group - lastGroup is
                                        // -2, inv() is 1 and ushr 31 gives 0. At group ==
                                        // lastGroup, inv() of 0 is -1 and ushr 31 gives 1.
                                        val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                        for (slot in 0 until slots) {
                                            if ((0xffL and word) < 128L) {
                                                val scope = elements[(group shl 3) + slot] as ObservedScope
                                                var list = ref.element
                                                if (list == null) {
                                                    list = ArrayList<Any?>()
                                                    ref.element = list
                                                }
                                                (list as MutableList<Any?>).add(scope)
                                            }
                                            // Shifts the next slot's byte into the low eight bits.
                                            word = word shr 8
                                        }
                                        // A short group can only be the last one, so the walk ends
                                        // there.
                                        if (slots != 8) {
                                            return unit
                                        }
                                    }
                                    if (group == lastGroup) {
                                        return unit
                                    }
                                    group++
                                }
                            }
                        } else {
                            val scope = found as ObservedScope
                            var list = ref.element
                            if (list == null) {
                                list = ArrayList<Any?>()
                                ref.element = list
                            }
                            (list as MutableList<Any?>).add(scope)
                        }
                    }
                }
                return unit
            }

            13 -> {
                // Kind 13 draws the content with a band around the label cut out by the clip
                // below. A label width of 0 or less draws the content with no clip.
                val sizeSource = firstValue as Function0Lambda
                val padding = secondValue as PaddingSpec
                val aligner = thirdValue as HorizontalAligner
                val drawer = o as ContentDrawer
                // The label size packs width as float bits in the high 32 bits and height as float
                // bits in the low 32 bits.
                val labelSize = ((sizeSource as MutablePropertyReference0).get() as PackedSize).packed
                val labelWidth = java.lang.Float.intBitsToFloat((labelSize shr 32).toInt())
                if (labelWidth > 0.0f) {
                    val scope = drawer as LayoutDrawScope
                    val gap = scope.toPx(4.0f)
                    val canvasScope = scope.canvasScope
                    val startPadding = scope.toPx(padding.startPadding(scope.layoutDirection))
                    val endPadding = scope.toPx(padding.endPadding(scope.layoutDirection))
                    // The aligner places the rounded label width inside the drawn width minus both
                    // paddings, and the start padding is added back to get canvas coordinates.
                    val labelStart = aligner.align(
                        MathUtils.roundToInt(labelWidth),
                        MathUtils.roundToInt(java.lang.Float.intBitsToFloat((canvasScope.drawSize() shr 32).toInt()) - startPadding - endPadding),
                        scope.layoutDirection
                    ) + startPadding
                    // Worked example with a 4 px gap: label width 80, start padding 16 and an
                    // aligner result of 0 give labelStart 16, center 56, left 12 and right 100.
                    // Left is held at 0 or more and right at the canvas width or less, and the
                    // band runs from -height/2 to height/2.
                    val halfWidth = labelWidth / 2.0f
                    val center = labelStart + halfWidth
                    val rawLeft = center - halfWidth - gap
                    val left = if (rawLeft < 0.0f) 0.0f else rawLeft
                    val rawRight = center + halfWidth + gap
                    val canvasWidth = java.lang.Float.intBitsToFloat((canvasScope.drawSize() shr 32).toInt())
                    val right = if (rawRight > canvasWidth) canvasWidth else rawRight
                    val labelHeight = java.lang.Float.intBitsToFloat((labelSize and 0xffffffffL).toInt())
                    val top = -labelHeight / 2.0f
                    val bottom = labelHeight / 2.0f
                    val drawContext = canvasScope.drawContext
                    // The draw size is saved before the clip, and restoreSize runs with it in the
                    // finally block even when drawContent throws.
                    val savedSize = drawContext.size()
                    drawContext.canvas().save()
                    try {
                        // Cut the label's area out of the outline before drawing it.
                        ((drawContext.transform as DrawTransform).context as DrawingContext).canvas()
                            .clipRect(left, top, right, bottom, 0)
                        scope.drawContent()
                    } finally {
                        DrawContextOps.restoreSize(drawContext, savedSize)
                    }
                } else {
                    (drawer as LayoutDrawScope).drawContent()
                }
                return unit
            }

            14 -> {
                // Kind 14 looks up the offer whose sku equals o, and a match becomes the selected
                // offer state. resolved is set true in every case, including a null matrix, null
                // offers or no match.
                val matrix = firstValue as MembershipMatrix?
                val selectedOffer = secondValue as StateHolder
                val resolved = thirdValue as StateHolder
                val sku = o as String
                if (matrix != null) {
                    val offers: Iterable<*>? = matrix.offers
                    if (offers != null) {
                        // The first matching offer wins; later offers with the same sku are
                        // ignored.
                        for (candidate in offers) {
                            if ((candidate as MembershipProductVersion).sku == sku) {
                                result = candidate
                                break
                            }
                        }
                        val version = result as MembershipProductVersion?
                        if (version != null) {
                            selectedOffer.value = MembershipOffers.toOfferState(version)
                        }
                    }
                }
                resolved.value = true
                return unit
            }

            15 -> {
                // Kind 15 forwards the two channels, the message sink and the completion
                // throwable, which may be null, to RealGrpcStreamingCall.a.
                RealGrpcStreamingCall.a(
                    firstValue as kotlinx.coroutines.channels.a, secondValue as GrpcMessageSink,
                    thirdValue as kotlinx.coroutines.channels.a, o as Throwable?
                )
                return unit
            }

            16 -> {
                val pageState = firstValue as StateHolder
                val loading = secondValue as StateHolder
                val target = thirdValue as LoadTarget
                val entry = o as HistoryEntry2
                // Kind 16 requests a page for the entry's payload, passing null for two arguments
                // and 112 as the last.
                RemoteScreens.requestPage(pageState, loading, target, entry.payload, null, null, 112)
                return unit
            }

            17 -> {
                // Kind 17 checks that a loaded episode page matches the series and the pager
                // position before storing its sources. It returns Unit when they are stored and
                // null when a mismatch is reported.
                val pagerState: androidx.compose.foundation.pager.d = firstValue as PlaybackPagerState
                val seriesId = secondValue as String
                val directory = thirdValue as EpisodeDirectory
                val page = o as EpisodePage
                val episode = page.current
                val episodeSeries = episode.seriesId
                val rawNumber = episode.number
                var number: Int? = rawNumber
                // A number of 0 or less counts as unknown and is replaced by pagerState.o() + 1,
                // so it always passes the position check below.
                if (rawNumber <= 0) {
                    number = null
                }
                val episodeNumber: Int = number ?: (pagerState.o() + 1)
                // A blank series id on the episode skips the series check.
                if (!TextChecks.isBlank(episodeSeries) && episodeSeries != seriesId) {
                    Diagnostics.report("Playback series mismatch.")
                } else if (episodeNumber == pagerState.o() + 1) {
                    directory.put(episodeNumber, episode.source)
                    directory.put(episodeNumber - 1, page.previous)
                    directory.put(episodeNumber + 1, page.next)
                    result = unit
                } else {
                    Diagnostics.report("Playback episode number mismatch.")
                }
                return result
            }

            18 -> {
                // Kind 18 hides the visible state first, then reports the chosen episode together
                // with the entry.
                val onSelect = firstValue as Function2Lambda
                val entry = secondValue as HistoryEntry2
                val visible = thirdValue as StateHolder
                val episode = o as EpisodeInfo
                visible.value = false
                onSelect.invoke(entry, episode)
                return unit
            }

            19 -> {
                // Kind 19 registers provider under the key held in second. A key already present
                // goes to failWithMessage. Otherwise any restored value for the key is dropped and
                // a DisposeAction for the registry, key and provider is returned.
                val registry = firstValue as SaveableRegistry
                val provider = thirdValue as SaveableProvider
                val providers = registry.providers
                if (!providers.containsKey(secondValue)) {
                    registry.restoredValues.remove(secondValue)
                    providers.put(secondValue, provider)
                    result = DisposeAction(registry, 2, secondValue, provider)
                } else {
                    InputEventData.failWithMessage("Key ", secondValue, " was used multiple times ")
                }
                return result
            }

            20 -> {
                // Kind 20 consumes each pointer change that matches the region for this event and
                // sets consumed to true. The flag is never set back to false here, so it records
                // whether any change matched.
                val region = firstValue as PointerRegion
                val event = secondValue as InputEventData
                val consumed = thirdValue as Ref.BooleanRef
                val change = o as PointerChange
                if (region.matches(change.position, event)) {
                    change.consume()
                    consumed.element = true
                }
                return unit
            }

            21 -> {
                // Kind 21 wraps the observer and target in a listener, registers it, and returns a
                // RemoveListenerAction for the same registry and listener.
                val registry = firstValue as ListenerRegistry
                val observer = secondValue as StateObserver
                val target = thirdValue as ListenerTarget
                val listener = ListenerAdapter(observer, 5, target)
                registry.addListener(listener)
                return RemoveListenerAction(registry, 9, listener)
            }

            22 -> return replaceStyleRange(o)

            23 -> return updateInputSession(o)

            else -> {
                // The key-command branch runs the command on the selection editor and controller.
                // Moves and selections on empty text do nothing but still return Unit.
                val command = firstValue as KeyCommand
                val controller = secondValue as TextInputController
                val handled = thirdValue as Ref.BooleanRef
                val editor = o as SelectionEditor
                when (command) {
                    // Clipboard commands go straight to the selection manager without touching the
                    // editor.
                    KeyCommand.COPY -> controller.selectionManager.copy(false)
                    KeyCommand.PASTE -> controller.selectionManager.paste()
                    KeyCommand.CUT -> controller.selectionManager.cut()
                    KeyCommand.LEFT_CHAR -> {
                        // Horizontal moves clear state.cachedX; the vertical and page moves below
                        // leave it untouched.
                        editor.state.cachedX = null
                        if (editor.currentText.text.length > 0) {
                            // A collapsed cursor moves one step. A non-empty selection instead
                            // collapses to its left edge, which is min in left-to-right text and
                            // max in right-to-left text, so selection 3..7 in LTR leaves the
                            // cursor at 3.
                            if (PackedTextRange.isCollapsed(editor.selection)) {
                                editor.moveLeft()
                            } else {
                                val ltr = editor.isLtr()
                                val selection = editor.selection
                                if (ltr) {
                                    val start = PackedTextRange.min(selection)
                                    editor.setSelection(start, start)
                                } else {
                                    val end = PackedTextRange.max(selection)
                                    editor.setSelection(end, end)
                                }
                            }
                        }
                    }
                    KeyCommand.RIGHT_CHAR -> {
                        // Mirror of LEFT_CHAR: a selection collapses to max in LTR and to min in
                        // RTL.
                        editor.state.cachedX = null
                        if (editor.currentText.text.length > 0) {
                            if (PackedTextRange.isCollapsed(editor.selection)) {
                                editor.moveRight()
                            } else {
                                val ltr = editor.isLtr()
                                val selection = editor.selection
                                if (ltr) {
                                    val end = PackedTextRange.max(selection)
                                    editor.setSelection(end, end)
                                } else {
                                    val start = PackedTextRange.min(selection)
                                    editor.setSelection(start, start)
                                }
                            }
                        }
                    }
                    // Word moves follow visual direction: left is the previous word in LTR and the
                    // next word in RTL. A null offset leaves the selection as it is.
                    KeyCommand.LEFT_WORD -> {
                        val state = editor.state
                        state.cachedX = null
                        val text = editor.currentText
                        val current = text.text
                        val same = text.text
                        if (current.length > 0) {
                            if (editor.isLtr()) {
                                state.cachedX = null
                                if (same.length > 0) {
                                    val offset: Number? = editor.previousWordOffset()
                                    if (offset != null) {
                                        val value = offset.toInt()
                                        editor.setSelection(value, value)
                                    }
                                }
                            } else {
                                state.cachedX = null
                                if (same.length > 0) {
                                    val offset: Number? = editor.nextWordOffset()
                                    if (offset != null) {
                                        val value = offset.toInt()
                                        editor.setSelection(value, value)
                                    }
                                }
                            }
                        }
                    }
                    // Mirror of LEFT_WORD, with next and previous swapped.
                    KeyCommand.RIGHT_WORD -> {
                        val state = editor.state
                        state.cachedX = null
                        val text = editor.currentText
                        val current = text.text
                        val same = text.text
                        if (current.length > 0) {
                            if (editor.isLtr()) {
                                state.cachedX = null
                                if (same.length > 0) {
                                    val offset: Number? = editor.nextWordOffset()
                                    if (offset != null) {
                                        val value = offset.toInt()
                                        editor.setSelection(value, value)
                                    }
                                }
                            } else {
                                state.cachedX = null
                                if (same.length > 0) {
                                    val offset: Number? = editor.previousWordOffset()
                                    if (offset != null) {
                                        val value = offset.toInt()
                                        editor.setSelection(value, value)
                                    }
                                }
                            }
                        }
                    }
                    KeyCommand.PREV_PARAGRAPH -> editor.moveToPrevParagraph()
                    KeyCommand.NEXT_PARAGRAPH -> editor.moveToNextParagraph()
                    // Vertical moves need a layout; without one, or with empty text, the selection
                    // stays.
                    KeyCommand.UP -> {
                        if (editor.currentText.text.length > 0) {
                            val layout = editor.layout
                            if (layout != null) {
                                val offset = editor.verticalOffset(layout, -1)
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                    KeyCommand.DOWN -> {
                        if (editor.currentText.text.length > 0) {
                            val layout = editor.layout
                            if (layout != null) {
                                val offset = editor.verticalOffset(layout, 1)
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                    // Page moves use editor.layoutResult rather than the layout used by UP and
                    // DOWN.
                    KeyCommand.PAGE_UP -> {
                        if (editor.currentText.text.length > 0) {
                            val layoutResult = editor.layoutResult
                            if (layoutResult != null) {
                                val offset = editor.pageOffset(layoutResult, -1)
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                    KeyCommand.PAGE_DOWN -> {
                        if (editor.currentText.text.length > 0) {
                            val layoutResult = editor.layoutResult
                            if (layoutResult != null) {
                                val offset = editor.pageOffset(layoutResult, 1)
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                    KeyCommand.LINE_START -> editor.moveToLineStart()
                    KeyCommand.LINE_END -> editor.moveToLineEnd()
                    // Line moves go by visual side: left is the line start in LTR and the line end
                    // in RTL.
                    KeyCommand.LINE_LEFT -> {
                        editor.state.cachedX = null
                        if (editor.currentText.text.length > 0) {
                            if (editor.isLtr()) {
                                editor.moveToLineStart()
                            } else {
                                editor.moveToLineEnd()
                            }
                        }
                    }
                    KeyCommand.LINE_RIGHT -> {
                        editor.state.cachedX = null
                        if (editor.currentText.text.length > 0) {
                            if (editor.isLtr()) {
                                editor.moveToLineEnd()
                            } else {
                                editor.moveToLineStart()
                            }
                        }
                    }
                    // HOME and END place a collapsed cursor at 0 or at the text length, so a
                    // 12-character text puts END at 12.
                    KeyCommand.HOME -> {
                        editor.state.cachedX = null
                        if (editor.currentText.text.length > 0) {
                            editor.setSelection(0, 0)
                        }
                    }
                    KeyCommand.END -> {
                        editor.state.cachedX = null
                        val text = editor.currentText
                        if (text.text.length > 0) {
                            val length = text.text.length
                            editor.setSelection(length, length)
                        }
                    }
                    // Each delete passes its own DeleteRange code, and when the editor returns
                    // null no edit is applied.
                    KeyCommand.DELETE_PREV_CHAR -> {
                        val edits = editor.deleteIfSelectedOr(DeleteRange(18))
                        if (edits != null) {
                            controller.applyEdits(edits)
                        }
                    }
                    KeyCommand.DELETE_NEXT_CHAR -> {
                        val edits = editor.deleteIfSelectedOr(DeleteRange(19))
                        if (edits != null) {
                            controller.applyEdits(edits)
                        }
                    }
                    KeyCommand.DELETE_PREV_WORD -> {
                        val edits = editor.deleteIfSelectedOr(DeleteRange(20))
                        if (edits != null) {
                            controller.applyEdits(edits)
                        }
                    }
                    KeyCommand.DELETE_NEXT_WORD -> {
                        val edits = editor.deleteIfSelectedOr(DeleteRange(21))
                        if (edits != null) {
                            controller.applyEdits(edits)
                        }
                    }
                    KeyCommand.DELETE_FROM_LINE_START -> {
                        val edits = editor.deleteIfSelectedOr(DeleteRange(22))
                        if (edits != null) {
                            controller.applyEdits(edits)
                        }
                    }
                    KeyCommand.DELETE_TO_LINE_END -> {
                        val edits = editor.deleteIfSelectedOr(DeleteRange(23))
                        if (edits != null) {
                            controller.applyEdits(edits)
                        }
                    }
                    // A multi-line field commits a newline. A single-line field instead runs the
                    // keyboard action for its imeAction and stores in handled whether it ran.
                    KeyCommand.NEW_LINE -> {
                        if (!controller.singleLine) {
                            controller.applyEdits(CollectionUtils.singletonList(CommitText("\n", 1)))
                        } else {
                            val runner = controller.textState.keyboardActionRunner
                            val imeAction = controller.imeAction
                            handled.element = runner.host.keyboardActions.run(imeAction)
                        }
                    }
                    // Tab is inserted only in multi-line fields; in a single-line field handled is
                    // set to false.
                    KeyCommand.TAB -> {
                        if (!controller.singleLine) {
                            controller.applyEdits(CollectionUtils.singletonList(CommitText("\t", 1)))
                        } else {
                            handled.element = false
                        }
                    }
                    // Selects from 0 to the text length; empty text keeps the current selection.
                    KeyCommand.SELECT_ALL -> {
                        editor.state.cachedX = null
                        val text = editor.currentText
                        if (text.text.length > 0) {
                            editor.setSelection(0, text.text.length)
                        }
                    }
                    // Each SELECT_ command runs the same move as its plain form and then calls
                    // updateSelection, even when the move changed nothing.
                    KeyCommand.SELECT_LEFT_CHAR -> {
                        editor.moveLeft()
                        editor.updateSelection()
                    }
                    KeyCommand.SELECT_RIGHT_CHAR -> {
                        editor.moveRight()
                        editor.updateSelection()
                    }
                    KeyCommand.SELECT_LEFT_WORD -> {
                        val state = editor.state
                        state.cachedX = null
                        val text = editor.currentText
                        val current = text.text
                        val same = text.text
                        if (current.length > 0) {
                            if (editor.isLtr()) {
                                state.cachedX = null
                                if (same.length > 0) {
                                    val offset: Number? = editor.previousWordOffset()
                                    if (offset != null) {
                                        val value = offset.toInt()
                                        editor.setSelection(value, value)
                                    }
                                }
                            } else {
                                state.cachedX = null
                                if (same.length > 0) {
                                    val offset: Number? = editor.nextWordOffset()
                                    if (offset != null) {
                                        val value = offset.toInt()
                                        editor.setSelection(value, value)
                                    }
                                }
                            }
                        }
                        editor.updateSelection()
                    }
                    KeyCommand.SELECT_RIGHT_WORD -> {
                        val state = editor.state
                        state.cachedX = null
                        val text = editor.currentText
                        val current = text.text
                        val same = text.text
                        if (current.length > 0) {
                            if (editor.isLtr()) {
                                state.cachedX = null
                                if (same.length > 0) {
                                    val offset: Number? = editor.nextWordOffset()
                                    if (offset != null) {
                                        val value = offset.toInt()
                                        editor.setSelection(value, value)
                                    }
                                }
                            } else {
                                state.cachedX = null
                                if (same.length > 0) {
                                    val offset: Number? = editor.previousWordOffset()
                                    if (offset != null) {
                                        val value = offset.toInt()
                                        editor.setSelection(value, value)
                                    }
                                }
                            }
                        }
                        editor.updateSelection()
                    }
                    KeyCommand.SELECT_PREV_PARAGRAPH -> {
                        editor.moveToPrevParagraph()
                        editor.updateSelection()
                    }
                    KeyCommand.SELECT_NEXT_PARAGRAPH -> {
                        editor.moveToNextParagraph()
                        editor.updateSelection()
                    }
                    KeyCommand.SELECT_LINE_START -> {
                        editor.moveToLineStart()
                        editor.updateSelection()
                    }
                    KeyCommand.SELECT_LINE_END -> {
                        editor.moveToLineEnd()
                        editor.updateSelection()
                    }
                    KeyCommand.SELECT_LINE_LEFT -> {
                        editor.state.cachedX = null
                        if (editor.currentText.text.length > 0) {
                            if (editor.isLtr()) {
                                editor.moveToLineStart()
                            } else {
                                editor.moveToLineEnd()
                            }
                        }
                        editor.updateSelection()
                    }
                    KeyCommand.SELECT_LINE_RIGHT -> {
                        editor.state.cachedX = null
                        if (editor.currentText.text.length > 0) {
                            if (editor.isLtr()) {
                                editor.moveToLineEnd()
                            } else {
                                editor.moveToLineStart()
                            }
                        }
                        editor.updateSelection()
                    }
                    KeyCommand.SELECT_UP -> {
                        if (editor.currentText.text.length > 0) {
                            val layout = editor.layout
                            if (layout != null) {
                                val offset = editor.verticalOffset(layout, -1)
                                editor.setSelection(offset, offset)
                            }
                        }
                        editor.updateSelection()
                    }
                    KeyCommand.SELECT_DOWN -> {
                        if (editor.currentText.text.length > 0) {
                            val layout = editor.layout
                            if (layout != null) {
                                val offset = editor.verticalOffset(layout, 1)
                                editor.setSelection(offset, offset)
                            }
                        }
                        editor.updateSelection()
                    }
                    KeyCommand.SELECT_PAGE_UP -> {
                        if (editor.currentText.text.length > 0) {
                            val layoutResult = editor.layoutResult
                            if (layoutResult != null) {
                                val offset = editor.pageOffset(layoutResult, -1)
                                editor.setSelection(offset, offset)
                            }
                        }
                        editor.updateSelection()
                    }
                    KeyCommand.SELECT_PAGE_DOWN -> {
                        if (editor.currentText.text.length > 0) {
                            val layoutResult = editor.layoutResult
                            if (layoutResult != null) {
                                val offset = editor.pageOffset(layoutResult, 1)
                                editor.setSelection(offset, offset)
                            }
                        }
                        editor.updateSelection()
                    }
                    KeyCommand.SELECT_HOME -> {
                        editor.state.cachedX = null
                        if (editor.currentText.text.length > 0) {
                            editor.setSelection(0, 0)
                        }
                        editor.updateSelection()
                    }
                    KeyCommand.SELECT_END -> {
                        editor.state.cachedX = null
                        val text = editor.currentText
                        if (text.text.length > 0) {
                            val length = text.text.length
                            editor.setSelection(length, length)
                        }
                        editor.updateSelection()
                    }
                    // Collapses the selection to the offset in the low 32 bits of the packed
                    // range, so for a packed value of (2 shl 32) or 9 the cursor lands at 9.
                    KeyCommand.DESELECT -> {
                        editor.state.cachedX = null
                        if (editor.currentText.text.length > 0) {
                            val selection = editor.selection
                            val end = (selection and 0xffffffffL).toInt()
                            editor.setSelection(end, end)
                        }
                    }
                    // The current text and selection are recorded into the history first. Then the
                    // top undo entry moves onto the redo stack, and the entry beneath it becomes
                    // the emitted value.
                    KeyCommand.UNDO -> {
                        controller.editHistory.record(
                            TextFieldValueState.copyWith(editor.originalValue, editor.currentText, editor.selection, 4)
                        )
                        val history = controller.editHistory
                        val top = history.undoStack
                        // The bottom entry is never popped: with only one entry on the stack,
                        // nothing moves and onValueChange is not called.
                        if (top != null) {
                            val previous = top.next as LinkedEntry?
                            if (previous != null) {
                                history.undoStack = previous
                                // storedChars follows the text held on the undo stack. It drops by
                                // the popped entry's length here and grows by the redone entry's
                                // length in REDO.
                                history.storedChars -= (top.value as TextFieldValueState).annotatedText.text.length
                                val undone = top.value as TextFieldValueState
                                val redo = history.redoStack
                                history.redoStack = LinkedEntry(redo, 24, undone, false)
                                result = previous.value as TextFieldValueState
                            }
                        }
                        if (result != null) {
                            controller.onValueChange.invoke(result)
                        }
                    }
                    // REDO pops one redo entry, pushes it onto the undo stack and emits it; an
                    // empty redo stack emits nothing.
                    KeyCommand.REDO -> {
                        val history = controller.editHistory
                        val top = history.redoStack
                        if (top != null) {
                            history.redoStack = top.next as LinkedEntry?
                            val redone = top.value as TextFieldValueState
                            val undo = history.undoStack
                            history.undoStack = LinkedEntry(undo, 24, redone, false)
                            val stored = history.storedChars
                            history.storedChars = redone.annotatedText.text.length + stored
                            result = top.value as TextFieldValueState
                        }
                        if (result != null) {
                            controller.onValueChange.invoke(result)
                        }
                    }
                    // These commands are accepted with no action and still return Unit.
                    KeyCommand.CHARACTER_PALETTE, KeyCommand.CENTER -> {
                    }
                    else -> {
                        // Any other command ends in NoWhenBranch.fail; if that call returns, null
                        // is returned instead of Unit.
                        NoWhenBranch.fail()
                        return result
                    }
                }
                // Reached by every handled command, including those that changed nothing.
                result = unit
                return result
            }
        }
    }
}

/*
 * Bundles many small callbacks into one function type: each instance stores up to three captured
 * values and a kind tag, and invoke runs the branch for that tag. The branches cover finding a
 * server port in process output, building install and disk-space error states, filling lazy lists
 * and popup menus, drawing text fields and clipped content, scroll and fling steps, focus search,
 * observer and lifecycle registration, toggling an MCP server, and keyboard edit commands. Callers
 * share results through the Ref objects, state holders and monitors they pass in, so a branch
 * often reports by mutating a capture rather than through its return value. Each branch casts the
 * captures to the types it expects, so the slot order set at construction must match the branch
 * that reads it.
 */
package unnamed

import android.content.Context
import android.util.Log
import dev.fox.opencode.R
import dev.fox.opencode.core.Layer
import dev.fox.opencode.models.McpServer
import java.io.File
import java.util.ArrayList
import java.util.regex.Pattern
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Every capture is cast only inside invoke, so a value of the wrong type for the kind is not
 * caught at construction; it fails with ClassCastException the first time the lambda runs.
 */
class ActionLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val kind: Byte,
) : (Any?) -> Any? {
    /**
     * Builds a kind 15 instance: the state holder, the main observer list and the extra observer
     * list fill the first, second and third slots in that order.
     */
    constructor(state: StateHolder, observers: ArrayList<*>, extraObservers: List<*>, flag: Boolean) : this(
        state,
        observers,
        extraObservers,
        15
    )

    /**
     * Builds a kind 11 instance: the running offset, the scroll consumer and the velocity
     * reference fill the three slots in that order.
     */
    constructor(offset: Ref.FloatRef, consumer: ScrollConsumer, velocity: Ref.FloatRef, spec: FlingSpec) : this(
        offset,
        consumer,
        velocity,
        11
    )

    /**
     * Builds a kind 0 instance; hostView goes into the second slot and layoutNode into the third,
     * which is the order branch 0 reads them back in, so swapping them would make its LayoutNode
     * cast fail.
     */
    constructor(holder: CoroutinesHolder, layoutNode: LayoutNode, hostView: CoroutinesHolder) : this(
        holder,
        hostView,
        layoutNode,
        0
    )

    /**
     * Builds a kind 9 instance: the node, the job that may be cancelled and the scroll handle fill
     * the three slots.
     */
    constructor(node: ScrollNode, config: ScrollConfig, job: CancellableJob, handle: ScrollHandle) : this(
        node,
        job,
        handle,
        9
    )

    /**
     * Runs the behaviour chosen by `kind` on `arg`. Most branches return `Unit`.
     * Kinds 4 and 5 return a copied `UiState`, kind 13 returns a Boolean, and kinds 16 and 21
     * return a `DisposeAction`.
     */
    override fun invoke(arg: Any?): Any? {
        // Any tag outside 0 to 26, including a negative byte, reaches the else branch at the end,
        // which builds list rows.
        when (this.kind.toInt()) {
            // Draws a hosted view into the current canvas; nothing happens at all, not even the
            // flag changes, when the embedded view's visibility is 8.
            0 -> {
                val view = this.firstCapture as CoroutinesHolder
                val layoutNode = this.thirdCapture as LayoutNode
                val hostView = this.secondCapture as CoroutinesHolder
                val drawScope = arg as DrawScopeHost
                val canvasHandle = drawScope.drawContext().canvas()
                if (view.embeddedView.visibility != 8) {
                    // The flag is raised only around the draw below and lowered right after it,
                    // whether or not an owner view was found.
                    view.isDrawing = true
                    val owner = layoutNode.owner
                    val ownerView = if (owner is AndroidOwnerView) owner else null
                    // Only an AndroidOwnerView owner leads to drawing; any other owner, or none,
                    // leaves the canvas untouched and only toggles the flag.
                    if (ownerView != null) {
                        val canvas = CanvasBridge.nativeCanvas(canvasHandle)
                        ownerView.`getAndroidViewsHandler$ui`()
                        hostView.draw(canvas)
                    }
                    view.isDrawing = false
                }
                return Unit
            }

            // Keeps an animation's value inside the range the holder enforces: the scope is synced
            // into the holder's state, the current value is passed through coerceValue, and the
            // animation stops as soon as coercion changes it.
            1 -> {
                val viewBlock = this.firstCapture as AnimatableHolder
                val onReset = this.secondCapture as AnimationTarget
                val runUpdate = this.thirdCapture as Ref.BooleanRef
                val measureScope = arg as AnimationScope
                Snapshot.syncState(measureScope, viewBlock.animationState)
                val currentConstraints = measureScope.valueState
                val size = viewBlock.coerceValue(currentConstraints.value)
                // When coercion changed the value, both holder and target get the coerced value,
                // the animation is cancelled and runUpdate is set; for example, if coerceValue
                // clamps to 0..100 and the value is 120, both states get 100 and the flag reads
                // true.
                if (!Intrinsics.areEqual(size, currentConstraints.value)) {
                    viewBlock.animationState.valueState.value = size
                    onReset.valueState.value = size
                    measureScope.cancelAnimation()
                    runUpdate.element = true
                }
                return Unit
            }

            // Handles one line of process output: the line is always logged, and when the regex
            // matches, the port is read from the match and waiting threads are woken.
            2 -> {
                val code = this.firstCapture as Regex
                val magic = this.secondCapture as java.lang.Object
                val cmdInfo = this.thirdCapture as OpencodeServerManager
                val sampleInfo = arg as String
                Log.i("Fox.auth", sampleInfo)
                val factoryApply = code.find(sampleInfo)
                if (factoryApply != null) {
                    // The port is written inside synchronized on the same monitor that notifyAll
                    // uses; Java requires holding the monitor for notifyAll (otherwise
                    // IllegalMonitorStateException) and the lock makes the write visible to the
                    // thread that wakes.
                    synchronized(magic) {
                        // groupValues[2] is the second capture group because index 0 holds the
                        // whole match; toInt throws NumberFormatException if that text is not a
                        // decimal integer, and each later matching line overwrites the port.
                        cmdInfo.port = factoryApply.groupValues[2].toInt()
                        magic.notifyAll()
                    }
                }
                return Unit
            }

            // Text change handler: the new TextValue is always stored, its plain text is mirrored
            // into msg, and copyText fires only when that plain text changed.
            3 -> {
                val copyText = this.firstCapture as (Any?) -> Any?
                val lastMsg = this.secondCapture as StateHolder
                val msg = this.thirdCapture as StateHolder
                val lvs = arg as TextValue
                lastMsg.value = lvs
                // The comparison reads msg before it is overwritten; old text "hi" and new text
                // "hi" with only the cursor moved give unchanged = true, so the callback is
                // skipped.
                val unchanged = Intrinsics.areEqual(msg.value as String, lvs.annotatedText.text)
                val annotated = lvs.annotatedText
                msg.value = annotated.text
                if (!unchanged) {
                    copyText.invoke(annotated.text)
                }
                return Unit
            }

            // Builds the install failure state: phase ERROR, a message formatted from the layer
            // title, the captured error string and the integer detail, while the errorCode field
            // always gets the fixed code E_INSTALL_FAILED rather than the captured string.
            4 -> {
                val layer = this.firstCapture as Layer
                val errorCode = this.secondCapture as String
                // The IntRef is read when the lambda runs, so the message shows the detail value
                // at that moment, not at construction.
                val errorDetail = this.thirdCapture as Ref.IntRef
                val ui = arg as UiState
                return ui.copy(
                    phase = BootstrapStatus.ERROR,
                    message = AndroidContext.getFormattedString(
                        R.string.boot_32,
                        layer.title,
                        errorCode,
                        errorDetail.element
                    ),
                    errorCode = "E_INSTALL_FAILED"
                )
            }

            // Builds the NEED_SPACE state: the required and available byte counts appear twice,
            // once formatted by formatSize inside the message and once raw in shortfall and
            // reserve.
            5 -> {
                val resources = this.firstCapture as StorageSnapshot
                val resourceName = this.secondCapture as Layer
                val ui = arg as UiState
                val shortfall = resources.requiredBytes()
                val reserve = resources.availableBytes
                return ui.copy(
                    phase = BootstrapStatus.NEED_SPACE,
                    message = AndroidContext.getFormattedString(
                        R.string.boot_21,
                        resourceName.title,
                        Bootstrapper.formatSize(resources.requiredBytes()),
                        Bootstrapper.formatSize(resources.availableBytes)
                    ),
                    shortfall = shortfall,
                    reserve = reserve
                )
            }

            // Same port discovery as kind 2, except the log line is prefixed with the runtime's
            // name in brackets (a runtime named main logging "ready" gives "[main] ready"), the
            // port goes to the ChatRuntime, and the runtime sits in the first slot with the
            // monitor in the third.
            6 -> {
                val cmdInfo = this.firstCapture as ChatRuntime
                val code = this.secondCapture as Regex
                val magic = this.thirdCapture as java.lang.Object
                val sampleInfo = arg as String
                Log.i("Fox.serve", "[" + cmdInfo.name + "] " + sampleInfo)
                val factoryApply = code.find(sampleInfo)
                if (factoryApply != null) {
                    synchronized(magic) {
                        cmdInfo.port = factoryApply.groupValues[2].toInt()
                        magic.notifyAll()
                    }
                }
                return Unit
            }

            // Starts a coroutine in the captured scope that hands the repository, shortId and the
            // received file to SuspendTask; this branch returns without waiting for that work.
            7 -> {
                val id = this.firstCapture as CoroutineScope
                val spec = this.secondCapture as ModelRepository
                val shortId = this.thirdCapture as String
                val dest = arg as File
                Coroutines.launch(id, null, SuspendTask(spec, shortId, dest, null, 2), 3)
                return Unit
            }

            // Fills the chat's lazy list: an empty-chat item when there are no messages, then one
            // interval holding a row per message keyed and typed by index, and finally a footer
            // when a request is pending.
            8 -> {
                val tag = this.firstCapture as StateHolder
                val astToJava = this.secondCapture as String
                val value = this.thirdCapture as FooterCallback
                val scope = arg as LazyListBuilder
                // The placeholder is added alongside the message interval, not instead of it; with
                // zero messages the interval has size 0 and adds no rows.
                if ((tag.value as ChatUiState).messages.isEmpty()) {
                    val emptyContent = EmptyChatContent(astToJava, 0)
                    LazyListBuilder.item(scope, ComposableBlock(1202357214, true, emptyContent))
                }
                // The state value is read again for each step, so every step uses whatever value
                // the holder has at that point.
                val messages = (tag.value as ChatUiState).messages
                val keys = ItemKeys(8)
                val size = messages.size
                val keyMapper = IndexedKeys(keys, messages, 3)
                val types = ItemTypes(messages, 0)
                val rows = MessageRows(messages)
                scope.intervals.add(size, ContentHolder(keyMapper, types, ComposableBlock(802480018, true, rows)))
                // The footer is added after the message interval, so it comes after every message
                // row in the list.
                if ((tag.value as ChatUiState).pendingRequest != null) {
                    val footer = PendingFooter(value, tag, 0)
                    LazyListBuilder.item(scope, ComposableBlock(-1020068715, true, footer))
                }
                return Unit
            }

            // One frame of a scroll animation: the frame delta is turned into an offset in the
            // node's direction, dispatched to the scroll logic, converted back, and the job is
            // cancelled when less was consumed than requested.
            9 -> {
                val state = this.firstCapture as ScrollNode
                val ds = this.secondCapture as CancellableJob
                val vt = this.thirdCapture as ScrollHandle
                val f = arg as Float
                // Direction is +1 or -1; with positiveDirection false a frame value of 10 is sent
                // as -10, and the consumed amount is multiplied by the same sign so it is compared
                // on the same scale as f.
                val direction = if (state.positiveDirection) 1.0f else -1.0f
                val multiplier = direction * f
                val newVal = state.scrollLogic
                val consumedScroll = newVal.reverseIfNeeded(newVal.floatToOffset(multiplier))
                val logic = vt.logic
                val consumed = newVal.offsetToFloat(
                    newVal.reverseIfNeeded(logic.dispatchScroll(logic.scrollScope, consumedScroll, 1))
                ) * direction
                // Only absolute values are compared: f = 10 with consumed = 4 cancels the job with
                // an exception whose message carries both numbers, while consumed = 10 lets the
                // animation continue.
                if (kotlin.math.abs(consumed) < kotlin.math.abs(f)) {
                    val cancellation =
                        CancellationException("Scroll animation cancelled because scroll was not consumed ($consumed < $f)")
                    // Throwable accepts initCause only once, so after this explicit null cause any
                    // later initCause on this exception throws IllegalStateException.
                    cancellation.initCause(null)
                    ds.cancel(cancellation)
                }
                return Unit
            }

            // Draws a text field: at most one highlight, then the paragraphs in the style's
            // foreground, clipped when the layout overflows; nothing is drawn when the layout
            // holder is null.
            10 -> {
                val unspecified = UnspecifiedForeground.INSTANCE
                val pm = this.firstCapture as TextFieldState
                val brushArg = (this.secondCapture as TextValue).selection
                val line = this.thirdCapture as OffsetMapping
                val ctx = arg as DrawScopeHost
                val animations = pm.layoutHolder()
                if (animations != null) {
                    val draw = ctx.drawContext().canvas()
                    val leftH = (pm.selectionHighlight.value as TextSpanRange).packedValue
                    val rightH = (pm.previewHighlight.value as TextSpanRange).packedValue
                    val layout = animations.layout
                    val fh = layout.paragraphs
                    val ph = layout.input
                    val colorBlock = pm.highlightPaint
                    val animCbRef = pm.selectionColor
                    // Highlights are tried in order: the selectionHighlight range, then the
                    // previewHighlight range, then the value's own selection; a collapsed range
                    // counts as absent, so at most one of the three is painted.
                    if (!TextSpanRange.isCollapsed(leftH)) {
                        colorBlock.setColor(animCbRef)
                        val start = line.originalToTransformed(TextSpanRange.min(leftH))
                        val end = line.originalToTransformed(TextSpanRange.max(leftH))
                        // Offsets are mapped from the original text into the displayed text first;
                        // if the mapping makes start equal end, no path is drawn.
                        if (start != end) {
                            draw.drawPath(layout.pathForRange(start, end), colorBlock)
                        }
                    } else if (!TextSpanRange.isCollapsed(rightH)) {
                        // The preview highlight is the text color at one fifth of its alpha; a
                        // fully opaque text color (alpha 1.0) gives a highlight alpha of 0.2.
                        val pF = ph.style.getColor()
                        var textColor: ColorValue? = ColorValue(pF)
                        // 16 is the packed value of an unspecified color
                        if (pF == 16L) {
                            textColor = null
                        }
                        // When the text color is unspecified, the UNSPECIFIED constant itself is
                        // tinted instead.
                        val bh2 = if (textColor != null) textColor.value else ColorValue.UNSPECIFIED
                        colorBlock.setColor(ColorValue.copyWithAlpha(ColorValue.alpha(bh2) * 0.2f, bh2))
                        val start = line.originalToTransformed(TextSpanRange.min(rightH))
                        val end = line.originalToTransformed(TextSpanRange.max(rightH))
                        if (start != end) {
                            draw.drawPath(layout.pathForRange(start, end), colorBlock)
                        }
                    } else if (!TextSpanRange.isCollapsed(brushArg)) {
                        colorBlock.setColor(animCbRef)
                        val start = line.originalToTransformed(TextSpanRange.min(brushArg))
                        val end = line.originalToTransformed(TextSpanRange.max(brushArg))
                        if (start != end) {
                            draw.drawPath(layout.pathForRange(start, end), colorBlock)
                        }
                    }
                    // Clipping is needed only when the layout reports visual overflow and the
                    // style's overflow setting is not 3.
                    val hasClip = layout.hasVisualOverflow() && ph.overflow != 3
                    if (hasClip) {
                        val size = layout.size
                        // The layout size packs integer width in the high 32 bits and height in
                        // the low 32; each half is converted to Float and its bits repacked the
                        // same way, so a 200 by 50 size becomes the float pair (200.0, 50.0) for a
                        // rect whose first corner is packed as 0L.
                        val bounds = Geometry.rect(
                            0L,
                            (java.lang.Float.floatToRawIntBits((size shr 32).toInt().toFloat()).toLong() shl 32)
                                or (java.lang.Float.floatToRawIntBits((size and 0xffffffffL).toInt().toFloat()).toLong() and 0xffffffffL)
                        )
                        // This save is matched by the restore in the finally block below, which
                        // also runs only when hasClip is true, so the canvas save stack stays
                        // balanced even if painting throws.
                        draw.save()
                        CanvasHandle.clipToRect(draw, bounds)
                    }
                    val spanStyle = ph.style.spanStyle
                    val decorationValue = spanStyle.textDecoration
                    val painter = spanStyle.foreground
                    // Missing decoration, shadow and draw style become NONE, NONE and the fill
                    // style, so the paint calls always receive non-null values.
                    val decoration = decorationValue ?: TextDecorationValue.NONE
                    val shadowValue = spanStyle.shadow
                    val shadow = shadowValue ?: ShadowValue.NONE
                    var drawStyle = spanStyle.drawStyle
                    if (drawStyle == null) {
                        drawStyle = FillStyle.INSTANCE
                    }
                    try {
                        // A foreground with a brush paints with that brush and its alpha (1.0 when
                        // the foreground is the unspecified singleton); otherwise the foreground's
                        // color, or UNSPECIFIED for the singleton, is used.
                        val brush = painter.brush()
                        if (brush != null) {
                            val alpha = if (painter !== unspecified) painter.alpha() else 1.0f
                            ParagraphSet.paintWithBrush(fh, draw, brush, alpha, shadow, decoration, drawStyle)
                        } else {
                            val scroll = if (painter !== unspecified) painter.color() else ColorValue.UNSPECIFIED
                            ParagraphSet.paintWithColor(fh, draw, scroll, shadow, decoration, drawStyle)
                        }
                    } finally {
                        if (hasClip) {
                            draw.restore()
                        }
                    }
                }
                return Unit
            }

            // One fling frame: the change in animated value since the last frame goes to the
            // consumer, the new value and velocity are stored in the caller's refs, and the
            // animation stops once the consumer's result differs from the delta by more than 0.5.
            11 -> {
                val locations = this.firstCapture as Ref.FloatRef
                val onValueChange = this.secondCapture as ScrollConsumer
                val pointer = this.thirdCapture as Ref.FloatRef
                val scope = arg as AnimationScope
                // Example: a last value of 100 and a current value of 130 give delta 30; a
                // consumer return of 29.8 leaves a gap of 0.2 and the fling goes on, a return of
                // 10 leaves 20 and cancels it.
                val delta = (scope.valueState.value as Number).toFloat() - locations.element
                val remember = onValueChange.consume(delta)
                // Both refs are updated before the cancel check, so even a cancelled fling leaves
                // the last value and velocity for the caller.
                locations.element = (scope.valueState.value as Number).toFloat()
                pointer.element = (scope.velocity() as Number).toFloat()
                if (kotlin.math.abs(delta - remember) > 0.5f) {
                    scope.cancelAnimation()
                }
                return Unit
            }

            // Fills a popup from a context menu model in list order: plain actions, text
            // classification entries and separators each add one entry, and entries of any other
            // type add nothing.
            12 -> {
                val action = this.firstCapture as ContextMenuModel
                val resources = this.secondCapture as Context?
                val items = this.thirdCapture as MenuState
                val popup = arg as MenuScope
                val entries = action.items
                val totalItems = entries.size
                var index = 0
                while (index < totalItems) {
                    val item = entries[index]
                    // A plain action gets its label, an icon only when iconRes is not 0, and a
                    // click handler that also receives the menu state.
                    if (item is MenuAction) {
                        val label = ActionLabel(item, 17)
                        val icon = if (item.iconRes == 0) {
                            null
                        } else {
                            ComposableBlock(-1930700965, true, ActionIcon(item, 0))
                        }
                        MenuScope.item(
                            popup,
                            label,
                            icon,
                            ActionClick(item, items, 23),
                            6
                        )
                    } else if (item is ClassificationEntry && resources != null) {
                        // Classification entries are handled only when a Context was captured; a
                        // negative actionIndex uses the classification itself, otherwise the
                        // remote action at that index is used.
                        val actionIndex = item.actionIndex
                        val textClassification = item.classification
                        val activeColor = item.icon
                        if (actionIndex < 0) {
                            val label = ClassificationLabel(textClassification, 8)
                            val icon = if (activeColor != null) {
                                ComposableBlock(-1123224187, true, DrawableIcon(activeColor, 0))
                            } else {
                                null
                            }
                            MenuScope.item(popup, label, icon, BoundLambda(resources, textClassification, 19), 6)
                        } else {
                            // Indexing throws when actionIndex is at or past the end of the
                            // actions.
                            val remoteAction = textClassification.actions[actionIndex]
                            val label = ClassificationLabel(remoteAction, 9)
                            val icon = if (activeColor != null) {
                                ComposableBlock(1106162332, true, DrawableIcon(activeColor, 1))
                            } else {
                                null
                            }
                            MenuScope.item(popup, label, icon, RemoteActionClick(remoteAction, 17), 6)
                        }
                    } else if (item is SeparatorEntry) {
                        // A separator adds the shared separator constant straight to the popup's
                        // entries rather than going through MenuScope.item.
                        popup.entries.add(MenuDefaults.SEPARATOR)
                    }
                    ++index
                }
                return Unit
            }

            // Focus search visitor: reaching the captured item gives false, reaching the owner's
            // root target is reported as an illegal state, and any other target is decided by the
            // captured callback.
            13 -> {
                val currentMovableItemPosition = this.firstCapture as FocusTarget
                val currentFocusPosition = this.secondCapture as FocusOwner
                val currentFocusState = this.thirdCapture as (Any?) -> Any?

                val targetItem = arg as FocusTarget

                // The checks use equals, so the first branch also catches a target equal to the
                // captured one, and the root check runs only after that.
                return if (Intrinsics.areEqual(targetItem, currentMovableItemPosition)) {
                    false
                } else if (Intrinsics.areEqual(targetItem, currentFocusPosition.rootTarget)) {
                    // If throwIllegalState returns instead of throwing, the branch yields null
                    // rather than a Boolean.
                    Failures.throwIllegalState("Focus search landed at the root.")
                    null
                } else {
                    currentFocusState.invoke(targetItem) as Boolean
                }
            }

            // Starts a coroutine in the captured scope that receives the drawer state, the
            // callback and the gesture event; the handler does not wait for it.
            14 -> {
                val scope = this.firstCapture as CoroutineScope
                val key = this.secondCapture as DrawerState
                val currentFocusState = this.thirdCapture as (Any?) -> Any?

                val eventData = arg as GestureEvent

                Coroutines.launch(
                    scope,
                    null,
                    SuspendJob(
                        key,
                        currentFocusState,
                        eventData,
                        null,
                        19
                    ),
                    3
                )
                return Unit
            }

            // Attaches each observer from both lists to the scope, main list first, with isActive
            // true during the attach loops and false afterwards, and then reads the state holder's
            // value.
            15 -> {
                val a = Unit
                val topics = this.firstCapture as StateHolder
                val observers = this.secondCapture as ArrayList<*>
                val additionalObservers = this.thirdCapture as List<*>
                val scope = arg as ObserverScope
                scope.isActive = true
                val observerSize = observers.size
                // Each list's size is read once before its loop, and every element is cast to
                // ScopeObserver, so any other element type throws.
                for (i in 0 until observerSize) {
                    (observers[i] as ScopeObserver).attach(scope)
                }
                val additionalSize = additionalObservers.size
                for (i in 0 until additionalSize) {
                    (additionalObservers[i] as ScopeObserver).attach(scope)
                }
                scope.isActive = false
                topics.value
                return a
            }

            // Registers a lifecycle observer and returns the DisposeAction handed the owner, that
            // observer and a new ObjectRef; the observer gets the same ref, so both see any value
            // stored in it.
            16 -> {
                val target = this.firstCapture as LifecycleOwner
                val className = this.secondCapture as LifecycleCallback
                val codeString = this.thirdCapture as (Any?) -> Any?
                val savedValue = Ref.ObjectRef<Any?>()
                val reason = LifecycleWatcher(className, savedValue, codeString)
                target.lifecycle().addObserver(reason)
                return DisposeAction(target, reason, savedValue, 1)
            }

            // Sets the enabled flag of the MCP server with the captured id, saves the list, then
            // publishes the stored list to the UI state and notifies the repository.
            17 -> {
                val serverId = this.firstCapture as ModelRepository
                val mcpServer = this.secondCapture as McpServer
                val connected = this.thirdCapture as StateHolder
                val keywords = arg as Boolean
                val list = serverId.mcpStore
                val name = mcpServer.id
                // Reading, mapping and saving happen under one lock on the store, so two toggles
                // synchronized on the same store cannot interleave and lose each other's change.
                synchronized(list) {
                    val current = list.servers()
                    // collectionSizeOrDefault gives the current size as the initial capacity, or
                    // 10 when the source is not a Collection.
                    val mapped = ArrayList<McpServer>(CollectionUtils.collectionSizeOrDefault(current, 10))
                    for (server in current) {
                        // Every server whose id equals the captured id gets the flag; servers are
                        // copied rather than mutated, and an id that matches none still rewrites
                        // and saves the unchanged list.
                        mapped.add(if (Intrinsics.areEqual(server.id, name)) server.copy(enabled = keywords) else server)
                    }
                    list.saveServers(mapped)
                }
                // The UI value is read back from the store after the lock is released, not taken
                // from the mapped list.
                connected.value = serverId.mcpStore.servers()
                ScreenSupport.notifyChanged(serverId)
                return Unit
            }

            // For an arg that is in the captured set, looks up its entry in the observer index and
            // appends every ObservedScope found to a list in the ref, creating the list on first
            // use.
            18 -> {
                val servers = this.firstCapture as Set<*>
                val registerServer = this.secondCapture as ObserverIndex
                val connections = this.thirdCapture as Ref.ObjectRef<Any?>

                // Args outside the set and args with no index entry add nothing, and the ref stays
                // null if nothing was ever added.
                if (servers.contains(arg)) {
                    val servicesG = registerServer.entries.get(arg)
                    if (servicesG != null) {
                        if (servicesG is ScatterSetValues) {
                            val servicesN = servicesG.elements
                            val jsonObject = servicesG.metadata
                            // fps is the index of the last metadata word to scan; a one-word
                            // metadata array gives -1, so the scan is skipped.
                            val fps = jsonObject.size - 2
                            if (fps >= 0) {
                                var innerLoop = 0
                                // Each metadata word packs eight slot bytes; a byte below 0x80 marks an occupied slot
                                while (true) {
                                    var toBooleanToInt = jsonObject[innerLoop]
                                    // The test fails only when every byte of the word has its top
                                    // bit set and its lowest bit clear; such a word has no byte
                                    // below 0x80, so it is skipped without testing its bytes.
                                    if (((toBooleanToInt.inv() shl 7) and toBooleanToInt and -9187201950435737472L) != -9187201950435737472L) {
                                        // For every word before the last, innerLoop - fps is
                                        // negative, its inverse is non-negative and ushr 31 gives
                                        // 0, so all 8 bytes are read; on the last word the inverse
                                        // of 0 is -1, ushr 31 gives 1, and only 7 bytes are read.
                                        val zctValue = 8 - (innerLoop - fps).inv().ushr(31)
                                        for (i in 0 until zctValue) {
                                            if ((0xffL and toBooleanToInt) < 128L) {
                                                // The slot index is the word index times 8 plus the
                                                // byte position, so byte 3 of word 2 reads
                                                // elements[19].
                                                val syncer = servicesN[(innerLoop shl 3) + i] as ObservedScope
                                                var nodeG = connections.element
                                                if (nodeG == null) {
                                                    nodeG = ArrayList<Any?>()
                                                    connections.element = nodeG
                                                }
                                                (nodeG as MutableList<Any?>).add(syncer)
                                            }
                                            toBooleanToInt = toBooleanToInt shr 8
                                        }
                                        // Fewer than 8 bytes are read only on the last word, so
                                        // this break ends the scan exactly there.
                                        if (zctValue != 8) break
                                    }
                                    if (innerLoop == fps) break
                                    ++innerLoop
                                }
                            }
                        } else {
                            // An entry that is not a scatter set is a single observer and is
                            // appended the same way.
                            val serializedSyncer = servicesG as ObservedScope
                            var collection = connections.element
                            if (collection == null) {
                                collection = ArrayList<Any?>()
                                connections.element = collection
                            }
                            (collection as MutableList<Any?>).add(serializedSyncer)
                        }
                    }
                }
                return Unit
            }

            // Semantics setup: the title key always gets topId, and a dismiss action is added only
            // while the drawer's current value is Open.
            19 -> {
                val topId = this.firstCapture as String
                val bundle = this.secondCapture as DrawerState
                val cb = this.thirdCapture as CoroutineScope
                val message = arg as SemanticsConfig
                val outString = SemanticsKeys.title
                message.set(outString, topId)
                // The check reads the current value, so a drawer that is opening but not yet
                // settled open gets no dismiss action.
                if (bundle.anchoredState.currentValueState.value as DrawerValue == DrawerValue.Open) {
                    val dismiss = DrawerDismiss(bundle, cb)
                    message.set(SemanticsActions.dismiss, AccessibilityActionValue(null, dismiss))
                }
                return Unit
            }

            // Draws content clipped to a band around an aligned item, widened by toPx(4) on each
            // side and kept within the canvas width; a width of 0 or less draws the content with
            // no clip.
            20 -> {
                val nodeCache = this.firstCapture as SizeState
                val options = this.secondCapture as PaddingSpec
                val itemSizePx = this.thirdCapture as HorizontalAlign
                val drawScope = arg as ContentDrawer
                val itemSize = (nodeCache.get() as PackedSize).packedValue
                // The packed size holds width as float bits in the high 32 bits and height in the
                // low 32 bits.
                val localWidth = java.lang.Float.intBitsToFloat((itemSize shr 32).toInt())

                if (localWidth > 0.0f) {
                    val mb11 = drawScope.toPx(4.0f)
                    val texth1 = drawScope.canvasScope
                    val topPad = drawScope.toPx(options.start(drawScope.layoutDirection))
                    val bottomPad = drawScope.toPx(options.end(drawScope.layoutDirection))
                    // The item is aligned in the canvas width minus start and end padding, then
                    // shifted by the start padding; with width 20, canvas 200, paddings 10 and a
                    // centering align, the offset is 80 + 10 = 90.
                    val warped = itemSizePx.align(
                        localWidth.roundToInt(),
                        (
                            java.lang.Float.intBitsToFloat((texth1.size() shr 32).toInt()) - topPad - bottomPad
                        ).roundToInt(),
                        drawScope.layoutDirection
                    ) + topPad
                    // Continuing that example with toPx(4) = 4: localTop is 100, the band runs
                    // from 86 to 114, and each end is clamped to 0..canvas width.
                    val halfWidth = localWidth / 2.0f
                    val localTop = warped + halfWidth
                    val top = localTop - halfWidth - mb11
                    val topY = if (top < 0.0f) 0.0f else top
                    val bottom = localTop + halfWidth + mb11
                    val h1Height = java.lang.Float.intBitsToFloat((texth1.size() shr 32).toInt())
                    val bottomY = if (bottom > h1Height) h1Height else bottom
                    // Vertically the band runs from minus half to plus half the item height around
                    // the origin.
                    val localHeight = java.lang.Float.intBitsToFloat((itemSize and 4294967295L).toInt())
                    val y = -localHeight / 2.0f
                    val height = localHeight / 2.0f

                    val g1 = texth1.drawContext
                    val l1 = g1.sizePacked()
                    // restoreContext in the finally block receives the context and the size read
                    // before save, and runs even if drawContent throws.
                    g1.canvas().save()
                    try {
                        ((g1.parentRef as ParentRef).target as ContentHolder).canvas().clipRect(topY, y, bottomY, height, 0)
                        drawScope.drawContent()
                    } finally {
                        DrawRestore.restoreContext(g1, l1)
                    }
                } else {
                    drawScope.drawContent()
                }
                return Unit
            }

            // Registers a value under a key: on first use the key leaves pendingKeys, is stored,
            // and a DisposeAction is returned; a key already in the map is reported with
            // ErrorMessages.raise, and the result is null if that returns.
            21 -> {
                val densityHolder = this.firstCapture as SaveableRegistry
                val key = this.secondCapture
                val newValue = this.thirdCapture as Density
                val map = densityHolder.registrations
                // containsKey is checked before any change, so a duplicate key leaves both the map
                // and pendingKeys untouched.
                if (!map.containsKey(key)) {
                    densityHolder.pendingKeys.remove(key)
                    map.put(key, newValue)
                    return DisposeAction(densityHolder, key, newValue, 2)
                } else {
                    ErrorMessages.raise("Key ", key, " was used multiple times ")
                    return null
                }
            }

            // Passes a pointer change and the gesture action to the handler; when the handler
            // accepts it, the change is consumed and the shared flag is set.
            22 -> {
                val adapter = this.firstCapture as PointerHandler
                val action = this.secondCapture as GestureAction
                val src = this.thirdCapture as Ref.BooleanRef
                val change = arg as PointerChange
                // The flag is only ever set here, never cleared, so it stays true once any change
                // in the sequence has been handled.
                if (adapter.handle(change.position, action)) {
                    change.consume()
                    src.element = true
                }
                return Unit
            }

            // Per-element mapper over style ranges that returns a StyleRange, not Unit: the flag
            // records whether the previous element equalled the target range.
            23 -> {
                val omits = this.firstCapture as Ref.BooleanRef
                val initTextFieldValue = this.secondCapture as StyleRange
                val modifyText = this.thirdCapture as TextSpanStyle?
                val mInitText = arg as StyleRange
                // A range is replaced only right after the target, and only when it holds a
                // TextSpanStyle with the same start and end; it then gets modifyText, or a default
                // TextSpanStyle when that is null.
                return if (omits.element) {
                    val item = mInitText.item
                    val rangeEnd = mInitText.end
                    val rangeStart = mInitText.start

                    if (item is TextSpanStyle && rangeStart == initTextFieldValue.start && rangeEnd == initTextFieldValue.end) {
                        StyleRange(
                            rangeStart, rangeEnd,
                            modifyText ?: TextSpanStyle()
                        )
                    } else {
                        mInitText
                    }
                } else {
                    mInitText
                }.also {
                    // The flag is updated after the result is chosen, by structural equality, so
                    // for [target, same-bounds span] the target passes through unchanged and the
                    // second element is replaced.
                    omits.element = initTextFieldValue == mInitText
                }
            }

            // Applies the edit list, pushes the result to the current input session if one exists,
            // then hands it to the callback.
            24 -> {
                val emptyArrayPlaceHolder = this.firstCapture as EditProcessor
                val currentEpicState = this.secondCapture as (Any?) -> Any?
                val codexSDKHolder = this.thirdCapture as Ref.ObjectRef<Any?>
                val savedState = arg as List<*>
                // The session is read from the ref on every call, so setting or clearing it later
                // affects the next call.
                val currentkEpic = codexSDKHolder.element as InputSession?
                val bd = emptyArrayPlaceHolder.applyEdits(savedState)
                if (currentkEpic != null) {
                    currentkEpic.updateState(null, bd)
                }
                currentEpicState.invoke(bd)
                return Unit
            }

            25 -> {
                // Key commands are handled in applyEditCommand, whose result is Unit, or null for
                // an ordinal it does not know.
                return applyEditCommand(arg)
            }

            // Rebuilds the text toolbar menu: after one refresh it adds cut, copy, paste, select
            // all and autofill in that order, each only when its condition holds, then refreshes
            // again.
            26 -> {
                val contextMenuCallback = this.firstCapture as SelectionController
                val context = this.secondCapture as CoroutineScope
                val resources = this.thirdCapture as Context
                val menu = arg as MenuBuilder
                menu.refresh()
                val menuItems = menu.items
                // Cut
                val canCut = !TextSpanRange.isCollapsed(contextMenuCallback.currentValue().selection) &&
                    contextMenuCallback.isEditable() &&
                    contextMenuCallback.visualTransformation !is PasswordMask &&
                    contextMenuCallback.clipboard != null
                // Handlers are built for every entry even when the entry is left out; cut, copy
                // and paste each launch a SelectionTask in the captured scope.
                val onCut = BoundLambda(context, SelectionTask(contextMenuCallback, null, 1), 20)
                val cutResources = resources.resources
                val cutClick = MenuClickHandler(onCut, null, 1)
                // Cut needs a non-empty selection, an editable field, no PasswordMask
                // transformation and a clipboard.
                if (canCut) {
                    menuItems.add(
                        MenuAction(
                            Checks.CUT_ID,
                            cutResources.getString(android.R.string.cut),
                            android.R.attr.actionModeCutDrawable,
                            cutClick
                        )
                    )
                }

                // Copy
                val canCopy = !TextSpanRange.isCollapsed(contextMenuCallback.currentValue().selection) &&
                    contextMenuCallback.visualTransformation !is PasswordMask &&
                    contextMenuCallback.clipboard != null
                val onCopy = BoundLambda(context, SelectionTask(contextMenuCallback, null, 2), 20)
                val copyResources = resources.resources
                val copyClick = MenuClickHandler(onCopy, null, 1)
                // Copy drops the editable requirement, so a read-only field with a selection can
                // still offer copy, but password fields never can.
                if (canCopy) {
                    menuItems.add(
                        MenuAction(
                            Checks.COPY_ID,
                            copyResources.getString(android.R.string.copy),
                            android.R.attr.actionModeCopyDrawable,
                            copyClick
                        )
                    )
                }

                // Paste
                val canPaste = contextMenuCallback.isEditable() &&
                    contextMenuCallback.canPasteState.value as Boolean &&
                    contextMenuCallback.clipboard != null
                val onPaste = BoundLambda(context, SelectionTask(contextMenuCallback, null, 3), 20)
                val pasteResources = resources.resources
                val pasteClick = MenuClickHandler(onPaste, null, 1)
                // Paste ignores the selection and instead needs the canPaste state to be true.
                if (canPaste) {
                    menuItems.add(
                        MenuAction(Checks.PASTE_ID, pasteResources.getString(android.R.string.paste), android.R.attr.actionModePasteDrawable, pasteClick)
                    )
                }

                // SelectAll
                val canSelectAll = TextSpanRange.length(contextMenuCallback.currentValue().selection) !=
                    contextMenuCallback.currentValue().annotatedText.text.length
                val onSelectAll = SelectionAction(contextMenuCallback, 0)
                val onSelectionChange = SelectionAction(contextMenuCallback, 1)
                val selectAllResources = resources.resources
                // Select all gets two handlers: the selection-change action first and the
                // select-all action second.
                val selectAllClick = MenuClickHandler(onSelectionChange, onSelectAll, 1)
                // Select all is offered when the selection length differs from the text length;
                // empty text with a collapsed selection gives 0 and 0, so it is hidden.
                if (canSelectAll) {
                    menuItems.add(MenuAction(Checks.SELECT_ALL_ID, selectAllResources.getString(android.R.string.selectAll), android.R.attr.actionModeSelectAllDrawable, selectAllClick))
                }

                // Autofill
                val canAutofill = contextMenuCallback.isEditable() &&
                    TextSpanRange.isCollapsed(contextMenuCallback.currentValue().selection)
                val onAutofill = SelectionAction(contextMenuCallback, 2)
                val autofillResources = resources.resources
                val autofillClick = MenuClickHandler(onAutofill, null, 1)
                // Autofill appears only for an editable field with a collapsed selection, and it
                // is added with 0 in place of a drawable attribute.
                if (canAutofill) {
                    menuItems.add(MenuAction(Checks.AUTOFILL_ID, autofillResources.getString(android.R.string.autofill), 0, autofillClick))
                }

                menu.refresh()
                return Unit
            }

            else -> {
                val updatedData = this.firstCapture as List<*>
                val owner = this.secondCapture as StateHolder
                val runtime = this.thirdCapture as StateHolder
                val scope = arg as LazyListBuilder
                // As in kind 8, the placeholder sits next to an interval of size 0 rather than
                // replacing it.
                if (updatedData.isEmpty()) {
                    LazyListBuilder.item(scope, ScreenSupport.EMPTY_LIST_ITEM)
                }
                val keys = RowKeys(15)
                val size = updatedData.size
                val keyMapper = IndexedKeys(keys, updatedData, 9)
                val types = ItemTypes(updatedData, 2)
                val rowContent = RowContent(updatedData, owner, runtime)
                scope.intervals.add(size, ContentHolder(keyMapper, types, ComposableBlock(802480018, true, rowContent)))
                return Unit
            }
        }
    }

    /**
     * Maps a command's ordinal to an edit: moves 0-16, clipboard 17-19, deletions 20-25, select
     * all 26, moves that extend the selection 27-42, collapse 43, enter and tab 44-45, undo and
     * redo 46-47; 12 and 48 do nothing, and any other ordinal goes to noWhenBranchMatched.
     */
    private fun applyEditCommand(arg: Any?): Any? {
        val command = this.firstCapture as EditCommand
        val editProcessor = this.secondCapture as KeyInputHandler
        val editorState = this.thirdCapture as Ref.BooleanRef
        val editState = arg as EditSession
        val done = Unit
        // Only undo and redo set this, and only when they pop an entry; it is then passed to
        // onValueChange.
        var restored: TextValue? = null

        when (command.ordinal) {
            // Moving left: a collapsed cursor steps back; a selection collapses to its start in
            // left-to-right text or its end in right-to-left text, and empty text is left alone.
            0 -> {
                // Horizontal moves clear cachedX, while the line and page moves (10, 11, 13, 14)
                // never touch it, so it is kept across consecutive vertical moves.
                editState.selectionCache.cachedX = null
                if (editState.richText.text.length > 0) {
                    if (TextSpanRange.isCollapsed(editState.selection)) {
                        editState.moveCursorPrev()
                    } else {
                        val ltr = editState.isLtr()
                        val packedValue = editState.selection
                        if (ltr) {
                            val start = TextSpanRange.min(packedValue)
                            editState.setSelection(start, start)
                        } else {
                            val end = TextSpanRange.max(packedValue)
                            editState.setSelection(end, end)
                        }
                    }
                }
            }

            // Moving right mirrors 0: a selection collapses to its end in left-to-right text and
            // to its start in right-to-left text.
            1 -> {
                editState.selectionCache.cachedX = null
                if (editState.richText.text.length > 0) {
                    if (TextSpanRange.isCollapsed(editState.selection)) {
                        editState.moveCursorNext()
                    } else {
                        val ltr = editState.isLtr()
                        val packedValue = editState.selection
                        if (ltr) {
                            val end = TextSpanRange.max(packedValue)
                            editState.setSelection(end, end)
                        } else {
                            val start = TextSpanRange.min(packedValue)
                            editState.setSelection(start, start)
                        }
                    }
                }
            }

            // Word move right: next word offset in left-to-right text, previous in right-to-left;
            // a null offset leaves the cursor where it is.
            2 -> {
                val cache = editState.selectionCache
                cache.cachedX = null
                val text = editState.richText.text
                if (text.length > 0) {
                    if (editState.isLtr()) {
                        cache.cachedX = null
                        if (text.length > 0) {
                            val offset = editState.nextWordOffset()
                            if (offset != null) {
                                val value = offset.toInt()
                                editState.setSelection(value, value)
                            }
                        }
                    } else {
                        cache.cachedX = null
                        if (text.length > 0) {
                            val offset = editState.prevWordOffset()
                            if (offset != null) {
                                val value = offset.toInt()
                                editState.setSelection(value, value)
                            }
                        }
                    }
                }
            }

            // Word move left mirrors 2: previous word in left-to-right text, next word in
            // right-to-left.
            3 -> {
                val cache = editState.selectionCache
                cache.cachedX = null
                val text = editState.richText.text
                if (text.length > 0) {
                    if (editState.isLtr()) {
                        cache.cachedX = null
                        if (text.length > 0) {
                            val offset = editState.prevWordOffset()
                            if (offset != null) {
                                val value = offset.toInt()
                                editState.setSelection(value, value)
                            }
                        }
                    } else {
                        cache.cachedX = null
                        if (text.length > 0) {
                            val offset = editState.nextWordOffset()
                            if (offset != null) {
                                val value = offset.toInt()
                                editState.setSelection(value, value)
                            }
                        }
                    }
                }
            }

            // Paragraph and line moves 4 to 7 call the session directly, with no empty-text check
            // and no cachedX change in this method.
            4 -> editState.moveToNextParagraph()

            5 -> editState.moveToPrevParagraph()

            6 -> editState.moveToLineStart()

            7 -> editState.moveToLineEnd()

            // 8 and 9 pick line start or end by direction: in left-to-right text 8 goes to the
            // start and 9 to the end, and right-to-left text swaps them.
            8 -> {
                editState.selectionCache.cachedX = null
                if (editState.richText.text.length > 0) {
                    if (editState.isLtr()) editState.moveToLineStart() else editState.moveToLineEnd()
                }
            }

            9 -> {
                editState.selectionCache.cachedX = null
                if (editState.richText.text.length > 0) {
                    if (editState.isLtr()) editState.moveToLineEnd() else editState.moveToLineStart()
                }
            }

            // 10 and 11 move one line up or down and need layoutResult; without it the cursor
            // stays where it is.
            10 -> {
                if (editState.richText.text.length > 0) {
                    val layout = editState.layoutResult
                    if (layout != null) {
                        val newCursorPosition = editState.lineOffsetBy(layout, -1)
                        editState.setSelection(newCursorPosition, newCursorPosition)
                    }
                }
            }

            11 -> {
                if (editState.richText.text.length > 0) {
                    val layout = editState.layoutResult
                    if (layout != null) {
                        val newCursorPosition = editState.lineOffsetBy(layout, 1)
                        editState.setSelection(newCursorPosition, newCursorPosition)
                    }
                }
            }

            // Ordinals 12 and 48 are accepted and leave everything unchanged.
            12, 48 -> {
            }

            // 13 and 14 move a page up or down using layoutHolder rather than layoutResult.
            13 -> {
                if (editState.richText.text.length > 0) {
                    val bounds = editState.layoutHolder
                    if (bounds != null) {
                        val newCursorPosition = editState.pageOffsetBy(bounds, -1)
                        editState.setSelection(newCursorPosition, newCursorPosition)
                    }
                }
            }

            14 -> {
                if (editState.richText.text.length > 0) {
                    val bounds = editState.layoutHolder
                    if (bounds != null) {
                        val newCursorPosition = editState.pageOffsetBy(bounds, 1)
                        editState.setSelection(newCursorPosition, newCursorPosition)
                    }
                }
            }

            // 15 and 16 jump to the start and the end of the text; empty text is left alone.
            15 -> {
                editState.selectionCache.cachedX = null
                if (editState.richText.text.length > 0) {
                    editState.setSelection(0, 0)
                }
            }

            16 -> {
                editState.selectionCache.cachedX = null
                val source = editState.richText
                if (source.text.length > 0) {
                    val length = source.text.length
                    editState.setSelection(length, length)
                }
            }

            // 17 to 19 go straight to the selection manager, with copy called with false.
            17 -> editProcessor.selectionManager.copy(false)

            18 -> editProcessor.selectionManager.paste()

            19 -> editProcessor.selectionManager.cut()

            // 20 to 25 each use a different DeletionSelector, 8 through 13; a null edit list
            // applies nothing.
            20 -> {
                val edits = editState.deletionEdits(DeletionSelector(8))
                if (edits != null) {
                    editProcessor.applyEdits(edits)
                }
            }

            21 -> {
                val edits = editState.deletionEdits(DeletionSelector(9))
                if (edits != null) {
                    editProcessor.applyEdits(edits)
                }
            }

            22 -> {
                val edits = editState.deletionEdits(DeletionSelector(10))
                if (edits != null) {
                    editProcessor.applyEdits(edits)
                }
            }

            23 -> {
                val edits = editState.deletionEdits(DeletionSelector(11))
                if (edits != null) {
                    editProcessor.applyEdits(edits)
                }
            }

            24 -> {
                val edits = editState.deletionEdits(DeletionSelector(12))
                if (edits != null) {
                    editProcessor.applyEdits(edits)
                }
            }

            25 -> {
                val edits = editState.deletionEdits(DeletionSelector(13))
                if (edits != null) {
                    editProcessor.applyEdits(edits)
                }
            }

            // Selects everything from 0 to the text length, so "abc" gives 0..3.
            26 -> {
                editState.selectionCache.cachedX = null
                val source = editState.richText
                if (source.text.length > 0) {
                    editState.setSelection(0, source.text.length)
                }
            }

            // 27 onward repeat a move from above and then call extendSelection, which runs even
            // when the move changed nothing or the text is empty.
            27 -> {
                editState.moveCursorPrev()
                editState.extendSelection()
            }

            28 -> {
                editState.moveCursorNext()
                editState.extendSelection()
            }

            29 -> {
                if (editState.richText.text.length > 0) {
                    val layout = editState.layoutResult
                    if (layout != null) {
                        val newCursorPosition = editState.lineOffsetBy(layout, -1)
                        editState.setSelection(newCursorPosition, newCursorPosition)
                    }
                }
                editState.extendSelection()
            }

            30 -> {
                if (editState.richText.text.length > 0) {
                    val layout = editState.layoutResult
                    if (layout != null) {
                        val newCursorPosition = editState.lineOffsetBy(layout, 1)
                        editState.setSelection(newCursorPosition, newCursorPosition)
                    }
                }
                editState.extendSelection()
            }

            31 -> {
                if (editState.richText.text.length > 0) {
                    val bounds = editState.layoutHolder
                    if (bounds != null) {
                        val newCursorPosition = editState.pageOffsetBy(bounds, -1)
                        editState.setSelection(newCursorPosition, newCursorPosition)
                    }
                }
                editState.extendSelection()
            }

            32 -> {
                if (editState.richText.text.length > 0) {
                    val bounds = editState.layoutHolder
                    if (bounds != null) {
                        val newCursorPosition = editState.pageOffsetBy(bounds, 1)
                        editState.setSelection(newCursorPosition, newCursorPosition)
                    }
                }
                editState.extendSelection()
            }

            33 -> {
                editState.selectionCache.cachedX = null
                if (editState.richText.text.length > 0) {
                    editState.setSelection(0, 0)
                }
                editState.extendSelection()
            }

            34 -> {
                editState.selectionCache.cachedX = null
                val source = editState.richText
                if (source.text.length > 0) {
                    val length = source.text.length
                    editState.setSelection(length, length)
                }
                editState.extendSelection()
            }

            35 -> {
                val cache = editState.selectionCache
                cache.cachedX = null
                val text = editState.richText.text
                if (text.length > 0) {
                    if (editState.isLtr()) {
                        cache.cachedX = null
                        if (text.length > 0) {
                            val offset = editState.prevWordOffset()
                            if (offset != null) {
                                val value = offset.toInt()
                                editState.setSelection(value, value)
                            }
                        }
                    } else {
                        cache.cachedX = null
                        if (text.length > 0) {
                            val offset = editState.nextWordOffset()
                            if (offset != null) {
                                val value = offset.toInt()
                                editState.setSelection(value, value)
                            }
                        }
                    }
                }
                editState.extendSelection()
            }

            36 -> {
                val cache = editState.selectionCache
                cache.cachedX = null
                val text = editState.richText.text
                if (text.length > 0) {
                    if (editState.isLtr()) {
                        cache.cachedX = null
                        if (text.length > 0) {
                            val offset = editState.nextWordOffset()
                            if (offset != null) {
                                val value = offset.toInt()
                                editState.setSelection(value, value)
                            }
                        }
                    } else {
                        cache.cachedX = null
                        if (text.length > 0) {
                            val offset = editState.prevWordOffset()
                            if (offset != null) {
                                val value = offset.toInt()
                                editState.setSelection(value, value)
                            }
                        }
                    }
                }
                editState.extendSelection()
            }

            37 -> {
                editState.moveToNextParagraph()
                editState.extendSelection()
            }

            38 -> {
                editState.moveToPrevParagraph()
                editState.extendSelection()
            }

            39 -> {
                editState.moveToLineStart()
                editState.extendSelection()
            }

            40 -> {
                editState.moveToLineEnd()
                editState.extendSelection()
            }

            41 -> {
                editState.selectionCache.cachedX = null
                if (editState.richText.text.length > 0) {
                    if (editState.isLtr()) editState.moveToLineStart() else editState.moveToLineEnd()
                }
                editState.extendSelection()
            }

            42 -> {
                editState.selectionCache.cachedX = null
                if (editState.richText.text.length > 0) {
                    if (editState.isLtr()) editState.moveToLineEnd() else editState.moveToLineStart()
                }
                editState.extendSelection()
            }

            // 43 ignores text direction and whether the selection is collapsed, unlike 0 and 1.
            43 -> {
                editState.selectionCache.cachedX = null
                if (editState.richText.text.length > 0) {
                    val packedValue = editState.selection
                    // Collapses the selection onto its end offset
                    val end = (packedValue and 0xffffffffL).toInt()
                    editState.setSelection(end, end)
                }
            }

            // Enter commits a newline in multi-line fields; in single-line fields it runs the IME
            // action and stores that action's Boolean result in editorState for the caller.
            44 -> {
                if (!editProcessor.singleLine) {
                    editProcessor.applyEdits(listOf(CommitTextEdit("\n", 1)))
                } else {
                    val keyboardActions = editProcessor.fieldState.keyboardActions
                    val imeAction = editProcessor.imeAction
                    editorState.element = keyboardActions.handler.delegate.performImeAction(imeAction)
                }
            }

            // Tab commits a tab character in multi-line fields; single-line fields only set
            // editorState to false.
            45 -> {
                if (!editProcessor.singleLine) {
                    editProcessor.applyEdits(listOf(CommitTextEdit("\t", 1)))
                } else {
                    editorState.element = false
                }
            }

            // Undo records the current value first, then pops the top only if another entry lies
            // below it, so the last remaining entry is never popped; with X on top of Y, X moves
            // to the redo stack, storedChars drops by X's length and Y is applied.
            46 -> {
                editProcessor.undoHistory.record(
                    TextValue.copyWithDefaults(editState.originalValue, editState.richText, editState.selection, 4)
                )
                val history = editProcessor.undoHistory
                val top = history.undoStack
                if (top != null) {
                    val next = top.next as StackNode?
                    if (next != null) {
                        history.undoStack = next
                        history.storedChars -= (top.value as TextValue).annotatedText.text.length
                        val value = top.value as TextValue
                        val redo = history.redoStack
                        // The new node links to the old redo stack, so the most recently undone
                        // value is redone first.
                        history.redoStack = StackNode(redo, value, 2)
                        restored = next.value as TextValue
                    }
                }
                if (restored != null) {
                    editProcessor.onValueChange.invoke(restored)
                }
            }

            // Redo moves the redo top onto the undo stack, adds its length to storedChars and
            // applies it; an empty redo stack does nothing.
            47 -> {
                val history = editProcessor.undoHistory
                val top = history.redoStack
                if (top != null) {
                    history.redoStack = top.next as StackNode?
                    val value = top.value as TextValue
                    val undo = history.undoStack
                    history.undoStack = StackNode(undo, value, 2)
                    val chars = history.storedChars
                    history.storedChars = value.annotatedText.text.length + chars
                    restored = top.value as TextValue
                }
                if (restored != null) {
                    editProcessor.onValueChange.invoke(restored)
                }
            }

            else -> {
                // An unknown ordinal is reported through noWhenBranchMatched and, if that returns,
                // gives null instead of Unit.
                Failures.noWhenBranchMatched()
                return null
            }
        }
        // Every handled command, including the no-op ones, returns Unit.
        return done
    }
}

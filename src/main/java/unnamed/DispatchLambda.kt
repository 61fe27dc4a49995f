/*
 * Packs many small one-argument callbacks into one function class. Each instance holds two
 * captured values and a case number. invoke casts those values and its argument to the types that
 * case expects, then runs that case's body. The cases form groups: throwable handlers that cancel
 * or detach a waiter or callback, effect setups that register something and return an undo object,
 * layout and drawing steps, and reducers that return an updated copy of ChatUiState or ChatMeta.
 * Cases 20 and 19 work as a pair: case 20 creates case 19 instances to fill each sensor's values
 * array. Any caseId not matched, such as 29 or a negative, runs the final branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.widget.Toast
import dev.fox.opencode.R
import dev.fox.opencode.chat.ChatMeta
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonObjectBuilder

/**
 * captured and argument are fixed at construction and read by the chosen case on every call;
 * caseId picks that case and is never changed.
 */
class DispatchLambda(
    @JvmField val captured: Any?,
    @JvmField val argument: Any?,
    @JvmField val caseId: Byte
) : (Any?) -> Any? {
    constructor(scope: CoroutineScope, client: OpenCodeClient, name: String) :
        this(client, name, 15)

    /**
     * Returns Unit, a newly built object, or null from the single failure path in case 6; a
     * captured value of the wrong type fails with ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId.toInt()) {
            0 -> {
                val notificationService = captured as Repository
                val onGranted = argument as WaiterNode
                val granted = p1 as Throwable
                // The waiter is removed from the repository whatever the throwable is; its
                // contents are not read.
                notificationService.cancelWaiter(onGranted)
                return Unit
            }
            1 -> {
                val draggable = captured as DragNode
                val state = argument as SampleSource
                val velocity = (p1 as PackedVector).packed
                // Scaling by -1 when reversed flips the sign of both packed components, so the
                // emitted velocity follows the drag direction.
                val velocityValue = VectorMath.scale(if (draggable.isReversed()) -1.0f else 1.0f, velocity)
                // Pick the component along the drag axis from the packed pair of floats.
                val delta = if (draggable.orientation == Axis.Vertical) {
                    // Vertical drags read the low 32 bits and horizontal drags the high 32 bits.
                    velocityValue and 0xFFFFFFFFL
                } else {
                    velocityValue shr 32
                }
                // The selected bits are reinterpreted as a float, not converted numerically, so
                // they must hold a float's raw bit pattern.
                val velocityRaw = java.lang.Float.intBitsToFloat(delta.toInt())
                SampleSource.emit(state, draggable.velocityMapper.map(velocityRaw))
                return Unit
            }
            2 -> {
                val filterProcessor = captured as SessionSource
                val processor = argument as ChatRequest
                val targetState = p1 as CoroutineScope
                // Each call returns a new holder that pairs the session source with the request
                // wrapped in SwitchTask 1.
                return ChatSessionHolder(filterProcessor, SwitchTask(processor, 1))
            }
            3 -> {
                val jobView = captured as ScrollWatcher
                val stream = argument as LongTransform
                val snapshot = p1 as EffectScope
                // The provider is set before refreshPosition so that the refresh reads the new
                // provider.
                jobView.positionProvider = stream
                jobView.refreshPosition()
                return DisposeResult(0)
            }
            4 -> {
                val targetState = captured as LayoutHost
                val item = argument as ComposerScope
                val header = p1 as ComposerScope
                // header is the receiver of combine and item is its argument; the combined chain
                // is applied to the host.
                targetState.applyChain(header.combine(item))
                return Unit
            }
            5 -> {
                val statusDelegate = captured as HandleOwner
                val host = argument as PendingHolder
                val listener = p1 as TeardownScope
                val job = Unit
                // Releases and clears the held handle, then completes the pending holder with Unit
                // and clears it. A repeat call finds both null and only returns Unit.
                val oldResponse = statusDelegate.handle
                if (oldResponse != null) {
                    oldResponse.release()
                }
                statusDelegate.handle = null
                val oldStream = host.pending
                if (oldStream != null) {
                    oldStream.complete(job)
                }
                host.pending = null
                return job
            }
            6 -> {
                val poolHolder = captured as ListenerTarget
                val consumer = argument as Subscriber
                val lease = p1 as EffectScope
                // The direct list is preferred; the provider's list is the fallback; with neither,
                // a failure is reported and null is returned.
                val first = poolHolder.directList
                if (first != null) {
                    ListenerList.attach(first, consumer.listener)
                } else {
                    val second = poolHolder.listProvider
                    if (second == null) {
                        ErrorReporter.fail("Unreachable")
                        return null
                    }
                    val events = consumer.events
                    // The forwarder joins the subscriber's own listeners before it is attached to
                    // the provided list.
                    val interactionSource = EventCallback(events, null)
                    val focusInteraction = EventForwarder(events, interactionSource)
                    events.listeners.add(focusInteraction)
                    ListenerList.attach(second.list(), focusInteraction)
                }
                // DisposeTask case 0 receives the target and the subscriber as the undo for this
                // registration.
                return DisposeTask(poolHolder, consumer, 0)
            }
            7 -> {
                val contentSlot = captured as MeasuredItem
                val contentMeasurable = argument as LayerOwner
                val contentPlaceable = p1 as PlacementContext
                val contentConstraints = contentMeasurable.layerBlock
                // The item is placed at offset (0, 0) and uses the owner's layer block.
                PlacementContext.placeLayered(contentPlaceable, contentSlot, 0, 0, contentConstraints, 4)
                return Unit
            }
            8 -> {
                val targetTitle = captured as ShapePath
                val messageWidth = argument as FillBrush
                val scopeMessage = p1 as ContentCanvas
                // The existing content is drawn first, so the path fill is painted on top of it.
                scopeMessage.drawContent()
                CanvasOps.drawPathFill(scopeMessage, targetTitle, messageWidth, 0.0f, null, 60)
                return Unit
            }
            9 -> {
                val title = captured as OutlineHolder
                val constraints = argument as FillBrush
                val scopeTitle = p1 as ContentCanvas
                scopeTitle.drawContent()
                // Unlike case 8, the path is read from the holder at draw time, so a changed path
                // shows on the next draw.
                CanvasOps.drawPathFill(scopeTitle, title.path, constraints, 0.0f, null, 60)
                return Unit
            }
            10 -> {
                val context = captured as ChannelOwner
                val measureHandler = argument as WaitingSlot
                val startReason = p1 as Throwable
                // The throwable only triggers the detach and is not read.
                context.waiters.detach(measureHandler)
                return Unit
            }
            11 -> {
                val title = captured as (Any?) -> Any?
                val context = argument as Context
                val result = p1 as Int?
                if (result != null) {
                    title.invoke(DefaultWorkHandler(result))
                } else {
                    val label = AppContext.context
                    val text = AppContext.getString(R.string.preview_no_server)
                    Toast.makeText(context, text, 1).show()
                }
                return Unit
            }
            12 -> {
                val director = captured as ObserverRegistry
                val carousel = argument as ChatViewModel
                val ui = p1 as EffectScope
                // Registers an observer for the view model and then marks the model active. The
                // returned ObserverRemoval holds the registry, the observer and the model.
                val orchestrator = ViewModelObserver(carousel, 0)
                director.addObserver(orchestrator)
                carousel.setActive(true)
                return ObserverRemoval(director, orchestrator, carousel, 0)
            }
            13 -> {
                val copyResult = captured as Context
                val capabilities = argument as CoroutineScope
                val file = p1 as File
                val bytes = InstallHelper.state
                // Without install permission, this case only requests the permission and returns.
                // The ContinuationLambda with the file is launched in the given scope only when
                // the permission is already granted.
                if (!copyResult.packageManager.canRequestPackageInstalls()) {
                    InstallHelper.requestInstallPermission(copyResult)
                } else {
                    Coroutines.launch(capabilities, null, ContinuationLambda(copyResult, file, null, 10), 3)
                }
                return Unit
            }
            14 -> {
                val target = captured as JobState
                val jobDetails = argument as ChatViewModel
                val action = p1 as ChatUiState
                val typedAction = target.id
                // FAILED only when this job is the model's active job and its status is exactly
                // "failed". E.g. the active job with status "done", or any other job, gives
                // STOPPED.
                val startReason = if (typedAction == jobDetails.activeJobId && target.status == "failed") {
                    JobStatus.FAILED
                } else {
                    JobStatus.STOPPED
                }
                // The job's detail is carried into the state only for the active job; any other
                // job passes null.
                val elapsedMs = if (typedAction == jobDetails.activeJobId) {
                    target.detail
                } else {
                    null
                }
                return ChatUiState.copyDefault(
                    action,
                    null,
                    startReason,
                    elapsedMs,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    false,
                    null,
                    4193251
                )
            }
            15 -> {
                val idFilter = captured as OpenCodeClient
                val script = argument as String
                val initOrts = p1 as ChatUiState
                val todosFinal = try {
                    idFilter.getTodos(script)
                } catch (err: Throwable) {
                    kotlin.Result.Failure(err)
                }
                return ChatUiState.copyDefault(
                    initOrts,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    if (todosFinal is kotlin.Result.Failure) initOrts.todos else todosFinal as kotlinx.serialization.json.JsonArray?,
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    false,
                    null,
                    4194047
                )
            }
            16 -> {
                val blockedIds = captured as List<*>
                val mutated = argument as Pair<*, *>?
                val prevState = p1 as ChatUiState
                val sessionsMetaFinal = prevState.sessions
                // A non-collection iterable is copied to a list, so the membership test can run
                // once per session.
                val idsToRemove = CollectionOps.normalize(blockedIds) as Iterable<Any?>
                // Elements to drop, held as a collection for membership checks.
                val removeSet: Collection<Any?> = if (idsToRemove is Collection<Any?>) {
                    idsToRemove
                } else {
                    CollectionOps.toList(idsToRemove)
                }
                // An empty removal set copies the sessions unchanged. Otherwise each session equal
                // to an element is dropped, e.g. sessions [a, b, c] with ids [b] leave [a, c].
                val updated = if (removeSet.isEmpty()) {
                    CollectionOps.toList(sessionsMetaFinal)
                } else {
                    sessionsMetaFinal.filter { session -> session !in removeSet }
                }
                // The fifth argument is true only when no pair was passed; the filtered sessions
                // go in as the nineteenth argument.
                return ChatUiState.copyDefault(
                    prevState,
                    null,
                    null,
                    null,
                    mutated == null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    updated,
                    false,
                    null,
                    3932143
                )
            }
            17 -> {
                val vm = captured as OverlayState
                val viewHost = argument as FillBrush
                val drawScope = p1 as ContentCanvas
                drawScope.drawContent()
                // Both flags are cast to Boolean, so each must hold a Boolean. The brush rectangle
                // is painted over the content only while at least one flag is true.
                if ((vm.primaryActive.value as Boolean) || (vm.secondaryActive.value as Boolean)) {
                    CanvasOps.drawRectFill(drawScope, viewHost, 0L, 0L, 0.0f, null, 126)
                }
                return Unit
            }
            18 -> {
                val repository = captured as Repository
                val onDenied = argument as TargetState
                val reason = p1 as Throwable
                // Same as case 0 for a TargetState: the throwable only triggers removal of the
                // waiter.
                repository.cancelWaiter(onDenied)
                return Unit
            }
            19 -> {
                val sensorBag = captured as HashMap<String, FloatArray>
                val source = argument as String
                val array = p1 as JsonArrayBuilder
                // The map entry is read under the map's own lock. A sensor name with no entry
                // leaves the JSON array empty.
                val values = synchronized(sensorBag) {
                    sensorBag[source]
                }
                values?.forEach { value ->
                    array.add(JsonSupport.number(value))
                }
                return Unit
            }
            20 -> {
                val sensorsFinal = captured as ArrayList<Pair<*, *>>
                val sensorBags = argument as HashMap<String, FloatArray>
                val metaData = p1 as JsonObjectBuilder
                // Inside this loop, captured is the local Sensor and not the field. Each pair's
                // string key names both the output object and the map entry that case 19 reads.
                for (sensor in sensorsFinal) {
                    val f = sensor.first as String
                    val captured = sensor.second as Sensor
                    val sensorObject = JsonObjectBuilder()
                    ComparisonUtils.putString(sensorObject, "name", captured.getName())
                    // The case 19 instance shares the same map, so it emits the values stored
                    // under this key when the array is built.
                    ComparisonUtils.putArray(sensorObject, "values", DispatchLambda(sensorBags, f, 19))
                    metaData.put(f, sensorObject.build())
                }
                return Unit
            }
            21 -> {
                val view = captured as ChatModel
                val code = argument as Runnable
                val logFinal = p1 as Throwable
                // The runnable is removed from the model's handler; the throwable itself is not
                // read.
                view.handler.removeCallbacks(code)
                return Unit
            }
            22 -> {
                val overlay = captured as OverlayController
                val handle = argument as OverlayEntry
                val statesFinal = p1 as EffectScope
                // The entry is added before the overlay is shown. DisposeTask case 1 receives the
                // controller and the entry.
                overlay.entries.add(handle)
                overlay.visible.value = true
                return DisposeTask(overlay, handle, 1)
            }
            23 -> {
                val earlyListener = captured as SaveableEntry
                val jobSpec = argument
                val metricsChunk = p1 as EffectScope
                // jobSpec is passed uncast and may be any value, including null. DisposeTask case
                // 2 receives the entry and the same value.
                earlyListener.registry.register(jobSpec)
                return DisposeTask(earlyListener, jobSpec, 2)
            }
            24 -> {
                val metrics = captured as MutableStateFlow<Any?>
                val systemUi = argument as StateKey
                val targetPassword = p1 as Map<String, Any?>
                // The constructor order (flow, incoming map, key) differs from the order in which
                // these values are captured.
                return SaveableEntry(metrics, targetPassword, systemUi)
            }
            25 -> {
                val data = captured as List<*>
                val conversionStrategy = argument as LayoutMeasurePolicy
                val input = p1 as PlacementContext
                // A null result places nothing. Each result pair holds an item and an optional
                // offset supplier.
                val originalCode = ChildMeasuring.measureChildren(data, conversionStrategy.source)
                if (originalCode != null) {
                    originalCode.forEach { meta ->
                        val pair = meta as Pair<*, *>
                        val view = pair.first as MeasuredItem
                        val savedVisual = pair.second as (() -> Any?)?
                        PlacementContext.placeAtOffset(
                            input,
                            view,
                            if (savedVisual != null) (savedVisual() as PackedOffset).packed else 0L
                        )
                    }
                }
                return Unit
            }
            26 -> {
                val sessionID = captured as String
                val draft = argument as String
                val chatMeta = p1 as ChatMeta
                // The meta is returned unchanged when its title is pinned or when it belongs to
                // another session. A meta with a null session id counts as this session, so an
                // unpinned one gets the draft.
                return if (chatMeta.titlePinned || (chatMeta.sessionId != null && chatMeta.sessionId != sessionID)) {
                    chatMeta
                } else {
                    // Only the second property changes; the others keep their current values.
                    chatMeta.copy(
                        chatMeta.component1(),
                        draft,
                        chatMeta.component3(),
                        chatMeta.component4(),
                        chatMeta.component5(),
                        chatMeta.component6(),
                        chatMeta.component7(),
                        chatMeta.component8(),
                        chatMeta.component9(),
                        chatMeta.component10(),
                        chatMeta.component11(),
                        chatMeta.component12(),
                        chatMeta.component13()
                    )
                }
            }
            27 -> {
                val request = captured as PendingQueue
                val dispatcher = argument as JobUtils
                // Each call appends p1 with the dispatcher, so queued items keep call order.
                request.items.add(QueuedValue(p1, dispatcher))
                return Unit
            }
            28 -> {
                val semanticIt = captured as String
                val items = argument as () -> Any?
                val id = p1 as SemanticsReceiver
                // The label is set first, then an action whose setter wraps the captured lambda,
                // with a null label.
                SemanticsSetters.setLabel(id, semanticIt)
                val setter = ActionAdapter(items, 1)
                id.set(SemanticsKeys.actionKey, LabeledAction(null, setter))
                return Unit
            }
            else -> {
                val gridStripMeasurePolicy = captured as OffsetPlacement
                val measurablesSafe = argument as MeasuredItem
                val lc = p1 as PlacementContext
                // The offset is recomputed for each placement. The high 32 bits give the first
                // coordinate and the sign-extended low 32 bits the second, e.g.
                // 0x0000000A_FFFFFFFE gives 10 and -2.
                val insets = gridStripMeasurePolicy.offsetProvider.invoke(lc) as PackedOffset
                val codePoint = insets.packed
                // placeDirectly chooses plain placement; otherwise the item is placed layered with
                // a null layer block.
                if (gridStripMeasurePolicy.placeDirectly) {
                    PlacementContext.placeAt(
                        lc,
                        measurablesSafe,
                        (codePoint shr 32).toInt(),
                        ((codePoint shl 32) shr 32).toInt()
                    )
                } else {
                    PlacementContext.placeLayered(
                        lc,
                        measurablesSafe,
                        (codePoint shr 32).toInt(),
                        ((codePoint shl 32) shr 32).toInt(),
                        null,
                        12
                    )
                }
                return Unit
            }
        }
    }
}

/*
 * Bundles many unrelated zero-argument actions into one Function0: kind picks which body invoke
 * runs, and most bodies cast target to the type they need. Some bodies only derive a value from
 * target, such as a pixel size, a fraction, an iterator or a system service. Others change state:
 * layout flags, store entry, animation cancellation and queued node processing. Kinds 9 and 17 run
 * blocking accept loops that hand each incoming socket to an executor. A target of the wrong type
 * for its kind fails with ClassCastException at the cast.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import dev.fox.opencode.FoxApp;

import java.io.IOException;
import java.net.Socket;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import kotlin.jvm.functions.Function0;

/** Zero-argument task whose behaviour is selected by {@code kind}. */
public final class SwitchTask implements Function0 {
    /**
     * Kinds 0 through 28 have their own case, and any other value reaches the default, which reads
     * a StateHolder.
     */
    public final byte kind;
    /**
     * Its required runtime type depends on kind; kind 4 never reads it.
     */
    public final Object target;

    public SwitchTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // Assigned only when the wrapper walk in kind 10 finds a window context, and read only on
        // that path.
        Context context = null;
        switch (kind) {
            case 0: {
                // Returns the boxed result of the target Density converting 125.
                float value = ((Density) this.target).toPx(125.0f);
                return Float.valueOf(value);
            }
            case 1: {
                // Clears the request's session by passing null to ComparisonUtils.update.
                ComparisonUtils.update(((ChatRequest) this.target).session, null);
                return Unit.INSTANCE;
            }
            case 2: {
                ChatUtils.flush((ChatController) this.target);
                return Unit.INSTANCE;
            }
            case 3: {
                return ((java.util.function.Supplier) this.target).get();
            }
            case 4: {
                return Unit.INSTANCE;
            }
            case 5: {
                Object[] row = (Object[]) this.target;
                // getClass() throws NullPointerException on a null array before the iterator is
                // built.
                row.getClass();
                return ArrayIteratorKt.iterator(row);
            }
            case 6: {
                EffectNode node = (EffectNode) this.target;
                node.owner.getClass();
                throw new ClassCastException();
            }
            case 7: {
                return (Payload) this.target;
            }
            case 8: {
                return (Rect2) this.target;
            }
            case 9: {
                // Accept connections until the server is closed or accept fails.
                ProxyServer server = (ProxyServer) this.target;
                // The closed flag is checked only before each accept, so setting it does not wake
                // a thread blocked in accept. Any throwable from accept becomes a Failure, then
                // null, and the null ends the loop.
                while (true) {
                    if (server.closed) {
                        break;
                    }
                    Object acceptResult;
                    try {
                        acceptResult = server.serverSocket.accept();
                    } catch (Throwable e) {
                        acceptResult = new Failure(e);
                    }
                    if (acceptResult instanceof Failure) {
                        acceptResult = null;
                    }
                    Socket connection = (Socket) acceptResult;
                    if (connection != null) {
                        try {
                            // Each accepted socket goes to the executor as a ClientTask of kind 1.
                            // If the executor rejects it, the socket is closed, any close error is
                            // ignored, and accepting continues.
                            server.executor.execute(new ClientTask(server, connection, (byte) 1));
                        } catch (RejectedExecutionException e) {
                            try {
                                connection.close();
                            } catch (Throwable ignored) {
                            }
                        }
                    } else {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ViewRef ref = (ViewRef) this.target;
                boolean platformDefaults = PackedSize.isUnspecified(0L, 0L);
                View view = ref.view;
                long viewSize = 0L;
                if (platformDefaults) {
                    Context ctx = view.getContext();
                    Context windowContext = null;
                    Context current = ctx;
                    // Walk the wrapper chain to the nearest activity, IME service or application.
                    while (current instanceof ContextWrapper) {
                        // The first Activity, InputMethodService or Application found becomes both
                        // windowContext and context. A context that is not a ContextWrapper ends
                        // the walk with windowContext still null.
                        if (!(current instanceof Activity) && !(current instanceof InputMethodService) && !(current instanceof Application)) {
                            current = ((ContextWrapper) current).getBaseContext();
                        } else {
                            windowContext = current;
                            context = windowContext;
                            break;
                        }
                    }
                    // With no window context, the size comes from the configuration's
                    // screenWidthDp and screenHeightDp, converted to pixels by the context's
                    // density.
                    if (windowContext == null) {
                        Configuration configuration = ctx.getResources().getConfiguration();
                        Density density = DensityProvider.of(ctx);
                        long dpSize = CancelChecks.packSize(configuration.screenWidthDp, configuration.screenHeightDp);
                        long pxSize = density.toSize(dpSize);
                        // pxSize packs two float bit patterns, width in the high 32 bits and
                        // height in the low 32. Each is truncated to an int and repacked, so
                        // 1080.0 and 2400.0 become 1080 high and 2400 low. The mask stops the
                        // height from sign-extending into the width bits.
                        int pxWidth = (int) Float.intBitsToFloat((int) (pxSize >> 32));
                        long packedPx = 0xffffffffL & (int) Float.intBitsToFloat((int) (pxSize & 0xffffffffL)) | (long) pxWidth << 32;
                        return new ScreenSizeInfo(packedPx, dpSize);
                    } else {
                        WindowMetricsSource.INSTANCE.getClass();
                        MetricsSpec spec = MetricsSpec.INSTANCE;
                        MetricsParams params = MetricsSpec.params;
                        params.getClass();
                        int sdk = Build.VERSION.SDK_INT;
                        // The bounds calculator is chosen by API level: one for 34 and up, one for
                        // 30 to 33, and the legacy one below 30.
                        WindowMetricsInfo metrics = (sdk >= 34 ? Api34Metrics.INSTANCE : sdk >= 30 ? Api30Metrics.INSTANCE : LegacyMetrics.INSTANCE).computeBounds(context, params.options);
                        int width = metrics.getBounds().width();
                        // Integer bounds are packed as width high and height low; the pixel pair
                        // and its dp conversion are both returned.
                        long packedBounds = 0xffffffffL & metrics.getBounds().height() | (long) width << 32;
                        long result = DensityProvider.of(context).toDpSize(ArgumentChecks.checkSize(packedBounds));
                        return new ScreenSizeInfo(packedBounds, result);
                    }
                } else {
                    long result = DensityProvider.of(view.getContext()).toDpSize(ArgumentChecks.checkSize(viewSize));
                    return new ScreenSizeInfo(viewSize, result);
                }
            }
            case 11: {
                return ((TextFieldState) this.target).getCurrentLocation();
            }
            case 12: {
                ScrollState state = (ScrollState) this.target;
                return new ScrollDelta(state, 0.0f);
            }
            case 13: {
                ((ResourceHolder) this.target).close();
                return Unit.INSTANCE;
            }
            case 14: {
                ActionStateHolder holder = (ActionStateHolder) this.target;
                // Reads the density recorded on the holder; when present, the result is 400
                // converted to pixels by that density.
                Density density = (Density) holder.lastState.getValue();
                if (density != null) {
                    DrawerSpec spec2 = DrawerDefaults.INSTANCE;
                    return Float.valueOf(density.toPx(400.0f));
                }
                // Without a recorded density, ComposeChecks.fail is called, and null is returned
                // only if that call returns.
                ComposeChecks.fail("The density on DrawerState (", holder, ") was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?");
                return null;
            }
            case 15: {
                ((Releasable) this.target).release();
                return Unit.INSTANCE;
            }
            case 16: {
                FoxApp app = (FoxApp) this.target;
                FoxAppCompanion companion = FoxApp.Companion;
                // Application.getProcessName needs API 28. When StringUtils.containsChar finds ':'
                // in the name, ErrorReporter.report is called instead of building a repository,
                // since Android names secondary processes package:suffix.
                String processName = Application.getProcessName();
                processName.getClass();
                if (!StringUtils.containsChar(processName, ':')) {
                    return new ModelRepository(app);
                }
                ErrorReporter.report("MainGraph is only available in the main process");
                return null;
            }
            case 17: {
                // Accept connections until the bridge is closed or accept fails.
                CapabilityBridge bridge = (CapabilityBridge) this.target;
                while (true) {
                    if (bridge.closed) {
                        break;
                    }
                    Object acceptResult;
                    try {
                        acceptResult = bridge.serverSocket.accept();
                    } catch (Throwable e) {
                        acceptResult = new Failure(e);
                    }
                    if (acceptResult instanceof Failure) {
                        acceptResult = null;
                    }
                    Socket connection = (Socket) acceptResult;
                    if (connection != null) {
                        try {
                            // Same accept and reject handling as kind 9, but accepted sockets are
                            // dispatched as ClientTask kind 3 on the bridge's executor.
                            bridge.executor.execute(new ClientTask(bridge, connection, (byte) 3));
                        } catch (RejectedExecutionException e) {
                            try {
                                connection.close();
                            } catch (Throwable ignored) {
                            }
                        }
                    } else {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 18: {
                return (List) this.target;
            }
            case 19: {
                Downloading percent = (Downloading) this.target;
                // Maps a 0-100 percentage to a fraction; for example, 45 gives 0.45.
                float fraction = percent.value / 100.0f;
                return Float.valueOf(fraction);
            }
            case 20: {
                Http2Connection handler = (Http2Connection) this.target;
                handler.getClass();
                try {
                    // Sends a non-ack ping with payloads 2 and 0. If writing fails, the connection
                    // is closed with PROTOCOL_ERROR as both the connection and stream code and the
                    // IOException as cause.
                    handler.getWriter().ping(false, 2, 0);
                } catch (IOException e) {
                    ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                    handler.close$okhttp(errorCode, errorCode, e);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                CoroutineScope scope = (CoroutineScope) this.target;
                return ContentRenderer.fromContext(scope.getCoroutineContext());
            }
            case 22: {
                View view2 = (View) ((EmojiSearcher) this.target).view;
                Context ctx2 = view2.getContext();
                // "input_method" is Context.INPUT_METHOD_SERVICE. getClass() throws if the service
                // is null, so the cast only ever sees a non-null manager.
                Object service = ctx2.getSystemService("input_method");
                service.getClass();
                return (InputMethodManager) service;
            }
            case 23: {
                View view3 = (View) ((ImeViewHost) this.target).view;
                Context ctx3 = view3.getContext();
                // Same lookup as kind 22, but the view comes from an ImeViewHost.
                Object service2 = ctx3.getSystemService("input_method");
                service2.getClass();
                return (InputMethodManager) service2;
            }
            case 24: {
                LayoutNode node2 = (LayoutNode) this.target;
                LayoutPassState pass = node2.layoutPass;
                // Marks the node's layout pass dirty and, when a pending layout exists, sets its
                // flag as well.
                pass.flags.dirty = true;
                PendingLayout pending = pass.pending;
                if (pending != null) {
                    pending.flag = true;
                }
                return Unit.INSTANCE;
            }
            case 25: {
                DismissHandler handler2 = (DismissHandler) this.target;
                boolean shown = ((Boolean) handler2.stateFlag.getValue()).booleanValue();
                // The pending animation job is cancelled only when the state flag reads false; a
                // null job is skipped.
                if (!shown) {
                    AnimationJob node3 = handler2.pendingAnimation;
                    if (node3 != null) {
                        node3.cancel();
                    }
                }
                return Unit.INSTANCE;
            }
            case 26: {
                View view4 = ((InputConnectionHolder) this.target).view;
                boolean attached = false;
                // The second argument is BaseInputConnection's fullEditor flag, passed as false.
                return new BaseInputConnection(view4, attached);
            }
            case 27: {
                StoreHolder holder2 = (StoreHolder) this.target;
                ManagedValuesStore value = (ManagedValuesStore) holder2.store.value;
                // Does nothing while the store is composing. Otherwise a repeated entry calls
                // ComposerErrors.error before enter runs, and entered is set only after enter.
                if (!value.composing) {
                    if (value.entered) {
                        ComposerErrors.error("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    value.enter();
                    value.entered = true;
                }
                return Unit.INSTANCE;
            }
            case 28: {
                NodeCleanup cleanup = (NodeCleanup) this.target;
                // Clears dispatching first, then drains the primary and secondary queues in that
                // order. Each item is processed with the state at the same index in its states
                // queue, which is created on first use. Detached nodes are skipped, and both the
                // items and states queues are cleared afterwards.
                cleanup.dispatching = false;
                HashSet<EffectNode> effects = new HashSet<>();
                NodeQueue primaryQueue = cleanup.primary;
                if (primaryQueue != null) {
                    Object[] items = primaryQueue.items;
                    int count = primaryQueue.size;
                    for (int idx = 0; idx < count; idx++) {
                        LayoutNode node4 = (LayoutNode) items[idx];
                        NodeQueue state2 = cleanup.primaryStates;
                        if (state2 == null) {
                            state2 = new NodeQueue();
                            cleanup.primaryStates = state2;
                        }
                        NodeState processed = (NodeState) state2.get(idx);
                        // For a layout node, the modifier node is checked for attachment and
                        // passed to NodeCleanup.process.
                        KeyEventNode modifiers = node4.modifiers.node;
                        if (modifiers.attached) {
                            NodeCleanup.process(modifiers, processed);
                        }
                    }
                    primaryQueue.clear();
                    NodeQueue queue = cleanup.primaryStates;
                    if (queue != null) {
                        queue.clear();
                    }
                }
                NodeQueue secondaryQueue = cleanup.secondary;
                if (secondaryQueue != null) {
                    Object[] items2 = secondaryQueue.items;
                    int count2 = secondaryQueue.size;
                    for (int idx2 = 0; idx2 < count2; idx2++) {
                        KeyEventNode effect = (EffectNode) items2[idx2];
                        NodeQueue state3 = cleanup.secondaryStates;
                        if (state3 == null) {
                            state3 = new NodeQueue();
                            cleanup.secondaryStates = state3;
                        }
                        NodeState processed2 = (NodeState) state3.get(idx2);
                        if (effect.attached) {
                            NodeCleanup.process(effect, processed2);
                        }
                    }
                    secondaryQueue.clear();
                    NodeQueue queue2 = cleanup.secondaryStates;
                    if (queue2 != null) {
                        queue2.clear();
                    }
                }
                for (EffectNode effectNode : effects) {
                    effectNode.release();
                }
                return Unit.INSTANCE;
            }
            default:
                // Every kind without its own case returns the StateHolder's current value.
                return ((StateHolder) this.target).getValue();
        }
    }
}

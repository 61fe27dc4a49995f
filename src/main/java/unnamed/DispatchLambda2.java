/*
 * A two-argument callback whose kind byte picks the behavior. Kind 5 buffers a process output line
 * and forwards it to a client. Every other kind re-invokes a composable with p1 and p2 and the
 * flags held in p3. The composable kinds use only the first argument, as a Composer, while kind 5
 * takes a stream number and the line. Each constructor fixes the kind, and the objects placed in
 * p1 and p2 must match it, because invoke casts them without checks.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

import java.util.List;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.collections.ArrayDeque;

public final class DispatchLambda2 implements Function2 {
    public final byte kind;
    public final Object p1;
    public final Object p2;
    public final int p3;

    /**
     * Builds kind 5: p1 is the shared line buffer, p2 the client messenger, which may be null, and
     * p3 the request id copied into each message.
     */
    public DispatchLambda2(ArrayDeque lines, Messenger messenger, SlotService slotService, int req) {
        this.kind = 5;
        this.p1 = lines;
        this.p2 = messenger;
        this.p3 = req;
    }

    public DispatchLambda2(byte kind, int changed, Object first, Object second) {
        this.kind = kind;
        this.p1 = first;
        this.p2 = second;
        this.p3 = changed;
    }

    /**
     * Builds kind 6 with the run result and modifier passed on to ContentRenderer.runView.
     */
    public DispatchLambda2(RunResult runResult, UiModifier composerScope, int changed) {
        this.kind = 6;
        Function3 modifierChain = SharedLambdas.empty;
        this.p1 = runResult;
        this.p2 = composerScope;
        this.p3 = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function1 callback = (Function1) this.p1;
                UiModifier modifier = (UiModifier) this.p2;
                Composer composer = (Composer) obj;
                NodeViews.drawContent(ResultUtils.updateFlags(this.p3 | 1), callback, composer, modifier);
                return Unit.INSTANCE;
            case 1:
                ReorderState reorderableState = (ReorderState) this.p1;
                List contentPadding = (List) this.p2;
                Composer composer2 = (Composer) obj;
                ReorderableContent.render(reorderableState, contentPadding, composer2, ResultUtils.updateFlags(this.p3 | 1));
                return Unit.INSTANCE;
            case 2:
                Function3 modifierChain = (Function3) this.p1;
                Object obj3 = this.p2;
                Composer composer3 = (Composer) obj;
                // Here bit 0 is added after updateFlags rather than before, unlike the other
                // composable kinds.
                modifierChain.invoke(obj3, composer3, ResultUtils.updateFlags(this.p3) | 1);
                return Unit.INSTANCE;
            case 3:
                ProvidedValue binding = (ProvidedValue) this.p1;
                Function2 content = (Function2) this.p2;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                SharedHelpers.provide(binding, content, composer4, ResultUtils.updateFlags(this.p3 | 1));
                return Unit.INSTANCE;
            case 4:
                ProvidedValue[] bindings = (ProvidedValue[]) this.p1;
                Function2 content2 = (Function2) this.p2;
                Composer composer5 = (Composer) obj;
                SharedHelpers.provideAll(bindings, content2, composer5, ResultUtils.updateFlags(this.p3 | 1));
                return Unit.INSTANCE;
            case 5:
                ArrayDeque arrayDequeCompat = (ArrayDeque) this.p1;
                Messenger deliveryMessenger = (Messenger) this.p2;
                int req = this.p3;
                int stream = (Integer) obj;
                String line = (String) obj2;
                line.getClass();
                // A line is kept unless it starts with [chatinit] and mentions neither exit nor
                // shutdown. For example, [chatinit] ready is dropped but [chatinit] exit is kept.
                if (!NumberParsing.startsWith(line, "[chatinit]", false) || StringsKt.contains(line, "exit", false) || StringsKt.contains(line, "shutdown", false)) {
                    // The deque is locked while it is changed, and it keeps at most the 60 newest
                    // lines, dropping the oldest first.
                    synchronized (arrayDequeCompat) {
                        arrayDequeCompat.addLast(line);
                        while (arrayDequeCompat.size() > 60) {
                            arrayDequeCompat.removeFirst();
                        }
                    }
                    if (deliveryMessenger != null) {
                        try {
                            // Message code 101 carries req, stream and line in its Bundle; any
                            // send failure is swallowed, so the line stays buffered even without a
                            // client.
                            Message message = Message.obtain(null, 101);
                            Bundle data = new Bundle();
                            data.putInt("req", req);
                            data.putInt("stream", stream);
                            data.putString("line", line);
                            message.setData(data);
                            deliveryMessenger.send(message);
                        } catch (Throwable ignored) {
                            // delivery to a gone client is not an error
                        }
                    }
                }
                return Unit.INSTANCE;
            case 6:
                RunResult run = (RunResult) this.p1;
                UiModifier log = (UiModifier) this.p2;
                Function3 sharedLambda = SharedLambdas.empty;
                Composer composer6 = (Composer) obj;
                ContentRenderer.runView(run, log, composer6, ResultUtils.updateFlags(this.p3 | 1));
                return Unit.INSTANCE;
            // Every kind not listed above, including any byte value beyond 6, calls the stored
            // slot lambda with p2.
            default:
                Function3 slot = (Function3) this.p1;
                Object slotContent = this.p2;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                slot.invoke(slotContent, composer7, ResultUtils.updateFlags(this.p3 | 1));
                return Unit.INSTANCE;
        }
    }
}

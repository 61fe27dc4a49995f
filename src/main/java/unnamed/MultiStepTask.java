/*
 * Wraps one of nine zero-argument UI actions as a single Function0. A constructor fixes the tag
 * and four untyped slots, and invoke switches on the tag, casts the slots back to what that branch
 * expects, runs it and returns Unit. Several branches act on a ModelRepository: they write its
 * preferences or files, stop every slot job that is not done, then reset ChatStateFlow values.
 * Others launch coroutines, restart a slider animation or store jobs. Each constructor maps its
 * arguments to slots differently, so a value must land in the slot its branch reads.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import dev.fox.opencode.FoxApp;
import dev.fox.opencode.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.TuplesKt;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;
import kotlinx.coroutines.Job;

// Each tag selects one of several small UI actions sharing the same four slots.
public final class MultiStepTask implements Function0 {
    /**
     * Cases 0 to 7 each have a branch; every other value, including the 8 set by the
     * CoroutineScope constructor, runs the default branch.
     */
    public final byte tag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object payload;

    /**
     * Stores the arguments in declaration order; payload must match the chosen branch's cast, for
     * example the String key for tag 0 or the Context for tag 4.
     */
    public MultiStepTask(byte tag, ModelRepository first, ChatStateFlow second, ChatStateFlow third, Object payload) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.payload = payload;
    }

    public MultiStepTask(ActionStateHolder actionStateHolder, Density density, Job jobHandle, Job jobHandle2, Job jobHandle3) {
        this.tag = 7;
        this.payload = actionStateHolder;
        this.first = density;
        this.second = jobHandle;
        this.third = jobHandle2;
    }

    /**
     * Takes the tag last and puts obj into payload, so the caller's first argument is read from
     * payload, not from first.
     */
    public MultiStepTask(Object obj, Object obj2, Object obj3, Object obj4, byte tag) {
        this.tag = tag;
        this.payload = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
    }

    /**
     * Fixes tag 8, which runs the default branch, and places the scope in payload and the
     * repository in first.
     */
    public MultiStepTask(CoroutineScope coroutineScope, ChatStateFlow chatStateFlow, ChatStateFlow chatStateFlow2, ModelRepository modelRepository) {
        this.tag = 8;
        this.payload = coroutineScope;
        this.second = chatStateFlow;
        this.third = chatStateFlow2;
        this.first = modelRepository;
    }

    @Override
    public final Object invoke() {
        byte tag = this.tag;
        Unit unit = Unit.INSTANCE;
        switch (tag) {
            case 0:
                final String str = (String) this.payload;
                final ModelRepository modelRepository = (ModelRepository) first;
                final ChatStateFlow chatStateFlow = (ChatStateFlow) second;
                final ChatStateFlow chatStateFlow2 = (ChatStateFlow) third;
                FoxApp foxApp = modelRepository.app;
                // Rewrites the config file without the key held in payload. A LinkedHashMap keeps
                // the remaining entries in their order. Any failure while reading, parsing or
                // writing is swallowed, so the state reset below still runs. Nothing is written
                // when the file does not exist.
                try {
                    if (foxApp.getPaths().configFile.exists()) {
                        JsonObject parseObject = JsonSupport.parseObject(Json.Default.parseToJsonElement(FileLinks.readAll(foxApp.getPaths().configFile)));
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        for (Object item : parseObject.entrySet()) {
                            Map.Entry entry = (Map.Entry) item;
                            String key = (String) entry.getKey();
                            JsonElement value = (JsonElement) entry.getValue();
                            if (!Intrinsics.areEqual(key, str)) {
                                linkedHashMap.put(key, value);
                            }
                        }
                        JsonObject filtered = new JsonObject(linkedHashMap);
                        FileLinks.writeAll(foxApp.getPaths().configFile, filtered.toString());
                    }
                } catch (Throwable ignored) {
                }
                // Resets the selection to the repository's default model, then stops each slot
                // whose JobState is not done; finished slots are left alone.
                chatStateFlow.setValue(modelRepository.defaultModel());
                Iterator it = modelRepository.jobs.slots.iterator();
                while (it.hasNext()) {
                    SlotClient slotClient = (SlotClient) it.next();
                    if (!((JobState) slotClient.stateAlias.getValue()).done) {
                        slotClient.stop(null);
                    }
                }
                chatStateFlow2.setValue(null);
                return unit;
            case 1:
                ((Presenter) this.payload).present((Function0) first, (Options) second, (Frame) third);
                return unit;
            case 2:
                Context context = (Context) this.payload;
                ChatViewModel viewModel = (ChatViewModel) first;
                ChatStateFlow chatStateFlow3 = (ChatStateFlow) second;
                Function1 chatListener = (Function1) third;
                ChatComposables.writeFlag(chatStateFlow3, false);
                Context appContext = AppContext.context;
                Toast.makeText(context, AppContext.getString(R.string.preview_detecting), 0).show();
                DispatchLambda dispatchLambda = new DispatchLambda(chatListener, context, (byte) 11);
                SlotClient activeServer = viewModel.activeServer;
                // Number handed to DetectPreviewRoutine: 20000 plus 100 per slot index of the
                // active server. For example, slotIndex 3 gives 20300; with no active server it
                // stays 20000.
                int i = activeServer != null ? 20000 + (activeServer.slotIndex * 100) : 20000;
                CoroutineScope viewModelScope = ComposeUtils.getViewModelScope(viewModel);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // The flag is cleared and the toast shown before detection is launched on the
                // default dispatcher in the view model's scope; the routine gets dispatchLambda,
                // built from chatListener and context.
                Coroutines.launch(viewModelScope, Dispatchers.getDefault(), new DetectPreviewRoutine(i, dispatchLambda, null), 2);
                return unit;
            case 3:
                Function1 chatListener2 = (Function1) this.payload;
                List list = (List) first;
                List list2 = (List) second;
                List list3 = (List) third;
                // Builds one list per index of first: the items of the selection set at that index
                // of second, followed by the trimmed text of the ChatStateFlow at that index of
                // third, but only when the text is non-empty. For example, set [a, b] with text "
                // x " gives [a, b, x], and with "   " gives [a, b]. second and third must be at
                // least as long as first, or List.get throws.
                IntRange indexRange = ArgumentChecks.indices(list);
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(indexRange, 10));
                Iterator it2 = indexRange.iterator();
                while (true) {
                    IntIterator indexIterator = (IntIterator) it2;
                    if (!indexIterator.hasNext()) {
                        break;
                    }
                    int index = indexIterator.nextInt();
                    SelectionSet part = (SelectionSet) list2.get(index);
                    List ref = CollectionsKt.toList(part);
                    String text = StringUtils.trim((String) ((ChatStateFlow) list3.get(index)).getValue()).toString();
                    if (text.length() <= 0) {
                        text = null;
                    }
                    arrayList.add(CollectionsKt.plus(ref, (Iterable) (text != null ? ArgumentChecks.listOf(text) : Default.EMPTY)));
                }
                chatListener2.invoke(arrayList);
                return unit;
            case 4:
                ModelRepository repository = (ModelRepository) first;
                ChatStateFlow chatStateFlow4 = (ChatStateFlow) second;
                ChatStateFlow chatStateFlow5 = (ChatStateFlow) third;
                Context context2 = (Context) this.payload;
                // Flips the two flows before persisting the flag and stopping the unfinished slot
                // jobs.
                chatStateFlow4.setValue(false);
                chatStateFlow5.setValue(true);
                ((SharedPreferences) repository.prefs.prefs).edit().putBoolean("screenControl", true).apply();
                Iterator it3 = repository.jobs.slots.iterator();
                while (it3.hasNext()) {
                    SlotClient slotClient2 = (SlotClient) it3.next();
                    if (!((JobState) slotClient2.stateAlias.getValue()).done) {
                        slotClient2.stop(null);
                    }
                }
                // Opening the accessibility settings can throw, for example when no activity
                // handles the intent; the exception is swallowed so the changes above remain.
                try {
                    context2.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS").addFlags(268435456));
                } catch (Throwable ignored) {
                }
                return unit;
            case 5:
                ModelRepository repository2 = (ModelRepository) first;
                ChatStateFlow chatStateFlow6 = (ChatStateFlow) second;
                ChatStateFlow chatStateFlow7 = (ChatStateFlow) third;
                ChatStateFlow chatStateFlow8 = (ChatStateFlow) this.payload;
                // Deletes the checksum file while holding the monitor of repository2.fileChecksum,
                // so the delete does not interleave with other blocks synchronized on that object;
                // the states below are reset whether or not the delete succeeds.
                synchronized (repository2.fileChecksum) {
                    ((File) repository2.fileChecksum.file).delete();
                }
                chatStateFlow6.setValue(false);
                chatStateFlow7.setValue("");
                Context appContext2 = AppContext.context;
                chatStateFlow8.setValue(AppContext.getString(R.string.gh_removed));
                Iterator it4 = repository2.jobs.slots.iterator();
                while (it4.hasNext()) {
                    SlotClient slotClient3 = (SlotClient) it4.next();
                    if (!((JobState) slotClient3.stateAlias.getValue()).done) {
                        slotClient3.stop(null);
                    }
                }
                return unit;
            case 6:
                Float f = (Float) this.payload;
                SliderState sliderState = (SliderState) first;
                Float f2 = (Float) second;
                SliderOwner sliderOwner = (SliderOwner) third;
                // Float.equals compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0.
                // Only a changed start or end builds a new RangeTask, flags the owner for refresh
                // and marks the state unfinished with a restart pending. For example, stored 0..1
                // with new 0..2 replaces the animation, while 0..1 again leaves it untouched.
                if (!f.equals(sliderState.startValue) || !f2.equals(sliderState.endValue)) {
                    sliderState.startValue = f;
                    sliderState.endValue = f2;
                    sliderState.animation = new RangeTask(sliderOwner, IconButtons.floatConverter, f, f2, null);
                    ValueUpdater valueUpdater = sliderState.owner;
                    valueUpdater.refreshNeeded.setValue(true);
                    sliderState.finished = false;
                    sliderState.restartPending = true;
                }
                return unit;
            case 7:
                ActionStateHolder actionStateHolder = (ActionStateHolder) this.payload;
                Density density = (Density) first;
                Job jobHandle = (Job) second;
                Job jobHandle2 = (Job) third;
                // Records the density as the holder's last state and keeps both jobs on it.
                actionStateHolder.lastState.setValue(density);
                actionStateHolder.pendingJob = jobHandle;
                actionStateHolder.activeJob = jobHandle2;
                return unit;
            default:
                // Runs for tag 8 and any other unmatched tag, so payload must then be a
                // CoroutineScope. second is set true and third cleared before RefreshRoutine is
                // launched with the repository and both flows.
                CoroutineScope coroutineScope = (CoroutineScope) this.payload;
                ChatStateFlow chatStateFlow9 = (ChatStateFlow) second;
                ChatStateFlow chatStateFlow10 = (ChatStateFlow) third;
                ModelRepository modelRepository2 = (ModelRepository) first;
                chatStateFlow9.setValue(true);
                chatStateFlow10.setValue(null);
                Coroutines.launch(coroutineScope, null, new RefreshRoutine(modelRepository2, chatStateFlow10, chatStateFlow9, null), 3);
                return unit;
        }
    }
}

/*
 * Runs a pool of service slots, one to three depending on total device memory, and decides which
 * slot a named job should use. The constructor creates one SlotClient per slot, publishes their
 * states in slotStates and collects state changes in the caller's scope. acquire tries, in order,
 * a live slot with the same name, an empty or stale slot, and the least recently used available
 * slot; otherwise it puts the name on the waiting list in slotNames. Cooldowns keep ready slots
 * unavailable until an elapsedRealtime expiry, and every list or map updated here is replaced
 * whole through compare-and-set loops.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import dev.fox.opencode.slot.Slot0Service;
import dev.fox.opencode.slot.Slot1Service;
import dev.fox.opencode.slot.Slot2Service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ModelCatalog2 {
    public static final CatalogCompanion Companion = new CatalogCompanion();
    public final Context context;
    public final ArrayList slots;
    public final int slotCount;
    /**
     * Each public flow pair points to one MutableStateFlow: slotStates and slotStatesFlow,
     * slotNames and slotNamesFlow, cooldowns and cooldownsFlow.
     */
    public final MutableStateFlow slotStatesFlow;
    public final MutableStateFlow slotStates;
    public final MutableStateFlow slotNamesFlow;
    public final MutableStateFlow slotNames;
    public final MutableStateFlow cooldownsFlow;
    public final MutableStateFlow cooldowns;
    public final long totalMemory;

    public ModelCatalog2(Context context, CoroutineScope listener) {
        this.context = context;
        ActivityManager.MemoryInfo eInfo = new ActivityManager.MemoryInfo();
        context.getSystemService(ActivityManager.class).getMemoryInfo(eInfo);
        this.totalMemory = eInfo.totalMem;
        // An 8 GiB device (8589934592 bytes) falls between the two limits and gets two slots.
        double memory = this.totalMemory;
        // one slot below 6.5 GiB of RAM, two below 9.5 GiB, three otherwise
        this.slotCount = memory < 6.979321856E09 ? 1 : memory < 1.0200547328E10 ? 2 : 3;
        // Only the first slotCount service classes are taken, in order, so the slot at index i
        // runs the service class at position i.
        Iterable slotServices = CollectionsKt.take(CollectionsKt.listOf(new Class[]{Slot0Service.class, Slot1Service.class, Slot2Service.class}), this.slotCount);
        ArrayList clients = new ArrayList(CollectionUtils.collectionSizeOrDefault(slotServices, 10));
        int index = 0;
        for (Object serviceClass : slotServices) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            clients.add(new SlotClient(this.context, index, (Class) serviceClass));
            index = nextIndex;
        }
        this.slots = clients;
        // The initial state list is a snapshot of each slot's current stateAlias value, in slot
        // order.
        ArrayList states = new ArrayList(CollectionUtils.collectionSizeOrDefault(this.slots, 10));
        for (Object slotClient : this.slots) {
            states.add((JobState) ((SlotClient) slotClient).stateAlias.getValue());
        }
        MutableStateFlow statesFlow = IconButtons.mutableStateFlow(states);
        this.slotStatesFlow = statesFlow;
        this.slotStates = statesFlow;
        // The waiting list starts at Default.INSTANCE, which acquire and cancel read as a List of
        // names.
        MutableStateFlow namesFlow = IconButtons.mutableStateFlow(Default.INSTANCE);
        this.slotNamesFlow = namesFlow;
        this.slotNames = namesFlow;
        ArrayList slotList = this.slots;
        ArrayList stateSources = new ArrayList(CollectionUtils.collectionSizeOrDefault(slotList, 10));
        for (Object slotClient : slotList) {
            stateSources.add(((SlotClient) slotClient).stateAlias);
        }
        // The slots' state flows are put into a set, combined by AsyncTaskGroup and handed to a
        // GenerateSummaryAction bound to this catalog. launchIn ties this collection to the
        // caller's scope, so it stops when that scope is cancelled.
        Flow[] flows = (Flow[]) CollectionsKt.toSet(stateSources).toArray(new Flow[0]);
        AsyncTaskGroup combined = new AsyncTaskGroup(flows, (byte) 1);
        GenerateSummaryAction collector = new GenerateSummaryAction(this, null, (byte) 6);
        Flow coordinator = FlowKt.onEach(combined, collector);
        FlowKt.launchIn(coordinator, listener);
        Log.i("Fox.slots", "totalMem=" + this.totalMemory + " slots=" + this.slotCount);
        // Cooldowns start empty, so isAvailable treats every name as off cooldown until
        // setCooldown runs.
        MutableStateFlow cooldownState = IconButtons.mutableStateFlow(MapsKt.emptyMap());
        this.cooldownsFlow = cooldownState;
        this.cooldowns = cooldownState;
    }

    /**
     * A live slot already holding this name is reused before any empty slot is considered.
     */
    public final JobResult acquire(String name) {
        // A null name throws NullPointerException before any state is read.
        name.getClass();
        SlotClient slotClient = findSlot(name);
        if (slotClient != null) {
            return new JobFound(slotClient);
        }
        ArrayList slots = this.slots;
        // an empty slot or one holding a stale job is taken first
        SlotClient freeSlot = null;
        for (Object candidate : slots) {
            JobState jobState = (JobState) ((SlotClient) candidate).stateAlias.getValue();
            if (jobState.name == null || jobState.isStale()) {
                freeSlot = (SlotClient) candidate;
                break;
            }
        }
        if (freeSlot != null) {
            // Once a slot is handed out, the name is removed from the waiting list in case an
            // earlier call queued it.
            cancel(name);
            return new JobFound(freeSlot);
        }
        ArrayList available = new ArrayList();
        for (Object candidate : slots) {
            if (isAvailable((JobState) ((SlotClient) candidate).stateAlias.getValue())) {
                available.add(candidate);
            }
        }
        // least recently used of the available slots
        Object oldest = null;
        Iterator it = available.iterator();
        if (it.hasNext()) {
            oldest = it.next();
            if (it.hasNext()) {
                // The strict greater-than keeps the first slot on ties: lastUsed values 500, 200,
                // 200 pick the second slot.
                long lastUsed = ((JobState) ((SlotClient) oldest).stateAlias.getValue()).lastUsed;
                do {
                    Object next = it.next();
                    long nextUsed = ((JobState) ((SlotClient) next).stateAlias.getValue()).lastUsed;
                    if (lastUsed > nextUsed) {
                        oldest = next;
                        lastUsed = nextUsed;
                    }
                } while (it.hasNext());
            }
        }
        SlotClient lruSlot = (SlotClient) oldest;
        if (lruSlot != null) {
            cancel(name);
            String previousName = ((JobState) lruSlot.stateAlias.getValue()).name;
            // JobQueued carries the slot to take over and the name of the job it now holds, or an
            // empty string if that job has no name.
            return new JobQueued(lruSlot, previousName == null ? "" : previousName);
        }
        MutableStateFlow chatStateFlowMutable;
        Object value;
        List waiting;
        // The list is rebuilt from the value just read and the step is retried if another thread
        // replaced it in the meantime. A name already waiting is not added again, so repeated
        // calls leave one entry.
        do {
            chatStateFlowMutable = this.slotNamesFlow;
            value = chatStateFlowMutable.getValue();
            waiting = (List) value;
            if (!waiting.contains(name)) {
                waiting = CollectionsKt.plus(waiting, name);
            }
        } while (!chatStateFlowMutable.compareAndSet(value, waiting));
        return JobMissing.INSTANCE;
    }

    /**
     * Records an expiry of elapsedRealtime plus expiryMs for the name and replaces any earlier
     * one. With the clock at 10000 and expiryMs 30000, the name stays unavailable until the clock
     * reaches 40000.
     */
    public final void setCooldown$slots_release(String name, long expiryMs) {
        name.getClass();
        MutableStateFlow chatStateFlowMutable;
        Object value;
        Map updated;
        do {
            chatStateFlowMutable = this.cooldownsFlow;
            value = chatStateFlowMutable.getValue();
            Map mutableMap = (Map) value;
            // The clock is read again on each retry, so the stored expiry belongs to the attempt
            // that succeeds.
            Long until = SystemClock.elapsedRealtime() + expiryMs;
            mutableMap.getClass();
            // An empty map becomes a singleton map; otherwise the entries are copied, so the
            // current map is not changed in place.
            if (mutableMap.isEmpty()) {
                updated = Collections.singletonMap(name, until);
            } else {
                Map linkedHashMap = new LinkedHashMap(mutableMap);
                linkedHashMap.put(name, until);
                updated = linkedHashMap;
            }
        } while (!chatStateFlowMutable.compareAndSet(value, updated));
    }

    /**
     * Removes the first occurrence of the id from the waiting list, using the same compare-and-set
     * retry; an id that is not listed leaves the contents unchanged.
     */
    public final void cancel(String stagingId) {
        stagingId.getClass();
        MutableStateFlow chatStateFlowMutable;
        Object value;
        do {
            chatStateFlowMutable = this.slotNamesFlow;
            value = chatStateFlowMutable.getValue();
        } while (!chatStateFlowMutable.compareAndSet(value, CollectionsKt.minus((List) value, stagingId)));
    }

    /**
     * A slot is available only when its status equals "ready" and it is not busy. A named job also
     * needs its cooldown expiry to be no later than now, and a missing entry counts as 0, so it
     * never blocks.
     */
    public final boolean isAvailable(JobState state) {
        if (Intrinsics.areEqual(state.status, "ready") && !state.busy) {
            String name = state.name;
            if (name != null) {
                Long l = (Long) ((Map) this.cooldownsFlow.getValue()).get(name);
                if ((l != null ? l.longValue() : 0L) > SystemClock.elapsedRealtime()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Drops the id's cooldown from a copied map, retrying on contention; optimizeReadOnlyMap
     * compacts the copy before it is published.
     */
    public final void removeCooldown$slots_release(String stagingId) {
        stagingId.getClass();
        MutableStateFlow chatStateFlowMutable;
        Object value;
        LinkedHashMap linkedHashMap;
        do {
            chatStateFlowMutable = this.cooldownsFlow;
            value = chatStateFlowMutable.getValue();
            Map current = (Map) value;
            current.getClass();
            linkedHashMap = new LinkedHashMap(current);
            linkedHashMap.remove(stagingId);
        } while (!chatStateFlowMutable.compareAndSet(value, MapsKt.optimizeReadOnlyMap(linkedHashMap)));
    }

    /**
     * Sets each slot's stopping flag to the given value and sends that slot message code 7 with
     * the value under "visible", in pool order.
     */
    public final void setVisible(boolean from) {
        Iterator iterator = this.slots.iterator();
        while (iterator.hasNext()) {
            SlotClient slotClient = (SlotClient) iterator.next();
            slotClient.stopping = from;
            Bundle bundle = new Bundle();
            bundle.putBoolean("visible", from);
            slotClient.send(7, bundle);
        }
    }

    /**
     * Returns the first slot whose current job has this name and is not stale, or null when there
     * is none.
     */
    public final SlotClient findSlot(String messageId) {
        messageId.getClass();
        Object firstOrNull = null;
        Iterator it = this.slots.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            SlotClient slotClient = (SlotClient) next;
            JobState jobState = (JobState) slotClient.stateAlias.getValue();
            if (Intrinsics.areEqual(jobState.name, messageId) && !jobState.isStale()) {
                firstOrNull = next;
                break;
            }
        }
        return (SlotClient) firstOrNull;
    }
}

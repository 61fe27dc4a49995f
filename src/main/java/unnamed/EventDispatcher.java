/*
 * Keeps a tree of Subscription objects rooted at listeners and drives event delivery through it.
 * schedule walks a path of nodes down the tree, reusing matching subscriptions and creating the
 * rest, and can pass time-grouped subscriptions to a processing step. dispatch runs two passes
 * over the top-level subscriptions. While it runs, refresh and cancelFor only set flags or queue
 * nodes, and dispatch applies that deferred work when it ends.
 */
package unnamed;

import java.util.List;

public final class EventDispatcher {
    public final TextSelectionSpan owner;
    public final NodeQueue deferredRemovals;
    public final ListenerSet listeners;
    /**
     * Scratch map from time to the subscriptions scheduled at it; it is filled only when diff is
     * set and is emptied at the end of every schedule call.
     */
    public final LongMap timeBuckets;
    /**
     * True only inside dispatch; the three flags below record work that is put off until it ends.
     */
    public boolean dispatching;
    public boolean pendingUpdate;
    public boolean pendingPurge;
    public boolean hasDeferredRemovals;

    public EventDispatcher(TextSelectionSpan owner) {
        this.owner = owner;
        this.deferredRemovals = new NodeQueue<>();
        this.listeners = new ListenerSet();
        this.timeBuckets = new LongMap(10);
    }

    /**
     * Each scheduled node becomes one level below the previous one, so the list describes a path
     * from the root. Unscheduled nodes are skipped and do not advance the path. Example: for nodes
     * A and B, where A already exists at the top level and B does not exist under it, A is reused
     * and a new B is added inside A.
     */
    public final void schedule(long time, List<KeyEventNode> nodes, boolean diff) {
        int size = nodes.size();
        ListenerSet current = this.listeners;
        ListenerSet snapshot = current;
        // Stays true while every level finds an existing match; after the first miss, each later
        // node gets a new subscription.
        boolean reused = true;

        for (int i = 0; i < size; i++) {
            KeyEventNode node = nodes.get(i);
            if (node.scheduled) {
                // Every scheduled node gets a new cancel callback bound to this dispatcher,
                // whether its subscription is reused or not.
                node.cancelCallback = new CancelCallback(this, node, (byte) 29);
                Subscription sub;
                if (reused) {
                    Object[] items = current.queue.items;
                    int queueSize = current.queue.size;

                    int idx = 0;
                    Subscription found;
                    while (true) {
                        if (idx >= queueSize) {
                            found = null;
                            break;
                        }

                        found = (Subscription) items[idx];
                        // Linear scan by equals over the current level; the first match wins.
                        if (found.node.equals(node)) {
                            break;
                        }
                        idx++;
                    }

                    sub = found;
                    if (found != null) {
                        found.active = true;
                        found.timer.setTime(time);
                        if (diff) {
                            NodeQueue bucket = (NodeQueue) this.timeBuckets.get(time);
                            if (bucket == null) {
                                bucket = new NodeQueue();
                                this.timeBuckets.put(time, bucket);
                            }

                            bucket.add(found);
                        }

                        // A Subscription is itself a ListenerSet, so the path continues inside it.
                        current = sub;
                        continue;
                    }

                    reused = false;
                }

                sub = new Subscription(node);
                sub.timer.setTime(time);
                if (diff) {
                    NodeQueue bucket = (NodeQueue) this.timeBuckets.get(time);
                    if (bucket == null) {
                        bucket = new NodeQueue();
                        this.timeBuckets.put(time, bucket);
                    }

                    bucket.add(sub);
                }

                current.queue.add(sub);
                current = sub;
            }
        }

        // Visits every occupied entry of timeBuckets by walking its control words, eight one-byte
        // slots per long. A byte below 128 marks an occupied slot whose key and value sit at index
        // group*8 + byte position; for example, group 1, byte 3 gives index 11.
        if (diff) {
            long[] keys = this.timeBuckets.keys;
            Object[] values = this.timeBuckets.values;
            long[] ctrl = this.timeBuckets.metadata;
            int last = ctrl.length - 2;
            if (last >= 0) {
                int i = 0;

                while (true) {
                    long g = ctrl[i];
                    // Groups that fail this mask test hold no occupied slot and are skipped whole.
                    if ((~g << 7 & g & -9187201950435737472L) != -9187201950435737472L) {
                        // Each group before the last scans 8 bytes; when i equals last the
                        // expression yields 7, and the walk then stops after that group.
                        int inner = 8 - (~(i - last) >>> 31);

                        for (int j = 0; j < inner; j++) {
                            if ((g & 255L) < 128L) {
                                int index = (i << 3) + j;
                                long entryTime = keys[index];
                                NodeQueue bucketNodes = (NodeQueue) values[index];
                                Object[] subs = snapshot.queue.items;
                                int subSize = snapshot.queue.size;

                                // Each time bucket is handed to every top-level subscription of
                                // the root set, not only to those in the bucket.
                                for (int k = 0; k < subSize; k++) {
                                    ((Subscription) subs[k]).process(entryTime, bucketNodes);
                                }
                            }

                            g >>= 8L;
                        }

                        if (inner != 8) {
                            break;
                        }
                    }

                    if (i == last) {
                        break;
                    }

                    i++;
                }
            }
        }

        this.timeBuckets.clear();
    }

    /**
     * Returns false without changing any state if the root set rejects the event; otherwise
     * returns true when any subscription reports handling it in either pass.
     */
    public boolean dispatch(Event event, boolean capture) {
        ListenerSet ic = this.listeners;
        INode list = ic.queue;
        if (!ic.accepts(event.source, this.owner, event, capture)) {
            return false;
        } else {
            this.dispatching = true;
            boolean ok = false;
            Object[] items = list.items;
            int count = list.size;

            int idx;
            for (idx = 0; idx < count; idx++) {
                Subscription v = (Subscription) items[idx];
                // ok is placed last so that every subscription is still called after one of them
                // returns true.
                ok = v.deliver(event, capture) || ok;
            }

            // Items and size are read again because the first pass may have changed the queue.
            items = list.items;
            count = list.size;

            for (idx = 0; idx < count; idx++) {
                Subscription sub = (Subscription) items[idx];
                ok = sub.dispatch(event) || ok;
            }

            ic.finish(event);
            // Cleared before the deferred work, so that cancelFor and refresh below act at once
            // instead of deferring again.
            this.dispatching = false;
            if (this.hasDeferredRemovals) {
                this.hasDeferredRemovals = false;
                NodeQueue<KeyEventNode> pendingRemovals = this.deferredRemovals;
                int removalCount = pendingRemovals.size;

                for (int i = 0; i < removalCount; i++) {
                    this.cancelFor(pendingRemovals.get(i));
                }

                pendingRemovals.clear();
            }

            if (this.pendingUpdate) {
                this.pendingUpdate = false;
                this.refresh();
            }

            if (this.pendingPurge) {
                this.pendingPurge = false;
                this.listeners.queue.clear();
            }

            return ok;
        }
    }

    /**
     * Cancels every top-level subscription and empties the root queue; during dispatch it only
     * sets pendingUpdate, which dispatch replays when it ends.
     */
    public final void refresh() {
        if (this.dispatching) {
            this.pendingUpdate = true;
        } else {
            ListenerSet ic = this.listeners;
            INode liveList = ic.queue;
            Object[] items = liveList.items;
            int count = liveList.size;

            for (int i = 0; i < count; i++) {
                ((Subscription) items[i]).cancel();
            }

            if (this.pendingPurge) {
                this.pendingPurge = true;
            } else {
                ic.queue.clear();
            }
        }
    }

    /**
     * Removes and cancels each subscription for node at any depth, searching depth-first with the
     * root set's pending queue as a stack; the children of a removed subscription are not
     * searched.
     */
    public final void cancelFor(KeyEventNode node) {
        if (this.dispatching) {
            this.hasDeferredRemovals = true;
            this.deferredRemovals.add(node);
        } else {
            ListenerSet ic = this.listeners;
            NodeQueue<ListenerSet> dispatchStack = ic.pending;
            // The shared stack is cleared first, so leftovers from an earlier search are not
            // visited.
            dispatchStack.clear();
            dispatchStack.add(ic);

            while (dispatchStack.isNotEmpty()) {
                ListenerSet top = (ListenerSet) dispatchStack.removeAt(dispatchStack.size - 1);
                int idx = 0;

                while (true) {
                    if (idx >= top.queue.size) {
                        break;
                    }

                    Subscription sub = (Subscription) top.queue.items[idx];
                    if (sub.node.equals(node)) {
                        top.queue.remove(sub);
                        sub.cancel();
                        // The index is not advanced after a removal, so the same position is read
                        // again.
                        continue;
                    }

                    dispatchStack.add(sub);
                    idx++;
                }
            }
        }
    }
}

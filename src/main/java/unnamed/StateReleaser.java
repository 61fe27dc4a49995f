/*
 * Ties a registry entry's lifetime to state events. One event creates the entry from the store
 * through the factory and keeps it in a shared holder. Another unregisters it and empties the
 * holder, and all other events are ignored.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

public final class StateReleaser implements StateChangeListener {
    public final SavedStateStore savingRegistry;
    public final Mapper entryFactory;
    /**
     * Shared by reference, so anyone else holding this Ref sees the current entry or null.
     */
    public final Ref.ObjectRef entryHolder;

    public StateReleaser(SavedStateStore savingRegistry, Ref.ObjectRef entryHolder, Mapper entryFactory) {
        this.savingRegistry = savingRegistry;
        this.entryHolder = entryHolder;
        this.entryFactory = entryFactory;
    }

    // Event ordinal 1 registers an entry, ordinal 4 releases it again.
    @Override
    public final void onStateChanged(StateOwner source, LifecycleEvent event) {
        Ref.ObjectRef chatViewModel2 = this.entryHolder;
        int ordinal = event.ordinal();
        if (ordinal == 1) {
            this.entryHolder.element = this.entryFactory.apply(this.savingRegistry);
            return;
        }
        if (ordinal != 4) {
            return;
        }
        RegistryEntry entry = (RegistryEntry) chatViewModel2.element;
        // A release with no earlier registration finds null and only clears the holder.
        if (entry != null) {
            entry.unregister();
        }
        this.entryHolder.element = null;
    }
}

package dev.fox.opencode.slot;

import unnamed.SlotService;

/**
 * The service of slot 2, in its own process (:rt2).
 */
public final class Slot2Service extends SlotService {
    @Override
    public int slotIndex() {
        return 2;
    }
}

package dev.fox.opencode.slot;

import unnamed.SlotService;

/**
 * The service of slot 1, in its own process (:rt1).
 */
public final class Slot1Service extends SlotService {
    @Override
    public int slotIndex() {
        return 1;
    }
}

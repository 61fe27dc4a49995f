package dev.fox.opencode.slot;

import unnamed.SlotService;

/**
 * The service of slot 0, in its own process (:rt0).
 */
public final class Slot0Service extends SlotService {
    @Override
    public int slotIndex() {
        return 0;
    }
}

/*
 * Cancels every pending call held in jobs when d() runs. It walks the packed metadata words eight
 * control bytes at a time and visits the call list of each filled slot. For each call it cancels
 * and drops the handle, then marks the listener cancelled and inactive.
 */
package unnamed;

public final class PendingCallCanceller extends fl2
{
    public final y81 jobs;
    
    public PendingCallCanceller() {
        final y81 empty = ss0.a;
        this.jobs = new y81();
    }
    
    @Override
    public final void d() {
        final rs0 jobs = this.jobs;
        final int[] keys = jobs.b;
        final Object[] values = jobs.c;
        final long[] metadata = jobs.a;
        final int length = metadata.length;
        final int lastGroup = length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            // Walk every occupied slot of the map and cancel all of its pending calls
            scan: {
                while (true) {
                    long slots = metadata[group];
                    // A group is skipped only when each of its eight bytes has the top bit set and
                    // the lowest bit clear.
                    if ((~slots << 7 & (slots & 0x8080808080808080L)) != 0x8080808080808080L) {
                        // Groups before the last scan 8 slots and the last scans 7. With metadata
                        // length 3, lastGroup is 1, so group 0 covers slots 0 to 7 and group 1
                        // covers slots 8 to 14.
                        final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int i = 0; i < slotCount; ++i) {
                            // A control byte below 128 marks a filled slot; the shift by 8 after
                            // each step brings the next slot's byte to the bottom.
                            if ((slots & 255L) < 128L) {
                                final int index = (group << 3) + i;
                                final int key = keys[index];
                                final k91 calls = (k91)values[index];
                                final Object[] items = calls.a;
                                final int count = calls.b;
                                for (int j = 0; j < count; ++j) {
                                    final PendingCall call = (PendingCall)items[j];
                                    final Cancelable handle = call.handle;
                                    if (handle != null) {
                                        handle.cancel();
                                    }
                                    // The listener is notified only after both flags change, so
                                    // observers see cancelled true and active false together.
                                    call.handle = null;
                                    final CallListener listener = (CallListener)call.source.listener;
                                    listener.cancelled = true;
                                    listener.active = false;
                                    listener.notifyChanged();
                                }
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break scan;
                    }
                    ++group;
                }
            }
        }
    }
}

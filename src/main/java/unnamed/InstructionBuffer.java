/*
 * Queue of operations whose int and object arguments are packed into two shared growable arrays.
 * push appends an Operation and reserves intCount int slots and objectCount reference slots after
 * those already used. execute replays the blocks in push order through an OperationArgs cursor.
 * The cursor's offsets advance by each block's counts, so every block reads its own arguments.
 * When execute completes, or when reset is called, the counts return to zero and the used
 * reference slots are nulled.
 */
package unnamed;

import java.util.Arrays;
import kotlin.collections.ArraysKt;

public final class InstructionBuffer extends CancelChecks {
    /**
     * Number of queued operations; blocks[0..count) are the live entries.
     */
    public int count;
    /**
     * Int slots in use, the sum of intCount over the queued blocks.
     */
    public int slotCount;
    /**
     * Reference slots in use, the sum of objectCount over the queued blocks; reset nulls exactly
     * these.
     */
    public int refCount;
    public Operation[] blocks;
    public int[] slots;
    public Object[] refs;

    /**
     * Each array starts with room for 16 entries.
     */
    public InstructionBuffer() {
        Operation[] blocks = new Operation[16];
        this.blocks = blocks;
        this.slots = new int[16];
        Object[] refs = new Object[16];
        this.refs = refs;
    }

    /**
     * Runs every queued block against the same target and sinks, then resets, and it still resets
     * when the buffer is empty. If a block throws and context is non-null, its range and the
     * context are attached to the throwable before it is rethrown. Because the throw leaves before
     * reset, the queue keeps its contents in that case.
     */
    public final void execute(DrawTarget target, SlotEditor smallBufferState, LifecycleSink program, GroupTrace context) {
        if (this.count != 0) {
            OperationArgs state = new OperationArgs(this);
            InstructionBuffer buffer = (InstructionBuffer) state.buffer;
            while (true) {
                Operation block = buffer.blocks[state.index];
                // The range is taken before run so that it can still be reported if run throws.
                SlotAnchor range = block.range(state);
                try {
                    block.run(state, target, smallBufferState, program, context);
                } catch (Throwable throwable) {
                    if (context != null) {
                        ResultUtils.attach(throwable, new ActionTask(range, smallBufferState, context, (byte) 16));
                    }
                    throw throwable;
                }
                // The cursor index is read again after run, and the loop stops once it has reached
                // count.
                int b = state.index;
                int i = buffer.count;
                if (b >= i) {
                    break;
                }
                Operation block2 = buffer.blocks[b];
                // Offsets move past the block just run so the next block finds its arguments right
                // after it. For example, blocks with intCount 2 and then 3 read their ints
                // starting at offsets 0 and 2.
                state.intOffset = block2.intCount + state.intOffset;
                state.objectOffset = block2.objectCount + state.objectOffset;
                int b2 = state.index + 1;
                state.index = b2;
                if (b2 >= i) {
                    break;
                }
            }
        }
        reset();
    }

    public final boolean isEmpty() {
        return this.count == 0;
    }

    // Each array grows by its own size, at most 1024 entries at a time, and at least to what is needed
    public final void push(Operation block) {
        int count = this.count;
        Operation[] current = this.blocks;
        if (count == current.length) {
            // Doubling while small and adding 1024 when large: 16 grows to 32, 1024 grows to 2048,
            // and 2048 grows to 3072. One block never needs more than one extra entry here.
            int length = count + (count > 1024 ? 1024 : count);
            Operation[] grown = new Operation[length];
            System.arraycopy(current, 0, grown, 0, count);
            this.blocks = grown;
        }
        int usedSlots = this.slotCount;
        int ints = block.intCount;
        int neededSlots = ints + usedSlots;
        int[] slots = this.slots;
        if (neededSlots > slots.length) {
            int oldSlots = slots.length;
            int newSlots = oldSlots + (oldSlots > 1024 ? 1024 : oldSlots);
            // A block that needs more than the grown size gets exactly what it needs. For example,
            // 16 slots with 10 used and a block of 30 ints: 32 < 40, so the array grows to 40.
            if (newSlots < neededSlots) {
                newSlots = neededSlots;
            }
            int[] grownSlots = new int[newSlots];
            ArraysKt.copyInto(this.slots, grownSlots, 0, 0, this.slots.length);
            this.slots = grownSlots;
        }
        int usedRefs = this.refCount;
        int objects = block.objectCount;
        int neededRefs = objects + usedRefs;
        Object[] refs = this.refs;
        if (neededRefs > refs.length) {
            int oldRefs = refs.length;
            int newRefs = oldRefs + (oldRefs > 1024 ? 1024 : oldRefs);
            if (newRefs < neededRefs) {
                newRefs = neededRefs;
            }
            Object[] grownRefs = new Object[newRefs];
            System.arraycopy(this.refs, 0, grownRefs, 0, this.refs.length);
            this.refs = grownRefs;
        }
        // The block and its counts are committed only after all three arrays have room.
        Operation[] blocks = this.blocks;
        int index = this.count;
        this.count = index + 1;
        blocks[index] = block;
        this.slotCount = block.intCount + this.slotCount;
        this.refCount = objects + this.refCount;
    }

    /**
     * Arrays keep their grown capacity; only the counts drop back to zero.
     */
    public final void reset() {
        this.count = 0;
        this.slotCount = 0;
        // Used reference slots are nulled so the buffer stops holding those objects. Int slots
        // need no clearing because later blocks overwrite them.
        Arrays.fill(this.refs, 0, this.refCount, null);
        this.refCount = 0;
    }
}

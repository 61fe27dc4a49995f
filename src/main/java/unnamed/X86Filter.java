/*
 * Rewrites the 32-bit operands of x86 CALL and JMP instructions in place, turning each absolute
 * target back into a relative one by subtracting the instruction's position in the whole stream.
 * processedBytes carries that position across calls and prevMask carries recent opcode history, so
 * buffers must arrive in stream order. read handles whole instructions only and returns how many
 * bytes it finished, leaving at most four trailing bytes untouched.
 */
package unnamed;

public final class X86Filter implements ByteReader {
    public static final boolean[] maskAllowed = {true, true, true, false, true, false, false, false};
    public static final int[] maskBitIndex = {0, 1, 2, 2, 3, 3, 3, 3};
    public int processedBytes;
    public int prevMask;

    @Override
    public int read(byte[] b, int off, int len) {
        int prevPos = off - 1;
        // limit is the last start position with four bytes after it; for off 0 and len 10 it is 5,
        // and a buffer shorter than five bytes returns 0 at once.
        int limit = len + off - 5;
        int pos = off;
        int mask;
        while (true) {
            mask = 0;
            if (pos > limit) {
                break;
            }
            check: {
                // 0xE8/0xE9: CALL/JMP opcodes followed by a 32-bit operand.
                if ((b[pos] & 0xfe) == 232) {
                    // distance counts bytes since the previous opcode hit; a gap above 3 drops the
                    // history, otherwise the history shifts by distance minus 1 and is cut to
                    // three bits.
                    int distance = pos - prevPos;
                    if ((distance & ~3) != 0) {
                        this.prevMask = 0;
                    } else {
                        int previous = this.prevMask;
                        distance--;
                        mask = previous << distance & 7;
                        this.prevMask = mask;
                        if (mask != 0) {
                            // A history value that maskAllowed rejects, or a 0 or 255 in the
                            // operand byte picked by maskBitIndex, leaves this opcode as it is and
                            // shifts a 1 into the history.
                            if (!maskAllowed[mask]) {
                                this.prevMask = mask << 1 | 1;
                                prevPos = pos;
                                break check;
                            }
                            int tested = b[pos + 4 - maskBitIndex[mask]] & 0xff;
                            if (tested == 0 || tested == 255) {
                                this.prevMask = mask << 1 | 1;
                                prevPos = pos;
                                break check;
                            }
                        }
                    }
                    int lastPos = pos + 4;
                    int lastByte = b[lastPos] & 0xff;
                    // Only operands whose top byte is 0 or 255 are converted; for example E8 10 00
                    // 00 00 is changed, while E8 10 00 00 12 is not.
                    if (lastByte == 0 || lastByte == 255) {
                        int operandPos = pos + 1;
                        int src = Keyboard.readInt32(b, operandPos);
                        int dest;
                        while (true) {
                            // Subtracts the position just past this instruction's operand in the
                            // whole stream, which is counted from processedBytes.
                            dest = src - (processedBytes + pos - off + 5);
                            // With non-zero history, the byte chosen by maskBitIndex decides a
                            // retry: while it is still 0 or 255, the value is flipped in its low
                            // 32 - shift bits and converted again.
                            int current = this.prevMask;
                            if (current == 0) {
                                break;
                            }
                            int shift = maskBitIndex[current] * 8;
                            int high = (byte) (dest >>> 24 - shift) & 0xff;
                            if (high != 0 && high != 255) {
                                break;
                            }
                            src = dest ^ (1 << 32 - shift) - 1;
                        }
                        // Shifting left and then arithmetically right by 7 sign-extends from bit
                        // 24, so the stored top byte is again 0 or 255; pos then jumps past the
                        // operand.
                        Keyboard.writeInt32(b, operandPos, dest << 7 >> 7);
                        prevPos = pos;
                        pos = lastPos;
                    } else {
                        this.prevMask = mask << 1 | 1;
                        prevPos = pos;
                    }
                }
            }
            pos++;
        }
        int distance = pos - prevPos;
        // History carries into the next call only if the last hit is within three bytes of where
        // scanning stopped, shifted by that gap; otherwise it resets to 0.
        this.prevMask = (distance & ~3) == 0 ? this.prevMask << distance - 1 : mask;
        int processed = pos - off;
        // Adding the processed count keeps positions counted over the whole stream for the next
        // call.
        this.processedBytes += processed;
        return processed;
    }
}

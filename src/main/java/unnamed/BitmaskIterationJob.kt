package unnamed

/**
 * Yields the explicit values, then the start index plus each set bit of the
 * low mask, then the start index plus 64 plus each set bit of the high mask.
 */
fun bitmaskValues(source: IdBitSet): Sequence<Long> = sequence {
    val mask0 = source.highMask
    val startIndex = source.startIndex
    val mask1 = source.lowMask
    val explicit = source.explicitValues

    // Explicit values come first, unsorted and possibly duplicating mask values.
    explicit?.forEach { yield(it) }

    // For example, startIndex 10 with lowMask 0b101 yields 10 and 12.
    if (mask1 != 0L) {
        for (bit in 0 until 64) {
            if ((mask1 and (1L shl bit)) != 0L) yield(startIndex + bit.toLong())
        }
    }

    if (mask0 != 0L) {
        // highMask bits map to startIndex + 64 + bit, so bit 0 yields startIndex + 64.
        for (bit in 0 until 64) {
            if ((mask0 and (1L shl bit)) != 0L) {
                yield(startIndex + bit.toLong() + 64L)
            }
        }
    }
}

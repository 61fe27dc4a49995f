/*
 * Growable short array for the serialization builder: elements grows on demand, and build returns
 * a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

public final class ShortArrayBuffer extends PrimitiveArrayBuilder
{
    public short[] elements;
    public int size;
    
    @Override
    public final Object build$kotlinx_serialization_core() {
        return Arrays.copyOf(this.elements, this.size);
    }
    
    @Override
    public final void ensureCapacity$kotlinx_serialization_core(final int requiredCapacity) {
        final short[] elements = this.elements;
        // Grows to twice the length, or straight to requiredCapacity if that is larger. Length 4
        // needing 5 becomes 8, and needing 20 becomes 20; a zero-length array doubles to 0, so
        // requiredCapacity is used.
        if (elements.length < requiredCapacity) {
            final int length = elements.length;
            int newLength = 2 * length;
            if (requiredCapacity > newLength) {
                newLength = requiredCapacity;
            }
            this.elements = Arrays.copyOf(elements, newLength);
        }
    }
    
    @Override
    public final int getPosition$kotlinx_serialization_core() {
        return this.size;
    }
}

/*
 * Builds a read-only map from Kotlin classes to the built-in kotlinx.serialization serializers for
 * strings, characters, numbers, booleans, their primitive arrays, unsigned types, Unit and
 * Nothing. It also adds Duration, the unsigned arrays, Uuid and Instant when those classes can be
 * loaded. The map is filled once in the static initializer and published through the serializers
 * field, and it does not change after that.
 */
package unnamed;

import kotlin.Unit;
import java.util.Map;
import kotlin.UByte;
import kotlin.UByteArray;
import kotlin.UInt;
import kotlin.UIntArray;
import kotlin.ULong;
import kotlin.ULongArray;
import kotlin.UShort;
import kotlin.UShortArray;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.time.Duration;
import kotlin.time.Instant;
import kotlin.uuid.Uuid;
import kotlinx.serialization.internal.BooleanArraySerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.ByteSerializer;
import kotlinx.serialization.internal.CharArraySerializer;
import kotlinx.serialization.internal.CharSerializer;
import kotlinx.serialization.internal.DoubleArraySerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.DurationSerializer;
import kotlinx.serialization.internal.FloatArraySerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.InstantSerializer;
import kotlinx.serialization.internal.IntArraySerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongArraySerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.NothingSerializer;
import kotlinx.serialization.internal.ShortArraySerializer;
import kotlinx.serialization.internal.ShortSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.UByteArraySerializer;
import kotlinx.serialization.internal.UByteSerializer;
import kotlinx.serialization.internal.UIntArraySerializer;
import kotlinx.serialization.internal.UIntSerializer;
import kotlinx.serialization.internal.ULongArraySerializer;
import kotlinx.serialization.internal.ULongSerializer;
import kotlinx.serialization.internal.UShortArraySerializer;
import kotlinx.serialization.internal.UShortSerializer;
import kotlinx.serialization.internal.UnitSerializer;
import kotlinx.serialization.internal.UuidSerializer;

public abstract class SerializerRegistry {
    /**
     * Holds between 23 and 30 entries: 23 are always added, and each of the seven guarded ones is
     * added only if its class loads.
     */
    public static final Map serializers;

    static {
        // A capacity of 8 is only the starting size; the builder grows as up to 30 entries are
        // added.
        MapBuilder map = new MapBuilder(8);
        map.put(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE);
        // The primitive TYPE classes are the keys for Kotlin's Char, Double and the other
        // primitives, while char[] and the other array classes are the keys for the primitive
        // array serializers.
        map.put(Reflection.getOrCreateKotlinClass(Character.TYPE), CharSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(char[].class), CharArraySerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(Double.TYPE), DoubleSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(double[].class), DoubleArraySerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(Float.TYPE), FloatSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(float[].class), FloatArraySerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(Long.TYPE), LongSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(long[].class), LongArraySerializer.INSTANCE);
        // Unsigned types are Kotlin value classes, so they are keyed by their own classes rather
        // than by a primitive TYPE.
        map.put(Reflection.getOrCreateKotlinClass(ULong.class), ULongSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(Integer.TYPE), IntSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(int[].class), IntArraySerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(UInt.class), UIntSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(Short.TYPE), ShortSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(short[].class), ShortArraySerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(UShort.class), UShortSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(Byte.TYPE), ByteSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(byte[].class), ByteArraySerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(UByte.class), UByteSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(Boolean.TYPE), BooleanSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(boolean[].class), BooleanArraySerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(Unit.class), UnitSerializer.INSTANCE);
        // java.lang.Void is the class that Kotlin's Nothing maps to, so Nothing is looked up under
        // it.
        map.put(Reflection.getOrCreateKotlinClass(Void.class), NothingSerializer.INSTANCE);
        // Each optional type sits in its own try, so a missing class drops only that entry and the
        // others are still added; both NoClassDefFoundError and ClassNotFoundException are caught
        // so either kind of loading failure is covered.
        try {
            if (false) {
                // This branch never runs; the throw makes ClassNotFoundException a possible
                // exception of the block, which Java requires before that checked exception can be
                // caught.
                throw new ClassNotFoundException();
            }
            KClass durationClass = Reflection.getOrCreateKotlinClass(Duration.class);
            // Reading the companion makes the JVM load Duration inside the try, so a missing class
            // fails here and the entry is left out.
            Duration.Companion companion = Duration.Companion;
            map.put(durationClass, DurationSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw new ClassNotFoundException();
            }
            map.put(Reflection.getOrCreateKotlinClass(ULongArray.class), ULongArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw new ClassNotFoundException();
            }
            map.put(Reflection.getOrCreateKotlinClass(UIntArray.class), UIntArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw new ClassNotFoundException();
            }
            map.put(Reflection.getOrCreateKotlinClass(UShortArray.class), UShortArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw new ClassNotFoundException();
            }
            map.put(Reflection.getOrCreateKotlinClass(UByteArray.class), UByteArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw new ClassNotFoundException();
            }
            // If Uuid or its serializer cannot be loaded, the map has no Uuid entry and lookups
            // for it find nothing.
            map.put(Reflection.getOrCreateKotlinClass(Uuid.class), UuidSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw new ClassNotFoundException();
            }
            KClass instantClass = Reflection.getOrCreateKotlinClass(Instant.class);
            // As with Duration, reading the companion forces Instant to load inside the guarded
            // block.
            Instant.Companion reference = Instant.Companion;
            map.put(instantClass, InstantSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        // The map is frozen from here on, and no entries may be added after this. An empty map is
        // swapped for the shared EMPTY instance.
        serializers = map.build();
    }
}

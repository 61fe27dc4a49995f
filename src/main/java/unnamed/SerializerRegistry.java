package unnamed;

import kotlin.Unit;

/**
 * Read-only static map from Kotlin classes to serializers for primitives, their arrays, unsigned
 * types, Unit and Void. It is built once at class load.
 */
public abstract class SerializerRegistry {
    public static final BuildableMap serializers;

    static {
        BuildableMap map = new BuildableMap(8);
        map.put(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(Character.TYPE), CharSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(char[].class), CharArraySerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(Double.TYPE), DoubleSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(double[].class), DoubleArraySerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(Float.TYPE), FloatSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(float[].class), FloatArraySerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(Long.TYPE), LongSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(long[].class), LongArraySerializer.INSTANCE);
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
        map.put(Reflection.getOrCreateKotlinClass(Void.class), NothingSerializer.INSTANCE);
        // Each optional type sits in its own try block, so a class absent at runtime drops only
        // that entry. The `if (false) throw` lets Java accept catching the checked
        // ClassNotFoundException.
        try {
            if (false) {
                throw new ClassNotFoundException();
            }
            KClass durationClass = Reflection.getOrCreateKotlinClass(Duration.class);
            // Touching Duration.Companion forces the class to load inside the try, so absence
            // surfaces here as NoClassDefFoundError.
            DurationCompanion companion = Duration.Companion;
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
            map.put(Reflection.getOrCreateKotlinClass(Uuid.class), UuidSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw new ClassNotFoundException();
            }
            KClass instantClass = Reflection.getOrCreateKotlinClass(Instant.class);
            // Touching a static field of Instant forces loading inside the try, as for Duration.
            Instant reference = Instant.h;
            map.put(instantClass, InstantSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        map.checkMutable();
        // The map is frozen from here on, and no entries may be added after this.
        map.readOnly = true;
        // An empty map is swapped for the shared EMPTY instance.
        if (map.length <= 0) {
            map = BuildableMap.EMPTY;
        }
        serializers = map;
    }
}

package unnamed;

/**
 * Stand-in for loading the device-native proot library that belongs to the given class. The
 * library is built for Android devices and can't be loaded on the host, so there is nothing to
 * load; the launcher runs its commands through ProcessBuilder either way.
 */
public final class NativeLoader {
    private NativeLoader() {
    }

    public static void load(Class<?> owner) {
    }
}

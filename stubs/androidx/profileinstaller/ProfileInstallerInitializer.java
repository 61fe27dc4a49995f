package androidx.profileinstaller;

/** Stands in for AndroidX profileinstaller's startup initializer (no profile is installed here). Compile-only. */
public class ProfileInstallerInitializer {
}

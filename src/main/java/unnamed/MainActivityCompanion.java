package unnamed;

/** MainActivity's companion object (it has no members). */
public final class MainActivityCompanion {
}

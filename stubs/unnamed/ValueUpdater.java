package unnamed;

/** Stands in for the updater a slider's animation reruns through: a state set when it must refresh. */
public final class ValueUpdater {
    public final MutableState refreshNeeded = new MutableState(false);
}

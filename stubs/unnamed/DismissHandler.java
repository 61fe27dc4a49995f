package unnamed;

/** Stands in for Compose's dismiss/tooltip state handler (compile-only: what the decompiled code calls; nothing runs it). */
public class DismissHandler {
    public AnimationJob pendingAnimation;
    public State stateFlag;
}

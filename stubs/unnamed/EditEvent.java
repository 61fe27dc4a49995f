package unnamed;

/** Stands in for Compose's edit event (compile-only: what the decompiled code calls; nothing runs it). */
public class EditEvent {
}

package unnamed;

/** Stands in for Compose's text Saver restore input (compile-only: what the decompiled code calls; nothing runs it). */
public class EventInput {
}

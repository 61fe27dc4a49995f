package unnamed;

/** Stands in for Compose's payload (compile-only: what the decompiled code calls; nothing runs it). */
public class Payload {
}

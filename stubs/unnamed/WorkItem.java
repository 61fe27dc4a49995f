package unnamed;

/** Stands in for Compose's work item (compile-only: what the decompiled code calls; nothing runs it). */
public class WorkItem {
}

package unnamed;

/** Stands in for a pooling container's view attach listener (compile-only: what the decompiled code calls; nothing runs it). */
public interface AttachListener extends android.view.View.OnAttachStateChangeListener {
}

package unnamed;

/** Stands in for a view of a pooling container (compile-only: what the decompiled code calls; nothing runs it). */
public class HostView extends android.view.View {
    public HostView(android.content.Context context) {
        super(context);
    }
}

package unnamed;

/** Stands in for Compose's ComposerImpl (compile-only: what the decompiled code calls; nothing runs it). */
public class SlotComposer {
    public ChangeRecorder changeRecorder;
    public GroupReader reader;
    public int[] savedCounts;
    public Options savedProviders;
    public Object compose(Object a0, Object a1) { return null; }
}

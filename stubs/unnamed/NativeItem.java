package unnamed;

/** Stands in for AndroidX's named item base (a name and a flag) (compile-only: what the decompiled code calls; nothing runs it). */
public class NativeItem {
    public final String name;
    public final byte flag;

    public NativeItem(String name, byte flag) {
        this.name = name;
        this.flag = flag;
    }
}

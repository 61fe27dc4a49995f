package unnamed;

/** Stands in for Compose's Saver restore map wrapper (compile-only: what the decompiled code calls; nothing runs it). */
public class MapObject {
    public MapObject(Object a0) {
    }
}

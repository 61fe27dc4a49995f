package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's LazyListInterval: item keys, content types, and the item content (LazyItemScope, index, Composer, changed). */
public final class ContentHolder {
    public final Function1 key;
    public final Function1 type;
    public final Object item;
    final boolean single;

    public ContentHolder(Function1 key, Function1 type, Object item) {
        this(key, type, item, false);
    }

    ContentHolder(Function1 key, Function1 type, Object item, boolean single) {
        this.key = key;
        this.type = type;
        this.item = item;
        this.single = single;
    }

    /** The canvas of a draw-context parent (none is drawn here). */
    public CanvasHandle canvas() {
        return new CanvasHandle();
    }
}

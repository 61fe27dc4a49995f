package unnamed;

/** Stands in for Compose's MutableVector of nodes (compile-only: what the decompiled code calls; nothing runs it). */
public class NodeQueue<T> {
    public Object[] items = new Object[0];
    public int size;
    public void clear() { size = 0; }
    public T get(int a0) { return a0 < size ? (T) items[a0] : null; }
    // add, remove, removeAt and isNotEmpty as the hit-path tracker (EventDispatcher) calls them.
    public void add(T item) {
        if (size == items.length) items = java.util.Arrays.copyOf(items, Math.max(4, size * 2));
        items[size++] = item;
    }
    public boolean remove(Object item) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(items[i], item)) {
                removeAt(i);
                return true;
            }
        }
        return false;
    }
    public T removeAt(int index) {
        T item = (T) items[index];
        System.arraycopy(items, index + 1, items, index, size - index - 1);
        items[--size] = null;
        return item;
    }
    public boolean isNotEmpty() { return size != 0; }
}

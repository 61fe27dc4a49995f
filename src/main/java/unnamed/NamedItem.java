/*
 * A NativeItem built from a name and a flag byte, both passed straight through.
 */
package unnamed;

public final class NamedItem extends NativeItem {
    public NamedItem(String name, byte flag) {
        super(name, flag);
    }
}

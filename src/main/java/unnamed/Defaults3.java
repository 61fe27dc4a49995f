/*
 * Holds three shared defaults created once when the class loads: a ComposeUtils channel, a
 * DefaultHolder9 and a DefaultScope built on a new ScopeFactory.
 */
package unnamed;

import kotlinx.coroutines.channels.Channel;

public abstract class Defaults3 {
    public static final Channel defaultChannel = ComposeUtils.createDebouncer$default(0, null, 7);
    public static final DefaultHolder9 defaultHolder = new DefaultHolder9((byte) 3);
    public static final DefaultScope defaultScope;

    static {
        ScopeFactory factory = new ScopeFactory();
        defaultScope = new DefaultScope(factory);
    }
}

/*
 * RegistryApi wrapper that passes obtain, contains, asMap and lookup unchanged to the wrapped
 * delegate and returns its results, so missing keys and odd input behave exactly as they do in the
 * delegate. The RegistryHolder passed in is kept in the holder field.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class DelegatingRegistry implements RegistryApi {
    public final RegistryApi delegate;
    public final RegistryHolder holder;

    public DelegatingRegistry(RegistryApi roomDatabase, RegistryHolder registryHolder) {
        this.delegate = roomDatabase;
        this.holder = registryHolder;
    }

    @Override
    public final RegistryValue obtain(String key, Function0 source) {
        return this.delegate.obtain(key, source);
    }

    @Override
    public final boolean contains(Object value) {
        return this.delegate.contains(value);
    }

    @Override
    public final Map asMap() {
        return this.delegate.asMap();
    }

    @Override
    public final Object lookup(String key) {
        return this.delegate.lookup(key);
    }
}

package dev.fox.opencode.chat;

import unnamed.ValueSource;

/**
 * Supplies ChatsFile.defaults() to code that asks a ValueSource for a value.
 */
public final class ChatsFileDefaultsProvider implements ValueSource {
    public ChatsFileDefaultsProvider() {
    }

    @Override
    public final Object get() {
        return ChatsFile.defaults();
    }
}

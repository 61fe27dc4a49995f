/*
 * A no-argument function that returns ChatsFile.defaults() each time it is invoked.
 */
package dev.fox.opencode.chat;

import kotlin.jvm.functions.Function0;

public final class ChatsFileDefaultsProvider implements Function0 {
    public ChatsFileDefaultsProvider() {
    }

    @Override
    public final Object invoke() {
        return ChatsFile.defaults();
    }
}

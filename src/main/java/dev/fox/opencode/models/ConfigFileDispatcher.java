/*
 * A no-argument function whose kind picks the defaults: 0 gives CommandFile.defaults(), and any
 * other value gives McpFile.defaults().
 */
package dev.fox.opencode.models;

import kotlin.jvm.functions.Function0;

public final class ConfigFileDispatcher implements Function0 {
    public final byte kind;

    public ConfigFileDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return CommandFile.defaults();
            default: return McpFile.defaults();
        }
    }
}

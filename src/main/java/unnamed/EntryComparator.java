package unnamed;

import java.util.Comparator;

import dev.fox.opencode.chat.ChatMeta;

/**
 * The app's sort orders, picked by kind: 7 orders a provider's models by name ignoring case; 9 puts
 * the most recently used chat first; 17 puts (directory, mode) pairs deepest path first.
 */
public final class EntryComparator implements Comparator {
    public final byte kind;

    public EntryComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 17:
                return Integer.compare(((java.io.File) ((kotlin.Pair) b).getFirst()).getPath().length(), ((java.io.File) ((kotlin.Pair) a).getFirst()).getPath().length());
            case 7:
                return ((ModelInfo) a).name.compareToIgnoreCase(((ModelInfo) b).name);
            default:
                return Long.compare(((ChatMeta) b).getLastUsedAt(), ((ChatMeta) a).getLastUsedAt());
        }
    }
}

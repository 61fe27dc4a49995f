/*
 * Compares two objects by the rule its kind selects. Each case casts both objects to its own type,
 * so elements of another type fail with ClassCastException. Kinds without a case fall to the
 * most-recently-used chat order.
 */
package unnamed;

import java.util.Comparator;

import dev.fox.opencode.chat.ChatMeta;

/**
 * The app's sort orders, picked by kind: 7 orders a provider's models by name ignoring case; 8 puts
 * the newest APK file first; 9 puts the most recently used chat first; 14 keeps the reasoning levels'
 * own order; 15 orders committed layers by id; 16 puts the largest storage entry first; 17 puts (directory, mode) pairs deepest path first.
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
                // The arguments are swapped for descending length, so /a/b/c (6) sorts before /a
                // (2).
                return Integer.compare(((java.io.File) ((kotlin.Pair) b).getFirst()).getPath().length(), ((java.io.File) ((kotlin.Pair) a).getFirst()).getPath().length());
            case 8:
                // A missing file reads as 0 and sorts last.
                return Long.compare(((java.io.File) b).lastModified(), ((java.io.File) a).lastModified());
            case 14:
                // A level not in the list gets -1 and sorts before all known ones.
                return Integer.compare(ReasoningLevels.REASONING_LEVELS.indexOf(a), ReasoningLevels.REASONING_LEVELS.indexOf(b));
            case 16:
                return Long.compare(((StorageEntry) b).value, ((StorageEntry) a).value);
            case 15:
                // String.compareTo is case-sensitive, so "B" sorts before "a".
                return ((String) ((java.util.Map.Entry) a).getKey()).compareTo((String) ((java.util.Map.Entry) b).getKey());
            case 7:
                return ((ModelInfo) a).name.compareToIgnoreCase(((ModelInfo) b).name);
            default:
                return Long.compare(((ChatMeta) b).getLastUsedAt(), ((ChatMeta) a).getLastUsedAt());
        }
    }
}

/*
 * Reasoning effort levels: a list of five selectable names and a rank map covering seven names,
 * plus a helper that keeps only the selectable names from a list and sorts them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class ReasoningLevels {
    public static final List REASONING_LEVELS = ArgumentChecks.listOf(new String[]{"minimal", "low", "medium", "high", "xhigh"});
    public static final Map LEVEL_RANKS;

    static {
        Pair[] keyValuePairArr = new Pair[7];
        keyValuePairArr[0] = new Pair("none", 0);
        keyValuePairArr[1] = new Pair("minimal", 1);
        keyValuePairArr[2] = new Pair("low", 2);
        keyValuePairArr[3] = new Pair("medium", 3);
        keyValuePairArr[4] = new Pair("high", 4);
        Pair keyValuePair = new Pair("xhigh", 5);
        keyValuePairArr[5] = keyValuePair;
        keyValuePairArr[6] = new Pair("max", 6);
        // Ranks run from 0 for none up to 6 for max. none and max are ranked but are not in
        // REASONING_LEVELS, so a drops them.
        LEVEL_RANKS = MapsKt.toMap(keyValuePairArr);
    }

    public static List a(List list) {
        // Makes a null list fail immediately with a NullPointerException.
        list.getClass();
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            CharSequence charSequence = (CharSequence) next;
            // Each element is cast to String, so a non-string element throws ClassCastException.
            // Duplicate entries are kept.
            if (REASONING_LEVELS.contains((String) charSequence)) {
                arrayList.add(next);
            }
        }
        // The result order comes from the EntryComparator, not from the input order.
        return CollectionsKt.sortedWith(arrayList, new EntryComparator((byte) 14));
    }
}

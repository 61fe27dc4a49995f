package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** Stands in for Compose's LazyColumn: every item is composed, in order, each in a group of its key. */
public final class Fields {
    private Fields() {
    }

    public static void lazyColumn(int changed, int defaults, Object state, Object contentPadding, Object verticalArrangement, Object horizontalAlignment,
            Function1 content, Composer composer, Object flingBehavior, UiModifier modifier, Object reverseLayout, boolean userScrollEnabled) {
        LayoutNode.begin(composer, 1823424548, null, modifier);
        LazyListBuilder scope = new LazyListBuilder();
        content.invoke(scope);
        int position = 0;
        for (int n = 0; n < scope.intervals.list.size(); n++) {
            ContentHolder interval = scope.intervals.list.get(n);
            for (int index = 0; index < scope.intervals.sizes.get(n); index++, position++) {
                composer.startMovableGroup(-1140839779, interval.key != null ? interval.key.invoke(index) : position);
                if (interval.single) {
                    ((Function3) interval.item).invoke(Item.INSTANCE, composer, 0);
                } else {
                    ((Function4) interval.item).invoke(Item.INSTANCE, index, composer, 0);
                }
                composer.endMovableGroup();
            }
        }
        LayoutNode.finish(composer);
    }
}

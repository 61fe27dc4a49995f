/*
 * Function whose kind byte selects one of thirty branches: node and view callbacks (0–8), a query
 * for PROCESS_TEXT handlers (9), a keyframe setup (10), a property write (11), model id lookups
 * (12–13), and conversions of saved values (15 onward). Several conversions read saved lists by
 * position and hand nested entries to restorers in SaverRegistry. Some of them treat null or
 * Boolean.FALSE in an entry as absent. Kinds 7 and 14 take their argument and only return Unit,
 * and kind 16 returns its input unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import dev.fox.opencode.models.ByokModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ValueDecoder implements Function1 {
    public final byte kind;

    /**
     * The kind is fixed per instance. Any value not listed, including negative bytes, takes the
     * default branch and builds an IntCode.
     */
    public ValueDecoder(byte b) {
        this.kind = b;
    }

    @Override // unnamed.ChatListener
    public final Object invoke(Object v) {
        switch (this.kind) {
            // Kinds 0 to 5 act on a wx0 only when its I() returns true, and otherwise do nothing;
            // every one of them returns Unit.
            case 0: {
                wx0 node = (wx0) v;
                if (!node.I()) {
                    return Unit.INSTANCE;
                }
                wx0.W(node, false, 7);
                return Unit.INSTANCE;
            }
            case 1: {
                wx0 node = (wx0) v;
                if (!node.I()) {
                    return Unit.INSTANCE;
                }
                node.G();
                return Unit.INSTANCE;
            }
            case 2: {
                wx0 node = (wx0) v;
                if (!node.I()) {
                    return Unit.INSTANCE;
                }
                node.V(false);
                return Unit.INSTANCE;
            }
            case 3: {
                wx0 node = (wx0) v;
                if (!node.I()) {
                    return Unit.INSTANCE;
                }
                node.V(false);
                return Unit.INSTANCE;
            }
            case 4: {
                wx0 node = (wx0) v;
                if (!node.I()) {
                    return Unit.INSTANCE;
                }
                node.T(false);
                return Unit.INSTANCE;
            }
            case 5: {
                wx0 node = (wx0) v;
                if (!node.I()) {
                    return Unit.INSTANCE;
                }
                node.T(false);
                return Unit.INSTANCE;
            }
            case 6:
                // Returns the negation of isSet, boxed.
                return Boolean.valueOf(!((FlagHolder) v).isSet());
            case 7: {
                EventInput event = (EventInput) v;
                return Unit.INSTANCE;
            }
            case 8: {
                ScrollWatcher watcher = (ScrollWatcher) v;
                // refresh runs only while the watcher is attached to a window.
                if (!watcher.isAttachedToWindow()) {
                    return Unit.INSTANCE;
                }
                watcher.refresh();
                return Unit.INSTANCE;
            }
            case 9: {
                Context context = (Context) v;
                // Asks for activities that handle PROCESS_TEXT on plain text, with no query flags.
                List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                // The list is sized for every result; entries from this app's own package are
                // always kept.
                ArrayList list = new ArrayList(queryIntentActivities.size());
                for (ResolveInfo resolveInfo : queryIntentActivities) {
                    // Other apps' handlers must be exported and allowed to this app
                    if (!context.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (!activityInfo.exported) {
                            continue;
                        }
                        String permission = activityInfo.permission;
                        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when access is held,
                        // so any other result skips the entry.
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue;
                        }
                    }
                    list.add(resolveInfo);
                }
                return list;
            }
            case 10: {
                KeyframeBuilder builder = (KeyframeBuilder) v;
                // Builds a 6000 ms cycle through 90, 180, 270 and 360. Each value is reached 300
                // ms after the previous hold ends and is then held for 1200 ms: 90 from 300 to
                // 1500, 180 from 1800 to 3000, 270 from 3300 to 4500, and 360 from 4800 to 6000.
                builder.durationMillis = 6000;
                // Easings.standard is set only on this first keyframe.
                builder.at(Float.valueOf(90.0f), 300).easing = Easings.standard;
                builder.at(Float.valueOf(90.0f), 1500);
                builder.at(Float.valueOf(180.0f), 1800);
                builder.at(Float.valueOf(180.0f), 3000);
                builder.at(Float.valueOf(270.0f), 3300);
                builder.at(Float.valueOf(270.0f), 4500);
                builder.at(Float.valueOf(360.0f), 4800);
                builder.at(Float.valueOf(360.0f), 6000);
                return Unit.INSTANCE;
            }
            case 11: {
                PropertyReceiver receiver = (PropertyReceiver) v;
                ToggleValue value = ToggleValue.on;
                KProperty[] properties = PropertyTable.properties;
                PropertyKey key = hz1.c;
                KProperty property = PropertyTable.properties[1];
                // Stores ToggleValue.on under key hz1.c on the receiver and returns Unit.
                receiver.set(key, value);
                return Unit.INSTANCE;
            }
            case 12:
                // Kinds 12 and 13 both return the model's id.
                return ((ByokModel) v).getId();
            case 13:
                return ((ByokModel) v).getId();
            case 14: {
                EditEvent event = (EditEvent) v;
                return Unit.INSTANCE;
            }
            case 15:
                // Wraps a map in a MapObject.
                return new MapObject((Map) v);
            case 16:
                return v;
            case 17: {
                List list = (List) v;
                // Expects at least four entries, one per StyleEntry. Each entry is restored with
                // the style saver unless it is null or Boolean.FALSE, which yields null. For
                // example, [saved, false, null, saved] restores entries 1 and 4 and leaves 2 and 3
                // null.
                Object first = list.get(0);
                Function1 restore = (Function1) SaverRegistry.styleSaver.restore;
                Boolean no = Boolean.FALSE;
                StyleEntry entry1 = Intrinsics.areEqual(first, no) || first == null ? null : (StyleEntry) restore.invoke(first);
                Object second = list.get(1);
                StyleEntry entry2 = Intrinsics.areEqual(second, no) || second == null ? null : (StyleEntry) restore.invoke(second);
                Object third = list.get(2);
                StyleEntry entry3 = Intrinsics.areEqual(third, no) || third == null ? null : (StyleEntry) restore.invoke(third);
                Object fourth = list.get(3);
                StyleEntry entry4 = !Intrinsics.areEqual(fourth, no) && fourth != null ? (StyleEntry) restore.invoke(fourth) : null;
                return new StyleSet(entry1, entry2, entry3, entry4);
            }
            case 18: {
                List list = (List) v;
                // Element 1 holds the saved list, where null or FALSE means none. Element 0 holds
                // the text, which may be null. The TextValue takes the items first and the text
                // second.
                Object second = list.get(1);
                SaverPair listSaver = SaverRegistry.listSaver;
                List items = Intrinsics.areEqual(second, Boolean.FALSE) || second == null ? null : (List) ((Function1) listSaver.restore).invoke(second);
                Object first = list.get(0);
                String text = first != null ? (String) first : null;
                return new TextValue(items, text);
            }
            case 19:
                // Kinds 19, 22, 26, 28 and the default each wrap a boxed Integer in a different
                // value type.
                return new IntToken(((Integer) v).intValue());
            case 20: {
                List list = (List) v;
                // Both entries may be any Number and are narrowed to float, e.g. [1, 2.5] gives
                // 1.0f and 2.5f.
                return new FloatPair(((Number) list.get(0)).floatValue(), ((Number) list.get(1)).floatValue());
            }
            case 21: {
                List list = (List) v;
                Object empty = UnitPair.empty;
                Object first = list.get(0);
                UnitType[] types = UnitValue.types;
                Function1 restore = SaverRegistry.unitSaver.restore;
                Boolean no = Boolean.FALSE;
                Intrinsics.areEqual(first, no);
                // Each element that is non-null is restored through the unit saver, and its packed
                // long goes into the pair, start first.
                UnitValue start = first != null ? (UnitValue) restore.invoke(first) : null;
                long startPacked = start.packed;
                Object second = list.get(1);
                Intrinsics.areEqual(second, no);
                UnitValue end = second != null ? (UnitValue) restore.invoke(second) : null;
                long endPacked = end.packed;
                return new UnitPair(startPacked, endPacked);
            }
            case 22: {
                Object levels = IntLevel.levels;
                return new IntLevel(((Integer) v).intValue());
            }
            case 23:
                // Unboxes a Float into a BaselineShift multiplier.
                return new BaselineShift(((Float) v).floatValue());
            case 24: {
                List list = (List) v;
                Object first = list.get(0);
                Integer x = first != null ? (Integer) first : null;
                int xValue = x.intValue();
                Object second = list.get(1);
                Integer y = second != null ? (Integer) second : null;
                // Two Integer entries, x first, are combined by PackUtils.pack into one long for
                // DebugFlags.
                long a = PackUtils.pack(xValue, y.intValue());
                return new DebugFlags(a);
            }
            case 25: {
                List list = (List) v;
                Object stops = ShaderStop.defaults;
                Object first = list.get(0);
                int size = ColorValues.size;
                Boolean no = Boolean.FALSE;
                Intrinsics.areEqual(first, no);
                ColorValues color;
                // A color entry equal to Boolean.FALSE means ColorValues.fallback; any other
                // non-null entry is an Integer converted by ColorConvert.fromInt.
                if (first != null) {
                    if (Intrinsics.areEqual(first, Boolean.FALSE)) {
                        long j = ColorValues.fallback;
                        color = new ColorValues(j);
                    } else {
                        color = new ColorValues(ColorConvert.fromInt((Integer) first));
                    }
                } else {
                    color = null;
                }
                long colorValue = color.value;
                Object second = list.get(1);
                TypedSaver offsetSaver = SaverRegistry.offsetSaver;
                Intrinsics.areEqual(second, no);
                // Element 1 is restored as an offset through the offset saver. Element 2 is a
                // Float that ShaderStop receives first, ahead of the color and the offset.
                OffsetValue offset = second != null ? (OffsetValue) offsetSaver.restore.apply(second) : null;
                long offsetValue = offset.packed;
                Object third = list.get(2);
                Float radius = third != null ? (Float) third : null;
                float floatValue = radius.floatValue();
                return new ShaderStop(floatValue, colorValue, offsetValue);
            }
            case 26:
                return new IntTag(((Integer) v).intValue());
            case 27: {
                List list = (List) v;
                Object first = list.get(0);
                // Element 0 is a string that may be null; element 1 is restored as a StyleSet
                // through the link style saver unless it is null or FALSE.
                String str = first != null ? (String) first : null;
                Object second = list.get(1);
                SaverPair linkStyleSaver = SaverRegistry.linkStyleSaver;
                StyleSet styles = !Intrinsics.areEqual(second, Boolean.FALSE) && second != null ? (StyleSet) ((Function1) linkStyleSaver.restore).invoke(second) : null;
                return new LinkEntry(str, styles);
            }
            case 28:
                return new IntMark(((Integer) v).intValue());
            default:
                return new IntCode(((Integer) v).intValue());
        }
    }
}

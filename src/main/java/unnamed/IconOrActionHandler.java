/*
 * Implements a one-argument function whose behavior is chosen by the byte kind fixed at
 * construction. invoke switches on that kind and casts its argument to the type the branch needs,
 * so a non-null argument of another type throws ClassCastException. Kinds 3 to 18 trace fixed
 * outlines onto a path builder with moveTo, lineTo, cubic curveTo and close, using coordinates
 * between 1.5 and 22. The remaining kinds notify snapshot observers under a lock, return a chat
 * id, set a semantics label, accept a drag controller, or test a single character and return a
 * Boolean.
 */
package unnamed;

import android.content.Context;

import dev.fox.opencode.R;
import dev.fox.opencode.chat.ChatMeta;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconOrActionHandler implements Function1 {
    /**
     * Selects the branch of invoke; any value without its own case, including every negative byte,
     * falls to the default digit test.
     */
    public final byte kind;

    public IconOrActionHandler(byte kind) {
        this.kind = kind;
    }

    /**
     * The options are not read; kind is fixed at 22, the branch that answers true for any non-null
     * drag controller.
     */
    public IconOrActionHandler(DragOptions options) {
        this.kind = 22;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared by the path branches, each of which assigns it from the argument before issuing
        // commands.
        PathBuilder PathBuilderOrNull;
        switch (this.kind) {
            // Kinds 0, 1, 2 and 23 only cast the argument and return Unit, so their one effect is
            // the type check made by the cast.
            case 0: {
                LifecycleEvent event = (LifecycleEvent) obj;
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutScope scope = (LayoutScope) obj;
                return Unit.INSTANCE;
            }
            case 2: {
                LayoutScope scope = (LayoutScope) obj;
                return Unit.INSTANCE;
            }
            case 3:
                PathBuilderOrNull = (PathBuilder) obj;
                // getClass on a null argument throws NullPointerException before any path command
                // is issued; the same early check opens every path branch and several later ones.
                PathBuilderOrNull.getClass();
                // An open path that starts at (21,11) and runs through lines and curves, including
                // a rounded stretch through (18.5,3) to (18.5,8.5) and an inner run ending at
                // (15,6.5); close is never called, so it stays a single unclosed subpath.
                PathBuilderOrNull.moveTo(21.0f, 11.0f);
                PathBuilderOrNull.lineTo(12.5f, 19.5f);
                PathBuilderOrNull.curveTo(10.0f, 22.0f, 6.0f, 22.0f, 4.0f, 20.0f);
                PathBuilderOrNull.curveTo(2.0f, 18.0f, 2.0f, 14.0f, 4.5f, 11.5f);
                PathBuilderOrNull.lineTo(13.0f, 3.0f);
                PathBuilderOrNull.curveTo(14.5f, 1.5f, 17.0f, 1.5f, 18.5f, 3.0f);
                PathBuilderOrNull.curveTo(20.0f, 4.5f, 20.0f, 7.0f, 18.5f, 8.5f);
                PathBuilderOrNull.lineTo(10.0f, 17.0f);
                PathBuilderOrNull.curveTo(9.2f, 17.8f, 8.0f, 17.8f, 7.2f, 17.0f);
                PathBuilderOrNull.curveTo(6.4f, 16.2f, 6.4f, 15.0f, 7.2f, 14.2f);
                PathBuilderOrNull.lineTo(15.0f, 6.5f);
                return Unit.INSTANCE;
            case 4:
                PathBuilderOrNull = (PathBuilder) obj;
                PathBuilderOrNull.getClass();
                // Two separate strokes: a chevron from (4,7) to (9,12) and back to (4,17), then a
                // horizontal line from (12,18) to (20,18).
                PathBuilderOrNull.moveTo(4.0f, 7.0f);
                PathBuilderOrNull.lineTo(9.0f, 12.0f);
                PathBuilderOrNull.lineTo(4.0f, 17.0f);
                PathBuilderOrNull.moveTo(12.0f, 18.0f);
                PathBuilderOrNull.lineTo(20.0f, 18.0f);
                return Unit.INSTANCE;
            case 5:
                PathBuilderOrNull = (PathBuilder) obj;
                PathBuilderOrNull.getClass();
                // A closed outline from x 4 to 20 with curved top and bottom edges. Two open
                // curves then follow, one from (4,6) and one from (4,12), each bowing down to the
                // right edge. They start after close, so each is its own subpath.
                PathBuilderOrNull.moveTo(4.0f, 6.0f);
                PathBuilderOrNull.curveTo(4.0f, 3.0f, 20.0f, 3.0f, 20.0f, 6.0f);
                PathBuilderOrNull.lineTo(20.0f, 18.0f);
                PathBuilderOrNull.curveTo(20.0f, 21.0f, 4.0f, 21.0f, 4.0f, 18.0f);
                PathBuilderOrNull.close();
                PathBuilderOrNull.moveTo(4.0f, 6.0f);
                PathBuilderOrNull.curveTo(4.0f, 9.0f, 20.0f, 9.0f, 20.0f, 6.0f);
                PathBuilderOrNull.moveTo(4.0f, 12.0f);
                PathBuilderOrNull.curveTo(4.0f, 15.0f, 20.0f, 15.0f, 20.0f, 12.0f);
                return Unit.INSTANCE;
            case 6:
                PathBuilderOrNull = (PathBuilder) obj;
                PathBuilderOrNull.getClass();
                // Six lines and close form a hexagon with top (12,3) and bottom (12,21). Three
                // inner strokes then meet at (12,12): two come from the upper corners and one runs
                // down to the bottom vertex.
                PathBuilderOrNull.moveTo(12.0f, 3.0f);
                PathBuilderOrNull.lineTo(20.0f, 7.5f);
                PathBuilderOrNull.lineTo(20.0f, 16.5f);
                PathBuilderOrNull.lineTo(12.0f, 21.0f);
                PathBuilderOrNull.lineTo(4.0f, 16.5f);
                PathBuilderOrNull.lineTo(4.0f, 7.5f);
                PathBuilderOrNull.close();
                PathBuilderOrNull.moveTo(4.0f, 7.5f);
                PathBuilderOrNull.lineTo(12.0f, 12.0f);
                PathBuilderOrNull.lineTo(20.0f, 7.5f);
                PathBuilderOrNull.moveTo(12.0f, 12.0f);
                PathBuilderOrNull.lineTo(12.0f, 21.0f);
                return Unit.INSTANCE;
            case 7:
                PathBuilderOrNull = (PathBuilder) obj;
                PathBuilderOrNull.getClass();
                // Four curves join (11,4), (4,11), (11,18) and (18,11) into a closed loop around
                // (11,11) with radius 7; a separate stroke then runs outward from (16,16) to
                // (21,21).
                PathBuilderOrNull.moveTo(11.0f, 4.0f);
                PathBuilderOrNull.curveTo(7.0f, 4.0f, 4.0f, 7.0f, 4.0f, 11.0f);
                PathBuilderOrNull.curveTo(4.0f, 15.0f, 7.0f, 18.0f, 11.0f, 18.0f);
                PathBuilderOrNull.curveTo(15.0f, 18.0f, 18.0f, 15.0f, 18.0f, 11.0f);
                PathBuilderOrNull.curveTo(18.0f, 7.0f, 15.0f, 4.0f, 11.0f, 4.0f);
                PathBuilderOrNull.close();
                PathBuilderOrNull.moveTo(16.0f, 16.0f);
                PathBuilderOrNull.lineTo(21.0f, 21.0f);
                return Unit.INSTANCE;
            case 8:
                PathBuilderOrNull = (PathBuilder) obj;
                PathBuilderOrNull.getClass();
                // A closed rounded shape spanning x 9 to 15 and y 3 to 14 comes first. It is
                // followed by an open arc from (5,11) down through (12,18) to (19,11), and a short
                // vertical stroke from (12,18) to (12,21).
                PathBuilderOrNull.moveTo(12.0f, 3.0f);
                PathBuilderOrNull.curveTo(10.3f, 3.0f, 9.0f, 4.3f, 9.0f, 6.0f);
                PathBuilderOrNull.lineTo(9.0f, 11.0f);
                PathBuilderOrNull.curveTo(9.0f, 12.7f, 10.3f, 14.0f, 12.0f, 14.0f);
                PathBuilderOrNull.curveTo(13.7f, 14.0f, 15.0f, 12.7f, 15.0f, 11.0f);
                PathBuilderOrNull.lineTo(15.0f, 6.0f);
                PathBuilderOrNull.curveTo(15.0f, 4.3f, 13.7f, 3.0f, 12.0f, 3.0f);
                PathBuilderOrNull.close();
                PathBuilderOrNull.moveTo(5.0f, 11.0f);
                PathBuilderOrNull.curveTo(5.0f, 15.0f, 8.0f, 18.0f, 12.0f, 18.0f);
                PathBuilderOrNull.curveTo(16.0f, 18.0f, 19.0f, 15.0f, 19.0f, 11.0f);
                PathBuilderOrNull.moveTo(12.0f, 18.0f);
                PathBuilderOrNull.lineTo(12.0f, 21.0f);
                return Unit.INSTANCE;
            case 9:
                PathBuilderOrNull = (PathBuilder) obj;
                PathBuilderOrNull.getClass();
                // A single closed triangle with corners (7,5), (19,12) and (7,19).
                PathBuilderOrNull.moveTo(7.0f, 5.0f);
                PathBuilderOrNull.lineTo(19.0f, 12.0f);
                PathBuilderOrNull.lineTo(7.0f, 19.0f);
                PathBuilderOrNull.close();
                return Unit.INSTANCE;
            case 10:
                PathBuilderOrNull = (PathBuilder) obj;
                PathBuilderOrNull.getClass();
                // A closed six-vertex outline from x 3 to 21 and y 6 to 19, with a diagonal step
                // from (10,6) down to (12,8) along its top edge.
                PathBuilderOrNull.moveTo(3.0f, 6.0f);
                PathBuilderOrNull.lineTo(10.0f, 6.0f);
                PathBuilderOrNull.lineTo(12.0f, 8.0f);
                PathBuilderOrNull.lineTo(21.0f, 8.0f);
                PathBuilderOrNull.lineTo(21.0f, 19.0f);
                PathBuilderOrNull.lineTo(3.0f, 19.0f);
                PathBuilderOrNull.close();
                return Unit.INSTANCE;
            case 11:
                PathBuilderOrNull = (PathBuilder) obj;
                PathBuilderOrNull.getClass();
                // The strokes come first: a vertical line from (6,7.5) to (6,15) and a curve from
                // (6,7.5) to (18,13.5).
                PathBuilderOrNull.moveTo(6.0f, 7.5f);
                PathBuilderOrNull.lineTo(6.0f, 15.0f);
                PathBuilderOrNull.moveTo(6.0f, 7.5f);
                PathBuilderOrNull.curveTo(6.0f, 11.0f, 18.0f, 10.0f, 18.0f, 13.5f);
                PathBuilderOrNull.moveTo(6.0f, 4.5f);
                // Four curves through (6,4.5), (4.5,6), (6,7.5) and (7.5,6) close a small loop of
                // radius 1.5 around (6,6). The next two blocks repeat this around (6,16.5) and
                // (18,12), so each stroke ends on a loop's edge.
                PathBuilderOrNull.curveTo(5.2f, 4.5f, 4.5f, 5.2f, 4.5f, 6.0f);
                PathBuilderOrNull.curveTo(4.5f, 6.8f, 5.2f, 7.5f, 6.0f, 7.5f);
                PathBuilderOrNull.curveTo(6.8f, 7.5f, 7.5f, 6.8f, 7.5f, 6.0f);
                PathBuilderOrNull.curveTo(7.5f, 5.2f, 6.8f, 4.5f, 6.0f, 4.5f);
                PathBuilderOrNull.close();
                PathBuilderOrNull.moveTo(6.0f, 15.0f);
                PathBuilderOrNull.curveTo(5.2f, 15.0f, 4.5f, 15.7f, 4.5f, 16.5f);
                PathBuilderOrNull.curveTo(4.5f, 17.3f, 5.2f, 18.0f, 6.0f, 18.0f);
                PathBuilderOrNull.curveTo(6.8f, 18.0f, 7.5f, 17.3f, 7.5f, 16.5f);
                PathBuilderOrNull.curveTo(7.5f, 15.7f, 6.8f, 15.0f, 6.0f, 15.0f);
                PathBuilderOrNull.close();
                PathBuilderOrNull.moveTo(18.0f, 13.5f);
                PathBuilderOrNull.curveTo(17.2f, 13.5f, 16.5f, 12.8f, 16.5f, 12.0f);
                PathBuilderOrNull.curveTo(16.5f, 11.2f, 17.2f, 10.5f, 18.0f, 10.5f);
                PathBuilderOrNull.curveTo(18.8f, 10.5f, 19.5f, 11.2f, 19.5f, 12.0f);
                PathBuilderOrNull.curveTo(19.5f, 12.8f, 18.8f, 13.5f, 18.0f, 13.5f);
                PathBuilderOrNull.close();
                return Unit.INSTANCE;
            case 12:
                PathBuilderOrNull = (PathBuilder) obj;
                PathBuilderOrNull.getClass();
                // Curves trace most of a loop of radius 7 around (12,12), going from (19,12)
                // through (12,19), (5,12) and (12,5) and stopping at (18.1,8.5) without closing. A
                // separate corner stroke is then drawn from (18.5,4) down to (18.5,8.7) and left
                // to (13.8,8.7).
                PathBuilderOrNull.moveTo(19.0f, 12.0f);
                PathBuilderOrNull.curveTo(19.0f, 15.9f, 15.9f, 19.0f, 12.0f, 19.0f);
                PathBuilderOrNull.curveTo(8.1f, 19.0f, 5.0f, 15.9f, 5.0f, 12.0f);
                PathBuilderOrNull.curveTo(5.0f, 8.1f, 8.1f, 5.0f, 12.0f, 5.0f);
                PathBuilderOrNull.curveTo(14.6f, 5.0f, 16.9f, 6.4f, 18.1f, 8.5f);
                PathBuilderOrNull.moveTo(18.5f, 4.0f);
                PathBuilderOrNull.lineTo(18.5f, 8.7f);
                PathBuilderOrNull.lineTo(13.8f, 8.7f);
                return Unit.INSTANCE;
            case 13:
                PathBuilderOrNull = (PathBuilder) obj;
                PathBuilderOrNull.getClass();
                // Two strokes 14 units long cross at (12,12), one vertical and one horizontal.
                PathBuilderOrNull.moveTo(12.0f, 5.0f);
                PathBuilderOrNull.lineTo(12.0f, 19.0f);
                PathBuilderOrNull.moveTo(5.0f, 12.0f);
                PathBuilderOrNull.lineTo(19.0f, 12.0f);
                return Unit.INSTANCE;
            case 14:
                PathBuilderOrNull = (PathBuilder) obj;
                PathBuilderOrNull.getClass();
                // Every part is an open stroke: a horizontal line at y 7 from x 4 to 20, a raised
                // tab from x 9 to 15 reaching up to y 5, a body from (6,7) down to y 20 and back
                // up to (18,7), and two inner verticals at x 10 and 14.
                PathBuilderOrNull.moveTo(4.0f, 7.0f);
                PathBuilderOrNull.lineTo(20.0f, 7.0f);
                PathBuilderOrNull.moveTo(9.0f, 7.0f);
                PathBuilderOrNull.lineTo(9.0f, 5.0f);
                PathBuilderOrNull.lineTo(15.0f, 5.0f);
                PathBuilderOrNull.lineTo(15.0f, 7.0f);
                PathBuilderOrNull.moveTo(6.0f, 7.0f);
                PathBuilderOrNull.lineTo(7.0f, 20.0f);
                PathBuilderOrNull.lineTo(17.0f, 20.0f);
                PathBuilderOrNull.lineTo(18.0f, 7.0f);
                PathBuilderOrNull.moveTo(10.0f, 10.0f);
                PathBuilderOrNull.lineTo(10.0f, 17.0f);
                PathBuilderOrNull.moveTo(14.0f, 10.0f);
                PathBuilderOrNull.lineTo(14.0f, 17.0f);
                return Unit.INSTANCE;
            case 15:
                PathBuilderOrNull = (PathBuilder) obj;
                PathBuilderOrNull.getClass();
                // Two short verticals at x 9 and 15 run from y 3 to 8. A closed body follows, from
                // (6,8) across to (18,8) and down to a curved bottom at (12,17). A stem then
                // continues from (12,17) to (12,21).
                PathBuilderOrNull.moveTo(9.0f, 3.0f);
                PathBuilderOrNull.lineTo(9.0f, 8.0f);
                PathBuilderOrNull.moveTo(15.0f, 3.0f);
                PathBuilderOrNull.lineTo(15.0f, 8.0f);
                PathBuilderOrNull.moveTo(6.0f, 8.0f);
                PathBuilderOrNull.lineTo(18.0f, 8.0f);
                PathBuilderOrNull.lineTo(18.0f, 12.0f);
                PathBuilderOrNull.curveTo(18.0f, 15.0f, 15.0f, 17.0f, 12.0f, 17.0f);
                PathBuilderOrNull.curveTo(9.0f, 17.0f, 6.0f, 15.0f, 6.0f, 12.0f);
                PathBuilderOrNull.close();
                PathBuilderOrNull.moveTo(12.0f, 17.0f);
                PathBuilderOrNull.lineTo(12.0f, 21.0f);
                return Unit.INSTANCE;
            case 16:
                PathBuilderOrNull = (PathBuilder) obj;
                PathBuilderOrNull.getClass();
                // A closed square from 4 to 20 on both axes is drawn first. Two open zigzag
                // strokes then meet near (13,15) to (14,16), one peaking at (9,11) and one at
                // (16,12).
                PathBuilderOrNull.moveTo(4.0f, 4.0f);
                PathBuilderOrNull.lineTo(20.0f, 4.0f);
                PathBuilderOrNull.lineTo(20.0f, 20.0f);
                PathBuilderOrNull.lineTo(4.0f, 20.0f);
                PathBuilderOrNull.close();
                PathBuilderOrNull.moveTo(4.0f, 16.0f);
                PathBuilderOrNull.lineTo(9.0f, 11.0f);
                PathBuilderOrNull.lineTo(14.0f, 16.0f);
                PathBuilderOrNull.moveTo(13.0f, 15.0f);
                PathBuilderOrNull.lineTo(16.0f, 12.0f);
                PathBuilderOrNull.lineTo(20.0f, 16.0f);
                PathBuilderOrNull.moveTo(15.0f, 8.0f);
                // This segment is only 0.01 units long, placed at (15,8) inside the square.
                PathBuilderOrNull.lineTo(15.01f, 8.0f);
                return Unit.INSTANCE;
            case 17:
                PathBuilderOrNull = (PathBuilder) obj;
                PathBuilderOrNull.getClass();
                // A closed square from 6 to 18 on both axes, 12 units per side.
                PathBuilderOrNull.moveTo(6.0f, 6.0f);
                PathBuilderOrNull.lineTo(18.0f, 6.0f);
                PathBuilderOrNull.lineTo(18.0f, 18.0f);
                PathBuilderOrNull.lineTo(6.0f, 18.0f);
                PathBuilderOrNull.close();
                return Unit.INSTANCE;
            case 18:
                PathBuilderOrNull = (PathBuilder) obj;
                PathBuilderOrNull.getClass();
                // A closed four-corner outline through (4,12), (20,4), (14,20) and (11,13). An
                // extra stroke then runs from (11,13) back to the (20,4) corner, splitting the
                // outline in two.
                PathBuilderOrNull.moveTo(4.0f, 12.0f);
                PathBuilderOrNull.lineTo(20.0f, 4.0f);
                PathBuilderOrNull.lineTo(14.0f, 20.0f);
                PathBuilderOrNull.lineTo(11.0f, 13.0f);
                PathBuilderOrNull.close();
                PathBuilderOrNull.moveTo(11.0f, 13.0f);
                PathBuilderOrNull.lineTo(20.0f, 4.0f);
                return Unit.INSTANCE;
            case 19:
                // Forward the value to every registered observer while holding the lock
                synchronized (SnapshotManager.lock) {
                    // The list is read and walked only while the lock is held. size is read once,
                    // so entries appended during the loop are not visited in this pass. An
                    // exception from an observer skips the rest of them and leaves the
                    // synchronized block, which releases the lock.
                    List observers = SnapshotManager.observers;
                    int size = observers.size();
                    for (int index = 0; index < size; index++) {
                        ((Function1) observers.get(index)).invoke(obj);
                    }
                }
                return Unit.INSTANCE;
            case 20:
                // Unlike most branches this returns a value, the chat's id, instead of Unit.
                ChatMeta meta = (ChatMeta) obj;
                meta.getClass();
                return meta.getId();
            case 21:
                SemanticsReceiver builder = (SemanticsReceiver) obj;
                builder.getClass();
                Context context = AppContext.appContext;
                // The label text is the string resource looked up through AppContext; the branch
                // then returns Unit.
                SemanticsSetters.setLabel(builder, AppContext.getString(R.string.home_9));
                return Unit.INSTANCE;
            case 22:
                // The controller's state is never consulted: every non-null controller gets true.
                AbstractDragController controller = (AbstractDragController) obj;
                controller.getClass();
                return Boolean.TRUE;
            case 23: {
                LifecycleEvent event = (LifecycleEvent) obj;
                return Unit.INSTANCE;
            }
            case 24:
                // Kinds 24 to 28 each test one character. Kinds 24 and 25 match '-', 26 matches
                // 'T' or 't', and 27 and 28 match ':'. For example, kind 26 with 't' gives true
                // and with 'x' gives false. Unboxing a null Character throws NullPointerException.
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 25:
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 26:
                return Boolean.valueOf(((Character) obj).charValue() == 'T' || ((Character) obj).charValue() == 't');
            case 27:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 28:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            // ':' comes right after '9' in ASCII, so the exclusive upper bound below admits
            // exactly '0' through '9'. For example, '7' gives true while ':' and '/' give false.
            default:
                // true for an ASCII digit
                return Boolean.valueOf('0' <= ((Character) obj).charValue() && ((Character) obj).charValue() < ':');
        }
    }
}

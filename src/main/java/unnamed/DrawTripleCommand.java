/*
 * A singleton operation that reads ints from argument slots 0, 1 and 2 and passes them, in that
 * order, to the target's draw call, ignoring the other parameters.
 */
package unnamed;

public final class DrawTripleCommand extends Operation {
    public static final DrawTripleCommand INSTANCE = new DrawTripleCommand(3, 0, 2);

    @Override
    public final void apply(OperationArgs drawParams, DrawTarget drawTarget, SlotEditor bounds, LifecycleSink paint, GroupTrace drawState) {
        drawTarget.draw(drawParams.getInt(0), drawParams.getInt(1), drawParams.getInt(2));
    }

    public DrawTripleCommand(int first, int second, int third) {
        super(first, second, third);
    }
}

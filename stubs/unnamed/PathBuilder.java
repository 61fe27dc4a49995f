package unnamed;

import java.util.ArrayList;

/** Stands in for Compose's PathBuilder: each call adds its path node to nodes (absolute letters upper case, relative lower case). */
public final class PathBuilder {
    /** A path node: its command letter and arguments. */
    public static class Node {
        public final char command;
        public final float[] args;

        Node(char command, float... args) {
            this.command = command;
            this.args = args;
        }
    }

    public final ArrayList nodes = new ArrayList();

    private void add(char command, float... args) {
        nodes.add(new Node(command, args));
    }

    /**
     * These calls return nothing here, while Compose's PathBuilder returns itself so that calls
     * chain.
     */
    public void moveTo(float x, float y) {
        add('M', x, y);
    }

    public void lineTo(float x, float y) {
        add('L', x, y);
    }

    public void relativeLineTo(float dx, float dy) {
        add('l', dx, dy);
    }

    public void horizontalLineTo(float x) {
        add('H', x);
    }

    public void relativeHorizontalLineTo(float dx) {
        add('h', dx);
    }

    public void verticalLineTo(float y) {
        add('V', y);
    }

    public void relativeVerticalLineTo(float dy) {
        add('v', dy);
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        add('C', x1, y1, x2, y2, x3, y3);
    }

    public void relativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        add('c', dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void quadTo(float x1, float y1, float x2, float y2) {
        add('Q', x1, y1, x2, y2);
    }

    public void relativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
        add('q', dx1, dy1, dx2, dy2);
    }

    public void close() {
        add('Z');
    }
}

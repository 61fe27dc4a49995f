package unnamed;

/** Stands in for Compose's AnnotatedString.Builder: a appends a char, d a string, f/g push a link/style, e pops, h builds. */
public final class dd {
    private final StringBuilder text = new StringBuilder();
    private int depth;

    public void a(char c) {
        text.append(c);
    }

    public void d(String s) {
        text.append(s);
    }

    public int f(g21 link) {
        return depth++;
    }

    public int g(p52 style) {
        return depth++;
    }

    public void e(int index) {
        depth = index;
    }

    public fd h() {
        return new fd(text.toString());
    }
}

package unnamed;

/** Stands in for Compose's FontWeight (h normal, j medium, k bold). */
public final class qh0 {
    public static final qh0 h = new qh0(400);
    public static final qh0 j = new qh0(500);
    public static final qh0 k = new qh0(700);
    public static final qh0 BOLD = k;
    public static final qh0 bold = k;
    public final int weight;

    public qh0(int weight) {
        this.weight = weight;
    }
}

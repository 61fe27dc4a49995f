package unnamed;

/** Stands in for AndroidX's CreationExtras (empty: no extras are passed here). */
public final class ViewModelExtras {
    public static final ViewModelExtras EMPTY = new ViewModelExtras();

    private ViewModelExtras() {
    }
}

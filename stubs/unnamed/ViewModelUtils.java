package unnamed;

/** Stands in for lifecycle-viewmodel-compose's default CreationExtras of an owner. */
public final class ViewModelUtils {
    private ViewModelUtils() {
    }

    /**
     * Always empty; AndroidX returns a HasDefaultViewModelProviderFactory owner's own extras.
     */
    public static ViewModelExtras defaultExtras(ViewModelOwner owner) {
        return ViewModelExtras.EMPTY;
    }
}

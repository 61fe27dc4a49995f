package unnamed;

/** Stands in for Compose's PaddingValues under another name the code gives the type (InsetPadding implements it). */
public interface Padding {
}

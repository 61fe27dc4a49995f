package unnamed;

/** Stands in for Compose's FillElement (fillMaxWidth, fillMaxSize); sizes stay plain, so it keeps nothing. */
public final class FillWidthModifier implements UiModifier {
}

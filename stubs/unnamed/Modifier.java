package unnamed;

/** Stands in for Compose's Modifier type where a materialized modifier is held under it (UiModifier is one). */
public interface Modifier {
}

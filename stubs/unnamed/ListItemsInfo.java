package unnamed;

/** Stands in for Compose's lazy-list item provider built from the layout info and the list content (ActionTask 12). */
public class ListItemsInfo {
    public ListItemsInfo(ConstraintsInfo layoutInfo, ItemContent content) {
    }
}

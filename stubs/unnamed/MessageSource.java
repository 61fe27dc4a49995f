package unnamed;

/** Stands in for Compose's AwaitPointerEventScope as the pointer-input collectors name it (no events come here). */
public interface MessageSource {
}

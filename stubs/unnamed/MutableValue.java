package unnamed;

/** Stands in for Compose's MutableState under another name the code gives the type (MutableState implements it). */
public interface MutableValue extends ChatStateFlow {
}

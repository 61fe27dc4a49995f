package unnamed;

/** A navigation route under the name the older screens give it (Route implements it). */
public interface NavState {
}

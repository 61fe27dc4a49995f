/*
 * Marks a component as a BaseElement subtype without adding members of its own.
 */
package unnamed;

public abstract class BaseComponent extends BaseElement {}

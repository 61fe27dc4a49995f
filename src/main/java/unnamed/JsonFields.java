/*
 * Adds nothing to ChatJson, and its private constructor prevents outside instances.
 */
package unnamed;

/** ChatViewModel's companion JSON helpers under another name (alias holder of ChatJson). */
public final class JsonFields extends ChatJson {
    private JsonFields() {
    }
}

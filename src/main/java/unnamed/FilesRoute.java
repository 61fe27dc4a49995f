/*
 * A navigation route that carries a path. Two routes are equal exactly when their paths are equal,
 * and the name passed to Route includes the path.
 */
package unnamed;

/** Route: the file browser, opened at a path. */
public final class FilesRoute extends Route {
    public final String path;

    public FilesRoute(String path) {
        super("Files(path=" + path + ")");
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FilesRoute && path.equals(((FilesRoute) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}

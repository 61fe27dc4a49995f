/*
 * One shared route instance named GitHub; the private constructor allows no other.
 */
package unnamed;

/** Route object: the GitHub screen. */
public final class GitHubRoute extends Route {
    public static final GitHubRoute INSTANCE = new GitHubRoute();

    private GitHubRoute() {
        super("GitHub");
    }
}

package unnamed;

/**
 * The login server's answer to starting a provider's OAuth login: the URL to open, how the login
 * completes ("code": the user pastes a code, "auto": the server finishes it), and instructions.
 */
public final class AuthorizeResult {
    public final String url;
    public final String method;
    public final String instructions;

    public AuthorizeResult(String url, String method, String instructions) {
        this.url = url;
        this.method = method;
        this.instructions = instructions;
    }
}

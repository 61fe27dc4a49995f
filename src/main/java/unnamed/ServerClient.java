/*
 * Gives the event stream what its requests need: an HTTP client, the auth header value and a URL
 * builder.
 */
package unnamed;

import okhttp3.OkHttpClient;

/** The agent server's client as the chat's event stream reads it (alias holder: OpenCodeClient implements it). */
public interface ServerClient {
    OkHttpClient getHttpClient();

    String getAuthHeader();

    String buildUrl(String path, String query);
}

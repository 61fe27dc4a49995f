/*
 * A plain holder of two strings set once in the constructor; nothing here checks or alters either
 * value.
 */
package unnamed;

/**
 * One bring-your-own-key provider as the proxy forwards to it: the OpenAI-compatible base URL and
 * the decrypted key.
 */
public final class Provider {
    public final String baseUrl;
    public final String apiKey;

    public Provider(String baseUrl, String apiKey) {
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
    }
}

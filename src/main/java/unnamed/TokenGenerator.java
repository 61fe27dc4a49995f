/*
 * Builds URL-safe Base64 tokens without padding from SecureRandom bytes.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.Base64;

public final class TokenGenerator {
    /**
     * length counts random bytes, not output characters. For example, 32 bytes encode to 43
     * characters. A negative length throws when the array is created.
     */
    public static String randomToken(int length) {
        byte[] bytes = new byte[length];
        new SecureRandom().nextBytes(bytes);
        String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        return encoded;
    }
}

package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class TokenGenerator {
    /**
     * length is a byte count; the unpadded URL-safe result is about 4/3 as long, so 32 bytes give
     * 43 characters.
     */
    public static String randomToken(int length) {
        byte[] bytes = new byte[length];
        new SecureRandom().nextBytes(bytes);
        String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        return encoded;
    }

    /**
     * Decrypts a stored secret (a provider key, the GitHub token): Base64 of a 12-byte IV followed
     * by the AES-GCM ciphertext, under the Android Keystore key "fox_keys".
     */
    public static String decryptKey(String stored) throws Exception {
        byte[] data = Base64.getDecoder().decode(stored);
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        SecretKey key = (SecretKey) keyStore.getKey("fox_keys", null);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, Arrays.copyOfRange(data, 0, 12)));
        return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
    }
}

/*
 * Keeps the GitHub settings as one JSON file in the app's private files directory. load decodes it
 * with the shared codec, and save writes a sibling .tmp file and renames it over the real one. The
 * token helpers call load each time, so they always see the last saved file. load and save both
 * lock this instance, so within it a read never overlaps a write.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import dev.fox.opencode.models.GitHubConfig;

/**
 * The GitHub settings (token, user name, e-mail) in github.json, picked by kind 16; a missing or
 * broken file reads as empty. The token is kept encrypted.
 */
public final class FileChecksum {
    public final Context context;
    public final File file;

    public FileChecksum(Context context, byte kind) {
        this.context = context;
        this.file = new File(context.getFilesDir(), "github.json");
    }

    public final synchronized GitHubConfig load() {
        try {
            return (GitHubConfig) JsonWriter.codec.decodeFromString(GitHubConfig.Companion.serializer(), FileLinks.readText(file));
        } catch (Throwable e) {
            // Any failure, such as a missing file or bad JSON, gives three empty strings, which
            // hasToken and readGithubToken then read as having no token.
            return new GitHubConfig("", "", "");
        }
    }

    /** Writes the settings as load reads them, through a .tmp file and a rename. */
    public final synchronized void save(GitHubConfig config) {
        File tmp = new File(file.getPath() + ".tmp");
        FileLinks.writeText(tmp, JsonWriter.codec.encodeToString(GitHubConfig.Companion.serializer(), config));
        tmp.renameTo(file);
    }

    /** The decrypted token, or null when none is set or it can't be decrypted. */
    public final String readGithubToken() {
        String cipher = load().getPatCipher();
        // An empty cipher means no token is set, so decryption is never tried on it.
        if (cipher.isEmpty()) return null;
        try {
            return SharedHelpers.decryptKey(cipher);
        } catch (Throwable e) {
            return null;
        }
    }

    public final boolean hasToken() {
        return !load().getPatCipher().isEmpty();
    }
}

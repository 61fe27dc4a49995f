/*
 * Persists the provider list as JSON in providers.json under the app's files directory. Both
 * methods are synchronized on the store instance, so a load and a save through the same instance
 * never overlap. Loading turns any error into an empty list. Saving writes a .tmp file first and
 * then renames it over the real file.
 */
package unnamed;

import android.content.Context;

import dev.fox.opencode.models.ProvidersFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Result.Failure;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

public final class ProvidersStore {
    public static final ProvidersStoreCompanion Companion = new ProvidersStoreCompanion();
    public final File file;

    public ProvidersStore(Context context) {
        file = new File(context.getFilesDir(), "providers.json");
    }

    public final synchronized List loadProviders() {
        Object holder;
        try {
            Json json = JsonWriter.format;
            KSerializer serializer = (KSerializer) ProvidersFile.Companion.serializer();
            // readText throws when the file does not exist yet, so a store that has never been
            // saved loads as empty.
            ProvidersFile parsed = (ProvidersFile) json.decodeFromString(serializer, FileLinks.readText(file));
            holder = parsed.getProviders();
        } catch (Throwable t) {
            holder = new Failure(t);
        }

        // Any read or parse failure yields an empty list
        List empty = Default.INSTANCE;
        return (List) (holder instanceof Failure ? empty : holder);
    }

    public final synchronized void saveProviders(ArrayList list) {
        String path = file.getPath();
        // Because the data goes to the .tmp file first, a failure in encoding or writing leaves
        // providers.json as it was.
        File tempFile = new File(path + ".tmp");
        String formatted = JsonWriter.format.encodeToString((KSerializer) ProvidersFile.Companion.serializer(), new ProvidersFile(list));
        FileLinks.writeText(tempFile, formatted);
        tempFile.renameTo(file);
    }
}

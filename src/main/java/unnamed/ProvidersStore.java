package unnamed;

import android.content.Context;

import dev.fox.opencode.models.ProvidersFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;

public final class ProvidersStore {
    public static final ProvidersStoreCompanion Companion = new ProvidersStoreCompanion();
    public final File file;

    public ProvidersStore(Context context) {
        file = new File(context.getFilesDir(), "providers.json");
    }

    /**
     * synchronized so a load never overlaps a save on the same store.
     */
    public final synchronized List loadProviders() {
        Object holder;
        try {
            JsonFormat json = JsonWriter.format;
            KSerializer serializer = (KSerializer) ProvidersFile.Companion.serializer();
            // A missing file, unreadable content or a parse error all end up in the catch below.
            ProvidersFile parsed = (ProvidersFile) json.decode(FileLinks.readFile(file), serializer);
            holder = parsed.getProviders();
        } catch (Throwable t) {
            holder = new cr1(t);
        }

        // Any read or parse failure yields an empty list
        Default empty = Default.INSTANCE;
        return (List) (holder instanceof cr1 ? empty : holder);
    }

    public final synchronized void saveProviders(ArrayList list) {
        String path = file.getPath();
        // Writes to a sibling .tmp file first, then renames it over the target, so a crash
        // mid-write leaves the old file unchanged.
        File tempFile = new File(path + ".tmp");
        String formatted = JsonWriter.format.encode((KSerializer) ProvidersFile.Companion.serializer(), new ProvidersFile(list));
        FileLinks.writeFile(tempFile, formatted);
        tempFile.renameTo(file);
    }
}

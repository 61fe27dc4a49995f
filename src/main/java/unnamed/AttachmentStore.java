package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps the files attached to chat messages: a picked or shared content Uri is copied into the
 * chat's workspace/attachments under its display name (made unique), where the agent can read it.
 */
public final class AttachmentStore {
    public final ModelRepository container;

    public AttachmentStore(ModelRepository container) {
        this.container = container;
    }

    public final File importUri(String chatId, Uri uri) throws IOException {
        File dir = new File(container.app.getPaths().chat(chatId).workspace, "attachments");
        dir.mkdirs();
        String name = null;
        try (Cursor cursor = container.app.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (RuntimeException ignored) {
        }
        if (name != null) name = new File(name).getName();
        if (name == null || name.isEmpty() || name.equals(".") || name.equals("..")) name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "attachment";
        File target = ChatManager.Companion.uniqueFile(dir, name);
        try (InputStream in = container.app.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            if (in == null) throw new IOException("can't open " + uri);
            byte[] buffer = new byte[65536];
            int read;
            while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
        }
        return target;
    }
}

/*
 * Holds the arguments of one file-card composition so the composer can run it again with the same
 * inputs. When invoke gets the composer, it casts the two stored callbacks to Function1 and calls
 * renderFileItem with everything that was captured at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** What composes a file card of the chat again (ChatComposables.renderFileItem's restart). */
public final class FileItemRenderer implements Function2 {
    public final File file;
    public final String path;
    public final String label;
    public final Object onOpen;
    public final Object onDelete;
    public final Function0 menu;
    public final int changed;

    public FileItemRenderer(File file, String path, String label, Object onOpen, Object onDelete, Function0 menu, int changed) {
        this.file = file;
        this.path = path;
        this.label = label;
        this.onOpen = onOpen;
        this.onDelete = onDelete;
        this.menu = menu;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The stored change flags, not the changed argument of invoke, are passed on, with their
        // lowest bit set on every rerun.
        ChatComposables.renderFileItem(file, path, label, (Function1) onOpen, (Function1) onDelete, menu, (Composer) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}

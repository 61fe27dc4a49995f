/*
 * Reads and writes slash commands kept in commands.json under the app's files directory, and turns
 * them into a JSON object keyed by command name. loadCommands decodes the file on every call and
 * returns an empty list if reading or decoding fails. saveCommands writes a temporary file and
 * renames it over commands.json. buildCommandMap loads fresh, drops commands with a blank name or
 * template, and fills one JSON object per remaining command through an EventAction.
 */
package dev.fox.opencode.models;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.CommandStoreCompanion;
import unnamed.Default;
import unnamed.EventAction;
import unnamed.FileLinks;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import unnamed.JsonWriter;
import unnamed.StringUtils;
import kotlin.Result.Failure;

public final class CommandStore {
    public static final CommandStoreCompanion Companion = new CommandStoreCompanion();
    public final File commandsFile;

    public CommandStore(Context context) {
        this.commandsFile = new File(context.getFilesDir(), "commands.json");
    }

    /**
     * Synchronized with saveCommands, so on one store instance a load never overlaps a write.
     */
    public final synchronized List<SlashCommand> loadCommands() {
        Object command;
        try {
            command = ((CommandFile) JsonWriter.codec.decodeFromString(CommandFile.Companion.serializer(), FileLinks.readText(this.commandsFile))).getCommands();
        } catch (Throwable t) {
            command = new Failure(t);
        }
        if (command instanceof Failure) command = Default.EMPTY_LIST;
        return (List<SlashCommand>) command;
    }

    public final synchronized void saveCommands(ArrayList command) {
        // The data goes to commands.json.tmp first, so the real file is replaced only by the
        // rename.
        File file = new File(this.commandsFile.getPath() + ".tmp");
        FileLinks.writeText(file, JsonWriter.codec.encodeToString(CommandFile.Companion.serializer(), new CommandFile(command)));
        file.renameTo(this.commandsFile);
    }

    public final JsonObject buildCommandMap() {
        Iterable commands = this.loadCommands();
        // commands with a blank name or template are skipped
        ArrayList valid = new ArrayList();
        for (Object element : commands) {
            SlashCommand it = (SlashCommand) element;
            if (!StringUtils.isBlank(it.getName()) && !StringUtils.isBlank(it.getTemplate())) {
                valid.add(element);
            }
        }
        // Returns null rather than an empty object when no command passes the filter.
        if (valid.isEmpty()) return null;
        // A LinkedHashMap keeps file order. A later command with the same name replaces the
        // earlier value but keeps the first one's position.
        Map map = new LinkedHashMap();
        for (Object element : valid) {
            SlashCommand command = (SlashCommand) element;
            String name = command.getName();
            EventAction fill = new EventAction(command, (byte) 18);
            JsonObjectBuilder builder = new JsonObjectBuilder();
            fill.invoke(builder);
            map.put(name, builder.build());
        }
        return new JsonObject(map);
    }
}

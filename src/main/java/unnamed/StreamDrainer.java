package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Reads a process's output stream line by line and hands each line to a callback until the stream
 * ends (kind 11); run on its own thread.
 */
public final class StreamDrainer implements Function0 {
    public final InputStream stream;
    public final Function1 onLine;
    public final byte kind;

    public StreamDrainer(InputStream stream, Function1 onLine, byte kind) {
        this.stream = stream;
        this.onLine = onLine;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                onLine.invoke(line);
            }
        } catch (Throwable ignored) {
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.attribute.FileTime;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A small reader of tar archives (ustar with its name prefix, GNU long names and pax path,
 * linkpath, size and mtime records): getNextEntry() moves to the next entry, read() gives its
 * data and returns -1 at its end.
 */
public final class TarInputStream extends InputStream {
    private final InputStream in;
    private final byte[] header = new byte[512];
    private long remaining;
    private long padding;

    public TarInputStream(InputStream in) {
        this.in = in;
    }

    /** Null at the end of the archive (a zero block or the end of the stream). */
    public TarEntry getNextEntry() throws IOException {
        skipFully(remaining + padding);
        remaining = 0;
        padding = 0;
        String longName = null;
        String longLink = null;
        Map<String, String> pax = new HashMap<>();
        while (true) {
            if (!readHeader()) {
                return null;
            }
            int type = header[156];
            long size = number(124, 12);
            if (type == 'L' || type == 'K' || type == 'x' || type == 'g') {
                byte[] data = new byte[(int) size];
                readFully(data);
                skipFully(pad(size));
                if (type == 'L') {
                    longName = text(data, 0, data.length);
                } else if (type == 'K') {
                    longLink = text(data, 0, data.length);
                } else if (type == 'x') {
                    readPax(data, pax);
                }
                continue;
            }
            TarEntry entry = new TarEntry();
            String name = text(header, 0, 100);
            String prefix = text(header, 257, 5).equals("ustar") ? text(header, 345, 155) : "";
            if (!prefix.isEmpty()) {
                name = prefix + "/" + name;
            }
            entry.name = pax.getOrDefault("path", longName != null ? longName : name);
            entry.linkName = pax.getOrDefault("linkpath", longLink != null ? longLink : text(header, 157, 100));
            entry.mode = (int) number(100, 8);
            entry.typeFlag = type;
            String mtime = pax.get("mtime");
            entry.modTime = mtime != null
                    ? FileTime.fromMillis((long) (Double.parseDouble(mtime) * 1000))
                    : FileTime.from(number(136, 12), TimeUnit.SECONDS);
            String paxSize = pax.get("size");
            if (paxSize != null) {
                size = Long.parseLong(paxSize);
            }
            // Links and directories carry no data whatever their size field says.
            remaining = type == '1' || type == '2' || type == '5' ? 0 : size;
            padding = pad(remaining);
            return entry;
        }
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) < 0 ? -1 : one[0] & 255;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        int n = in.read(buffer, offset, (int) Math.min(length, remaining));
        if (n < 0) {
            throw new EOFException("truncated tar entry");
        }
        remaining -= n;
        return n;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }

    private boolean readHeader() throws IOException {
        int got = 0;
        while (got < 512) {
            int n = in.read(header, got, 512 - got);
            if (n < 0) {
                if (got == 0) {
                    return false;
                }
                throw new EOFException("truncated tar header");
            }
            got += n;
        }
        for (byte b : header) {
            if (b != 0) {
                return true;
            }
        }
        return false;
    }

    private void readFully(byte[] data) throws IOException {
        int got = 0;
        while (got < data.length) {
            int n = in.read(data, got, data.length - got);
            if (n < 0) {
                throw new EOFException("truncated tar entry");
            }
            got += n;
        }
    }

    private void skipFully(long count) throws IOException {
        byte[] scratch = new byte[8192];
        while (count > 0) {
            int n = in.read(scratch, 0, (int) Math.min(scratch.length, count));
            if (n < 0) {
                throw new EOFException("truncated tar entry");
            }
            count -= n;
        }
    }

    private static long pad(long size) {
        return (512 - size % 512) % 512;
    }

    /** An octal field, or a big-endian base-256 one when its first byte has the high bit set. */
    private long number(int offset, int length) {
        if ((header[offset] & 0x80) != 0) {
            long value = header[offset] & 0x7F;
            for (int i = 1; i < length; i++) {
                value = (value << 8) | (header[offset + i] & 255);
            }
            return value;
        }
        String digits = text(header, offset, length).trim();
        return digits.isEmpty() ? 0 : Long.parseLong(digits, 8);
    }

    private static String text(byte[] data, int offset, int length) {
        int end = offset;
        while (end < offset + length && data[end] != 0) {
            end++;
        }
        return new String(data, offset, end - offset, StandardCharsets.UTF_8);
    }

    /** Records "length key=value\n". */
    private static void readPax(byte[] data, Map<String, String> pax) {
        int pos = 0;
        while (pos < data.length) {
            int space = pos;
            while (space < data.length && data[space] != ' ') {
                space++;
            }
            if (space >= data.length) {
                return;
            }
            int length = Integer.parseInt(new String(data, pos, space - pos, StandardCharsets.UTF_8));
            if (length <= 0 || pos + length > data.length) {
                return;
            }
            String record = new String(data, space + 1, pos + length - space - 2, StandardCharsets.UTF_8);
            int eq = record.indexOf('=');
            if (eq > 0) {
                pax.put(record.substring(0, eq), record.substring(eq + 1));
            }
            pos += length;
        }
    }
}

package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.attribute.FileTime;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a tar archive (ustar, with GNU long names and pax path/linkpath/mtime records): getNextEntry
 * moves to the next entry, read returns that entry's data.
 */
public final class TarInputStream extends FilterInputStream {
    private final byte[] header = new byte[512];
    private long remaining;
    private long padding;

    public TarInputStream(InputStream in) {
        super(in);
    }

    public final TarEntry getNextEntry() throws IOException {
        skipFully(remaining + padding);
        remaining = 0;
        padding = 0;
        String longName = null;
        String longLink = null;
        Map<String, String> pax = new HashMap<>();
        while (true) {
            if (!readBlock()) return null;
            if (isZero(header)) return null;
            int type = header[156] == 0 ? '0' : header[156];
            long size = octal(124, 12);
            if (type == 'L' || type == 'K' || type == 'x' || type == 'g') {
                byte[] data = readData(size);
                if (type == 'L') longName = cString(data, 0, data.length);
                else if (type == 'K') longLink = cString(data, 0, data.length);
                else if (type == 'x') pax.putAll(paxRecords(data));
                continue;
            }
            String name = longName != null ? longName : pax.get("path");
            if (name == null) {
                name = cString(header, 0, 100);
                String prefix = new String(header, 257, 6, StandardCharsets.US_ASCII).startsWith("ustar") ? cString(header, 345, 155) : "";
                if (!prefix.isEmpty()) name = prefix + "/" + name;
            }
            String link = longLink != null ? longLink : pax.containsKey("linkpath") ? pax.get("linkpath") : cString(header, 157, 100);
            long mtime = pax.containsKey("mtime") ? (long) (Double.parseDouble(pax.get("mtime")) * 1000) : octal(136, 12) * 1000;
            if (pax.containsKey("size")) size = Long.parseLong(pax.get("size"));
            remaining = type == '0' || type == '7' ? size : 0;
            padding = remaining % 512 == 0 ? 0 : 512 - remaining % 512;
            return new TarEntry(name, type, link, (int) octal(100, 8), size, FileTime.fromMillis(mtime));
        }
    }

    @Override
    public final int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) < 0 ? -1 : one[0] & 255;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (remaining <= 0) return -1;
        int n = in.read(buffer, offset, (int) Math.min(length, remaining));
        if (n < 0) throw new IOException("tar entry ends early");
        remaining -= n;
        return n;
    }

    private boolean readBlock() throws IOException {
        int read = 0;
        while (read < 512) {
            int n = in.read(header, read, 512 - read);
            if (n < 0) {
                if (read == 0) return false;
                throw new IOException("truncated tar header");
            }
            read += n;
        }
        return true;
    }

    private byte[] readData(long size) throws IOException {
        byte[] data = new byte[(int) size];
        int read = 0;
        while (read < data.length) {
            int n = in.read(data, read, data.length - read);
            if (n < 0) throw new IOException("truncated tar record");
            read += n;
        }
        skipFully(size % 512 == 0 ? 0 : 512 - size % 512);
        return data;
    }

    private void skipFully(long count) throws IOException {
        byte[] scratch = new byte[8192];
        while (count > 0) {
            int n = in.read(scratch, 0, (int) Math.min(scratch.length, count));
            if (n < 0) throw new IOException("tar archive ends early");
            count -= n;
        }
    }

    private long octal(int offset, int length) {
        // Sizes too large for octal use the base-256 form: the first byte's high bit set.
        if ((header[offset] & 0x80) != 0) {
            long value = 0;
            for (int i = offset + 1; i < offset + length; i++) value = (value << 8) | (header[i] & 255);
            return value;
        }
        long value = 0;
        for (int i = offset; i < offset + length; i++) {
            byte b = header[i];
            if (b == 0 || b == ' ') {
                if (value != 0 || b == 0) break;
                continue;
            }
            value = value * 8 + (b - '0');
        }
        return value;
    }

    private static String cString(byte[] data, int offset, int length) {
        int end = offset;
        while (end < offset + length && data[end] != 0) end++;
        return new String(data, offset, end - offset, StandardCharsets.UTF_8);
    }

    private static boolean isZero(byte[] block) {
        for (byte b : block) if (b != 0) return false;
        return true;
    }

    private static Map<String, String> paxRecords(byte[] data) {
        Map<String, String> records = new HashMap<>();
        int pos = 0;
        while (pos < data.length) {
            int space = pos;
            while (space < data.length && data[space] != ' ') space++;
            if (space >= data.length) break;
            int length = Integer.parseInt(new String(data, pos, space - pos, StandardCharsets.US_ASCII));
            String record = new String(data, space + 1, pos + length - space - 2, StandardCharsets.UTF_8);
            int eq = record.indexOf('=');
            if (eq > 0) records.put(record.substring(0, eq), record.substring(eq + 1));
            pos += length;
        }
        return records;
    }
}

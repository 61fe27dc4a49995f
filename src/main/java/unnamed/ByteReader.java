/*
 * Declares one read call that takes a byte array and two ints and returns an int.
 */
package unnamed;

public interface ByteReader {
    int read(byte[] bArr, int i, int i2);
}

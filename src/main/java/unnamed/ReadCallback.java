/*
 * Declares one read call over a capture rectangle, a player handle and a texture id.
 */
package unnamed;

public interface ReadCallback {
    int read(CaptureRect captureRect, long playerHandle, int textureId);
}

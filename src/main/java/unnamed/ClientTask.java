/*
 * Hands an accepted socket to its server's handleClient, chosen by kind, and always closes the
 * socket afterwards.
 */
package unnamed;

import java.net.Socket;

/**
 * Serves one accepted connection on a worker thread: kind 1 for the key proxy, kind 3 for the
 * capability bridge. The socket is closed afterwards.
 */
public final class ClientTask implements Runnable {
    public final Object server;
    public final Socket socket;
    public final byte kind;

    public ClientTask(Object server, Socket socket, byte kind) {
        this.server = server;
        this.socket = socket;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            // Any kind other than 1 is treated as the capability bridge.
            if (kind == 1) {
                ((ProxyServer) server).handleClient(socket);
            } else {
                ((CapabilityBridge) server).handleClient(socket);
            }
        } catch (Throwable ignored) {
        } finally {
            // Runs whether handling returned or threw; the throwables swallowed above and here
            // mean one failing connection never ends the worker thread with an error.
            try {
                socket.close();
            } catch (Throwable ignored) {
            }
        }
    }
}

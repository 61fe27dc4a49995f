package unnamed;

/** Stands in for a bring-into-view requester node: the channel its requests are sent on (compile-only: what the decompiled code calls; nothing runs it). */
public class BoundsRequester {
    public Sink channel;

    public interface Sink {
        void send(Object request);
    }
}

/*
 * Value object for a share aimed at a chat: a chat id, a text and a list of URIs. Equality,
 * hashing and the string form all use these three fields.
 */
package unnamed;

import java.util.List;

public final class PendingShare {
    public final String chatId;
    public final String text;
    public final List uris;

    public PendingShare(String chatId, String text, List uris) {
        this.chatId = chatId;
        this.text = text;
        this.uris = uris;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingShare)) {
            return false;
        }
        PendingShare pendingShare = (PendingShare) other;
        // The chat id and text are compared null-safely, but uris is dereferenced, so a null list
        // here throws.
        return Intrinsics.areEqual(this.chatId, pendingShare.chatId) && Intrinsics.areEqual(this.text, pendingShare.text) && this.uris.equals(pendingShare.uris);
    }

    @Override
    public final int hashCode() {
        // The hash is derived from all three fields, so two shares that are equal hash alike. It
        // does dereference chatId and uris.
        return this.uris.hashCode() + HashUtils.combine(this.chatId.hashCode() * 31, 31, this.text);
    }

    @Override
    public final String toString() {
        // Produces the form PendingShare(chatId=..., text=..., uris=[...]).
        StringBuilder builder = Exceptions.startBuilder("PendingShare(chatId=", this.chatId, ", text=", this.text, ", uris=");
        builder.append(this.uris);
        builder.append(")");
        return builder.toString();
    }
}

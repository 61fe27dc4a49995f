package unnamed;

/** What the chat screen's attach button offers: enabled when the chat's model takes attachments. */
public final class AttachmentOptions {
    public final boolean enabled;

    public AttachmentOptions(boolean enabled) {
        this.enabled = enabled;
    }
}

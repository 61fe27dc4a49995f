/*
 * Immutable value describing one attached file: its local File, a guest path, a MIME type, a
 * display name and whether it is an image. Equality, hashing and the text form all cover those
 * same five fields.
 */
package unnamed;

import java.io.File;

public final class Attachment {
    public final File file;
    public final String guestPath;
    public final String mime;
    public final String name;
    public final boolean image;

    public Attachment(File file, String guestPath, String mime, String name, boolean image) {
        this.file = file;
        this.guestPath = guestPath;
        this.mime = mime;
        this.name = name;
        this.image = image;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Attachment)) {
            return false;
        }
        Attachment attachment = (Attachment) obj;
        // The File and the strings are compared with equals, so every field except image must be
        // non-null here; image is compared directly.
        if (!this.file.equals(attachment.file) || !this.guestPath.equals(attachment.guestPath) || !this.mime.equals(attachment.mime) || !this.name.equals(attachment.name) || this.image != attachment.image) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Built from the same five fields that equals compares, so equal attachments give equal
        // hash codes.
        return Boolean.hashCode(this.image) + HashUtils.combine(HashUtils.combine(HashUtils.combine(this.file.hashCode() * 31, 31, this.guestPath), 31, this.mime), 31, this.name);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Attachment(file=");
        sb.append(this.file);
        sb.append(", guestPath=");
        sb.append(this.guestPath);
        sb.append(", mime=");
        Exceptions.appendAll(sb, this.mime, ", name=", this.name, ", image=");
        return sb.append(this.image).append(")").toString();
    }
}

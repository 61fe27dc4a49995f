/*
 * Parcelable holder for an IntentSender, an Intent and two int flag fields, written to and read
 * from a Parcel in the same fixed order.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {

    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new IntentSenderRequestCreator((byte) 2);

    public final IntentSender sender;

    public final Intent intent;

    public final int flags;

    public final int extraFlags;

    public IntentSenderRequest(Parcel parcel) {
        // Reads have to follow the write order in writeToParcel: sender, intent, flags,
        // extraFlags. Changing the order on only one side swaps or corrupts fields when the parcel
        // is read back.
        Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
        this.sender = (IntentSender) readParcelable;
        this.intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        this.flags = parcel.readInt();
        this.extraFlags = parcel.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.sender, flags);
        dest.writeParcelable(this.intent, flags);
        // Writes the field flags, not the parcel-flags parameter of the same name, which shadows
        // it.
        dest.writeInt(this.flags);
        dest.writeInt(this.extraFlags);
    }
}

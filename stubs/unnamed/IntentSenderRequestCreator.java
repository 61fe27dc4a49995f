package unnamed;

/** Stands in for AndroidX's IntentSenderRequest.CREATOR (compile-only: what the decompiled code calls; nothing runs it). */
public class IntentSenderRequestCreator implements android.os.Parcelable.Creator<IntentSenderRequest> {
    public IntentSenderRequestCreator(byte kind) {
    }

    @Override
    public IntentSenderRequest createFromParcel(android.os.Parcel parcel) {
        return new IntentSenderRequest(parcel);
    }

    @Override
    public IntentSenderRequest[] newArray(int size) {
        return new IntentSenderRequest[size];
    }
}

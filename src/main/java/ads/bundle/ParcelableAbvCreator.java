package ads.bundle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzabv;

public final class ParcelableAbvCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new zzabv(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzabv[i];
    }
}

package ads.bundle;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class UpdateUrlsCallbackProxy extends BinderProxy implements UpdateUrlsCallback {
    public UpdateUrlsCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.query.IUpdateUrlsCallback");
    }

    @Override // ads.bundle.UpdateUrlsCallback
    public final void sendUrl(String str) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        sendTransaction(2, parcel);
    }

    @Override // ads.bundle.UpdateUrlsCallback
    public final void sendUrls(List list) {
        Parcel parcel = obtainParcel();
        parcel.writeTypedList(list);
        sendTransaction(1, parcel);
    }
}

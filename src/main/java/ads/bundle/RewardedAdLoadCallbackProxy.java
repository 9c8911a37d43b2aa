package ads.bundle;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class RewardedAdLoadCallbackProxy extends BinderProxy implements RewardedAdLoadCallback {
    public RewardedAdLoadCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    @Override // ads.bundle.RewardedAdLoadCallback
    public final void onAdFailedToLoad(zze error) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, error);
        sendTransaction(3, parcel);
    }

    @Override // ads.bundle.RewardedAdLoadCallback
    public final void onAdFailedToLoadCode(int i) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(i);
        sendTransaction(2, parcel);
    }

    @Override // ads.bundle.RewardedAdLoadCallback
    public final void onAdLoaded() {
        sendTransaction(1, obtainParcel());
    }
}

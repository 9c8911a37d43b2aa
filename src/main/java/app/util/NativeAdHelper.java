/*
 * Loads and shows native ads in Google Mobile Ads NativeAdView layouts, keeping at most one
 * preloaded ad in the static cachedNativeAd. loadNativeAd fills that cache in the background
 * without touching the screen. showNativeAd and showBannerAd take the cached ad if there is one,
 * bind it into a freshly inflated layout and start the next preload. Without a cached ad they run
 * their own load, whose callback binds straight into that layout and never fills the cache, and
 * they use firstLoad and retryCount to decide when to preload. The static fields are shared by all
 * three methods without locking, and each of the three catches every exception so ad errors never
 * reach its caller.
 */
package app.util;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennoro.gb2022.ApplicationClassHero;
import com.rennoro.gb2022.R;
import com.rennoro.gb2022.model.ModelDataAppsam;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.listeners.AdManager;

import h6.LoadFailure;
import h6.q_2;

import o6.c2_2;
import o6.d2_2;
import o6.e0_2;
import o6.f3_2;
import o6.i_2;
import o6.l3_2;
import o6.l_2;
import o6.n;
import o6.o_2;
import o6.s2_2;
import o6.t2_2;

import ads.bundle.fz;
import ads.bundle.hz;
import ads.bundle.in;
import ads.bundle.j40;
import ads.bundle.qw;
import ads.bundle.r40;
import ads.bundle.to;

import galvalin.NativeBannerBinder;

public class NativeAdHelper {
    /**
     * Counts show calls that found the cache empty after the first such call; when it reaches 6 it
     * is reset and a preload starts. A successful preload and each use of a cached ad also reset
     * it to 0.
     */
    public static int retryCount;
    /**
     * True until the first show call that finds the cache empty; that call preloads at once
     * instead of counting. Nothing sets it back to true.
     */
    public static boolean firstLoad = true;
    /**
     * The single preloaded ad. Only loadNativeAd's callback sets it, and a show method clears it
     * once the ad is bound to a view; null means nothing is ready.
     */
    public static v6.a_2 cachedNativeAd;

    /**
     * Starts an asynchronous request whose result goes only into cachedNativeAd. It returns at
     * once when ads are disabled or no native ad unit id is set. Nothing prevents two loads from
     * overlapping; the callback that runs last holds the cache, and it destroys the ad stored
     * before it.
     */
    public static void loadNativeAd(final Activity activity) {
        try {
            if (ApplicationClassHero.instance.isAdsDisabled()) {
                return;
            }
            ModelDataAppsam adData = ApplicationClassHero.instance.getAppDetails();
            if (adData == null || adData.getNativeAdId() == null || TextUtils.isEmpty(adData.getNativeAdId())) {
                return;
            }
            String adUnitId = adData.getNativeAdId();
            l_2 clientFactory = n.f.b;
            qw adapterCreator = new qw();
            // The listeners below are attached to this builder before the loader is built from it
            // at builder.a().
            e0_2 builder = (e0_2) new i_2(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);

            v6.a_2.c_2 loadedListener = new v6.a_2.c_2() {
                @Override
                public void a(v6.a_2 nativeAd) {
                    // A newer ad replaces any cached one; the old one is destroyed first.
                    if (cachedNativeAd != null) {
                        cachedNativeAd.destroy();
                    }
                    cachedNativeAd = null;     // ✅ clear old
                    cachedNativeAd = nativeAd;
                    // A finished preload resets the counter, so the show methods start counting
                    // from zero again.
                    retryCount = 0;
                }
            };
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                builder.i3(new hz(loadedListener));
            } catch (RemoteException e) {
                r40.h("Failed to add google native ad listener", e);
            }

            // A failed preload changes nothing here: the cache keeps whatever it held, and the
            // show methods' retry counting decides when the next attempt starts.
            h6.b_2 adListener = new h6.b_2() {
                @Override
                public void f(LoadFailure loadAdError) {
                }
            };
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                builder.P3(new f3_2(adListener));
            } catch (RemoteException e) {
                r40.h("Failed to set AdListener.", e);
            }

            h6.d_2 adLoader;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoader = new h6.d_2(activity, builder.a(), l3_2.a);
            } catch (RemoteException e) {
                r40.e("Failed to build AdLoader.", e);
                // fall back to a loader that does nothing
                t2_2 emptyBuilder = new t2_2();
                adLoader = new h6.d_2(activity, new s2_2(emptyBuilder), l3_2.a);
            }
            c2_2 mp = new c2_2();
            // The same fixed hashed id goes into the request builder's d list in all three load
            // paths.
            String TEST_DEVICE_HASHED_ID = "B3EEABB8EE11C2BE770B684D95219ECB";
            mp.d.add(TEST_DEVICE_HASHED_ID);
            d2_2 request = new d2_2(mp);
            in.c(adLoader.b);
            // These two checks decide whether the load is handed to the j40.b executor or issued
            // directly on the calling thread. Both paths use the same loader and request.
            if ((Boolean) to.c.e() && (Boolean) o_2.d.c.a(in.E7)) {
                j40.b.execute(new q_2(adLoader, request, 0));
            } else {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adLoader.c.c3(adLoader.a.a(adLoader.b, request));
                } catch (RemoteException e) {
                    r40.e("Failed to load ad.", e);
                }
            }

        } catch (Exception ignored) {
        }
    }


    /**
     * Registers the layout's media, headline, body, call-to-action and icon views with the
     * NativeAdView, then fills each one from the ad. A view missing from the layout is skipped. A
     * missing body or call to action makes its view INVISIBLE, which keeps its space. A missing
     * icon makes the icon view GONE, which removes its space. setNativeAd runs last, after every
     * asset view is registered and filled. The ad is cast to fz, so any other implementation
     * throws ClassCastException here, and this method does not catch it.
     */
    public static void populateNativeAdView(v6.a_2 nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        // The headline is read from the fz's inner object. If that read throws RemoteException,
        // the text is set to null, so no headline from an earlier ad is left in the view.
        if (((TextView) adView.getHeadlineView()) != null) {
            TextView headlineView = (TextView) adView.getHeadlineView();
            fz nativeAdImpl = (fz) nativeAd;
            String headline;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                headline = nativeAdImpl.a.s();
            } catch (RemoteException e) {
                r40.e("", e);
                headline = null;
            }
            headlineView.setText(headline);
        }

        // Media content is set only when the layout has a media view and the ad returns content.
        if (adView.getMediaView() != null && nativeAd.c() != null) {
            adView.getMediaView().setMediaContent(nativeAd.c());
        }
        if (nativeAd.a() == null) {
            if (adView.getBodyView() != null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            }
        } else {
            if (adView.getBodyView() != null) {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.a());
            }
        }

        if (nativeAd.b() == null) {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            }
        } else {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.b());
            }
        }
        fz nativeAdImpl = (fz) nativeAd;
        // The icon comes from the fz's c field, and its b drawable is displayed.
        if (nativeAdImpl.c == null) {
            if (adView.getIconView() != null) {
                adView.getIconView().setVisibility(View.GONE);
            }
        } else {
            if (adView.getIconView() != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }
        adView.setNativeAd(nativeAd);

    }

    /**
     * Shows a native ad in adsLayout, inside adsParent. With a cached ad, it binds that ad at
     * once, clears the cache and preloads the next one. Without one, it inflates an empty layout
     * and starts its own load that binds into that layout. If that load fails, adsParent stays
     * INVISIBLE. If ads are disabled or no ad unit id is set, adsParent becomes GONE.
     */
    public static void showNativeAd(final Activity activity, final FrameLayout adsLayout, final RelativeLayout adsParent) {
        try {
            // Hidden first, so the container appears only once an ad is actually bound, whether
            // from the cache or from the load callback.
            adsParent.setVisibility(View.INVISIBLE);
            if (cachedNativeAd != null) {
                retryCount = 0;
                adsLayout.setVisibility(View.VISIBLE);
                final NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.layout_native1, null);

                // remove old native ad
                adsLayout.removeAllViews();
                adsLayout.addView(adView);
                adsParent.setVisibility(View.VISIBLE);

                populateNativeAdView(cachedNativeAd, adView);

                // Cleared after binding, because loadNativeAd's callback destroys whatever ad it
                // finds in the cache. Left set, the ad now on screen would be destroyed when the
                // next preload arrives.
                cachedNativeAd = null;


                // Preloads at once, so the next call can take the cached path.
                loadNativeAd(activity);

            } else {
                // Checked only in this branch: a cached ad is still shown even if ads were
                // disabled after it was loaded.
                if (ApplicationClassHero.instance.isAdsDisabled()) {
                    adsParent.setVisibility(View.GONE);
                    return;
                }
                adsLayout.setVisibility(View.VISIBLE);
                final NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.layout_native1, null);

                // remove old native ad
                adsLayout.removeAllViews();
                adsLayout.addView(adView);

                ModelDataAppsam adData = ApplicationClassHero.instance.getAppDetails();
                if (adData == null || adData.getNativeAdId() == null || TextUtils.isEmpty(adData.getNativeAdId())) {
                    adsParent.setVisibility(View.GONE);
                } else {
                    String adUnitId = adData.getNativeAdId();
                    l_2 clientFactory = n.f.b;
                    qw adapterCreator = new qw();
                    e0_2 builder = (e0_2) new i_2(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);

                    // Binds into the adView created by this call and never touches cachedNativeAd.
                    // The ad appears only here, and the cache stays empty.
                    v6.a_2.c_2 loadedListener = new v6.a_2.c_2() {
                        @Override
                        public void a(v6.a_2 nativeAd) {
                            adsParent.setVisibility(View.VISIBLE);
                            populateNativeAdView(nativeAd, adView);
                        }
                    };
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        builder.i3(new hz(loadedListener));
                    } catch (RemoteException e) {
                        r40.h("Failed to add google native ad listener", e);
                    }

                    h6.b_2 adListener = new h6.b_2() {
                        @Override
                        public void f(LoadFailure loadAdError) {
                            // A failed load keeps the container hidden but still keeps its space.
                            adsParent.setVisibility(View.INVISIBLE);
                        }
                    };
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        builder.P3(new f3_2(adListener));
                    } catch (RemoteException e) {
                        r40.h("Failed to set AdListener.", e);
                    }

                    h6.d_2 adLoader;
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        adLoader = new h6.d_2(activity, builder.a(), l3_2.a);
                    } catch (RemoteException e) {
                        r40.e("Failed to build AdLoader.", e);
                        t2_2 emptyBuilder = new t2_2();
                        adLoader = new h6.d_2(activity, new s2_2(emptyBuilder), l3_2.a);
                    }
                    c2_2 mp = new c2_2();
                    String TEST_DEVICE_HASHED_ID = "B3EEABB8EE11C2BE770B684D95219ECB";
                    mp.d.add(TEST_DEVICE_HASHED_ID);
                    d2_2 request = new d2_2(mp);
                    in.c(adLoader.b);
                    if ((Boolean) to.c.e() && (Boolean) o_2.d.c.a(in.E7)) {
                        j40.b.execute(new q_2(adLoader, request, 0));
                    } else {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            adLoader.c.c3(adLoader.a.a(adLoader.b, request));
                        } catch (RemoteException e) {
                            r40.e("Failed to load ad.", e);
                        }
                    }
                }

                // This branch is reached only when the cache was empty. For example, the first
                // such call clears firstLoad and preloads. The following calls raise retryCount
                // through 1 to 5, and the sixth raises it to 6, which resets it to 0 and starts
                // another preload.
                if (cachedNativeAd == null) {
                    if (firstLoad) {
                        AdManager.getInstance();
                        firstLoad = false;
                        loadNativeAd(activity);
                    } else {
                        retryCount++;
                        if (retryCount >= 6) {
                            retryCount = 0;
                            if (cachedNativeAd == null) {
                                loadNativeAd(activity);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }

    }


    /**
     * Works like showNativeAd, but uses the banner layout and binds through
     * NativeBannerBinder.bind instead of populateNativeAdView. adIndex controls preloading. Below
     * 1, neither the preload after using the cached ad nor the retry counting runs, so firstLoad
     * and retryCount stay as they were.
     */
    public static void showBannerAd(final Activity activity, final FrameLayout adsLayout, final RelativeLayout adsParent, int adIndex) {
        try {
            adsParent.setVisibility(View.INVISIBLE);

            if (cachedNativeAd != null) {
                retryCount = 0;
                adsLayout.setVisibility(View.VISIBLE);

                final NativeAdView adView =
                        (NativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.native_banner_vs, null);

                adsLayout.removeAllViews();
                adsLayout.addView(adView);

                adsParent.setVisibility(View.VISIBLE);

                NativeBannerBinder.bind(cachedNativeAd, adView);

                // Cleared for the same reason as in showNativeAd: otherwise the next preload's
                // callback would destroy the ad now on screen.
                cachedNativeAd = null;

                // For example, adIndex 0 shows the cached ad and leaves the cache empty. adIndex 2
                // shows it and starts the next preload.
                if (adIndex >= 1) {
                    loadNativeAd(activity);
                }

            } else {

                // As in showNativeAd, this check only applies when nothing is cached.
                if (ApplicationClassHero.instance.isAdsDisabled()) {
                    adsParent.setVisibility(View.GONE);
                    return;
                }

                adsLayout.setVisibility(View.VISIBLE);


                final NativeAdView adView =
                        (NativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.native_banner_vs, null);

                adsLayout.removeAllViews();
                adsLayout.addView(adView);


                ModelDataAppsam adData = ApplicationClassHero.instance.getAppDetails();
                if (adData == null || adData.getNativeAdId() == null || TextUtils.isEmpty(adData.getNativeAdId())) {

                    adsParent.setVisibility(View.GONE);

                } else {

                    String adUnitId = adData.getNativeAdId();
                    l_2 clientFactory = n.f.b;
                    qw adapterCreator = new qw();
                    e0_2 builder = (e0_2) new i_2(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);

                    // Binds into this call's adView only; the result is never cached.
                    v6.a_2.c_2 loadedListener = new v6.a_2.c_2() {
                        @Override
                        public void a(v6.a_2 nativeAd) {
                            adsParent.setVisibility(View.VISIBLE);

                            NativeBannerBinder.bind(nativeAd, adView);
                        }
                    };
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        builder.i3(new hz(loadedListener));
                    } catch (RemoteException e) {
                        r40.h("Failed to add google native ad listener", e);
                    }

                    h6.b_2 adListener = new h6.b_2() {
                        @Override
                        public void f(LoadFailure loadAdError) {
                            // A failed load leaves the container hidden, with its space kept.
                            adsParent.setVisibility(View.INVISIBLE);
                        }
                    };
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        builder.P3(new f3_2(adListener));
                    } catch (RemoteException e) {
                        r40.h("Failed to set AdListener.", e);
                    }

                    h6.d_2 adLoader;
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        adLoader = new h6.d_2(activity, builder.a(), l3_2.a);
                    } catch (RemoteException e) {
                        r40.e("Failed to build AdLoader.", e);
                        t2_2 emptyBuilder = new t2_2();
                        adLoader = new h6.d_2(activity, new s2_2(emptyBuilder), l3_2.a);
                    }

                    //test device setup
                    c2_2 mp = new c2_2();
                    String TEST_DEVICE_HASHED_ID = "B3EEABB8EE11C2BE770B684D95219ECB";
                    mp.d.add(TEST_DEVICE_HASHED_ID);
                    d2_2 request = new d2_2(mp);

                    in.c(adLoader.b);
                    if ((Boolean) to.c.e() && (Boolean) o_2.d.c.a(in.E7)) {
                        j40.b.execute(new q_2(adLoader, request, 0));
                    } else {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            adLoader.c.c3(adLoader.a.a(adLoader.b, request));
                        } catch (RemoteException e) {
                            r40.e("Failed to load ad.", e);
                        }
                    }
                }


                // With adIndex 0, the cache stays empty after this call, and no preload is started
                // from here.
                if (adIndex >= 1) {
                    if (cachedNativeAd == null) {
                        if (firstLoad) {
                            AdManager.getInstance();
                            firstLoad = false;
                            loadNativeAd(activity);
                        } else {
                            retryCount++;
                            if (retryCount >= 6) {
                                retryCount = 0;
                                if (cachedNativeAd == null) {
                                    loadNativeAd(activity);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

}

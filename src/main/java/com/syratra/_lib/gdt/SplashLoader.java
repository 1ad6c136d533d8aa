/*
 * Fetches one GDT splash without showing it, then places it in the caller's container once it
 * loads, and forwards GDT splash events to the mediation listener. Failures, including a missing
 * container or a finishing activity after the load, go through LoaderFactory.dispatchFailure with
 * the next-source callback.
 */
package com.syratra._lib.gdt;

import android.text.TextUtils;
import android.util.Log;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.syratra._lib.SdkManager.LoadNextCallback;
import com.syratra._lib.loader.AdLoader;
import com.syratra._lib.loader.LoaderFactory;
import com.syratra._lib.model.AdRequest;
import com.syratra.tbsdk.listener.ITbLoadListener;

/**
 * Loads a GDT splash for GDT and GDT2 and shows it in request.container as soon as it loads.
 */
public class SplashLoader implements AdLoader {
    /**
     * Held so onADLoaded can show the same object that was fetched.
     */
    SplashAD ad;

    @Override
    public void load2(int type, final AdRequest request, final ITbLoadListener listener, final LoadNextCallback callback) {
        final String tag = SplashLoader.class.getSimpleName();
        // An empty ID fails with code 0 before a SplashAD is built.
        if (TextUtils.isEmpty(request.codeId)) {
            LoaderFactory.dispatchFailure(request, 0, "", listener, callback);
            return;
        }
        this.ad = new SplashAD(request.activity, request.codeId, new SplashADListener() {
            @Override
            public void onADLoaded(long expireTimestamp) {
                Log.d("com.syratra", "loadSplash_" + tag + "_onLoaded");
                // As in CsjSplashLoader, load is reported before the container is checked.
                listener.onTbLoad(request.name);
                // Needs a container and an activity that is not finishing; otherwise code 4 is
                // sent after onTbLoad has already fired.
                if (request.container != null && !request.activity.isFinishing()) {
                    // Empties the container so nothing from before stays beside the splash.
                    request.container.removeAllViews();
                    SplashLoader.this.ad.showAd(request.container);
                } else {
                    LoaderFactory.dispatchFailure(request, 4, "", listener, callback);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.d("com.syratra", "loadSplash_" + tag + "_onNo_" + adError.getErrorCode() + ":" + adError.getErrorMsg());
                // Code -1 carries GDT's text as "code:message".
                LoaderFactory.dispatchFailure(request, -1, adError.getErrorCode() + ":" + adError.getErrorMsg(), listener, callback);
            }

            @Override
            public void onADPresent() {
                Log.d("com.syratra", "loadSplash_" + tag + "_onPresent");
                listener.onTbShow();
            }

            @Override
            public void onADClicked() {
                Log.d("com.syratra", "loadSplash_" + tag + "_onClicked");
                listener.onTbClick();
            }

            @Override
            public void onADDismissed() {
                Log.d("com.syratra", "loadSplash_" + tag + "_onDismissed");
                listener.onTbClose();
            }
        });
        // fetchAdOnly loads without displaying; display happens only in onADLoaded through showAd.
        this.ad.fetchAdOnly();
    }
}

/*
 * Requests a KS splash for the request's code id and reports the load. It then builds the ad's
 * view against request.activity and places it as the only child of request.container. Show start,
 * click and show end map to onTbShow, onTbClick and onTbClose. Failure codes are 0 for no code id,
 * -1 for a KS error, 1 for a null ad and 4 when there is nowhere to show the ad.
 */
package com.syratra._lib.ks;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.syratra._lib.SdkManager.LoadNextCallback;
import com.syratra._lib.loader.AdLoader;
import com.syratra._lib.loader.LoaderFactory;
import com.syratra._lib.model.AdRequest;
import com.syratra._lib.util.ParseUtils;
import com.syratra.tbsdk.listener.ITbLoadListener;

/**
 * Loads a KS splash and puts its view into request.container, replacing whatever was there.
 */
public class SplashLoader implements AdLoader {

    @Override
    public void load2(int type, final AdRequest request, final ITbLoadListener listener, final LoadNextCallback callback) {
        final String tag = SplashLoader.class.getSimpleName();
        // A null or empty code id gives failure 0, and no request is made.
        if (TextUtils.isEmpty(request.codeId)) {
            LoaderFactory.dispatchFailure(request, 0, "", listener, callback);
            return;
        }
        // Text that is not a number becomes scene id 0.
        KsScene scene = new KsScene.Builder(ParseUtils.parseLong(request.codeId, 0L)).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d("com.syratra", "loadSplash_" + tag + "_onError_" + code + ":" + msg);
                // The KS code and message are joined as "code:msg".
                LoaderFactory.dispatchFailure(request, -1, code + ":" + msg, listener, callback);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                Log.d("com.syratra", "loadSplash_" + tag + "_onSplashScreenAdLoad");
                // A null ad fails with code 1 before onTbLoad is sent.
                if (null == ad) {
                    LoaderFactory.dispatchFailure(request, 1, "", listener, callback);
                    return;
                }
                // As in CsjSplashLoader, load is reported before the container is checked.
                listener.onTbLoad(request.name);
                // A missing container or an activity that is already finishing gives failure 4
                // after onTbLoad has gone out, so the listener sees both.
                if (request.container == null || request.activity.isFinishing()) {
                    LoaderFactory.dispatchFailure(request, 4, "", listener, callback);
                    return;
                }
                // The view is built for request.activity, with the interaction listener supplied
                // up front.
                View view = ad.getView(request.activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        Log.d("com.syratra", "loadSplash_" + tag + "_onClicked");
                        listener.onTbClick();
                    }

                    @Override
                    public void onAdShowStart() {
                        Log.d("com.syratra", "loadSplash_" + tag + "_onShowStart");
                        listener.onTbShow();
                    }

                    @Override
                    public void onAdShowEnd() {
                        Log.d("com.syratra", "loadSplash_" + tag + "_onShowEnd");
                        // The end of the splash is what reports the close.
                        listener.onTbClose();
                    }
                });
                // Clearing the container first keeps a view left by an earlier splash from staying
                // under the new one.
                request.container.removeAllViews();
                request.container.addView(view);
            }
        });
    }
}

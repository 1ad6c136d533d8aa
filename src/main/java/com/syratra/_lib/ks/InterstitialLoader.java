/*
 * Requests one KS interstitial for the request's code id. Once it arrives, it forwards the ad's
 * show, click, close and video callbacks to the listener and shows it over request.activity.
 * Unlike the full-screen and reward loaders, the show is reported from onAdShow rather than from
 * the start of play, so onTbShow and onVideoStart come from separate KS events. Failures use the
 * same dispatchFailure codes: 0 for no code id, -1 for a load error, 1 for an empty result and 2
 * for a playback error.
 */
package com.syratra._lib.ks;

import android.text.TextUtils;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.syratra._lib.SdkManager.LoadNextCallback;
import com.syratra._lib.loader.AdLoader;
import com.syratra._lib.loader.LoaderFactory;
import com.syratra._lib.model.AdRequest;
import com.syratra._lib.util.ParseUtils;
import com.syratra.tbsdk.enums.Orientation;
import com.syratra.tbsdk.listener.ITbLoadListener;

import java.util.List;

/**
 * Loads one KS interstitial and shows it over request.activity as soon as it loads.
 */
public class InterstitialLoader implements AdLoader {

    @Override
    public void load2(int type, final AdRequest request, final ITbLoadListener listener, final LoadNextCallback callback) {
        final String tag = InterstitialLoader.class.getSimpleName();
        // Fails with code 0 on a null or empty code id, and no KS request is made.
        if (TextUtils.isEmpty(request.codeId)) {
            LoaderFactory.dispatchFailure(request, 0, "", listener, callback);
            return;
        }
        // parseLong never sees null here, since the empty check above has already returned; junk
        // text becomes scene id 0.
        KsScene scene = new KsScene.Builder(ParseUtils.parseLong(request.codeId, 0L)).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d("com.syratra", "loadInteraction_" + tag + "_onError_" + code + ":" + msg);
                // Code -1 carries the KS code and message as "code:msg".
                LoaderFactory.dispatchFailure(request, -1, code + ":" + msg, listener, callback);
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> ads) {
                Log.d("com.syratra", "loadInteraction_" + tag + "_onInterstitialAdLoad");
                // A null or empty result counts as failure 1 and never reaches onTbLoad.
                if (null == ads || ads.isEmpty()) {
                    LoaderFactory.dispatchFailure(request, 1, "", listener, callback);
                    return;
                }
                // The load is announced before the interaction listener is attached and before the
                // show starts.
                listener.onTbLoad(request.name);
                KsInterstitialAd ad = ads.get(0);
                // Attached ahead of showInterstitialAd so that no callback from the show is
                // missed.
                ad.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d("com.syratra", "loadInteraction_" + tag + "_onShow");
                        listener.onTbShow();
                    }

                    @Override
                    public void onAdClicked() {
                        Log.d("com.syratra", "loadInteraction_" + tag + "_onClicked");
                        listener.onTbClick();
                    }

                    @Override
                    public void onAdClosed() {
                        Log.d("com.syratra", "loadInteraction_" + tag + "_onClosed");
                        listener.onTbClose();
                    }

                    @Override
                    public void onVideoPlayStart() {
                        Log.d("com.syratra", "loadInteraction_" + tag + "_onVideoPlayStart");
                        listener.onVideoStart();
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        Log.d("com.syratra", "loadInteraction_" + tag + "_onVideoPlayEnd");
                        listener.onVideoComplete();
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        Log.d("com.syratra", "loadInteraction_" + tag + "_onVideoPlayError_" + code + ":" + extra);
                        // Sent as failure 2 even though onTbLoad has already gone out for this ad.
                        LoaderFactory.dispatchFailure(request, 2, "", listener, callback);
                    }
                });
                // Only VIDEO_HORIZONTAL asks for landscape; every other value passes false.
                ad.showInterstitialAd(request.activity, new KsVideoPlayConfig.Builder()
                        .showLandscape(request.orientation == Orientation.VIDEO_HORIZONTAL)
                        .build());
            }
        });
    }
}

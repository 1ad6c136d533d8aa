/*
 * Requests one KS reward video for the request's code id. Once it arrives, it forwards the ad's
 * playback, click, reward and dismiss callbacks to the listener and shows it over
 * request.activity. The reward is passed on through onRewardVerify exactly when KS reports it,
 * separately from the end of play and from the dismiss that brings onTbClose. Log lines carry the
 * loadRewardVideo_ prefix. Failures use codes 0 for no code id, -1 for a load error, 1 for an
 * empty result and 2 for a playback error, all through LoaderFactory.dispatchFailure.
 */
package com.syratra._lib.ks;

import android.text.TextUtils;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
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
 * Loads one KS reward video and shows it over request.activity as soon as it loads.
 */
public class RewardVideoLoader implements AdLoader {

    @Override
    public void load2(int type, final AdRequest request, final ITbLoadListener listener, final LoadNextCallback callback) {
        final String tag = RewardVideoLoader.class.getSimpleName();
        // A null or empty code id fails with code 0 at once.
        if (TextUtils.isEmpty(request.codeId)) {
            LoaderFactory.dispatchFailure(request, 0, "", listener, callback);
            return;
        }
        // Non-numeric code ids fall back to scene id 0, e.g. "r1" requests scene 0.
        KsScene scene = new KsScene.Builder(ParseUtils.parseLong(request.codeId, 0L)).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d("com.syratra", "loadRewardVideo_" + tag + "_onError_" + code + ":" + msg);
                // The KS code and message travel together as "code:msg", e.g. "7:y".
                LoaderFactory.dispatchFailure(request, -1, code + ":" + msg, listener, callback);
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> ads) {
                Log.d("com.syratra", "loadRewardVideo_" + tag + "_onRewardVideoResult");
                // If nothing loaded, the result is failure 1, and the listener never hears
                // onTbLoad.
                if (null == ads || ads.isEmpty()) {
                    LoaderFactory.dispatchFailure(request, 1, "", listener, callback);
                    return;
                }
                listener.onTbLoad(request.name);
                // Extra ads in the list are ignored.
                KsRewardVideoAd ad = ads.get(0);
                // Registered before showRewardVideoAd so that every callback of the show,
                // including the reward, reaches the listener.
                ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onVideoPlayStart() {
                        Log.d("com.syratra", "loadRewardVideo_" + tag + "_onVideoPlayStart");
                        // The start of play is the show.
                        listener.onTbShow();
                        listener.onVideoStart();
                    }

                    @Override
                    public void onAdClicked() {
                        Log.d("com.syratra", "loadRewardVideo_" + tag + "_onClicked");
                        listener.onTbClick();
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        Log.d("com.syratra", "loadRewardVideo_" + tag + "_onVideoPlayEnd");
                        listener.onVideoComplete();
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        Log.d("com.syratra", "loadRewardVideo_" + tag + "_onVideoPlayError_" + code + ":" + extra);
                        // A playback error after onTbLoad is still reported as failure 2.
                        LoaderFactory.dispatchFailure(request, 2, "", listener, callback);
                    }

                    @Override
                    public void onRewardVerify() {
                        Log.d("com.syratra", "loadRewardVideo_" + tag + "_onRewardVerify");
                        // The listener hears of the reward only here.
                        listener.onRewardVerify();
                    }

                    @Override
                    public void onPageDismiss() {
                        Log.d("com.syratra", "loadRewardVideo_" + tag + "_onPageDismiss");
                        listener.onTbClose();
                    }
                });
                // Landscape is chosen only for VIDEO_HORIZONTAL.
                ad.showRewardVideoAd(request.activity, new KsVideoPlayConfig.Builder()
                        .showLandscape(request.orientation == Orientation.VIDEO_HORIZONTAL)
                        .build());
            }
        });
    }
}

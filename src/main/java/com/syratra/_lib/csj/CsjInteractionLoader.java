/*
 * Requests a full-screen video ad from the CSJ SDK and shows it as soon as it loads. load2 builds
 * an AdSlot from the AdRequest. The load callback then either reports failure through
 * LoaderFactory.dispatchFailure, or reports onTbLoad, attaches an interaction listener that
 * forwards show, click, close and completion events to the ITbLoadListener, and shows the ad on
 * the request's Activity.
 */
package com.syratra._lib.csj;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syratra._lib.SdkManager.LoadNextCallback;
import com.syratra._lib.loader.AdLoader;
import com.syratra._lib.loader.LoaderFactory;
import com.syratra._lib.model.AdRequest;
import com.syratra.tbsdk.enums.Orientation;
import com.syratra.tbsdk.listener.ITbLoadListener;

/**
 * LoaderFactory.create returns this loader for both the INTERACTION and INTERACTION_FULL positions
 * of the CSJ sdk; clicked and closed are written from the anonymous listeners.
 */
public class CsjInteractionLoader implements AdLoader {
    private boolean clicked;
    private boolean closed;

    @Override
    public void load2(int type, AdRequest request, ITbLoadListener listener, LoadNextCallback next) {
        // The simple class name only tags the log lines so that each message shows which loader
        // produced it.
        String name = CsjInteractionLoader.class.getSimpleName();

        // A null or empty code id fails at once with type 0, before any SDK object is created;
        // when a next callback is given, the chain moves on instead.
        if (TextUtils.isEmpty(request.codeId)) {
            LoaderFactory.dispatchFailure(request, 0, "", listener,next);
            return;
        }

        // Only VIDEO_HORIZONTAL selects landscape; any other value, null included, falls back to
        // vertical.
        int ori = (request.orientation == Orientation.VIDEO_HORIZONTAL) ? TTAdConstant.HORIZONTAL : TTAdConstant.VERTICAL;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(request.codeId)
                .setSupportDeepLink(true)
                .setOrientation(ori)
                .build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(request.activity);
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("com.syratra", "loadInteraction_" + name + "_onError_" + code + ":" + message);
                // Type -1 passes the SDK code and message to onTbFail as "code:message" when there
                // is no next callback.
                LoaderFactory.dispatchFailure(request, -1, code + ":" + message, listener, next);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d("com.syratra", "loadInteraction_" + name + "_onFullScreenVideoLoad");
                // A successful callback that carries no ad is treated as no content, type 1.
                if (null == ad) {
                    LoaderFactory.dispatchFailure(request, 1, "", listener, next);
                    return;
                }

                // onTbLoad fires before the interaction listener is set and before the ad is
                // shown, so listeners see the load first and the show after it.
                listener.onTbLoad(request.name);

                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d("com.syratra", "loadInteraction_" + name + "_onShow");
                        // A single show event is reported both as an ad show and as a video start.
                        listener.onTbShow();
                        listener.onVideoStart();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("com.syratra", "loadInteraction_" + name + "_onVideoBarClick");
                        listener.onTbClick();
                        clicked = true;
                    }


                    @Override
                    public void onAdClose() {
                        Log.d("com.syratra", "loadInteraction_" + name + "_onClose");
                        listener.onTbClose();
                        closed = true;
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("com.syratra", "loadInteraction_" + name + "_onVideoComplete");
                        listener.onVideoComplete();
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d("com.syratra", "loadInteraction_" + name + "_onSkippedVideo");
                    }
                });
                // The ad is shown right after it loads, so this loader never keeps it for later
                // display.
                ad.showFullScreenVideoAd(request.activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d("com.syratra", "loadInteraction_" + name + "_onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d("com.syratra", "loadInteraction_" + name + "_onFullScreenVideoCached");
            }
        });
    }
}

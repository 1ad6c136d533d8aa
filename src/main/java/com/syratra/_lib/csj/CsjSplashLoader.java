/*
 * Loads a CSJ splash ad sized to the full screen and places its view in the request's container.
 * load2 checks the code id and builds an AdSlot from the display size. The SDK callbacks then
 * either report failure through LoaderFactory.dispatchFailure, or report onTbLoad, wire click,
 * show, skip and time-over to the ITbLoadListener, and insert the splash view.
 */
package com.syratra._lib.csj;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.syratra._lib.SdkManager.LoadNextCallback;
import com.syratra._lib.loader.AdLoader;
import com.syratra._lib.loader.LoaderFactory;
import com.syratra._lib.model.AdRequest;
import com.syratra._lib.util.DensityUtil;
import com.syratra.tbsdk.listener.ITbLoadListener;

public class CsjSplashLoader implements AdLoader {

    private boolean closed;

    private boolean clicked;

    @Override
    public void load2(int type, AdRequest request, ITbLoadListener listener, LoadNextCallback next) {
        String name = CsjSplashLoader.class.getSimpleName();

        if (TextUtils.isEmpty(request.codeId)) {
            LoaderFactory.dispatchFailure(request, 0, "", listener, next);
            return;
        }

        // The screen size in pixels is used for the image size, while the dp values from
        // DensityUtil are used for the express view size; both describe the same full display.
        float widthPx = request.activity.getResources().getDisplayMetrics().widthPixels;
        float heightPx = request.activity.getResources().getDisplayMetrics().heightPixels;
        float widthDp = DensityUtil.pxToDp(request.activity, widthPx);
        float heightDp = DensityUtil.pxToDp(request.activity, heightPx);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(request.codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize((int) widthPx, (int) heightPx)
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(request.activity);
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("com.syratra", "loadSplash_" + name + "_onError_" + code + ":" + message);
                LoaderFactory.dispatchFailure(request, -1, code + ":" + message, listener, next);
            }

            // A timeout is reported like an SDK error, as type -1, with a fixed message in place
            // of a code.
            @Override
            public void onTimeout() {
                Log.d("com.syratra", "loadSplash_" + name + "_onTimeout");
                LoaderFactory.dispatchFailure(request, -1, "拉取超时", listener, next);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("com.syratra", "loadSplash_" + name + "_onSplashLoad");
                if (null == ad) {
                    LoaderFactory.dispatchFailure(request, 1, "", listener, next);
                    return;
                }
                // onTbLoad is sent before the container check, so a missing container gives
                // onTbLoad followed by a failure or by a move to the next source.
                listener.onTbLoad(request.name);

                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        Log.d("com.syratra", "loadSplash_" + name + "_onClicked");
                        listener.onTbClick();
                        clicked = true;
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Log.d("com.syratra", "loadSplash_" + name + "_onShow");
                        listener.onTbShow();
                    }

                    // Skip and time-over both end the splash, so both map to onTbClose and set
                    // closed.
                    @Override
                    public void onAdSkip() {
                        Log.d("com.syratra", "loadSplash_" + name + "_onSkip");
                        listener.onTbClose();
                        closed = true;
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("com.syratra", "loadSplash_" + name + "_onTimeOver");
                        listener.onTbClose();
                        closed = true;
                    }
                });

                View containerView = ad.getSplashView();
                // The view is attached only while the container exists and the Activity is not
                // finishing; otherwise the load fails with type 4.
                if (request.container != null && !request.activity.isFinishing()) {
                    // Clearing the container first leaves the splash view as its only child, even
                    // when load2 runs again on the same container.
                    request.container.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    request.container.addView(containerView);
                } else {
                    LoaderFactory.dispatchFailure(request, 4, "", listener, next);
                }
            }
        });
    }
}

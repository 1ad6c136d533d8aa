/*
 * Requests a CSJ reward video for the request's code id and hands every callback to a
 * RewardLoadListener, which shows the ad on load and forwards its events.
 */
package com.syratra._lib.csj;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syratra._lib.SdkManager.LoadNextCallback;
import com.syratra._lib.loader.AdLoader;
import com.syratra._lib.loader.LoaderFactory;
import com.syratra._lib.model.AdRequest;
import com.syratra.tbsdk.enums.Orientation;
import com.syratra.tbsdk.listener.ITbLoadListener;

public class CsjRewardLoader implements AdLoader {

    /**
     * These fields are package-private so that RewardInteractionListener can mark the click and
     * the close on this loader through its RewardLoadListener.
     */
    boolean clicked;
    boolean closed;

    @Override
    public void load2(int type, AdRequest request, ITbLoadListener listener, LoadNextCallback next) {
        String name = CsjRewardLoader.class.getSimpleName();

        if (TextUtils.isEmpty(request.codeId)) {
            LoaderFactory.dispatchFailure(request, 0, "", listener, next);
            return;
        }

        int ori = (request.orientation == Orientation.VIDEO_HORIZONTAL) ? TTAdConstant.HORIZONTAL : TTAdConstant.VERTICAL;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(request.codeId)
                .setUserID((TextUtils.isEmpty(request.userId)) ? "tb123" : request.userId)
                .setMediaExtra("media_extra")
                .setOrientation(ori)
                .build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(request.activity);

        // The loader passes itself in so that the listener chain can reach clicked and closed.
        mTTAdNative.loadRewardVideoAd(adSlot, new RewardLoadListener(this, name, request, listener, next));
    }
}

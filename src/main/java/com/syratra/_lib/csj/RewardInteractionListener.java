/*
 * Forwards the events of a shown reward video to the ITbLoadListener held by its
 * RewardLoadListener, and records clicks and closes on the owning CsjRewardLoader. It reads the
 * request, name, listener and next callback from that RewardLoadListener instead of keeping its
 * own copies.
 */
package com.syratra._lib.csj;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.syratra._lib.loader.LoaderFactory;

class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    final RewardLoadListener loadListener;

    RewardInteractionListener(RewardLoadListener loadListener) {
        this.loadListener=loadListener;
    }

    @Override
    public void onAdShow() {
        Log.d("com.syratra", "loadRewardVideo_" + loadListener.name + "_onShow");
        loadListener.listener.onTbShow();
        // A single show event is reported both as an ad show and as a video start.
        loadListener.listener.onVideoStart();
    }

    @Override
    public void onAdVideoBarClick() {
        Log.d("com.syratra", "loadRewardVideo_" + loadListener.name + "_onVideoBarClick");
        loadListener.listener.onTbClick();
        loadListener.loader.clicked = true;
    }


    @Override
    public void onAdClose() {
        Log.d("com.syratra", "loadRewardVideo_" + loadListener.name + "_onClose");
        loadListener.listener.onTbClose();
        loadListener.loader.closed = true;
    }

    @Override
    public void onVideoComplete() {
        Log.d("com.syratra", "loadRewardVideo_" + loadListener.name + "_onVideoComplete");
        loadListener.listener.onVideoComplete();
    }

    @Override
    public void onVideoError() {
        Log.d("com.syratra", "loadRewardVideo_" + loadListener.name + "_onVideoError");
        // A playback error comes after onTbLoad and the show, yet it still goes through
        // dispatchFailure as type 2, so with a next callback the chain moves on to another source.
        LoaderFactory.dispatchFailure(loadListener.request,2, "", loadListener.listener,loadListener.next);
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        Log.d("com.syratra", "loadRewardVideo_" + loadListener.name + "_onRewardVerify");
        // Only a verified reward reaches onRewardVerify; the amount, the reward name and the error
        // fields are not passed on.
        if (rewardVerify) {
            loadListener.listener.onRewardVerify();
        }
    }


    @Override
    public void onSkippedVideo() {
        Log.d("com.syratra", "loadRewardVideo_" + loadListener.name + "_onSkippedVideo");
    }
}

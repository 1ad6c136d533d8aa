/*
 * Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. It is no ad
 * service: it only lets the project's code run, answering on the main looper as the README says.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import static com.bytedance.sdk.openadsdk.TTAdSdk.MAIN;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    final String codeId;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    // Plays the whole video, so the reward is verified before the close
    public void showRewardVideoAd(Activity activity) {
        MAIN.post(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
            // Always verified here, with amount 1 and the code id as its name; the CSJ SDK reports
            // the reward configured for the ad.
            listener.onRewardVerify(true, 1, codeId, 0, "");
            listener.onAdClose();
        });
    }
}

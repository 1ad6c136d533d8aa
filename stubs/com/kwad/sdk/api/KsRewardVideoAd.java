/*
 * Stand-in for the KS ad SDK (com.kwad.sdk.api), which no registry serves. It is no ad service: it
 * only lets the project's code run, answering on the main looper as the README says.
 */
package com.kwad.sdk.api;

import android.app.Activity;

import static com.kwad.sdk.api.KsAdSDK.MAIN;

public class KsRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onVideoPlayStart();

        void onAdClicked();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onRewardVerify();

        void onPageDismiss();
    }

    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    // Plays the whole video, so the reward is verified before the page is dismissed
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        MAIN.post(() -> {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            // Always called here since nothing plays, unlike the KS SDK, which plays the video
            // first.
            listener.onRewardVerify();
            listener.onPageDismiss();
        });
    }
}

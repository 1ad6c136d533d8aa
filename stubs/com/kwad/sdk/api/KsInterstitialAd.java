/*
 * Stand-in for the KS ad SDK (com.kwad.sdk.api), which no registry serves. It is no ad service: it
 * only lets the project's code run, answering on the main looper as the README says.
 */
package com.kwad.sdk.api;

import android.app.Activity;

import static com.kwad.sdk.api.KsAdSDK.MAIN;

public class KsInterstitialAd {

    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdClosed();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);
    }

    private AdInteractionListener listener;

    KsInterstitialAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    // Plays the ad's video to its end, then closes
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        // Nothing plays and no error is reported here, unlike the KS SDK.
        MAIN.post(() -> {
            listener.onAdShow();
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            listener.onAdClosed();
        });
    }
}

/*
 * Stand-in for the KS ad SDK (com.kwad.sdk.api), which no registry serves. It is no ad service: it
 * only lets the project's code run, answering on the main looper as the README says.
 */
package com.kwad.sdk.api;

import android.app.Activity;

import static com.kwad.sdk.api.KsAdSDK.MAIN;

public class KsFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onVideoPlayStart();

        void onAdClicked();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onPageDismiss();
    }

    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    // Plays the whole video, then dismisses its page
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        // Nothing plays and no error is reported here, unlike the KS SDK.
        MAIN.post(() -> {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            listener.onPageDismiss();
        });
    }
}

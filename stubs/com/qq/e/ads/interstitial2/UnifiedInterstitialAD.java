/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves. It is no ad service: it only
 * lets the project's code run, answering on the main looper as the README says.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import static com.qq.e.comm.managers.GDTAdSdk.MAIN;
import static com.qq.e.comm.managers.GDTAdSdk.refused;

public class UnifiedInterstitialAD {

    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAD() {
        if (refused(activity, listener::onNoAD)) return;
        // No request is made and posId is ignored; GDT fetches the ad.
        MAIN.post(() -> {
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    // Plays the ad's video to its end, then closes
    public void show(Activity activity) {
        // No interstitial appears here, unlike GDT, which displays it; the whole open-to-close
        // sequence is posted at once.
        MAIN.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoComplete();
            }
            listener.onADClosed();
        });
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void destroy() {
    }
}

/*
 * Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. It is no ad
 * service: it only lets the project's code run, answering on the main looper as the README says.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.function.BiConsumer;

import static com.bytedance.sdk.openadsdk.TTAdSdk.MAIN;

public class TTAdNative {

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    // Answers through onError, and true, when the SDK was not started in this app
    private boolean refused(final BiConsumer<Integer, String> onError) {
        if (TTAdSdk.isInitialised(context)) {
            return false;
        }
        MAIN.post(() -> onError.accept(40001, "sdk not initialised with an app id"));
        return true;
    }

    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
        if (refused(listener::onError)) return;
        final TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        // The load and both cache callbacks arrive together on the next main-looper turn with no
        // ad fetched, while the CSJ SDK requests the ad over the network.
        MAIN.post(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        if (refused(listener::onError)) return;
        final TTRewardVideoAd ad = new TTRewardVideoAd(slot.codeId);
        MAIN.post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadSplashAd(AdSlot slot, final SplashAdListener listener) {
        if (refused(listener::onError)) return;
        final TTSplashAd ad = new TTSplashAd(context, slot.codeId);
        MAIN.post(() -> listener.onSplashAdLoad(ad));
    }
}

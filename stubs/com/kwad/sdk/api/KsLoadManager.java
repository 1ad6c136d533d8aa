/*
 * Stand-in for the KS ad SDK (com.kwad.sdk.api), which no registry serves. It is no ad service: it
 * only lets the project's code run, answering on the main looper as the README says.
 */
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

import static com.kwad.sdk.api.KsAdSDK.MAIN;

public class KsLoadManager {

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);
    }

    KsLoadManager() {
    }

    // Answers through onError, and true, when the SDK was never started with an app id
    private static boolean refused(final BiConsumer<Integer, String> onError) {
        if (KsAdSDK.appId != null) {
            return false;
        }
        MAIN.post(() -> onError.accept(40003, "sdk not initialised with an app id"));
        return true;
    }

    public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
        if (refused(listener::onError)) return;
        // Every load here answers with an ad on the next main-looper turn without any request,
        // while the KS SDK fetches its ads over the network.
        final KsSplashScreenAd ad = new KsSplashScreenAd(scene.posId);
        MAIN.post(() -> listener.onSplashScreenAdLoad(ad));
    }

    public void loadInterstitialAd(KsScene scene, final InterstitialAdListener listener) {
        if (refused(listener::onError)) return;
        final KsInterstitialAd ad = new KsInterstitialAd();
        MAIN.post(() -> listener.onInterstitialAdLoad(Collections.singletonList(ad)));
    }

    public void loadFullScreenVideoAd(KsScene scene, final FullScreenVideoAdListener listener) {
        if (refused(listener::onError)) return;
        final KsFullScreenVideoAd ad = new KsFullScreenVideoAd();
        MAIN.post(() -> listener.onFullScreenVideoResult(Collections.singletonList(ad)));
    }

    public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
        if (refused(listener::onError)) return;
        final KsRewardVideoAd ad = new KsRewardVideoAd();
        MAIN.post(() -> listener.onRewardVideoResult(Collections.singletonList(ad)));
    }
}

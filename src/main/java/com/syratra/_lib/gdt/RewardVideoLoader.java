/*
 * Loads one GDT reward video for the current source and plays it at once, turning GDT listener
 * events into calls on the mediation listener. loadAD starts the fetch; onADLoad reports success
 * with the request id and calls showAD on the same activity, and later playback events map one to
 * one onto the listener. Errors go through LoaderFactory.dispatchFailure along with the
 * next-source callback, with a code that separates load failures from playback errors.
 */
package com.syratra._lib.gdt;

import android.text.TextUtils;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.syratra._lib.SdkManager.LoadNextCallback;
import com.syratra._lib.loader.AdLoader;
import com.syratra._lib.loader.LoaderFactory;
import com.syratra._lib.model.AdRequest;
import com.syratra.tbsdk.listener.ITbLoadListener;

import java.util.Map;

/**
 * Loads a GDT reward video for GDT and GDT2 and shows it over request.activity as soon as it loads.
 */
public class RewardVideoLoader implements AdLoader {
    /**
     * Kept in a field so the load callback can show the same object it loaded.
     */
    RewardVideoAD ad;
    /**
     * False until onADLoad sets it; nothing here clears it again.
     */
    private boolean loaded;

    @Override
    public void load2(int type, final AdRequest request, final ITbLoadListener listener, final LoadNextCallback callback) {
        final String tag = RewardVideoLoader.class.getSimpleName();
        // An empty ID fails with code 0 before any GDT object is created.
        if (TextUtils.isEmpty(request.codeId)) {
            LoaderFactory.dispatchFailure(request, 0, "", listener, callback);
            return;
        }
        this.ad = new RewardVideoAD(request.activity, request.codeId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                Log.d("com.syratra", "loadRewardVideo_" + tag + "_onLoad");
                RewardVideoLoader.this.loaded = true;
                // request.name holds the request id that loadAdAt copied from the source.
                listener.onTbLoad(request.name);
                // Shown right after loading, without waiting for onVideoCached.
                RewardVideoLoader.this.ad.showAD(request.activity);
            }

            @Override
            public void onVideoCached() {
                Log.d("com.syratra", "loadRewardVideo_" + tag + "_onVideoCached");
                listener.onRewardVideoCached();
            }

            @Override
            public void onADShow() {
                Log.d("com.syratra", "loadRewardVideo_" + tag + "_onShow");
                // A show is also reported as video start.
                listener.onTbShow();
                listener.onVideoStart();
            }

            @Override
            public void onADClick() {
                Log.d("com.syratra", "loadRewardVideo_" + tag + "_onClick");
                listener.onTbClick();
            }

            @Override
            public void onVideoComplete() {
                Log.d("com.syratra", "loadRewardVideo_" + tag + "_onVideoComplete");
                listener.onVideoComplete();
            }

            @Override
            public void onReward(Map<String, Object> extra) {
                Log.d("com.syratra", "loadRewardVideo_" + tag + "_onReward");
                // GDT's extra map is not passed on.
                listener.onRewardVerify();
            }

            @Override
            public void onADClose() {
                Log.d("com.syratra", "loadRewardVideo_" + tag + "_onClose");
                listener.onTbClose();
            }

            @Override
            public void onError(AdError adError) {
                Log.d("com.syratra", "loadRewardVideo_" + tag + "_onError_" + adError.getErrorCode() + ":" + adError.getErrorMsg());
                // Before the load it is a load failure; after it, a playback error.
                if (RewardVideoLoader.this.loaded) {
                    // Code 2 with an empty message; GDT's code and text reach only the log.
                    LoaderFactory.dispatchFailure(request, 2, "", listener, callback);
                } else {
                    // Code -1 carries GDT's text as "code:message".
                    LoaderFactory.dispatchFailure(request, -1, adError.getErrorCode() + ":" + adError.getErrorMsg(), listener, callback);
                }
            }
        });
        // Returns at once; the result arrives through the listener above.
        this.ad.loadAD();
    }
}

/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves. It is no ad service: it only
 * lets the project's code run, answering on the main looper as the README says.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

import static com.qq.e.comm.managers.GDTAdSdk.MAIN;
import static com.qq.e.comm.managers.GDTAdSdk.refused;

public class RewardVideoAD {

    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (refused(context, listener::onError)) return;
        MAIN.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    // Plays the whole video, so the reward comes before the close
    public void showAD(Activity activity) {
        MAIN.post(() -> {
            listener.onADShow();
            listener.onVideoComplete();
            // The transId here is just the position id, not a transaction id issued by GDT.
            listener.onReward(Collections.<String, Object>singletonMap("transId", posId));
            listener.onADClose();
        });
    }
}

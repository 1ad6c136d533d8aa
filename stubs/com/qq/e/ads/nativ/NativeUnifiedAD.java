/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves. It is no ad service: it only
 * lets the project's code run, answering on the main looper as the README says.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import static com.qq.e.comm.managers.GDTAdSdk.MAIN;
import static com.qq.e.comm.managers.GDTAdSdk.refused;

public class NativeUnifiedAD {

    private final Context context;
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Ignored here, unlike GDT, which applies the policy to download confirmations.
     */
    public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
    }

    public void loadData(int count) {
        if (refused(context, listener::onNoAD)) return;
        if (TextUtils.isEmpty(posId)) {
            MAIN.post(() -> listener.onNoAD(new AdError(4001, "position id is empty")));
            return;
        }
        // Exactly count ads are made locally, where GDT requests them from its servers.
        final List<NativeUnifiedADData> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new NativeUnifiedADData(posId));
        }
        MAIN.post(() -> listener.onADLoaded(ads));
    }
}

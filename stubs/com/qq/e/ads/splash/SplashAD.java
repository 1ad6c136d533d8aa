/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves. It is no ad service: it only
 * lets the project's code run, answering on the main looper as the README says.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;

import static com.qq.e.comm.managers.GDTAdSdk.MAIN;
import static com.qq.e.comm.managers.GDTAdSdk.refused;

public class SplashAD {

    // how long the splash counts down once shown
    static final long COUNTDOWN_MILLIS = 5000;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        if (refused(context, listener::onNoAD)) return;
        // The expiry is always 30 minutes from now here, not one set by a served ad.
        MAIN.post(() -> listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000));
    }

    // Puts the splash into the container, then counts down to its dismissal
    public void showAd(ViewGroup container) {
        // placeholder art: a solid block with the ad's name
        TextView view = new TextView(container.getContext());
        view.setText("GDT splash " + posId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0, 130, 70));
        view.setOnClickListener(v -> listener.onADClicked());
        container.addView(view);
        MAIN.post(listener::onADPresent);
        // Dismissal fires on this fixed timer; GDT's splash also offers a skip button.
        MAIN.postDelayed(listener::onADDismissed, COUNTDOWN_MILLIS);
    }
}

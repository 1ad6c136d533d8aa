/*
 * Stand-in for the KS ad SDK (com.kwad.sdk.api), which no registry serves. It is no ad service: it
 * only lets the project's code run, answering on the main looper as the README says.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import static com.kwad.sdk.api.KsAdSDK.MAIN;

public class KsSplashScreenAd {

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowStart();

        void onAdShowEnd();
    }

    // how long the splash counts down once shown
    static final long COUNTDOWN_MILLIS = 5000;

    private final long posId;

    KsSplashScreenAd(long posId) {
        this.posId = posId;
    }

    // The splash view reports its start once it is on screen, and its end after the countdown
    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        // placeholder art: a solid block with the ad's name
        TextView view = new TextView(context);
        // A text block stands in for the ad creative the KS SDK would show.
        view.setText("KS splash " + posId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(200, 80, 0));
        view.setOnClickListener(v -> listener.onAdClicked());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                MAIN.post(listener::onAdShowStart);
                MAIN.postDelayed(listener::onAdShowEnd, COUNTDOWN_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}

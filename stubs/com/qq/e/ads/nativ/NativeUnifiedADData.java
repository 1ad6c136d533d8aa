/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves. It is no ad service: it only
 * lets the project's code run, answering on the main looper as the README says.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.Arrays;
import java.util.List;

import static com.qq.e.comm.managers.GDTAdSdk.MAIN;

/**
 * One native ad built from its position id. The pattern type comes from the id's last character:
 * ids ending in 1, 2, 3 or 4 give types 1 (two images, two texts), 2 (video), 3 (three images) and
 * 4 (one image, two texts); in general the character's code modulo 4, with 0 read as 4. Image URLs
 * point at this machine, where no image is served.
 */
public class NativeUnifiedADData {

    private final String posId;
    private final int patternType;
    private NativeADEventListener listener;

    NativeUnifiedADData(String posId) {
        this.posId = posId;
        int type = posId.charAt(posId.length() - 1) % 4;
        patternType = type == 0 ? 4 : type;
    }

    public String getTitle() {
        return "GDT ad " + posId;
    }

    public String getDesc() {
        return "pattern type " + patternType;
    }

    public int getAdPatternType() {
        return patternType;
    }

    public String getIconUrl() {
        return image("icon");
    }

    public String getImgUrl() {
        return image("img");
    }

    public List<String> getImgList() {
        return Arrays.asList(image("img1"), image("img2"), image("img3"));
    }

    private String image(String name) {
        return "http://localhost/gdt/" + posId + "/" + name + ".png";
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    // The ad counts as exposed once bound; a click on any of the clickable views is reported
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickableViews) {
        // Container and params go unused here; GDT lays the ad out in the container and tracks
        // exposure itself.
        for (View view : clickableViews) {
            view.setOnClickListener(v -> listener.onADClicked());
        }
        MAIN.post(() -> listener.onADExposed());
    }

    public void bindMediaView(MediaView view, VideoOption option, final NativeADMediaListener mediaListener) {
        // No video plays in the MediaView here; start and completion are posted back to back.
        MAIN.post(() -> {
            mediaListener.onVideoStart();
            mediaListener.onVideoCompleted();
        });
    }
}

/*
 * Loads one native ad for an AdRequest, builds a view for it from the gdt_native layout, and adds
 * that view to the request's container. In load2, the NativeUnifiedAD listener reports success
 * when ads arrive, attaches an event listener to the first ad, and passes that ad to createAdView.
 * createAdView binds the ad to its NativeAdContainer, then makes one of four sub-layouts visible
 * based on the ad's pattern type and fills in its title, description, and images or video. Errors
 * go straight to listener.onTbFail as a prefixed code:message string, not through
 * LoaderFactory.dispatchFailure.
 */
package com.syratra._lib.d;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.syratra._lib.SdkManager.LoadNextCallback;
import com.syratra._lib.model.AdRequest;
import com.syratra._lib.loader.AdLoader;
import com.syratra.tbsdk.R;
import com.syratra.tbsdk.listener.ITbLoadListener;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoader implements AdLoader {
    public NativeAdLoader() {
    }

    /**
     * The layout is inflated with attachToRoot false, so it is returned without a parent and the
     * caller adds it. The binding happens before the pattern check, so it runs for every pattern,
     * including one that matches no branch. In that case no sub-container is made visible by this
     * method.
     */
    private View createAdView(ViewGroup container, final Activity activity, NativeUnifiedADData data) {
        View view = LayoutInflater.from(activity).inflate(R.layout.gdt_native, container, false);
        View NATIVE_2IMAGE_2TEXT = view.findViewById(R.id.container_NATIVE_2IMAGE_2TEXT);
        View NATIVE_3IMAGE = view.findViewById(R.id.container_NATIVE_3IMAGE);
        View NATIVE_1IMAGE_2TEXT = view.findViewById(R.id.container_NATIVE_1IMAGE_2TEXT);
        View NATIVE_VIDEO = view.findViewById(R.id.container_NATIVE_VIDEO);
        NativeAdContainer adContainer = view.findViewById(R.id.container);
        View container_view = view.findViewById(R.id.container_view);
        String title = data.getTitle();
        String desc = data.getDesc();
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(container_view);
        // container_view is the only view in the clickable list, and null is passed for the third
        // argument.
        data.bindAdToView(activity,adContainer,null,clickableViews);
        int adPatternType = data.getAdPatternType();
        // Pattern 1 shows the two-image-two-text block (icon and main image), 3 the three-image
        // block, 4 the one-image block, and 2 the video block. Only the chosen block is set
        // VISIBLE.
        if (1 == adPatternType) {
            NATIVE_2IMAGE_2TEXT.setVisibility(View.VISIBLE);
            TextView mTitle = view.findViewById(R.id.container_NATIVE_2IMAGE_2TEXT_title);
            TextView mDesc = view.findViewById(R.id.container_NATIVE_2IMAGE_2TEXT_desc);
            mTitle.setText(title);
            mDesc.setText(desc);
            ImageView iconView = view.findViewById(R.id.container_NATIVE_2IMAGE_2TEXT_iconUrl);
            ImageView imgView = view.findViewById(R.id.container_NATIVE_2IMAGE_2TEXT_imgUrl);
            String icon = data.getIconUrl();
            String img = data.getImgUrl();
            // Glide is tied to the activity, so image loads follow that activity's lifecycle.
            Glide.with(activity).load(icon).into(iconView);
            Glide.with(activity).load(img).into(imgView);
        } else if (3 == adPatternType) {
            NATIVE_3IMAGE.setVisibility(View.VISIBLE);
            TextView mTitle = view.findViewById(R.id.container_NATIVE_3IMAGE_title);
            TextView mDesc = view.findViewById(R.id.container_NATIVE_3IMAGE_desc);
            mTitle.setText(title);
            mDesc.setText(desc);
            ImageView img1 = view.findViewById(R.id.container_NATIVE_3IMAGE_imgList1);
            ImageView img2 = view.findViewById(R.id.container_NATIVE_3IMAGE_imgList2);
            ImageView img3 = view.findViewById(R.id.container_NATIVE_3IMAGE_imgList3);
            List<String> list = data.getImgList();
            // Only indexes 0 to 2 load an image. A list of two fills img1 and img2 and leaves img3
            // untouched, and entries past index 2 are skipped.
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    Glide.with(activity).load(list.get(i)).into(img1);
                }
                if (i == 1) {
                    Glide.with(activity).load(list.get(i)).into(img2);
                }
                if (i == 2) {
                    Glide.with(activity).load(list.get(i)).into(img3);
                }
            }
        } else if (4 == adPatternType) {
            NATIVE_1IMAGE_2TEXT.setVisibility(View.VISIBLE);
            TextView mTitle = view.findViewById(R.id.container_NATIVE_1IMAGE_2TEXT_title);
            TextView mDesc = view.findViewById(R.id.container_NATIVE_1IMAGE_2TEXT_desc);
            mTitle.setText(title);
            mDesc.setText(desc);
            ImageView imgView = view.findViewById(R.id.container_NATIVE_1IMAGE_2TEXT_imgUrl);
            String img = data.getImgUrl();
            Glide.with(activity).load(img).into(imgView);
        } else if (2 == adPatternType) {
            NATIVE_VIDEO.setVisibility(View.VISIBLE);
            TextView mTitle = view.findViewById(R.id.container_NATIVE_VIDEO_title);
            TextView mDesc = view.findViewById(R.id.container_NATIVE_VIDEO_desc);
            mTitle.setText(title);
            mDesc.setText(desc);
            MediaView mediaView = view.findViewById(R.id.container_NATIVE_VIDEO_MediaView);
            // Muted autoplay is switched off. Every other video option keeps the builder's
            // default.
            VideoOption videoOption = new VideoOption.Builder().
                    setAutoPlayMuted(false).
                    build();
            // Every media callback is empty, so video start, completion, pause and errors are not
            // passed on to the ITbLoadListener.
            data.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoLoaded(int i) {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoClicked() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoStop() {

                }
            });
        }
        return view;
    }


    @Override
    public void load2(int type, final  AdRequest request, final ITbLoadListener listener,final LoadNextCallback callback) {
        // request.codeId is used as given. Unlike the interstitial loaders, no empty check is done
        // first.
        NativeUnifiedAD adManager = new NativeUnifiedAD(request.activity, request.codeId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // Success is reported before the ad view is built. Only the first ad is used,
                // which matches the single ad requested by loadData(1).
                listener.onTbLoad(request.name);
                final NativeUnifiedADData data = list.get(0);
                data.setNativeAdEventListener(new NativeADEventListener() {
                    @Override
                    public void onADError(AdError adError) {
                        int code = adError.getErrorCode();
                        String message = adError.getErrorMsg();
                        // Errors after loading arrive here, so the listener can receive onTbLoad
                        // and later onTbFail for the same request.
                        listener.onTbFail("GdtNative:" + code + ":" + message);
                    }

                    @Override
                    public void onADExposed() {
                        listener.onTbShow();
                    }

                    @Override
                    public void onADClicked() {
                        listener.onTbClick();
                    }

                    @Override
                    public void onADStatusChanged() {

                    }
                });
                // The view is built inside the load callback, so request.container must still
                // exist when the ad arrives.
                View adView = createAdView(request.container, request.activity, data);
                // The view was inflated without attaching, so it normally has no parent here. The
                // check avoids the exception addView throws for a child that already has a parent.
                if (adView.getParent() == null) {
                    request.container.addView(adView);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                int code = adError.getErrorCode();
                String message = adError.getErrorMsg();
                // For example, code 12 with message "x" reaches the listener as "GdtNative:12:x".
                listener.onTbFail("GdtNative:" + code + ":" + message);
            }
        });

        adManager.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.Default);
        // Requests a single ad. The result comes back through onADLoaded or onNoAD above.
        adManager.loadData(1);
    }
}

/*
 * Loads one interstitial ad for an AdRequest with UnifiedInterstitialAD and shows it in the
 * request's activity once rendering succeeds. load2 creates the ad, attaches an event listener and
 * a media listener, then calls loadAD. From then on, SDK callbacks drive everything: clicks,
 * exposure, close and video start, pause and complete go to the ITbLoadListener. Every failure
 * calls LoaderFactory.dispatchFailure with a numeric code and then sets the PrefsUtil init state
 * to false. The ad field lets the render and close callbacks reach the same SDK object.
 */
package com.syratra._lib.d;

import android.text.TextUtils;
import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.syratra._lib.SdkManager.LoadNextCallback;
import com.syratra._lib.model.AdRequest;
import com.syratra._lib.loader.AdLoader;
import com.syratra._lib.loader.LoaderFactory;
import com.syratra._lib.f.PrefsUtil;
import com.syratra.tbsdk.listener.ITbLoadListener;

public class InterstitialAdLoader implements AdLoader {
    /**
     * Set in load2 just before loadAD. onRenderSuccess shows it and onADClosed destroys it.
     * Calling load2 again on this loader overwrites it.
     */
    UnifiedInterstitialAD ad;
    private boolean closed;
    private boolean clicked;

    public InterstitialAdLoader() {
    }

    @Override
    public void load2(int type, final AdRequest request, final ITbLoadListener listener, final LoadNextCallback callback) {
        final String tag = InterstitialAdLoader.class.getSimpleName();
        // A null or empty code id is dispatched as failure code 0 with an empty message. No
        // UnifiedInterstitialAD is created and loading never starts.
        if (TextUtils.isEmpty(request.codeId)) {
            LoaderFactory.dispatchFailure(request, 0, "", listener, callback);
            PrefsUtil.setInitState(request.activity.getApplicationContext(), false);
        } else {
            // request, listener and callback are captured by the anonymous listeners, so they stay
            // referenced while the SDK holds this listener.
            this.ad = new UnifiedInterstitialAD(request.activity, request.codeId, new UnifiedInterstitialADListener() {
                public void onADClicked() {
                    Log.d("com.syratra", "loadInteraction_" + tag + "_onClicked");
                    listener.onTbClick();
                    InterstitialAdLoader.this.clicked = true;
                }

                public void onADClosed() {
                    Log.d("com.syratra", "loadInteraction_" + tag + "_onClosed");
                    // The listener hears of the close before the init state is cleared and the ad
                    // is destroyed.
                    listener.onTbClose();
                    PrefsUtil.setInitState(request.activity.getApplicationContext(), false);
                    InterstitialAdLoader.this.closed = true;
                    // The ad is assigned before loading begins, so this normally holds. The field
                    // still points at the destroyed ad afterwards.
                    if (InterstitialAdLoader.this.ad != null) {
                        InterstitialAdLoader.this.ad.destroy();
                    }

                }

                public void onADExposure() {
                    Log.d("com.syratra", "loadInteraction_" + tag + "_onExposure");
                    // Exposure is what gets reported as a show. onADOpened below is only logged.
                    listener.onTbShow();
                }



                public void onADReceive() {
                    // Only logged. Success is reported later, from onRenderSuccess.
                    Log.d("com.syratra", "loadInteraction_" + tag + "_onReceive");
                }

                public void onVideoCached() {
                    Log.d("com.syratra", "loadInteraction_" + tag + "_onVideoCached");
                }

                public void onRenderFail() {
                    Log.d("com.syratra", "loadInteraction_" + tag + "_onRenderFail");
                    // A render failure and a show that throws in onRenderSuccess both dispatch
                    // code 3, so the two cannot be told apart downstream.
                    LoaderFactory.dispatchFailure(request, 3, "", listener, callback);
                    PrefsUtil.setInitState(request.activity.getApplicationContext(), false);
                }

                public void onRenderSuccess() {
                    // Load success is reported before show is attempted. A show that throws is
                    // dispatched as a render failure, so the chain hands on or reports it.
                    Log.d("com.syratra", "loadInteraction_" + tag + "_onRenderSuccess");
                    listener.onTbLoad(request.name);
                    try {
                        // This is the plain interstitial show. FullScreenAdLoader calls
                        // showFullScreenAD at the same point.
                        InterstitialAdLoader.this.ad.show(request.activity);
                    } catch (Exception e) {
                        Log.d("com.syratra", e.getMessage());
                        LoaderFactory.dispatchFailure(request, 3, "", listener, callback);
                        PrefsUtil.setInitState(request.activity.getApplicationContext(), false);
                    }

                }

                public void onADLeftApplication() {
                    Log.d("com.syratra", "loadInteraction_" + tag + "_onLeftApplication");
                }

                public void onADOpened() {
                    Log.d("com.syratra", "loadInteraction_" + tag + "_onOpened");
                }

                public void onNoAD(AdError adError) {
                    Log.d("com.syratra", "loadInteraction_" + tag + "_onNo_" + adError.getErrorCode() + ":" + adError.getErrorMsg());
                    // The error text sent with code -1 is "code:message". For example, code 12 and
                    // message "x" give "12:x".
                    LoaderFactory.dispatchFailure(request, -1, adError.getErrorCode() + ":" + adError.getErrorMsg(), listener, callback);
                    PrefsUtil.setInitState(request.activity.getApplicationContext(), false);
                }
            });
            //设置广告监听
            this.ad.setMediaListener(
                    new UnifiedInterstitialMediaListener() {
                        // Only start, complete and pause reach the listener. The other media
                        // callbacks just log.
                        public void onVideoStart() {
                            Log.d("com.syratra", "loadInteraction_" + tag + "_onVideoStart");
                            listener.onVideoStart();
                        }

                        @Override
                        public void onVideoInit() {
                            Log.d("com.syratra", "loadInteraction_" + tag + "_onVideoInit");
                        }

                        @Override
                        public void onVideoLoading() {
                            Log.d("com.syratra", "loadInteraction_" + tag + "_onVideoLoading");
                        }

                        //视频预加载完毕
                        public void onVideoReady(long l) {
                            Log.d("com.syratra", "loadInteraction_" + tag + "_onVideoReady");
                        }
                        //视频完成播放
                        public void onVideoComplete() {
                            Log.d("com.syratra", "loadInteraction_" + tag + "_onVideoComplete");
                            listener.onVideoComplete();
                        }
                        //视频暂停
                        public void onVideoPause() {
                            Log.d("com.syratra", "loadInteraction_" + tag + "_onVideoPause");
                            listener.onVideoPause();
                        }

                        public void onVideoError(AdError adError) {
                            Log.d("com.syratra", "loadInteraction_" + tag + "_onVideoError_" + adError.getErrorCode() + ":" + adError.getErrorMsg());
                            // Only code 2 and an empty message are dispatched. The SDK error code
                            // and text appear only in the log.
                            LoaderFactory.dispatchFailure(request, 2, "", listener, callback);
                            PrefsUtil.setInitState(request.activity.getApplicationContext(), false);
                        }

                        public void onVideoPageOpen() {
                            Log.d("com.syratra", "loadInteraction_" + tag + "_onVideoPageOpen");
                        }

                        public void onVideoPageClose() {
                            Log.d("com.syratra", "loadInteraction_" + tag + "_onVideoPageClose");
                        }
                    }
            );
            // Starts the load. load2 returns after this, and the results come back through the
            // listeners set above.
            this.ad.loadAD();
        }
    }
}

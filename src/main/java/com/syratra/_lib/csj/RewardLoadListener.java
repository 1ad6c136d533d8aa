/*
 * Handles the CSJ reward video load result for one request. Failures go to
 * LoaderFactory.dispatchFailure. A loaded ad is reported with onTbLoad, given a
 * RewardInteractionListener built from this object, and shown at once on the request's Activity.
 */
package com.syratra._lib.csj;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.syratra._lib.SdkManager.LoadNextCallback;
import com.syratra._lib.loader.LoaderFactory;
import com.syratra._lib.model.AdRequest;
import com.syratra.tbsdk.listener.ITbLoadListener;

class RewardLoadListener implements TTAdNative.RewardVideoAdListener {


    /**
     * The fields are package-private and final so that RewardInteractionListener can read them for
     * as long as the shown ad sends events.
     */
    final CsjRewardLoader loader;
    final ITbLoadListener listener;
    final AdRequest request;
    final String name;
    final LoadNextCallback next;

    RewardLoadListener(CsjRewardLoader loader,String name, AdRequest request, ITbLoadListener listener, LoadNextCallback next) {
        this.loader=loader;
        this.name=name;
        this.request=request;
        this.listener=listener;
        this.next=next;
    }

    @Override
    public void onError(int code, String message) {
        Log.d("com.syratra", "loadRewardVideo_" + name + "_onError_" + code + ":" + message);
        LoaderFactory.dispatchFailure(request,-1, code + ":" + message, listener, next);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        Log.d("com.syratra", "loadRewardVideo_" + name + "_onRewardVideoLoad");
        // A load callback that carries no ad counts as no content, type 1.
        if(null==ad){
            LoaderFactory.dispatchFailure(request,1, "", listener, next);
            return;
        }
        listener.onTbLoad(request.name);
        ad.setRewardAdInteractionListener(new RewardInteractionListener(this));

        ad.showRewardVideoAd(request.activity);
    }

    //rewardVideoAd视频缓存成功
    @Override
    public void onRewardVideoCached() {
        Log.d("com.syratra", "loadRewardVideo_" + name + "_onRewardVideoCached");
        // Only this no-argument overload forwards the cached event to the listener; the overload
        // that receives the ad only logs.
        listener.onRewardVideoCached();
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        Log.d("com.syratra", "loadRewardVideo_" + name + "_onRewardVideoCached");
    }

}

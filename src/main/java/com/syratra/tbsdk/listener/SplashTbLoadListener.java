/*
 * Subclasses still implement the remaining ITbLoadListener callbacks, such as onTbLoad, onTbShow,
 * onTbClick and onTbClose, which SplashLoader sends.
 */
package com.syratra.tbsdk.listener;

/**
 * Splash ads have no video or reward, so those callbacks default to no-ops.
 */
public abstract class SplashTbLoadListener implements ITbLoadListener {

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
    public void onVideoComplete() {
    }

    @Override
    public void onRewardVerify() {
    }

    @Override
    public void onRewardVideoCached() {
    }
}

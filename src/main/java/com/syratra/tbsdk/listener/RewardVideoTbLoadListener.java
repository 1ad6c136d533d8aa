/*
 * Supplies empty pause and resume callbacks, which reward-video listeners may then omit.
 */
package com.syratra.tbsdk.listener;

public abstract class RewardVideoTbLoadListener implements ITbLoadListener {

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoResume() {

    }
}

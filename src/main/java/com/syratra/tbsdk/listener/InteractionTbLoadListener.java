/*
 * Supplies empty reward callbacks, so interaction listeners implement only the remaining events.
 */
package com.syratra.tbsdk.listener;

public abstract class InteractionTbLoadListener implements ITbLoadListener {

    @Override
    public void onRewardVerify() {
    }

    @Override
    public void onRewardVideoCached() {
    }
}

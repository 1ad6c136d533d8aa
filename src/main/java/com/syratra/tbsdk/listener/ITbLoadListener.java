/*
 * Callback contract for one ad's lifecycle: load result or failure, show, click, close, video
 * playback stages, reward verification and caching.
 */
package com.syratra.tbsdk.listener;

public interface ITbLoadListener {

    void onTbLoad(String msg);

    void onTbFail(String msg);

    void onTbShow();

    void onTbClick();

    void onTbClose();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoComplete();

    void onRewardVerify();

    void onRewardVideoCached();
}

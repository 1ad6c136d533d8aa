/*
 * Hosts one ad chosen by the integer "show" intent extra: a splash, half-screen interstitial,
 * full-screen interstitial or reward video is loaded through SdkManager, and any other code
 * finishes the activity at once. Every listener event is logged and posted across processes on the
 * "TbActivity" LiveEventBus channel as "<show>_<event>", with the message appended for load and
 * fail. Back presses are ignored from the start of loading until a fail or close callback arrives.
 * Splash exits go through handleSplashJump, which shares the resumed flag with onPause and
 * onResume so that finishing waits until the activity is in the foreground. Each reward-video show
 * also updates a per-period counter kept in preferences.
 */
package com.syratra.tbsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.FrameLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.syratra._lib.SdkManager;
import com.syratra._lib.f.PrefsUtil;
import com.syratra._lib.util.ParseUtils;
import com.syratra.tbsdk.R;
import com.syratra.tbsdk.enums.Orientation;
import com.syratra.tbsdk.enums.Position;
import com.syratra.tbsdk.listener.InteractionTbLoadListener;
import com.syratra.tbsdk.listener.RewardVideoTbLoadListener;
import com.syratra.tbsdk.listener.SplashTbLoadListener;

import java.util.Date;

public class TbActivity extends Activity {

    /**
     * Ad host view from the layout; splash and reward video load into it, and the splash listener
     * empties it on fail or close.
     */
    private FrameLayout container;
    /**
     * Starts true, but onCreate sets it false before loading and only the fail and close callbacks
     * set it back, so back stays blocked while an ad is pending or on screen.
     */
    boolean backEnabled = true;
    /**
     * False initially and after every onPause; onResume and handleSplashJump set it true, so for a
     * splash it marks that one of the two events needed to finish has already happened.
     */
    private boolean resumed;

    /**
     * While backEnabled is false the press is swallowed and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (backEnabled) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; Android rejects window features requested after content
        // is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final Intent intent = getIntent();
        // Final so the anonymous listeners can capture it in their posted messages; a missing
        // extra gives 0, which matches no Position code and falls to the final else.
        final int show = intent.getIntExtra("show", 0);
        // Passed unchanged to each SdkManager load call.
        int clickRandom = intent.getIntExtra("clickRandom", 0);

        // 设置主布局
        setContentView(R.layout.activity_tb);

        // Only valid after setContentView has inflated the layout; before that findViewById
        // returns null.
        container = findViewById(R.id.container);

        // Cleared before any branch runs, so back cannot dismiss the screen while an ad loads.
        backEnabled = false;
        // getCode returns an Integer, so comparing it with the int show unboxes and compares
        // values; show 1 selects this splash branch, 2 to 4 the later ones.
        if (Position.SPLASH.getCode() == show) {

            SdkManager.loadSplash(clickRandom, TbActivity.this, container, new SplashTbLoadListener() {
                @Override
                public void onTbLoad(String msg) {
                    Log.d("com.syratra", "TbActivity_" + Position.SPLASH.getName() + "_onTbLoad_" + msg);
                    // For a splash the posted text is, e.g., "1_onTbLoad_" followed by msg;
                    // listeners elsewhere see only this string.
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onTbLoad_" + msg);
                }

                @Override
                public void onTbFail(String msg) {
                    // Re-enabled before the jump check, so the user can leave even when
                    // handleSplashJump only marks resumed and does not finish yet.
                    backEnabled = true;
                    Log.d("com.syratra", "TbActivity_" + Position.SPLASH.getName() + "_onTbFail_" + msg);
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onTbFail_" + msg);
                    // 关闭布局
                    container.removeAllViews();
                    // Finishes at once if the activity is in the foreground; if it is paused, this
                    // just sets resumed so the next onResume finishes it.
                    handleSplashJump();
                }

                @Override
                public void onTbShow() {
                    Log.d("com.syratra", "TbActivity_" + Position.SPLASH.getName() + "_onTbShow");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onTbShow");
                }

                @Override
                public void onTbClick() {
                    Log.d("com.syratra", "TbActivity_" + Position.SPLASH.getName() + "_onTbClick");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onTbClick");
                }

                @Override
                public void onTbClose() {
                    // Close follows the same path as fail: back re-enabled, splash view removed,
                    // then the jump gate.
                    backEnabled = true;
                    Log.d("com.syratra", "TbActivity_" + Position.SPLASH.getName() + "_onTbClose");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onTbClose");
                    // 关闭布局
                    container.removeAllViews();
                    handleSplashJump();
                }

            });
        } else if (Position.INTERACTION.getCode() == show) {
            // Interstitials get the activity but not the container; the orientation extra goes
            // through parseOrientation, so a missing extra means vertical.
            SdkManager.loadInteraction(clickRandom, this, parseOrientation(intent.getStringExtra("orientation")), new InteractionTbLoadListener() {
                @Override
                public void onTbLoad(String msg) {
                    Log.d("com.syratra", "TbActivity_" + Position.INTERACTION.getName() + "_onTbLoad_" + msg);
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onTbLoad_" + msg);
                }

                @Override
                public void onTbFail(String msg) {
                    // Unlike the splash, both interstitial kinds and the reward video finish the
                    // activity directly on fail or close.
                    backEnabled = true;
                    Log.d("com.syratra", "TbActivity_" + Position.INTERACTION.getName() + "_onTbFail_" + msg);
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onTbFail_" + msg);
                    // 关闭布局
                    finish();
                }

                @Override
                public void onTbShow() {
                    Log.d("com.syratra", "TbActivity_" + Position.INTERACTION.getName() + "_onTbShow");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onTbShow");
                }

                @Override
                public void onTbClick() {
                    Log.d("com.syratra", "TbActivity_" + Position.INTERACTION.getName() + "_onTbClick");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onTbClick");
                }

                @Override
                public void onTbClose() {
                    backEnabled = true;
                    Log.d("com.syratra", "TbActivity_" + Position.INTERACTION.getName() + "_onTbClose");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onTbClose");
                    // 关闭布局
                    finish();
                }

                // Video playback events are forwarded the same way, each as "<show>_<event>" with
                // no message.
                @Override
                public void onVideoStart() {
                    Log.d("com.syratra", "TbActivity_" + Position.INTERACTION.getName() + "_onVideoStart");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    Log.d("com.syratra", "TbActivity_" + Position.INTERACTION.getName() + "_onVideoPause");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onVideoPause");
                }

                @Override
                public void onVideoResume() {
                    Log.d("com.syratra", "TbActivity_" + Position.INTERACTION.getName() + "_onVideoResume");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onVideoResume");
                }

                @Override
                public void onVideoComplete() {
                    Log.d("com.syratra", "TbActivity_" + Position.INTERACTION.getName() + "_onVideoComplete");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onVideoComplete");
                }
            });
        } else if (Position.INTERACTION_FULL.getCode() == show) {
            // Same handling as the half-screen branch, differing only in the SdkManager call and
            // the logged name.
            SdkManager.loadInteractionFull(clickRandom, this, parseOrientation(intent.getStringExtra("orientation")), new InteractionTbLoadListener() {
                @Override
                public void onTbLoad(String msg) {
                    Log.d("com.syratra", "TbActivity_" + Position.INTERACTION_FULL.getName() + "_onTbLoad_" + msg);
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onTbLoad_" + msg);
                }

                @Override
                public void onTbFail(String msg) {
                    backEnabled = true;
                    Log.d("com.syratra", "TbActivity_" + Position.INTERACTION_FULL.getName() + "_onTbFail_" + msg);
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onTbFail_" + msg);
                    // 关闭布局
                    finish();
                }

                @Override
                public void onTbShow() {
                    Log.d("com.syratra", "TbActivity_" + Position.INTERACTION_FULL.getName() + "_onTbShow");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onTbShow");
                }

                @Override
                public void onTbClick() {
                    Log.d("com.syratra", "TbActivity_" + Position.INTERACTION_FULL.getName() + "_onTbClick");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onTbClick");
                }

                @Override
                public void onTbClose() {
                    backEnabled = true;
                    Log.d("com.syratra", "TbActivity_" + Position.INTERACTION_FULL.getName() + "_onTbClose");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onTbClose");
                    // 关闭布局
                    finish();
                }

                @Override
                public void onVideoStart() {
                    Log.d("com.syratra", "TbActivity_" + Position.INTERACTION_FULL.getName() + "_onVideoStart");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    Log.d("com.syratra", "TbActivity_" + Position.INTERACTION_FULL.getName() + "_onVideoPause");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onVideoPause");
                }

                @Override
                public void onVideoResume() {
                    Log.d("com.syratra", "TbActivity_" + Position.INTERACTION_FULL.getName() + "_onVideoResume");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onVideoResume");
                }

                @Override
                public void onVideoComplete() {
                    Log.d("com.syratra", "TbActivity_" + Position.INTERACTION_FULL.getName() + "_onVideoComplete");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onVideoComplete");
                }
            });
        } else if (Position.REWARD_VIDEO.getCode() == show) {
            // getStringExtra gives null when the extra is absent, and userId is then passed on as
            // null.
            String userId = intent.getStringExtra("userId");
            String orientation = intent.getStringExtra("orientation");
            // The only branch that passes both the container and a user id to its load call.
            SdkManager.loadRewardVideo(clickRandom, this, container, userId, parseOrientation(orientation), new RewardVideoTbLoadListener() {
                @Override
                public void onTbLoad(String msg) {
                    Log.d("com.syratra", "TbActivity_" + Position.REWARD_VIDEO.getName() + "_onTbLoad_" + msg);
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onTbLoad_" + msg);
                }

                @Override
                public void onTbFail(String msg) {
                    backEnabled = true;
                    Log.d("com.syratra", "TbActivity_" + Position.REWARD_VIDEO.getName() + "_onTbFail_" + msg);
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onTbFail_" + msg);
                    // 关闭布局
                    finish();
                }

                @Override
                public void onTbShow() {
                    Log.d("com.syratra", "TbActivity_" + Position.REWARD_VIDEO.getName() + "_onTbShow");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onTbShow");
                    // Every show counts against the reward limit: it either starts a new period or
                    // spends one of the remaining uses.
                    updateRewardCount();
                }

                @Override
                public void onTbClick() {
                    Log.d("com.syratra", "TbActivity_" + Position.REWARD_VIDEO.getName() + "_onTbClick");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onTbClick");
                }

                @Override
                public void onTbClose() {
                    backEnabled = true;
                    Log.d("com.syratra", "TbActivity_" + Position.REWARD_VIDEO.getName() + "_onTbClose");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onTbClose");
                    // 关闭布局
                    finish();
                }

                @Override
                public void onVideoStart() {
                    Log.d("com.syratra", "TbActivity_" + Position.REWARD_VIDEO.getName() + "_onVideoStart");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onVideoStart");
                }

                // Pause and resume are not overridden, so RewardVideoTbLoadListener's empty
                // versions run and those two events are never posted for reward videos.
                @Override
                public void onVideoComplete() {
                    Log.d("com.syratra", "TbActivity_" + Position.REWARD_VIDEO.getName() + "_onVideoComplete");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onVideoComplete");
                }

                @Override
                public void onRewardVerify() {
                    Log.d("com.syratra", "TbActivity_" + Position.REWARD_VIDEO.getName() + "_onRewardVerify");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onRewardVerify");
                }

                @Override
                public void onRewardVideoCached() {
                    Log.d("com.syratra", "TbActivity_" + Position.REWARD_VIDEO.getName() + "_onRewardVideoCached");
                    LiveEventBus.get("TbActivity").postAcrossProcess(show + "_onRewardVideoCached");
                }
            });
        } else {
            // Any show value not matching a Position code closes the activity without loading;
            // backEnabled stays false, but the activity is already finishing.
            finish();
        }

    }

    /**
     * Clearing resumed makes a splash fail or close that arrives while paused defer finishing to
     * the next onResume; overridePendingTransition(0, 0) turns off the transition animation.
     */
    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        overridePendingTransition(0, 0);
    }

    /**
     * handleSplashJump runs before resumed is set, so it sees what onPause or a background splash
     * callback left: false only marks, while true means a splash ended while away and finishes
     * now. For the other positions nothing sets resumed between onPause and onResume, so this
     * never finishes them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        handleSplashJump();
        resumed = true;
    }

    /**
     * Only an exact match of the horizontal display name gives horizontal; any other string, or
     * null, gives vertical, because equals is called on the constant's name.
     */
    private Orientation parseOrientation(String orientation) {
        if (Orientation.VIDEO_HORIZONTAL.getName().equals(orientation)) {
            return Orientation.VIDEO_HORIZONTAL;
        }
        return Orientation.VIDEO_VERTICAL;
    }

    /**
     * Two-step gate: e.g. after onCreate, the first onResume finds resumed false and only sets it;
     * a splash close while in the foreground then finds it true and finishes.
     */
    private void handleSplashJump() {
        if (resumed) {
            Log.d("com.syratra", "开屏跳转页面的逻辑");
            finish();// 完成Activity
        } else {
            resumed = true;
        }
    }

    // Limit is "<period seconds>_<count>", record is "<period start millis>_<remaining count>"
    private void updateRewardCount() {
        // Both stored strings must contain an underscore, because element 1 of each split is read
        // without a length check.
        String limit = PrefsUtil.getCycleRequestNumber(getApplicationContext());
        // The period length in seconds, multiplied by 1000 below. It is -1 when unparsable.
        long cycleSeconds = ParseUtils.parseLong(limit.split("_")[0], -1L);
        int count = ParseUtils.parseInt(limit.split("_")[1], -1);
        // An unparsable period or count leaves the stored record unchanged.
        if (cycleSeconds == -1) {
            return;
        }
        if (count == -1) {
            return;
        }
        String record = PrefsUtil.getDateTimeRemainNumber(getApplicationContext());
        // An unparsable start gives -1, which puts the period end in the past (as long as the
        // period is shorter than the current epoch time) and so starts a new period.
        long recordStartMillis = ParseUtils.parseLong(record.split("_")[0], -1L);
        int remaining = ParseUtils.parseInt(record.split("_")[1], -1);
        long nowTime = new Date().getTime();
        // E.g. with limit "3600_5", record "1000000_2" and now 4700000, the period end 3600000 +
        // 1000000 = 4600000 has passed, so the record becomes "4700000_4", this show counting as
        // the first of five.
        if (cycleSeconds * 1000 + recordStartMillis <= nowTime) {
            recordStartMillis = nowTime;
            remaining = count - 1;
        } else {
            // Within a period the count stops at 0 and never goes negative; an unparsable
            // remaining of -1 also stays -1.
            if (remaining > 0) {
                remaining = remaining - 1;
            }
        }
        // Written back as "<start>_<remaining>", the same shape it was read in; the start changes
        // only when a new period begins.
        PrefsUtil.setDateTimeRemainNumber(getApplicationContext(), recordStartMillis + "_" + remaining);
    }

}

/*
 * Checks the rules that TbActivity and the loaders follow after initSdks. It covers which network
 * comes first for a model, how failing sources pass a request on with only the last failure
 * relayed, and how a missing position id leaves a network out. It also covers the reward-show
 * quota blocking within its cycle and renewing after it, back being ignored until the ad closes,
 * and a native load failing when one network was never started. Each case builds a config, runs
 * init, starts a show and compares the events TbTestBase recorded.
 */
package com.syratra.tbsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.syratra._lib.d.NativeAdLoader;
import com.syratra._lib.f.PrefsUtil;
import com.syratra.tbsdk.config.TBInitConfig;
import com.syratra.tbsdk.ui.TbActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on: source order, hand-on, quotas and the back key. */
public class RulesTest extends TbTestBase {

    /** Which network's splash shows first, for a config of the given model with all four set. */
    private String firstSplash(int model) throws Exception {
        // All four app ids are set, and each network gets splash position id "1" plus its index,
        // so the placeholder text tells which came first: c gives 10, g 11, g2 12 and k 13.
        TBInitConfig config = config(model, "app", "app", "app", "app");
        String[] networks = {"c", "g", "g2", "k"};
        for (int n = 0; n < networks.length; n++) {
            set(config, "PosId_splash_" + networks[n], "1" + n);
        }
        init(config);
        // Show 1 is the splash, and its text is read before any countdown, so only the first
        // source tried is seen.
        return splashIn(start(1).get());
    }

    @Test
    public void modelSetsTheSourceOrderAndAnyOtherModelRotates() throws Exception {
        // Model 1 puts c first, model 2 puts k first and model 3 puts g first.
        assertEquals("CSJ splash 10", firstSplash(1));
        assertEquals("KS splash 13", firstSplash(2));
        assertEquals("GDT splash 11", firstSplash(3));

        List<String> rotation = new ArrayList<>();
        // Every call re-inits with the same model 7 config yet the first splash changes, so state
        // kept between calls advances the rotation; the expected list pins six steps of it.
        for (int i = 0; i < 6; i++) {
            rotation.add(firstSplash(7));
        }
        assertEquals(Arrays.asList("CSJ splash 10", "KS splash 13", "CSJ splash 10",
                "GDT splash 11", "GDT splash 12", "CSJ splash 10"), rotation);
    }

    @Test
    public void failingSourcesHandOnAndOnlyTheLastReportsItsFailure() throws Exception {
        // position ids for CSJ and GDT, but neither network has an app id
        TBInitConfig config = config(1, null, null, null, null);
        // Both networks get an interaction position id but no app id, so each of their loaders
        // fails.
        config.setPosId_interaction_c("c2");
        config.setPosId_interaction_g("g2");
        init(config);

        TbActivity activity = start(2).get();

        // Exactly one failure arrives, and its code 2003 is not the 40001 the c stub answers with,
        // so the first source's failure was passed over and only the last source's reached the
        // listener.
        assertEquals(Collections.singletonList("2_onTbFail_2003:sdk not initialised with an app id"), events);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noPositionIdMeansNoSourceAtAll() throws Exception {
        // CSJ is started, but an empty position id leaves it out of the chain
        init(config(1, "app", null, null, null));

        // With no position id for show 3, no network is tried and the request fails at once with
        // the fixed not-configured message, as the only event.
        TbActivity activity = start(3).get();

        assertEquals(Collections.singletonList("3_onTbFail_还未配置，请联系商务配置，并稍后再试"), events);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rewardQuotaBlocksWithinTheCycleAndRenewsAfterIt() throws Exception {
        TBInitConfig config = config(1, "app", null, null, null);
        config.setPosId_rewardVideo_c("c4");
        // A cycle of 3600 seconds with a limit of 0 blocks even the first reward show, and the
        // message names the limit.
        config.setCycleSecond(3600);
        config.setRequestNumber(0);
        init(config);
        start(4);
        assertEquals(Collections.singletonList("4_onTbFail_达到展现次数上限，设置了展现次数上限为0次"), events);

        // Re-init with a limit of 1: the first show in the cycle plays to its reward and the
        // second is refused.
        config.setRequestNumber(1);
        init(config);
        events.clear();
        start(4);
        assertTrue(events.contains("4_onRewardVerify"));
        events.clear();
        start(4);
        assertEquals(1, events.size());
        // The refusal gives the seconds left in the cycle, 3600 or 3599 depending on whether a
        // second has ticked since the cycle began.
        assertTrue(events.get(0), events.get(0).matches("4_onTbFail_达到展现次数上限，请(3599|3600)秒后再试"));

        // the cycle that began an hour and a second ago is over: a new one starts with this show
        long now = System.currentTimeMillis();
        // The record reads "<cycle start millis>_<number>"; a start 3601000 ms back lies past the
        // 3600-second cycle, so the show is allowed although the second field is 0.
        PrefsUtil.setDateTimeRemainNumber(app, (now - 3601000) + "_0");
        events.clear();
        start(4);
        assertTrue(events.contains("4_onRewardVerify"));
        // After that show the record restarts at or after now, and its second field is 0 after one
        // show under a limit of 1, so it holds what is left of the quota.
        String[] record = PrefsUtil.getDateTimeRemainNumber(app).split("_");
        assertTrue(Long.parseLong(record[0]) >= now);
        assertEquals("0", record[1]);
    }

    @Test
    public void backIsIgnoredUntilTheAdCloses() throws Exception {
        TBInitConfig config = config(1, "app", null, null, null);
        config.setPosId_splash_c("c1");
        init(config);
        ActivityController<TbActivity> controller = start(1);

        // Back pressed while the ad is up leaves the activity running.
        controller.get().onBackPressed();
        assertFalse(controller.get().isFinishing());

        // closed while paused: not finished yet, but back works again
        controller.pause();
        // pause must come before the countdown runs out, so that the close lands while the
        // activity is paused.
        countDown();
        assertEquals("1_onTbClose", events.get(events.size() - 1));
        assertFalse(controller.get().isFinishing());
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void nativeAdFailsWhenGdtWasNotStarted() {
        // A plain activity in a fresh application; nothing calls init in this test, so no network
        // was started for it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        List<String> seen = new ArrayList<>();

        new NativeAdLoader().load2(0, JobsTest.request(activity, container, "5001"), JobsTest.recorder(seen), null);
        // The load answers on the main looper, so the looper is drained before checking.
        idle();

        // The failure is tagged GdtNative with code 2003, and the container stays empty since no
        // ad view was added.
        assertEquals(Collections.singletonList("onTbFail_GdtNative:2003:sdk not initialised with an app id"), seen);
        assertEquals(0, container.getChildCount());
    }
}

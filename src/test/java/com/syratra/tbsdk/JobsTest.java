/*
 * Runs each user job end to end under Robolectric, starting TbActivity with a show code the way
 * the host would: 1 for splash, 2 and 3 for interstitials, 4 for reward video, and anything else
 * for nothing. Shared helpers from TbTestBase build the config, run init, start the activity and
 * gather callbacks in events as "<code>_<callback>" strings. The native case skips the activity
 * and calls NativeAdLoader.load2 directly, with a proxy listener that records into its own list.
 */
package com.syratra.tbsdk;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syratra._lib.SdkManager;
import com.syratra._lib.d.NativeAdLoader;
import com.syratra._lib.f.PrefsUtil;
import com.syratra._lib.model.AdRequest;
import com.syratra.tbsdk.config.TBInitConfig;
import com.syratra.tbsdk.listener.ITbLoadListener;
import com.syratra.tbsdk.ui.TbActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** One test a job, each started where its user starts it. */
public class JobsTest extends TbTestBase {

    @Test
    public void initSdksStartsOnlyTheNetworksWithAnAppId() throws Exception {
        // model 3 puts GDT first, but only CSJ has an app id: GDT fails and hands on to CSJ
        TBInitConfig config = config(3, "csj-app", null, null, null);
        config.setPosId_splash_g("g1");
        config.setPosId_splash_c("c1");
        init(config);

        TbActivity activity = start(1).get();

        assertEquals("CSJ splash c1", splashIn(activity));
        // The failed GDT attempt leaves no event; only CSJ's load and show are recorded.
        assertEquals(2, events.size());
        // onTbLoad carries the request name, here 32 lowercase hex characters.
        assertTrue(events.get(0), events.get(0).matches("1_onTbLoad_[0-9a-f]{32}"));
        assertEquals("1_onTbShow", events.get(1));

        // GDT2 stores the package name of this config, even while the background saving waits
        ThreadPoolExecutor pool = (ThreadPoolExecutor) SdkManager.scheduledExecutor;
        long done = pool.getCompletedTaskCount();
        CountDownLatch hold = new CountDownLatch(1);
        for (int i = 0; i < pool.getCorePoolSize(); i++) {
            pool.submit(() -> { hold.await(); return null; });
        }
        config.setAppId_g2("gdt2-app");
        config.setAppId_g2_packageName("com.host.gdt2");
        SdkManager.initSdks(app, config);
        // This runs while the pool is still blocked, so the value cannot have come from queued
        // work.
        assertEquals("com.host.gdt2", PrefsUtil.getString(app, "gdt_packageName"));
        hold.countDown();
        // Waits for the blockers plus at least one more task, e.g. a core size of 2 with done at
        // 10 needs 13 completions, so the queued work ends before the test returns.
        while (pool.getCompletedTaskCount() <= done + pool.getCorePoolSize()) {
            Thread.sleep(5);
        }
    }

    @Test
    public void splashShowsInTheContainerAndFinishesOnClose() throws Exception {
        TBInitConfig config = config(1, null, "gdt-app", null, null);
        config.setPosId_splash_g("g1");
        init(config);

        ActivityController<TbActivity> shown = start(1);
        assertEquals("GDT splash g1", splashIn(shown.get()));
        // countDown ends the splash; that close must empty the container and finish the activity.
        countDown();
        assertEquals("1_onTbClose", events.get(events.size() - 1));
        assertEquals("", splashIn(shown.get()));
        assertTrue(shown.get().isFinishing());

        // a close that comes while paused finishes on the next resume
        ActivityController<TbActivity> paused = start(1).pause();
        countDown();
        // Not finished yet: the close was deferred, not dropped.
        assertFalse(paused.get().isFinishing());
        paused.resume();
        assertTrue(paused.get().isFinishing());
    }

    @Test
    public void interstitialsShowOverTheActivityAndFinishOnClose() throws Exception {
        TBInitConfig config = config(1, "csj-app", null, null, null);
        config.setPosId_interaction_c("c2");
        config.setPosId_interactionFull_c("c3");
        init(config);

        for (int show = 2; show <= 3; show++) {
            events.clear();
            // Both interstitial codes get the same orientation extra and must produce the same
            // event order.
            TbActivity activity = start(show, "orientation", "横版视频").get();
            // subList(1, …) skips onTbLoad, whose argument is the generated request name.
            assertEquals(Arrays.asList(show + "_onTbShow", show + "_onVideoStart", show + "_onVideoComplete", show + "_onTbClose"),
                    events.subList(1, events.size()));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void rewardVideoIsVerifiedAndCountedInTheRecord() throws Exception {
        TBInitConfig config = config(1, "csj-app", null, null, null);
        config.setPosId_rewardVideo_c("c4");
        config.setCycleSecond(3600);
        config.setRequestNumber(3);
        init(config);
        // Taken before the start so that the record's time can be checked as not being earlier.
        long before = System.currentTimeMillis();

        TbActivity activity = start(4, "userId", "user-7", "orientation", "竖版视频").get();

        assertTrue(events.contains("4_onRewardVerify"));
        assertEquals("4_onTbClose", events.get(events.size() - 1));
        assertTrue(activity.isFinishing());
        // The record is "<millis>_<remaining>"; with requestNumber 3 and one verified show,
        // remaining is 2.
        String[] record = PrefsUtil.getDateTimeRemainNumber(app).split("_");
        assertTrue(Long.parseLong(record[0]) >= before);
        assertEquals("2", record[1]);
    }

    @Test
    public void nativeAdFillsTheSectionOfItsPatternType() throws Exception {
        init(config(0, null, "gdt-app", null, null));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] sections = {R.id.container_NATIVE_2IMAGE_2TEXT, R.id.container_NATIVE_VIDEO,
                R.id.container_NATIVE_3IMAGE, R.id.container_NATIVE_1IMAGE_2TEXT};
        int[] titles = {R.id.container_NATIVE_2IMAGE_2TEXT_title, R.id.container_NATIVE_VIDEO_title,
                R.id.container_NATIVE_3IMAGE_title, R.id.container_NATIVE_1IMAGE_2TEXT_title};
        int[] descs = {R.id.container_NATIVE_2IMAGE_2TEXT_desc, R.id.container_NATIVE_VIDEO_desc,
                R.id.container_NATIVE_3IMAGE_desc, R.id.container_NATIVE_1IMAGE_2TEXT_desc};

        // Code ids "5001" to "5004" pick pattern types 1 to 4, and of the four sections only
        // section type-1 may be visible.
        for (int type = 1; type <= 4; type++) {
            List<String> seen = new ArrayList<>();
            FrameLayout container = new FrameLayout(activity);
            // No LoadNextCallback is given, and the expected events contain no failure.
            new NativeAdLoader().load2(0, request(activity, container, "500" + type), recorder(seen), null);
            idle();

            View ad = container.getChildAt(0);
            for (int s = 0; s < 4; s++) {
                assertEquals(s == type - 1 ? View.VISIBLE : View.GONE, ad.findViewById(sections[s]).getVisibility());
            }
            assertEquals("GDT ad 500" + type, ((TextView) ad.findViewById(titles[type - 1])).getText().toString());
            assertEquals("pattern type " + type, ((TextView) ad.findViewById(descs[type - 1])).getText().toString());
            ad.findViewById(R.id.container_view).performClick();
            // onTbLoad_null appears because request() never sets a name, so the recorder prints
            // the null argument.
            assertEquals(Arrays.asList("onTbLoad_null", "onTbShow", "onTbClick"), seen);
        }
    }

    @Test
    public void unknownShowCodeFinishesAtOnce() {
        // Code 9 matches no job, so the activity finishes with no callback at all.
        TbActivity activity = start(9).get();
        assertTrue(activity.isFinishing());
        assertTrue(events.isEmpty());
    }

    /**
     * Sets only activity, container and codeId; name, orientation and the rest keep their
     * defaults.
     */
    static AdRequest request(Activity activity, FrameLayout container, String codeId) {
        AdRequest request = new AdRequest();
        request.activity = activity;
        request.container = container;
        request.codeId = codeId;
        return request;
    }

    /** A listener that records each callback's name, with its message where it has one. */
    static ITbLoadListener recorder(List<String> seen) {
        // Methods without arguments get args == null and are recorded by name alone; only the
        // first argument is ever written.
        return (ITbLoadListener) Proxy.newProxyInstance(ITbLoadListener.class.getClassLoader(),
                new Class<?>[]{ITbLoadListener.class},
                (proxy, method, args) -> seen.add(method.getName() + (args == null ? "" : "_" + args[0])));
    }
}

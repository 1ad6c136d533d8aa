/*
 * Gives every test a Robolectric application, an SDK initialised as a host app would initialise
 * it, and a list of the strings TbActivity posts on the "TbActivity" channel of LiveEventBus.
 * Before each test the bus is pointed at the current application, and an observer appends each
 * message to events. Tests build a config with config and set, then call init, which runs initSdks
 * and waits for its background task and the main looper. start launches TbActivity with the show
 * number and extras, and countDown lets a splash countdown run out. Callbacks arrive through the
 * main looper, so each step drains it.
 */
package com.syratra.tbsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.jeremyliao.liveeventbus.utils.AppUtils;
import com.syratra._lib.SdkManager;
import com.syratra.tbsdk.config.TBInitConfig;
import com.syratra.tbsdk.ui.TbActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

/** Starts the SDK as a host app does and records what TbActivity relays on "TbActivity". */
@RunWith(RobolectricTestRunner.class)
public abstract class TbTestBase {

    /**
     * Robolectric gives each test a new application, which is why the bus must be repointed.
     */
    protected Application app;
    /**
     * Holds each relayed string in order of arrival, such as "4_onRewardVerify"; nothing clears it
     * between starts within one test.
     */
    protected final List<String> events = new ArrayList<>();

    @Before
    public void observe() throws ReflectiveOperationException {
        app = RuntimeEnvironment.getApplication();
        // LiveEventBus keeps the first application it saw, and its receiver there, for the whole
        // JVM, where a host process has one application: point it at this test's.
        LiveEventBusCore core = LiveEventBusCore.get();
        Field application = AppUtils.class.getDeclaredField("sApplication");
        application.setAccessible(true);
        // Only a null or different stored application is reset; one already equal to this test's
        // application is left as it is.
        if (application.get(null) != app) {
            // Both the stored application and the receiver flag are cleared before setContext, so
            // the bus starts over as for a first application instead of keeping the old one.
            application.set(null, null);
            Field registered = LiveEventBusCore.class.getDeclaredField("isRegisterReceiver");
            registered.setAccessible(true);
            registered.set(core, false);
            LiveEventBus.config().setContext(app);
        }
        // observeForever needs no lifecycle owner, so messages are recorded even when no activity
        // is running; the observer is never removed.
        LiveEventBus.get("TbActivity", String.class).observeForever(events::add);
    }

    /** A config with the given app ids (CSJ, GDT, GDT2, KS; null leaves one out) and model. */
    protected static TBInitConfig config(int model, String csj, String gdt, String gdt2, String ks) {
        TBInitConfig config = new TBInitConfig();
        config.setModel(model);
        config.setAppId_c(csj);
        config.setAppId_g(gdt);
        config.setAppId_g2(gdt2);
        config.setAppId_k(ks);
        return config;
    }

    /** Sets one of the config's string properties by name, such as "PosId_splash_g". */
    protected static void set(TBInitConfig config, String property, String value) throws ReflectiveOperationException {
        // The setter is found by name and String parameter: "PosId_splash_g" calls
        // setPosId_splash_g, and a name with no such setter throws NoSuchMethodException.
        TBInitConfig.class.getMethod("set" + property, String.class).invoke(config, value);
    }

    /** initSdks, then waits for the position ids it saves in the background. */
    protected void init(TBInitConfig config) throws InterruptedException {
        // The cast requires scheduledExecutor to be a ThreadPoolExecutor, which a scheduled pool
        // is; any other executor throws ClassCastException.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) SdkManager.scheduledExecutor;
        // The count is read before initSdks and polled until it rises, so at least one task has
        // finished after the call, such as the saving of position ids; polling is every 5 ms with
        // no limit.
        long done = pool.getCompletedTaskCount();
        SdkManager.initSdks(app, config);
        while (pool.getCompletedTaskCount() <= done) {
            Thread.sleep(5);
        }
        // Then runs what initialisation posted to the main looper, such as the init callbacks.
        idle();
    }

    protected ActivityController<TbActivity> start(int show, String... extras) {
        // Extras come in key-value pairs: start(1, "userId", "u1") adds userId=u1, and an odd
        // count throws ArrayIndexOutOfBoundsException on the last key.
        Intent intent = new Intent(app, TbActivity.class).putExtra("show", show);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() takes the activity through create, start and resume, and idle() then runs the
        // loads and shows it posted.
        ActivityController<TbActivity> controller = Robolectric.buildActivity(TbActivity.class, intent).setup();
        idle();
        return controller;
    }

    protected static void idle() {
        // Runs only the tasks due now; delayed tasks such as a splash countdown wait for
        // countDown.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a shown splash count down to its end. */
    protected static void countDown() {
        // Six seconds outlast the 5000 ms countdown that the splash stubs post, so their end
        // callback runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    /** The text of the splash placeholder in the activity's container, naming its network. */
    protected static String splashIn(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.container);
        // An empty container gives "", and the first child is taken to be a TextView, as the
        // splash stubs' views are.
        return container.getChildCount() == 0 ? "" : ((TextView) container.getChildAt(0)).getText().toString();
    }
}

/*
 * Turns the saved configuration into an ordered fallback chain of ad sources for one placement,
 * then starts that chain. Each public load method reads the placement's position IDs and the
 * priority model from SharedPreferences. It lets fillAdList order them into a shared static list
 * and hands a copy to loadAdAt, which creates a loader for the current source together with a
 * callback that advances to the next one. initSdks must have saved the configuration, in this run
 * or an earlier one, before a load can find any source, because loads and platform start-up both
 * read values back from prefs instead of from the config object. The reward video path first
 * checks the stored show quota and can fail without trying any source.
 */
package com.syratra._lib;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;
import com.syratra._lib.model.AdRequest;
import com.syratra._lib.model.AdSource;
import com.syratra._lib.loader.AdLoader;
import com.syratra._lib.loader.LoaderFactory;
import com.syratra._lib.f.AppInfoUtil;
import com.syratra._lib.f.PrefsUtil;
import com.syratra._lib.util.ParseUtils;
import com.syratra.tbsdk.config.TBInitConfig;
import com.syratra.tbsdk.enums.Orientation;
import com.syratra.tbsdk.enums.Position;
import com.syratra.tbsdk.enums.Sdk;
import com.syratra.tbsdk.listener.ITbLoadListener;
import com.syratra.tbsdk.listener.InteractionTbLoadListener;
import com.syratra.tbsdk.listener.RewardVideoTbLoadListener;
import com.syratra.tbsdk.listener.SplashTbLoadListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Ad mediation over the CSJ, KS, GDT and GDT2 SDKs. Each load builds a priority list of sources
 * for one position and tries them in order until a loader stops calling onNext.
 */
public class SdkManager {

    // 线程池
    public static final ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(18);
    /**
     * Bound to the main looper when the class loads, so a runnable posted to it runs on the UI
     * thread whatever thread posts it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    // 广告源
    private static final List<AdSource> splashAds = new ArrayList<>();// 开屏
    /**
     * Like splashAds, each of these lists is cleared and refilled on every call for its placement
     * and then copied before loading. A later call that clears it therefore does not change the
     * sources an earlier chain is still walking.
     */
    private static final List<AdSource> interactionAds = new ArrayList<>();// 插屏
    private static final List<AdSource> interactionFullAds = new ArrayList<>();// 插全
    private static final List<AdSource> rewardVideoAds = new ArrayList<>();// 激励

    // 开屏
    public static void loadSplash(int loadType, final Activity activity, ViewGroup container, final SplashTbLoadListener callback) {

        // 请求id，用来分组的，分组的目的是知道哪些值是一次请求的
        final String requestId = UUID.randomUUID().toString().replace("-", "");

        // The list is static and shared by every splash call, so it is emptied before refilling.
        // Otherwise sources from the previous request would stay in front of the new ones.
        splashAds.clear();
        // 广告ID读缓存
        String csjPosId = PrefsUtil.getString(activity.getApplicationContext(), "posId_splash_csj");
        // PrefsUtil.getString returns an empty string for a key that was never saved, and addAd
        // drops empty IDs, so a platform with no position ID for this placement is left out of the
        // chain.
        String ksPosId = PrefsUtil.getString(activity.getApplicationContext(), "posId_splash_ks");
        String gdtPosId = PrefsUtil.getString(activity.getApplicationContext(), "posId_splash_gdt");
        String gdt2PosId = PrefsUtil.getString(activity.getApplicationContext(), "posId_splash_gdt2");
        // model picks the source order in fillAdList: 1, 2 or 3 give a fixed priority, and any
        // other value rotates.
        int model = PrefsUtil.getInt(activity.getApplicationContext(), "model");
        // The tag keys the rotation counter (here "turns_Splash"), so each placement rotates on
        // its own. A model that was never saved reads as 0, which takes the rotation branch.
        fillAdList(activity, model, "Splash", splashAds, Position.SPLASH, requestId, csjPosId, ksPosId, gdtPosId, gdt2PosId);

        AdRequest adRequest = new AdRequest();
        adRequest.activity = activity;
        // Only the fields this placement needs are set here; codeId and name are filled in for
        // each source by loadAdAt.
        adRequest.container = container;
        // The chain always starts at index 0; loadAdAt moves forward only through
        // LoadNextCallback.
        loadAdAt(loadType, adRequest, new ArrayList<>(splashAds), 0, callback);
    }

    // 插屏
    public static void loadInteraction(int loadType, final Activity activity, Orientation orientation, InteractionTbLoadListener callback) {

        // 请求id，用来分组的，分组的目的是知道哪些值是一次请求的
        final String requestId = UUID.randomUUID().toString().replace("-", "");

        // Cleared for the same reason as splashAds: the static list would otherwise keep the
        // previous request's sources ahead of the new ones.
        interactionAds.clear();
        // 读缓存
        String csjPosId = PrefsUtil.getString(activity.getApplicationContext(), "posId_interaction_csj");
        String ksPosId = PrefsUtil.getString(activity.getApplicationContext(), "posId_interaction_ks");
        String gdtPosId = PrefsUtil.getString(activity.getApplicationContext(), "posId_interaction_gdt");
        String gdt2PosId = PrefsUtil.getString(activity.getApplicationContext(), "posId_interaction_gdt2");
        // The model is read again on every call, so a later initSdks with a different model
        // changes the order from the next load on.
        int model = PrefsUtil.getInt(activity.getApplicationContext(), "model");
        // "Interaction" and "Interaction_full" are separate rotation keys, so plain and
        // full-screen interstitials keep independent rotation positions.
        fillAdList(activity, model, "Interaction", interactionAds, Position.INTERACTION, requestId, csjPosId, ksPosId, gdtPosId, gdt2PosId);

        AdRequest adRequest = new AdRequest();
        adRequest.activity = activity;
        adRequest.orientation = orientation;
        // The chain walks this copy; loadAdAt never reads or changes interactionAds itself.
        loadAdAt(loadType, adRequest, new ArrayList<>(interactionAds), 0, callback);
    }

    // 插全
    public static void loadInteractionFull(int loadType, final Activity activity, Orientation orientation, InteractionTbLoadListener callback) {

        // 请求id，用来分组的，分组的目的是知道哪些值是一次请求的
        final String requestId = UUID.randomUUID().toString().replace("-", "");

        // Same clear-then-refill as the other placements, on its own static list.
        interactionFullAds.clear();
        // 读缓存
        String csjPosId = PrefsUtil.getString(activity.getApplicationContext(), "posId_interactionFull_csj");
        String ksPosId = PrefsUtil.getString(activity.getApplicationContext(), "posId_interactionFull_ks");
        String gdtPosId = PrefsUtil.getString(activity.getApplicationContext(), "posId_interactionFull_gdt");
        String gdt2PosId = PrefsUtil.getString(activity.getApplicationContext(), "posId_interactionFull_gdt2");
        int model = PrefsUtil.getInt(activity.getApplicationContext(), "model");
        fillAdList(activity, model, "Interaction_full", interactionFullAds, Position.INTERACTION_FULL, requestId, csjPosId, ksPosId, gdtPosId, gdt2PosId);

        AdRequest adRequest = new AdRequest();
        adRequest.activity = activity;
        adRequest.orientation = orientation;
        // Built like loadInteraction's request; only the position ID keys, the rotation tag and
        // the Position differ.
        loadAdAt(loadType, adRequest, new ArrayList<>(interactionFullAds), 0, callback);
    }

    // 激励
    public static void loadRewardVideo(int loadType, final Activity activity, FrameLayout container, String userId, Orientation orientation, RewardVideoTbLoadListener callback) {

        // 检查是否超过出现次数上限，如果是，不发起请求
        String cycle_timesString = PrefsUtil.getCycleRequestNumber(activity.getApplicationContext());
        // The stored value has the form "cycleSeconds_requestNumber", as written by initSdks. A
        // request number of "0" blocks every reward video request before any source is tried.
        String cycleTimesStringValue = cycle_timesString.split("_")[1];
        // With the default "0_-1" the request number is "-1", so this check passes and nothing is
        // limited. Example: a config with request number 0 is stored as "3600_0", and every call
        // then fails here.
        if ("0".equals(cycleTimesStringValue)) {
            callback.onTbFail("达到展现次数上限，设置了展现次数上限为0次");
            // Returning here happens before a request id is made or rewardVideoAds is cleared, so
            // a blocked call leaves no trace in the shared list.
            return;
        }

        // 当剩余次数为0时，检查是否到了重置日期
        String residue_timesString = PrefsUtil.getDateTimeRemainNumber(activity.getApplicationContext());
        // The stored value has the form "timeMillis_remaining". Index 0 is compared with
        // Date.getTime(), so it is in milliseconds.
        String residue_timesStringValue = residue_timesString.split("_")[1];
        // A missing or unparsable count gives -1, and any positive count also skips the time
        // check, so only exactly 0 remaining leads to the cycle comparison below.
        int residue_times = ParseUtils.parseInt(residue_timesStringValue, -1);
        if (residue_times == 0) {
            // An unparsable start time gives -1, which makes diff negative for any realistic
            // cycle, so the request goes ahead.
            long cacheDate = ParseUtils.parseLong(residue_timesString.split("_")[0], -1L);
            // 单位秒
            long cycleSeconds = ParseUtils.parseLong(cycle_timesString.split("_")[0], -1L);
            // Milliseconds since the epoch, the same unit as cacheDate.
            long nowDate = new Date().getTime();

            // Example: cacheDate 1,000,000 ms, cycle 3600 s, now 2,000,000 ms gives diff 2,600,000
            // ms and second 2600. Division truncates toward zero, so a diff from -999 to 999 ms
            // also gives 0 and still counts as inside the cycle.
            long diff = cacheDate + cycleSeconds * 1000 - nowDate;
            long second = diff / 1000;

            // 如果不小于0，代表还在当前周期内
            if (second >= 0) {
                // Reached only while the cycle is still running. If second is negative the cycle
                // has ended and the load proceeds even with 0 remaining: cacheDate 1,000,000 ms,
                // cycle 60 s and now 1,100,000 ms give diff -40,000 ms and second -40.
                callback.onTbFail("达到展现次数上限，请" + second + "秒后再试");
                return;
            }
        }

        // 请求id，用来分组的，分组的目的是知道哪些值是一次请求的
        final String requestId = UUID.randomUUID().toString().replace("-", "");

        // Cleared only after both quota checks pass.
        rewardVideoAds.clear();
        // 读缓存
        String csjPosId = PrefsUtil.getString(activity.getApplicationContext(), "posId_rewardVideo_csj");
        String ksPosId = PrefsUtil.getString(activity.getApplicationContext(), "posId_rewardVideo_ks");
        String gdtPosId = PrefsUtil.getString(activity.getApplicationContext(), "posId_rewardVideo_gdt");
        String gdt2PosId = PrefsUtil.getString(activity.getApplicationContext(), "posId_rewardVideo_gdt2");
        int model = PrefsUtil.getInt(activity.getApplicationContext(), "model");
        fillAdList(activity, model, "RewardVideo", rewardVideoAds, Position.REWARD_VIDEO, requestId, csjPosId, ksPosId, gdtPosId, gdt2PosId);

        AdRequest adRequest = new AdRequest();
        adRequest.activity = activity;
        adRequest.userId = userId;
        adRequest.orientation = orientation;
        adRequest.container = container;
        // userId and container ride along in the same AdRequest that every source in the chain
        // receives.
        loadAdAt(loadType, adRequest, new ArrayList<>(rewardVideoAds), 0, callback);
    }

    /**
     * Appends the sources for one position in priority order. Sources with an empty position ID
     * are dropped by addAd, so the list can hold zero to four entries. In the fixed models GDT2 is
     * always last.
     */
    private static void fillAdList(Activity activity, int model, String tag, List<AdSource> adSourceList, Position position, String requestId, String csjPosId, String ksPosId, String gdtPosId, String gdt2PosId) {
        // 添加广告源
        if (model == 1) {
            // 优先穿山甲
            addAd(adSourceList, Sdk.CSJ, position, csjPosId, requestId);
            // Under model 1 a missing CSJ ID simply puts KS first, because addAd skips the entry
            // and leaves no gap.
            addAd(adSourceList, Sdk.KS, position, ksPosId, requestId);
            addAd(adSourceList, Sdk.GDT, position, gdtPosId, requestId);
            addAd(adSourceList, Sdk.GDT2, position, gdt2PosId, requestId);
        } else if (model == 2) {
            // 优先快手
            addAd(adSourceList, Sdk.KS, position, ksPosId, requestId);
            // Model 2 differs from model 1 only in swapping CSJ and KS.
            addAd(adSourceList, Sdk.CSJ, position, csjPosId, requestId);
            addAd(adSourceList, Sdk.GDT, position, gdtPosId, requestId);
            addAd(adSourceList, Sdk.GDT2, position, gdt2PosId, requestId);
        } else if (model == 3) {
            // 优先广点通
            addAd(adSourceList, Sdk.GDT, position, gdtPosId, requestId);
            // Model 3 puts GDT first and keeps CSJ ahead of KS after it.
            addAd(adSourceList, Sdk.CSJ, position, csjPosId, requestId);
            addAd(adSourceList, Sdk.KS, position, ksPosId, requestId);
            addAd(adSourceList, Sdk.GDT2, position, gdt2PosId, requestId);
        } else {
            // 轮循
            int rotation = 1;
            // The counter reads 0 when this tag has never rotated, which lands in the final else
            // branch.
            int turns = PrefsUtil.getTurns(activity, tag);
            // Saved values cycle 0, 1, 2, 3, 4 and back to 0, so five loads in a row for one
            // placement lead with CSJ, KS, CSJ, GDT and GDT2, then repeat. CSJ leads twice per
            // cycle because turn 0 and turn 2 use the same order.
            if (turns == 1) {
                addAd(adSourceList, Sdk.KS, position, ksPosId, requestId);
                addAd(adSourceList, Sdk.CSJ, position, csjPosId, requestId);
                addAd(adSourceList, Sdk.GDT, position, gdtPosId, requestId);
                addAd(adSourceList, Sdk.GDT2, position, gdt2PosId, requestId);
                // Each rotation value is the turn the next call for this tag will take.
                rotation = 2;
            } else if (turns == 2) {
                addAd(adSourceList, Sdk.CSJ, position, csjPosId, requestId);
                addAd(adSourceList, Sdk.KS, position, ksPosId, requestId);
                addAd(adSourceList, Sdk.GDT, position, gdtPosId, requestId);
                addAd(adSourceList, Sdk.GDT2, position, gdt2PosId, requestId);
                rotation = 3;
            } else if (turns == 3) {
                addAd(adSourceList, Sdk.GDT, position, gdtPosId, requestId);
                addAd(adSourceList, Sdk.CSJ, position, csjPosId, requestId);
                addAd(adSourceList, Sdk.KS, position, ksPosId, requestId);
                addAd(adSourceList, Sdk.GDT2, position, gdt2PosId, requestId);
                rotation = 4;
            } else if (turns == 4) {
                // Only turn 4 puts GDT2 first, and in that order GDT moves to the end.
                addAd(adSourceList, Sdk.GDT2, position, gdt2PosId, requestId);
                addAd(adSourceList, Sdk.CSJ, position, csjPosId, requestId);
                addAd(adSourceList, Sdk.KS, position, ksPosId, requestId);
                addAd(adSourceList, Sdk.GDT, position, gdtPosId, requestId);
                // Saving 0 sends the next call to the else branch and restarts the cycle.
                rotation = 0;
            } else {
                // 默认第一次的
                addAd(adSourceList, Sdk.CSJ, position, csjPosId, requestId);
                // Any saved value outside 1 to 4 also lands here and saves rotation's starting
                // value of 1.
                addAd(adSourceList, Sdk.KS, position, ksPosId, requestId);
                addAd(adSourceList, Sdk.GDT, position, gdtPosId, requestId);
                addAd(adSourceList, Sdk.GDT2, position, gdt2PosId, requestId);
            }
            // The counter is saved before any load happens, so the rotation advances even when
            // every source fails.
            PrefsUtil.setTurns(activity, rotation, tag);
        }
    }

    /**
     * 添加一个广告
     */
    private static void addAd(List<AdSource> list, Sdk sdk, Position position, String codeId, String requestId) {
        // A null or empty ID skips the platform entirely, so an unconfigured platform is never
        // requested.
        if (!TextUtils.isEmpty(codeId)) {
            // Every source from one fill gets the same requestId, which loadAdAt copies into
            // adRequest.name, so all attempts of one request carry that id.
            list.add(new AdSource(sdk, position, codeId, requestId));
        }
    }

    /**
     * 逐个加载广告
     */
    private static void loadAdAt(final int loadType, final AdRequest adRequest, final List<AdSource> adSourceList, final int index, final ITbLoadListener callback) {
        // Only an empty list reaches this. Later indexes are requested only when another source
        // exists.
        if (adSourceList.size() == 0) {
            // Also reached when a load runs before any position IDs were saved, or before the
            // background task in saveConfig has written them.
            callback.onTbFail("还未配置，请联系商务配置，并稍后再试");
            return;
        }

        // 每一次加载都用同一个callback回调，只根据返回的成功还是失败来处理
        final AdSource adSource = adSourceList.get(index);
        // The last source gets null, which tells the loader there is nothing left to fall back to.
        final LoadNextCallback loadNextCallback = adSourceList.size() <= index + 1 ? null : new LoadNextCallback() {//是否还有下一个
            @Override
            public void onNext() {
                // Each step reuses the same copied list, AdRequest and listener, so one request
                // tries at most four sources, one per platform.
                loadAdAt(loadType, adRequest, adSourceList, index + 1, callback);
            }
        };

        // adRequest is one object reused across attempts. Its codeId and name (the request id) are
        // overwritten before each source loads.
        adRequest.codeId = adSource.codeId;
        adRequest.name = adSource.requestId;
        // A loader is created for every attempt, chosen by platform and placement, with the
        // activity taken from the request.
        AdLoader adLoader = LoaderFactory.create(adRequest.activity, adSource.sdk, adSource.position);
        Log.d("com.syratra", "___" + Process.myPid() + "___position.load_codeId=" + adRequest.codeId);
        // loadType is passed through unchanged, and every source reports to the caller's one
        // listener.
        adLoader.load2(loadType, adRequest, callback, loadNextCallback);
    }

    /**
     * 初始化广告平台
     */
    public static void initSdks(Context context, TBInitConfig config) {
        // 先记下周期和最大显示次数
        String cycleInfo = config.getCycleSecond() + "_" + config.getRequestNumber();
        // Example: cycle 3600 seconds and request number 5 are stored as "3600_5", which
        // loadRewardVideo later splits on "_".
        PrefsUtil.setCycleRequestNumber(context.getApplicationContext(), cycleInfo);

        // Must run before the init calls, because each of them reads its app ID back from prefs
        // rather than from config.
        saveConfig(context, config);

        // Each platform starts only if its app ID is non-empty, so an unconfigured platform is
        // skipped silently.
        initCsj(context, config);
        // Unlike initCsj, these three take only the context, since each reads its app ID from
        // prefs.
        initGdt(context);
        initGdt2(context);
        initKs(context);
    }

    /**
     * Invoked by a loader to hand over to the next source in the list.
     */
    public interface LoadNextCallback {
        /**
         * Implemented in loadAdAt by a closure over the current index, so each instance moves the
         * chain exactly one step forward.
         */
        void onNext();
    }

    /**
     * Public and driven only by prefs, so it can also be called alone once an earlier initSdks has
     * saved appId_gdt.
     */
    public static void initGdt(Context context) {
        String appId = PrefsUtil.getString(context.getApplicationContext(), "appId_gdt");
        // Logs an empty string when no GDT app ID was saved.
        Log.d("com.syratra", "___" + Process.myPid() + "___initGDT=" + appId);
        if (!TextUtils.isEmpty(appId)) {
            // GDT and GDT2 both start through GDTAdSdk.init. This flag records which app ID
            // started it. When both are configured, initGdt2 runs later in initSdks, so its flag
            // and ID are the ones left in effect.
            PrefsUtil.setInitState(context.getApplicationContext(), false);
            GDTAdSdk.init(context.getApplicationContext(), appId);
        }
    }

    public static void initGdt2(Context context) {
        // Reads its own appId_gdt2 key, but starts through the same GDTAdSdk.init as initGdt.
        String appId = PrefsUtil.getString(context.getApplicationContext(), "appId_gdt2");
        Log.d("com.syratra", "___" + Process.myPid() + "___initGDT2=" + appId);
        if (!TextUtils.isEmpty(appId)) {
            PrefsUtil.setInitState(context.getApplicationContext(), true);
            // The package name is stored together with the GDT2 flag, and only when a GDT2 app ID
            // exists.
            PrefsUtil.setGdtPackageName(context, PrefsUtil.getString(context.getApplicationContext(), "appId_gdt2_packageName"));
            GDTAdSdk.init(context.getApplicationContext(), appId);
        }
    }

    /**
     * The custom controller below keeps a reference to config, so its switches follow that object
     * after init returns.
     */
    public static void initCsj(Context context, final TBInitConfig config) {
        // 初始化穿山甲广告
        String appId = PrefsUtil.getString(context.getApplicationContext(), "appId_csj");
        Log.d("com.syratra", "___" + Process.myPid() + "___initCSJ=" + appId);
        if (!TextUtils.isEmpty(appId)) {
            // The manifest label of the host app, read through AppInfoUtil.
            String appName = AppInfoUtil.getAppName(context);
            // The customController methods read config on every call, so they return whatever the
            // config object holds when the SDK asks.
            TTAdSdk.init(
                    context,
                    new TTAdConfig.Builder()
                            .appId(appId)
                            .useTextureView(true) // 使用TextureView控件播放视频
                            .appName(appName)
                            .titleBarTheme(1)// 落地页的标题栏主题
                            .allowShowNotify(true) // 是否允许sdk展示通知栏提示
                            .debug(false) // 调试模式
                            .directDownloadNetworkType(4)
                            .supportMultiProcess(config.isSupportMultiProcess()) // 是否支持多进程，true支持
                            .asyncInit(false)//是否异步初始化sdk
            // 自定义开关
                            .customController(new TTCustomController() {

                                // 是否允许sdk主动使用地理位置信息
                                @Override
                                public boolean isCanUseLocation() {
                                    return config.isCanUseLocation();
                                }

                                // 是否允许SDK主动使用手机硬件参数，如：imei
                                @Override
                                public boolean isCanUsePhoneState() {
                                    return config.isCanUsePhoneState();
                                }

                                // 是否允许sdk主动使用ACCESS_WIFI_STATE权限
                                @Override
                                public boolean isCanUseWifiState() {
                                    return config.isCanUseWifiState();
                                }

                                // 是否允许SDK主动使用WRITE_EXTERNAL_STORAGE权限
                                @Override
                                public boolean isCanUseWriteExternal() {
                                    return config.isCanUseWriteExternal();
                                }
                            }).build(),

                    // 穿山甲初始化事件
                    new TTAdSdk.InitCallback() {
                        @Override
                        public void fail(int i, String s) {
                            // A failed start is only logged; nothing here retries it or informs
                            // the caller, and the other platforms still start.
                            Log.d("com.syratra", "init_CSJ_fail_" + i + ":" + s);
                        }

                        @Override
                        public void success() {
                            // Success is likewise only logged.
                            Log.d("com.syratra", "init_CSJ_success");
                        }
                    });
        }
    }

    /**
     * Same pattern as initCsj without the privacy switches; KS receives the context passed in
     * rather than the application context.
     */
    public static void initKs(Context context) {
        // 初始化快手广告
        String appId = PrefsUtil.getString(context.getApplicationContext(), "appId_ks");
        Log.d("com.syratra", "___" + Process.myPid() + "___initKS=" + appId);
        if (!TextUtils.isEmpty(appId)) {
            String appName = AppInfoUtil.getAppName(context);
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(appId)
                    .appName(appName)
                    .showNotification(true) // 是否展示下载通知栏
                    .debug(false) // 调试模式
                    .build()
            );
        }
    }

    /**
     * 缓存配置信息
     */
    private static void saveConfig(Context context, final TBInitConfig config) {

        // model is stored synchronously. Every load reads it from prefs instead of holding the
        // config.
        PrefsUtil.setInt(context.getApplicationContext(), "model", config.getModel());

        // 广告平台ID
        PrefsUtil.setString(context.getApplicationContext(), "appId_csj", config.getAppId_c());
        // App IDs and the GDT2 package name are written on the calling thread because initSdks
        // reads them back immediately afterward.
        PrefsUtil.setString(context.getApplicationContext(), "appId_gdt", config.getAppId_g());
        PrefsUtil.setString(context.getApplicationContext(), "appId_gdt2", config.getAppId_g2());
        PrefsUtil.setString(context.getApplicationContext(), "appId_gdt2_packageName", config.getAppId_g2_packageName());
        PrefsUtil.setString(context.getApplicationContext(), "appId_ks", config.getAppId_k());

        //启动线程处理的缓存
        scheduledExecutor.submit(new Runnable() {
            // The position IDs are written on scheduledExecutor, so they may not be in prefs yet
            // when initSdks returns. A load started straight afterwards can read empty IDs for
            // some platforms and skip them, or hit the "not configured" failure.
            @Override
            public void run() {

                // 广告位ID
                PrefsUtil.setString(context.getApplicationContext(), "posId_splash_csj", config.getPosId_splash_c());
                // Keys follow the "posId_placement_platform" pattern used by the load methods,
                // such as "posId_splash_gdt".
                PrefsUtil.setString(context.getApplicationContext(), "posId_splash_gdt", config.getPosId_splash_g());
                PrefsUtil.setString(context.getApplicationContext(), "posId_splash_gdt2", config.getPosId_splash_g2());
                PrefsUtil.setString(context.getApplicationContext(), "posId_splash_ks", config.getPosId_splash_k());

                PrefsUtil.setString(context.getApplicationContext(), "posId_interaction_csj", config.getPosId_interaction_c());
                PrefsUtil.setString(context.getApplicationContext(), "posId_interaction_gdt", config.getPosId_interaction_g());
                PrefsUtil.setString(context.getApplicationContext(), "posId_interaction_gdt2", config.getPosId_interaction_g2());
                PrefsUtil.setString(context.getApplicationContext(), "posId_interaction_ks", config.getPosId_interaction_k());

                PrefsUtil.setString(context.getApplicationContext(), "posId_interactionFull_csj", config.getPosId_interactionFull_c());
                PrefsUtil.setString(context.getApplicationContext(), "posId_interactionFull_gdt", config.getPosId_interactionFull_g());
                PrefsUtil.setString(context.getApplicationContext(), "posId_interactionFull_gdt2", config.getPosId_interactionFull_g2());
                PrefsUtil.setString(context.getApplicationContext(), "posId_interactionFull_ks", config.getPosId_interactionFull_k());

                PrefsUtil.setString(context.getApplicationContext(), "posId_rewardVideo_csj", config.getPosId_rewardVideo_c());
                PrefsUtil.setString(context.getApplicationContext(), "posId_rewardVideo_gdt", config.getPosId_rewardVideo_g());
                PrefsUtil.setString(context.getApplicationContext(), "posId_rewardVideo_gdt2", config.getPosId_rewardVideo_g2());
                PrefsUtil.setString(context.getApplicationContext(), "posId_rewardVideo_ks", config.getPosId_rewardVideo_k());

                // 原生广告
                PrefsUtil.setString(context.getApplicationContext(), "posId_native_gdt", config.getPosId_native_g());
                PrefsUtil.setString(context.getApplicationContext(), "posId_native_ks", config.getPosId_native_k());
            }
        });
    }

}

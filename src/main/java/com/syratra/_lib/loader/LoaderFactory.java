/*
 * Picks a concrete AdLoader for an sdk and ad position, and reports load failures for the loaders.
 * create initializes the GDT, GDT2 or KS SDK through SdkManager before it returns that SDK's
 * loader. dispatchFailure either asks the next callback to try another source or turns a failure
 * code into an onTbFail message.
 */
package com.syratra._lib.loader;

import android.app.Activity;
import android.os.Process;
import android.util.Log;

import com.syratra._lib.SdkManager;
import com.syratra._lib.csj.CsjInteractionLoader;
import com.syratra._lib.csj.CsjRewardLoader;
import com.syratra._lib.csj.CsjSplashLoader;
import com.syratra._lib.model.AdRequest;
import com.syratra.tbsdk.enums.Position;
import com.syratra.tbsdk.enums.Sdk;
import com.syratra.tbsdk.listener.ITbLoadListener;

public class LoaderFactory {

    public static AdLoader create(Activity activity, Sdk sdk, Position position) {
        // sdk and position must be non-null, since both are dereferenced for this log line before
        // any check.
        Log.d("com.syratra", "___" + Process.myPid() + "___PositionFactory_generate_Sdk=" + sdk.getName() + ",Position=" + position.getName());
        if (Sdk.CSJ == sdk) {
            // For CSJ, both interaction positions share CsjInteractionLoader, which shows a
            // full-screen video.
            if (Position.SPLASH == position) return new CsjSplashLoader();
            else if (Position.INTERACTION == position) return new CsjInteractionLoader();
            else if (Position.INTERACTION_FULL == position) return new CsjInteractionLoader();
            else if (Position.REWARD_VIDEO == position) return new CsjRewardLoader();
        }
        if (Sdk.GDT == sdk || Sdk.GDT2 == sdk) {
            // SDK initialization runs before the position is matched, so it happens even when no
            // loader is returned.
            if (Sdk.GDT == sdk) SdkManager.initGdt(activity);
            if (Sdk.GDT2 == sdk) SdkManager.initGdt2(activity);
            if (Position.SPLASH == position)
                return new com.syratra._lib.gdt.SplashLoader();
            else if (Position.INTERACTION == position)
                return new com.syratra._lib.d.InterstitialAdLoader();
            else if (Position.INTERACTION_FULL == position)
                return new com.syratra._lib.d.FullScreenAdLoader();
            else if (Position.REWARD_VIDEO == position)
                return new com.syratra._lib.gdt.RewardVideoLoader();
        }
        if (Sdk.KS == sdk) {
            SdkManager.initKs(activity);
            if (Position.SPLASH == position)
                return new com.syratra._lib.ks.SplashLoader();
            else if (Position.INTERACTION == position)
                return new com.syratra._lib.ks.InterstitialLoader();
            else if (Position.INTERACTION_FULL == position)
                return new com.syratra._lib.ks.FullScreenVideoLoader();
            else if (Position.REWARD_VIDEO == position)
                return new com.syratra._lib.ks.RewardVideoLoader();
        }
        // Any sdk and position pair not matched above yields null, so callers must check the
        // result.
        return null;
    }

    // With a next callback the next source is tried; otherwise -1 passes the message through and 0..4 map to fixed messages.
    public static void dispatchFailure(AdRequest request, int type, String message, ITbLoadListener listener, SdkManager.LoadNextCallback next) {
        // A next callback takes priority: type and message then only feed the log, and the
        // listener hears nothing about this failure.
        if (null != next) {
            Log.d("com.syratra", "___" + Process.myPid() + "___继续请求下一个源=" + message);
            next.onNext();
            return;
        }
        if (type == -1) {
            Log.d("com.syratra", "___" + Process.myPid() + "___PositionFactory_onTbFail_" + message);
            // The listener must be non-null whenever next is null.
            listener.onTbFail(message);
        } else {
            // For example, type 4 from the splash loader becomes the missing-container message; a
            // value outside -1 to 4 matches no case and reports nothing.
            switch (type) {
                case 0:
                    Log.d("com.syratra", "___" + Process.myPid() + "___PositionFactory_onTbFail_代码位为空，请联系管理员配置代码位信息");
                    listener.onTbFail("代码位为空，请联系管理员配置代码位信息");
                    break;
                case 1:
                    Log.d("com.syratra", "___" + Process.myPid() + "___PositionFactory_onTbFail_没有内容，请稍后再试");
                    listener.onTbFail("没有内容，请稍后再试");
                    break;
                case 2:
                    Log.d("com.syratra", "___" + Process.myPid() + "___PositionFactory_onTbFail_视频播放错误");
                    listener.onTbFail("视频播放错误");
                    break;
                case 3:
                    Log.d("com.syratra", "___" + Process.myPid() + "___PositionFactory_onTbFail_渲染失败");
                    listener.onTbFail("渲染失败");
                    break;
                case 4:
                    Log.d("com.syratra", "___" + Process.myPid() + "___PositionFactory_onTbFail_容器不见了，请检查代码");
                    listener.onTbFail("容器不见了，请检查代码");
                    break;
            }
        }
    }
}

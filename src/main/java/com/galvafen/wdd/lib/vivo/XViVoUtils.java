/*
 * Wraps the vivo Union game SDK: initialization that takes account of a stored privacy-acceptance
 * flag, login, the account callback and the exit prompt. initApplication is where SpUtil receives
 * its context, so it sets up the stored flags the other methods read. The "privacyPass" flag is
 * written by passGamePrivacy, which the agree button of XDialogUtils calls. That flag is read back
 * at the next initApplication and by getIsPassPrivacy.
 */
package com.galvafen.wdd.lib.vivo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.galvafen.wdd.lib.vivo.listener.OnAccountCallbackListener;
import com.galvafen.wdd.lib.vivo.listener.OnLogoutCallbackListener;
import com.galvafen.wdd.lib.vivo.utils.SpUtil;

import java.lang.ref.WeakReference;

/**
 * @explain: Vivo Game SDK util class
 */
public class XViVoUtils {

    private static final String TAG = "X_IVO";

    private static XViVoUtils instance;

    private static boolean isSDKDebug;

    private static final boolean PRIVACY_EXIT = true;

    private static WeakReference<Activity> mActivity;

    /**
     * @return  a new XViVoUtils instance
     */
    public static XViVoUtils getInstance() {

        instance = new XViVoUtils();

        return instance;
    }

    /**
     * @implNote initialize Vivo Game SDK
     * @param context Context
     * @param appId game appId
     * @param isDebug enable debug mode or not
     */
    public static void initApplication(Context context, String appId, boolean isDebug) {

        isSDKDebug = isDebug;

        // SpUtil receives its context here, before the privacy flag is read on the next line.
        SpUtil.getInstance().init(context);

        // Defaults to false, so on a first launch the SDK is initialized as not yet agreed until
        // passGamePrivacy stores true.
        boolean isPassPrivacy = SpUtil.getInstance().getBoolean("privacyPass", false);

        setLog("isPassPrivacy: " + isPassPrivacy);

        VivoConfigInfo privacyInfo = new VivoConfigInfo();

        privacyInfo.setPassPrivacy(isPassPrivacy);

        VivoUnionSDK.initSdk(context, appId, isDebug, privacyInfo);

    }

    /**
     * @implNote register the Vivo account callback
     * @param activity Activity
     * @param listener OnAccountCallbackListener
     */
    public static void initSDKCallback(Activity activity, final OnAccountCallbackListener listener) {

        // Each SDK account event is logged and passed unchanged to the listener when it is not
        // null; unlike the ad wrapper, no thread switch is made here.
        VivoAccountCallback vivoAccountCallback = new VivoAccountCallback() {

            @Override
            public void onVivoAccountLogin(String name, String openId, String authToken) {

                setLog("onVivoAccountLogin");

                if (listener != null) {

                    listener.onAccountLogin(name, openId, authToken);

                }

            }

            @Override
            public void onVivoAccountLogout(int code) {

                setLog("onVivoAccountLogout");

                if (listener != null) {

                    listener.onAccountLogout(code);

                }
            }

            @Override
            public void onVivoAccountLoginCancel() {

                setLog("onVivoAccountLoginCancel");

                if (listener != null) {

                    listener.onAccountLoginCancel();

                }

            }
        };

        VivoUnionSDK.registerAccountCallback(activity, vivoAccountCallback);

    }

    /**
     * @implNote get isPassPrivacy
     * @return whether the privacy agreement was accepted
     */
    public static boolean getIsPassPrivacy() {

        // Unlike setLog, this logs whether or not debug mode is on.
        boolean isPassPrivacy = SpUtil.getInstance().getBoolean("privacyPass", false);

        Log.i(TAG, "isPassPrivacy: " + isPassPrivacy);

        return isPassPrivacy;
    }

    /**
     * @implNote pass Game Vivo privacy
     * @param context Context
     */
    public static void passGamePrivacy(Context context) {

        // The flag is saved before the SDK is told, so a later initApplication passes true to
        // VivoConfigInfo even after the app restarts.
        SpUtil.getInstance().putBoolean("privacyPass", true);

        VivoUnionSDK.onPrivacyAgreed(context);

    }

    /**
     * @implNote Jump to Vivo account login service sdk
     * @param activity Activity
     */
    public static void login(Activity activity) {


        VivoUnionSDK.login(activity);

    }

    /**
     * @param strLog Log message
     */
    public static void setLog(String strLog) {

        if (isSDKDebug) {

            Log.i(TAG, strLog);

        }
    }

    /**
     * Hands the back press to the SDK's exit flow and relays its cancel or confirm result to the
     * matching listener method; with a null listener both outcomes pass silently.
     */
    public static void onBackPressed(Activity activity, final OnLogoutCallbackListener listener) {

        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {

                if (listener != null) {

                    listener.onExitCancel();

                }

            }

            @Override
            public void onExitConfirm() {

                if (listener != null) {

                    listener.onExitConfirm();

                }

            }
        });

    }

}

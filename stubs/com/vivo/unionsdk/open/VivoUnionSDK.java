/*
 * Stand-in for vivo's game SDK, which no registry serves: just what XViVoUtils calls. Login and
 * exit are plain dialogs; no account service is reached.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.UUID;

/**
 * @explain: game SDK entry
 */
public class VivoUnionSDK {

    private static String appId;

    private static boolean passPrivacy;

    private static VivoAccountCallback accountCallback;

    private static String openId;

    public static void initSdk(Context context, String id, boolean debug, VivoConfigInfo info) {

        appId = id;

        passPrivacy = info.passPrivacy;

    }

    public static void onPrivacyAgreed(Context context) {

        passPrivacy = true;

    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {

        accountCallback = callback;

    }

    /**
     * @implNote without initSdk or consent, login is cancelled at once; a login while an account
     * is logged in first logs that account out
     */
    public static void login(Activity activity) {

        if (appId == null || !passPrivacy) {

            accountCallback.onVivoAccountLoginCancel();

            return;

        }

        if (openId != null) {

            openId = null;

            accountCallback.onVivoAccountLogout(0);

        }

        new AlertDialog.Builder(activity).setTitle("账号登录")

                .setPositiveButton("登录", (dialog, which) -> {

                    // In this stub the openId comes from the app id alone, so every login gets the
                    // same one, unlike vivo's SDK, which returns the signed-in player's account
                    // openId.
                    openId = UUID.nameUUIDFromBytes(appId.getBytes()).toString();

                    accountCallback.onVivoAccountLogin("玩家" + openId.substring(0, 8), openId,
                            UUID.randomUUID().toString());

                })

                .setNegativeButton("取消", (dialog, which) -> accountCallback.onVivoAccountLoginCancel())

                .show();

    }

    public static void exit(Activity activity, VivoExitCallback callback) {

        new AlertDialog.Builder(activity).setTitle("退出游戏").setMessage("确定退出游戏吗？")

                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())

                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())

                .show();

    }
}

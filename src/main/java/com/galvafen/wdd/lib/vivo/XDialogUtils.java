/*
 * Shows a privacy-agreement dialog that cannot be dismissed without a choice, and routes that
 * choice to an OnDialogListener. The positive button records acceptance through
 * XViVoUtils.passGamePrivacy before telling the listener. The negative button only shows a toast
 * and reports cancellation. In both cases the listener call and the dialog close are posted
 * through HandlerUtils.runOnMainThread.
 */
package com.galvafen.wdd.lib.vivo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.galvafen.wdd.lib.vivo.listener.OnDialogListener;
import com.galvafen.wdd.lib.vivo.utils.HandlerUtils;

/**
 * @explain: Dialog util class
 */
public class XDialogUtils {
    private static final String TAG = "X_IVO";

    private static XDialogUtils xDialogUtils;

    /**
     * Assigns and returns a new instance on every call; showDialog is static, so callers do not
     * need it.
     */
    public static XDialogUtils getInstance() {

        xDialogUtils = new XDialogUtils();

        return xDialogUtils;
    }

    public static void showDialog(final Context context, final OnDialogListener listener) {

        // Without a listener neither button could report back, so no dialog is built.
        if (listener == null) {

            Log.i(TAG, "dialog listener is null");

            return;

        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("隐私协议").setMessage("游戏隐私协议内容XXXXXXX")

                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, int which) {

                        // The negative button stores nothing, so the saved privacy flag keeps
                        // whatever value it already had.
                        Toast.makeText(context, "游戏退出", Toast.LENGTH_SHORT).show();

                        HandlerUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {

                                listener.cancelClicked();

                                if (dialog != null) {

                                    dialog.dismiss();

                                }
                            }
                        });

                    }
                });

        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, int which) {

                // The flag is persisted before the listener runs, so a listener that reads
                // XViVoUtils.getIsPassPrivacy already sees true.
                XViVoUtils.passGamePrivacy(context);

                HandlerUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        listener.agreedClicked();

                        if (dialog != null) {

                            dialog.cancel();

                        }
                    }
                });
            }
        });

        // The back key and outside touches cannot close the dialog, so it ends only through one of
        // the two buttons.
        builder.setCancelable(false);

        builder.create().show();


    }


}

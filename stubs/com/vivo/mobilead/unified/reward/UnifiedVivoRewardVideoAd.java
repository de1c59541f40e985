/*
 * Stand-in for vivo's ad SDK, which no registry serves: just what XViVoAdUtils calls.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * @explain: a reward video; shown here as a placeholder dialog
 */
public class UnifiedVivoRewardVideoAd {

    private final AdParams params;

    private final UnifiedVivoRewardVideoAdListener listener;

    /**
     * null until loaded; then whether the ad is personalised
     */
    private Boolean personal;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params,
                                    UnifiedVivoRewardVideoAdListener listener) {

        this.params = params;

        this.listener = listener;

    }

    /**
     * @implNote the stand-in plays no video, so there are no media events to pass on
     */
    public void setMediaListener(MediaListener mediaListener) {

    }

    /**
     * @implNote fails unless the ad SDK started and the ad id is set
     */
    public void loadAd() {

        VAdConfig config = VivoAdManager.getInstance().getConfig();

        if (config == null || TextUtils.isEmpty(params.getAdId())) {

            listener.onAdFailed(new VivoAdError(2, "广告SDK未初始化或广告位id为空"));

            return;

        }

        personal = config.getCustomController().isCanPersonalRecommend();

        listener.onAdReady();

    }

    public void showAd(Activity activity) {

        if (personal == null) {

            listener.onAdFailed(new VivoAdError(3, "广告未加载"));

            return;

        }

        new AlertDialog.Builder(activity).setTitle("激励视频")

                .setMessage(personal ? "个性化广告" : "非个性化广告")

                .setPositiveButton("看完视频", (dialog, which) -> listener.onRewardVerify())

                .setNeutralButton("查看详情", (dialog, which) -> listener.onAdClick())

                .setOnDismissListener(dialog -> listener.onAdClose())

                .show();

        listener.onAdShow();

    }
}

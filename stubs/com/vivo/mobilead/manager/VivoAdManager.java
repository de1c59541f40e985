/*
 * Stand-in for vivo's ad SDK, which no registry serves: just what XViVoAdUtils calls.
 */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * @explain: ad SDK entry
 */
public class VivoAdManager {

    private static final VivoAdManager instance = new VivoAdManager();

    private VAdConfig config;

    public static VivoAdManager getInstance() {

        return instance;
    }

    /**
     * @implNote an empty media id fails; otherwise the config is kept for the ads
     */
    public void init(Application application, VAdConfig adConfig, VInitCallback callback) {

        if (TextUtils.isEmpty(adConfig.getMediaId())) {

            callback.failed(new VivoAdError(1, "媒体id为空"));

            return;

        }

        config = adConfig;

        callback.suceess();

    }

    /**
     * @return the config of the last successful init, or null
     */
    public VAdConfig getConfig() {

        return config;
    }
}

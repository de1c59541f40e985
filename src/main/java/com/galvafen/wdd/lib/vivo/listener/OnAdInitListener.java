/*
 * Reports whether the ad SDK started; on failure the text is the SDK error's string form.
 */
package com.galvafen.wdd.lib.vivo.listener;

/**
 * @explain: result of XViVoAdUtils.initApplication
 */
public interface OnAdInitListener {

    void onAdInitSuccess();

    void onAdInitFailed(String error);
}

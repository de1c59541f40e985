/*
 * Reward video lifecycle callbacks; a shown ad reports show, then reward or click, and finally
 * close.
 */
package com.galvafen.wdd.lib.vivo.listener;

/**
 * @explain: reward video events of XViVoAdUtils
 */
public interface OnRewardVideoAdListener {

    void onVideoAdLoaded();

    void onAdError(String error);

    void onAdShow();

    void onAdReward();

    void onAdClicked();

    void onAdClosed();
}

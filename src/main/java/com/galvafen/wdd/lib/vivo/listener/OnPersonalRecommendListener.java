/*
 * Callbacks naming the personalised-ad choice just saved: openListener for on, closeListener for
 * off.
 */
package com.galvafen.wdd.lib.vivo.listener;

/**
 * @explain: tells which choice XViVoAdUtils.isPersonalRecommend stored
 */
public interface OnPersonalRecommendListener {

    void openListener();

    void closeListener();
}

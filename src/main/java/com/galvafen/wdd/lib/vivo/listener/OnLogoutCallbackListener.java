/*
 * Callbacks for the exit prompt: the negative button keeps playing, the positive one confirms
 * leaving.
 */
package com.galvafen.wdd.lib.vivo.listener;

/**
 * @explain: answers to the exit prompt of XViVoUtils.onBackPressed
 */
public interface OnLogoutCallbackListener {

    void onExitCancel();

    void onExitConfirm();
}

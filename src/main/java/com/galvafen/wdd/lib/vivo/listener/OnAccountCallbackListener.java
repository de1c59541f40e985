/*
 * Callbacks for the three outcomes of an account action: a login with the account's name, openId
 * and auth token, a logout carrying a code, or a cancelled login.
 */
package com.galvafen.wdd.lib.vivo.listener;

/**
 * @explain: vivo account events, passed on by XViVoUtils.initSDKCallback
 */
public interface OnAccountCallbackListener {

    void onAccountLogin(String name, String openId, String authToken);

    void onAccountLogout(int code);

    void onAccountLoginCancel();
}

/*
 * Stand-in for vivo's game SDK, which no registry serves: just what XViVoUtils calls.
 */
package com.vivo.unionsdk.open;

/**
 * @explain: account events of VivoUnionSDK
 */
public interface VivoAccountCallback {

    void onVivoAccountLogin(String name, String openId, String authToken);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}

/*
 * Stand-in for vivo's game SDK, which no registry serves: just what XViVoUtils calls.
 */
package com.vivo.unionsdk.open;

/**
 * @explain: the two answers of VivoUnionSDK.exit
 */
public interface VivoExitCallback {

    void onExitCancel();

    void onExitConfirm();
}

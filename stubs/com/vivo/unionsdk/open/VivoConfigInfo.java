/*
 * Stand-in for vivo's game SDK, which no registry serves: just what XViVoUtils calls.
 */
package com.vivo.unionsdk.open;

/**
 * @explain: settings handed to VivoUnionSDK.initSdk
 */
public class VivoConfigInfo {

    boolean passPrivacy;

    public void setPassPrivacy(boolean passPrivacy) {

        this.passPrivacy = passPrivacy;

    }
}

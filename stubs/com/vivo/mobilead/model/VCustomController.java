/*
 * Stand-in for vivo's ad SDK, which no registry serves: just what XViVoAdUtils calls.
 */
package com.vivo.mobilead.model;

/**
 * @explain: what the app lets the ad SDK use
 */
public interface VCustomController {

    boolean isCanUseLocation();

    VLocation getLocation();

    boolean isCanUsePhoneState();

    String getImei();

    boolean isCanUseWifiState();

    boolean isCanUseWriteExternal();

    boolean isCanUseApplist();

    boolean isCanPersonalRecommend();

    boolean isCanUseImsi();
}

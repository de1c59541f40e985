/*
 * Stand-in for vivo's ad SDK, which no registry serves: just what XViVoAdUtils calls.
 */
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * @explain: result of VivoAdManager.init
 */
public interface VInitCallback {

    void suceess();

    void failed(VivoAdError adError);
}

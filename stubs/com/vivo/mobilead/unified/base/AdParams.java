/*
 * Stand-in for vivo's ad SDK, which no registry serves: just what XViVoAdUtils calls.
 */
package com.vivo.mobilead.unified.base;

/**
 * @explain: what one ad asks for
 */
public class AdParams {

    private final String adId;

    private AdParams(String adId) {

        this.adId = adId;

    }

    public String getAdId() {

        return adId;
    }

    public static class Builder {

        private final String adId;

        public Builder(String adId) {

            this.adId = adId;

        }

        public AdParams build() {

            return new AdParams(adId);
        }
    }
}

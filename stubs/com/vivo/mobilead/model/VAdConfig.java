/*
 * Stand-in for vivo's ad SDK, which no registry serves: just what XViVoAdUtils calls.
 */
package com.vivo.mobilead.model;

/**
 * @explain: settings handed to VivoAdManager.init
 */
public class VAdConfig {

    private String mediaId;

    private VCustomController customController;

    public String getMediaId() {

        return mediaId;
    }

    public VCustomController getCustomController() {

        return customController;
    }

    public static class Builder {

        private final VAdConfig config = new VAdConfig();

        public Builder setMediaId(String mediaId) {

            config.mediaId = mediaId;

            return this;
        }

        /**
         * @implNote the stand-in writes no log of its own, so debug changes nothing
         */
        public Builder setDebug(boolean debug) {

            return this;
        }

        public Builder setCustomController(VCustomController customController) {

            config.customController = customController;

            return this;
        }

        public VAdConfig build() {

            return config;
        }
    }
}

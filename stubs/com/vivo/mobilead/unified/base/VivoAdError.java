/*
 * Stand-in for vivo's ad SDK, which no registry serves: just what XViVoAdUtils calls.
 */
package com.vivo.mobilead.unified.base;

/**
 * @explain: an ad SDK error, with a code and a message
 */
public class VivoAdError {

    private final int code;

    private final String msg;

    public VivoAdError(int code, String msg) {

        this.code = code;

        this.msg = msg;

    }

    @Override
    public String toString() {

        return "VivoAdError{code=" + code + ", msg=" + msg + "}";
    }
}

/*
 * Stand-in for vivo's ad SDK, which no registry serves: just what XViVoAdUtils calls.
 */
package com.vivo.mobilead.model;

/**
 * @explain: a device location, empty here
 */
public class VLocation {
}

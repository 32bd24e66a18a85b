package com.calvano.brightness;

/** Automatically generated resource IDs. */
public final class R {
    private R() {}
}

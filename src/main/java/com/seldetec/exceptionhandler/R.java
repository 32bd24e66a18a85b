package com.seldetec.exceptionhandler;

/** Automatically generated resource IDs. */
public final class R {
    private R() {}
}

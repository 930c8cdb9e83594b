package com.evlevan;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

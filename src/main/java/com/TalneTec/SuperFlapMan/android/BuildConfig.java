package com.TalneTec.SuperFlapMan.android;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

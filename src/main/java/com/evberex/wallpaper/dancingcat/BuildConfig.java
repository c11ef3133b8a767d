package com.evberex.wallpaper.dancingcat;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

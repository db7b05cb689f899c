package com.belnodex.accountingmini;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}

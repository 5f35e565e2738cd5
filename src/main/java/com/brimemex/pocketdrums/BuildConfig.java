package com.brimemex.pocketdrums;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}

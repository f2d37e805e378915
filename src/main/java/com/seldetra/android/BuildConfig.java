package com.seldetra.android;

/**
 * Build settings of this (debug, development) build; the fields the code reads.
 */
public final class BuildConfig {
  public static final boolean DEBUG_MODE = true;
}

package com.seldetra.android;

/**
 * Build settings of this (debug, development) build; the fields the code reads.
 */
public final class BuildConfig {
  public static final boolean DEBUG_MODE = true;
  public static final String VERSION_NAME = "1.2.0";
  /**
   * The shop API's live and staging base URLs. This build points both at this machine: the backend
   * stand-in that tools/launch.sh runs on this loopback port (staging under the "rest/" base path it
   * also accepts).
   */
  public static final String ENDPOINT_LIVE = "http://127.0.0.1:8780/";
  public static final String ENDPOINT_STAGE = "http://127.0.0.1:8780/rest/";
  /** The AppsFlyer dev key the Application initialises the SDK with. */
  public static final String APPSFLYER_DEV_KEY = "appsflyer-dev-key-placeholder";
}

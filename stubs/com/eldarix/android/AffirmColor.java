/*
 * Stand-in for the Affirm Android SDK's logo colour choice (shipped here as com.eldarix.android;
 * not served by the registry).
 */
package com.eldarix.android;

public enum AffirmColor {
    AFFIRM_COLOR_TYPE_WHITE,
    AFFIRM_COLOR_TYPE_BLACK
}

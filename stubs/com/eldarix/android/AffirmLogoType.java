/*
 * Stand-in for the Affirm Android SDK's logo display choice (shipped here as com.eldarix.android;
 * not served by the registry).
 */
package com.eldarix.android;

public enum AffirmLogoType {
    AFFIRM_DISPLAY_TYPE_LOGO
}

/*
 * Stand-in for the Affirm Android SDK's promotion page type (shipped here as
 * com.eldarix.android; not served by the registry).
 */
package com.eldarix.android.model;

public enum PromoPageType {
    PRODUCT
}

/*
 * Declares an empty final class with no declared fields, constructors or methods.
 */
package com.seldetra.android.views.application;

public final class SeldetraShoesAndroidApplication_ComponentTreeDeps {
}

/*
 * Dagger qualifier for telling apart bindings of the same type, kept in class files.
 */
package com.seldetra.core.android.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Nextopia

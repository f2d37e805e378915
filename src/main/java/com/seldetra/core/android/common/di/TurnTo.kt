/*
 * Dagger qualifier, kept in class files, that tells apart bindings of the same type.
 */
package com.seldetra.core.android.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TurnTo

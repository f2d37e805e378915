/*
 * Empty marker interface that the order, shipping and tracking row cells implement.
 */
package com.seldetra.core.android.common.arch

interface BaseCell

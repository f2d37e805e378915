/*
 * Empty marker interface; it declares no members for implementers to provide.
 */
package com.seldetra.core.android.common.arch.network

interface Repository

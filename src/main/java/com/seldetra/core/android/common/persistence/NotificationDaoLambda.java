/*
 * Captures a timestamp and two strings, and when invoked with a SqliteDatabase passes them to
 * NotificationDao_Impl.executeDeleteMatchingMessage and returns its result.
 */
package com.seldetra.core.android.common.persistence;

import kotlin.jvm.functions.Function1;

import sqlite.SqliteDatabase;

public final class NotificationDaoLambda implements Function1 {
  public final long timestamp;

  public final String primary;

  public final String secondary;

  /**
   * The constructor takes primary, timestamp, secondary, while the call uses timestamp, primary,
   * secondary; swapping the two strings still compiles.
   */
  public NotificationDaoLambda(String primary, long timestamp, String secondary) {
    this.timestamp = timestamp;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public final Object invoke(Object __connection) {
    final long timestamp = this.timestamp;
    final String primary = this.primary;
    final String secondary = this.secondary;
    final SqliteDatabase _connection = (SqliteDatabase) __connection;
    return NotificationDao_Impl.executeDeleteMatchingMessage(timestamp, primary, secondary, _connection);
  }
}

/*
 * Runs one of two RaffleEnrolledDao_Impl operations on the SqliteDatabase passed to invoke(). Kind
 * 0 clears and every other kind loads.
 */
package com.seldetra.core.android.common.persistence;

import kotlin.jvm.functions.Function1;

import sqlite.SqliteDatabase;

public final class RaffleEnrolledDaoLambda implements Function1 {
  // Selects which DAO statement invoke() runs.
  public final int kind;

  /**
   * The DAO shared by both branches; the connection comes from invoke(), not from this field.
   */
  public final RaffleEnrolledDao_Impl dao;

  public RaffleEnrolledDaoLambda(RaffleEnrolledDao_Impl dao, int kind) {
    this.kind = kind;
    this.dao = dao;
  }

  @Override
  public final Object invoke(Object __connection) {
    // Only 0 is matched, so kind 1 or any stray value loads enrolled raffles.
    switch (kind) {
      case 0: {
        final RaffleEnrolledDao_Impl dao = this.dao;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return RaffleEnrolledDao_Impl.clearRaffleEnrolledOnConnection(dao, _connection);
      }
      default: {
        final RaffleEnrolledDao_Impl dao = this.dao;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return RaffleEnrolledDao_Impl.loadRaffleEnrolledOnConnection(dao, _connection);
      }
    }
  }
}

/*
 * Lets one Function1 class run either of two RaffleDao_Impl operations on the SqliteDatabase given
 * to invoke(). Kind 0 calls clearRafflesOnConnection, and every other kind calls
 * loadRafflesOnConnection.
 */
package com.seldetra.core.android.common.persistence;

import kotlin.jvm.functions.Function1;

import sqlite.SqliteDatabase;

public final class RaffleDaoLambda implements Function1 {
  // Selects which DAO statement invoke() runs.
  public final int kind;

  public final RaffleDao_Impl dao;

  public RaffleDaoLambda(RaffleDao_Impl dao, int kind) {
    this.kind = kind;
    this.dao = dao;
  }

  @Override
  public final Object invoke(Object __connection) {
    // Only 0 is matched explicitly, so kind 1 and any unexpected value both take the load branch.
    switch (kind) {
      case 0: {
        final RaffleDao_Impl dao = this.dao;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return RaffleDao_Impl.clearRafflesOnConnection(dao, _connection);
      }
      default: {
        final RaffleDao_Impl dao = this.dao;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return RaffleDao_Impl.loadRafflesOnConnection(dao, _connection);
      }
    }
  }
}

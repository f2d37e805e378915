package com.seldetra.core.android.common.persistence;

import java.util.List;

import kotlin.jvm.functions.Function1;

import sqlite.SqliteDatabase;

/**
 * Runs a batch insert or update of countries on the connection passed to invoke(). The list is
 * captured when the lambda is built.
 */
public final class CountryDaoLambda implements Function1 {
  // Selects which list operation invoke() runs.
  public final int kind;

  public final CountryDao_Impl dao;

  public final List items;

  public CountryDaoLambda(CountryDao_Impl dao, List items, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.items = items;
  }

  @Override
  public final Object invoke(Object __connection) {
    switch (kind) {
      case 0: {
        final List items = this.items;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return CountryDao_Impl.insertCountriesOnConnection(dao, items, _connection);
      }
      // Any kind other than 0 updates, so an unexpected kind silently becomes an update instead of
      // an insert.
      default: {
        final List items = this.items;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return CountryDao_Impl.updateCountriesOnConnection(dao, items, _connection);
      }
    }
  }
}

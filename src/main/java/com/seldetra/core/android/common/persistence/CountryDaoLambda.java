package com.seldetra.core.android.common.persistence;

import java.util.List;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs CountryDao_Impl's batch insert of countries or of available regions on the connection
 * passed to invoke(). The list is captured when the lambda is built.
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
        final SQLiteConnection _connection = (SQLiteConnection) __connection;
        dao.__insertAdapterOfCountries.insert(_connection, items);
        return Unit.INSTANCE;
      }
      // Any kind other than 0 inserts available regions, so an unexpected kind silently writes the
      // list into available_region instead of countries.
      default: {
        final List items = this.items;
        final SQLiteConnection _connection = (SQLiteConnection) __connection;
        dao.__insertAdapterOfAvailableRegion.insert(_connection, items);
        return Unit.INSTANCE;
      }
    }
  }
}

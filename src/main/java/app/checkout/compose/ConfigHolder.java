/*
 * Exposes a settings source's settings cast to TransportSettings; any other type throws
 * ClassCastException here.
 */
package app.checkout.compose;

import settings.SettingsSource;

public final class ConfigHolder {
  public final TransportSettings config;

  public ConfigHolder(SettingsSource source) {
    config = (TransportSettings) source.settings;
  }
}

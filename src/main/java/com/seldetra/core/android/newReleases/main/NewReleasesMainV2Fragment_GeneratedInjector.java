package com.seldetra.core.android.newReleases.main;

/**
 * Hilt_NewReleasesMainV2Fragment casts its generated component to this type to inject the fragment.
 */
public interface NewReleasesMainV2Fragment_GeneratedInjector {
  void injectNewReleasesMainV2Fragment(NewReleasesMainV2Fragment newReleasesMainV2Fragment);
}

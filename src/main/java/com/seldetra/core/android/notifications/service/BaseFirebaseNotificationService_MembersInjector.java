/*
 * Sets three fields of a BaseFirebaseNotificationService from Dagger providers. create wraps the
 * three providers in an injector. injectMembers then asks each provider for one value and passes
 * it to a static setter, which writes the matching field on the instance. The static setters can
 * also be called on their own to set one field with a value the caller already has.
 */
package com.seldetra.core.android.notifications.service;

import com.seldetra.core.android.notifications.repo.NotificationRepository;
import com.seldetra.core.android.raffle.repo.RaffleRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for BaseFirebaseNotificationService. It sets raffleRepository,
 * notificationRepository and analyticsHelper.
 */
public final class BaseFirebaseNotificationService_MembersInjector implements MembersInjector<BaseFirebaseNotificationService> {
  /**
   * Each provider is asked for a value on every injectMembers call, so whether two services share
   * one repository depends on how the provider is bound, not on this class.
   */
  private final Provider<RaffleRepository> raffleRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private BaseFirebaseNotificationService_MembersInjector(
      Provider<RaffleRepository> raffleRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.raffleRepositoryProvider = raffleRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * The constructor is private, so this is the only way to build the injector; the providers are
   * stored as given, with no null check.
   */
  public static MembersInjector<BaseFirebaseNotificationService> create(
      Provider<RaffleRepository> raffleRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new BaseFirebaseNotificationService_MembersInjector(raffleRepositoryProvider, notificationRepositoryProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(BaseFirebaseNotificationService instance) {
    // Fields are set in this order: raffleRepository, notificationRepository, analyticsHelper. If
    // a provider's get throws, the fields after it stay unset.
    injectRaffleRepository(instance, raffleRepositoryProvider.get());
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package. The value is
   * stored as given, even null.
   */
  public static void injectRaffleRepository(BaseFirebaseNotificationService instance,
      RaffleRepository raffleRepository) {
    instance.raffleRepository = raffleRepository;
  }

  public static void injectNotificationRepository(BaseFirebaseNotificationService instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  public static void injectAnalyticsHelper(BaseFirebaseNotificationService instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}

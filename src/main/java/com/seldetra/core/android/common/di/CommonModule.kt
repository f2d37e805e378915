package com.seldetra.core.android.common.di

import com.seldetra.core.android.common.config.RaffleConfig
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus
import com.seldetra.core.android.common.eventBus.common.CommonEventBus
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The app-wide event buses and the raffle messages. Unlike the object modules, it is a class the
 * component builds (or takes from its builder).
 */
@Module
class CommonModule {

    @Provides
    @Singleton
    fun provideCartBus(): CartEventBus = CartEventBus()

    @Provides
    @Singleton
    fun provideCommonEventBus(): CommonEventBus = CommonEventBus()

    @Provides
    @Singleton
    fun provideLoyaltyEventBus(): LoyaltyEventBus = LoyaltyEventBus()

    /**
     * The raffle errors are compared by text, so the repository and the raffle screen must read
     * the same values.
     */
    @Provides
    @Singleton
    fun provideRaffleConfig(): RaffleConfig = RaffleConfig(
        errorInvalidCode = "The code is not valid.",
        errorAlreadyRegistered = "You are already registered for this raffle.",
        networkError = "Network Error"
    )
}

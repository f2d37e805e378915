package com.seldetra.core.android.common.di

import com.seldetra.core.android.common.config.RaffleConfig
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus
import com.seldetra.core.android.common.eventBus.common.CommonEventBus
import dagger.Provides
import javax.inject.Singleton

/**
 * App-wide event buses and the drawing messages; each bus is one instance for the whole app.
 */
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

    @Provides
    @Singleton
    fun provideRaffleConfig(): RaffleConfig = RaffleConfig(
        errorInvalidCode = "Invalid drawing code.",
        errorAlreadyRegistered = "Drawing code already registered.",
        networkError = "Network Error"
    )
}

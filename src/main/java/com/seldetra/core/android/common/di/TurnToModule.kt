/*
 * Wires the review network layer: the Retrofit marked @Common creates the TurnToService interface,
 * and that service is wrapped in a TurnToClient. Neither provider is scoped, so Dagger builds new
 * instances for each injection.
 */
package com.seldetra.core.android.common.di

import com.seldetra.core.android.common.network.turnto.TurnToClient
import com.seldetra.core.android.common.network.turnto.TurnToService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object TurnToModule {

    @Provides
    fun provideTurnToService(@Common retrofit: Retrofit): TurnToService =
        retrofit.create(TurnToService::class.java)

    @Provides
    fun provideTurnToClient(turnToService: TurnToService): TurnToClient =
        TurnToClient(turnToService)
}

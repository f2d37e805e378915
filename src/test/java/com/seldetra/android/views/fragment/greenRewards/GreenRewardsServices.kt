package com.seldetra.android.views.fragment.greenRewards

import androidx.lifecycle.LiveData
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.main.MainRepository
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.stepRewards.GreenRewardsRepository
import com.seldetra.core.android.testing.ShopFixture

/** jane signed in, and the green rewards repositories built as the app's Hilt component builds them. */
class GreenRewardsServices {
    val shop = ShopFixture("green-test.db")
    val dao = PersistenceModule.provideGreenRewardsDao(shop.db)
    val greenRewardsRepository = GreenRewardsRepository(dao, shop.service, shop.errorHandler, shop.analytics)
    val mainRepository = MainRepository(shop.service, shop.errorHandler, shop.analytics, shop.db.productViewedShort(), dao)
    val categoryRepository =
        CategoryRepository(PersistenceModule.provideMagentoCategoriesDao(shop.db), shop.service, shop.moshi, shop.app)

    init {
        shop.signIn()
    }

    /** Runs the main looper until the LiveData holds a value that passes [until]. */
    fun <T> await(data: LiveData<T>, until: (T) -> Boolean = { true }): T {
        shop.awaitMain { data.value?.let(until) == true }
        return data.value!!
    }

    fun stop() = shop.close()
}

/*
 * Exercises two DAOs on a Room database built through PersistenceModule.provideAppDatabase with a
 * test database name. One test inserts six search terms, deletes one by its text and checks that
 * the remaining five come back newest first. The other inserts two seller profiles under one email
 * and checks that the second replaces the first, as seen through both a Flow and a plain query. It
 * also checks that deleting all users removes one row. The database is closed after each test.
 */
package com.seldetra.core.android.common.persistence

import android.app.Application
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.raffle.model.SellerProfile
import com.seldetra.core.android.search.model.SearchHistory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class AppDatabaseTest {

    // Built the way the app's Hilt graph builds it.
    private val db = PersistenceModule.provideAppDatabase(
        RuntimeEnvironment.getApplication(),
        MainAppConfig(selectedServer = "http://127.0.0.1/", dbName = "app-test.db")
    )

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun searchHistoryKeepsTheNewestFiveAndDeletesByText() = runBlocking {
        val dao = PersistenceModule.provideSearchHistoryDao(db)
        // Each term's createAt is one day after the previous one, so term6 is the newest and term1
        // the oldest.
        for (i in 1..6) {
            dao.insertSearchHistoryItem(SearchHistory(createAt = "2026-01-0${i}T10:00", bodyText = "term$i", email = "a@b.c"))
        }
        // The delete returns the number of rows removed, and exactly one row holds the text term6.
        assertEquals(1, dao.deleteSearchHistoryItem("term6"))

        val last = dao.getLastSearchHistoryItems()
        // Five terms are left after the delete, and they come back ordered from term5 down to
        // term1.
        assertEquals(listOf("term5", "term4", "term3", "term2", "term1"), last.map { it.bodyText })
    }

    @Test
    fun sellerProfileIsReplacedByEmailAndObservedAsFlow() = runBlocking {
        val dao = PersistenceModule.provideUserDao(db)
        dao.insertSellerProfile(SellerProfile("a@b.c", "first", null))
        // The second insert reuses the same email with new values, and the assertions below show
        // it takes the first row's place rather than adding one.
        dao.insertSellerProfile(SellerProfile("a@b.c", "second", "http://127.0.0.1/a.png"))

        assertEquals(listOf(SellerProfile("a@b.c", "second", "http://127.0.0.1/a.png")), dao.getSellerProfileAsFlow("a@b.c").first())
        // deleteAllUser returns 1, so only one profile row existed after the two inserts, and a
        // query afterwards finds none.
        assertEquals(1, dao.deleteAllUser())
        assertEquals(emptyList<SellerProfile>(), dao.getSellerProfile("a@b.c"))
    }
}

package com.seldetra.core.android.testing

import android.app.Application
import android.os.Looper
import backend.ShopBackend
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.orhanobut.hawk.Hawk
import com.seldetra.core.android.auth.LoginRepository
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.di.AnalyticsModule
import com.seldetra.core.android.common.di.LegacyNetworkModule
import com.seldetra.core.android.common.di.NetworkModule
import com.seldetra.core.android.common.di.NextopiaModule
import com.seldetra.core.android.common.di.PersistenceModule
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.nextopia.NextopiaService
import com.seldetra.core.android.common.persistence.AppDatabase
import com.seldetra.core.android.networks.magento.MagentoServiceOld
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.URL

/**
 * The backend stand-in on loopback, with the app's own network, database and analytics objects built by
 * its Dagger modules and pointed at it. Tests build the repositories and view models they need from these.
 */
class ShopFixture(dbName: String = "shop-test.db") {
    val backend: ShopBackend = ShopBackend.start(0)
    val app: Application = RuntimeEnvironment.getApplication()
    val config = MainAppConfig(selectedServer = backend.baseUrl(), dbName = dbName)
    val moshi = NetworkModule.provideMoshi()
    val db: AppDatabase
    val service: MagentoService
    val serviceOld: MagentoServiceOld
    val analytics: AnalyticsHelper
    val errorHandler: ErrorHandler

    init {
        Hawk.init(app, "HAWK")
        // The analytics helper's Facebook logger needs an initialised SDK; nothing is sent.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(app)
        // As the manifest's FirebaseInitProvider does at process start (a plain Application gets no providers).
        FirebaseApp.initializeApp(app)
        db = PersistenceModule.provideAppDatabase(app, config)
        val client = NetworkModule.provideOkHttpClient(NetworkModule.provideFlipperNetwork())
        service = NetworkModule.provideMagentoService(NetworkModule.provideRetrofit(client, moshi, config))
        serviceOld = LegacyNetworkModule.provideMagentoServiceOld(LegacyNetworkModule.provideRetrofit(client, moshi, config))
        analytics = AnalyticsModule.provideAnalyticsHelper(
            AnalyticsModule.provideFirebaseAnalytics(app), AnalyticsModule.provideAppEventsLogger(app), null
        )
        errorHandler = NetworkModule.provideNetworkErrorHandler(analytics, moshi)
    }

    /** Signs a seeded customer in through the app's LoginRepository (the token lands in UserStore). */
    fun signIn(email: String = "jane@example.com", password: String = "Password123") = runBlocking {
        LoginRepository(service, errorHandler, analytics).getUserToken(email, password).last()
    }

    /** Sends requests for Nextopia's fixed hosts to the stand-in's "nextopia/" paths. */
    private val nextopiaToStandIn = Interceptor { chain ->
        val base = backend.baseUrl().toHttpUrl()
        val url = chain.request().url
        if (!url.host.endsWith("nextopiasoftware.com")) return@Interceptor chain.proceed(chain.request())
        val local = url.newBuilder().scheme(base.scheme).host(base.host).port(base.port)
            .encodedPath(base.encodedPath + "nextopia" + url.encodedPath).build()
        chain.proceed(chain.request().newBuilder().url(local).build())
    }

    /** Nextopia's service as NextopiaModule builds it, its fixed host sent to the stand-in's "nextopia/" paths. */
    fun nextopiaService(): NextopiaService {
        val http = NextopiaModule.provideOkHttpClient(NetworkModule.provideFlipperNetwork()).newBuilder()
            .addInterceptor(nextopiaToStandIn).build()
        return Retrofit.Builder().baseUrl(backend.baseUrl()).client(http)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(NextopiaService::class.java)
    }

    /** The legacy service as LegacyNetworkModule builds it, its Nextopia calls sent to the stand-in's "nextopia/" paths. */
    fun serviceOldWithNextopia(): MagentoServiceOld {
        val http = NetworkModule.provideOkHttpClient(NetworkModule.provideFlipperNetwork()).newBuilder()
            .addInterceptor(nextopiaToStandIn).build()
        return LegacyNetworkModule.provideMagentoServiceOld(LegacyNetworkModule.provideRetrofit(http, moshi, config))
    }

    /** Runs the main looper until done() holds (view models post their results there). */
    fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The stand-in's reviews of [sku], newest first, as its reviews endpoint serves them. */
    fun reviews(sku: String) = JSONObject(URL(backend.baseUrl() + "V1/turnto/reviews?sku=$sku").readText()).getJSONArray("reviews")

    fun close() {
        db.close()
        backend.stop()
    }
}

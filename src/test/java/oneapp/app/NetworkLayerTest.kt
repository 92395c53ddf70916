package oneapp.app

import app.crashlytics2.Logger2
import app.env.AppEnvironment
import app.logging5.CrashReporter
import app.network.api.AppContentApi
import backend.BackendStandIn
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.util.Locale
import json.GsonDomain
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.crashlytics.CrashlyticsKeys
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import kotlin.reflect.KClass

/**
 * The splash's start-up call through the app's own network layer: the Koin network modules (networkModules) build
 * AppContentApi with NetworkServiceModule on ApiClientFactory's client configuration and the URLs of the selected
 * server (UrlProvider), whose one setting, the system property oneapp.baseUrl, points at the backend stand-in; the
 * app details come back as the stand-in serves them. Only the app's environment (tokens, headers, the stored server,
 * Gson, crash logging) is given by the test.
 *
 * Run: mvn -B -o test -Dtest=NetworkLayerTest
 */
class NetworkLayerTest {

    companion object {
        private const val NETWORK_MODULES = "oneapp.framework.di.NetworkModuleKt"
        private const val SERVER_SOURCE = "app.server.ServerSource"
        private const val URL_PROVIDER = "app.env.UrlProvider"
        private const val SERVER = "oneapp.domain.internal.network.Server"

        private lateinit var baseUrl: String

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // The network modules and the types around them are named, not imported: until they are in the build (off
            // the exclusion list) there is nothing to test.
            assumeTrue(
                "the network modules are not in the build yet (excluded-sources.txt)",
                runCatching { listOf(NETWORK_MODULES, SERVER_SOURCE, URL_PROVIDER, SERVER).forEach { Class.forName(it) } }.isSuccess
            )
            baseUrl = BackendStandIn.start()
            // Every base URL of the app comes from this one setting.
            System.setProperty("oneapp.baseUrl", baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            BackendStandIn.stop()
            System.clearProperty("oneapp.baseUrl")
        }

        @Suppress("UNCHECKED_CAST")
        private fun networkModules(): Array<Module> =
            Class.forName(NETWORK_MODULES).getMethod("getNetworkModules").invoke(null) as Array<Module>
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun appDetailsComeFromTheStandIn() {
        val koin = startKoin { modules(*networkModules(), environment()) }.koin

        val details = koin.get<AppContentApi>().getAppDetails().blockingFirst()

        // The stand-in's answer: no mandatory update and no downtime.
        assertNull(details.payload.mandatoryVersionCode)
        assertTrue(details.payload.upcomingDowntime.isEmpty())
        val urlProvider = koin.get<Any>(Class.forName(URL_PROVIDER).kotlin)
        assertEquals(baseUrl, urlProvider.javaClass.getMethod("getDefaultUrl").invoke(urlProvider))
    }

    /** The app's environment as the network modules use it. */
    private fun environment(): Module = module {
        single<Any> { storedServer() } bind (Class.forName(SERVER_SOURCE).kotlin as KClass<Any>)
        single { GsonDomain(Gson()) }
        single<AppEnvironment> { SignedIn }
        single<CrashReporter> { NoCrashReporter }
        single<Logger2> { NoLogger }
    }

    /** The stored server: production, no server name, not connected to a mock. */
    private fun storedServer(): Any {
        val type = Class.forName(SERVER_SOURCE)
        return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, _ ->
            when (method.name) {
                "getServer" -> Resource.Success(production(), DataSource2.Local())
                "getServerName" -> Resource.SuccessEmpty<String>(DataSource2.Local())
                "isConnected" -> Resource.Success(false, DataSource2.Local())
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "stored server (test)"
                else -> null
            }
        }
    }

    private fun production(): Any = Class.forName(SERVER).enumConstants.first { it.toString() == "PRODUCTION" }

    private object SignedIn : AppEnvironment {
        override fun accessToken() = "access-token"
        override fun freshAccessToken() = "access-token"
        override fun correlationID() = "correlation-id"
        override fun apiKey() = "api-key"
        override fun attToken() = "att-token"
        override fun refreshToken() = "refresh-token"
        override fun isRefreshTokenValid(interval: Int) = true
        override fun release() = "15"
        override fun version() = "1.0.0"
        override fun locale() = "en-GB"
        override fun currentlocale(): Locale = Locale.UK
        override fun userRegion() = "EU"
        override fun appBrand() = "S"
        override fun guid() = "guid"
        override val dataDogLogForExpireToken = ""
        override fun hasNetwork() = true
    }

    private object NoCrashReporter : CrashReporter {
        override fun setUserIdentifier(guid: String) = Unit
        override fun logException(message: String?, error: Throwable) = Unit
        override fun setCustomKey(key: CrashlyticsKeys, value: Any) = Unit
        override fun initialize() = Unit
    }

    private object NoLogger : Logger2 {
        override fun initialize() = Unit
        override fun setGuid(guid: String) = Unit
        override fun setUserGuid(guid: String) = Unit
        override fun logException(message: String?, error: Throwable) = Unit
    }
}

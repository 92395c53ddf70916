package oneapp.app

import app.network.api.VehicleApi
import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The network layer as the real Application joins it: the vehicle list comes from the backend stand-in through the
 * VehicleApi that Koin builds (NetworkServiceModule, ApiClientFactory's client with the app's header and token
 * interceptors, the URL of the one setting oneapp.baseUrl).
 *
 * Run: mvn -B -o test -Dtest=NetworkLayerTest
 */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            FakeAndroidKeyStore.install()
            System.setProperty("oneapp.baseUrl", BackendStandIn.start())
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            BackendStandIn.stop()
        }
    }

    @Test
    fun theVehicleListComesFromTheStandIn() {
        val koin = GlobalContext.get()
        // Signed in, as the sign-in screens leave it: a fresh access token in the app's settings.
        koin.get<PreferenceHolder>().getIDPData2().apply {
            accessToken = "access-token"
            accessTokenExpireTime = System.currentTimeMillis() + 600_000L
        }

        val vehicles = runBlocking { koin.get<VehicleApi>().getVehiclesList() }.payload

        assertEquals(listOf("JTESTVIN000000001", "JTESTVIN000000002"), vehicles.map { it.vin })
    }
}

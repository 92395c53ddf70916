package oneapp.app

import app.network.api.VehicleApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * The network layer as the real Application joins it: the vehicle list comes from the backend stand-in through the
 * VehicleApi that Koin builds (NetworkServiceModule, ApiClientFactory's client with the app's header and token
 * interceptors, the URL of the one setting oneapp.baseUrl), with the token the sign-in left.
 *
 * Run: mvn -B -o test -Dtest=NetworkLayerTest
 */
class NetworkLayerTest : AppTest() {

    @Test
    fun theVehicleListComesFromTheStandIn() {
        signIn()

        val vehicles = runBlocking { GlobalContext.get().get<VehicleApi>().getVehiclesList() }.payload

        assertEquals(listOf("JTESTVIN000000001", "JTESTVIN000000002"), vehicles.map { it.vin })
    }
}

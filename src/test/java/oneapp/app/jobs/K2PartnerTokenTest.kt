package oneapp.app.jobs

import android.content.BroadcastReceiver
import android.content.ContextWrapper
import android.content.Intent
import elbenex.commonlib.dynamicpkg.TokenData
import oneapp.app.AppTest
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * K2: a partner app asks for the access token by broadcast and gets it back by broadcast: the signed-in user's
 * token while it is fresh, a refreshed one once its time is over; each is one the backend takes. A broadcast with
 * another action gets no answer.
 */
class K2PartnerTokenTest : AppTest() {

    private val application get() = RuntimeEnvironment.getApplication()

    /**
     * Sends [action] as the partner app does, and delivers it as the system does to the receivers the manifest
     * declares for it (with a context wrapping the application); returns the tokens the app broadcast back.
     */
    private fun ask(action: String): List<String> {
        shadowOf(application).clearBroadcastIntents()
        val intent = Intent(action).setPackage(application.packageName)
        application.packageManager.queryBroadcastReceivers(intent, 0).forEach {
            (Class.forName(it.activityInfo.name).getDeclaredConstructor().newInstance() as BroadcastReceiver)
                .onReceive(ContextWrapper(application), intent)
        }
        runUntil(10_000) { shadowOf(application).broadcastIntents.takeIf { sent -> sent.any { it.action == "com.melneren.oneapp.flex.SEND_TOKEN_ACTION" } } }
        return shadowOf(application).broadcastIntents.filter { it.action == "com.melneren.oneapp.flex.SEND_TOKEN_ACTION" }
            .map { it.getParcelableExtra("TokenData", TokenData::class.java)!!.token }
    }

    @Test
    fun partnerAppGetsAValidToken() {
        signIn()
        val preferences = GlobalContext.get().get<PreferenceHolder>()
        assertEquals(emptyList<String>(), ask("com.melneren.oneapp.flex.OTHER_ACTION"))

        val fresh = ask("com.melneren.oneapp.flex.REFRESH_TOKEN_ACTION").single()
        assertEquals(preferences.idpData2.accessToken, fresh)
        assertEquals(200, backendGet("v4/account", fresh)["httpCode"].asInt)

        // The token's time is over: the app refreshes it first.
        preferences.idpData2.accessTokenExpireTime = 0
        val refreshed = ask("com.melneren.oneapp.flex.REFRESH_TOKEN_ACTION").single()
        assertNotEquals(fresh, refreshed)
        assertTrue(refreshed.isNotEmpty())
        assertEquals(200, backendGet("v4/account", refreshed)["httpCode"].asInt)
    }
}

package oneapp.app

import android.app.Application
import app.prefs.AppPreferences
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * What the Application's start sets up before any screen, as the app calls it: the settings store
 * (EncryptedSharedPreferences over the device key store) and the database key it holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BootServicesTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun installKeyStore() {
            FakeAndroidKeyStore.install()
        }
    }

    @Test
    fun theSettingsStoreOpensAndKeepsTheDatabaseKey() {
        val settings = AppPreferences.create(RuntimeEnvironment.getApplication())
        val key = settings.encryptionKey
        assertEquals(64, key.size)
        assertArrayEquals(key, settings.encryptionKey)
    }
}

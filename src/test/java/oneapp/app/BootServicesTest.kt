package oneapp.app

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import app.prefs.AppPreferences
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * What the Application's start sets up before any screen, each as the app calls it: the settings store
 * (EncryptedSharedPreferences over the device key store) and the database key it holds, Firebase with the
 * placeholder project of res/values/firebase.xml and Crashlytics (the crash reporter the Koin graph builds while it
 * starts), and WorkManager initialized by hand as Koin's workManagerFactory() does (Robolectric runs no content
 * provider of the manifest, so androidx.startup has not initialized it before).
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

    @Test
    fun firebaseAndCrashlyticsStartWithThePlaceholderProject() {
        val application = RuntimeEnvironment.getApplication()
        val firebase = FirebaseApp.initializeApp(application)
        assertNotNull("FirebaseApp did not start from the resources", firebase)
        // Collection off, so Crashlytics does not ask the settings server for anything.
        firebase!!.setDataCollectionDefaultEnabled(false)
        assertEquals("1:000000000000:android:0000000000000000", firebase.options.applicationId)
        assertNotNull(FirebaseCrashlytics.getInstance())
    }

    @Test
    fun workManagerInitializesOnce() {
        val application = RuntimeEnvironment.getApplication()
        WorkManager.initialize(application, Configuration.Builder().build())
        assertNotNull(WorkManager.getInstance(application))
    }
}

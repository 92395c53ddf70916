package oneapp.app.signin

import androidx.work.WorkInfo
import androidx.work.WorkManager
import oneapp.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * K3: the sign-in starts the after-login tasks (AfterLoginTasksService): their worker waits for a connected network,
 * then runs the splash-screen and translations tasks against the stand-in and reports each one ready.
 */
class AfterLoginTasksTest : AppTest() {

    @Test
    fun theAfterLoginTasksRunOnceSignedIn() {
        val application = RuntimeEnvironment.getApplication()
        onDeviceWithWifi()
        val work = WorkManager.getInstance(application)
        assertTrue(work.getWorkInfosForUniqueWork("TasksAfterLoginWorker").get().isEmpty())

        signIn()

        val done = runUntil(10_000) {
            work.getWorkInfosForUniqueWork("TasksAfterLoginWorker").get().singleOrNull()?.takeIf { it.state.isFinished }
        }!!
        assertEquals(WorkInfo.State.SUCCEEDED, done.state)
        assertEquals(true, done.outputData.keyValueMap["IFetchSplashScreenDataUC"])
    }
}

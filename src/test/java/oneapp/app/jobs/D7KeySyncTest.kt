package oneapp.app.jobs

import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import runtime.PrefsStore

/**
 * D7: signed in with the digital key on, the app syncs the key data in the background: its asset-data worker runs
 * (as WorkManager runs it in the app's process) and the key SDK takes over the key service's ledger height.
 */
class D7KeySyncTest : DigitalKeyTest() {

    @Test
    fun theAssetDataWorkerRunsAndTheSdkFollowsTheKeyService() {
        signInWithKey()
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val done = confirming(40_000) {
            work.getWorkInfosForUniqueWork("evreZaSyncAssetDataWork").get().singleOrNull()?.takeIf { it.state.isFinished }
        } ?: throw AssertionError("the asset-data sync did not run: " + work.getWorkInfosForUniqueWork("evreZaSyncAssetDataWork").get())
        assertEquals(WorkInfo.State.SUCCEEDED, done.state)
        assertEquals(BackendStandIn.keyHeight().toString(), PrefsStore(RuntimeEnvironment.getApplication()).getValue("vzp-height"))
    }
}

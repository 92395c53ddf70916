package oneapp.data.welsavel.manager

import banner.WelsaVelRepository
import oneapp.utilsnative.extensions.logThrowable
import task.Task

internal class WelsaVelManager(private val repository: WelsaVelRepository) : Task {

    // Clears the cached critical banner; a failure is only logged.
    override suspend fun onLogout() {
        // Catching Throwable keeps a failure to clear the banner from propagating out of onLogout.
        try {
            repository.clearWelsaVel()
        } catch (throwable: Throwable) {
            javaClass.logThrowable(throwable)
        }
    }
}

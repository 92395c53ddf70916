package oneapp.data.welsavel.manager

import banner.WelsaVelRepository2
import oneapp.utilsnative.extensions.logThrowable
import app.task.Task2

internal class WelsaVelManager(private val repository: WelsaVelRepository2) : Task2 {

    // Clears the cached critical banner; a failure is only logged.
    override suspend fun execute() {
        // Catching Throwable keeps a failure to clear the banner from propagating out of execute.
        try {
            repository.clearWelsaVel()
        } catch (throwable: Throwable) {
            javaClass.logThrowable(throwable)
        }
    }
}

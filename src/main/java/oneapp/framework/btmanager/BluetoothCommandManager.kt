/*
 * Builds Bluetooth commands, places them on a shared ObservableQueue of PacedCommand and hands
 * each command back to the caller. Plain commands are enqueued and then configured through an init
 * lambda that has the command as receiver. Commands that produce a result get a completion lambda
 * instead, which forwards the result and the command itself to the caller's init through a private
 * companion helper. This class only feeds the queue, so the order of calls to its methods is the
 * order in which commands enter it.
 */
package oneapp.framework.btmanager

import app.geo2.ObservableQueue
import app.dordatra.PrivorioDevice
import oneapp.framework.btmanager.domain.StatusCode
import oneapp.framework.btmanager.domain.commands.CheckPinPC
import oneapp.framework.btmanager.domain.commands.DeleteSchedulesPC
import oneapp.framework.btmanager.domain.commands.OnConnectPC
import oneapp.framework.btmanager.domain.commands.OnDiscoverUniquePC
import oneapp.framework.btmanager.domain.commands.OnFailedToConnectPC
import oneapp.framework.btmanager.domain.commands.PacedCommand
import oneapp.framework.btmanager.domain.commands.PairPrivorioCommand
import oneapp.framework.btmanager.domain.commands.ResetCommand
import oneapp.framework.btmanager.domain.commands.StartCommand
import oneapp.framework.btmanager.domain.commands.StopCommand
import oneapp.framework.btmanager.domain.commands.PrivorioActionCommand

/**
 * The queue is the only state, and every public method adds exactly one command to it.
 */
class BluetoothCommandManager(
    private val queue: ObservableQueue<PacedCommand>,
    paceMaker: PrivorioBtCommandPaceMaker
) {

    /**
     * Enqueues first and runs init afterwards, so init configures an instance that is already in
     * the queue; the same instance is returned typed as T, so enqueueStart returns a StartCommand.
     */
    private fun <T : PacedCommand> enqueueAndInit(toQueue: T, init: T.() -> Unit): T {
        queue.enqueue(toQueue)
        init(toQueue)
        return toQueue
    }

    // The callback refers back to its own command, so the variable is filled in before the command is queued.
    fun onDiscoverUnique(
        serialNumber: String, timeout: Long,
        init: OnDiscoverUniquePC.(PrivorioScanResult) -> Unit
    ): PacedCommand {
        // Stays null only until the next line assigns it; the completion lambda reads this
        // variable when it is invoked, not when it is created.
        var command: OnDiscoverUniquePC? = null
        command = OnDiscoverUniquePC(serialNumber, timeout) {
            notifyDiscoverUnique(command, init, it)
        }
        queue.enqueue(command)
        return command
    }

    /**
     * Uses the same self-referencing pattern as onDiscoverUnique, and the device passed to the
     * callback may be null.
     */
    fun onFailedToConnect(init: OnFailedToConnectPC.(PrivorioDevice?) -> Unit): PacedCommand {
        var test: OnFailedToConnectPC? = null
        test = OnFailedToConnectPC {
            notifyFailedToConnect(test, init, it)
        }
        queue.enqueue(test)
        return test
    }

    /**
     * The empty default lets callers enqueue a start with no setup.
     */
    fun enqueueStart(init: StartCommand.() -> Unit = {}) = enqueueAndInit(StartCommand(), init)


    fun enqueueStop(init: StopCommand.() -> Unit = {}) = enqueueAndInit(StopCommand(), init)


    /**
     * Queues a PIN check for the given serial, and init receives the resulting StatusCode with the
     * command as receiver.
     */
    fun checkPin(pin: String, serial: String, init: CheckPinPC.(StatusCode) -> Unit): PacedCommand {
        var checkPin: CheckPinPC? = null
        checkPin = CheckPinPC(pin, serial) {
            notifyCheckPin(checkPin, init, it)
        }
        queue.enqueue(checkPin)
        return checkPin
    }

    fun enqueuePinCode(
        privorio: PrivorioDevice,
        pinCode: String,
        init: PairPrivorioCommand.() -> Unit = {}
    ) = enqueueAndInit(PairPrivorioCommand(privorio, pinCode), init)


    /**
     * Unlike checkPin, init defaults to a no-op, so the caller can ignore the result.
     */
    fun deleteSchedules(privorio: PrivorioDevice, init: DeleteSchedulesPC.(StatusCode) -> Unit = {}): PacedCommand {
        var getSchedules: DeleteSchedulesPC? = null
        getSchedules = DeleteSchedulesPC(privorio) {
            notifyDeleteSchedules(getSchedules, init, it)
        }
        queue.enqueue(getSchedules)
        return getSchedules
    }

    fun enqueuePrivorio(
        privorio: PrivorioDevice,
        init: PrivorioActionCommand.() -> Unit = {}
    ) = enqueueAndInit(PrivorioActionCommand(privorio), init)

    fun enqueueReset(init: ResetCommand.() -> Unit = {}) =
        enqueueAndInit(ResetCommand(), init)

    /**
     * The callback gets this command together with the PrivorioDevice, and only once the command
     * reference has been assigned.
     */
    fun onConnect(init: OnConnectPC.(PrivorioDevice?) -> Unit): PacedCommand {
        var test: OnConnectPC? = null
        test = OnConnectPC {
            notifyConnect(test, init, it)
        }
        queue.enqueue(test)
        return test
    }

    /**
     * These helpers take the command as nullable because it is read from a captured var.
     */
    companion object {
        private fun notifyDiscoverUnique(
            command: OnDiscoverUniquePC?,
            function: OnDiscoverUniquePC.(PrivorioScanResult) -> Unit,
            scanResult: PrivorioScanResult
        ) {
            // If the command were still null, the result would be dropped without calling
            // function.
            command?.let {
                function.invoke(it, scanResult)
            }
        }

        private fun notifyFailedToConnect(
            command: OnFailedToConnectPC?,
            function: OnFailedToConnectPC.(PrivorioDevice?) -> Unit,
            device: PrivorioDevice?
        ) {
            command?.let {
                function.invoke(it, device)
            }
        }

        private fun notifyCheckPin(
            command: CheckPinPC?,
            function: CheckPinPC.(StatusCode) -> Unit,
            resultCode: StatusCode
        ) {
            command?.let {
                function.invoke(it, resultCode)
            }
        }


        private fun notifyDeleteSchedules(
            command: DeleteSchedulesPC?,
            function: DeleteSchedulesPC.(StatusCode) -> Unit,
            resultCode: StatusCode
        ) {
            command?.let {
                function.invoke(it, resultCode)
            }
        }

        private fun notifyConnect(
            command: OnConnectPC?,
            function: OnConnectPC.(PrivorioDevice?) -> Unit,
            privorio: PrivorioDevice?
        ) {
            command?.let {
                function.invoke(it, privorio)
            }
        }
    }
}

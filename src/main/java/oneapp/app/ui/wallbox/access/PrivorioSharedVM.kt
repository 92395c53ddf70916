/*
 * Loads privorio details by serial and shares them, together with their pending commands, between
 * screens. setPrivorioId has to run first. loadPrivorioDetails then subscribes to the use case
 * flow, and each state that holds a summary stores its schedules in userAccessList before calling
 * updatePrivorio. updatePrivorio keeps the details in sharedPrivorio and emits
 * SharedPrivorioUpdated. Any error is logged and turned into EmptyEvent, and the loading flag is
 * copied into loadingScreenEvent.
 */
package oneapp.app.ui.wallbox.access

import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.valneto.SerialPrivorioFlowUseCase
import app.valneto.PrivorioDetailsHolder
import com.melneren.oneapp.base.vm.UIViewModel
import kotlinx.coroutines.Job
import oneapp.app.ui.wallbox.access.IPrivorioSharedVM.SharedVMEvent
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

class PrivorioSharedVM(
    private val getPrivorioAccessUC: SerialPrivorioFlowUseCase,
    private val contextProvider: CoroutineDispatchers
) : UIViewModel(), IPrivorioSharedVM {

    /**
     * setPrivorioId must run before loadPrivorioDetails. Otherwise reading this in the remote lambda
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var privorioId: String
    /**
     * Kept so that a repeated load cancels the previous subscription instead of running two at
     * once.
     */
    private var privorioJob: Job? = null
    override val sharedPrivorio =
        ObservableFieldKt<Privorio.Details>()
    val userAccessList =
        ObservableFieldKt<List<Privorio.PendingCommand>>()

    val events = SingleLiveEvent<SharedVMEvent>()

    fun loadPrivorioDetails() {
        privorioJob?.cancel()
        privorioJob = launchSubscribeState(
            function = { getPrivorioAccessUC.observeDetailsBySerial(privorioId) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<PrivorioDetailsHolder>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, state: PrivorioDetailsHolder?) {
                    errors.logErrors(PrivorioSharedVM::class.java)
                    events.setValue(SharedVMEvent.EmptyEvent)
                }
            },
            onStateUpdate = { holder ->
                holder.summary?.let { privorio ->
                    userAccessList.set(holder.schedules)
                    // userAccessList must be set first, because updatePrivorio reads it into the
                    // event; in the other order the event would carry the previous list. A state
                    // with no summary changes nothing and emits nothing.
                    updatePrivorio(privorio)
                }
            },
            onStateLoading = { isLoading, _ ->
                loadingScreenEvent.value = isLoading
            },
        )
    }

    /**
     * Also called directly with a given privorio; it then pairs that privorio with whatever list
     * the last load stored.
     */
    fun updatePrivorio(privorio: Privorio.Details) {
        sharedPrivorio.set(privorio)
        events.setValue(
            SharedVMEvent.SharedPrivorioUpdated(
                privorio, userAccessList.get()
            )
        )
    }

    fun setPrivorioId(privorioId: String) {
        this.privorioId = privorioId
    }
}

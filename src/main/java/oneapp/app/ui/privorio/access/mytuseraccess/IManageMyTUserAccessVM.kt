package oneapp.app.ui.privorio.access.mytuseraccess

import app.result.DataAdapter
import androidx.databinding.ObservableField
import oneapp.domain.dto.privorio.Privorio
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import privorio.MyTUserItemWrapper

/**
 * Interface for view models that manage the MyT users with access to a privorio.
 */
public interface IManageMyTUserAccessVM {
    /**
     * LOADING, DATA and ERROR are the only screen states.
     */
    public enum class ScreenState {
        LOADING, DATA, ERROR
    }

    /**
     * These are one-off actions posted through events, not persistent state.
     */
    public sealed class Event {
        public object Reset: Event()

        public data class UpdateSharedPrivorio(public val privorio: Privorio.Details) : Event()

        public data class AddUser(public val privorio: Privorio.Details) : Event()

        /**
         * Holds the same three values deleteUser takes.
         */
        public data class DeleteMyTUser(
            public val userId: String,
            public val userEmail: String,
            public val userStatus: Privorio.AdditionalUser.Status
        ) : Event()
    }

    public val events: SingleLiveEvent<Event>

    public val screenState: ObservableField<ScreenState>

    public fun onPrivorioLoaded(privorio: Privorio.Details)

    /**
     * Back navigation is left to the view model to decide.
     */
    public fun onBackClick()

    /**
     * itemId is untyped, so implementations must check its type before use.
     */
    public fun onItemClick(adapterPosition: Int, itemId: Any?)

    /**
     * Click listener on add users item
     */
    public fun onAddUserClick()

    /**
     * Delete user from privorio
     */
    public fun deleteUser(userId: String, userEmail: String, userStatus: Privorio.AdditionalUser.Status)

    /**
     * Set the additional user adapter
     */
    public fun setAdapter(adapter: DataAdapter<MyTUserItemWrapper>)

    /**
     * Get the state of the additional users adapter
     */
    public val adapterState: ObservableFieldKt<DataAdapter<MyTUserItemWrapper>>

    /**
     * Refresh the list of users by pull to refresh
     */
    public fun onRefresh()

    /**
     * Retry on error screen
     */
    public val onRetry: () -> Unit
}

/*
 * Drives the rewards screen. On construction it subscribes to the remote rewards use case and
 * turns each emitted state that carries data into an ordered list of section items, which it
 * writes into the shared state flow. Small builder methods build every section from the same
 * RewardsData by filtering, sorting and mapping activities through the formatter. One-shot UI
 * requests are appended to the state's events list and removed again by onEvent. Analytics calls
 * go through the tracker property, and load failures are only logged, so the current state stays
 * as it is.
 */
package oneapp.app.ui.rewards

import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import analytics3.RegionalSettings
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.compose.vm.ComposeUIViewModel
import io.RewardsActivity
import io.RewardsData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.MyRewardsFlow
import oneapp.analytics.flows.ProfileAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.app.ui.rewards.RewardsViewModel.State
import oneapp.app.ui.rewards.RewardsViewModel.State.Event
import oneapp.app.ui.rewards.RewardsViewModel.State.Item
import oneapp.domain.dto.rewards.RewardsTaskStatus
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.orEmpty
import remotedata.RemoteDataState
import remotedata.RemoteDataUseCase

class LoyaltyAndRewardsVM(
    private val contextProvider: CoroutineDispatchers,
    private val getRewardsUC: RemoteDataUseCase,
    private val valueProvider: RewardsFormatter,
    private val analytics: RegionalSettings,
) : ComposeUIViewModel(), RewardsViewModel {

    /**
     * Starts with the title and two empty lists, so the UI has a value to render before the first
     * load emits.
     */
    override val state: MutableStateFlow<State> = MutableStateFlow(
        State(
            title = valueProvider.getString(StringResourceIds.services_myrewards),
            listOf(),
            listOf(),
        )
    )

    override val analyticsFlow: AnalyticsScreen = AnalyticsScreen.ProfileScreen(ProfileAnalyticsFlow.ProfileRoute.MyRewardsRoute)

    init {
        // Runs in the constructor, so loading starts as soon as the view model exists; loadRewards
        // stays public so it can be called again.
        loadRewards()
    }

    fun loadRewards() {
        // Emissions without data, such as loading or error states with a null dataSource, leave
        // the current items untouched. Errors go to RewardsErrorHandler instead.
        launchSubscribeState(
            function = { getRewardsUC(false) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = RewardsErrorHandler(serviceCallback),
            onStateUpdate = { rewardState ->
                rewardState.dataSource?.let { applyRewardsState(it) }
            },
        )
    }

    private fun applyRewardsState(
        rewards: RewardsData,
    ) {
        // Only items is replaced; the title and any pending events carry over through copy.
        state.update { content ->
            content.copy(items = buildSections(rewards))
        }
    }

    private fun buildSections(result: RewardsData): List<Item> {
        return buildList {
            add(buildPointsSection(result))
            // The congratulations section is shown only once every activity is completed
            if (result.activities.any {
                    it.task?.status != RewardsTaskStatus.COMPLETED
                } ){
                add(buildAvailableSection(result))
                add(buildCompletedSection(result))
                add(buildInfoSection(result))
            }else {
                add(buildCongratulationsSection(result))
                add(buildAvailableSection(result))
                add(buildCompletedSection(result))
                add(buildInfoSection(result))
            }
        }
    }


    override fun openUrl(url: String) {
        // Events accumulate in a list, so opening the same url twice queues two equal ViewRewards
        // entries; each later onEvent call removes only one of them.
        state.update { it.copy(events = it.events + Event.ViewRewards(url)) }
    }

    override fun onBack() {
        tracker.logScreen(AnalyticsScreenData(analyticsFlow.screenPath, excludeVehicleModelData = true))
    }

    override fun onRefresh() {
        tracker.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = AnalyticsScreen.ProfileScreen(
                    ProfileAnalyticsFlow.ProfileRoute.MyRewardsAboutRoute
                ),
                assetType = MyRewardsFlow.AssetType.MyRewardsAbout.type,
                actionType = ActionType.OpenLink.id,
                excludeVehicleModelData = true
            )
        )
    }

    override fun onViewAll() {
        tracker.logScreen(
            AnalyticsScreenData(
                AnalyticsScreen.ProfileScreen(ProfileAnalyticsFlow.ProfileRoute.MyRewardsAboutRoute).screenPath,
                excludeVehicleModelData = true
            )
        )
    }

    override fun onTermsClick() {
        tracker.logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = analyticsFlow,
                assetType = MyRewardsFlow.AssetType.MyRewards.type,
                actionType = ActionType.OpenLink.id,
                excludeVehicleModelData = true
            )
        )
    }

    override val tracker: RegionalSettings
        get() = analytics

    override fun logResume() {
        // When the tracker is disabled, this call logs nothing and only sets the flag.
        if (tracker.isEnabled()) tracker.logScreen(
            AnalyticsScreenData(
                analyticsFlow.screenPath,
                excludeVehicleModelData = true
            )
        )
        else tracker.setFlag(true)
    }

    override fun onScreenLoaded() {
        // Queues Event.Back for the UI, which must hand it back through onEvent so it is not
        // replayed on the next collection.
        state.update { it.copy(events = it.events + Event.Back) }
    }


    override fun onEvent(event: Event) {
        // List minus removes only the first element equal to event; if event is not in the list,
        // the list stays as it is.
        state.update { it.copy(events = it.events - event) }
    }

    companion object {
        /**
         * Arguments are swapped, so activities sort by task date from newest to oldest.
         * compareValues ranks null below any value, and because of the swap, activities with no
         * task or date go last.
         */
        private val CompletionTimeComparator =
            Comparator<RewardsActivity> { a, b ->
                compareValues(b.task?.date, a.task?.date)
            }
        /**
         * Ascending by points; activities whose task or points are null sort first.
         */
        private val PointsComparator =
            Comparator<RewardsActivity> { a, b ->
                compareValues(a.task?.points, b.task?.points)
            }
    }

    private fun buildPointsSection(rewards: RewardsData): Item =
        Item.TotalPoints(
            rewards.totalPoints,
            valueProvider.getString(StringResourceIds.myrewards_points_collected_title)
        )

    private fun buildAvailableSection(rewards: RewardsData): Item =
        Item.PendingTasks(
            title = valueProvider.getString(StringResourceIds.myrewards_activities_available_title),
            tasks = rewards.activities.filter {
                // Activities with no task are left out of both this section and the completed one.
                it.task?.status == RewardsTaskStatus.PENDING
            }.sortedWith(PointsComparator).map {
                it.toTaskUiModel(valueProvider)
            }
        )

    private fun buildCompletedSection(rewards: RewardsData): Item =
        Item.CompletedTasks(
            title = valueProvider.getString(StringResourceIds.myrewards_completed_activities_title),
            tasks = rewards.activities.filter {
                it.task?.status == RewardsTaskStatus.COMPLETED
            }.sortedWith(CompletionTimeComparator).map {
                // A completed activity whose bonus task is still pending is shown without its
                // bonus. This runs after sorting, so dropping the bonus does not change the order.
                if (it.bonusTask?.status == RewardsTaskStatus.PENDING) {
                    it.copy(bonusTask = null)
                } else {
                    it
                }
            }.map {
                it.toTaskUiModel(valueProvider)
            }

        )

    private fun buildCongratulationsSection(rewards: RewardsData): Item {
        // A null rewardsUrl becomes the orEmpty value, so the item is still built; the info
        // section follows the same rule.
        return Item.ViewMore(
            congratulationText = valueProvider.getString(StringResourceIds.myrewards_congratulations_description),
            buttonText = valueProvider.getString(StringResourceIds.myrewards_information_button_cta),
            url = rewards.rewardsUrl.orEmpty()
        )
    }

    private fun buildInfoSection(rewards: RewardsData) =

        Item.InfoBottomSheet(
            title = valueProvider.getString(StringResourceIds.services_myrewards),
            description = valueProvider.getString(StringResourceIds.myrewards_information_button_description),
            url = rewards.rewardsUrl.orEmpty()

        )

    private class RewardsErrorHandler(callbacks: ServiceErrorCallbacks) :
        ServiceErrorHandler<RemoteDataState>(callbacks) {
        // Only logs the errors under this class. No state or event is changed, so the screen keeps
        // whatever items it last had.
        override fun onError(errors: List<Resource.Error<*>>, state: RemoteDataState?) {
            errors.logErrors(LoyaltyAndRewardsVM::class.java)
        }
    }

}

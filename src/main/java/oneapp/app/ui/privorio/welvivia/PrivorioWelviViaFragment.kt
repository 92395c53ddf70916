/*
 * Shows the charging history list for the serial number taken from the navigation arguments. Once
 * the binding is ready, it finds the PrivorioWelviViaVM among the bound view models. It gives that
 * view model the serial number, the list adapter, the load state adapter and an optional divider,
 * then sets it on the binding.
 */
package oneapp.app.ui.privorio.welvivia

import androidx.navigation.fragment.navArgs
import analytics.AnalyticsScreenData
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentPrivorioWelviViaBinding
import oneapp.app.ui.privorio.welvivia.list.PrivorioWelviViaAdapter
import oneapp.app.ui.privorio.welvivia.list.items.PrivorioWelviViaLoadStateAdapter
import oneapp.design.widgets.recyclerview.HorizontalDividerItemDecoration
import app.resources2.ColorResources
import app.resources2.DimenResources
import app.screen.Screen as WallboxScreens

class PrivorioWelviViaFragment : UIDataBindingFragment<FragmentPrivorioWelviViaBinding>(
    ViewModelConfig(PrivorioWelviViaVM::class)
) {

    override fun getLayoutResId(): Int =
        LayoutIds.fragment_privorio_charging_history

    /**
     * Read lazily from the fragment arguments on first access; a missing or null serialNumber
     * makes fromBundle throw IllegalArgumentException.
     */
    private val args: PrivorioWelviViaFragmentArgs by navArgs()

    /**
     * Created once per fragment instance with the fragment's lifecycle, so the same adapter and
     * loadStateAdapter are passed to bind whenever the binding becomes ready.
     */
    private val adapter = PrivorioWelviViaAdapter(lifecycle)

    private val loadStateAdapter = PrivorioWelviViaLoadStateAdapter()

    override fun onBindingReady(dataBinding: FragmentPrivorioWelviViaBinding) {
        // Without a context the list is bound without a divider
        val decoration = context?.let { context ->
            HorizontalDividerItemDecoration.Builder(context)
                .color(context.getColor(ColorResources.OA_blackMedium))
                .thickness(resources.getDimensionPixelSize(DimenResources.dimen_1))
                .marginStart(resources.getDimensionPixelSize(DimenResources.oa_margin))
                .build()
        }
        // first throws if no bound view model is a PrivorioWelviViaVM; after that check the
        // cast cannot fail.
        dataBinding.setViewModel((viewModels.first { it is PrivorioWelviViaVM } as PrivorioWelviViaVM).apply {
            // bind runs inside apply before setViewModel, so the view model already holds its
            // serial number and adapters when the binding receives it.
            bind(
                args.serialNumber,
                this@PrivorioWelviViaFragment.adapter,
                loadStateAdapter,
                decoration
            )
        })
    }

    /**
     * Reports this screen to analytics as WelviViaScreen under the Wallboxes vehicle flow route.
     */
    override fun getCurrentScreen() = AnalyticsScreenData(
        analyticsScreen = AnalyticsScreen.VehicleScreen(
            path = VehicleAnalyticsFlow.FlowRoute.Wallboxes(WallboxScreens.WelviViaScreen)
        )
    )
}

/*
 * Turns a ClimateSettings2 into one flat list of BriroRoItemWrapper rows. The temperature label
 * and picker always come first, followed by the defrost, heating and ventilation groups in that
 * order. buildItems calls buildCategoryItems once for each category. A group gets its label only
 * when it has at least one toggle. The class holds no state, so calls do not affect each other.
 */
package climate

import androidx.compose.runtime.internal.StabilityInferred
import app.climate.settings.ClimateSettings2
import app.resources3.StringResourceIds
import com.melneren.oneapp.ui.briroro.ui.turnon.adapter.TurnOnItem
import briroro.BriroRoItemWrapper
import oneapp.domain.dto.remoteclimate.ClimateCategory
import oneapp.domain.dto.remoteclimate.ClimateParameter

@StabilityInferred(parameters = 1)
public class ClimateItemsBuilder {

    /**
     * Uses only the first category whose name matches and turns each of its parameters into a
     * toggle. A null category list, no matching category, or null parameters all give an empty
     * list. Each toggle gets the ClimateParameter entry equal to parameter.parameter, or null if
     * none is equal.
     */
    private fun buildCategoryItems(
        st: ClimateSettings2,
        category: ClimateCategory
    ): List<BriroRoItemWrapper> =
        st.categories?.firstOrNull { it.categoryName == category }
            ?.parameters?.map { parameter ->
                BriroRoItemWrapper(
                    TurnOnItem.ToggleItem(
                        category,
                        ClimateParameter.entries.firstOrNull { it == parameter.parameter },
                        parameter.enabled
                    )
                )
            }
            .orEmpty().toList()

    fun buildItems(st: ClimateSettings2): List<BriroRoItemWrapper> {
        val defrostItems = buildCategoryItems(st, ClimateCategory.CATEGORY_DEFROST)
        val seatHeatingItems = buildCategoryItems(st, ClimateCategory.CATEGORY_SEAT_HEATING)
        val steeringHeatingItems =
            buildCategoryItems(st, ClimateCategory.CATEGORY_STEERING_HEATING)
        val ventilationItems = buildCategoryItems(st, ClimateCategory.CATEGORY_VENTILATION)

        // Empty groups become null and listOfNotNull drops them. For example, with no defrost
        // parameters, the temperature picker is followed directly by the heating label.
        val items = listOfNotNull(
            listOf(
                BriroRoItemWrapper(TurnOnItem.LabelItem(StringResourceIds.remoteclimate_temperature)),
                BriroRoItemWrapper(
                    TurnOnItem.TemperatureItem(
                        st.temperatureUnit,
                        st.minTemp,
                        st.maxTemp,
                        st.tempInterval,
                        st.temperature
                    )
                )
            ),
            if (defrostItems.isEmpty()) null else listOf(
                listOf(BriroRoItemWrapper(TurnOnItem.LabelItem(StringResourceIds.remoteclimate_defrost))),
                defrostItems
            ).flatten(),
            if (seatHeatingItems.isEmpty() && steeringHeatingItems.isEmpty()) null else listOf(
                listOf(BriroRoItemWrapper(TurnOnItem.LabelItem(StringResourceIds.remoteclimate_heating))),
                listOf(seatHeatingItems, steeringHeatingItems).flatten()
            ).flatten(),
            if (ventilationItems.isEmpty()) null else listOf(
                listOf(BriroRoItemWrapper(TurnOnItem.LabelItem(StringResourceIds.remoteclimate_ventilation))),
                ventilationItems
            ).flatten()
        )
        return items.flatten()
    }
}

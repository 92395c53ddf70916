/*
 * Zero-argument click callback that passes its captured card to the captured handler each time it
 * runs.
 */
package oneapp.app.ui.dashboard

import oneapp.domain.internal.dashboard.DashboardCard

internal class DashboardCardClickAction(val `$onClick`: Function1<DashboardCard, Unit>, val `$card`: DashboardCard) : () -> Unit {
	override fun invoke() = `$onClick`.invoke(`$card`)
}

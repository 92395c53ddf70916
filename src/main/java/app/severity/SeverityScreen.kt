/*
 * Renders a scrollable screen that explains five severity levels, each shown as an icon with a
 * title and a description. Content builds a fixed list of resource-id triples and wraps everything
 * in a Scaffold. The top bar's back icon sends a PopBackstack navigation to the caller's handler.
 * Each triple is resolved with getString and drawn by SeverityItem, with a coloredBox separator
 * between neighbouring entries. All spacing comes from DesignTokens.ButtonSizeTokens.
 */
package app.severity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.glideimage.ResourceImage
import app.res.DrawableIds
import app.resources3.StringResourceIds
import app.theme.AppTheme
import app.theme.DesignTokens
import app.theme.getString
import app.ui.text.StyledText
import app.ui.topbar.TopBar
import oneapp.app.ui.acn.ACNNavigation
import ui.coloredBox

object SeverityScreen {

	@Composable
	fun Content(navigationHandler: (ACNNavigation) -> Unit) {
		// List order sets on-screen order, from rating 0 at the top to rating 4 at the bottom.
		val items = listOf(
			SeverityItemData(
				DrawableIds.oa_ic_severity_rating_0,
				StringResourceIds.acn_incident_default_title_invalid,
				StringResourceIds.acn_severity_description_invalid
			),
			SeverityItemData(
				DrawableIds.oa_ic_severity_rating_1,
				StringResourceIds.acn_incident_default_title_minor,
				StringResourceIds.acn_severity_description_minor
			),
			SeverityItemData(
				DrawableIds.oa_ic_severity_rating_2,
				StringResourceIds.acn_incident_default_title_medium,
				StringResourceIds.acn_severity_description_moderate
			),
			SeverityItemData(
				DrawableIds.oa_ic_severity_rating_3,
				StringResourceIds.acn_incident_default_title_major,
				StringResourceIds.acn_severity_description_major
			),
			SeverityItemData(
				DrawableIds.oa_ic_severity_rating_4,
				StringResourceIds.acn_incident_default_title_severe,
				StringResourceIds.acn_severity_description_severe
			)
		)

		// The Column applies innerPadding after verticalScroll, so the bar offset sits inside the
		// scrolled content and scrolls with it.
		Scaffold(
			topBar = {
				TopBar(
					title = getString(StringResourceIds.acn_severity_title),
					navigationIconRes = DrawableIds.oa_ic_back,
					onNavigationClick = {
						navigationHandler(ACNNavigation.PopBackstack())
					}
				)
			},
			containerColor = AppTheme.colors.screenBackground
		) { innerPadding ->
			Column(
				modifier = Modifier
					.fillMaxSize()
					.verticalScroll(rememberScrollState())
					.padding(innerPadding),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				// The button-size token group also supplies the spacing for this screen, so
				// changing it changes both.
				val tokens = DesignTokens.ButtonSizeTokens

				// The intro text uses horizontalPadding on the start, top and end, and the smaller
				// contentSpacing below it before the first item.
				StyledText(
					text = getString(StringResourceIds.acn_severity_description),
					modifier = Modifier
						.padding(
							start = tokens.horizontalPadding(),
							top = tokens.horizontalPadding(),
							end = tokens.horizontalPadding(),
							bottom = tokens.contentSpacing()
						),
					color = AppTheme.colors.textPrimary,
					style = AppTheme.typography.description
				)

				items.forEachIndexed  { index, item ->
					if (index > 0) {
						// The index check draws separators only between items, so five items get
						// four separators, with none above the first or below the last.
						coloredBox(
							modifier = Modifier.padding(
								horizontal = tokens.horizontalPadding()
							)
						)
					}
					// Ids are resolved here rather than in SeverityItem, which only receives
					// ready-made strings.
					SeverityItem(item.icon, getString(item.title), getString(item.text))
				}
			}
		}
	}

	/**
	 * Lays out the icon on the left and the title stacked over the text on the right, aligned to
	 * the top.
	 */
	@Composable
	fun SeverityItem(@DrawableRes icon: Int, title: String, text: String) {
		val tokens = DesignTokens.ButtonSizeTokens

		Row(
			modifier = Modifier.padding(
				horizontal = tokens.horizontalPadding(),
				vertical = tokens.verticalPadding()
			),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top
		) {
			// The icon id is passed as the placeholder, which is the only image source given.
			ResourceImage(placeholder = icon)
			// This sets the horizontal gap between the icon and the text column.
			Spacer(modifier = Modifier.width(tokens.contentSpacing()))
			Column(
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				StyledText(
					text = title,
					color = AppTheme.colors.textPrimary,
					style = AppTheme.typography.itemTitle
				)
				// This sets the vertical gap between the title and the description.
				Spacer(modifier = Modifier.height(tokens.textSpacing()))
				StyledText(
					text = text,
					color = AppTheme.colors.textSecondary,
					style = AppTheme.typography.itemText
				)
			}
		}
	}

	private data class SeverityItemData(
		@param:DrawableRes val icon: Int,
		@param:StringRes val title: Int,
		@param:StringRes val text: Int
	)
}

/*
 * Member-less use-case state that SaveCardLayoutUseCase's flow emits.
 */
package dashboard.cards

import oneapp.domain.internal.bases.usecase.UseCaseState

interface DashboardSettingsBase : UseCaseState

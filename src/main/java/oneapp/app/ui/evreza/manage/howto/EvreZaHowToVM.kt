/*
 * Gives the screen a view model that passes the dispatchers and key-fetch use case to
 * AEvreZaManageBaseVM and implements EvreZaHowToContract.
 */
package oneapp.app.ui.evreza.manage.howto

import app.context.CoroutineDispatchers
import oneapp.app.ui.evreza.manage.base.AEvreZaManageBaseVM
import app.evreza.usecase.VehicleKeyFetchUseCase

class EvreZaHowToVM(
    contextProvider: CoroutineDispatchers,
    canUseEvreZaUC: VehicleKeyFetchUseCase,
) : AEvreZaManageBaseVM(
    canUseEvreZaUC = canUseEvreZaUC,
    contextProvider = contextProvider
), EvreZaHowToContract

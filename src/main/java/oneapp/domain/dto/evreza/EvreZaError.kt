/*
 * Lists a closed set of error cases as singleton data objects, each with a fixed string code.
 * Because the parent class is sealed, a `when` over EvreZaError can be exhaustive without an else
 * branch. No two objects here share a code.
 */
package oneapp.domain.dto.evreza

/**
 * Defines the [EvreZaError]s
 */
sealed class EvreZaError(val code: String) {

    /**
     * Each entry is a data object, so toString gives just its name, such as EmptyDeviceId. Each
     * has a single instance, so equality works by type.
     */
    data object EndroseByPhoneNrError : EvreZaError("DK16")
    data object EmptyDeviceId : EvreZaError("DK7")
    data object IsOwnerKeyTakenError : EvreZaError("DK8")
    data object WrongMopVehicleFlag : EvreZaError("DK6")
    data object EndorsementOwnerRequestError : EvreZaError("DK5")
    data object RequestOwnerKeyTokenError : EvreZaError("DK3")
    data object WrongKeyStatus : EvreZaError("DK2")
    data object DownloadKeyAttemptsLimitReached : EvreZaError("DK1")
    /**
     * The four timeout cases use codes DK9 to DK11 and DK21, which are not consecutive.
     */
    data object InternalTimeoutRegisterVehicleResult : EvreZaError("DK9")
    data object InternalTimeoutBleLinkStatus : EvreZaError("DK10")
    data object InternalTimeoutKeyInfoChangedAll : EvreZaError("DK11")
    data object MissingAssetPersonaId : EvreZaError("DK12")
    data object AssetPersonaTasksError : EvreZaError("DK13")
    data object MissingDetailsFromEndorseByPhoneNumber : EvreZaError("DK14")
    data object TaskUserPIIError : EvreZaError("DK15")
    data object MissingKeyInfoID : EvreZaError("DK18")
    data object EnrollUserDeviceError : EvreZaError("DK19")
    data object RevokePersonaError : EvreZaError("DK20")
    data object InternalTimeoutAutoClearSetupResult : EvreZaError("DK21")
    data object RequestLUKTokenError: EvreZaError("DK22")
    data object CompleteAssetPersonaTaskError: EvreZaError("DK23")
    data object MissingAccessData: EvreZaError("DK24")
    data object WrongFlow: EvreZaError("DK25")
}

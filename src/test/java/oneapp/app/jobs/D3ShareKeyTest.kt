package oneapp.app.jobs

import app.evreza.usecase.KeyRegistrationUseCase
import app.evreza.usecase.KeyRequestUseCase
import app.evreza.usecase.SignatureKeyState
import backend.BackendStandIn
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.dto.evreza.EvreZaPersonaGeneral
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import oneapp.app.standIn
import org.koin.core.context.GlobalContext

/**
 * D3's share, as the share screen runs it (its view model's share use case, as the app binds it once signed in; the
 * screen opens from the manage screen, at the end of the owner's key setup, D1): signed in with the key on and the
 * phone enrolled, sharing the selected car's key with a named person asks for the signature the user confirms; while
 * the phone holds no owner key for the car the key service refuses it; once the owner endorsed the phone for the car
 * (the owner's key setup), the key service holds the invite as pending and the car's key list shows the person.
 */
class D3ShareKeyTest : DigitalKeyTest() {

    @Test
    fun aKeyIsSharedWithANamedPersonOnceTheOwnerHoldsTheCarsKey() {
        signInWithKey()
        confirming(40_000) { (BackendStandIn.keyHeight() > 1).takeIf { it } } ?: throw AssertionError("the phone was not enrolled")
        val share = GlobalContext.get().get<KeyRegistrationUseCase>()
        fun shared(): SignatureKeyState {
            val states = Collections.synchronizedList(mutableListOf<SignatureKeyState>())
            val job = CoroutineScope(Dispatchers.IO).launch { share.register("Casey", "Guest", "+491701112222").collect { states += it } }
            val ask = runUntil(20_000) { states.lastOrNull()?.takeIf { it.isSigned } } ?: throw AssertionError("no signature asked: $states")
            share.onRegistrationResult(DKSignatureResult.KeyUpdateSuccess(ask.signature!!))
            return (runUntil(20_000) { states.lastOrNull()?.takeIf { !it.isSigned && !it.isLoading } } ?: throw AssertionError("no result: $states"))
                .also { job.cancel() }
        }

        assertTrue(shared().hasError())
        assertNull(BackendStandIn.keyPersonaStatus("persona-4"))

        standIn("self-service/v2/user/endorsement/owner").apply {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"vin":"JTESTVIN000000001"}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
        assertEquals(emptyList<Any>(), shared().errors)
        assertEquals("pending", BackendStandIn.keyPersonaStatus("persona-4"))
        val keys = runBlocking { GlobalContext.get().get<KeyRequestUseCase>().requestKeys(null).first { !it.isLoading } }.getKeyEntries()
        val invite = keys.single { it.personaId == "persona-4" }
        assertEquals("Casey Guest" to EvreZaPersonaGeneral.Status.PENDING, invite.fullName to invite.general?.status)
    }
}

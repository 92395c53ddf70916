package oneapp.app.jobs

import app.evreza.usecase.KeySignatureState3
import app.evreza.usecase.PersonaKeyUseCase
import backend.BackendStandIn
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import oneapp.domain.dto.evreza.DKSignatureResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * D2's revoke, as the manage screen runs it (its view model's revoke use case, as the app binds it once signed in;
 * the screen itself opens only at the end of the owner's key setup, D1): signed in with the key on and the phone
 * enrolled, revoking a guest's key first asks for the signature the user confirms, then the key service holds the
 * persona revoked; revoking it again is refused with the key service's error, and the other guest keeps the key.
 */
class D2ManageKeysTest : DigitalKeyTest() {

    @Test
    fun aGuestKeyIsRevokedOnceTheUserConfirms() {
        signInWithKey()
        confirming(40_000) { (BackendStandIn.keyHeight() > 1).takeIf { it } } ?: throw AssertionError("the phone was not enrolled")
        val revoke = GlobalContext.get().get<PersonaKeyUseCase>()
        fun revoked(personaId: String): KeySignatureState3 {
            val states = Collections.synchronizedList(mutableListOf<KeySignatureState3>())
            val job = CoroutineScope(Dispatchers.IO).launch { revoke.observePersonaKeys(personaId).collect { states += it } }
            val ask = runUntil(20_000) { states.lastOrNull()?.takeIf { it.isVerified } } ?: throw AssertionError("no signature asked: $states")
            revoke.handleResult(DKSignatureResult.KeyUpdateSuccess(ask.signature!!))
            return (runUntil(20_000) { states.lastOrNull()?.takeIf { !it.isVerified && !it.isLoading } } ?: throw AssertionError("no result: $states"))
                .also { job.cancel() }
        }

        assertEquals(emptyList<Any>(), revoked("persona-1").errors)
        assertEquals("revoked", BackendStandIn.keyPersonaStatus("persona-1"))

        assertTrue(revoked("persona-1").hasError())
        assertEquals("pending", BackendStandIn.keyPersonaStatus("persona-2"))
    }
}

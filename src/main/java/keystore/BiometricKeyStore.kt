package keystore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.spec.ECGenParameterSpec

public object BiometricKeyStore{

    /**
     * Creates a P-256 EC key pair under alias in AndroidKeyStore and returns a SHA256withECDSA
     * Signature already initialized with its private key.
     */
    public fun createSignature(alias: String): Signature {
        val keyPairGenerator: KeyPairGenerator = KeyPairGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore")

        val parameterSpec = KeyGenParameterSpec.Builder(alias,
            KeyProperties.PURPOSE_SIGN)
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))

            // Require the user to authenticate with a biometric to authorize every use of the key
            .setUserAuthenticationRequired(true)
            .build()

        keyPairGenerator.initialize(parameterSpec)

        val biometricPrompt = keyPairGenerator.generateKeyPair()

        // This Signature object can now be used for biometric authentication
        val signature = Signature.getInstance("SHA256withECDSA")
        // The private key stays inside the keystore, and signing still needs the user
        // authentication the key was created with.
        signature.initSign(biometricPrompt.private)
        return signature
    }
}

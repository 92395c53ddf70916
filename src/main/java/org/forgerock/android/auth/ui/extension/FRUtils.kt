package org.forgerock.android.auth.ui.extension

import android.content.Context
import android.util.Base64
import android.util.Patterns
import androidx.appcompat.app.AlertDialog
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Helpers of the sign-in pages: input checks, phone formatting, password encryption and a simple dialog.
 */
object FRUtils {

    fun isEmail(text: String?): Boolean =
        !text.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()

    fun isNumeric(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it in '0'..'9' }

    // Printable ASCII only (space included; the pages check spaces on their own).
    fun isValidCharacter(char: Char): Boolean = char in ' '..'~'

    // At least one letter, one digit and one special character.
    fun matchPassword(password: String): Boolean =
        password.any { it.isLetter() } && password.any { it.isDigit() } &&
                password.any { !it.isLetterOrDigit() && !it.isWhitespace() }

    // "5551234567" gives "(555) 123-4567"; shorter numbers are returned as they are.
    fun phoneFormat(number: String): String {
        if (number.length < 6) return number
        return "(${number.substring(0, 3)}) ${number.substring(3, 6)}-${number.substring(6)}"
    }

    /**
     * Encrypts the text and the time stamp with the journey's RSA public key (Base64, X.509) and returns the result
     * in Base64.
     */
    fun encrypt(text: String, key: String, timestamp: String): String {
        val publicKey = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        return Base64.encodeToString(cipher.doFinal("$text$timestamp".toByteArray()), Base64.NO_WRAP)
    }

    fun showDialog(
        context: Context,
        title: String?,
        message: String?,
        confirm: String?,
        cancel: String?,
        onConfirm: (() -> Unit)? = null
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
        confirm?.let { builder.setPositiveButton(it) { _, _ -> onConfirm?.invoke() } }
        cancel?.let { builder.setNegativeButton(it, null) }
        return builder.show()
    }
}

/*
 * Reads contact details from the Android contacts provider through the context's ContentResolver,
 * with one separate query per method. A contact URI yields the contact id and phone number, and
 * the id then selects the Data rows that hold the given and family name. No state is shared, and
 * missing URIs, cursors or rows give empty strings.
 */
package app.contacts

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.space

object ContactsHelper {

    /**
     * Returns CONTACT_ID from the first row only, or an empty string when the URI is null, the
     * resolver or cursor is null, or the cursor has no rows.
     */
    fun queryContactId(context: Context, contactUri: Uri?): String {
        val projection: Array<String> = arrayOf(ContactsContract.Data.CONTACT_ID)
        var contactId = String.empty()

        contactUri ?.let {
            val cursor: Cursor? = context.contentResolver?.query(contactUri, projection, null, null)

            cursor ?.use {
                if (it.count > 0) {
                    it.moveToFirst()
                    // Получаем контактные данные
                    contactId = it.getString(0)
                }
            }
        }
        return contactId
    }

    /**
     * Scans every Data row of the contact. When several rows have the structured-name MIME type,
     * the last one read wins. A null given or family name becomes empty, so a contact with only a
     * family name yields (empty, family).
     */
    fun queryContactName(context: Context, contactId: String): Pair<String, String> {
        val cursor: Cursor? = context.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            null,
            ContactsContract.Data.CONTACT_ID + "=?",
            arrayOf(contactId),
            null
        )
        var firstName = String.empty()
        var lastName = String.empty()

        if (cursor != null) {
            cursor.use {
                if (cursor.count == 0) {
                    // Нет достаточно информации для отображения в этом случае
                    return Pair(firstName, lastName)
                }
                while (cursor.moveToNext()) {
                    val mimetype: String? =
                        cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Data.MIMETYPE))
                    if (mimetype == ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE) {
                        firstName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)) ?: String.empty()
                        lastName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)) ?: String.empty()
                    }
                }
            }
        }

        return Pair(firstName, lastName)
    }

    /**
     * Reads the number from the first row only, then removes every String.space() occurrence so
     * the number comes back without spacing.
     */
    fun queryContactPhone(context: Context, contactUri: Uri?): String {
        val projection: Array<String> = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
        var phone = String.empty()

        contactUri ?.let { uri ->
            val cursor: Cursor? = context.contentResolver?.query(uri, projection, null, null)

            cursor ?.use {
                if (it.count != 0) {
                    it.moveToFirst()
                    // Получаем контактные данные
                    phone = it.getString(0)
                }
            }
        }
        return phone.replace(String.space(), String.empty())
    }
}

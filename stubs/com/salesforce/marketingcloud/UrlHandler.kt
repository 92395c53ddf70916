// Stand-in for the Salesforce Marketing Cloud SDK: builds the intent that opens a url of a push message.
package com.salesforce.marketingcloud

import android.app.PendingIntent
import android.content.Context

fun interface UrlHandler {
    fun handleUrl(context: Context, url: String, urlSource: String): PendingIntent?
}

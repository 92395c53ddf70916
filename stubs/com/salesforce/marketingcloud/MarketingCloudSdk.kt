// Stand-in for the Salesforce Marketing Cloud SDK: a push service that lets the code run and records nothing.
package com.salesforce.marketingcloud

object MarketingCloudSdk {
    @Volatile
    internal var ready: Boolean = false

    @JvmStatic
    fun isReady(): Boolean = ready

    @JvmStatic
    fun isInitializing(): Boolean = false

    @JvmStatic
    fun setLogLevel(logLevel: Int) {
    }

    @JvmStatic
    fun setLogListener(logListener: MCLogListener?) {
    }
}

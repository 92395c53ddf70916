package com.zenrevo.junoappsdk.network.http.exception

import java.io.IOException

/*
* Exception thrown in case of no connectivity
*/
class NoConnectivityException: IOException()

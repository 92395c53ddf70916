/*
 * Keeps one shared scope on the main dispatcher, named for the SDK, and launches coroutines in it.
 * Work can also be moved onto another dispatcher, such as the IO dispatcher exposed here.
 */
package com.zenrevo.junoappsdk.utils

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

private val ioDispatcher = Dispatchers.IO
/**
 * MainScope includes a SupervisorJob, so one failing child does not cancel its siblings.
 */
private val scope = MainScope() + CoroutineName("JunoAppSdk")

fun getDispatcher(): CoroutineDispatcher = ioDispatcher

fun launchInScope(block: suspend CoroutineScope.() -> Unit) = scope.launch(block = block)

/**
 * Starts on main, runs block on the given dispatcher, then resumes on main.
 */
fun launchWithDispatcher(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit) = scope.launch {
    withContext(dispatcher) {
        block()
    }
}

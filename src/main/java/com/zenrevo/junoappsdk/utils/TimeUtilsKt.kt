/*
 * Reads wall-clock time; dividing by 1000 truncates, so 1999 ms gives 1 s.
 */
package com.zenrevo.junoappsdk.utils

fun currentTimeMillis() = System.currentTimeMillis()

fun currentTimeSeconds() = currentTimeMillis() / 1000

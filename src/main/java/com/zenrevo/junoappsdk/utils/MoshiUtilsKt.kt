/*
 * Returns a Moshi builder whose reflective Kotlin adapter runs after any adapters added later.
 */
package com.zenrevo.junoappsdk.utils

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

fun createMoshiBuilder() = Moshi.Builder().addLast(KotlinJsonAdapterFactory())

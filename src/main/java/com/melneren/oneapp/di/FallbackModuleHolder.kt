/*
 * Holds one shared empty Module array. Java callers reach it through
 * FallbackModuleHolder.getFallbackModules().
 */
@file:JvmName("FallbackModuleHolder")

package com.melneren.oneapp.di

import app.di.koin.Module

private val fallback = emptyArray<Module>()

val fallbackModules: Array<Module>
    get() = fallback

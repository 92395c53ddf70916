/*
 * Holds one shared empty Module array. Java callers reach it through
 * EmptyModuleHolder.getEmptyModules().
 */
@file:JvmName("EmptyModuleHolder")

package com.melneren.oneapp.di

import app.di.koin.Module

private val empty = emptyArray<Module>()

val emptyModules: Array<Module>
    get() = empty

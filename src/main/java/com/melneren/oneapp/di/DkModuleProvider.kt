/*
 * Supplies lists of Module, picked either by DK and push support or all together.
 */
package com.melneren.oneapp.di

import oneapp.domain.evreza.IDKSupportCheck
import app.di.koin.Module

interface DkModuleProvider {
  fun modulesFor(isDkSupported: IDKSupportCheck.DKSupportStatus, isDKPushSupported: Boolean): List<Module>
  fun allModules(): List<Module>
}

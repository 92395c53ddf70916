/*
 * Declares top-level string constants used as map keys, prompt names, error text and query
 * parameter names; @file:JvmName makes Java callers reach them as static members of a class named
 * ConstantsKt.
 */
@file:JvmName("ConstantsKt")

package org.forgerock.android.auth.ui.entity

const val i18nKey = "i18n"
const val brandKey = "brand"
const val loginKey = "Login"
const val registerKey = "Register"
const val messageKey = "message"
const val errorKey = "error"
const val detailKey = "detail"
const val failureUrl = "failureUrl"
const val emailPrompt = "email"
const val telephonePrompt = "telephoneNumber"
const val mailPrompt = "mail"
const val prompt = "Prompt"
const val promptParamKey = "prompt"
const val codeParamKey = "code"
const val callbackUrlKey = "callbackUrl"
const val userNameKey = "userName"
const val detailsKey = "details"
const val devicePrintKey = "devicePrint"
const val actionTypePrompt = "actionType"
const val isForceToLogin = "isForceToLogin"
const val isLoginKey = "isLogin"
const val givenNamePrompt = "givenName"
/**
 * Unlike the key names around it, authError holds display text with a space in it.
 */
const val authError = "Authentication Error"
const val lexusOne = "LexusOne"
const val createPasswordPrompt = "CreatePassword"

/**
 * From here down the values are a host name to match and the names of redirect query parameters
 * such as scope, state and redirect_uri.
 */
const val appleHost = "appleid.apple.com"
const val scopeParamKey = "scope"
const val responseModeParamKey = "response_mode"
const val realmParamKey = "realm"
const val stateParamKey = "state"
const val redirectUriParamKey = "redirect_uri"
const val authuserParamKey = "authuser"
const val uiLocalesKey = "ui_locales"

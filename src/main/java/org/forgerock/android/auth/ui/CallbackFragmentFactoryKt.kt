/*
 * Stage tags that the fragment-type interceptors return and CallbackFragmentFactory maps to page
 * fragments. JvmName fixes the name of the Java class that holds these constants.
 */
@file:JvmName("CallbackFragmentFactoryKt")

package org.forgerock.android.auth.ui

//default page fragment tag
const val USERNAME_TAG = "InputUsername"
const val HIDEVALUE_TAG = "HiddenValue"
const val SOCIAL_REDIRECT_TAG = "SocialRedirect"
const val SOCIAL_REGISTER_TAG = "SocialRegister"
const val PASSWORD_TAG = "Password"
const val CREATE_PASSWORD_TAG = "CreatePassword"
const val RESET_PASSWORD_TAG = "ResetGetPassword"
const val VERIFY_TAG = "VerifyAccount"
const val VALIDATION_TAG = "validateCode"
const val RESET_CODE_TAG = "ResetGetCode"
const val REGISTER_INPUT_TAG = "RegisterInput"
/**
 * Same string as the literal the factory registers last, so that later mapping replaces the one
 * made for this tag.
 */
const val ACCOUNT_LOCK_TAG = "AccountLocked"
const val LINK_ACCOUNT_TAG = "LinkExistAccount"
const val MISSING_INFO_TAG = "missInformation"
const val LINK_SOCIAL_TAG = "LinkSocialAccount"
const val MFA_OTP_TAG = "MFAOTP"

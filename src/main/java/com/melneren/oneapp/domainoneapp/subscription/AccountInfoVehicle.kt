package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A vehicle of the account's vehicle list. No caller reads a field of it, so it carries none.
 */
@Parcelize
class AccountInfoVehicle : Parcelable

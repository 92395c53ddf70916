/*
 * Declares an empty interface, with no members, that the account permissions view model
 * implements.
 */
package com.melneren.oneapp.ui.dataprivacyportal.accountpermissions

interface AccountPermissionsContract

/*
 * Process-wide object that keeps the last connect date; getInstance returns the object itself.
 */
package com.oplayer.orunningplus.realmUpdate

import java.util.Date

object RealmUpdateHelper {
    var lastConnectDate: Date? = null

    fun getInstance() = this

    fun setConnectDate(date: Date) {
        lastConnectDate = date
    }
}

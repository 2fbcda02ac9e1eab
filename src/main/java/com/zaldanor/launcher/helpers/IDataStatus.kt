/*
 * Callback contract that hands a status message string to an implementer.
 */
package com.zaldanor.launcher.helpers

interface IDataStatus {
    fun onStatusListner(msg: String)
}

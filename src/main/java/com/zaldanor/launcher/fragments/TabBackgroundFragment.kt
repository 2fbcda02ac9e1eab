/*
 * Holds constants for granting URI read and write permissions and for requesting image content.
 */
package com.zaldanor.launcher.fragments

import android.content.Intent

private const val URI_PERMISSION_FLAGS: Int =
    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

private const val CONTENT_TYPE_IMAGE = "image/*"

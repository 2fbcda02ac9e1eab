/*
 * File-private Int constants, TRUE as 1 and FALSE as 0.
 */
@file:JvmName("AppInfoDaoKt")

package com.zaldanor.launcher.db.dao

private const val TRUE = 1
private const val FALSE = 0

package com.zaldanor.launcher.views.common

/**
 * What a long-press menu entry asks the home screen to do with the pressed item.
 */
enum class HomeAppAction { Move, ChangeIcon, ChangeFolderIcon, Customize }

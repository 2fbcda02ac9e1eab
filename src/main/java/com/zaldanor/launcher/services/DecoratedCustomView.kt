/*
 * One shared NamedStyle instance; as a data object its toString yields DecoratedCustomView.
 */
package com.zaldanor.launcher.services

data object DecoratedCustomView : NamedStyle

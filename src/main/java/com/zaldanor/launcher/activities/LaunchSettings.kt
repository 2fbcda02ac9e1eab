/*
 * Four top-level mutable values shared across the package, each with a fixed starting value.
 */
package com.zaldanor.launcher.activities

var mode = 0
var enabled = false
var level = 1
var count = 2

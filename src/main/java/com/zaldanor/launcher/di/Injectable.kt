/*
 * Marker with no members; AppInjector injects the activities and fragments that implement it.
 */
package com.zaldanor.launcher.di

interface Injectable

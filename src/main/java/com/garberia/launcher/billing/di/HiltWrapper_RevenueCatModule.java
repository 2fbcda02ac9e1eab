/*
 * Empty Dagger module whose only role is including RevenueCatModule.
 */
package com.garberia.launcher.billing.di;

import dagger.Module;

@Module(
  includes = {
      RevenueCatModule.class
  }
)
public final class HiltWrapper_RevenueCatModule {
}

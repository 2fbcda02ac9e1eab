/*
 * Empty Dagger module whose only role is including PurchaseValidatorModule.
 */
package com.garberia.launcher.billing.di;

import dagger.Module;

@Module(
  includes = {
      PurchaseValidatorModule.class
  }
)
public final class HiltWrapper_PurchaseValidatorModule {
}

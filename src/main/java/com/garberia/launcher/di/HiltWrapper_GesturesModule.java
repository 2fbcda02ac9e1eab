/*
 * Includes GesturesModule so its bindings reach any component installing this wrapper.
 */
package com.garberia.launcher.di;

import dagger.Module;

@Module(
    includes = {
        GesturesModule.class
    }
)
public final class HiltWrapper_GesturesModule {
}

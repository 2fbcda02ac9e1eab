/*
 * Includes DebugModule so its bindings reach any component installing this wrapper.
 */
package com.garberia.launcher.di;

import dagger.Module;

@Module(
    includes = {
        DebugModule.class
    }
)
public final class HiltWrapper_DebugModule {
}

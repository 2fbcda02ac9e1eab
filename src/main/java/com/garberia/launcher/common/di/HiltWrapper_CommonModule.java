/*
 * Empty module that only pulls CommonModule's bindings into the graph through includes.
 */
package com.garberia.launcher.common.di;

@dagger.Module(
    includes = {
        CommonModule.class
    }
)
public final class HiltWrapper_CommonModule {
}

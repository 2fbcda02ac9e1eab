/*
 * Empty module whose includes list adds WeatherModule's bindings to the graph.
 */
package com.garberia.launcher.data.di;

@dagger.Module(
    includes = {
        WeatherModule.class
    }
)
public final class HiltWrapper_WeatherModule {
}

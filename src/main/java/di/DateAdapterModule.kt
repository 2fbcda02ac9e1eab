/*
 * Registers DateSerializer for contextual java.util.Date properties in a kotlinx serialization
 * module.
 */
package di

import app.serializer.DateSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import java.util.Date

object DateAdapterModule {

    fun provideDateAdapter(): SerializersModule = SerializersModule {
        contextual(Date::class, DateSerializer)
    }
}

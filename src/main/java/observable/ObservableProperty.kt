package observable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Implements the core functionality of a derived property providing a change callback.
 *
 * @param initialValue the initial value of the property.
 */
abstract class ObservableProperty<T>(initialValue: T) : ReadWriteProperty<Any?, T> {
    /**
     * The value of the property.
     */
    private var value = initialValue

    /**
     * Returns the value of the property.
     *
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    /**
     * Sets the value of the property.
     *
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @param value the value to set.
     */
    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: T,
    ) {
        // The old value is captured before any change so both hooks see the same previous value.
        val oldValue = this.value
        // A false result from beforeChange vetoes the assignment: the value stays and afterChange
        // is skipped.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        // The field is updated before afterChange runs, so reading the property inside that
        // callback returns the new value.
        this.value = value
        afterChange(property, oldValue, value)
    }

    /**
     * This method is called before an assignment to a property is performed.
     *
     * @param property the metadata for the property being assigned to.
     * @param oldValue the current property value.
     * @param newValue the value that is going to be assigned.
     * @return `true` if the assignment is allowed to proceed; `false` otherwise.
     */
    protected abstract fun beforeChange(
        property: KProperty<*>,
        oldValue: T,
        newValue: T,
    ): Boolean

    /**
     * This method is called after the property value has been changed.
     *
     * @param property the metadata for the property being changed.
     * @param oldValue the current property value.
     * @param newValue the value that is being assigned to the property.
     */
    protected open fun afterChange(
        property: KProperty<*>,
        oldValue: T,
        newValue: T,
    ) {
    }

    /**
     * Shows only the held value, not the property name or owner.
     */
    override fun toString(): String = "ObservableProperty(value=$value)"
}

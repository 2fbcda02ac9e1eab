/*
 * Abstract class with no members; it contributes nothing beyond its own type.
 */
package app.util2;

public abstract class EmptyHolder {
}

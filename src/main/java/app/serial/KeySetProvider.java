/*
 * An interface for objects that report a raw Set of keys.
 */
package app.serial;

import java.util.Set;

public interface KeySetProvider {
    Set getKeys();
}

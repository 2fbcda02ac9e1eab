/*
 * Static access point that returns RegistryImpl.INSTANCE.get() on each call and holds no state of
 * its own.
 */
package app.api;

public abstract class RegistryHolder {

    public static final RegistryImpl getRegistry() {
        return RegistryImpl.INSTANCE.get();
    }
}

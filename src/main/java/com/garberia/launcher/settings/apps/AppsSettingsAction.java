/*
 * Defines a closed set of stateless actions for the apps settings screen. Each action is a nested
 * final class with a private constructor and one public INSTANCE. Equality is decided by class:
 * equals accepts any object of the same nested class, hashCode returns a fixed constant for that
 * class, and toString returns the bare class name. As a result, an action behaves the same whether
 * it is matched by identity, by equals or as a hash key.
 */
package com.garberia.launcher.settings.apps;

/**
 * Declares no methods, so callers tell actions apart by their type or by comparing with each
 * case's INSTANCE.
 */
public interface AppsSettingsAction {
    final class DisableAppListScreen implements AppsSettingsAction {
        /**
         * Because the constructor is private, this is the only instance other code can reach.
         */
        public static final DisableAppListScreen INSTANCE = new DisableAppListScreen();

        private DisableAppListScreen() {}

        @Override
        public boolean equals(Object o) {
            // Identity is checked first as a quick path. The instanceof test below then accepts
            // any other object of this class and rejects null, since null is never an instance.
            if (this == o) {
                return true;
            }
            if (!(o instanceof DisableAppListScreen)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Returning one fixed value keeps hashCode consistent with equals, because equals
            // treats every object of this class as equal.
            return -776700990;
        }

        @Override
        public String toString() {
            // Returns the simple name without the package or the enclosing interface.
            return "DisableAppListScreen";
        }
    }

    final class DisableFolderAppsAZ implements AppsSettingsAction {
        public static final DisableFolderAppsAZ INSTANCE = new DisableFolderAppsAZ();

        private DisableFolderAppsAZ() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DisableFolderAppsAZ)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 132739394;
        }

        @Override
        public String toString() {
            return "DisableFolderAppsAZ";
        }
    }

    final class ProFeatureLocked implements AppsSettingsAction {
        public static final ProFeatureLocked INSTANCE = new ProFeatureLocked();

        private ProFeatureLocked() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ProFeatureLocked)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1345153646;
        }

        @Override
        public String toString() {
            return "ProFeatureLocked";
        }
    }

    final class EnterIncognitoMode implements AppsSettingsAction {
        public static final EnterIncognitoMode INSTANCE = new EnterIncognitoMode();

        private EnterIncognitoMode() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof EnterIncognitoMode)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 119395926;
        }

        @Override
        public String toString() {
            return "EnterIncognitoMode";
        }
    }

    final class Empty implements AppsSettingsAction {
        public static final Empty INSTANCE = new Empty();

        private Empty() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Empty)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -492354290;
        }

        @Override
        public String toString() {
            return "Empty";
        }
    }
}

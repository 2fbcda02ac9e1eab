/*
 * Defines the home screen settings screen's action type as five stateless singleton cases. Each
 * case has a private constructor and one public INSTANCE. Equality, hashing and printing depend
 * only on the case's class, so a case matches itself by identity or by equals and prints as its
 * simple name.
 */
package com.garberia.launcher.settings.homescreen;

/**
 * Declares no methods. A HomeScreenAction value is identified by its nested type or by equals
 * against a case's INSTANCE.
 */
public interface HomeScreenAction {
    /**
     * Separate from AppsSettingsAction.ProFeatureLocked. Each equals tests only its own nested
     * class, so the two never compare equal, even though they share a name and a toString result.
     */
    final class ProFeatureLocked implements HomeScreenAction {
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
            return -1672951975;
        }

        @Override
        public String toString() {
            return "ProFeatureLocked";
        }
    }

    final class IconResize implements HomeScreenAction {
        public static final IconResize INSTANCE = new IconResize();

        private IconResize() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof IconResize)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1858046579;
        }

        @Override
        public String toString() {
            return "IconResize";
        }
    }

    final class Empty implements HomeScreenAction {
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
            return 910059943;
        }

        @Override
        public String toString() {
            return "Empty";
        }
    }

    final class FolderAppScaling implements HomeScreenAction {
        public static final FolderAppScaling INSTANCE = new FolderAppScaling();

        private FolderAppScaling() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Rejects null and every other case of this interface, because each case is its own
            // class.
            if (!(o instanceof FolderAppScaling)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Objects that are equal must share a hash, and all FolderAppScaling objects are
            // equal, so one constant is enough.
            return -24565606;
        }

        @Override
        public String toString() {
            return "FolderAppScaling";
        }
    }

    final class RestoreVerticalSpacingDefault implements HomeScreenAction {
        public static final RestoreVerticalSpacingDefault INSTANCE = new RestoreVerticalSpacingDefault();

        private RestoreVerticalSpacingDefault() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RestoreVerticalSpacingDefault)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1300255716;
        }

        @Override
        public String toString() {
            // Returns the bare case name, for example in logs.
            return "RestoreVerticalSpacingDefault";
        }
    }

}

/*
 * Declares the backup and restore screen's action type. Its one case, NoPermissions, is a
 * stateless singleton that equals only objects of its own class.
 */
package com.garberia.launcher.settings.backuprestore;

public interface BackupRestoreAction {
    final class NoPermissions implements BackupRestoreAction {
        public static final NoPermissions INSTANCE = new NoPermissions();

        private NoPermissions() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NoPermissions)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A single constant hash matches equals, under which all NoPermissions objects are
            // equal.
            return -1242816065;
        }

        @Override
        public String toString() {
            return "NoPermissions";
        }
    }
}

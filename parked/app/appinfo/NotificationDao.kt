/*
 * Reads and writes NotificationInfo rows through database. getAllNotifications gives
 * CoroutinesRoom.createFlow a callable that maps each cursor row to a NotificationInfo, so the
 * flow runs the query again whenever the NotificationInfo table changes. insert, delete and
 * deleteAll each call database.e() before their statement and database.B() only after it succeeds.
 * They call database.i() in a finally, so it runs even when the statement throws. Each nested
 * adapter or statement class supplies one SQL string through e(), and the adapters also bind an
 * entity's fields to positional parameters.
 */
package app.appinfo

import I1.A_2
import I1.i_2
import I1.j_2
import I1.s_2
import I1.v_2
import K1.a_2
import K1.b_2
import M1.k_2
import androidx.room.CoroutinesRoom
import app.notification.NotificationInfo
import r9.f_2
import java.util.concurrent.Callable

class NotificationDao(
    private val database: s_2,
) : BackgroundBlurrer {
    /**
     * Built once per DAO from the same database and reused by every later insert and delete call.
     */
    private val insertAdapter = NotificationInfoInsertAdapter(database)
    private val deleteAdapter = NotificationInfoDeleteAdapter(database)
    private val deleteAllStatement = NotificationDeleteAllStatement(database)
    private val deleteByPackageStatement = NotificationDeleteByPackageStatement(database)
    private val deleteByPackageAndUserStatement = NotificationDeleteByPackageAndUserStatement(database)

    override fun getAllNotifications(): f_2<List<NotificationInfo>> {
        // Newest rows come first because of the descending timestamp order; the 0 matches the
        // query having no placeholders.
        val query = v_2.w.a("SELECT * FROM NotificationInfo ORDER BY timestamp DESC", 0)

        // The false argument means the callable is not wrapped in a transaction, and the single
        // table name ties reruns of call() to changes in NotificationInfo. The query is kept
        // across those reruns rather than released inside call().
        return CoroutinesRoom.createFlow(database, false, arrayOf("NotificationInfo"), object : Callable<List<NotificationInfo>> {
            override fun call(): List<NotificationInfo> {
                val cursor = b_2.b(database, query, false, null)
                return try {
                    // Column indices are looked up by name on each run, so the mapping below does
                    // not depend on the column order that SELECT * returns.
                    val idIndex = a_2.e(cursor, "id")
                    val userUidIndex = a_2.e(cursor, "userUid")
                    val styleIndex = a_2.e(cursor, "style")
                    val packageNameIndex = a_2.e(cursor, "packageName")
                    val appNameIndex = a_2.e(cursor, "appName")
                    val titleIndex = a_2.e(cursor, "title")
                    val bodyTextIndex = a_2.e(cursor, "bodyText")
                    val colorIndex = a_2.e(cursor, "color")
                    val timestampIndex = a_2.e(cursor, "timestamp")
                    val smallIconPathIndex = a_2.e(cursor, "smallIconPath")
                    val largeIconPathIndex = a_2.e(cursor, "largeIconPath")
                    val extraPictureIndex = a_2.e(cursor, "extraPicture")
                    val tagIndex = a_2.e(cursor, "tag")

                    // Sized to the row count, so adding rows never grows the list again; an empty
                    // table yields an empty list, not null.
                    val result = ArrayList<NotificationInfo>(cursor.count)
                    while (cursor.moveToNext()) {
                        // Non-null fields are read directly, while style, the two icon paths,
                        // extraPicture and tag check isNull first, so a SQL NULL becomes a Kotlin
                        // null. userUid and color are read as Int and timestamp as Long.
                        val item = NotificationInfo(
                            id = cursor.getString(idIndex),
                            userUid = cursor.getInt(userUidIndex),
                            style = if (cursor.isNull(styleIndex)) null else cursor.getString(styleIndex),
                            packageName = cursor.getString(packageNameIndex),
                            appName = cursor.getString(appNameIndex),
                            title = cursor.getString(titleIndex),
                            bodyText = cursor.getString(bodyTextIndex),
                            color = cursor.getInt(colorIndex),
                            timestamp = cursor.getLong(timestampIndex),
                            smallIconPath = if (cursor.isNull(smallIconPathIndex)) null else cursor.getString(smallIconPathIndex),
                            largeIconPath = if (cursor.isNull(largeIconPathIndex)) null else cursor.getString(largeIconPathIndex),
                            extraPicture = if (cursor.isNull(extraPictureIndex)) null else cursor.getString(extraPictureIndex),
                            tag = if (cursor.isNull(tagIndex)) null else cursor.getString(tagIndex),
                        )
                        result.add(item)
                    }
                    result
                } finally {
                    // Closed in finally, so an exception while mapping a row still closes the
                    // cursor.
                    cursor.close()
                }
            }

            // Releases the query once this callable is no longer referenced
            protected fun finalize() {
                query.F()
            }
        })
    }

    override fun deleteAll() {
        database.d()
        // The statement is taken before the outer try. The inner finally calls database.i(), and
        // the outer finally then hands the statement back through h, even if the work throws.
        val statement = deleteAllStatement.b()
        try {
            database.e()
            try {
                statement.A()
                database.B()
            } finally {
                database.i()
            }
        } finally {
            deleteAllStatement.h(statement)
        }
    }

    override fun insert(notificationInfo: NotificationInfo): Long {
        database.d()
        database.e()
        return try {
            // The SQL is INSERT OR REPLACE, so a row that clashes on a unique constraint is
            // replaced instead of making the insert fail.
            val rowId = insertAdapter.j(notificationInfo)
            database.B()
            rowId
        } finally {
            database.i()
        }
    }

    override fun delete(notificationInfo: NotificationInfo): Int {
        database.d()
        database.e()
        return try {
            // Only the id is bound, so the row is matched by id alone; other fields of
            // notificationInfo may differ from the stored row.
            val rowCount = deleteAdapter.j(notificationInfo)
            database.B()
            rowCount
        } finally {
            database.i()
        }
    }

    /**
     * Binding positions 1 to 13 follow the column list in e() one for one, so reordering one
     * without the other would put values in the wrong columns.
     */
    class NotificationInfoInsertAdapter(
        database: s_2
    ) : j_2(database) {
        override fun e(): String {
            return "INSERT OR REPLACE INTO `NotificationInfo` (`id`,`userUid`,`style`,`packageName`,`appName`,`title`,`bodyText`,`color`,`timestamp`,`smallIconPath`,`largeIconPath`,`extraPicture`,`tag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        /**
         * The entity arrives untyped and is cast, so passing anything other than a
         * NotificationInfo throws ClassCastException.
         */
        override fun i(statement: k_2, entity: Any?) {
            bindEntity(statement, entity as NotificationInfo)
        }

        protected fun bindEntity(statement: k_2, entity: NotificationInfo) {
            statement.u(1, entity.id)
            // userUid and color are widened from Int to Long before going through T; for example,
            // color -1 is bound as -1L.
            statement.T(2, entity.userUid.toLong())
            val style = entity.style
            // Each nullable field takes the w0 branch when null and the u branch otherwise; the
            // same pattern repeats for positions 10 to 13.
            if (style == null) {
                statement.w0(3)
            } else {
                statement.u(3, style)
            }
            statement.u(4, entity.packageName)
            statement.u(5, entity.appName)
            statement.u(6, entity.title)
            statement.u(7, entity.bodyText)
            statement.T(8, entity.color.toLong())
            statement.T(9, entity.timestamp)
            val smallIconPath = entity.smallIconPath
            if (smallIconPath == null) {
                statement.w0(10)
            } else {
                statement.u(10, smallIconPath)
            }
            val largeIconPath = entity.largeIconPath
            if (largeIconPath == null) {
                statement.w0(11)
            } else {
                statement.u(11, largeIconPath)
            }
            val extraPicture = entity.extraPicture
            if (extraPicture == null) {
                statement.w0(12)
            } else {
                statement.u(12, extraPicture)
            }
            val tag = entity.tag
            if (tag == null) {
                statement.w0(13)
            } else {
                statement.u(13, tag)
            }
        }
    }

    /**
     * Its single parameter is filled from entity.id alone.
     */
    class NotificationInfoDeleteAdapter(
        database: s_2
    ) : i_2(database) {
        override fun e(): String {
            return "DELETE FROM `NotificationInfo` WHERE `id` = ?"
        }

        override fun i(statement: k_2, entity: Any?) {
            bindEntity(statement, entity as NotificationInfo)
        }

        protected fun bindEntity(statement: k_2, entity: NotificationInfo) {
            statement.u(1, entity.id)
        }
    }

    class NotificationDeleteAllStatement(
        database: s_2
    ) : A_2(database) {
        override fun e(): String {
            return "DELETE FROM NotificationInfo"
        }
    }

    class NotificationDeleteByPackageStatement(
        database: s_2
    ) : A_2(database) {
        override fun e(): String {
            return "DELETE FROM NotificationInfo WHERE packageName = ?"
        }
    }

    class NotificationDeleteByPackageAndUserStatement(
        database: s_2
    ) : A_2(database) {
        override fun e(): String {
            return "DELETE FROM NotificationInfo WHERE packageName = ? AND ?=userUid"
        }
    }

    companion object {
        fun emptyList(): List<Any> = listOf()
    }
}

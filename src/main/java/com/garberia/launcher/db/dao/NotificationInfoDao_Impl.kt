/*
 * Implements NotificationInfoDao on Room. Each write opens a transaction, runs one adapter or
 * prepared statement, marks success and ends the transaction in finally, so an exception rolls the
 * write back. Insert and delete use entity adapters built in init. The three bulk deletes use
 * shared statements that are acquired, bound, run and released on each call. read returns a Flow
 * that reruns the select on every invalidation of the NotificationInfo table and maps each row by
 * column name. All blocking methods refuse to run inside a suspending transaction.
 */
package com.garberia.launcher.db.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.garberia.launcher.models.NotificationInfo
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room data-access object for the NotificationInfo table. Every write runs in its own transaction.
 * Rows are mapped column by column into the 13-argument NotificationInfo constructor.
 */
@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST")
class NotificationInfoDao_Impl(
  private val __db: RoomDatabase
) : NotificationInfoDao {
  /**
   * Built once in init and reused for every insert; it binds all thirteen columns.
   */
  private val __insertionAdapterOfNotificationInfo: EntityInsertionAdapter<NotificationInfo>

  /**
   * Used by clear. The count it returns is the number of matching rows, 0 when the id is absent.
   */
  private val __deletionAdapterOfNotificationInfo: EntityDeletionOrUpdateAdapter<NotificationInfo>

  /**
   * Shared statements are reused across calls: acquire hands out the cached statement when it is
   * free, and release returns it.
   */
  private val __preparedStmtOfClearByPackageName: SharedSQLiteStatement

  private val __preparedStmtOfClearAll: SharedSQLiteStatement

  private val __preparedStmtOfClearByPackageNameAndUid: SharedSQLiteStatement
  init {
    this.__insertionAdapterOfNotificationInfo = object : EntityInsertionAdapter<NotificationInfo>(__db) {
      // Because of OR REPLACE, inserting an id that is already present replaces the whole row
      // instead of failing.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `NotificationInfo` (`id`,`userUid`,`style`,`packageName`,`appName`,`title`,`bodyText`,`color`,`timestamp`,`smallIconPath`,`largeIconPath`,`extraPicture`,`tag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers follow the column list above. Nullable fields bind NULL explicitly, so
      // a null style puts NULL in column 3.
      override fun bind(statement: SupportSQLiteStatement, entity: NotificationInfo) {
        statement.bindString(1, entity.id)
        // userUid and color are Int values widened to Long for SQLite's integer binding.
        statement.bindLong(2, entity.userUid.toLong())
        if (entity.style == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.style)
        }
        statement.bindString(4, entity.packageName)
        statement.bindString(5, entity.appName)
        statement.bindString(6, entity.title)
        statement.bindString(7, entity.bodyText)
        statement.bindLong(8, entity.color.toLong())
        statement.bindLong(9, entity.timestamp)
        if (entity.smallIconPath == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.smallIconPath)
        }
        if (entity.largeIconPath == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.largeIconPath)
        }
        if (entity.extraPicture == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.extraPicture)
        }
        // tag is copied to a local so the null check and the bind read the same value.
        val _tmpTag: String? = entity.tag
        if (_tmpTag == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpTag)
        }
      }
    }
    // The row is matched on its primary key alone.
    this.__deletionAdapterOfNotificationInfo = object : EntityDeletionOrUpdateAdapter<NotificationInfo>(__db) {
      override fun createQuery(): String = "DELETE FROM `NotificationInfo` WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: NotificationInfo) {
        statement.bindString(1, entity.id)
      }
    }
    this.__preparedStmtOfClearByPackageName = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // In SQLite, == means equality. This deletes every row of the package, for all users.
        val _query: String = "DELETE FROM NotificationInfo WHERE packageName == ?"
        return _query
      }
    }
    this.__preparedStmtOfClearAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM NotificationInfo"
        return _query
      }
    }
    this.__preparedStmtOfClearByPackageNameAndUid = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Narrower than clearByPackageName: only rows of that package that belong to the given
        // userUid.
        val _query: String = "DELETE FROM NotificationInfo WHERE packageName == ? and userUid == ?"
        return _query
      }
    }
  }

  override fun insert(notificationInfo: NotificationInfo): Long {
    // Throws if the calling thread is inside a coroutine-based transaction, where this blocking
    // path must not run.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Returns the SQLite row id of the written row, or -1 if the insert fails.
      val _result: Long = __insertionAdapterOfNotificationInfo.insertAndReturnId(notificationInfo)
      // Without this mark, endTransaction rolls back, so an exception before it discards the
      // write.
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  override fun clear(notificationInfo: NotificationInfo): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // handle returns how many rows were deleted, at most 1 while id is unique.
      val _total: Int = __deletionAdapterOfNotificationInfo.handle(notificationInfo)
      __db.setTransactionSuccessful()
      return _total
    } finally {
      __db.endTransaction()
    }
  }

  override fun clearByPackageName(packageName: String): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearByPackageName.acquire()
    // Bound before the transaction opens; bind indexes start at 1.
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, packageName)
    try {
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      // Released in the outer finally, so the statement returns to the pool even when execution
      // throws.
      __preparedStmtOfClearByPackageName.release(_stmt)
    }
  }

  override fun clearAll() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearAll.acquire()
    try {
      __db.beginTransaction()
      try {
        // The affected row count is discarded, since clearAll returns nothing.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfClearAll.release(_stmt)
    }
  }

  override fun clearByPackageNameAndUid(packageName: String, userUid: Int): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearByPackageNameAndUid.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, packageName)
    _argIndex = 2
    // The uid is bound as a 64-bit integer to match the integer column.
    _stmt.bindLong(_argIndex, userUid.toLong())
    try {
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfClearByPackageNameAndUid.release(_stmt)
    }
  }

  /**
   * Newest first; the Flow re-emits on each NotificationInfo table invalidation while it is being
   * collected.
   */
  override fun read(): Flow<List<NotificationInfo>> {
    // Rows with equal timestamps come back in no defined order.
    val _sql: String = "SELECT * FROM NotificationInfo ORDER BY timestamp DESC"
    // Zero bind arguments; the query object stays in use as long as the callable that reads it.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The false argument keeps the query out of a transaction; the table array is what
    // invalidation watches.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("NotificationInfo"), object :
        Callable<List<NotificationInfo>> {
      public override fun call(): List<NotificationInfo> {
        // Each emission runs a new query and closes its cursor in finally, even if mapping throws.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indexes are resolved by name once per query, so the table's column order does not
          // matter; a missing column throws before any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUserUid: Int = getColumnIndexOrThrow(_cursor, "userUid")
          val _cursorIndexOfStyle: Int = getColumnIndexOrThrow(_cursor, "style")
          val _cursorIndexOfPackageName: Int = getColumnIndexOrThrow(_cursor, "packageName")
          val _cursorIndexOfAppName: Int = getColumnIndexOrThrow(_cursor, "appName")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfBodyText: Int = getColumnIndexOrThrow(_cursor, "bodyText")
          val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfSmallIconPath: Int = getColumnIndexOrThrow(_cursor, "smallIconPath")
          val _cursorIndexOfLargeIconPath: Int = getColumnIndexOrThrow(_cursor, "largeIconPath")
          val _cursorIndexOfExtraPicture: Int = getColumnIndexOrThrow(_cursor, "extraPicture")
          val _cursorIndexOfTag: Int = getColumnIndexOrThrow(_cursor, "tag")
          // Presized to the row count, so 12 rows gives a capacity of 12.
          val _result: MutableList<NotificationInfo> = ArrayList<NotificationInfo>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: NotificationInfo
            val _tmpId: String
            // Non-null columns are read directly. The nullable ones check isNull first, so NULL
            // becomes a Kotlin null.
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpUserUid: Int
            _tmpUserUid = _cursor.getInt(_cursorIndexOfUserUid)
            val _tmpStyle: String?
            if (_cursor.isNull(_cursorIndexOfStyle)) {
              _tmpStyle = null
            } else {
              _tmpStyle = _cursor.getString(_cursorIndexOfStyle)
            }
            val _tmpPackageName: String
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName)
            val _tmpAppName: String
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpBodyText: String
            _tmpBodyText = _cursor.getString(_cursorIndexOfBodyText)
            val _tmpColor: Int
            _tmpColor = _cursor.getInt(_cursorIndexOfColor)
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            val _tmpSmallIconPath: String?
            if (_cursor.isNull(_cursorIndexOfSmallIconPath)) {
              _tmpSmallIconPath = null
            } else {
              _tmpSmallIconPath = _cursor.getString(_cursorIndexOfSmallIconPath)
            }
            val _tmpLargeIconPath: String?
            if (_cursor.isNull(_cursorIndexOfLargeIconPath)) {
              _tmpLargeIconPath = null
            } else {
              _tmpLargeIconPath = _cursor.getString(_cursorIndexOfLargeIconPath)
            }
            val _tmpExtraPicture: String?
            if (_cursor.isNull(_cursorIndexOfExtraPicture)) {
              _tmpExtraPicture = null
            } else {
              _tmpExtraPicture = _cursor.getString(_cursorIndexOfExtraPicture)
            }
            val _tmpTag: String?
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag)
            }
            // Arguments must keep the constructor's order: id, userUid, style, packageName,
            // appName, title, bodyText, color, timestamp, then smallIconPath, largeIconPath,
            // extraPicture and tag.
            _item = NotificationInfo(_tmpId,_tmpUserUid,_tmpStyle,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpBodyText,_tmpColor,_tmpTimestamp,_tmpSmallIconPath,_tmpLargeIconPath,_tmpExtraPicture,_tmpTag)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Returns the query to Room's pool when the callable is finalized, after the flow may have
      // run it many times.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  companion object {
    /**
     * No type converters are needed: every column maps directly to a String, Int or Long.
     */
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

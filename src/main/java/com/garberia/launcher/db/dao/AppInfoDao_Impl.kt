/*
 * Reads and writes AppInfo rows in a SQLite table for the AppInfoDao interface, on top of a
 * RoomDatabase. Writes go through one insertion adapter, one update adapter and five shared DELETE
 * statements. All of these are built once in init, and each write runs in its own transaction that
 * commits only when the statement finishes without throwing. Reads bind their arguments to a
 * RoomSQLiteQuery, walk the cursor and rebuild each AppInfo column by column: 0/1 integers become
 * booleans again, the stored ordinal becomes a ShortcutType, and lastLaunched becomes a Date
 * through the shared DateTypeConverter. The LiveData and Flow reads re-run their query whenever
 * the AppInfo table is invalidated, so any write made through the methods here reaches their
 * observers.
 */
package com.garberia.launcher.db.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.garberia.launcher.db.converters.DateTypeConverter
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.values.shortcuts.ShortcutType
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The class keeps no row data of its own. Its state is the database handle, one DateTypeConverter
 * and seven statement helpers, all created at construction and reused by every call. The blocking
 * writes and the one-shot reads each check that they are not running inside a suspending
 * transaction before they touch the database. The LiveData and Flow reads skip that check and run
 * their query whenever Room re-evaluates them.
 */
@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST")
class AppInfoDao_Impl(
  private val __db: RoomDatabase
) : AppInfoDao {
  /**
   * One converter instance is shared by both bind methods and every read, so lastLaunched is
   * written and read with the same conversion in both directions.
   */
  private val __dateTypeConverter: DateTypeConverter = DateTypeConverter()

  /**
   * Builds and binds the INSERT used by both insert overloads. Its 21 placeholders follow the
   * column list in createQuery, and bind must fill them in that same order.
   */
  private val __insertionAdapterOfAppInfo: EntityInsertionAdapter<AppInfo>

  /**
   * Runs the UPDATE used by both update overloads. It takes 24 arguments: the 21 column values,
   * followed by the three values of its WHERE clause.
   */
  private val __updateAdapterOfAppInfo: EntityDeletionOrUpdateAdapter<AppInfo>

  /**
   * Compiled DELETE statements, one per delete method. SharedSQLiteStatement hands out its cached
   * compiled statement on acquire and takes it back on release. Each delete method must therefore
   * release in a finally block; otherwise the cache stays marked in use and later calls compile a
   * fresh copy.
   */
  private val __preparedStmtOfDelete: SharedSQLiteStatement

  private val __preparedStmtOfDeleteByUid: SharedSQLiteStatement

  /**
   * Deletes the package's rows whose uid differs from the one passed; deleteByPackageAndUid below
   * traces a worked case.
   */
  private val __preparedStmtOfDeleteByPackageAndUid: SharedSQLiteStatement

  private val __preparedStmtOfDeleteByPackAndActivity: SharedSQLiteStatement

  /**
   * Deletes rows that match all three of packageName, activityName and uid, the same triple the
   * update adapter uses in its WHERE clause.
   */
  private val __preparedStmtOfDeleteByPrimaryKeys: SharedSQLiteStatement
  /**
   * Only the SQL text and bind logic are set up here. Each statement is compiled the first time it
   * is acquired, so a bad query string fails on first use, not at construction.
   */
  init {
    // With INSERT OR REPLACE, a new row that collides with an existing one on a unique or primary
    // key makes SQLite delete the old row and insert the new one. Calling insert twice with the
    // same key therefore leaves one row holding the second call's values, and no error is raised.
    this.__insertionAdapterOfAppInfo = object : EntityInsertionAdapter<AppInfo>(__db) {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `AppInfo` (`packageName`,`label`,`icon`,`customLabel`,`activityName`,`useActivityName`,`filter`,`homeScreen`,`homeScreenOrder`,`lastLaunched`,`launchCount`,`appSize`,`uid`,`installDate`,`customIcon`,`customIconBack`,`customIconFront`,`customIconMask`,`hidden`,`pinned`,`shortcutType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder positions are 1-based and must match the column list: 1 is packageName, 5
      // activityName, 9 homeScreenOrder, 13 uid and 21 shortcutType. Adding a column means editing
      // this query and bind, the update query and bind, and every read mapping, all in the same
      // order.
      override fun bind(statement: SupportSQLiteStatement, entity: AppInfo) {
        statement.bindString(1, entity.packageName)
        statement.bindString(2, entity.label)
        // icon and the other nullable strings bind SQL NULL, not an empty string. Reads therefore
        // get null back through their isNull checks, while a stored empty string reads back as an
        // empty string.
        if (entity.icon == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.icon)
        }
        val _tmpCustomLabel: String? = entity.customLabel
        if (_tmpCustomLabel == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpCustomLabel)
        }
        statement.bindString(5, entity.activityName)
        // Booleans are stored as the integers 1 or 0. Queries below such as homeScreen = 1 and
        // filter = 0 depend on writes storing exactly these two values, while reads treat any
        // non-zero value as true.
        val _tmp: Int = if (entity.useActivityName) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.filter) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.homeScreen) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        // homeScreenOrder is an Int widened to Long for binding. readLauncherItems leaves out rows
        // whose stored value is -1.
        statement.bindLong(9, entity.homeScreenOrder.toLong())
        // lastLaunched is the only column that goes through the converter. A null Date, or a null
        // result from dateToTimestamp, becomes SQL NULL.
        val _tmp_3: Long? = __dateTypeConverter.dateToTimestamp(entity.lastLaunched)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_3)
        }
        // launchCount and appSize are already Long and bind directly. Reads fetch them with
        // getLong, so their full 64-bit range survives the round trip.
        statement.bindLong(11, entity.launchCount)
        statement.bindLong(12, entity.appSize)
        // uid is widened from Int for binding and read back with getInt. Values written here came
        // from an Int, so reading them back loses nothing.
        statement.bindLong(13, entity.uid.toLong())
        // installDate is a nullable Long bound as a raw number with no conversion; null becomes
        // SQL NULL.
        val _tmpInstallDate: Long? = entity.installDate
        if (_tmpInstallDate == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpInstallDate)
        }
        val _tmpCustomIcon: String? = entity.customIcon
        if (_tmpCustomIcon == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmpCustomIcon)
        }
        val _tmpCustomIconBack: String? = entity.customIconBack
        if (_tmpCustomIconBack == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmpCustomIconBack)
        }
        val _tmpCustomIconFront: String? = entity.customIconFront
        if (_tmpCustomIconFront == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmpCustomIconFront)
        }
        val _tmpCustomIconMask: String? = entity.customIconMask
        if (_tmpCustomIconMask == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmpCustomIconMask)
        }
        val _tmp_4: Int = if (entity.hidden) 1 else 0
        statement.bindLong(19, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.pinned) 1 else 0
        statement.bindLong(20, _tmp_5.toLong())
        // The enum is stored by ordinal, so the column holds 0 for the first ShortcutType
        // constant, 1 for the second, and so on. Inserting, removing or reordering constants
        // changes what existing rows decode to in every read method.
        val _tmp_6: Int = entity.shortcutType.ordinal
        statement.bindLong(21, _tmp_6.toLong())
      }
    }
    // With UPDATE OR ABORT, new values that break a constraint make SQLite abort this statement
    // and throw. The enclosing update method's transaction then rolls back, because
    // setTransactionSuccessful is never reached.
    this.__updateAdapterOfAppInfo = object : EntityDeletionOrUpdateAdapter<AppInfo>(__db) {
      override fun createQuery(): String = "UPDATE OR ABORT `AppInfo` SET `packageName` = ?,`label` = ?,`icon` = ?,`customLabel` = ?,`activityName` = ?,`useActivityName` = ?,`filter` = ?,`homeScreen` = ?,`homeScreenOrder` = ?,`lastLaunched` = ?,`launchCount` = ?,`appSize` = ?,`uid` = ?,`installDate` = ?,`customIcon` = ?,`customIconBack` = ?,`customIconFront` = ?,`customIconMask` = ?,`hidden` = ?,`pinned` = ?,`shortcutType` = ? WHERE `packageName` = ? AND `activityName` = ? AND `uid` = ?"

      // Binds positions 1 to 21 exactly as the insertion adapter does, then the WHERE key. Keep
      // the two binds in step when columns change.
      override fun bind(statement: SupportSQLiteStatement, entity: AppInfo) {
        statement.bindString(1, entity.packageName)
        statement.bindString(2, entity.label)
        if (entity.icon == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.icon)
        }
        val _tmpCustomLabel: String? = entity.customLabel
        if (_tmpCustomLabel == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpCustomLabel)
        }
        statement.bindString(5, entity.activityName)
        val _tmp: Int = if (entity.useActivityName) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.filter) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.homeScreen) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        statement.bindLong(9, entity.homeScreenOrder.toLong())
        val _tmp_3: Long? = __dateTypeConverter.dateToTimestamp(entity.lastLaunched)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_3)
        }
        statement.bindLong(11, entity.launchCount)
        statement.bindLong(12, entity.appSize)
        statement.bindLong(13, entity.uid.toLong())
        val _tmpInstallDate: Long? = entity.installDate
        if (_tmpInstallDate == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpInstallDate)
        }
        val _tmpCustomIcon: String? = entity.customIcon
        if (_tmpCustomIcon == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmpCustomIcon)
        }
        val _tmpCustomIconBack: String? = entity.customIconBack
        if (_tmpCustomIconBack == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmpCustomIconBack)
        }
        val _tmpCustomIconFront: String? = entity.customIconFront
        if (_tmpCustomIconFront == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmpCustomIconFront)
        }
        val _tmpCustomIconMask: String? = entity.customIconMask
        if (_tmpCustomIconMask == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmpCustomIconMask)
        }
        val _tmp_4: Int = if (entity.hidden) 1 else 0
        statement.bindLong(19, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.pinned) 1 else 0
        statement.bindLong(20, _tmp_5.toLong())
        val _tmp_6: Int = entity.shortcutType.ordinal
        statement.bindLong(21, _tmp_6.toLong())
        // The WHERE key comes from the same entity as the new values. A row is matched by its
        // current packageName, activityName and uid, and those three columns are rewritten with
        // identical values. Changing any of them through update matches no row and returns 0; that
        // change needs a delete followed by an insert. Example: an entity with key (p, a, 0)
        // updates only the stored (p, a, 0) row.
        statement.bindString(22, entity.packageName)
        statement.bindString(23, entity.activityName)
        statement.bindLong(24, entity.uid.toLong())
      }
    }
    // Removes every row of the package, across all its activities and uids.
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM AppInfo WHERE packageName = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteByUid = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM AppInfo WHERE uid = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteByPackageAndUid = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM AppInfo WHERE packageName = ? and uid != ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteByPackAndActivity = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM AppInfo WHERE packageName = ? AND activityName = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteByPrimaryKeys = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM AppInfo WHERE packageName = ? AND activityName = ? AND uid = ?"
        return _query
      }
    }
  }

  /**
   * Runs the insert in its own transaction and returns the SQLite rowid of the inserted row. If
   * the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally block
   * rolls back. When the caller already holds a transaction, this one nests inside it, and nothing
   * is committed until the outermost transaction ends.
   */
  override fun insert(appInfo: AppInfo): Long {
    // Throws IllegalStateException when this blocking call is made from a coroutine context
    // inherited from a suspending transaction. It runs before beginTransaction, so nothing has
    // been opened when it fails.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // insertAndReturnId acquires the shared statement, binds the entity through the bind method
      // above, executes it and then releases the statement.
      val _result: Long = __insertionAdapterOfAppInfo.insertAndReturnId(appInfo)
      // Marking success before returning is what lets endTransaction commit. A return placed ahead
      // of this line would leave the insert rolled back.
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * All rows are inserted in one transaction, so if any insert throws, none of the list is kept.
   * The returned array holds one rowid per input element, in list order; an empty list inserts
   * nothing and returns an empty array.
   */
  override fun insert(appInfoList: List<AppInfo>): Array<Long> {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Array<Long> = __insertionAdapterOfAppInfo.insertAndReturnIdsArrayBox(appInfoList) as Array<Long>
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns the number of rows matched by the entity's packageName, activityName and uid. When no
   * row matches it returns 0 and inserts nothing.
   */
  override fun update(appInfo: AppInfo): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _total: Int = __updateAdapterOfAppInfo.handle(appInfo)
      __db.setTransactionSuccessful()
      return _total
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Updates each entity in turn inside one transaction and returns the sum of rows changed.
   * Example: three entities, one of which matches no stored row, give 2. A constraint failure on
   * any entity rolls back all of them.
   */
  override fun update(appInfos: List<AppInfo>): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _total: Int = __updateAdapterOfAppInfo.handleMultiple(appInfos)
      __db.setTransactionSuccessful()
      return _total
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Deletes in its own transaction and returns how many rows were removed, 0 when the package has
   * none.
   */
  override fun delete(packageName: String): Int {
    __db.assertNotSuspendingTransaction()
    // The statement is acquired and its argument bound before the transaction starts. The outer
    // finally releases it even when beginTransaction or the delete throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, packageName)
    try {
      __db.beginTransaction()
      try {
        // executeUpdateDelete returns the number of rows the DELETE affected, and that count
        // becomes the method's result.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      // Releasing gives the compiled statement back to __preparedStmtOfDelete, so the next delete
      // call reuses it instead of compiling again.
      __preparedStmtOfDelete.release(_stmt)
    }
  }

  /**
   * Removes all rows with this uid, whatever their package or activity, and returns the count; 0
   * when none match.
   */
  override fun deleteByUid(uid: Int): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByUid.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, uid.toLong())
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
      __preparedStmtOfDeleteByUid.release(_stmt)
    }
  }

  /**
   * Rows whose uid equals the argument are kept. Example: with rows (p, a, 0), (p, a, 10) and (p,
   * b, 11), the call (p, 0) deletes the last two and returns 2. A call with a uid that has no row
   * removes every row of the package.
   */
  override fun deleteByPackageAndUid(packageName: String, uid: Int): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByPackageAndUid.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, packageName)
    _argIndex = 2
    _stmt.bindLong(_argIndex, uid.toLong())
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
      __preparedStmtOfDeleteByPackageAndUid.release(_stmt)
    }
  }

  /**
   * Matches on package and activity only, so the same activity under several uids is removed for
   * all of them. Returns the number of rows removed.
   */
  override fun deleteByPackAndActivity(packageName: String, activityName: String): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByPackAndActivity.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, packageName)
    _argIndex = 2
    _stmt.bindString(_argIndex, activityName)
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
      __preparedStmtOfDeleteByPackAndActivity.release(_stmt)
    }
  }

  /**
   * Targets the same key the update adapter matches on. Returns the number of rows removed, 0 when
   * no row has that triple.
   */
  override fun deleteByPrimaryKeys(
    packageName: String,
    activityName: String,
    uid: Int,
  ): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByPrimaryKeys.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, packageName)
    _argIndex = 2
    _stmt.bindString(_argIndex, activityName)
    _argIndex = 3
    _stmt.bindLong(_argIndex, uid.toLong())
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
      __preparedStmtOfDeleteByPrimaryKeys.release(_stmt)
    }
  }

  /**
   * Returns a LiveData that runs the query when it gains an active observer and again after each
   * invalidation of the AppInfo table. As a result, every insert, update or delete above leads to
   * a fresh list. The list holds all rows, ordered by label.
   */
  override fun read(): LiveData<List<AppInfo>> {
    // label is compared with SQLite's default BINARY collation, which compares bytes. With labels
    // apple, Zoom and Mail, the order is Mail, Zoom, apple, because uppercase letters sort before
    // lowercase. Rows with equal labels come back in no fixed order.
    val _sql: String = "SELECT * FROM AppInfo ORDER BY label"
    // The query is acquired once, with zero arguments, and reused by every run of the callable, so
    // it must stay alive as long as the LiveData does. The finalize method below is what releases
    // it.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // inTransaction is false, so each run reads outside a transaction. Room invokes call on its
    // query executor, not on the observer's thread.
    return __db.invalidationTracker.createLiveData(arrayOf("AppInfo"), false, object :
        Callable<List<AppInfo>?> {
      public override fun call(): List<AppInfo>? {
        // Opens the cursor with no cancellation signal. The finally block closes it on every path,
        // including when mapping throws.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per run, not once per row.
          // getColumnIndexOrThrow throws if the cursor lacks the column, so a table missing any
          // AppInfo column fails before any row is mapped.
          val _cursorIndexOfPackageName: Int = getColumnIndexOrThrow(_cursor, "packageName")
          val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
          val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
          val _cursorIndexOfCustomLabel: Int = getColumnIndexOrThrow(_cursor, "customLabel")
          val _cursorIndexOfActivityName: Int = getColumnIndexOrThrow(_cursor, "activityName")
          val _cursorIndexOfUseActivityName: Int = getColumnIndexOrThrow(_cursor, "useActivityName")
          val _cursorIndexOfFilter: Int = getColumnIndexOrThrow(_cursor, "filter")
          val _cursorIndexOfHomeScreen: Int = getColumnIndexOrThrow(_cursor, "homeScreen")
          val _cursorIndexOfHomeScreenOrder: Int = getColumnIndexOrThrow(_cursor, "homeScreenOrder")
          val _cursorIndexOfLastLaunched: Int = getColumnIndexOrThrow(_cursor, "lastLaunched")
          val _cursorIndexOfLaunchCount: Int = getColumnIndexOrThrow(_cursor, "launchCount")
          val _cursorIndexOfAppSize: Int = getColumnIndexOrThrow(_cursor, "appSize")
          val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
          val _cursorIndexOfInstallDate: Int = getColumnIndexOrThrow(_cursor, "installDate")
          val _cursorIndexOfCustomIcon: Int = getColumnIndexOrThrow(_cursor, "customIcon")
          val _cursorIndexOfCustomIconBack: Int = getColumnIndexOrThrow(_cursor, "customIconBack")
          val _cursorIndexOfCustomIconFront: Int = getColumnIndexOrThrow(_cursor, "customIconFront")
          val _cursorIndexOfCustomIconMask: Int = getColumnIndexOrThrow(_cursor, "customIconMask")
          val _cursorIndexOfHidden: Int = getColumnIndexOrThrow(_cursor, "hidden")
          val _cursorIndexOfPinned: Int = getColumnIndexOrThrow(_cursor, "pinned")
          val _cursorIndexOfShortcutType: Int = getColumnIndexOrThrow(_cursor, "shortcutType")
          // getCount sizes the list up front. An empty table skips the loop and yields an empty
          // list, never null.
          val _result: MutableList<AppInfo> = ArrayList<AppInfo>(_cursor.getCount())
          // The cursor starts before the first row, so the first moveToNext lands on row 0, and
          // the loop ends after the last row.
          while (_cursor.moveToNext()) {
            val _item: AppInfo
            val _tmpPackageName: String
            // packageName, label and activityName must never hold NULL. They are read into
            // non-null Strings with no isNull check, and a NULL would throw a
            // NullPointerException. The bind methods above always write these three columns with
            // bindString.
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName)
            val _tmpLabel: String
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
            val _tmpIcon: String?
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
            }
            val _tmpCustomLabel: String?
            if (_cursor.isNull(_cursorIndexOfCustomLabel)) {
              _tmpCustomLabel = null
            } else {
              _tmpCustomLabel = _cursor.getString(_cursorIndexOfCustomLabel)
            }
            val _tmpActivityName: String
            _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName)
            val _tmpUseActivityName: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfUseActivityName)
            // Any non-zero stored integer decodes as true; 0 decodes as false.
            _tmpUseActivityName = _tmp != 0
            val _tmpFilter: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfFilter)
            _tmpFilter = _tmp_1 != 0
            val _tmpHomeScreen: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfHomeScreen)
            _tmpHomeScreen = _tmp_2 != 0
            val _tmpHomeScreenOrder: Int
            _tmpHomeScreenOrder = _cursor.getInt(_cursorIndexOfHomeScreenOrder)
            val _tmpLastLaunched: Date?
            val _tmp_3: Long?
            if (_cursor.isNull(_cursorIndexOfLastLaunched)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastLaunched)
            }
            // lastLaunched is read as a nullable Long, with NULL staying null, and that possibly
            // null value is handed to fromTimestamp to build the Date.
            _tmpLastLaunched = __dateTypeConverter.fromTimestamp(_tmp_3)
            val _tmpLaunchCount: Long
            _tmpLaunchCount = _cursor.getLong(_cursorIndexOfLaunchCount)
            val _tmpAppSize: Long
            _tmpAppSize = _cursor.getLong(_cursorIndexOfAppSize)
            val _tmpUid: Int
            _tmpUid = _cursor.getInt(_cursorIndexOfUid)
            val _tmpInstallDate: Long?
            if (_cursor.isNull(_cursorIndexOfInstallDate)) {
              _tmpInstallDate = null
            } else {
              _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate)
            }
            val _tmpCustomIcon: String?
            if (_cursor.isNull(_cursorIndexOfCustomIcon)) {
              _tmpCustomIcon = null
            } else {
              _tmpCustomIcon = _cursor.getString(_cursorIndexOfCustomIcon)
            }
            val _tmpCustomIconBack: String?
            if (_cursor.isNull(_cursorIndexOfCustomIconBack)) {
              _tmpCustomIconBack = null
            } else {
              _tmpCustomIconBack = _cursor.getString(_cursorIndexOfCustomIconBack)
            }
            val _tmpCustomIconFront: String?
            if (_cursor.isNull(_cursorIndexOfCustomIconFront)) {
              _tmpCustomIconFront = null
            } else {
              _tmpCustomIconFront = _cursor.getString(_cursorIndexOfCustomIconFront)
            }
            val _tmpCustomIconMask: String?
            if (_cursor.isNull(_cursorIndexOfCustomIconMask)) {
              _tmpCustomIconMask = null
            } else {
              _tmpCustomIconMask = _cursor.getString(_cursorIndexOfCustomIconMask)
            }
            val _tmpHidden: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfHidden)
            _tmpHidden = _tmp_4 != 0
            val _tmpPinned: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfPinned)
            _tmpPinned = _tmp_5 != 0
            val _tmpShortcutType: ShortcutType
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfShortcutType)
            // The stored integer indexes ShortcutType.entries directly, so 0 gives the first
            // constant. A value outside 0 until entries.size throws IndexOutOfBoundsException, and
            // the whole read fails, not just this row.
            _tmpShortcutType = ShortcutType.entries[_tmp_6]
            // Arguments are positional and must follow the order of AppInfo's constructor
            // parameters. Swapping two String arguments here would still compile, but the two
            // values would be exchanged without any error.
            _item = AppInfo(_tmpPackageName,_tmpLabel,_tmpIcon,_tmpCustomLabel,_tmpActivityName,_tmpUseActivityName,_tmpFilter,_tmpHomeScreen,_tmpHomeScreenOrder,_tmpLastLaunched,_tmpLaunchCount,_tmpAppSize,_tmpUid,_tmpInstallDate,_tmpCustomIcon,_tmpCustomIconBack,_tmpCustomIconFront,_tmpCustomIconMask,_tmpHidden,_tmpPinned,_tmpShortcutType)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the query only when this callable object is garbage-collected, because every
      // re-run needs it. Until then, the RoomSQLiteQuery stays out of RoomSQLiteQuery's reuse
      // pool.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Uses the same query and mapping as read(), but delivers the result as a Flow. Collecting it
   * runs the query, and it emits a new list after each invalidation of AppInfo. Each collection
   * starts its own observation of the table.
   */
  override fun readFlow(): Flow<List<AppInfo>> {
    val _sql: String = "SELECT * FROM AppInfo ORDER BY label"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Unlike the LiveData callables, this one is typed to return a non-null List, matching the
    // Flow's element type. An empty table emits an empty list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("AppInfo"), object : Callable<List<AppInfo>> {
      public override fun call(): List<AppInfo> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPackageName: Int = getColumnIndexOrThrow(_cursor, "packageName")
          val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
          val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
          val _cursorIndexOfCustomLabel: Int = getColumnIndexOrThrow(_cursor, "customLabel")
          val _cursorIndexOfActivityName: Int = getColumnIndexOrThrow(_cursor, "activityName")
          val _cursorIndexOfUseActivityName: Int = getColumnIndexOrThrow(_cursor, "useActivityName")
          val _cursorIndexOfFilter: Int = getColumnIndexOrThrow(_cursor, "filter")
          val _cursorIndexOfHomeScreen: Int = getColumnIndexOrThrow(_cursor, "homeScreen")
          val _cursorIndexOfHomeScreenOrder: Int = getColumnIndexOrThrow(_cursor, "homeScreenOrder")
          val _cursorIndexOfLastLaunched: Int = getColumnIndexOrThrow(_cursor, "lastLaunched")
          val _cursorIndexOfLaunchCount: Int = getColumnIndexOrThrow(_cursor, "launchCount")
          val _cursorIndexOfAppSize: Int = getColumnIndexOrThrow(_cursor, "appSize")
          val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
          val _cursorIndexOfInstallDate: Int = getColumnIndexOrThrow(_cursor, "installDate")
          val _cursorIndexOfCustomIcon: Int = getColumnIndexOrThrow(_cursor, "customIcon")
          val _cursorIndexOfCustomIconBack: Int = getColumnIndexOrThrow(_cursor, "customIconBack")
          val _cursorIndexOfCustomIconFront: Int = getColumnIndexOrThrow(_cursor, "customIconFront")
          val _cursorIndexOfCustomIconMask: Int = getColumnIndexOrThrow(_cursor, "customIconMask")
          val _cursorIndexOfHidden: Int = getColumnIndexOrThrow(_cursor, "hidden")
          val _cursorIndexOfPinned: Int = getColumnIndexOrThrow(_cursor, "pinned")
          val _cursorIndexOfShortcutType: Int = getColumnIndexOrThrow(_cursor, "shortcutType")
          val _result: MutableList<AppInfo> = ArrayList<AppInfo>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AppInfo
            val _tmpPackageName: String
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName)
            val _tmpLabel: String
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
            val _tmpIcon: String?
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
            }
            val _tmpCustomLabel: String?
            if (_cursor.isNull(_cursorIndexOfCustomLabel)) {
              _tmpCustomLabel = null
            } else {
              _tmpCustomLabel = _cursor.getString(_cursorIndexOfCustomLabel)
            }
            val _tmpActivityName: String
            _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName)
            val _tmpUseActivityName: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfUseActivityName)
            _tmpUseActivityName = _tmp != 0
            val _tmpFilter: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfFilter)
            _tmpFilter = _tmp_1 != 0
            val _tmpHomeScreen: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfHomeScreen)
            _tmpHomeScreen = _tmp_2 != 0
            val _tmpHomeScreenOrder: Int
            _tmpHomeScreenOrder = _cursor.getInt(_cursorIndexOfHomeScreenOrder)
            val _tmpLastLaunched: Date?
            val _tmp_3: Long?
            if (_cursor.isNull(_cursorIndexOfLastLaunched)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastLaunched)
            }
            _tmpLastLaunched = __dateTypeConverter.fromTimestamp(_tmp_3)
            val _tmpLaunchCount: Long
            _tmpLaunchCount = _cursor.getLong(_cursorIndexOfLaunchCount)
            val _tmpAppSize: Long
            _tmpAppSize = _cursor.getLong(_cursorIndexOfAppSize)
            val _tmpUid: Int
            _tmpUid = _cursor.getInt(_cursorIndexOfUid)
            val _tmpInstallDate: Long?
            if (_cursor.isNull(_cursorIndexOfInstallDate)) {
              _tmpInstallDate = null
            } else {
              _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate)
            }
            val _tmpCustomIcon: String?
            if (_cursor.isNull(_cursorIndexOfCustomIcon)) {
              _tmpCustomIcon = null
            } else {
              _tmpCustomIcon = _cursor.getString(_cursorIndexOfCustomIcon)
            }
            val _tmpCustomIconBack: String?
            if (_cursor.isNull(_cursorIndexOfCustomIconBack)) {
              _tmpCustomIconBack = null
            } else {
              _tmpCustomIconBack = _cursor.getString(_cursorIndexOfCustomIconBack)
            }
            val _tmpCustomIconFront: String?
            if (_cursor.isNull(_cursorIndexOfCustomIconFront)) {
              _tmpCustomIconFront = null
            } else {
              _tmpCustomIconFront = _cursor.getString(_cursorIndexOfCustomIconFront)
            }
            val _tmpCustomIconMask: String?
            if (_cursor.isNull(_cursorIndexOfCustomIconMask)) {
              _tmpCustomIconMask = null
            } else {
              _tmpCustomIconMask = _cursor.getString(_cursorIndexOfCustomIconMask)
            }
            val _tmpHidden: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfHidden)
            _tmpHidden = _tmp_4 != 0
            val _tmpPinned: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfPinned)
            _tmpPinned = _tmp_5 != 0
            val _tmpShortcutType: ShortcutType
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfShortcutType)
            _tmpShortcutType = ShortcutType.entries[_tmp_6]
            _item = AppInfo(_tmpPackageName,_tmpLabel,_tmpIcon,_tmpCustomLabel,_tmpActivityName,_tmpUseActivityName,_tmpFilter,_tmpHomeScreen,_tmpHomeScreenOrder,_tmpLastLaunched,_tmpLaunchCount,_tmpAppSize,_tmpUid,_tmpInstallDate,_tmpCustomIcon,_tmpCustomIconBack,_tmpCustomIconFront,_tmpCustomIconMask,_tmpHidden,_tmpPinned,_tmpShortcutType)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // As with read(), the query is released only when the callable is collected, because the
      // Flow re-runs it on each emission.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * A synchronous read of every row with no ORDER BY, so callers must not rely on the order. It
   * runs on the caller's thread and returns an empty list for an empty table.
   */
  override fun readAll(): List<AppInfo> {
    val _sql: String = "SELECT * FROM AppInfo"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // One-shot reads make the same suspending-transaction check as the writes before touching the
    // database.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfPackageName: Int = getColumnIndexOrThrow(_cursor, "packageName")
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
      val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
      val _cursorIndexOfCustomLabel: Int = getColumnIndexOrThrow(_cursor, "customLabel")
      val _cursorIndexOfActivityName: Int = getColumnIndexOrThrow(_cursor, "activityName")
      val _cursorIndexOfUseActivityName: Int = getColumnIndexOrThrow(_cursor, "useActivityName")
      val _cursorIndexOfFilter: Int = getColumnIndexOrThrow(_cursor, "filter")
      val _cursorIndexOfHomeScreen: Int = getColumnIndexOrThrow(_cursor, "homeScreen")
      val _cursorIndexOfHomeScreenOrder: Int = getColumnIndexOrThrow(_cursor, "homeScreenOrder")
      val _cursorIndexOfLastLaunched: Int = getColumnIndexOrThrow(_cursor, "lastLaunched")
      val _cursorIndexOfLaunchCount: Int = getColumnIndexOrThrow(_cursor, "launchCount")
      val _cursorIndexOfAppSize: Int = getColumnIndexOrThrow(_cursor, "appSize")
      val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
      val _cursorIndexOfInstallDate: Int = getColumnIndexOrThrow(_cursor, "installDate")
      val _cursorIndexOfCustomIcon: Int = getColumnIndexOrThrow(_cursor, "customIcon")
      val _cursorIndexOfCustomIconBack: Int = getColumnIndexOrThrow(_cursor, "customIconBack")
      val _cursorIndexOfCustomIconFront: Int = getColumnIndexOrThrow(_cursor, "customIconFront")
      val _cursorIndexOfCustomIconMask: Int = getColumnIndexOrThrow(_cursor, "customIconMask")
      val _cursorIndexOfHidden: Int = getColumnIndexOrThrow(_cursor, "hidden")
      val _cursorIndexOfPinned: Int = getColumnIndexOrThrow(_cursor, "pinned")
      val _cursorIndexOfShortcutType: Int = getColumnIndexOrThrow(_cursor, "shortcutType")
      val _result: MutableList<AppInfo> = ArrayList<AppInfo>(_cursor.getCount())
      // Each row becomes one AppInfo, so a package with two activities, or installed under two
      // uids, yields two list entries.
      while (_cursor.moveToNext()) {
        val _item: AppInfo
        val _tmpPackageName: String
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName)
        val _tmpLabel: String
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        val _tmpIcon: String?
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
        }
        val _tmpCustomLabel: String?
        if (_cursor.isNull(_cursorIndexOfCustomLabel)) {
          _tmpCustomLabel = null
        } else {
          _tmpCustomLabel = _cursor.getString(_cursorIndexOfCustomLabel)
        }
        val _tmpActivityName: String
        _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName)
        val _tmpUseActivityName: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfUseActivityName)
        _tmpUseActivityName = _tmp != 0
        val _tmpFilter: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfFilter)
        _tmpFilter = _tmp_1 != 0
        val _tmpHomeScreen: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfHomeScreen)
        _tmpHomeScreen = _tmp_2 != 0
        val _tmpHomeScreenOrder: Int
        _tmpHomeScreenOrder = _cursor.getInt(_cursorIndexOfHomeScreenOrder)
        val _tmpLastLaunched: Date?
        val _tmp_3: Long?
        if (_cursor.isNull(_cursorIndexOfLastLaunched)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastLaunched)
        }
        _tmpLastLaunched = __dateTypeConverter.fromTimestamp(_tmp_3)
        val _tmpLaunchCount: Long
        _tmpLaunchCount = _cursor.getLong(_cursorIndexOfLaunchCount)
        val _tmpAppSize: Long
        _tmpAppSize = _cursor.getLong(_cursorIndexOfAppSize)
        val _tmpUid: Int
        _tmpUid = _cursor.getInt(_cursorIndexOfUid)
        val _tmpInstallDate: Long?
        if (_cursor.isNull(_cursorIndexOfInstallDate)) {
          _tmpInstallDate = null
        } else {
          _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate)
        }
        val _tmpCustomIcon: String?
        if (_cursor.isNull(_cursorIndexOfCustomIcon)) {
          _tmpCustomIcon = null
        } else {
          _tmpCustomIcon = _cursor.getString(_cursorIndexOfCustomIcon)
        }
        val _tmpCustomIconBack: String?
        if (_cursor.isNull(_cursorIndexOfCustomIconBack)) {
          _tmpCustomIconBack = null
        } else {
          _tmpCustomIconBack = _cursor.getString(_cursorIndexOfCustomIconBack)
        }
        val _tmpCustomIconFront: String?
        if (_cursor.isNull(_cursorIndexOfCustomIconFront)) {
          _tmpCustomIconFront = null
        } else {
          _tmpCustomIconFront = _cursor.getString(_cursorIndexOfCustomIconFront)
        }
        val _tmpCustomIconMask: String?
        if (_cursor.isNull(_cursorIndexOfCustomIconMask)) {
          _tmpCustomIconMask = null
        } else {
          _tmpCustomIconMask = _cursor.getString(_cursorIndexOfCustomIconMask)
        }
        val _tmpHidden: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfHidden)
        _tmpHidden = _tmp_4 != 0
        val _tmpPinned: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfPinned)
        _tmpPinned = _tmp_5 != 0
        val _tmpShortcutType: ShortcutType
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfShortcutType)
        _tmpShortcutType = ShortcutType.entries[_tmp_6]
        _item = AppInfo(_tmpPackageName,_tmpLabel,_tmpIcon,_tmpCustomLabel,_tmpActivityName,_tmpUseActivityName,_tmpFilter,_tmpHomeScreen,_tmpHomeScreenOrder,_tmpLastLaunched,_tmpLaunchCount,_tmpAppSize,_tmpUid,_tmpInstallDate,_tmpCustomIcon,_tmpCustomIconBack,_tmpCustomIconFront,_tmpCustomIconMask,_tmpHidden,_tmpPinned,_tmpShortcutType)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // Unlike the LiveData and Flow reads, this one-shot read releases its query as soon as it
      // finishes, returning it to RoomSQLiteQuery's pool for reuse.
      _statement.release()
    }
  }

  /**
   * An empty result returns null. If the package has several activities or uids, only whichever
   * row SQLite returns first is mapped.
   */
  override fun read(packageName: String): AppInfo? {
    val _sql: String = "SELECT * FROM AppInfo WHERE packageName = ?"
    // The query is sized for exactly one argument, which is filled at index 1 below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, packageName)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfPackageName: Int = getColumnIndexOrThrow(_cursor, "packageName")
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
      val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
      val _cursorIndexOfCustomLabel: Int = getColumnIndexOrThrow(_cursor, "customLabel")
      val _cursorIndexOfActivityName: Int = getColumnIndexOrThrow(_cursor, "activityName")
      val _cursorIndexOfUseActivityName: Int = getColumnIndexOrThrow(_cursor, "useActivityName")
      val _cursorIndexOfFilter: Int = getColumnIndexOrThrow(_cursor, "filter")
      val _cursorIndexOfHomeScreen: Int = getColumnIndexOrThrow(_cursor, "homeScreen")
      val _cursorIndexOfHomeScreenOrder: Int = getColumnIndexOrThrow(_cursor, "homeScreenOrder")
      val _cursorIndexOfLastLaunched: Int = getColumnIndexOrThrow(_cursor, "lastLaunched")
      val _cursorIndexOfLaunchCount: Int = getColumnIndexOrThrow(_cursor, "launchCount")
      val _cursorIndexOfAppSize: Int = getColumnIndexOrThrow(_cursor, "appSize")
      val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
      val _cursorIndexOfInstallDate: Int = getColumnIndexOrThrow(_cursor, "installDate")
      val _cursorIndexOfCustomIcon: Int = getColumnIndexOrThrow(_cursor, "customIcon")
      val _cursorIndexOfCustomIconBack: Int = getColumnIndexOrThrow(_cursor, "customIconBack")
      val _cursorIndexOfCustomIconFront: Int = getColumnIndexOrThrow(_cursor, "customIconFront")
      val _cursorIndexOfCustomIconMask: Int = getColumnIndexOrThrow(_cursor, "customIconMask")
      val _cursorIndexOfHidden: Int = getColumnIndexOrThrow(_cursor, "hidden")
      val _cursorIndexOfPinned: Int = getColumnIndexOrThrow(_cursor, "pinned")
      val _cursorIndexOfShortcutType: Int = getColumnIndexOrThrow(_cursor, "shortcutType")
      val _result: AppInfo?
      // moveToFirst returns false on an empty cursor, which leads to the null branch below.
      if (_cursor.moveToFirst()) {
        val _tmpPackageName: String
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName)
        val _tmpLabel: String
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        val _tmpIcon: String?
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
        }
        val _tmpCustomLabel: String?
        if (_cursor.isNull(_cursorIndexOfCustomLabel)) {
          _tmpCustomLabel = null
        } else {
          _tmpCustomLabel = _cursor.getString(_cursorIndexOfCustomLabel)
        }
        val _tmpActivityName: String
        _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName)
        val _tmpUseActivityName: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfUseActivityName)
        _tmpUseActivityName = _tmp != 0
        val _tmpFilter: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfFilter)
        _tmpFilter = _tmp_1 != 0
        val _tmpHomeScreen: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfHomeScreen)
        _tmpHomeScreen = _tmp_2 != 0
        val _tmpHomeScreenOrder: Int
        _tmpHomeScreenOrder = _cursor.getInt(_cursorIndexOfHomeScreenOrder)
        val _tmpLastLaunched: Date?
        val _tmp_3: Long?
        if (_cursor.isNull(_cursorIndexOfLastLaunched)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastLaunched)
        }
        _tmpLastLaunched = __dateTypeConverter.fromTimestamp(_tmp_3)
        val _tmpLaunchCount: Long
        _tmpLaunchCount = _cursor.getLong(_cursorIndexOfLaunchCount)
        val _tmpAppSize: Long
        _tmpAppSize = _cursor.getLong(_cursorIndexOfAppSize)
        val _tmpUid: Int
        _tmpUid = _cursor.getInt(_cursorIndexOfUid)
        val _tmpInstallDate: Long?
        if (_cursor.isNull(_cursorIndexOfInstallDate)) {
          _tmpInstallDate = null
        } else {
          _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate)
        }
        val _tmpCustomIcon: String?
        if (_cursor.isNull(_cursorIndexOfCustomIcon)) {
          _tmpCustomIcon = null
        } else {
          _tmpCustomIcon = _cursor.getString(_cursorIndexOfCustomIcon)
        }
        val _tmpCustomIconBack: String?
        if (_cursor.isNull(_cursorIndexOfCustomIconBack)) {
          _tmpCustomIconBack = null
        } else {
          _tmpCustomIconBack = _cursor.getString(_cursorIndexOfCustomIconBack)
        }
        val _tmpCustomIconFront: String?
        if (_cursor.isNull(_cursorIndexOfCustomIconFront)) {
          _tmpCustomIconFront = null
        } else {
          _tmpCustomIconFront = _cursor.getString(_cursorIndexOfCustomIconFront)
        }
        val _tmpCustomIconMask: String?
        if (_cursor.isNull(_cursorIndexOfCustomIconMask)) {
          _tmpCustomIconMask = null
        } else {
          _tmpCustomIconMask = _cursor.getString(_cursorIndexOfCustomIconMask)
        }
        val _tmpHidden: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfHidden)
        _tmpHidden = _tmp_4 != 0
        val _tmpPinned: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfPinned)
        _tmpPinned = _tmp_5 != 0
        val _tmpShortcutType: ShortcutType
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfShortcutType)
        _tmpShortcutType = ShortcutType.entries[_tmp_6]
        _result = AppInfo(_tmpPackageName,_tmpLabel,_tmpIcon,_tmpCustomLabel,_tmpActivityName,_tmpUseActivityName,_tmpFilter,_tmpHomeScreen,_tmpHomeScreenOrder,_tmpLastLaunched,_tmpLaunchCount,_tmpAppSize,_tmpUid,_tmpInstallDate,_tmpCustomIcon,_tmpCustomIconBack,_tmpCustomIconFront,_tmpCustomIconMask,_tmpHidden,_tmpPinned,_tmpShortcutType)
      } else {
        _result = null
      }
      // When the result is non-null, its activityName and uid show which of the package's rows was
      // picked.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * This matches across uids, so with several uids it returns only the first row. A missing row
   * returns null.
   */
  override fun readByPackAndActivity(packageName: String, activityName: String): AppInfo? {
    val _sql: String = "SELECT * FROM AppInfo WHERE packageName = ? AND activityName = ?"
    // Two arguments are bound in the order they appear in the WHERE clause: the package at index 1
    // and the activity at index 2.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, packageName)
    _argIndex = 2
    _statement.bindString(_argIndex, activityName)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfPackageName: Int = getColumnIndexOrThrow(_cursor, "packageName")
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
      val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
      val _cursorIndexOfCustomLabel: Int = getColumnIndexOrThrow(_cursor, "customLabel")
      val _cursorIndexOfActivityName: Int = getColumnIndexOrThrow(_cursor, "activityName")
      val _cursorIndexOfUseActivityName: Int = getColumnIndexOrThrow(_cursor, "useActivityName")
      val _cursorIndexOfFilter: Int = getColumnIndexOrThrow(_cursor, "filter")
      val _cursorIndexOfHomeScreen: Int = getColumnIndexOrThrow(_cursor, "homeScreen")
      val _cursorIndexOfHomeScreenOrder: Int = getColumnIndexOrThrow(_cursor, "homeScreenOrder")
      val _cursorIndexOfLastLaunched: Int = getColumnIndexOrThrow(_cursor, "lastLaunched")
      val _cursorIndexOfLaunchCount: Int = getColumnIndexOrThrow(_cursor, "launchCount")
      val _cursorIndexOfAppSize: Int = getColumnIndexOrThrow(_cursor, "appSize")
      val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
      val _cursorIndexOfInstallDate: Int = getColumnIndexOrThrow(_cursor, "installDate")
      val _cursorIndexOfCustomIcon: Int = getColumnIndexOrThrow(_cursor, "customIcon")
      val _cursorIndexOfCustomIconBack: Int = getColumnIndexOrThrow(_cursor, "customIconBack")
      val _cursorIndexOfCustomIconFront: Int = getColumnIndexOrThrow(_cursor, "customIconFront")
      val _cursorIndexOfCustomIconMask: Int = getColumnIndexOrThrow(_cursor, "customIconMask")
      val _cursorIndexOfHidden: Int = getColumnIndexOrThrow(_cursor, "hidden")
      val _cursorIndexOfPinned: Int = getColumnIndexOrThrow(_cursor, "pinned")
      val _cursorIndexOfShortcutType: Int = getColumnIndexOrThrow(_cursor, "shortcutType")
      val _result: AppInfo?
      if (_cursor.moveToFirst()) {
        val _tmpPackageName: String
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName)
        val _tmpLabel: String
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        val _tmpIcon: String?
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
        }
        val _tmpCustomLabel: String?
        if (_cursor.isNull(_cursorIndexOfCustomLabel)) {
          _tmpCustomLabel = null
        } else {
          _tmpCustomLabel = _cursor.getString(_cursorIndexOfCustomLabel)
        }
        val _tmpActivityName: String
        _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName)
        val _tmpUseActivityName: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfUseActivityName)
        _tmpUseActivityName = _tmp != 0
        val _tmpFilter: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfFilter)
        _tmpFilter = _tmp_1 != 0
        val _tmpHomeScreen: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfHomeScreen)
        _tmpHomeScreen = _tmp_2 != 0
        val _tmpHomeScreenOrder: Int
        _tmpHomeScreenOrder = _cursor.getInt(_cursorIndexOfHomeScreenOrder)
        val _tmpLastLaunched: Date?
        val _tmp_3: Long?
        if (_cursor.isNull(_cursorIndexOfLastLaunched)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastLaunched)
        }
        _tmpLastLaunched = __dateTypeConverter.fromTimestamp(_tmp_3)
        val _tmpLaunchCount: Long
        _tmpLaunchCount = _cursor.getLong(_cursorIndexOfLaunchCount)
        val _tmpAppSize: Long
        _tmpAppSize = _cursor.getLong(_cursorIndexOfAppSize)
        val _tmpUid: Int
        _tmpUid = _cursor.getInt(_cursorIndexOfUid)
        val _tmpInstallDate: Long?
        if (_cursor.isNull(_cursorIndexOfInstallDate)) {
          _tmpInstallDate = null
        } else {
          _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate)
        }
        val _tmpCustomIcon: String?
        if (_cursor.isNull(_cursorIndexOfCustomIcon)) {
          _tmpCustomIcon = null
        } else {
          _tmpCustomIcon = _cursor.getString(_cursorIndexOfCustomIcon)
        }
        val _tmpCustomIconBack: String?
        if (_cursor.isNull(_cursorIndexOfCustomIconBack)) {
          _tmpCustomIconBack = null
        } else {
          _tmpCustomIconBack = _cursor.getString(_cursorIndexOfCustomIconBack)
        }
        val _tmpCustomIconFront: String?
        if (_cursor.isNull(_cursorIndexOfCustomIconFront)) {
          _tmpCustomIconFront = null
        } else {
          _tmpCustomIconFront = _cursor.getString(_cursorIndexOfCustomIconFront)
        }
        val _tmpCustomIconMask: String?
        if (_cursor.isNull(_cursorIndexOfCustomIconMask)) {
          _tmpCustomIconMask = null
        } else {
          _tmpCustomIconMask = _cursor.getString(_cursorIndexOfCustomIconMask)
        }
        val _tmpHidden: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfHidden)
        _tmpHidden = _tmp_4 != 0
        val _tmpPinned: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfPinned)
        _tmpPinned = _tmp_5 != 0
        val _tmpShortcutType: ShortcutType
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfShortcutType)
        _tmpShortcutType = ShortcutType.entries[_tmp_6]
        // The returned uid shows which row was picked when several uids share this package and
        // activity.
        _result = AppInfo(_tmpPackageName,_tmpLabel,_tmpIcon,_tmpCustomLabel,_tmpActivityName,_tmpUseActivityName,_tmpFilter,_tmpHomeScreen,_tmpHomeScreenOrder,_tmpLastLaunched,_tmpLaunchCount,_tmpAppSize,_tmpUid,_tmpInstallDate,_tmpCustomIcon,_tmpCustomIconBack,_tmpCustomIconFront,_tmpCustomIconMask,_tmpHidden,_tmpPinned,_tmpShortcutType)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns every row of one package, one AppInfo per activity and uid, in no fixed order; an
   * unknown package gives an empty list. It uses the same WHERE clause as read(packageName), which
   * maps only the first of these rows.
   */
  override fun readAll(packageName: String): List<AppInfo> {
    val _sql: String = "SELECT * FROM AppInfo WHERE packageName = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, packageName)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfPackageName: Int = getColumnIndexOrThrow(_cursor, "packageName")
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
      val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
      val _cursorIndexOfCustomLabel: Int = getColumnIndexOrThrow(_cursor, "customLabel")
      val _cursorIndexOfActivityName: Int = getColumnIndexOrThrow(_cursor, "activityName")
      val _cursorIndexOfUseActivityName: Int = getColumnIndexOrThrow(_cursor, "useActivityName")
      val _cursorIndexOfFilter: Int = getColumnIndexOrThrow(_cursor, "filter")
      val _cursorIndexOfHomeScreen: Int = getColumnIndexOrThrow(_cursor, "homeScreen")
      val _cursorIndexOfHomeScreenOrder: Int = getColumnIndexOrThrow(_cursor, "homeScreenOrder")
      val _cursorIndexOfLastLaunched: Int = getColumnIndexOrThrow(_cursor, "lastLaunched")
      val _cursorIndexOfLaunchCount: Int = getColumnIndexOrThrow(_cursor, "launchCount")
      val _cursorIndexOfAppSize: Int = getColumnIndexOrThrow(_cursor, "appSize")
      val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
      val _cursorIndexOfInstallDate: Int = getColumnIndexOrThrow(_cursor, "installDate")
      val _cursorIndexOfCustomIcon: Int = getColumnIndexOrThrow(_cursor, "customIcon")
      val _cursorIndexOfCustomIconBack: Int = getColumnIndexOrThrow(_cursor, "customIconBack")
      val _cursorIndexOfCustomIconFront: Int = getColumnIndexOrThrow(_cursor, "customIconFront")
      val _cursorIndexOfCustomIconMask: Int = getColumnIndexOrThrow(_cursor, "customIconMask")
      val _cursorIndexOfHidden: Int = getColumnIndexOrThrow(_cursor, "hidden")
      val _cursorIndexOfPinned: Int = getColumnIndexOrThrow(_cursor, "pinned")
      val _cursorIndexOfShortcutType: Int = getColumnIndexOrThrow(_cursor, "shortcutType")
      val _result: MutableList<AppInfo> = ArrayList<AppInfo>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: AppInfo
        val _tmpPackageName: String
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName)
        val _tmpLabel: String
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        val _tmpIcon: String?
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
        }
        val _tmpCustomLabel: String?
        if (_cursor.isNull(_cursorIndexOfCustomLabel)) {
          _tmpCustomLabel = null
        } else {
          _tmpCustomLabel = _cursor.getString(_cursorIndexOfCustomLabel)
        }
        val _tmpActivityName: String
        _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName)
        val _tmpUseActivityName: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfUseActivityName)
        _tmpUseActivityName = _tmp != 0
        val _tmpFilter: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfFilter)
        _tmpFilter = _tmp_1 != 0
        val _tmpHomeScreen: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfHomeScreen)
        _tmpHomeScreen = _tmp_2 != 0
        val _tmpHomeScreenOrder: Int
        _tmpHomeScreenOrder = _cursor.getInt(_cursorIndexOfHomeScreenOrder)
        val _tmpLastLaunched: Date?
        val _tmp_3: Long?
        if (_cursor.isNull(_cursorIndexOfLastLaunched)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastLaunched)
        }
        _tmpLastLaunched = __dateTypeConverter.fromTimestamp(_tmp_3)
        val _tmpLaunchCount: Long
        _tmpLaunchCount = _cursor.getLong(_cursorIndexOfLaunchCount)
        val _tmpAppSize: Long
        _tmpAppSize = _cursor.getLong(_cursorIndexOfAppSize)
        val _tmpUid: Int
        _tmpUid = _cursor.getInt(_cursorIndexOfUid)
        val _tmpInstallDate: Long?
        if (_cursor.isNull(_cursorIndexOfInstallDate)) {
          _tmpInstallDate = null
        } else {
          _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate)
        }
        val _tmpCustomIcon: String?
        if (_cursor.isNull(_cursorIndexOfCustomIcon)) {
          _tmpCustomIcon = null
        } else {
          _tmpCustomIcon = _cursor.getString(_cursorIndexOfCustomIcon)
        }
        val _tmpCustomIconBack: String?
        if (_cursor.isNull(_cursorIndexOfCustomIconBack)) {
          _tmpCustomIconBack = null
        } else {
          _tmpCustomIconBack = _cursor.getString(_cursorIndexOfCustomIconBack)
        }
        val _tmpCustomIconFront: String?
        if (_cursor.isNull(_cursorIndexOfCustomIconFront)) {
          _tmpCustomIconFront = null
        } else {
          _tmpCustomIconFront = _cursor.getString(_cursorIndexOfCustomIconFront)
        }
        val _tmpCustomIconMask: String?
        if (_cursor.isNull(_cursorIndexOfCustomIconMask)) {
          _tmpCustomIconMask = null
        } else {
          _tmpCustomIconMask = _cursor.getString(_cursorIndexOfCustomIconMask)
        }
        val _tmpHidden: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfHidden)
        _tmpHidden = _tmp_4 != 0
        val _tmpPinned: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfPinned)
        _tmpPinned = _tmp_5 != 0
        val _tmpShortcutType: ShortcutType
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfShortcutType)
        _tmpShortcutType = ShortcutType.entries[_tmp_6]
        _item = AppInfo(_tmpPackageName,_tmpLabel,_tmpIcon,_tmpCustomLabel,_tmpActivityName,_tmpUseActivityName,_tmpFilter,_tmpHomeScreen,_tmpHomeScreenOrder,_tmpLastLaunched,_tmpLaunchCount,_tmpAppSize,_tmpUid,_tmpInstallDate,_tmpCustomIcon,_tmpCustomIconBack,_tmpCustomIconFront,_tmpCustomIconMask,_tmpHidden,_tmpPinned,_tmpShortcutType)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns rows whose packageName is any of the given names, using an IN list whose length
   * follows the input. Example: [a, b, c] produces the SQL SELECT * FROM AppInfo WHERE packageName
   * in (?,?,?), with a bound at index 1, b at 2 and c at 3.
   */
  override fun readByPackageName(packageNames: List<String>): List<AppInfo> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT * FROM AppInfo WHERE packageName in (")
    val _inputSize: Int = packageNames.size
    // appendPlaceholders writes one ? per name, separated by commas. An empty list writes none,
    // which gives in (), and binds nothing. Each name becomes one SQL parameter, so a list longer
    // than SQLite's host-parameter limit makes the query fail.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The argument count equals the list size, because the IN list is the only part of this query
    // that takes parameters.
    val _argCount: Int = 0 + _inputSize
    // RoomSQLiteQuery.acquire takes the argument count so that a pooled query with enough slots
    // can be reused. Here the count varies with the list size, unlike the fixed-argument reads.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Names are bound in list order, starting at index 1. A duplicated name still matches each row
    // only once, because IN tests membership rather than joining.
    for (_item: String in packageNames) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfPackageName: Int = getColumnIndexOrThrow(_cursor, "packageName")
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
      val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
      val _cursorIndexOfCustomLabel: Int = getColumnIndexOrThrow(_cursor, "customLabel")
      val _cursorIndexOfActivityName: Int = getColumnIndexOrThrow(_cursor, "activityName")
      val _cursorIndexOfUseActivityName: Int = getColumnIndexOrThrow(_cursor, "useActivityName")
      val _cursorIndexOfFilter: Int = getColumnIndexOrThrow(_cursor, "filter")
      val _cursorIndexOfHomeScreen: Int = getColumnIndexOrThrow(_cursor, "homeScreen")
      val _cursorIndexOfHomeScreenOrder: Int = getColumnIndexOrThrow(_cursor, "homeScreenOrder")
      val _cursorIndexOfLastLaunched: Int = getColumnIndexOrThrow(_cursor, "lastLaunched")
      val _cursorIndexOfLaunchCount: Int = getColumnIndexOrThrow(_cursor, "launchCount")
      val _cursorIndexOfAppSize: Int = getColumnIndexOrThrow(_cursor, "appSize")
      val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
      val _cursorIndexOfInstallDate: Int = getColumnIndexOrThrow(_cursor, "installDate")
      val _cursorIndexOfCustomIcon: Int = getColumnIndexOrThrow(_cursor, "customIcon")
      val _cursorIndexOfCustomIconBack: Int = getColumnIndexOrThrow(_cursor, "customIconBack")
      val _cursorIndexOfCustomIconFront: Int = getColumnIndexOrThrow(_cursor, "customIconFront")
      val _cursorIndexOfCustomIconMask: Int = getColumnIndexOrThrow(_cursor, "customIconMask")
      val _cursorIndexOfHidden: Int = getColumnIndexOrThrow(_cursor, "hidden")
      val _cursorIndexOfPinned: Int = getColumnIndexOrThrow(_cursor, "pinned")
      val _cursorIndexOfShortcutType: Int = getColumnIndexOrThrow(_cursor, "shortcutType")
      // Rows come back in no fixed order and are not arranged to follow packageNames. One name may
      // contribute several rows.
      val _result: MutableList<AppInfo> = ArrayList<AppInfo>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item_1: AppInfo
        val _tmpPackageName: String
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName)
        val _tmpLabel: String
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        val _tmpIcon: String?
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
        }
        val _tmpCustomLabel: String?
        if (_cursor.isNull(_cursorIndexOfCustomLabel)) {
          _tmpCustomLabel = null
        } else {
          _tmpCustomLabel = _cursor.getString(_cursorIndexOfCustomLabel)
        }
        val _tmpActivityName: String
        _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName)
        val _tmpUseActivityName: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfUseActivityName)
        _tmpUseActivityName = _tmp != 0
        val _tmpFilter: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfFilter)
        _tmpFilter = _tmp_1 != 0
        val _tmpHomeScreen: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfHomeScreen)
        _tmpHomeScreen = _tmp_2 != 0
        val _tmpHomeScreenOrder: Int
        _tmpHomeScreenOrder = _cursor.getInt(_cursorIndexOfHomeScreenOrder)
        val _tmpLastLaunched: Date?
        val _tmp_3: Long?
        if (_cursor.isNull(_cursorIndexOfLastLaunched)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastLaunched)
        }
        _tmpLastLaunched = __dateTypeConverter.fromTimestamp(_tmp_3)
        val _tmpLaunchCount: Long
        _tmpLaunchCount = _cursor.getLong(_cursorIndexOfLaunchCount)
        val _tmpAppSize: Long
        _tmpAppSize = _cursor.getLong(_cursorIndexOfAppSize)
        val _tmpUid: Int
        _tmpUid = _cursor.getInt(_cursorIndexOfUid)
        val _tmpInstallDate: Long?
        if (_cursor.isNull(_cursorIndexOfInstallDate)) {
          _tmpInstallDate = null
        } else {
          _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate)
        }
        val _tmpCustomIcon: String?
        if (_cursor.isNull(_cursorIndexOfCustomIcon)) {
          _tmpCustomIcon = null
        } else {
          _tmpCustomIcon = _cursor.getString(_cursorIndexOfCustomIcon)
        }
        val _tmpCustomIconBack: String?
        if (_cursor.isNull(_cursorIndexOfCustomIconBack)) {
          _tmpCustomIconBack = null
        } else {
          _tmpCustomIconBack = _cursor.getString(_cursorIndexOfCustomIconBack)
        }
        val _tmpCustomIconFront: String?
        if (_cursor.isNull(_cursorIndexOfCustomIconFront)) {
          _tmpCustomIconFront = null
        } else {
          _tmpCustomIconFront = _cursor.getString(_cursorIndexOfCustomIconFront)
        }
        val _tmpCustomIconMask: String?
        if (_cursor.isNull(_cursorIndexOfCustomIconMask)) {
          _tmpCustomIconMask = null
        } else {
          _tmpCustomIconMask = _cursor.getString(_cursorIndexOfCustomIconMask)
        }
        val _tmpHidden: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfHidden)
        _tmpHidden = _tmp_4 != 0
        val _tmpPinned: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfPinned)
        _tmpPinned = _tmp_5 != 0
        val _tmpShortcutType: ShortcutType
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfShortcutType)
        _tmpShortcutType = ShortcutType.entries[_tmp_6]
        _item_1 = AppInfo(_tmpPackageName,_tmpLabel,_tmpIcon,_tmpCustomLabel,_tmpActivityName,_tmpUseActivityName,_tmpFilter,_tmpHomeScreen,_tmpHomeScreenOrder,_tmpLastLaunched,_tmpLaunchCount,_tmpAppSize,_tmpUid,_tmpInstallDate,_tmpCustomIcon,_tmpCustomIconBack,_tmpCustomIconFront,_tmpCustomIconMask,_tmpHidden,_tmpPinned,_tmpShortcutType)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns all rows of a package for one uid, one per activity; the uid is bound as a Long at
   * index 2. Within that package, these are exactly the rows that deleteByPackageAndUid, with its
   * !=, would keep.
   */
  override fun readByPackageNameAndUid(packageName: String, uid: Int): List<AppInfo> {
    val _sql: String = "SELECT * FROM AppInfo WHERE packageName = ? AND uid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, packageName)
    _argIndex = 2
    _statement.bindLong(_argIndex, uid.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfPackageName: Int = getColumnIndexOrThrow(_cursor, "packageName")
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
      val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
      val _cursorIndexOfCustomLabel: Int = getColumnIndexOrThrow(_cursor, "customLabel")
      val _cursorIndexOfActivityName: Int = getColumnIndexOrThrow(_cursor, "activityName")
      val _cursorIndexOfUseActivityName: Int = getColumnIndexOrThrow(_cursor, "useActivityName")
      val _cursorIndexOfFilter: Int = getColumnIndexOrThrow(_cursor, "filter")
      val _cursorIndexOfHomeScreen: Int = getColumnIndexOrThrow(_cursor, "homeScreen")
      val _cursorIndexOfHomeScreenOrder: Int = getColumnIndexOrThrow(_cursor, "homeScreenOrder")
      val _cursorIndexOfLastLaunched: Int = getColumnIndexOrThrow(_cursor, "lastLaunched")
      val _cursorIndexOfLaunchCount: Int = getColumnIndexOrThrow(_cursor, "launchCount")
      val _cursorIndexOfAppSize: Int = getColumnIndexOrThrow(_cursor, "appSize")
      val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
      val _cursorIndexOfInstallDate: Int = getColumnIndexOrThrow(_cursor, "installDate")
      val _cursorIndexOfCustomIcon: Int = getColumnIndexOrThrow(_cursor, "customIcon")
      val _cursorIndexOfCustomIconBack: Int = getColumnIndexOrThrow(_cursor, "customIconBack")
      val _cursorIndexOfCustomIconFront: Int = getColumnIndexOrThrow(_cursor, "customIconFront")
      val _cursorIndexOfCustomIconMask: Int = getColumnIndexOrThrow(_cursor, "customIconMask")
      val _cursorIndexOfHidden: Int = getColumnIndexOrThrow(_cursor, "hidden")
      val _cursorIndexOfPinned: Int = getColumnIndexOrThrow(_cursor, "pinned")
      val _cursorIndexOfShortcutType: Int = getColumnIndexOrThrow(_cursor, "shortcutType")
      val _result: MutableList<AppInfo> = ArrayList<AppInfo>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: AppInfo
        val _tmpPackageName: String
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName)
        val _tmpLabel: String
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        val _tmpIcon: String?
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
        }
        val _tmpCustomLabel: String?
        if (_cursor.isNull(_cursorIndexOfCustomLabel)) {
          _tmpCustomLabel = null
        } else {
          _tmpCustomLabel = _cursor.getString(_cursorIndexOfCustomLabel)
        }
        val _tmpActivityName: String
        _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName)
        val _tmpUseActivityName: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfUseActivityName)
        _tmpUseActivityName = _tmp != 0
        val _tmpFilter: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfFilter)
        _tmpFilter = _tmp_1 != 0
        val _tmpHomeScreen: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfHomeScreen)
        _tmpHomeScreen = _tmp_2 != 0
        val _tmpHomeScreenOrder: Int
        _tmpHomeScreenOrder = _cursor.getInt(_cursorIndexOfHomeScreenOrder)
        val _tmpLastLaunched: Date?
        val _tmp_3: Long?
        if (_cursor.isNull(_cursorIndexOfLastLaunched)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastLaunched)
        }
        _tmpLastLaunched = __dateTypeConverter.fromTimestamp(_tmp_3)
        val _tmpLaunchCount: Long
        _tmpLaunchCount = _cursor.getLong(_cursorIndexOfLaunchCount)
        val _tmpAppSize: Long
        _tmpAppSize = _cursor.getLong(_cursorIndexOfAppSize)
        val _tmpUid: Int
        _tmpUid = _cursor.getInt(_cursorIndexOfUid)
        val _tmpInstallDate: Long?
        if (_cursor.isNull(_cursorIndexOfInstallDate)) {
          _tmpInstallDate = null
        } else {
          _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate)
        }
        val _tmpCustomIcon: String?
        if (_cursor.isNull(_cursorIndexOfCustomIcon)) {
          _tmpCustomIcon = null
        } else {
          _tmpCustomIcon = _cursor.getString(_cursorIndexOfCustomIcon)
        }
        val _tmpCustomIconBack: String?
        if (_cursor.isNull(_cursorIndexOfCustomIconBack)) {
          _tmpCustomIconBack = null
        } else {
          _tmpCustomIconBack = _cursor.getString(_cursorIndexOfCustomIconBack)
        }
        val _tmpCustomIconFront: String?
        if (_cursor.isNull(_cursorIndexOfCustomIconFront)) {
          _tmpCustomIconFront = null
        } else {
          _tmpCustomIconFront = _cursor.getString(_cursorIndexOfCustomIconFront)
        }
        val _tmpCustomIconMask: String?
        if (_cursor.isNull(_cursorIndexOfCustomIconMask)) {
          _tmpCustomIconMask = null
        } else {
          _tmpCustomIconMask = _cursor.getString(_cursorIndexOfCustomIconMask)
        }
        val _tmpHidden: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfHidden)
        _tmpHidden = _tmp_4 != 0
        val _tmpPinned: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfPinned)
        _tmpPinned = _tmp_5 != 0
        val _tmpShortcutType: ShortcutType
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfShortcutType)
        _tmpShortcutType = ShortcutType.entries[_tmp_6]
        _item = AppInfo(_tmpPackageName,_tmpLabel,_tmpIcon,_tmpCustomLabel,_tmpActivityName,_tmpUseActivityName,_tmpFilter,_tmpHomeScreen,_tmpHomeScreenOrder,_tmpLastLaunched,_tmpLaunchCount,_tmpAppSize,_tmpUid,_tmpInstallDate,_tmpCustomIcon,_tmpCustomIconBack,_tmpCustomIconFront,_tmpCustomIconMask,_tmpHidden,_tmpPinned,_tmpShortcutType)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns every row with the given uid across all packages, in no fixed order. These are exactly
   * the rows that deleteByUid removes.
   */
  override fun readByUid(uid: Int): List<AppInfo> {
    val _sql: String = "SELECT * FROM AppInfo WHERE uid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, uid.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfPackageName: Int = getColumnIndexOrThrow(_cursor, "packageName")
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
      val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
      val _cursorIndexOfCustomLabel: Int = getColumnIndexOrThrow(_cursor, "customLabel")
      val _cursorIndexOfActivityName: Int = getColumnIndexOrThrow(_cursor, "activityName")
      val _cursorIndexOfUseActivityName: Int = getColumnIndexOrThrow(_cursor, "useActivityName")
      val _cursorIndexOfFilter: Int = getColumnIndexOrThrow(_cursor, "filter")
      val _cursorIndexOfHomeScreen: Int = getColumnIndexOrThrow(_cursor, "homeScreen")
      val _cursorIndexOfHomeScreenOrder: Int = getColumnIndexOrThrow(_cursor, "homeScreenOrder")
      val _cursorIndexOfLastLaunched: Int = getColumnIndexOrThrow(_cursor, "lastLaunched")
      val _cursorIndexOfLaunchCount: Int = getColumnIndexOrThrow(_cursor, "launchCount")
      val _cursorIndexOfAppSize: Int = getColumnIndexOrThrow(_cursor, "appSize")
      val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
      val _cursorIndexOfInstallDate: Int = getColumnIndexOrThrow(_cursor, "installDate")
      val _cursorIndexOfCustomIcon: Int = getColumnIndexOrThrow(_cursor, "customIcon")
      val _cursorIndexOfCustomIconBack: Int = getColumnIndexOrThrow(_cursor, "customIconBack")
      val _cursorIndexOfCustomIconFront: Int = getColumnIndexOrThrow(_cursor, "customIconFront")
      val _cursorIndexOfCustomIconMask: Int = getColumnIndexOrThrow(_cursor, "customIconMask")
      val _cursorIndexOfHidden: Int = getColumnIndexOrThrow(_cursor, "hidden")
      val _cursorIndexOfPinned: Int = getColumnIndexOrThrow(_cursor, "pinned")
      val _cursorIndexOfShortcutType: Int = getColumnIndexOrThrow(_cursor, "shortcutType")
      val _result: MutableList<AppInfo> = ArrayList<AppInfo>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: AppInfo
        val _tmpPackageName: String
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName)
        val _tmpLabel: String
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        val _tmpIcon: String?
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
        }
        val _tmpCustomLabel: String?
        if (_cursor.isNull(_cursorIndexOfCustomLabel)) {
          _tmpCustomLabel = null
        } else {
          _tmpCustomLabel = _cursor.getString(_cursorIndexOfCustomLabel)
        }
        val _tmpActivityName: String
        _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName)
        val _tmpUseActivityName: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfUseActivityName)
        _tmpUseActivityName = _tmp != 0
        val _tmpFilter: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfFilter)
        _tmpFilter = _tmp_1 != 0
        val _tmpHomeScreen: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfHomeScreen)
        _tmpHomeScreen = _tmp_2 != 0
        val _tmpHomeScreenOrder: Int
        _tmpHomeScreenOrder = _cursor.getInt(_cursorIndexOfHomeScreenOrder)
        val _tmpLastLaunched: Date?
        val _tmp_3: Long?
        if (_cursor.isNull(_cursorIndexOfLastLaunched)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastLaunched)
        }
        _tmpLastLaunched = __dateTypeConverter.fromTimestamp(_tmp_3)
        val _tmpLaunchCount: Long
        _tmpLaunchCount = _cursor.getLong(_cursorIndexOfLaunchCount)
        val _tmpAppSize: Long
        _tmpAppSize = _cursor.getLong(_cursorIndexOfAppSize)
        val _tmpUid: Int
        _tmpUid = _cursor.getInt(_cursorIndexOfUid)
        val _tmpInstallDate: Long?
        if (_cursor.isNull(_cursorIndexOfInstallDate)) {
          _tmpInstallDate = null
        } else {
          _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate)
        }
        val _tmpCustomIcon: String?
        if (_cursor.isNull(_cursorIndexOfCustomIcon)) {
          _tmpCustomIcon = null
        } else {
          _tmpCustomIcon = _cursor.getString(_cursorIndexOfCustomIcon)
        }
        val _tmpCustomIconBack: String?
        if (_cursor.isNull(_cursorIndexOfCustomIconBack)) {
          _tmpCustomIconBack = null
        } else {
          _tmpCustomIconBack = _cursor.getString(_cursorIndexOfCustomIconBack)
        }
        val _tmpCustomIconFront: String?
        if (_cursor.isNull(_cursorIndexOfCustomIconFront)) {
          _tmpCustomIconFront = null
        } else {
          _tmpCustomIconFront = _cursor.getString(_cursorIndexOfCustomIconFront)
        }
        val _tmpCustomIconMask: String?
        if (_cursor.isNull(_cursorIndexOfCustomIconMask)) {
          _tmpCustomIconMask = null
        } else {
          _tmpCustomIconMask = _cursor.getString(_cursorIndexOfCustomIconMask)
        }
        val _tmpHidden: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfHidden)
        _tmpHidden = _tmp_4 != 0
        val _tmpPinned: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfPinned)
        _tmpPinned = _tmp_5 != 0
        val _tmpShortcutType: ShortcutType
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfShortcutType)
        _tmpShortcutType = ShortcutType.entries[_tmp_6]
        _item = AppInfo(_tmpPackageName,_tmpLabel,_tmpIcon,_tmpCustomLabel,_tmpActivityName,_tmpUseActivityName,_tmpFilter,_tmpHomeScreen,_tmpHomeScreenOrder,_tmpLastLaunched,_tmpLaunchCount,_tmpAppSize,_tmpUid,_tmpInstallDate,_tmpCustomIcon,_tmpCustomIconBack,_tmpCustomIconFront,_tmpCustomIconMask,_tmpHidden,_tmpPinned,_tmpShortcutType)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * A LiveData of home-screen rows, re-queried on each AppInfo invalidation, like read(). A row
   * appears only when homeScreen is stored as 1 and homeScreenOrder is not -1.
   */
  override fun readLauncherItems(): LiveData<List<AppInfo>> {
    // Example: home-screen rows with homeScreenOrder 2, -1 and 0 come back as the 0 row, then the
    // 2 row; the -1 row is left out. A row with homeScreen 0 is excluded whatever its order. Rows
    // that share an order value come back in no fixed order.
    val _sql: String = "SELECT * FROM AppInfo WHERE homeScreen = 1 AND homeScreenOrder != -1 ORDER BY homeScreenOrder ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return __db.invalidationTracker.createLiveData(arrayOf("AppInfo"), false, object :
        Callable<List<AppInfo>?> {
      public override fun call(): List<AppInfo>? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPackageName: Int = getColumnIndexOrThrow(_cursor, "packageName")
          val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
          val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
          val _cursorIndexOfCustomLabel: Int = getColumnIndexOrThrow(_cursor, "customLabel")
          val _cursorIndexOfActivityName: Int = getColumnIndexOrThrow(_cursor, "activityName")
          val _cursorIndexOfUseActivityName: Int = getColumnIndexOrThrow(_cursor, "useActivityName")
          val _cursorIndexOfFilter: Int = getColumnIndexOrThrow(_cursor, "filter")
          val _cursorIndexOfHomeScreen: Int = getColumnIndexOrThrow(_cursor, "homeScreen")
          val _cursorIndexOfHomeScreenOrder: Int = getColumnIndexOrThrow(_cursor, "homeScreenOrder")
          val _cursorIndexOfLastLaunched: Int = getColumnIndexOrThrow(_cursor, "lastLaunched")
          val _cursorIndexOfLaunchCount: Int = getColumnIndexOrThrow(_cursor, "launchCount")
          val _cursorIndexOfAppSize: Int = getColumnIndexOrThrow(_cursor, "appSize")
          val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
          val _cursorIndexOfInstallDate: Int = getColumnIndexOrThrow(_cursor, "installDate")
          val _cursorIndexOfCustomIcon: Int = getColumnIndexOrThrow(_cursor, "customIcon")
          val _cursorIndexOfCustomIconBack: Int = getColumnIndexOrThrow(_cursor, "customIconBack")
          val _cursorIndexOfCustomIconFront: Int = getColumnIndexOrThrow(_cursor, "customIconFront")
          val _cursorIndexOfCustomIconMask: Int = getColumnIndexOrThrow(_cursor, "customIconMask")
          val _cursorIndexOfHidden: Int = getColumnIndexOrThrow(_cursor, "hidden")
          val _cursorIndexOfPinned: Int = getColumnIndexOrThrow(_cursor, "pinned")
          val _cursorIndexOfShortcutType: Int = getColumnIndexOrThrow(_cursor, "shortcutType")
          val _result: MutableList<AppInfo> = ArrayList<AppInfo>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AppInfo
            val _tmpPackageName: String
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName)
            val _tmpLabel: String
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
            val _tmpIcon: String?
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
            }
            val _tmpCustomLabel: String?
            if (_cursor.isNull(_cursorIndexOfCustomLabel)) {
              _tmpCustomLabel = null
            } else {
              _tmpCustomLabel = _cursor.getString(_cursorIndexOfCustomLabel)
            }
            val _tmpActivityName: String
            _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName)
            val _tmpUseActivityName: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfUseActivityName)
            _tmpUseActivityName = _tmp != 0
            val _tmpFilter: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfFilter)
            _tmpFilter = _tmp_1 != 0
            val _tmpHomeScreen: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfHomeScreen)
            _tmpHomeScreen = _tmp_2 != 0
            val _tmpHomeScreenOrder: Int
            _tmpHomeScreenOrder = _cursor.getInt(_cursorIndexOfHomeScreenOrder)
            val _tmpLastLaunched: Date?
            val _tmp_3: Long?
            if (_cursor.isNull(_cursorIndexOfLastLaunched)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastLaunched)
            }
            _tmpLastLaunched = __dateTypeConverter.fromTimestamp(_tmp_3)
            val _tmpLaunchCount: Long
            _tmpLaunchCount = _cursor.getLong(_cursorIndexOfLaunchCount)
            val _tmpAppSize: Long
            _tmpAppSize = _cursor.getLong(_cursorIndexOfAppSize)
            val _tmpUid: Int
            _tmpUid = _cursor.getInt(_cursorIndexOfUid)
            val _tmpInstallDate: Long?
            if (_cursor.isNull(_cursorIndexOfInstallDate)) {
              _tmpInstallDate = null
            } else {
              _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate)
            }
            val _tmpCustomIcon: String?
            if (_cursor.isNull(_cursorIndexOfCustomIcon)) {
              _tmpCustomIcon = null
            } else {
              _tmpCustomIcon = _cursor.getString(_cursorIndexOfCustomIcon)
            }
            val _tmpCustomIconBack: String?
            if (_cursor.isNull(_cursorIndexOfCustomIconBack)) {
              _tmpCustomIconBack = null
            } else {
              _tmpCustomIconBack = _cursor.getString(_cursorIndexOfCustomIconBack)
            }
            val _tmpCustomIconFront: String?
            if (_cursor.isNull(_cursorIndexOfCustomIconFront)) {
              _tmpCustomIconFront = null
            } else {
              _tmpCustomIconFront = _cursor.getString(_cursorIndexOfCustomIconFront)
            }
            val _tmpCustomIconMask: String?
            if (_cursor.isNull(_cursorIndexOfCustomIconMask)) {
              _tmpCustomIconMask = null
            } else {
              _tmpCustomIconMask = _cursor.getString(_cursorIndexOfCustomIconMask)
            }
            val _tmpHidden: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfHidden)
            _tmpHidden = _tmp_4 != 0
            val _tmpPinned: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfPinned)
            _tmpPinned = _tmp_5 != 0
            val _tmpShortcutType: ShortcutType
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfShortcutType)
            _tmpShortcutType = ShortcutType.entries[_tmp_6]
            _item = AppInfo(_tmpPackageName,_tmpLabel,_tmpIcon,_tmpCustomLabel,_tmpActivityName,_tmpUseActivityName,_tmpFilter,_tmpHomeScreen,_tmpHomeScreenOrder,_tmpLastLaunched,_tmpLaunchCount,_tmpAppSize,_tmpUid,_tmpInstallDate,_tmpCustomIcon,_tmpCustomIconBack,_tmpCustomIconFront,_tmpCustomIconMask,_tmpHidden,_tmpPinned,_tmpShortcutType)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * A synchronous count of all rows in the table, run on the caller's thread.
   */
  override fun count(): Long {
    val _sql: String = "SELECT count(*) FROM AppInfo"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: Long
      // getLong(0) reads the single count column; an empty table gives 0 through that row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0)
      } else {
        _result = 0L
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * A LiveData count of rows whose homeScreen is stored as 1, updated on each AppInfo
   * invalidation. It can exceed the length of readLauncherItems' list, which also drops rows with
   * order -1. Example: two home-screen rows, one with order -1, give a count of 2 but a launcher
   * list of 1.
   */
  override fun homeScreenCount(): LiveData<Long> {
    val _sql: String = "SELECT count(*) FROM AppInfo WHERE homeScreen = 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return __db.invalidationTracker.createLiveData(arrayOf("AppInfo"), false, object :
        Callable<Long?> {
      public override fun call(): Long? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // The result is nullable because the LiveData carries a boxed Long. A missing row or a
          // NULL column maps to null, not 0.
          val _result: Long?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getLong(0)
            }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * A LiveData count of rows whose filter is stored as 0, meaning rows bound from a false filter
   * property. Example: five rows, two of them with filter true, give 3.
   */
  override fun notFilterCount(): LiveData<Long> {
    val _sql: String = "SELECT count(*) FROM AppInfo WHERE filter = 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return __db.invalidationTracker.createLiveData(arrayOf("AppInfo"), false, object :
        Callable<Long?> {
      public override fun call(): Long? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Long?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getLong(0)
            }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns one packageName per row, with no ORDER BY and no DISTINCT. A package with three
   * activities therefore appears three times.
   */
  override fun getAllPackageName(): List<String> {
    val _sql: String = "SELECT packageName FROM AppInfo"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: String
        // Only one column is selected, so it is read by position 0 with no name lookup. The writes
        // here always bind packageName as a non-null string.
        _item = _cursor.getString(0)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  companion object {
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

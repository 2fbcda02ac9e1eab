/*
 * Stores one screen-unlock count per date and reads it back, either once or as flows that re-run
 * their query whenever the ScreenUnlock table changes. Every write follows one pattern: borrow a
 * prepared statement, bind it, run it in a transaction, mark success, end the transaction, then
 * return the statement. Blocking reads borrow a pooled query and release it after closing the
 * cursor. Flow queries keep their query for as long as the flow lives. A day's row is created or
 * overwritten only by upsert, while increment only raises a row that already exists.
 */
package com.garberia.launcher.db.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.garberia.launcher.models.ScreenUnlock
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room data-access object for the ScreenUnlock table. Every write runs in its own transaction.
 */
@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST")
class ScreenUnlockDao_Impl(
  private val __db: RoomDatabase
) : ScreenUnlockDao {
  /**
   * Uses INSERT OR REPLACE, so writing a date that already has a row replaces that row instead of
   * failing on the date key.
   */
  private val __insertionAdapterOfScreenUnlock: EntityInsertionAdapter<ScreenUnlock>

  /**
   * The shared statements are compiled once and lent out through acquire and release, so clear and
   * increment each reuse one prepared statement instead of compiling SQL on every call.
   */
  private val __preparedStmtOfClear: SharedSQLiteStatement

  private val __preparedStmtOfIncrement: SharedSQLiteStatement
  init {
    this.__insertionAdapterOfScreenUnlock = object : EntityInsertionAdapter<ScreenUnlock>(__db) {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `ScreenUnlock` (`date`,`count`) VALUES (?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: ScreenUnlock) {
        // Bind positions follow the INSERT column list: 1 is date and 2 is count, widened to a
        // long.
        statement.bindString(1, entity.date)
        statement.bindLong(2, entity.count.toLong())
      }
    }
    this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM ScreenUnlock"
        return _query
      }
    }
    this.__preparedStmtOfIncrement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE ScreenUnlock SET count = count + 1 WHERE date = ?"
        return _query
      }
    }
  }

  override fun upsert(screenUnlock: ScreenUnlock): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfScreenUnlock.insertAndReturnId(screenUnlock)
      // Without this mark, endTransaction in the finally rolls the insert back; an exception from
      // the insert skips the mark and so undoes the write.
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  override fun clear() {
    __db.assertNotSuspendingTransaction()
    // The statement is borrowed before the transaction and returned in the outer finally, so it
    // goes back even when beginning or ending the transaction throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
    try {
      __db.beginTransaction()
      try {
        // Removes every row; once the transaction commits, the flows below re-run and see an empty
        // table, so observeHasData then emits false.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfClear.release(_stmt)
    }
  }

  /**
   * Returns the number of rows changed: 0 when the date has no row yet.
   */
  override fun increment(date: String): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfIncrement.acquire()
    // The date is bound once, before the transaction. Example: a row holding 3 becomes 4 and the
    // call returns 1; only upsert creates rows, so an unknown date stays absent.
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, date)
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
      __preparedStmtOfIncrement.release(_stmt)
    }
  }

  override fun getScreenUnlocksForDate(date: String): ScreenUnlock? {
    val _sql: String = "SELECT * FROM ScreenUnlock WHERE date = ?"
    // Borrows a pooled query with one argument slot; it is returned in the finally after the
    // cursor closes.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, date)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Both lookups throw if the table lacks the column, since SELECT * takes whatever columns
      // the table has.
      val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
      val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
      // Only the first row is read; date is the table's primary key, so at most one row matches.
      val _result: ScreenUnlock?
      if (_cursor.moveToFirst()) {
        val _tmpDate: String
        _tmpDate = _cursor.getString(_cursorIndexOfDate)
        val _tmpCount: Int
        _tmpCount = _cursor.getInt(_cursorIndexOfCount)
        _result = ScreenUnlock(_tmpDate,_tmpCount)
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
   * Emits the row of the latest date, or null on an empty table.
   */
  override fun observeScreenUnlocksForDate(): Flow<ScreenUnlock?> {
    // Rows are ordered by text comparison, so the first row is the latest day only for date
    // strings whose text order matches time order, such as zero-padded year-month-day.
    val _sql: String = "SELECT * FROM ScreenUnlock ORDER BY date DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The callable runs once when collection starts and again each time Room sees the ScreenUnlock
    // table change; false means it is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ScreenUnlock"), object :
        Callable<ScreenUnlock?> {
      public override fun call(): ScreenUnlock? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
          val _result: ScreenUnlock?
          if (_cursor.moveToFirst()) {
            val _tmpDate: String
            _tmpDate = _cursor.getString(_cursorIndexOfDate)
            val _tmpCount: Int
            _tmpCount = _cursor.getInt(_cursorIndexOfCount)
            _result = ScreenUnlock(_tmpDate,_tmpCount)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The flow may run the query many times, so the pooled statement can't be released inside
      // call; it is returned when this callable is finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  override fun observeHasData(): Flow<Boolean> {
    // EXISTS yields exactly one row holding 0 or 1, which becomes false or true.
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM ScreenUnlock LIMIT 1)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ScreenUnlock"), object :
        Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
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
   * A date with no row counts 0.
   */
  override fun getCountForDate(date: String): Int {
    val _sql: String = "SELECT count FROM ScreenUnlock WHERE date = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, date)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: Int
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0)
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Emits null while the date has no row.
   */
  override fun observeScreenUnlocksForDate(date: String): Flow<Int?> {
    val _sql: String = "SELECT count FROM ScreenUnlock WHERE date = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, date)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ScreenUnlock"), object :
        Callable<Int?> {
      public override fun call(): Int? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            // The migration declares count NOT NULL, so null here comes from a missing row; isNull
            // still guards column 0 before getInt.
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getInt(0)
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
   * AVG over no rows is NULL, which reads as 0.0.
   */
  override fun getAverageUnlocksForDateRange(start: String, end: String): Double {
    // BETWEEN includes both ends and compares dates as text. Example: rows with counts 2 and 5
    // inside the range give 3.5.
    val _sql: String = "SELECT AVG(count) FROM ScreenUnlock WHERE date BETWEEN ? AND ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, start)
    _argIndex = 2
    _statement.bindString(_argIndex, end)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: Double
      if (_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0)
      } else {
        _result = 0.0
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  companion object {
    /**
     * Lists no type converters, since both columns map straight to SQLite TEXT and INTEGER.
     */
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

/*
 * Stores notification records in the NotificationInfo table and reads them back: rows are inserted
 * or replaced whole, deleted by id, by package name or all at once, and the whole table is exposed
 * newest first as LiveData. The constructor builds one insertion adapter, one deletion adapter and
 * two shared delete statements, all over the same RoomDatabase. Each write method checks it is not
 * inside a suspending transaction, runs its statement inside a transaction and marks it successful
 * only after the statement finished, so an exception rolls the change back. The read query runs
 * again whenever Room's invalidation tracker reports a change to NotificationInfo.
 */
package com.zaldanor.launcher.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zaldanor.launcher.models.NotificationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NotificationInfoDao_Impl implements NotificationInfoDao {
  /**
   * Owns the transactions and the invalidation tracker; every adapter and statement below is bound
   * to it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationInfo> __insertionAdapterOfNotificationInfo;

  /**
   * Used only for deletes, and it matches rows on id alone.
   */
  private final EntityDeletionOrUpdateAdapter<NotificationInfo> __deletionAdapterOfNotificationInfo;

  /**
   * Shared statements are compiled once and reused; each use must acquire before binding and
   * release afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfClearByPackageName;

  public NotificationInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationInfo = new EntityInsertionAdapter<NotificationInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a key or unique column overwrites the old row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `NotificationInfo` (`id`,`style`,`packageName`,`appName`,`title`,`bodyText`,`color`,`timestamp`,`smallIconPath`,`largeIconPath`,`extraPicture`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getStyle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStyle());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackageName());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getBodyText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBodyText());
        }
        // Color and timestamp have no null check and are bound directly as integers.
        stmt.bindLong(7, value.getColor());
        stmt.bindLong(8, value.getTimestamp());
        if (value.getSmallIconPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSmallIconPath());
        }
        if (value.getLargeIconPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLargeIconPath());
        }
        if (value.getExtraPicture() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtraPicture());
        }
      }
    };
    this.__deletionAdapterOfNotificationInfo = new EntityDeletionOrUpdateAdapter<NotificationInfo>(__db) {
      @Override
      public String createQuery() {
        // Other fields of the passed object are ignored; with a null id the bound NULL makes `id =
        // ?` match no row, so nothing is deleted.
        return "DELETE FROM `NotificationInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NotificationInfo";
        return _query;
      }
    };
    this.__preparedStmtOfClearByPackageName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null package name is bound as NULL, and `packageName = NULL` matches no row, so
        // nothing is removed.
        final String _query = "DELETE FROM NotificationInfo WHERE packageName = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final NotificationInfo notificationInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfNotificationInfo.insertAndReturnId(notificationInfo);
      // Marked successful before returning; endTransaction in the finally block then commits, or
      // rolls back if the insert threw before this line.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clear(final NotificationInfo notificationInfo) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfNotificationInfo.handle(notificationInfo);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded because the method returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public int clearByPackageName(final String appPackage) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearByPackageName.acquire();
    int _argIndex = 1;
    if (appPackage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appPackage);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned; for example, three stored notifications from one
      // package give 3.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearByPackageName.release(_stmt);
    }
  }

  @Override
  public LiveData<List<NotificationInfo>> read() {
    // Sorted by timestamp descending, so the most recent notification comes first in the list.
    final String _sql = "SELECT * FROM NotificationInfo ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable is run when the LiveData becomes active and again after each reported change to
    // NotificationInfo; false says the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NotificationInfo"}, false, new Callable<List<NotificationInfo>>() {
      @Override
      public List<NotificationInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved by name once per query, before the loop, and a missing
          // column throws here instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyText");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSmallIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "smallIconPath");
          final int _cursorIndexOfLargeIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "largeIconPath");
          final int _cursorIndexOfExtraPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "extraPicture");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<NotificationInfo> _result = new ArrayList<NotificationInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationInfo _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpStyle;
            if (_cursor.isNull(_cursorIndexOfStyle)) {
              _tmpStyle = null;
            } else {
              _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBodyText;
            if (_cursor.isNull(_cursorIndexOfBodyText)) {
              _tmpBodyText = null;
            } else {
              _tmpBodyText = _cursor.getString(_cursorIndexOfBodyText);
            }
            // Color and timestamp are read without an isNull check, unlike the string columns.
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpSmallIconPath;
            if (_cursor.isNull(_cursorIndexOfSmallIconPath)) {
              _tmpSmallIconPath = null;
            } else {
              _tmpSmallIconPath = _cursor.getString(_cursorIndexOfSmallIconPath);
            }
            final String _tmpLargeIconPath;
            if (_cursor.isNull(_cursorIndexOfLargeIconPath)) {
              _tmpLargeIconPath = null;
            } else {
              _tmpLargeIconPath = _cursor.getString(_cursorIndexOfLargeIconPath);
            }
            final String _tmpExtraPicture;
            if (_cursor.isNull(_cursorIndexOfExtraPicture)) {
              _tmpExtraPicture = null;
            } else {
              _tmpExtraPicture = _cursor.getString(_cursorIndexOfExtraPicture);
            }
            // Arguments must follow the order of the NotificationInfo constructor; swapping two
            // strings here would silently mix up fields.
            _item = new NotificationInfo(_tmpId,_tmpStyle,_tmpPackageName,_tmpAppName,_tmpTitle,_tmpBodyText,_tmpColor,_tmpTimestamp,_tmpSmallIconPath,_tmpLargeIconPath,_tmpExtraPicture);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every run, including when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

/*
 * Stores and loads AppInfo rows in a Room-managed SQLite table named AppInfo, mapping twenty
 * entity properties to columns in a fixed order that every bind and read step must follow. Writes
 * go through adapters and shared statements built once in the constructor; each write runs inside
 * its own transaction that commits only if no exception escapes. One-shot reads take a pooled
 * RoomSQLiteQuery, turn cursor rows into AppInfo objects and release both cursor and query in a
 * finally block. The LiveData reads hand a Callable to the invalidation tracker, which runs it
 * again whenever the AppInfo table changes. One DateTypeConverter is shared by every write and
 * read that touches lastLaunched.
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

import com.zaldanor.launcher.db.converters.DateTypeConverter;
import com.zaldanor.launcher.models.AppInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and set in the constructor, so the adapters and shared statements live as
 * long as this object and are reused across calls rather than rebuilt per call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppInfoDao_Impl implements AppInfoDao {
  // The database every statement, transaction and cursor in this class goes through; it is
  // supplied by the caller and never replaced.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE text and the binder for all twenty columns, and is reused by both
  // insert overloads.
  private final EntityInsertionAdapter<AppInfo> __insertionAdapterOfAppInfo;

  // The only converter between Date and the stored timestamp; bind uses dateToTimestamp and every
  // read path uses fromTimestamp, so both directions must agree for lastLaunched to survive a
  // round trip.
  private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  // Rewrites every column of the row matched by the object's own packageName and activityName;
  // only update uses it.
  private final EntityDeletionOrUpdateAdapter<AppInfo> __updateAdapterOfAppInfo;

  // Reusable DELETE keyed on packageName alone, so one call removes every row for that package,
  // whatever its activityName.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable DELETE keyed on both packageName and activityName, removing only the matching rows of
  // that pair.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPackAndActivity;

  // Only builds the adapter objects; no SQL is compiled or run here, because Room compiles each
  // statement when it is first acquired.
  public AppInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppInfo = new EntityInsertionAdapter<AppInfo>(__db) {
      @Override
      public String createQuery() {
        // Column order here defines the placeholder numbers used in bind below: placeholder 1 is
        // packageName and placeholder 20 is webShortcut. Reordering one without the other silently
        // writes values into the wrong columns. OR REPLACE means a row that collides with an
        // existing one under the table's uniqueness constraints deletes the old row first instead
        // of failing.
        return "INSERT OR REPLACE INTO `AppInfo` (`packageName`,`label`,`icon`,`customLabel`,`activityName`,`useActivityName`,`filter`,`homeScreen`,`homeScreenOrder`,`lastLaunched`,`launchCount`,`appSize`,`InstallDate`,`customIcon`,`customIconBack`,`customIconFront`,`customIconMask`,`hidden`,`pinned`,`webShortcut`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfo value) {
        // The null check is needed because bindString does not accept a null value, so absence has
        // to be written through bindNull.
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getCustomLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustomLabel());
        }
        if (value.getActivityName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActivityName());
        }
        // Booleans are stored as integers, true as 1 and false as 0; the read paths turn any
        // nonzero value back into true.
        final int _tmp;
        _tmp = value.getUseActivityName() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getFilter() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getHomeScreen() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // homeScreenOrder is a primitive int with no null case; readLauncherItems filters out rows
        // whose order is -1.
        stmt.bindLong(9, value.getHomeScreenOrder());
        // The converter turns lastLaunched into a nullable Long; a null result is written as NULL,
        // otherwise the number is bound as it comes back from the converter.
        final Long _tmp_3 = __dateTypeConverter.dateToTimestamp(value.getLastLaunched());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        // launchCount and appSize are primitive longs, so they are never NULL on write and are
        // bound as they are.
        stmt.bindLong(11, value.getLaunchCount());
        stmt.bindLong(12, value.getAppSize());
        // InstallDate is a nullable Long bound directly, without the converter, and its column
        // name starts with a capital letter, which the read paths match exactly.
        if (value.getInstallDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getInstallDate());
        }
        if (value.getCustomIcon() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCustomIcon());
        }
        if (value.getCustomIconBack() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCustomIconBack());
        }
        if (value.getCustomIconFront() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCustomIconFront());
        }
        if (value.getCustomIconMask() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCustomIconMask());
        }
        // The last three flags follow the same 1/0 encoding as the first three, filling
        // placeholders 18 to 20.
        final int _tmp_4;
        _tmp_4 = value.getHidden() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getPinned() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getWebShortcut() ? 1 : 0;
        stmt.bindLong(20, _tmp_6);
      }
    };
    this.__updateAdapterOfAppInfo = new EntityDeletionOrUpdateAdapter<AppInfo>(__db) {
      @Override
      public String createQuery() {
        // Twenty SET placeholders followed by two WHERE placeholders, 21 and 22. The row is found
        // by packageName and activityName, and OR ABORT ends the statement on a constraint
        // violation, so the enclosing transaction never gets marked successful.
        return "UPDATE OR ABORT `AppInfo` SET `packageName` = ?,`label` = ?,`icon` = ?,`customLabel` = ?,`activityName` = ?,`useActivityName` = ?,`filter` = ?,`homeScreen` = ?,`homeScreenOrder` = ?,`lastLaunched` = ?,`launchCount` = ?,`appSize` = ?,`InstallDate` = ?,`customIcon` = ?,`customIconBack` = ?,`customIconFront` = ?,`customIconMask` = ?,`hidden` = ?,`pinned` = ?,`webShortcut` = ? WHERE `packageName` = ? AND `activityName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfo value) {
        // Placeholders 1 to 20 repeat the insert binding exactly, so SET writes every column,
        // including the two key columns, from the object.
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getCustomLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustomLabel());
        }
        if (value.getActivityName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActivityName());
        }
        final int _tmp;
        _tmp = value.getUseActivityName() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getFilter() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getHomeScreen() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        stmt.bindLong(9, value.getHomeScreenOrder());
        final Long _tmp_3 = __dateTypeConverter.dateToTimestamp(value.getLastLaunched());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        stmt.bindLong(11, value.getLaunchCount());
        stmt.bindLong(12, value.getAppSize());
        if (value.getInstallDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getInstallDate());
        }
        if (value.getCustomIcon() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCustomIcon());
        }
        if (value.getCustomIconBack() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCustomIconBack());
        }
        if (value.getCustomIconFront() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCustomIconFront());
        }
        if (value.getCustomIconMask() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCustomIconMask());
        }
        final int _tmp_4;
        _tmp_4 = value.getHidden() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getPinned() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getWebShortcut() ? 1 : 0;
        stmt.bindLong(20, _tmp_6);
        // The WHERE values come from the same object as the new values. Giving the object a new
        // packageName before calling update therefore targets rows with the new name, not the old
        // one; with no such row, zero rows change.
        if (value.getPackageName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPackageName());
        }
        // A null packageName or activityName is bound as NULL, and in SQL NULL = NULL is not true,
        // so an object with either key null matches no row and update returns 0.
        if (value.getActivityName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getActivityName());
        }
      }
    };
    // One compiled DELETE shared by every delete call; acquire and release bracket each use so two
    // calls do not bind over each other at once.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // An unquoted table and column name here, unlike the backquoted adapter SQL; SQLite treats
        // both forms as the same identifiers.
        final String _query = "DELETE FROM AppInfo WHERE packageName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPackAndActivity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must match; a row with the same package but another activity stays.
        final String _query = "DELETE FROM AppInfo WHERE packageName = ? AND activityName = ?";
        return _query;
      }
    };
  }

  // Writes one row and returns the row id SQLite assigned; on a replaced row this is the id of the
  // newly inserted row.
  @Override
  public long insert(final AppInfo appInfo) {
    // Room check that throws if this blocking call runs inside a suspending transaction, where it
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps a single statement so Room's invalidation tracker sees one change, and
    // a failure leaves no partial write.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAppInfo.insertAndReturnId(appInfo);
      // Must run before endTransaction; if an exception skips it, endTransaction rolls back the
      // insert.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // In finally so the transaction is closed on both success and failure; leaving it open would
      // block later writes on this database.
      __db.endTransaction();
    }
  }

  // Inserts every element inside one transaction and returns a boxed array of row ids in list
  // order. If any row throws, the whole batch rolls back; an empty list commits nothing and gives
  // an empty array.
  @Override
  public Long[] insert(final List<AppInfo> appInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are bound and executed one by one through the same compiled statement, so the ids
      // line up with the list: three items give an array of three ids.
      Long[] _result = __insertionAdapterOfAppInfo.insertAndReturnIdsArrayBox(appInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows the UPDATE changed, which is 0 when no row matches the object's
  // packageName and activityName.
  @Override
  public int update(final AppInfo appInfo) {
    __db.assertNotSuspendingTransaction();
    // The running total starts at zero and, with a single entity, ends as that entity's
    // affected-row count.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the object and executes the UPDATE, returning the affected-row count; a
      // constraint failure throws here and the finally block rolls back.
      _total +=__updateAdapterOfAppInfo.handle(appInfo);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes all rows with this package name and returns how many went; for example, two stored
  // activities of one package give 2.
  @Override
  public int delete(final String appInfoPackage) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it must be given back through release,
    // which the finally block does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null argument binds NULL, and packageName = NULL never matches in SQL, so a null package
    // deletes nothing and returns 0.
    if (appInfoPackage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appInfoPackage);
    }
    // Binding happens before the transaction opens; only the execution itself is inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of rows the DELETE removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is not handed to another caller while this
      // transaction is still open.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Removes only rows matching both the package and activity names and returns the count removed;
  // a null in either argument matches nothing.
  @Override
  public int deleteByPackAndActivity(final String appInfoPackage, final String activity) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackAndActivity.acquire();
    int _argIndex = 1;
    if (appInfoPackage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appInfoPackage);
    }
    // The second placeholder holds the activity name; the index is set explicitly because each
    // placeholder is bound in turn.
    _argIndex = 2;
    if (activity == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, activity);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPackAndActivity.release(_stmt);
    }
  }

  // Returns an observable list of every row sorted by label; observers get a fresh list each time
  // the AppInfo table changes.
  @Override
  public LiveData<List<AppInfo>> read() {
    // SQLite's default binary collation sorts labels by character code, so uppercase letters come
    // before lowercase ones ("Zoo" before "apple"), and NULL labels sort first.
    final String _sql = "SELECT * FROM AppInfo ORDER BY label";
    // The query object is acquired once and reused by every run of the Callable below, so it is
    // not released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which table triggers a re-run; false means
    // the Callable does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AppInfo"}, false, new Callable<List<AppInfo>>() {
      @Override
      public List<AppInfo> call() throws Exception {
        // Runs the query on whatever thread LiveData uses for the Callable; false means the query
        // is not cancellable and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than per row, and
          // getColumnIndexOrThrow throws if the schema lacks a column, so a renamed column fails
          // fast instead of reading wrong data.
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfCustomLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "customLabel");
          final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityName");
          final int _cursorIndexOfUseActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "useActivityName");
          final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
          final int _cursorIndexOfHomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "homeScreen");
          final int _cursorIndexOfHomeScreenOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "homeScreenOrder");
          final int _cursorIndexOfLastLaunched = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLaunched");
          final int _cursorIndexOfLaunchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "launchCount");
          final int _cursorIndexOfAppSize = CursorUtil.getColumnIndexOrThrow(_cursor, "appSize");
          final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InstallDate");
          final int _cursorIndexOfCustomIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "customIcon");
          final int _cursorIndexOfCustomIconBack = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconBack");
          final int _cursorIndexOfCustomIconFront = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconFront");
          final int _cursorIndexOfCustomIconMask = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconMask");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfWebShortcut = CursorUtil.getColumnIndexOrThrow(_cursor, "webShortcut");
          // Presizes the list to the row count; an empty table yields an empty list, never null.
          final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
          // moveToNext begins before the first row, so the loop visits every row exactly once, in
          // the ORDER BY order.
          while(_cursor.moveToNext()) {
            final AppInfo _item;
            final String _tmpPackageName;
            // getString gives null for a NULL cell, so nullable text columns need no separate
            // isNull check.
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final String _tmpCustomLabel;
            _tmpCustomLabel = _cursor.getString(_cursorIndexOfCustomLabel);
            final String _tmpActivityName;
            _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
            final boolean _tmpUseActivityName;
            final int _tmp;
            // Flags come back as int and become true for any nonzero value: a stored 2 reads as
            // true, a stored 0 as false.
            _tmp = _cursor.getInt(_cursorIndexOfUseActivityName);
            _tmpUseActivityName = _tmp != 0;
            final boolean _tmpFilter;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFilter);
            _tmpFilter = _tmp_1 != 0;
            final boolean _tmpHomeScreen;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHomeScreen);
            _tmpHomeScreen = _tmp_2 != 0;
            final int _tmpHomeScreenOrder;
            // homeScreenOrder reads as a plain int; a NULL cell would come back as 0, not null.
            _tmpHomeScreenOrder = _cursor.getInt(_cursorIndexOfHomeScreenOrder);
            final Long _tmp_3;
            // getLong would give 0 for a NULL cell, so isNull is checked first to keep "no
            // timestamp" distinct from a timestamp of 0.
            if (_cursor.isNull(_cursorIndexOfLastLaunched)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastLaunched);
            }
            final Date _tmpLastLaunched;
            // The nullable number is handed to the converter, which produces the Date passed to
            // the AppInfo constructor.
            _tmpLastLaunched = __dateTypeConverter.fromTimestamp(_tmp_3);
            final long _tmpLaunchCount;
            // launchCount and appSize are read as primitive longs, so a NULL cell here would read
            // as 0.
            _tmpLaunchCount = _cursor.getLong(_cursorIndexOfLaunchCount);
            final long _tmpAppSize;
            _tmpAppSize = _cursor.getLong(_cursorIndexOfAppSize);
            final Long _tmpInstallDate;
            // Same NULL check as lastLaunched, but the Long is kept as is with no conversion,
            // matching how it was written.
            if (_cursor.isNull(_cursorIndexOfInstallDate)) {
              _tmpInstallDate = null;
            } else {
              _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate);
            }
            final String _tmpCustomIcon;
            _tmpCustomIcon = _cursor.getString(_cursorIndexOfCustomIcon);
            final String _tmpCustomIconBack;
            _tmpCustomIconBack = _cursor.getString(_cursorIndexOfCustomIconBack);
            final String _tmpCustomIconFront;
            _tmpCustomIconFront = _cursor.getString(_cursorIndexOfCustomIconFront);
            final String _tmpCustomIconMask;
            _tmpCustomIconMask = _cursor.getString(_cursorIndexOfCustomIconMask);
            final boolean _tmpHidden;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_4 != 0;
            final boolean _tmpPinned;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPinned);
            _tmpPinned = _tmp_5 != 0;
            final boolean _tmpWebShortcut;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfWebShortcut);
            _tmpWebShortcut = _tmp_6 != 0;
            // Constructor arguments follow the same twenty-column order as the insert list; adding
            // or reordering a property has to change the binders and all four read paths together.
            _item = new AppInfo(_tmpPackageName,_tmpLabel,_tmpIcon,_tmpCustomLabel,_tmpActivityName,_tmpUseActivityName,_tmpFilter,_tmpHomeScreen,_tmpHomeScreenOrder,_tmpLastLaunched,_tmpLaunchCount,_tmpAppSize,_tmpInstallDate,_tmpCustomIcon,_tmpCustomIconBack,_tmpCustomIconFront,_tmpCustomIconMask,_tmpHidden,_tmpPinned,_tmpWebShortcut);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on each run, even if mapping throws; the shared query object
          // stays open for later runs.
          _cursor.close();
        }
      }

      // Releases the shared query back to Room's pool only when this Callable is garbage
      // collected, since the LiveData may run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns one row for the package, or null if none exists. With several rows for the package,
  // only the first returned is used, and without ORDER BY which one comes first is up to SQLite;
  // readAll returns them all.
  @Override
  public AppInfo read(final String appInfoPackage) {
    final String _sql = "SELECT * FROM AppInfo WHERE packageName = ?";
    // The second argument is the number of placeholders the query holds, here one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appInfoPackage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appInfoPackage);
    }
    // The check runs before the query so a misuse fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCustomLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "customLabel");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityName");
      final int _cursorIndexOfUseActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "useActivityName");
      final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
      final int _cursorIndexOfHomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "homeScreen");
      final int _cursorIndexOfHomeScreenOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "homeScreenOrder");
      final int _cursorIndexOfLastLaunched = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLaunched");
      final int _cursorIndexOfLaunchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "launchCount");
      final int _cursorIndexOfAppSize = CursorUtil.getColumnIndexOrThrow(_cursor, "appSize");
      final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InstallDate");
      final int _cursorIndexOfCustomIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "customIcon");
      final int _cursorIndexOfCustomIconBack = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconBack");
      final int _cursorIndexOfCustomIconFront = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconFront");
      final int _cursorIndexOfCustomIconMask = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconMask");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
      final int _cursorIndexOfWebShortcut = CursorUtil.getColumnIndexOrThrow(_cursor, "webShortcut");
      final AppInfo _result;
      // moveToFirst returns false on an empty result, which is the path that yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpCustomLabel;
        _tmpCustomLabel = _cursor.getString(_cursorIndexOfCustomLabel);
        final String _tmpActivityName;
        _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        final boolean _tmpUseActivityName;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUseActivityName);
        _tmpUseActivityName = _tmp != 0;
        final boolean _tmpFilter;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFilter);
        _tmpFilter = _tmp_1 != 0;
        final boolean _tmpHomeScreen;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHomeScreen);
        _tmpHomeScreen = _tmp_2 != 0;
        final int _tmpHomeScreenOrder;
        _tmpHomeScreenOrder = _cursor.getInt(_cursorIndexOfHomeScreenOrder);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLastLaunched)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastLaunched);
        }
        final Date _tmpLastLaunched;
        _tmpLastLaunched = __dateTypeConverter.fromTimestamp(_tmp_3);
        final long _tmpLaunchCount;
        _tmpLaunchCount = _cursor.getLong(_cursorIndexOfLaunchCount);
        final long _tmpAppSize;
        _tmpAppSize = _cursor.getLong(_cursorIndexOfAppSize);
        final Long _tmpInstallDate;
        if (_cursor.isNull(_cursorIndexOfInstallDate)) {
          _tmpInstallDate = null;
        } else {
          _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate);
        }
        final String _tmpCustomIcon;
        _tmpCustomIcon = _cursor.getString(_cursorIndexOfCustomIcon);
        final String _tmpCustomIconBack;
        _tmpCustomIconBack = _cursor.getString(_cursorIndexOfCustomIconBack);
        final String _tmpCustomIconFront;
        _tmpCustomIconFront = _cursor.getString(_cursorIndexOfCustomIconFront);
        final String _tmpCustomIconMask;
        _tmpCustomIconMask = _cursor.getString(_cursorIndexOfCustomIconMask);
        final boolean _tmpHidden;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_4 != 0;
        final boolean _tmpPinned;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPinned);
        _tmpPinned = _tmp_5 != 0;
        final boolean _tmpWebShortcut;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfWebShortcut);
        _tmpWebShortcut = _tmp_6 != 0;
        _result = new AppInfo(_tmpPackageName,_tmpLabel,_tmpIcon,_tmpCustomLabel,_tmpActivityName,_tmpUseActivityName,_tmpFilter,_tmpHomeScreen,_tmpHomeScreenOrder,_tmpLastLaunched,_tmpLaunchCount,_tmpAppSize,_tmpInstallDate,_tmpCustomIcon,_tmpCustomIconBack,_tmpCustomIconFront,_tmpCustomIconMask,_tmpHidden,_tmpPinned,_tmpWebShortcut);
      } else {
        // An empty result gives null rather than an exception, so callers must check the return.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor closes first, then the query is returned to the pool; unlike the LiveData
      // reads, a one-shot read releases right away because nothing reuses it.
      _cursor.close();
      _statement.release();
    }
  }

  // Same query as read(String), but collects every matching row into a list; no match gives an
  // empty list, and a null package matches nothing.
  @Override
  public List<AppInfo> readAll(final String appInfoPackage) {
    final String _sql = "SELECT * FROM AppInfo WHERE packageName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appInfoPackage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appInfoPackage);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCustomLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "customLabel");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityName");
      final int _cursorIndexOfUseActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "useActivityName");
      final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
      final int _cursorIndexOfHomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "homeScreen");
      final int _cursorIndexOfHomeScreenOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "homeScreenOrder");
      final int _cursorIndexOfLastLaunched = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLaunched");
      final int _cursorIndexOfLaunchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "launchCount");
      final int _cursorIndexOfAppSize = CursorUtil.getColumnIndexOrThrow(_cursor, "appSize");
      final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InstallDate");
      final int _cursorIndexOfCustomIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "customIcon");
      final int _cursorIndexOfCustomIconBack = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconBack");
      final int _cursorIndexOfCustomIconFront = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconFront");
      final int _cursorIndexOfCustomIconMask = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconMask");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
      final int _cursorIndexOfWebShortcut = CursorUtil.getColumnIndexOrThrow(_cursor, "webShortcut");
      // Presized to the row count; each row is mapped with the same column handling as
      // read(String).
      final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppInfo _item;
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpCustomLabel;
        _tmpCustomLabel = _cursor.getString(_cursorIndexOfCustomLabel);
        final String _tmpActivityName;
        _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        final boolean _tmpUseActivityName;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUseActivityName);
        _tmpUseActivityName = _tmp != 0;
        final boolean _tmpFilter;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFilter);
        _tmpFilter = _tmp_1 != 0;
        final boolean _tmpHomeScreen;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHomeScreen);
        _tmpHomeScreen = _tmp_2 != 0;
        final int _tmpHomeScreenOrder;
        _tmpHomeScreenOrder = _cursor.getInt(_cursorIndexOfHomeScreenOrder);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLastLaunched)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastLaunched);
        }
        final Date _tmpLastLaunched;
        _tmpLastLaunched = __dateTypeConverter.fromTimestamp(_tmp_3);
        final long _tmpLaunchCount;
        _tmpLaunchCount = _cursor.getLong(_cursorIndexOfLaunchCount);
        final long _tmpAppSize;
        _tmpAppSize = _cursor.getLong(_cursorIndexOfAppSize);
        final Long _tmpInstallDate;
        if (_cursor.isNull(_cursorIndexOfInstallDate)) {
          _tmpInstallDate = null;
        } else {
          _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate);
        }
        final String _tmpCustomIcon;
        _tmpCustomIcon = _cursor.getString(_cursorIndexOfCustomIcon);
        final String _tmpCustomIconBack;
        _tmpCustomIconBack = _cursor.getString(_cursorIndexOfCustomIconBack);
        final String _tmpCustomIconFront;
        _tmpCustomIconFront = _cursor.getString(_cursorIndexOfCustomIconFront);
        final String _tmpCustomIconMask;
        _tmpCustomIconMask = _cursor.getString(_cursorIndexOfCustomIconMask);
        final boolean _tmpHidden;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_4 != 0;
        final boolean _tmpPinned;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPinned);
        _tmpPinned = _tmp_5 != 0;
        final boolean _tmpWebShortcut;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfWebShortcut);
        _tmpWebShortcut = _tmp_6 != 0;
        _item = new AppInfo(_tmpPackageName,_tmpLabel,_tmpIcon,_tmpCustomLabel,_tmpActivityName,_tmpUseActivityName,_tmpFilter,_tmpHomeScreen,_tmpHomeScreenOrder,_tmpLastLaunched,_tmpLaunchCount,_tmpAppSize,_tmpInstallDate,_tmpCustomIcon,_tmpCustomIconBack,_tmpCustomIconFront,_tmpCustomIconMask,_tmpHidden,_tmpPinned,_tmpWebShortcut);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the packageName of every row without DISTINCT, so a package stored with two activities
  // appears twice; the order is whatever SQLite returns.
  @Override
  public List<String> getAllPackageName() {
    final String _sql = "SELECT packageName FROM AppInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is safe because the SELECT names a single column; NULL package names come back
        // as null entries.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the row for a package and activity pair, returning the first match or null; the pair
  // matches the key that update and deleteByPackAndActivity use.
  @Override
  public AppInfo readByPackAndActivity(final String appInfoPackage, final String activity) {
    final String _sql = "SELECT * FROM AppInfo WHERE packageName = ? AND activityName = ?";
    // Two placeholders: package at index 1, activity at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (appInfoPackage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appInfoPackage);
    }
    _argIndex = 2;
    if (activity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activity);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCustomLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "customLabel");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityName");
      final int _cursorIndexOfUseActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "useActivityName");
      final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
      final int _cursorIndexOfHomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "homeScreen");
      final int _cursorIndexOfHomeScreenOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "homeScreenOrder");
      final int _cursorIndexOfLastLaunched = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLaunched");
      final int _cursorIndexOfLaunchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "launchCount");
      final int _cursorIndexOfAppSize = CursorUtil.getColumnIndexOrThrow(_cursor, "appSize");
      final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InstallDate");
      final int _cursorIndexOfCustomIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "customIcon");
      final int _cursorIndexOfCustomIconBack = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconBack");
      final int _cursorIndexOfCustomIconFront = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconFront");
      final int _cursorIndexOfCustomIconMask = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconMask");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
      final int _cursorIndexOfWebShortcut = CursorUtil.getColumnIndexOrThrow(_cursor, "webShortcut");
      final AppInfo _result;
      // An empty result, including any call with a null argument, takes the else branch and
      // returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpCustomLabel;
        _tmpCustomLabel = _cursor.getString(_cursorIndexOfCustomLabel);
        final String _tmpActivityName;
        _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        final boolean _tmpUseActivityName;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUseActivityName);
        _tmpUseActivityName = _tmp != 0;
        final boolean _tmpFilter;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFilter);
        _tmpFilter = _tmp_1 != 0;
        final boolean _tmpHomeScreen;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHomeScreen);
        _tmpHomeScreen = _tmp_2 != 0;
        final int _tmpHomeScreenOrder;
        _tmpHomeScreenOrder = _cursor.getInt(_cursorIndexOfHomeScreenOrder);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLastLaunched)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastLaunched);
        }
        final Date _tmpLastLaunched;
        _tmpLastLaunched = __dateTypeConverter.fromTimestamp(_tmp_3);
        final long _tmpLaunchCount;
        _tmpLaunchCount = _cursor.getLong(_cursorIndexOfLaunchCount);
        final long _tmpAppSize;
        _tmpAppSize = _cursor.getLong(_cursorIndexOfAppSize);
        final Long _tmpInstallDate;
        if (_cursor.isNull(_cursorIndexOfInstallDate)) {
          _tmpInstallDate = null;
        } else {
          _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate);
        }
        final String _tmpCustomIcon;
        _tmpCustomIcon = _cursor.getString(_cursorIndexOfCustomIcon);
        final String _tmpCustomIconBack;
        _tmpCustomIconBack = _cursor.getString(_cursorIndexOfCustomIconBack);
        final String _tmpCustomIconFront;
        _tmpCustomIconFront = _cursor.getString(_cursorIndexOfCustomIconFront);
        final String _tmpCustomIconMask;
        _tmpCustomIconMask = _cursor.getString(_cursorIndexOfCustomIconMask);
        final boolean _tmpHidden;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_4 != 0;
        final boolean _tmpPinned;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPinned);
        _tmpPinned = _tmp_5 != 0;
        final boolean _tmpWebShortcut;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfWebShortcut);
        _tmpWebShortcut = _tmp_6 != 0;
        _result = new AppInfo(_tmpPackageName,_tmpLabel,_tmpIcon,_tmpCustomLabel,_tmpActivityName,_tmpUseActivityName,_tmpFilter,_tmpHomeScreen,_tmpHomeScreenOrder,_tmpLastLaunched,_tmpLaunchCount,_tmpAppSize,_tmpInstallDate,_tmpCustomIcon,_tmpCustomIconBack,_tmpCustomIconFront,_tmpCustomIconMask,_tmpHidden,_tmpPinned,_tmpWebShortcut);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the total row count, read synchronously.
  @Override
  public long count() {
    final String _sql = "SELECT count(*) FROM AppInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // count(*) yields exactly one row, so the 0L fallback applies only if the cursor
      // unexpectedly has none; an empty table still gives one row holding 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observable list of rows placed on the home screen, in their stored position order, refreshed
  // on every AppInfo table change.
  @Override
  public LiveData<List<AppInfo>> readLauncherItems() {
    // Both conditions must hold: with homeScreen = 1 on rows whose orders are 2, -1 and 0, the
    // list holds the rows ordered 0 then 2, and the -1 row is left out.
    final String _sql = "SELECT * FROM AppInfo WHERE homeScreen = 1 AND homeScreenOrder != -1 ORDER BY homeScreenOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same Callable pattern as read(); the table array lists AppInfo, so any write to it re-runs
    // this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AppInfo"}, false, new Callable<List<AppInfo>>() {
      @Override
      public List<AppInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfCustomLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "customLabel");
          final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityName");
          final int _cursorIndexOfUseActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "useActivityName");
          final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
          final int _cursorIndexOfHomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "homeScreen");
          final int _cursorIndexOfHomeScreenOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "homeScreenOrder");
          final int _cursorIndexOfLastLaunched = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLaunched");
          final int _cursorIndexOfLaunchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "launchCount");
          final int _cursorIndexOfAppSize = CursorUtil.getColumnIndexOrThrow(_cursor, "appSize");
          final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "InstallDate");
          final int _cursorIndexOfCustomIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "customIcon");
          final int _cursorIndexOfCustomIconBack = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconBack");
          final int _cursorIndexOfCustomIconFront = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconFront");
          final int _cursorIndexOfCustomIconMask = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconMask");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfWebShortcut = CursorUtil.getColumnIndexOrThrow(_cursor, "webShortcut");
          // Rows map one to one into the list, and an empty home screen gives an empty list.
          final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppInfo _item;
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final String _tmpCustomLabel;
            _tmpCustomLabel = _cursor.getString(_cursorIndexOfCustomLabel);
            final String _tmpActivityName;
            _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
            final boolean _tmpUseActivityName;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUseActivityName);
            _tmpUseActivityName = _tmp != 0;
            final boolean _tmpFilter;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFilter);
            _tmpFilter = _tmp_1 != 0;
            final boolean _tmpHomeScreen;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHomeScreen);
            _tmpHomeScreen = _tmp_2 != 0;
            final int _tmpHomeScreenOrder;
            // The order value is returned inside each AppInfo, so callers can see the positions
            // the SQL sorted by.
            _tmpHomeScreenOrder = _cursor.getInt(_cursorIndexOfHomeScreenOrder);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastLaunched)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastLaunched);
            }
            final Date _tmpLastLaunched;
            _tmpLastLaunched = __dateTypeConverter.fromTimestamp(_tmp_3);
            final long _tmpLaunchCount;
            _tmpLaunchCount = _cursor.getLong(_cursorIndexOfLaunchCount);
            final long _tmpAppSize;
            _tmpAppSize = _cursor.getLong(_cursorIndexOfAppSize);
            final Long _tmpInstallDate;
            if (_cursor.isNull(_cursorIndexOfInstallDate)) {
              _tmpInstallDate = null;
            } else {
              _tmpInstallDate = _cursor.getLong(_cursorIndexOfInstallDate);
            }
            final String _tmpCustomIcon;
            _tmpCustomIcon = _cursor.getString(_cursorIndexOfCustomIcon);
            final String _tmpCustomIconBack;
            _tmpCustomIconBack = _cursor.getString(_cursorIndexOfCustomIconBack);
            final String _tmpCustomIconFront;
            _tmpCustomIconFront = _cursor.getString(_cursorIndexOfCustomIconFront);
            final String _tmpCustomIconMask;
            _tmpCustomIconMask = _cursor.getString(_cursorIndexOfCustomIconMask);
            final boolean _tmpHidden;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_4 != 0;
            final boolean _tmpPinned;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPinned);
            _tmpPinned = _tmp_5 != 0;
            final boolean _tmpWebShortcut;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfWebShortcut);
            _tmpWebShortcut = _tmp_6 != 0;
            _item = new AppInfo(_tmpPackageName,_tmpLabel,_tmpIcon,_tmpCustomLabel,_tmpActivityName,_tmpUseActivityName,_tmpFilter,_tmpHomeScreen,_tmpHomeScreenOrder,_tmpLastLaunched,_tmpLaunchCount,_tmpAppSize,_tmpInstallDate,_tmpCustomIcon,_tmpCustomIconBack,_tmpCustomIconFront,_tmpCustomIconMask,_tmpHidden,_tmpPinned,_tmpWebShortcut);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor closes per run; the query is kept for the next invalidation.
          _cursor.close();
        }
      }

      // The query is released back to the pool only when this Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable count of rows whose filter flag is stored as 0; any nonzero stored value is
  // excluded.
  @Override
  public LiveData<Long> notFilterCount() {
    // filter = 0 matches the false encoding used on write, so the count is the number of rows with
    // the flag false.
    final String _sql = "SELECT count(*) FROM AppInfo WHERE filter = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"AppInfo"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // count(*) returns one non-null row, so in practice the value is the count; the null
          // branches apply only if no row comes back.
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            // The isNull check keeps a NULL result as null instead of the 0 that getLong would
            // give.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as the list LiveData reads above.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable count of rows flagged for the home screen, including rows with order -1, so it can
  // exceed the size of readLauncherItems: three flagged rows, one at -1, give 3 here but a list of
  // 2 there.
  @Override
  public LiveData<Long> homeScreenCount() {
    // homeScreen = 1 matches only a stored 1; another nonzero value reads back as true in the
    // entity but is not counted here.
    final String _sql = "SELECT count(*) FROM AppInfo WHERE homeScreen = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"AppInfo"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // One row is expected from count(*); the else branch yields null only if the cursor has
          // none.
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared count query once the Callable is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

/*
 * Concrete database behind BeforeDb. It builds the SQLite open helper that creates, upgrades and
 * checks a version 10 schema of three tables: AppInfo, NotificationInfo and ScreenUnlock. It also
 * hands out one lazily built DAO per DAO type. On open, RoomOpenHelper drives the Delegate:
 * createAllTables runs on a fresh file, while an upgrade runs onPreMigrate, then the migrations,
 * then onValidateSchema. onOpen runs last; it stores the database and starts the invalidation
 * tracker before user callbacks run. The tracker watches the same three tables, so writes made
 * through the DAOs can reach observers.
 */
package com.garberia.launcher.db

import com.garberia.launcher.db.dao.AppInfoDao
import com.garberia.launcher.db.dao.AppInfoDao_Impl
import com.garberia.launcher.db.dao.NotificationInfoDao_Impl
import com.garberia.launcher.db.dao.NotificationInfoDao
import com.garberia.launcher.db.dao.ScreenUnlockDao_Impl
import com.garberia.launcher.db.dao.ScreenUnlockDao
import com.garberia.launcher.db.migrations.FirstAutoMigration
import com.garberia.launcher.db.migrations.SecondAutoMigration
import androidx.room.migration.AutoMigrationSpec
import androidx.room.DatabaseConfiguration
import androidx.room.migration.Migration
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.InvalidationTracker

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"))
class BeforeDb_Impl : BeforeDb() {
  /**
   * Each DAO is built on first request and then reused. Kotlin's default lazy is synchronized, so
   * concurrent first calls still yield one instance per database object.
   */
  private val `appInfoDao`: Lazy<AppInfoDao> = lazy {
    AppInfoDao_Impl(this)
  }

  private val `notificationInfoDao`: Lazy<NotificationInfoDao> = lazy {
    NotificationInfoDao_Impl(this)
  }

  private val `screenUnlockDao`: Lazy<ScreenUnlockDao> = lazy {
    ScreenUnlockDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(10) declares schema version 10. The two hash strings passed after the delegate are
    // what RoomOpenHelper compares with the identity stored in room_master_table, to decide
    // whether the file's schema matches this code.
    val _openHelperFactory: RoomOpenHelper = RoomOpenHelper(config,
        object : RoomOpenHelper.Delegate(10) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // The primary key spans packageName, activityName and uid, so one package may own several
        // rows, one per activity and uid. The nullable columns here are exactly those given
        // notNull false in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppInfo` (`packageName` TEXT NOT NULL, `label` TEXT NOT NULL, `icon` TEXT, `customLabel` TEXT, `activityName` TEXT NOT NULL, `useActivityName` INTEGER NOT NULL, `filter` INTEGER NOT NULL, `homeScreen` INTEGER NOT NULL, `homeScreenOrder` INTEGER NOT NULL, `lastLaunched` INTEGER, `launchCount` INTEGER NOT NULL, `appSize` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `installDate` INTEGER, `customIcon` TEXT, `customIconBack` TEXT, `customIconFront` TEXT, `customIconMask` TEXT, `hidden` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, `shortcutType` INTEGER NOT NULL, PRIMARY KEY(`packageName`, `activityName`, `uid`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationInfo` (`id` TEXT NOT NULL, `userUid` INTEGER NOT NULL, `style` TEXT, `packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `title` TEXT NOT NULL, `bodyText` TEXT NOT NULL, `color` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `smallIconPath` TEXT, `largeIconPath` TEXT, `extraPicture` TEXT, `tag` TEXT, PRIMARY KEY(`id`))")
        // ScreenUnlock keeps one row per date text, with count as its only other column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ScreenUnlock` (`date` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`date`))")
        // Stores the schema identity in a fixed row so a later open can tell whether the file
        // matches. INSERT OR REPLACE keeps that row single even if this runs against an existing
        // file.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d4796b772024146350731b8dce04dbe')")
      }

      // Used when a destructive migration rebuilds the schema. It drops the three data tables,
      // leaving room_master_table in place, and then calls onDestructiveMigration on each
      // registered callback.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `AppInfo`")
        db.execSQL("DROP TABLE IF EXISTS `NotificationInfo`")
        db.execSQL("DROP TABLE IF EXISTS `ScreenUnlock`")
        // The callback list is read into a local once, so the reference that passed the null check
        // is the one iterated.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          val _iterator = _callbacks.iterator()
          while (_iterator.hasNext()) {
            _iterator.next().onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on a fresh file and only forwards the event to registered
      // callbacks.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          val _iterator = _callbacks.iterator()
          while (_iterator.hasNext()) {
            _iterator.next().onCreate(db)
          }
        }
      }

      // mDatabase must be set and the invalidation tracker initialized before callbacks run. That
      // way a callback that queries or observes tables finds a working database.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        this@BeforeDb_Impl.internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          val _iterator = _callbacks.iterator()
          while (_iterator.hasNext()) {
            _iterator.next().onOpen(db)
          }
        }
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Runs before the migration steps and removes any FTS content sync triggers so those steps
      // can alter tables.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Compares each table with what TableInfo.read finds in the file, in the order AppInfo,
      // NotificationInfo, ScreenUnlock. It returns at the first mismatch with a message showing
      // the expected and found descriptions. A failed result makes the open fail instead of
      // running against a different schema.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsAppInfo: HashMap<String, TableInfo.Column> = HashMap(21)
        // Column arguments are name, type affinity, notNull, position in the primary key (0 when
        // outside it), default value and creation source. Positions packageName 1, activityName 2
        // and uid 3 must match the PRIMARY KEY order in createAllTables.
        _columnsAppInfo.put("packageName", TableInfo.Column("packageName", "TEXT", true, 1, null, 1))
        _columnsAppInfo.put("label", TableInfo.Column("label", "TEXT", true, 0, null, 1))
        _columnsAppInfo.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null, 1))
        _columnsAppInfo.put("customLabel", TableInfo.Column("customLabel", "TEXT", false, 0, null, 1))
        _columnsAppInfo.put("activityName", TableInfo.Column("activityName", "TEXT", true, 2, null, 1))
        _columnsAppInfo.put("useActivityName", TableInfo.Column("useActivityName", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("filter", TableInfo.Column("filter", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("homeScreen", TableInfo.Column("homeScreen", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("homeScreenOrder", TableInfo.Column("homeScreenOrder", "INTEGER", true, 0, null,
            1))
        _columnsAppInfo.put("lastLaunched", TableInfo.Column("lastLaunched", "INTEGER", false, 0, null, 1))
        _columnsAppInfo.put("launchCount", TableInfo.Column("launchCount", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("appSize", TableInfo.Column("appSize", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("uid", TableInfo.Column("uid", "INTEGER", true, 3, null, 1))
        _columnsAppInfo.put("installDate", TableInfo.Column("installDate", "INTEGER", false, 0, null, 1))
        _columnsAppInfo.put("customIcon", TableInfo.Column("customIcon", "TEXT", false, 0, null, 1))
        _columnsAppInfo.put("customIconBack", TableInfo.Column("customIconBack", "TEXT", false, 0, null, 1))
        _columnsAppInfo.put("customIconFront", TableInfo.Column("customIconFront", "TEXT", false, 0, null, 1))
        _columnsAppInfo.put("customIconMask", TableInfo.Column("customIconMask", "TEXT", false, 0, null, 1))
        _columnsAppInfo.put("hidden", TableInfo.Column("hidden", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("pinned", TableInfo.Column("pinned", "INTEGER", true, 0, null, 1))
        _columnsAppInfo.put("shortcutType", TableInfo.Column("shortcutType", "INTEGER", true, 0, null, 1))
        val _foreignKeysAppInfo: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAppInfo: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAppInfo: TableInfo = TableInfo("AppInfo", _columnsAppInfo, _foreignKeysAppInfo,
            _indicesAppInfo)
        val _existingAppInfo: TableInfo = TableInfo.read(db, "AppInfo")
        // Compares the description built above with the one read from the file. Both descriptions
        // are embedded in the message, so the differing column shows up in the error.
        if (!_infoAppInfo.equals(_existingAppInfo)) {
          return RoomOpenHelper.ValidationResult(false, """
              |AppInfo(com.garberia.launcher.models.AppInfo).
              | Expected:
              |""".trimMargin() + _infoAppInfo + """
              |
              | Found:
              |""".trimMargin() + _existingAppInfo)
        }
        // NotificationInfo is keyed by id alone (position 1), so rows may share packageName, tag
        // or timestamp but never id.
        val _columnsNotificationInfo: HashMap<String, TableInfo.Column> = HashMap(13)
        _columnsNotificationInfo.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsNotificationInfo.put("userUid", TableInfo.Column("userUid", "INTEGER", true, 0, null, 1))
        _columnsNotificationInfo.put("style", TableInfo.Column("style", "TEXT", false, 0, null, 1))
        _columnsNotificationInfo.put("packageName", TableInfo.Column("packageName", "TEXT", true, 0, null, 1))
        _columnsNotificationInfo.put("appName", TableInfo.Column("appName", "TEXT", true, 0, null, 1))
        _columnsNotificationInfo.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsNotificationInfo.put("bodyText", TableInfo.Column("bodyText", "TEXT", true, 0, null, 1))
        _columnsNotificationInfo.put("color", TableInfo.Column("color", "INTEGER", true, 0, null, 1))
        _columnsNotificationInfo.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        _columnsNotificationInfo.put("smallIconPath", TableInfo.Column("smallIconPath", "TEXT", false, 0, null,
            1))
        _columnsNotificationInfo.put("largeIconPath", TableInfo.Column("largeIconPath", "TEXT", false, 0, null,
            1))
        _columnsNotificationInfo.put("extraPicture", TableInfo.Column("extraPicture", "TEXT", false, 0, null,
            1))
        _columnsNotificationInfo.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null, 1))
        val _foreignKeysNotificationInfo: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesNotificationInfo: HashSet<TableInfo.Index> = HashSet(0)
        val _infoNotificationInfo: TableInfo = TableInfo("NotificationInfo", _columnsNotificationInfo,
            _foreignKeysNotificationInfo, _indicesNotificationInfo)
        val _existingNotificationInfo: TableInfo = TableInfo.read(db, "NotificationInfo")
        if (!_infoNotificationInfo.equals(_existingNotificationInfo)) {
          return RoomOpenHelper.ValidationResult(false, """
              |NotificationInfo(com.garberia.launcher.models.NotificationInfo).
              | Expected:
              |""".trimMargin() + _infoNotificationInfo + """
              |
              | Found:
              |""".trimMargin() + _existingNotificationInfo)
        }
        // Here date is the whole primary key, so each date text maps to at most one count.
        val _columnsScreenUnlock: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsScreenUnlock.put("date", TableInfo.Column("date", "TEXT", true, 1, null, 1))
        _columnsScreenUnlock.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, 1))
        val _foreignKeysScreenUnlock: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesScreenUnlock: HashSet<TableInfo.Index> = HashSet(0)
        val _infoScreenUnlock: TableInfo = TableInfo("ScreenUnlock", _columnsScreenUnlock,
            _foreignKeysScreenUnlock, _indicesScreenUnlock)
        val _existingScreenUnlock: TableInfo = TableInfo.read(db, "ScreenUnlock")
        if (!_infoScreenUnlock.equals(_existingScreenUnlock)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ScreenUnlock(com.garberia.launcher.models.ScreenUnlock).
              | Expected:
              |""".trimMargin() + _infoScreenUnlock + """
              |
              | Found:
              |""".trimMargin() + _existingScreenUnlock)
        }
        // Reached only when all three tables matched their expected descriptions.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "6d4796b772024146350731b8dce04dbe", "2b50391c1225ce9d7ea951f47a8d68ed")
    // RoomOpenHelper is installed as the SQLite callback, so create, upgrade and open events from
    // the platform helper flow into the Delegate above.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelperFactory).build()
    // The factory comes from the builder's configuration, so the SQLite implementation is chosen
    // there rather than in this class.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * There are no shadow tables and no views, so only the three named tables are tracked; a write
   * to any of them can notify observers of queries that read it.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppInfo", "NotificationInfo", "ScreenUnlock")
  }

  /**
   * Deletes every row but keeps the tables and room_master_table; calling it on the main thread is
   * rejected first.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All three deletes commit together or not at all.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `AppInfo`")
      _db.execSQL("DELETE FROM `NotificationInfo`")
      _db.execSQL("DELETE FROM `ScreenUnlock`")
      super.setTransactionSuccessful()
    } finally {
      // The finally block runs even if a delete throws. It ends the transaction, then forces a
      // full WAL checkpoint so the deletions are written from the log into the main file, and then
      // compacts that file.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so compaction is skipped when an outer
      // transaction is still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Each accessor returns the same instance on every call for this database object.
   */
  public override fun appInfoDao(): AppInfoDao = appInfoDao.value

  public override fun notificationInfoDao(): NotificationInfoDao = notificationInfoDao.value

  public override fun screenUnlockDao(): ScreenUnlockDao = screenUnlockDao.value

  /**
   * The set is empty, so no AutoMigrationSpec instances have to be supplied for the auto
   * migrations listed below.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _types: HashSet<Class<out AutoMigrationSpec>> = java.util.HashSet<Class<out AutoMigrationSpec>>()
    return _types
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares. When the
   * database is built, these are matched against converters given to the builder.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap()
    _typeConvertersMap.put(NotificationInfoDao::class.java, NotificationInfoDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(AppInfoDao::class.java, AppInfoDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(ScreenUnlockDao::class.java,
        ScreenUnlockDao_Impl.Companion.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // Room picks these by their start and end versions along the path from the stored schema
    // version up to 10: 8 to 9, then 9 to 10.
    val _autoMigrations: ArrayList<Migration> = ArrayList<Migration>()
    _autoMigrations.add(FirstAutoMigration())
    _autoMigrations.add(SecondAutoMigration())
    return _autoMigrations
  }
}

/*
 * Builds the open helper, the invalidation tracker and the DAO instances for CacciaDatabase. When
 * the database file is first created, the helper runs createAllTables and then the registered
 * callbacks. On every open it stores the database and starts the invalidation tracker, which
 * watches Caccie, Chapter and Paragraph and drives the DAOs' flows. Each of the three DAOs is
 * created lazily, only once per database instance, and shares this database for its transactions.
 */
package com.caldanex.gioco.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written the way Room writes it for the three entities: the tables and columns are the ones that
 * ChapterDao_Impl, ParagraphDao_Impl and CacciaDao_Impl read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CacciaDatabase_Impl extends CacciaDatabase {
  // Volatile, so the unlocked first read in daoCaccia sees a DAO that another thread published
  // inside the synchronized block.
  private volatile CacciaDao _cacciaDao;

  private volatile ChapterDao _chapterDao;

  private volatile ParagraphDao _paragraphDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 2 is the schema version. The two identity strings passed after the delegate must match
    // the identity_hash that createAllTables writes, or the helper refuses to open the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // In Caccie, title is NOT NULL while order may be NULL. caccieid is the primary key that
        // INSERT OR REPLACE in CacciaDao_Impl collides on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Caccie` (`caccieid` INTEGER NOT NULL, `title` TEXT NOT NULL, `isPlaying` INTEGER NOT NULL, `order` TEXT, PRIMARY KEY(`caccieid`))");
        // In Chapter, only gurl and caccieid may be NULL. caccieid is a plain integer column with
        // no foreign key constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Chapter` (`chapterId` INTEGER NOT NULL, `html` TEXT NOT NULL, `titlechapter` TEXT NOT NULL, `isbonus` INTEGER NOT NULL, `introduzioneurl` TEXT NOT NULL, `arurl` TEXT NOT NULL, `gurl` TEXT, `lastparagraphfound` TEXT NOT NULL, `caccieid` INTEGER, PRIMARY KEY(`chapterId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Paragraph` (`paragraphId` INTEGER NOT NULL, `titleparagraph` TEXT NOT NULL, `isfound` INTEGER NOT NULL, `enigmaurl` TEXT NOT NULL, `soluzione` TEXT NOT NULL, `isolved` INTEGER NOT NULL, `password` TEXT NOT NULL, `latitudine` REAL NOT NULL, `longitude` REAL NOT NULL, `chapterid` INTEGER NOT NULL, PRIMARY KEY(`paragraphId`))");
        // room_master_table keeps a single row with a fixed id, and INSERT OR REPLACE rewrites
        // that same row instead of adding another.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'caccia-2')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs when the helper rebuilds the schema instead of migrating it. The callbacks are told
        // only after all three tables are gone.
        db.execSQL("DROP TABLE IF EXISTS `Caccie`");
        db.execSQL("DROP TABLE IF EXISTS `Chapter`");
        db.execSQL("DROP TABLE IF EXISTS `Paragraph`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The open database is stored first, then the invalidation tracker sets itself up on it,
        // and only then do the registered callbacks run, so a callback can already query through
        // Room.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "caccia-2", "caccia-2");
    // The file name comes from config.name, and the factory in the configuration decides which
    // SQLite implementation opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables and no views, so each table named
    // below is tracked as itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Caccie", "Chapter", "Paragraph");
  }

  @Override
  public void clearAllTables() {
    // The assertion throws on the main thread, because the deletes below run on the writable
    // database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs share one transaction, so either every table is emptied or none is. The
      // table definitions stay in place.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Caccie`");
      _db.execSQL("DELETE FROM `Chapter`");
      _db.execSQL("DELETE FROM `Paragraph`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CacciaDao.class, CacciaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChapterDao.class, ChapterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParagraphDao.class, ParagraphDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CacciaDao daoCaccia() {
    // Double-checked creation: once the DAO exists, the fast path skips the lock, and the second
    // check inside the lock stops two threads from each building one.
    if (_cacciaDao != null) {
      return _cacciaDao;
    }
    synchronized(this) {
      if (_cacciaDao == null) {
        _cacciaDao = new CacciaDao_Impl(this);
      }
      return _cacciaDao;
    }
  }

  @Override
  public ChapterDao daoChapter() {
    // Same double-checked creation as daoCaccia.
    if (_chapterDao != null) {
      return _chapterDao;
    }
    synchronized(this) {
      if (_chapterDao == null) {
        _chapterDao = new ChapterDao_Impl(this);
      }
      return _chapterDao;
    }
  }

  @Override
  public ParagraphDao daoParagraph() {
    // Same double-checked creation as daoCaccia.
    if (_paragraphDao != null) {
      return _paragraphDao;
    }
    synchronized(this) {
      if (_paragraphDao == null) {
        _paragraphDao = new ParagraphDao_Impl(this);
      }
      return _paragraphDao;
    }
  }
}

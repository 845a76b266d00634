/*
 * Stores and reads Chapter rows in a Room database and joins each chapter with its Paragraph rows.
 * Writes go through prepared adapters built once in the constructor, each wrapped in its own
 * transaction. Reads either run once on the calling thread or are wrapped in a Flow that re-runs
 * the query whenever the tables it watches change. Reads that return ChapterWithParagraphs work in
 * two passes: the chapter cursor is scanned to collect chapter ids, one extra query loads the
 * paragraphs for all of those ids, and then the cursor is scanned again to pair each chapter with
 * its list.
 */
package com.caldanex.gioco.data.database;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the ChapterDao contract against one RoomDatabase. Every read maps the same nine
 * Chapter columns in the same order, so a change to the Chapter schema has to be repeated in every
 * mapping block, in the three write statements and in their bind methods. The unchecked-warning
 * suppression covers the raw generic casts Room's helpers need.
 */
@SuppressWarnings("unchecked")
public final class ChapterDao_Impl implements ChapterDao {
  /**
   * The database every statement and cursor in this class runs on. It also owns the transaction
   * and invalidation machinery that the Flow-returning queries rely on to re-emit.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by insert(). It compiles its INSERT statement once and rebinds it for
   * each chapter in the varargs array.
   */
  private final EntityInsertionAdapter<Chapter> __insertionAdapterOfChapter;

  /**
   * Used only by delete(). It binds nothing but the primary key, so the other fields of the
   * Chapter passed in do not affect which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<Chapter> __deletionAdapterOfChapter;

  /**
   * Used only by update(). It rewrites every column of the row whose chapterId matches the
   * entity's own id.
   */
  private final EntityDeletionOrUpdateAdapter<Chapter> __updateAdapterOfChapter;

  /**
   * Shared statement behind deleteChapters(). It is acquired and released around each call so the
   * compiled SQL can be reused without two callers binding it at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteChapters;

  /**
   * Builds all write statements up front from the given database. Nothing here touches the
   * database file, so constructing the DAO is cheap and the SQL is compiled lazily when each
   * adapter is first used.
   */
  public ChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Maps a Chapter to the nine positional parameters of the INSERT. The order in bind must match
    // the column list in createQuery exactly, or values land in the wrong columns.
    this.__insertionAdapterOfChapter = new EntityInsertionAdapter<Chapter>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a chapterId of 0 into NULL, which lets the database assign the key
        // for a new chapter. Any other id is stored as given, and OR REPLACE overwrites an
        // existing row with the same key instead of failing. For example, inserting id 0 creates a
        // fresh row, while inserting id 7 twice leaves one row holding the second chapter's
        // values.
        return "INSERT OR REPLACE INTO `Chapter` (`chapterId`,`html`,`titlechapter`,`isbonus`,`introduzioneurl`,`arurl`,`gurl`,`lastparagraphfound`,`caccieid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Chapter entity) {
        // The key is a primitive long, so it is always bound. A value of 0 is then turned into
        // NULL by the SQL, not here.
        statement.bindLong(1, entity.getChapterId());
        // Each nullable String gets bindNull when absent, because bindString rejects null. The
        // same pattern repeats for columns 3, 5, 6, 7 and 8.
        if (entity.getHtmlCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHtmlCode());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false. Readers convert it back
        // with "!= 0", and the bonus filters in the queries compare against these same two values.
        _tmp = entity.isBonus() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getIntroduzioneurl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIntroduzioneurl());
        }
        if (entity.getArurl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getArurl());
        }
        if (entity.getGurl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGurl());
        }
        if (entity.getLastparagraphfound() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLastparagraphfound());
        }
        // caccieid is a nullable Long, so absence is written as SQL NULL rather than 0. Readers
        // restore it with an isNull check.
        if (entity.getCaccieid() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCaccieid());
        }
      }
    };
    // Deletes by key alone. If no row has that chapterId, the statement changes nothing and no
    // error is raised.
    this.__deletionAdapterOfChapter = new EntityDeletionOrUpdateAdapter<Chapter>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Chapter` WHERE `chapterId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Chapter entity) {
        statement.bindLong(1, entity.getChapterId());
      }
    };
    // Maps a Chapter to the ten parameters of the UPDATE. The first nine set the columns and the
    // tenth selects the row.
    this.__updateAdapterOfChapter = new EntityDeletionOrUpdateAdapter<Chapter>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation, such as changing chapterId to a key another row
        // already has, roll back this statement and surface as an exception instead of silently
        // replacing data.
        return "UPDATE OR ABORT `Chapter` SET `chapterId` = ?,`html` = ?,`titlechapter` = ?,`isbonus` = ?,`introduzioneurl` = ?,`arurl` = ?,`gurl` = ?,`lastparagraphfound` = ?,`caccieid` = ? WHERE `chapterId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Chapter entity) {
        statement.bindLong(1, entity.getChapterId());
        if (entity.getHtmlCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHtmlCode());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        final int _tmp;
        _tmp = entity.isBonus() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getIntroduzioneurl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIntroduzioneurl());
        }
        if (entity.getArurl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getArurl());
        }
        if (entity.getGurl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGurl());
        }
        if (entity.getLastparagraphfound() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLastparagraphfound());
        }
        if (entity.getCaccieid() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCaccieid());
        }
        // The WHERE parameter reuses the entity's chapterId. The update can therefore only target
        // the row that already has that id, and binding 1 writes the same value back.
        statement.bindLong(10, entity.getChapterId());
      }
    };
    // Clears the whole Chapter table in one statement. Paragraph rows are not touched by this SQL.
    this.__preparedStmtOfDeleteChapters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Chapter";
        return _query;
      }
    };
  }

  /**
   * Inserts all given chapters in one transaction. If any row fails, the transaction is not marked
   * successful and endTransaction rolls back the earlier rows of the same call. An empty array
   * commits an empty transaction.
   */
  @Override
  public void insert(final Chapter... chapters) {
    // Fails fast if this blocking call runs on a coroutine context inherited from a suspending
    // transaction, where it could deadlock waiting for the connection.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only after every row was written, so an exception skips
    // it and the finally block's endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChapter.insert(chapters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes one chapter by its key inside its own transaction. The surrounding steps mirror
   * insert(), so a failure rolls back.
   */
  @Override
  public void delete(final Chapter chapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChapter.handle(chapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites one existing row inside a transaction. A chapter whose id has no row updates nothing
   * and raises no error.
   */
  @Override
  public void update(final Chapter chapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChapter.handle(chapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every Chapter row. The statement is acquired outside the transaction and released in
   * the outer finally, so it goes back to the shared pool even when the delete or the commit
   * throws.
   */
  @Override
  public void deleteChapters() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the compiled statement, and the matching release must run for every
    // acquire or later calls may compile a new copy each time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChapters.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteChapters.release(_stmt);
    }
  }

  /**
   * Counts chapters with a single blocking query on the calling thread.
   */
  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM Chapter";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 branch is only a guard for a cursor with no first
      // row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen in finally so an
      // exception during reading does not leak either.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flow of the non-bonus chapters ordered by ascending chapterId, without their
   * paragraphs. Each emission is a fresh list read from the table.
   */
  @Override
  public Flow<List<Chapter>> getChaptersWithoutBonus() {
    final String _sql = "SELECT * FROM Chapter WHERE isbonus = 0 ORDER BY chapterId asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only Chapter is watched, so changes to Paragraph do not make this Flow re-emit. The false
    // argument means the callable is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Chapter"}, new Callable<List<Chapter>>() {
      @Override
      public List<Chapter> call() throws Exception {
        // The statement is prepared once outside the callable and reused on every re-run of the
        // Flow. That is why it is released only in finalize below, not after each query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than per row.
          // getColumnIndexOrThrow fails immediately if the table lacks a column the Chapter
          // constructor needs.
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfHtmlCode = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titlechapter");
          final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isbonus");
          final int _cursorIndexOfIntroduzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "introduzioneurl");
          final int _cursorIndexOfArurl = CursorUtil.getColumnIndexOrThrow(_cursor, "arurl");
          final int _cursorIndexOfGurl = CursorUtil.getColumnIndexOrThrow(_cursor, "gurl");
          final int _cursorIndexOfLastparagraphfound = CursorUtil.getColumnIndexOrThrow(_cursor, "lastparagraphfound");
          final int _cursorIndexOfCaccieid = CursorUtil.getColumnIndexOrThrow(_cursor, "caccieid");
          // The cursor's row count is used as the initial list capacity. An empty table yields an
          // empty list, never null.
          final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Chapter _item;
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
            final String _tmpHtmlCode;
            if (_cursor.isNull(_cursorIndexOfHtmlCode)) {
              _tmpHtmlCode = null;
            } else {
              _tmpHtmlCode = _cursor.getString(_cursorIndexOfHtmlCode);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsBonus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBonus);
            // Any non-zero stored value reads as true. For example, 1 gives true and 0 gives
            // false, matching how the adapters write it.
            _tmpIsBonus = _tmp != 0;
            final String _tmpIntroduzioneurl;
            if (_cursor.isNull(_cursorIndexOfIntroduzioneurl)) {
              _tmpIntroduzioneurl = null;
            } else {
              _tmpIntroduzioneurl = _cursor.getString(_cursorIndexOfIntroduzioneurl);
            }
            final String _tmpArurl;
            if (_cursor.isNull(_cursorIndexOfArurl)) {
              _tmpArurl = null;
            } else {
              _tmpArurl = _cursor.getString(_cursorIndexOfArurl);
            }
            final String _tmpGurl;
            if (_cursor.isNull(_cursorIndexOfGurl)) {
              _tmpGurl = null;
            } else {
              _tmpGurl = _cursor.getString(_cursorIndexOfGurl);
            }
            final String _tmpLastparagraphfound;
            if (_cursor.isNull(_cursorIndexOfLastparagraphfound)) {
              _tmpLastparagraphfound = null;
            } else {
              _tmpLastparagraphfound = _cursor.getString(_cursorIndexOfLastparagraphfound);
            }
            // isNull is checked first so a NULL caccieid comes back as null rather than being read
            // as a number.
            final Long _tmpCaccieid;
            if (_cursor.isNull(_cursorIndexOfCaccieid)) {
              _tmpCaccieid = null;
            } else {
              _tmpCaccieid = _cursor.getLong(_cursorIndexOfCaccieid);
            }
            // Arguments follow the same order in which the adapters bind columns: id, html, title,
            // bonus flag, the three url fields, lastparagraphfound, caccieid.
            _item = new Chapter(_tmpChapterId,_tmpHtmlCode,_tmpTitle,_tmpIsBonus,_tmpIntroduzioneurl,_tmpArurl,_tmpGurl,_tmpLastparagraphfound,_tmpCaccieid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every run of this Flow's callable. It is returned to Room's
      // pool only when the callable object itself is collected, and finalize is the hook that does
      // that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same as getChaptersWithoutBonus but with no bonus filter. Every chapter is emitted, ordered by
   * chapterId, and the Flow re-emits on any Chapter change.
   */
  @Override
  public Flow<List<Chapter>> getChapters() {
    final String _sql = "SELECT * FROM Chapter ORDER BY chapterId asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Chapter"}, new Callable<List<Chapter>>() {
      @Override
      public List<Chapter> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfHtmlCode = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titlechapter");
          final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isbonus");
          final int _cursorIndexOfIntroduzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "introduzioneurl");
          final int _cursorIndexOfArurl = CursorUtil.getColumnIndexOrThrow(_cursor, "arurl");
          final int _cursorIndexOfGurl = CursorUtil.getColumnIndexOrThrow(_cursor, "gurl");
          final int _cursorIndexOfLastparagraphfound = CursorUtil.getColumnIndexOrThrow(_cursor, "lastparagraphfound");
          final int _cursorIndexOfCaccieid = CursorUtil.getColumnIndexOrThrow(_cursor, "caccieid");
          final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Chapter _item;
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
            final String _tmpHtmlCode;
            if (_cursor.isNull(_cursorIndexOfHtmlCode)) {
              _tmpHtmlCode = null;
            } else {
              _tmpHtmlCode = _cursor.getString(_cursorIndexOfHtmlCode);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsBonus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBonus);
            _tmpIsBonus = _tmp != 0;
            final String _tmpIntroduzioneurl;
            if (_cursor.isNull(_cursorIndexOfIntroduzioneurl)) {
              _tmpIntroduzioneurl = null;
            } else {
              _tmpIntroduzioneurl = _cursor.getString(_cursorIndexOfIntroduzioneurl);
            }
            final String _tmpArurl;
            if (_cursor.isNull(_cursorIndexOfArurl)) {
              _tmpArurl = null;
            } else {
              _tmpArurl = _cursor.getString(_cursorIndexOfArurl);
            }
            final String _tmpGurl;
            if (_cursor.isNull(_cursorIndexOfGurl)) {
              _tmpGurl = null;
            } else {
              _tmpGurl = _cursor.getString(_cursorIndexOfGurl);
            }
            final String _tmpLastparagraphfound;
            if (_cursor.isNull(_cursorIndexOfLastparagraphfound)) {
              _tmpLastparagraphfound = null;
            } else {
              _tmpLastparagraphfound = _cursor.getString(_cursorIndexOfLastparagraphfound);
            }
            final Long _tmpCaccieid;
            if (_cursor.isNull(_cursorIndexOfCaccieid)) {
              _tmpCaccieid = null;
            } else {
              _tmpCaccieid = _cursor.getLong(_cursorIndexOfCaccieid);
            }
            _item = new Chapter(_tmpChapterId,_tmpHtmlCode,_tmpTitle,_tmpIsBonus,_tmpIntroduzioneurl,_tmpArurl,_tmpGurl,_tmpLastparagraphfound,_tmpCaccieid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot, blocking version of getChapters. It runs the same query once on the calling thread
   * and returns a plain list, which is empty when the table is empty.
   */
  @Override
  public List<Chapter> getChaptersWithoutFlow() {
    final String _sql = "SELECT * FROM Chapter ORDER BY chapterId asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Assert and query run directly on the caller's thread. Calling this on the main thread
    // depends on whether the database allows main-thread queries.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfHtmlCode = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titlechapter");
      final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isbonus");
      final int _cursorIndexOfIntroduzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "introduzioneurl");
      final int _cursorIndexOfArurl = CursorUtil.getColumnIndexOrThrow(_cursor, "arurl");
      final int _cursorIndexOfGurl = CursorUtil.getColumnIndexOrThrow(_cursor, "gurl");
      final int _cursorIndexOfLastparagraphfound = CursorUtil.getColumnIndexOrThrow(_cursor, "lastparagraphfound");
      final int _cursorIndexOfCaccieid = CursorUtil.getColumnIndexOrThrow(_cursor, "caccieid");
      final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Chapter _item;
        final long _tmpChapterId;
        _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
        final String _tmpHtmlCode;
        if (_cursor.isNull(_cursorIndexOfHtmlCode)) {
          _tmpHtmlCode = null;
        } else {
          _tmpHtmlCode = _cursor.getString(_cursorIndexOfHtmlCode);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpIsBonus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBonus);
        _tmpIsBonus = _tmp != 0;
        final String _tmpIntroduzioneurl;
        if (_cursor.isNull(_cursorIndexOfIntroduzioneurl)) {
          _tmpIntroduzioneurl = null;
        } else {
          _tmpIntroduzioneurl = _cursor.getString(_cursorIndexOfIntroduzioneurl);
        }
        final String _tmpArurl;
        if (_cursor.isNull(_cursorIndexOfArurl)) {
          _tmpArurl = null;
        } else {
          _tmpArurl = _cursor.getString(_cursorIndexOfArurl);
        }
        final String _tmpGurl;
        if (_cursor.isNull(_cursorIndexOfGurl)) {
          _tmpGurl = null;
        } else {
          _tmpGurl = _cursor.getString(_cursorIndexOfGurl);
        }
        final String _tmpLastparagraphfound;
        if (_cursor.isNull(_cursorIndexOfLastparagraphfound)) {
          _tmpLastparagraphfound = null;
        } else {
          _tmpLastparagraphfound = _cursor.getString(_cursorIndexOfLastparagraphfound);
        }
        final Long _tmpCaccieid;
        if (_cursor.isNull(_cursorIndexOfCaccieid)) {
          _tmpCaccieid = null;
        } else {
          _tmpCaccieid = _cursor.getLong(_cursorIndexOfCaccieid);
        }
        _item = new Chapter(_tmpChapterId,_tmpHtmlCode,_tmpTitle,_tmpIsBonus,_tmpIntroduzioneurl,_tmpArurl,_tmpGurl,_tmpLastparagraphfound,_tmpCaccieid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement is released right after use here because, unlike the Flow variants, it is
      // never run again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits every chapter, ordered by chapterId, each paired with all of its paragraphs. Chapters
   * with no paragraphs still appear, with an empty list.
   */
  @Override
  public Flow<List<ChapterWithParagraphs>> getChaptersWithParagraphs() {
    final String _sql = "SELECT DISTINCT * FROM Chapter ORDER BY chapterId asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both Paragraph and Chapter are watched, so editing a paragraph, for example marking it
    // solved, makes this Flow emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Paragraph",
        "Chapter"}, new Callable<List<ChapterWithParagraphs>>() {
      @Override
      public List<ChapterWithParagraphs> call() throws Exception {
        // Passing true allows DBUtil to copy the cursor into memory when needed, because the
        // cursor is walked twice with the paragraph query run in between.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfHtmlCode = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titlechapter");
          final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isbonus");
          final int _cursorIndexOfIntroduzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "introduzioneurl");
          final int _cursorIndexOfArurl = CursorUtil.getColumnIndexOrThrow(_cursor, "arurl");
          final int _cursorIndexOfGurl = CursorUtil.getColumnIndexOrThrow(_cursor, "gurl");
          final int _cursorIndexOfLastparagraphfound = CursorUtil.getColumnIndexOrThrow(_cursor, "lastparagraphfound");
          final int _cursorIndexOfCaccieid = CursorUtil.getColumnIndexOrThrow(_cursor, "caccieid");
          // Maps chapterId to the list of paragraphs that will be attached to it. LongSparseArray
          // keeps keys sorted and avoids boxing the long ids.
          final LongSparseArray<ArrayList<Paragraph>> _collectionParagraphs = new LongSparseArray<ArrayList<Paragraph>>();
          // First pass: record each distinct chapterId with an empty list. For example, rows with
          // ids 3, 5 and 9 give three keys, each holding an empty list.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfChapterId);
            if (!_collectionParagraphs.containsKey(_tmpKey)) {
              _collectionParagraphs.put(_tmpKey, new ArrayList<Paragraph>());
            }
          }
          // Rewinds to before the first row so the second pass's moveToNext starts again from row
          // one.
          _cursor.moveToPosition(-1);
          // Fills the lists in place with one IN query over all collected ids, so the per-chapter
          // lists are complete before any ChapterWithParagraphs is built.
          __fetchRelationshipParagraphAscomCaldanexGiocoDataDatabaseParagraph(_collectionParagraphs);
          // Result capacity equals the number of chapter rows read in the first pass.
          final List<ChapterWithParagraphs> _result = new ArrayList<ChapterWithParagraphs>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChapterWithParagraphs _item;
            final Chapter _tmpChapter;
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
            final String _tmpHtmlCode;
            if (_cursor.isNull(_cursorIndexOfHtmlCode)) {
              _tmpHtmlCode = null;
            } else {
              _tmpHtmlCode = _cursor.getString(_cursorIndexOfHtmlCode);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsBonus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBonus);
            _tmpIsBonus = _tmp != 0;
            final String _tmpIntroduzioneurl;
            if (_cursor.isNull(_cursorIndexOfIntroduzioneurl)) {
              _tmpIntroduzioneurl = null;
            } else {
              _tmpIntroduzioneurl = _cursor.getString(_cursorIndexOfIntroduzioneurl);
            }
            final String _tmpArurl;
            if (_cursor.isNull(_cursorIndexOfArurl)) {
              _tmpArurl = null;
            } else {
              _tmpArurl = _cursor.getString(_cursorIndexOfArurl);
            }
            final String _tmpGurl;
            if (_cursor.isNull(_cursorIndexOfGurl)) {
              _tmpGurl = null;
            } else {
              _tmpGurl = _cursor.getString(_cursorIndexOfGurl);
            }
            final String _tmpLastparagraphfound;
            if (_cursor.isNull(_cursorIndexOfLastparagraphfound)) {
              _tmpLastparagraphfound = null;
            } else {
              _tmpLastparagraphfound = _cursor.getString(_cursorIndexOfLastparagraphfound);
            }
            final Long _tmpCaccieid;
            if (_cursor.isNull(_cursorIndexOfCaccieid)) {
              _tmpCaccieid = null;
            } else {
              _tmpCaccieid = _cursor.getLong(_cursorIndexOfCaccieid);
            }
            _tmpChapter = new Chapter(_tmpChapterId,_tmpHtmlCode,_tmpTitle,_tmpIsBonus,_tmpIntroduzioneurl,_tmpArurl,_tmpGurl,_tmpLastparagraphfound,_tmpCaccieid);
            final ArrayList<Paragraph> _tmpParagraphsCollection;
            final long _tmpKey_1;
            // The key is read again from the current row to find this chapter's list. It is the
            // same value as _tmpChapterId.
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfChapterId);
            // Never null here, since the first pass put a list under every id seen on this cursor.
            // A chapter with no paragraphs gets the empty list created then.
            _tmpParagraphsCollection = _collectionParagraphs.get(_tmpKey_1);
            _item = new ChapterWithParagraphs(_tmpChapter,_tmpParagraphsCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup of one chapter with its paragraphs by id. It returns null when no chapter has
   * that id.
   */
  @Override
  public ChapterWithParagraphs getChaptersWithParagraphs(final long idChapter) {
    final String _sql = "SELECT DISTINCT * FROM Chapter WHERE chapterId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idChapter);
    __db.assertNotSuspendingTransaction();
    // The cursor is read twice here as well, with the relationship query in between, so the
    // copy-allowed flag is set to true.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfHtmlCode = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titlechapter");
      final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isbonus");
      final int _cursorIndexOfIntroduzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "introduzioneurl");
      final int _cursorIndexOfArurl = CursorUtil.getColumnIndexOrThrow(_cursor, "arurl");
      final int _cursorIndexOfGurl = CursorUtil.getColumnIndexOrThrow(_cursor, "gurl");
      final int _cursorIndexOfLastparagraphfound = CursorUtil.getColumnIndexOrThrow(_cursor, "lastparagraphfound");
      final int _cursorIndexOfCaccieid = CursorUtil.getColumnIndexOrThrow(_cursor, "caccieid");
      // Even for a single id the same two-pass shape is used. At most one key ends up in the map
      // because chapterId selects one row.
      final LongSparseArray<ArrayList<Paragraph>> _collectionParagraphs = new LongSparseArray<ArrayList<Paragraph>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfChapterId);
        if (!_collectionParagraphs.containsKey(_tmpKey)) {
          _collectionParagraphs.put(_tmpKey, new ArrayList<Paragraph>());
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipParagraphAscomCaldanexGiocoDataDatabaseParagraph(_collectionParagraphs);
      final ChapterWithParagraphs _result;
      // Only the first row is mapped. When the id matched nothing, the map stayed empty, the
      // relation fetch returned at once, and the method returns null.
      if(_cursor.moveToFirst()) {
        final Chapter _tmpChapter;
        final long _tmpChapterId;
        _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
        final String _tmpHtmlCode;
        if (_cursor.isNull(_cursorIndexOfHtmlCode)) {
          _tmpHtmlCode = null;
        } else {
          _tmpHtmlCode = _cursor.getString(_cursorIndexOfHtmlCode);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpIsBonus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBonus);
        _tmpIsBonus = _tmp != 0;
        final String _tmpIntroduzioneurl;
        if (_cursor.isNull(_cursorIndexOfIntroduzioneurl)) {
          _tmpIntroduzioneurl = null;
        } else {
          _tmpIntroduzioneurl = _cursor.getString(_cursorIndexOfIntroduzioneurl);
        }
        final String _tmpArurl;
        if (_cursor.isNull(_cursorIndexOfArurl)) {
          _tmpArurl = null;
        } else {
          _tmpArurl = _cursor.getString(_cursorIndexOfArurl);
        }
        final String _tmpGurl;
        if (_cursor.isNull(_cursorIndexOfGurl)) {
          _tmpGurl = null;
        } else {
          _tmpGurl = _cursor.getString(_cursorIndexOfGurl);
        }
        final String _tmpLastparagraphfound;
        if (_cursor.isNull(_cursorIndexOfLastparagraphfound)) {
          _tmpLastparagraphfound = null;
        } else {
          _tmpLastparagraphfound = _cursor.getString(_cursorIndexOfLastparagraphfound);
        }
        final Long _tmpCaccieid;
        if (_cursor.isNull(_cursorIndexOfCaccieid)) {
          _tmpCaccieid = null;
        } else {
          _tmpCaccieid = _cursor.getLong(_cursorIndexOfCaccieid);
        }
        _tmpChapter = new Chapter(_tmpChapterId,_tmpHtmlCode,_tmpTitle,_tmpIsBonus,_tmpIntroduzioneurl,_tmpArurl,_tmpGurl,_tmpLastparagraphfound,_tmpCaccieid);
        final ArrayList<Paragraph> _tmpParagraphsCollection;
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfChapterId);
        _tmpParagraphsCollection = _collectionParagraphs.get(_tmpKey_1);
        _result = new ChapterWithParagraphs(_tmpChapter,_tmpParagraphsCollection);
      } else {
        // A missing chapter yields null, not an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like getChaptersWithParagraphs but only for chapters whose bonus flag is stored as 0. It
   * re-emits on changes to either table.
   */
  @Override
  public Flow<List<ChapterWithParagraphs>> getChaptersWithParagraphsWithoutBonus() {
    // isbonus=0 matches only rows written with false. Bonus chapters, stored as 1, are left out.
    final String _sql = "SELECT DISTINCT * FROM Chapter WHERE isbonus=0 ORDER BY chapterId asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Paragraph",
        "Chapter"}, new Callable<List<ChapterWithParagraphs>>() {
      @Override
      public List<ChapterWithParagraphs> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfHtmlCode = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titlechapter");
          final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isbonus");
          final int _cursorIndexOfIntroduzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "introduzioneurl");
          final int _cursorIndexOfArurl = CursorUtil.getColumnIndexOrThrow(_cursor, "arurl");
          final int _cursorIndexOfGurl = CursorUtil.getColumnIndexOrThrow(_cursor, "gurl");
          final int _cursorIndexOfLastparagraphfound = CursorUtil.getColumnIndexOrThrow(_cursor, "lastparagraphfound");
          final int _cursorIndexOfCaccieid = CursorUtil.getColumnIndexOrThrow(_cursor, "caccieid");
          final LongSparseArray<ArrayList<Paragraph>> _collectionParagraphs = new LongSparseArray<ArrayList<Paragraph>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfChapterId);
            if (!_collectionParagraphs.containsKey(_tmpKey)) {
              _collectionParagraphs.put(_tmpKey, new ArrayList<Paragraph>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipParagraphAscomCaldanexGiocoDataDatabaseParagraph(_collectionParagraphs);
          final List<ChapterWithParagraphs> _result = new ArrayList<ChapterWithParagraphs>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChapterWithParagraphs _item;
            final Chapter _tmpChapter;
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
            final String _tmpHtmlCode;
            if (_cursor.isNull(_cursorIndexOfHtmlCode)) {
              _tmpHtmlCode = null;
            } else {
              _tmpHtmlCode = _cursor.getString(_cursorIndexOfHtmlCode);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsBonus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBonus);
            _tmpIsBonus = _tmp != 0;
            final String _tmpIntroduzioneurl;
            if (_cursor.isNull(_cursorIndexOfIntroduzioneurl)) {
              _tmpIntroduzioneurl = null;
            } else {
              _tmpIntroduzioneurl = _cursor.getString(_cursorIndexOfIntroduzioneurl);
            }
            final String _tmpArurl;
            if (_cursor.isNull(_cursorIndexOfArurl)) {
              _tmpArurl = null;
            } else {
              _tmpArurl = _cursor.getString(_cursorIndexOfArurl);
            }
            final String _tmpGurl;
            if (_cursor.isNull(_cursorIndexOfGurl)) {
              _tmpGurl = null;
            } else {
              _tmpGurl = _cursor.getString(_cursorIndexOfGurl);
            }
            final String _tmpLastparagraphfound;
            if (_cursor.isNull(_cursorIndexOfLastparagraphfound)) {
              _tmpLastparagraphfound = null;
            } else {
              _tmpLastparagraphfound = _cursor.getString(_cursorIndexOfLastparagraphfound);
            }
            final Long _tmpCaccieid;
            if (_cursor.isNull(_cursorIndexOfCaccieid)) {
              _tmpCaccieid = null;
            } else {
              _tmpCaccieid = _cursor.getLong(_cursorIndexOfCaccieid);
            }
            _tmpChapter = new Chapter(_tmpChapterId,_tmpHtmlCode,_tmpTitle,_tmpIsBonus,_tmpIntroduzioneurl,_tmpArurl,_tmpGurl,_tmpLastparagraphfound,_tmpCaccieid);
            final ArrayList<Paragraph> _tmpParagraphsCollection;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfChapterId);
            _tmpParagraphsCollection = _collectionParagraphs.get(_tmpKey_1);
            _item = new ChapterWithParagraphs(_tmpChapter,_tmpParagraphsCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the non-bonus chapters that have at least one paragraph with isolved = 0, each listed
   * once and ordered by chapterId.
   */
  @Override
  public Flow<List<ChapterWithParagraphs>> getChaptersWithParagraphsNotSolved() {
    // The implicit join yields one row per matching paragraph, so DISTINCT c.* collapses them to
    // one row per chapter. For example, a chapter with three unsolved paragraphs appears once.
    final String _sql = "SELECT DISTINCT c.* FROM Chapter as c,Paragraph as p WHERE p.chapterid=c.chapterId and p.isolved = 0 and c.isbonus = 0 ORDER BY chapterId;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Paragraph",
        "Chapter"}, new Callable<List<ChapterWithParagraphs>>() {
      @Override
      public List<ChapterWithParagraphs> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfHtmlCode = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titlechapter");
          final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isbonus");
          final int _cursorIndexOfIntroduzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "introduzioneurl");
          final int _cursorIndexOfArurl = CursorUtil.getColumnIndexOrThrow(_cursor, "arurl");
          final int _cursorIndexOfGurl = CursorUtil.getColumnIndexOrThrow(_cursor, "gurl");
          final int _cursorIndexOfLastparagraphfound = CursorUtil.getColumnIndexOrThrow(_cursor, "lastparagraphfound");
          final int _cursorIndexOfCaccieid = CursorUtil.getColumnIndexOrThrow(_cursor, "caccieid");
          final LongSparseArray<ArrayList<Paragraph>> _collectionParagraphs = new LongSparseArray<ArrayList<Paragraph>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfChapterId);
            if (!_collectionParagraphs.containsKey(_tmpKey)) {
              _collectionParagraphs.put(_tmpKey, new ArrayList<Paragraph>());
            }
          }
          _cursor.moveToPosition(-1);
          // The paragraph fetch has no solved filter, so each chapter returned here carries all
          // its paragraphs, including solved ones. Only the choice of chapters depends on the
          // join.
          __fetchRelationshipParagraphAscomCaldanexGiocoDataDatabaseParagraph(_collectionParagraphs);
          final List<ChapterWithParagraphs> _result = new ArrayList<ChapterWithParagraphs>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChapterWithParagraphs _item;
            final Chapter _tmpChapter;
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
            final String _tmpHtmlCode;
            if (_cursor.isNull(_cursorIndexOfHtmlCode)) {
              _tmpHtmlCode = null;
            } else {
              _tmpHtmlCode = _cursor.getString(_cursorIndexOfHtmlCode);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsBonus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBonus);
            _tmpIsBonus = _tmp != 0;
            final String _tmpIntroduzioneurl;
            if (_cursor.isNull(_cursorIndexOfIntroduzioneurl)) {
              _tmpIntroduzioneurl = null;
            } else {
              _tmpIntroduzioneurl = _cursor.getString(_cursorIndexOfIntroduzioneurl);
            }
            final String _tmpArurl;
            if (_cursor.isNull(_cursorIndexOfArurl)) {
              _tmpArurl = null;
            } else {
              _tmpArurl = _cursor.getString(_cursorIndexOfArurl);
            }
            final String _tmpGurl;
            if (_cursor.isNull(_cursorIndexOfGurl)) {
              _tmpGurl = null;
            } else {
              _tmpGurl = _cursor.getString(_cursorIndexOfGurl);
            }
            final String _tmpLastparagraphfound;
            if (_cursor.isNull(_cursorIndexOfLastparagraphfound)) {
              _tmpLastparagraphfound = null;
            } else {
              _tmpLastparagraphfound = _cursor.getString(_cursorIndexOfLastparagraphfound);
            }
            final Long _tmpCaccieid;
            if (_cursor.isNull(_cursorIndexOfCaccieid)) {
              _tmpCaccieid = null;
            } else {
              _tmpCaccieid = _cursor.getLong(_cursorIndexOfCaccieid);
            }
            _tmpChapter = new Chapter(_tmpChapterId,_tmpHtmlCode,_tmpTitle,_tmpIsBonus,_tmpIntroduzioneurl,_tmpArurl,_tmpGurl,_tmpLastparagraphfound,_tmpCaccieid);
            final ArrayList<Paragraph> _tmpParagraphsCollection;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfChapterId);
            _tmpParagraphsCollection = _collectionParagraphs.get(_tmpKey_1);
            // Pairs the chapter row with its full paragraph list gathered by the fetch, in the
            // order the paragraph query returned rows.
            _item = new ChapterWithParagraphs(_tmpChapter,_tmpParagraphsCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the non-bonus chapters with at least one paragraph where isolved = 0 and isfound = 1,
   * one entry per chapter, ordered by chapterId.
   */
  @Override
  public Flow<List<ChapterWithParagraphs>> getChaptersWithParagraphFoundButNotsolved() {
    // A chapter qualifies if any single paragraph is both found and unsolved. Its other paragraphs
    // do not matter for selection, and all of them are still attached later.
    final String _sql = "SELECT DISTINCT c.* FROM Chapter as c,Paragraph as p WHERE  p.chapterid=c.chapterId and p.isolved = 0 and p.isfound=1 and c.isbonus = 0 ORDER BY chapterId;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Paragraph",
        "Chapter"}, new Callable<List<ChapterWithParagraphs>>() {
      @Override
      public List<ChapterWithParagraphs> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfHtmlCode = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titlechapter");
          final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isbonus");
          final int _cursorIndexOfIntroduzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "introduzioneurl");
          final int _cursorIndexOfArurl = CursorUtil.getColumnIndexOrThrow(_cursor, "arurl");
          final int _cursorIndexOfGurl = CursorUtil.getColumnIndexOrThrow(_cursor, "gurl");
          final int _cursorIndexOfLastparagraphfound = CursorUtil.getColumnIndexOrThrow(_cursor, "lastparagraphfound");
          final int _cursorIndexOfCaccieid = CursorUtil.getColumnIndexOrThrow(_cursor, "caccieid");
          final LongSparseArray<ArrayList<Paragraph>> _collectionParagraphs = new LongSparseArray<ArrayList<Paragraph>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfChapterId);
            if (!_collectionParagraphs.containsKey(_tmpKey)) {
              _collectionParagraphs.put(_tmpKey, new ArrayList<Paragraph>());
            }
          }
          _cursor.moveToPosition(-1);
          // As in the other joined queries, the attached lists are unfiltered, so they may include
          // paragraphs that are solved or not found.
          __fetchRelationshipParagraphAscomCaldanexGiocoDataDatabaseParagraph(_collectionParagraphs);
          final List<ChapterWithParagraphs> _result = new ArrayList<ChapterWithParagraphs>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChapterWithParagraphs _item;
            final Chapter _tmpChapter;
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
            final String _tmpHtmlCode;
            if (_cursor.isNull(_cursorIndexOfHtmlCode)) {
              _tmpHtmlCode = null;
            } else {
              _tmpHtmlCode = _cursor.getString(_cursorIndexOfHtmlCode);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsBonus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBonus);
            _tmpIsBonus = _tmp != 0;
            final String _tmpIntroduzioneurl;
            if (_cursor.isNull(_cursorIndexOfIntroduzioneurl)) {
              _tmpIntroduzioneurl = null;
            } else {
              _tmpIntroduzioneurl = _cursor.getString(_cursorIndexOfIntroduzioneurl);
            }
            final String _tmpArurl;
            if (_cursor.isNull(_cursorIndexOfArurl)) {
              _tmpArurl = null;
            } else {
              _tmpArurl = _cursor.getString(_cursorIndexOfArurl);
            }
            final String _tmpGurl;
            if (_cursor.isNull(_cursorIndexOfGurl)) {
              _tmpGurl = null;
            } else {
              _tmpGurl = _cursor.getString(_cursorIndexOfGurl);
            }
            final String _tmpLastparagraphfound;
            if (_cursor.isNull(_cursorIndexOfLastparagraphfound)) {
              _tmpLastparagraphfound = null;
            } else {
              _tmpLastparagraphfound = _cursor.getString(_cursorIndexOfLastparagraphfound);
            }
            final Long _tmpCaccieid;
            if (_cursor.isNull(_cursorIndexOfCaccieid)) {
              _tmpCaccieid = null;
            } else {
              _tmpCaccieid = _cursor.getLong(_cursorIndexOfCaccieid);
            }
            _tmpChapter = new Chapter(_tmpChapterId,_tmpHtmlCode,_tmpTitle,_tmpIsBonus,_tmpIntroduzioneurl,_tmpArurl,_tmpGurl,_tmpLastparagraphfound,_tmpCaccieid);
            final ArrayList<Paragraph> _tmpParagraphsCollection;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfChapterId);
            _tmpParagraphsCollection = _collectionParagraphs.get(_tmpKey_1);
            _item = new ChapterWithParagraphs(_tmpChapter,_tmpParagraphsCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the non-bonus chapters with at least one paragraph where isolved = 0 and isfound = 0,
   * one entry per chapter, ordered by chapterId.
   */
  @Override
  public Flow<List<ChapterWithParagraphs>> getChapterWithParagraphsNotFoundNotSolved() {
    // The conditions are applied per paragraph row. A chapter with one such paragraph is included
    // even if its other paragraphs are found or solved.
    final String _sql = "SELECT DISTINCT c.* FROM Chapter as c,Paragraph as p WHERE p.chapterid=c.chapterId and p.isolved = 0 and p.isfound=0 and c.isbonus = 0 ORDER BY chapterId;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Paragraph",
        "Chapter"}, new Callable<List<ChapterWithParagraphs>>() {
      @Override
      public List<ChapterWithParagraphs> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfHtmlCode = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titlechapter");
          final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isbonus");
          final int _cursorIndexOfIntroduzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "introduzioneurl");
          final int _cursorIndexOfArurl = CursorUtil.getColumnIndexOrThrow(_cursor, "arurl");
          final int _cursorIndexOfGurl = CursorUtil.getColumnIndexOrThrow(_cursor, "gurl");
          final int _cursorIndexOfLastparagraphfound = CursorUtil.getColumnIndexOrThrow(_cursor, "lastparagraphfound");
          final int _cursorIndexOfCaccieid = CursorUtil.getColumnIndexOrThrow(_cursor, "caccieid");
          final LongSparseArray<ArrayList<Paragraph>> _collectionParagraphs = new LongSparseArray<ArrayList<Paragraph>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfChapterId);
            if (!_collectionParagraphs.containsKey(_tmpKey)) {
              _collectionParagraphs.put(_tmpKey, new ArrayList<Paragraph>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipParagraphAscomCaldanexGiocoDataDatabaseParagraph(_collectionParagraphs);
          final List<ChapterWithParagraphs> _result = new ArrayList<ChapterWithParagraphs>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChapterWithParagraphs _item;
            final Chapter _tmpChapter;
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
            final String _tmpHtmlCode;
            if (_cursor.isNull(_cursorIndexOfHtmlCode)) {
              _tmpHtmlCode = null;
            } else {
              _tmpHtmlCode = _cursor.getString(_cursorIndexOfHtmlCode);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsBonus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBonus);
            _tmpIsBonus = _tmp != 0;
            final String _tmpIntroduzioneurl;
            if (_cursor.isNull(_cursorIndexOfIntroduzioneurl)) {
              _tmpIntroduzioneurl = null;
            } else {
              _tmpIntroduzioneurl = _cursor.getString(_cursorIndexOfIntroduzioneurl);
            }
            final String _tmpArurl;
            if (_cursor.isNull(_cursorIndexOfArurl)) {
              _tmpArurl = null;
            } else {
              _tmpArurl = _cursor.getString(_cursorIndexOfArurl);
            }
            final String _tmpGurl;
            if (_cursor.isNull(_cursorIndexOfGurl)) {
              _tmpGurl = null;
            } else {
              _tmpGurl = _cursor.getString(_cursorIndexOfGurl);
            }
            final String _tmpLastparagraphfound;
            if (_cursor.isNull(_cursorIndexOfLastparagraphfound)) {
              _tmpLastparagraphfound = null;
            } else {
              _tmpLastparagraphfound = _cursor.getString(_cursorIndexOfLastparagraphfound);
            }
            final Long _tmpCaccieid;
            if (_cursor.isNull(_cursorIndexOfCaccieid)) {
              _tmpCaccieid = null;
            } else {
              _tmpCaccieid = _cursor.getLong(_cursorIndexOfCaccieid);
            }
            _tmpChapter = new Chapter(_tmpChapterId,_tmpHtmlCode,_tmpTitle,_tmpIsBonus,_tmpIntroduzioneurl,_tmpArurl,_tmpGurl,_tmpLastparagraphfound,_tmpCaccieid);
            final ArrayList<Paragraph> _tmpParagraphsCollection;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfChapterId);
            _tmpParagraphsCollection = _collectionParagraphs.get(_tmpKey_1);
            _item = new ChapterWithParagraphs(_tmpChapter,_tmpParagraphsCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow of one chapter with its paragraphs, chosen by id. It re-runs when either table changes.
   * There is no bonus filter, so any chapter can be watched.
   */
  @Override
  public Flow<ChapterWithParagraphs> getChapterWithParagraphById(final long idchapter) {
    final String _sql = "SELECT DISTINCT c.* FROM Chapter as c WHERE c.chapterId = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, before the Flow is built. Every later re-run reuses this bound
    // statement, so the Flow always tracks the same chapter.
    _statement.bindLong(_argIndex, idchapter);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Paragraph",
        "Chapter"}, new Callable<ChapterWithParagraphs>() {
      @Override
      public ChapterWithParagraphs call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfHtmlCode = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titlechapter");
          final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isbonus");
          final int _cursorIndexOfIntroduzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "introduzioneurl");
          final int _cursorIndexOfArurl = CursorUtil.getColumnIndexOrThrow(_cursor, "arurl");
          final int _cursorIndexOfGurl = CursorUtil.getColumnIndexOrThrow(_cursor, "gurl");
          final int _cursorIndexOfLastparagraphfound = CursorUtil.getColumnIndexOrThrow(_cursor, "lastparagraphfound");
          final int _cursorIndexOfCaccieid = CursorUtil.getColumnIndexOrThrow(_cursor, "caccieid");
          final LongSparseArray<ArrayList<Paragraph>> _collectionParagraphs = new LongSparseArray<ArrayList<Paragraph>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfChapterId);
            if (!_collectionParagraphs.containsKey(_tmpKey)) {
              _collectionParagraphs.put(_tmpKey, new ArrayList<Paragraph>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipParagraphAscomCaldanexGiocoDataDatabaseParagraph(_collectionParagraphs);
          final ChapterWithParagraphs _result;
          // When the id matches no row, the callable returns null and that null is what this run
          // of the Flow produces.
          if(_cursor.moveToFirst()) {
            final Chapter _tmpChapter;
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
            final String _tmpHtmlCode;
            if (_cursor.isNull(_cursorIndexOfHtmlCode)) {
              _tmpHtmlCode = null;
            } else {
              _tmpHtmlCode = _cursor.getString(_cursorIndexOfHtmlCode);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsBonus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBonus);
            _tmpIsBonus = _tmp != 0;
            final String _tmpIntroduzioneurl;
            if (_cursor.isNull(_cursorIndexOfIntroduzioneurl)) {
              _tmpIntroduzioneurl = null;
            } else {
              _tmpIntroduzioneurl = _cursor.getString(_cursorIndexOfIntroduzioneurl);
            }
            final String _tmpArurl;
            if (_cursor.isNull(_cursorIndexOfArurl)) {
              _tmpArurl = null;
            } else {
              _tmpArurl = _cursor.getString(_cursorIndexOfArurl);
            }
            final String _tmpGurl;
            if (_cursor.isNull(_cursorIndexOfGurl)) {
              _tmpGurl = null;
            } else {
              _tmpGurl = _cursor.getString(_cursorIndexOfGurl);
            }
            final String _tmpLastparagraphfound;
            if (_cursor.isNull(_cursorIndexOfLastparagraphfound)) {
              _tmpLastparagraphfound = null;
            } else {
              _tmpLastparagraphfound = _cursor.getString(_cursorIndexOfLastparagraphfound);
            }
            final Long _tmpCaccieid;
            if (_cursor.isNull(_cursorIndexOfCaccieid)) {
              _tmpCaccieid = null;
            } else {
              _tmpCaccieid = _cursor.getLong(_cursorIndexOfCaccieid);
            }
            _tmpChapter = new Chapter(_tmpChapterId,_tmpHtmlCode,_tmpTitle,_tmpIsBonus,_tmpIntroduzioneurl,_tmpArurl,_tmpGurl,_tmpLastparagraphfound,_tmpCaccieid);
            final ArrayList<Paragraph> _tmpParagraphsCollection;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfChapterId);
            _tmpParagraphsCollection = _collectionParagraphs.get(_tmpKey_1);
            _result = new ChapterWithParagraphs(_tmpChapter,_tmpParagraphsCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the non-bonus chapters that have at least one paragraph with isolved = 0, one per
   * chapter, ordered by chapterId, each with all of its paragraphs attached.
   */
  @Override
  public Flow<List<ChapterWithParagraphs>> getChaptersSolved() {
    // Chapters are picked through an implicit join on chapterid, with the paragraph condition
    // isolved = 0 and the chapter condition isbonus = 0.
    final String _sql = "SELECT DISTINCT c.* FROM Chapter as c,Paragraph as p WHERE p.chapterid=c.chapterId and p.isolved = 0 and c.isbonus = 0 ORDER BY chapterId;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Paragraph",
        "Chapter"}, new Callable<List<ChapterWithParagraphs>>() {
      @Override
      public List<ChapterWithParagraphs> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfHtmlCode = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titlechapter");
          final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isbonus");
          final int _cursorIndexOfIntroduzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "introduzioneurl");
          final int _cursorIndexOfArurl = CursorUtil.getColumnIndexOrThrow(_cursor, "arurl");
          final int _cursorIndexOfGurl = CursorUtil.getColumnIndexOrThrow(_cursor, "gurl");
          final int _cursorIndexOfLastparagraphfound = CursorUtil.getColumnIndexOrThrow(_cursor, "lastparagraphfound");
          final int _cursorIndexOfCaccieid = CursorUtil.getColumnIndexOrThrow(_cursor, "caccieid");
          final LongSparseArray<ArrayList<Paragraph>> _collectionParagraphs = new LongSparseArray<ArrayList<Paragraph>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfChapterId);
            if (!_collectionParagraphs.containsKey(_tmpKey)) {
              _collectionParagraphs.put(_tmpKey, new ArrayList<Paragraph>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipParagraphAscomCaldanexGiocoDataDatabaseParagraph(_collectionParagraphs);
          final List<ChapterWithParagraphs> _result = new ArrayList<ChapterWithParagraphs>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChapterWithParagraphs _item;
            final Chapter _tmpChapter;
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
            final String _tmpHtmlCode;
            if (_cursor.isNull(_cursorIndexOfHtmlCode)) {
              _tmpHtmlCode = null;
            } else {
              _tmpHtmlCode = _cursor.getString(_cursorIndexOfHtmlCode);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsBonus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBonus);
            _tmpIsBonus = _tmp != 0;
            final String _tmpIntroduzioneurl;
            if (_cursor.isNull(_cursorIndexOfIntroduzioneurl)) {
              _tmpIntroduzioneurl = null;
            } else {
              _tmpIntroduzioneurl = _cursor.getString(_cursorIndexOfIntroduzioneurl);
            }
            final String _tmpArurl;
            if (_cursor.isNull(_cursorIndexOfArurl)) {
              _tmpArurl = null;
            } else {
              _tmpArurl = _cursor.getString(_cursorIndexOfArurl);
            }
            final String _tmpGurl;
            if (_cursor.isNull(_cursorIndexOfGurl)) {
              _tmpGurl = null;
            } else {
              _tmpGurl = _cursor.getString(_cursorIndexOfGurl);
            }
            final String _tmpLastparagraphfound;
            if (_cursor.isNull(_cursorIndexOfLastparagraphfound)) {
              _tmpLastparagraphfound = null;
            } else {
              _tmpLastparagraphfound = _cursor.getString(_cursorIndexOfLastparagraphfound);
            }
            final Long _tmpCaccieid;
            if (_cursor.isNull(_cursorIndexOfCaccieid)) {
              _tmpCaccieid = null;
            } else {
              _tmpCaccieid = _cursor.getLong(_cursorIndexOfCaccieid);
            }
            _tmpChapter = new Chapter(_tmpChapterId,_tmpHtmlCode,_tmpTitle,_tmpIsBonus,_tmpIntroduzioneurl,_tmpArurl,_tmpGurl,_tmpLastparagraphfound,_tmpCaccieid);
            final ArrayList<Paragraph> _tmpParagraphsCollection;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfChapterId);
            _tmpParagraphsCollection = _collectionParagraphs.get(_tmpKey_1);
            _item = new ChapterWithParagraphs(_tmpChapter,_tmpParagraphsCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup of a single chapter without paragraphs. It returns null when the id is not
   * present.
   */
  @Override
  public Chapter getChapterById(final long id) {
    final String _sql = "SELECT DISTINCT * FROM Chapter WHERE chapterId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Only a single row is read once here, so the cursor is not allowed to be copied and no
    // relation query follows.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfHtmlCode = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titlechapter");
      final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isbonus");
      final int _cursorIndexOfIntroduzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "introduzioneurl");
      final int _cursorIndexOfArurl = CursorUtil.getColumnIndexOrThrow(_cursor, "arurl");
      final int _cursorIndexOfGurl = CursorUtil.getColumnIndexOrThrow(_cursor, "gurl");
      final int _cursorIndexOfLastparagraphfound = CursorUtil.getColumnIndexOrThrow(_cursor, "lastparagraphfound");
      final int _cursorIndexOfCaccieid = CursorUtil.getColumnIndexOrThrow(_cursor, "caccieid");
      final Chapter _result;
      // chapterId selects at most one row, so moveToFirst decides between mapping that row and
      // returning null.
      if(_cursor.moveToFirst()) {
        final long _tmpChapterId;
        _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
        final String _tmpHtmlCode;
        if (_cursor.isNull(_cursorIndexOfHtmlCode)) {
          _tmpHtmlCode = null;
        } else {
          _tmpHtmlCode = _cursor.getString(_cursorIndexOfHtmlCode);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpIsBonus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBonus);
        _tmpIsBonus = _tmp != 0;
        final String _tmpIntroduzioneurl;
        if (_cursor.isNull(_cursorIndexOfIntroduzioneurl)) {
          _tmpIntroduzioneurl = null;
        } else {
          _tmpIntroduzioneurl = _cursor.getString(_cursorIndexOfIntroduzioneurl);
        }
        final String _tmpArurl;
        if (_cursor.isNull(_cursorIndexOfArurl)) {
          _tmpArurl = null;
        } else {
          _tmpArurl = _cursor.getString(_cursorIndexOfArurl);
        }
        final String _tmpGurl;
        if (_cursor.isNull(_cursorIndexOfGurl)) {
          _tmpGurl = null;
        } else {
          _tmpGurl = _cursor.getString(_cursorIndexOfGurl);
        }
        final String _tmpLastparagraphfound;
        if (_cursor.isNull(_cursorIndexOfLastparagraphfound)) {
          _tmpLastparagraphfound = null;
        } else {
          _tmpLastparagraphfound = _cursor.getString(_cursorIndexOfLastparagraphfound);
        }
        final Long _tmpCaccieid;
        if (_cursor.isNull(_cursorIndexOfCaccieid)) {
          _tmpCaccieid = null;
        } else {
          _tmpCaccieid = _cursor.getLong(_cursorIndexOfCaccieid);
        }
        _result = new Chapter(_tmpChapterId,_tmpHtmlCode,_tmpTitle,_tmpIsBonus,_tmpIntroduzioneurl,_tmpArurl,_tmpGurl,_tmpLastparagraphfound,_tmpCaccieid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking list of the non-bonus chapters with at least one unsolved paragraph, each with all
   * its paragraphs. Both queries run in one transaction.
   */
  @Override
  public List<ChapterWithParagraphs> getNChaptersWithParagraphsNotsolved() {
    // The explicit INNER JOIN matches the implicit joins used elsewhere. Column names in SQLite
    // are case-insensitive, so c.chapterid and c.isBonus refer to the same columns as chapterId
    // and isbonus.
    final String _sql = "SELECT DISTINCT c.* FROM Chapter as c INNER JOIN Paragraph as p ON c.chapterid = p.chapterId WHERE p.isolved = 0 AND c.isBonus = 0 ORDER BY chapterId;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction spans the chapter query and the paragraph fetch, so both read the same state
    // of the tables even if another thread writes in between.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
        final int _cursorIndexOfHtmlCode = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titlechapter");
        final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isbonus");
        final int _cursorIndexOfIntroduzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "introduzioneurl");
        final int _cursorIndexOfArurl = CursorUtil.getColumnIndexOrThrow(_cursor, "arurl");
        final int _cursorIndexOfGurl = CursorUtil.getColumnIndexOrThrow(_cursor, "gurl");
        final int _cursorIndexOfLastparagraphfound = CursorUtil.getColumnIndexOrThrow(_cursor, "lastparagraphfound");
        final int _cursorIndexOfCaccieid = CursorUtil.getColumnIndexOrThrow(_cursor, "caccieid");
        final LongSparseArray<ArrayList<Paragraph>> _collectionParagraphs = new LongSparseArray<ArrayList<Paragraph>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfChapterId);
          if (!_collectionParagraphs.containsKey(_tmpKey)) {
            _collectionParagraphs.put(_tmpKey, new ArrayList<Paragraph>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipParagraphAscomCaldanexGiocoDataDatabaseParagraph(_collectionParagraphs);
        final List<ChapterWithParagraphs> _result = new ArrayList<ChapterWithParagraphs>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ChapterWithParagraphs _item;
          final Chapter _tmpChapter;
          final long _tmpChapterId;
          _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
          final String _tmpHtmlCode;
          if (_cursor.isNull(_cursorIndexOfHtmlCode)) {
            _tmpHtmlCode = null;
          } else {
            _tmpHtmlCode = _cursor.getString(_cursorIndexOfHtmlCode);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final boolean _tmpIsBonus;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsBonus);
          _tmpIsBonus = _tmp != 0;
          final String _tmpIntroduzioneurl;
          if (_cursor.isNull(_cursorIndexOfIntroduzioneurl)) {
            _tmpIntroduzioneurl = null;
          } else {
            _tmpIntroduzioneurl = _cursor.getString(_cursorIndexOfIntroduzioneurl);
          }
          final String _tmpArurl;
          if (_cursor.isNull(_cursorIndexOfArurl)) {
            _tmpArurl = null;
          } else {
            _tmpArurl = _cursor.getString(_cursorIndexOfArurl);
          }
          final String _tmpGurl;
          if (_cursor.isNull(_cursorIndexOfGurl)) {
            _tmpGurl = null;
          } else {
            _tmpGurl = _cursor.getString(_cursorIndexOfGurl);
          }
          final String _tmpLastparagraphfound;
          if (_cursor.isNull(_cursorIndexOfLastparagraphfound)) {
            _tmpLastparagraphfound = null;
          } else {
            _tmpLastparagraphfound = _cursor.getString(_cursorIndexOfLastparagraphfound);
          }
          final Long _tmpCaccieid;
          if (_cursor.isNull(_cursorIndexOfCaccieid)) {
            _tmpCaccieid = null;
          } else {
            _tmpCaccieid = _cursor.getLong(_cursorIndexOfCaccieid);
          }
          _tmpChapter = new Chapter(_tmpChapterId,_tmpHtmlCode,_tmpTitle,_tmpIsBonus,_tmpIntroduzioneurl,_tmpArurl,_tmpGurl,_tmpLastparagraphfound,_tmpCaccieid);
          final ArrayList<Paragraph> _tmpParagraphsCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfChapterId);
          _tmpParagraphsCollection = _collectionParagraphs.get(_tmpKey_1);
          _item = new ChapterWithParagraphs(_tmpChapter,_tmpParagraphsCollection);
          _result.add(_item);
        }
        // Marked successful only after mapping finished. An exception while reading leaves it
        // unmarked, and endTransaction then rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // endTransaction runs in the outer finally, after the cursor and statement are released by
      // the inner finally.
      __db.endTransaction();
    }
  }

  /**
   * Blocking list of all non-bonus chapters, ordered by chapterId, each with its paragraphs. The
   * two queries share one transaction.
   */
  @Override
  public List<ChapterWithParagraphs> getNchapterWithParagraphs() {
    // isBonus = 0 keeps only chapters stored with the flag false. Chapters with no paragraphs are
    // included, with empty lists.
    final String _sql = "SELECT DISTINCT * FROM Chapter WHERE isBonus = 0 ORDER BY chapterId;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
        final int _cursorIndexOfHtmlCode = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titlechapter");
        final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isbonus");
        final int _cursorIndexOfIntroduzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "introduzioneurl");
        final int _cursorIndexOfArurl = CursorUtil.getColumnIndexOrThrow(_cursor, "arurl");
        final int _cursorIndexOfGurl = CursorUtil.getColumnIndexOrThrow(_cursor, "gurl");
        final int _cursorIndexOfLastparagraphfound = CursorUtil.getColumnIndexOrThrow(_cursor, "lastparagraphfound");
        final int _cursorIndexOfCaccieid = CursorUtil.getColumnIndexOrThrow(_cursor, "caccieid");
        final LongSparseArray<ArrayList<Paragraph>> _collectionParagraphs = new LongSparseArray<ArrayList<Paragraph>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfChapterId);
          if (!_collectionParagraphs.containsKey(_tmpKey)) {
            _collectionParagraphs.put(_tmpKey, new ArrayList<Paragraph>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipParagraphAscomCaldanexGiocoDataDatabaseParagraph(_collectionParagraphs);
        final List<ChapterWithParagraphs> _result = new ArrayList<ChapterWithParagraphs>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ChapterWithParagraphs _item;
          final Chapter _tmpChapter;
          final long _tmpChapterId;
          _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
          final String _tmpHtmlCode;
          if (_cursor.isNull(_cursorIndexOfHtmlCode)) {
            _tmpHtmlCode = null;
          } else {
            _tmpHtmlCode = _cursor.getString(_cursorIndexOfHtmlCode);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final boolean _tmpIsBonus;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsBonus);
          _tmpIsBonus = _tmp != 0;
          final String _tmpIntroduzioneurl;
          if (_cursor.isNull(_cursorIndexOfIntroduzioneurl)) {
            _tmpIntroduzioneurl = null;
          } else {
            _tmpIntroduzioneurl = _cursor.getString(_cursorIndexOfIntroduzioneurl);
          }
          final String _tmpArurl;
          if (_cursor.isNull(_cursorIndexOfArurl)) {
            _tmpArurl = null;
          } else {
            _tmpArurl = _cursor.getString(_cursorIndexOfArurl);
          }
          final String _tmpGurl;
          if (_cursor.isNull(_cursorIndexOfGurl)) {
            _tmpGurl = null;
          } else {
            _tmpGurl = _cursor.getString(_cursorIndexOfGurl);
          }
          final String _tmpLastparagraphfound;
          if (_cursor.isNull(_cursorIndexOfLastparagraphfound)) {
            _tmpLastparagraphfound = null;
          } else {
            _tmpLastparagraphfound = _cursor.getString(_cursorIndexOfLastparagraphfound);
          }
          final Long _tmpCaccieid;
          if (_cursor.isNull(_cursorIndexOfCaccieid)) {
            _tmpCaccieid = null;
          } else {
            _tmpCaccieid = _cursor.getLong(_cursorIndexOfCaccieid);
          }
          _tmpChapter = new Chapter(_tmpChapterId,_tmpHtmlCode,_tmpTitle,_tmpIsBonus,_tmpIntroduzioneurl,_tmpArurl,_tmpGurl,_tmpLastparagraphfound,_tmpCaccieid);
          final ArrayList<Paragraph> _tmpParagraphsCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfChapterId);
          _tmpParagraphsCollection = _collectionParagraphs.get(_tmpKey_1);
          _item = new ChapterWithParagraphs(_tmpChapter,_tmpParagraphsCollection);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking list of the chapters stored with the bonus flag as 1, each with its paragraphs,
   * ordered by chapterId.
   */
  @Override
  public List<ChapterWithParagraphs> getNChaptersWithParagraphWithBonus() {
    final String _sql = "SELECT DISTINCT * FROM Chapter WHERE isBonus = 1 ORDER BY chapterId;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Unlike the two methods above, the chapter query and the paragraph fetch are not wrapped in a
    // transaction here.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfHtmlCode = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titlechapter");
      final int _cursorIndexOfIsBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isbonus");
      final int _cursorIndexOfIntroduzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "introduzioneurl");
      final int _cursorIndexOfArurl = CursorUtil.getColumnIndexOrThrow(_cursor, "arurl");
      final int _cursorIndexOfGurl = CursorUtil.getColumnIndexOrThrow(_cursor, "gurl");
      final int _cursorIndexOfLastparagraphfound = CursorUtil.getColumnIndexOrThrow(_cursor, "lastparagraphfound");
      final int _cursorIndexOfCaccieid = CursorUtil.getColumnIndexOrThrow(_cursor, "caccieid");
      final LongSparseArray<ArrayList<Paragraph>> _collectionParagraphs = new LongSparseArray<ArrayList<Paragraph>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfChapterId);
        if (!_collectionParagraphs.containsKey(_tmpKey)) {
          _collectionParagraphs.put(_tmpKey, new ArrayList<Paragraph>());
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipParagraphAscomCaldanexGiocoDataDatabaseParagraph(_collectionParagraphs);
      final List<ChapterWithParagraphs> _result = new ArrayList<ChapterWithParagraphs>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChapterWithParagraphs _item;
        final Chapter _tmpChapter;
        final long _tmpChapterId;
        _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
        final String _tmpHtmlCode;
        if (_cursor.isNull(_cursorIndexOfHtmlCode)) {
          _tmpHtmlCode = null;
        } else {
          _tmpHtmlCode = _cursor.getString(_cursorIndexOfHtmlCode);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpIsBonus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBonus);
        _tmpIsBonus = _tmp != 0;
        final String _tmpIntroduzioneurl;
        if (_cursor.isNull(_cursorIndexOfIntroduzioneurl)) {
          _tmpIntroduzioneurl = null;
        } else {
          _tmpIntroduzioneurl = _cursor.getString(_cursorIndexOfIntroduzioneurl);
        }
        final String _tmpArurl;
        if (_cursor.isNull(_cursorIndexOfArurl)) {
          _tmpArurl = null;
        } else {
          _tmpArurl = _cursor.getString(_cursorIndexOfArurl);
        }
        final String _tmpGurl;
        if (_cursor.isNull(_cursorIndexOfGurl)) {
          _tmpGurl = null;
        } else {
          _tmpGurl = _cursor.getString(_cursorIndexOfGurl);
        }
        final String _tmpLastparagraphfound;
        if (_cursor.isNull(_cursorIndexOfLastparagraphfound)) {
          _tmpLastparagraphfound = null;
        } else {
          _tmpLastparagraphfound = _cursor.getString(_cursorIndexOfLastparagraphfound);
        }
        final Long _tmpCaccieid;
        if (_cursor.isNull(_cursorIndexOfCaccieid)) {
          _tmpCaccieid = null;
        } else {
          _tmpCaccieid = _cursor.getLong(_cursorIndexOfCaccieid);
        }
        _tmpChapter = new Chapter(_tmpChapterId,_tmpHtmlCode,_tmpTitle,_tmpIsBonus,_tmpIntroduzioneurl,_tmpArurl,_tmpGurl,_tmpLastparagraphfound,_tmpCaccieid);
        final ArrayList<Paragraph> _tmpParagraphsCollection;
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfChapterId);
        _tmpParagraphsCollection = _collectionParagraphs.get(_tmpKey_1);
        _item = new ChapterWithParagraphs(_tmpChapter,_tmpParagraphsCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports the type converters this DAO needs. Every column maps to a primitive, String, boolean
   * or Long, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills each list in the map with the Paragraph rows whose chapterid equals that list's key. It
   * works in place, so callers read the results from the same map they passed in.
   */
  private void __fetchRelationshipParagraphAscomCaldanexGiocoDataDatabaseParagraph(
      final LongSparseArray<ArrayList<Paragraph>> _map) {
    // With no chapter ids there is nothing to look up, and the lists (if any) stay untouched.
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // RoomDatabase.MAX_BIND_PARAMETER_CNT is 999 in Room. The helper calls back into this method
      // with smaller maps whose entries share the same lists, so results still land in the
      // caller's map. For example, 2,500 ids would be handled in chunks of 999, 999 and 502.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipParagraphAscomCaldanexGiocoDataDatabaseParagraph(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order of this SELECT fixes the hard-coded cursor positions 0 to 9 used below, so
    // the two must change together.
    _stringBuilder.append("SELECT `paragraphId`,`titleparagraph`,`isfound`,`enigmaurl`,`soluzione`,`isolved`,`password`,`latitudine`,`longitude`,`chapterid` FROM `Paragraph` WHERE `chapterid` IN (");
    final int _inputSize = _map.size();
    // Appends one "?" per key separated by commas. For example, three ids give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's sorted order, starting at parameter 1. For example, ids 9, 3 and
    // 5 bind as 3, 5, 9.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is read once and not copied, since it is consumed in a single forward pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is looked up by name. If it is absent the lists are left as they were and
      // the method returns quietly.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "chapterid");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT list above, which avoids name lookups for every
      // paragraph column.
      final int _cursorIndexOfParagraphId = 0;
      final int _cursorIndexOfTitleparagraph = 1;
      final int _cursorIndexOfIsfound = 2;
      final int _cursorIndexOfEnigmaurl = 3;
      final int _cursorIndexOfSoluzioneurl = 4;
      final int _cursorIndexOfIssolved = 5;
      final int _cursorIndexOfPassword = 6;
      final int _cursorIndexOfLatitudine = 7;
      final int _cursorIndexOfLongitude = 8;
      final int _cursorIndexOfChapterid = 9;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The IN list holds only keys from the map, so a list is normally found. The null check
        // skips any row whose key was not requested.
        final ArrayList<Paragraph> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Paragraph _item_1;
          final long _tmpParagraphId;
          _tmpParagraphId = _cursor.getLong(_cursorIndexOfParagraphId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitleparagraph)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitleparagraph);
          }
          final boolean _tmpIsFound;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsfound);
          // The found and solved flags are stored as integers. Any non-zero value reads as true.
          _tmpIsFound = _tmp != 0;
          final String _tmpEnigmaurl;
          if (_cursor.isNull(_cursorIndexOfEnigmaurl)) {
            _tmpEnigmaurl = null;
          } else {
            _tmpEnigmaurl = _cursor.getString(_cursorIndexOfEnigmaurl);
          }
          final String _tmpSoluzioneurl;
          if (_cursor.isNull(_cursorIndexOfSoluzioneurl)) {
            _tmpSoluzioneurl = null;
          } else {
            _tmpSoluzioneurl = _cursor.getString(_cursorIndexOfSoluzioneurl);
          }
          final boolean _tmpIsSolved;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIssolved);
          _tmpIsSolved = _tmp_1 != 0;
          final String _tmpPassword;
          if (_cursor.isNull(_cursorIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
          }
          // The coordinates are read as primitive doubles without a null check, so the column
          // values are taken as returned by getDouble.
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitudine);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final long _tmpChapterId;
          _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterid);
          _item_1 = new Paragraph(_tmpParagraphId,_tmpTitle,_tmpIsFound,_tmpEnigmaurl,_tmpSoluzioneurl,_tmpIsSolved,_tmpPassword,_tmpLatitude,_tmpLongitude,_tmpChapterId);
          // Rows are appended in the order the query returns them. There is no ORDER BY, so the
          // order of paragraphs within a chapter is not guaranteed.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Only the cursor is closed here. The RoomSQLiteQuery acquired for this fetch is not
      // released in this method.
      _cursor.close();
    }
  }
}

/*
 * Stores and reads Paragraph rows in a Room-managed SQLite table, mapping each Paragraph's ten
 * properties to table columns and back. Inserts, updates and deletes each run in their own
 * transaction through adapters built once in the constructor and kept in fields; clearing the
 * table does the same with a shared statement. Reads come in two forms. Flow methods re-run their
 * query whenever the Paragraph table changes and keep their bound statement until the callable is
 * finalized. Blocking methods run once on the calling thread and release their statement at once.
 * Every row-reading method repeats the same column-to-constructor mapping, so a schema change must
 * be applied to each copy.
 */
package com.caldanex.gioco.data.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements ParagraphDao against a single RoomDatabase, and every member below works through that
 * one handle. Writes done here therefore trigger the table invalidations that the Flow queries
 * listen for.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ParagraphDao_Impl implements ParagraphDao {
  // Database handle used for transactions, cursor queries and the change notifications that drive
  // the Flow-returning methods.
  private final RoomDatabase __db;

  // Insertion uses INSERT OR REPLACE, so inserting a paragraph whose key collides with an existing
  // row overwrites that row instead of failing.
  private final EntityInsertionAdapter<Paragraph> __insertionAdapterOfParagraph;

  // Deletes match on paragraphId only; every other property of the passed object is ignored.
  private final EntityDeletionOrUpdateAdapter<Paragraph> __deletionAdapterOfParagraph;

  // Updates rewrite all ten columns of the row whose paragraphId equals the object's id.
  private final EntityDeletionOrUpdateAdapter<Paragraph> __updateAdapterOfParagraph;

  // Statement that empties the table, acquired and released around each call so repeated clears
  // can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteParagraphs;

  // Creates the three entity adapters and the clear statement once per DAO instance; every write
  // method relies on these fields being set here.
  public ParagraphDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParagraph = new EntityInsertionAdapter<Paragraph>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a Paragraph built with id 0 is written
        // without an explicit key value. Any non-zero id is written as given, and under OR REPLACE
        // a conflicting row is replaced.
        return "INSERT OR REPLACE INTO `Paragraph` (`paragraphId`,`titleparagraph`,`isfound`,`enigmaurl`,`soluzione`,`isolved`,`password`,`latitudine`,`longitude`,`chapterid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Paragraph value) {
        // Binding indices must follow the column list in createQuery, from 1 for paragraphId
        // through 10 for chapterid; a shifted index would store a value in the wrong column
        // without any error.
        stmt.bindLong(1, value.getParagraphId());
        // Nullable text properties are bound as SQL NULL rather than as a string, so a null title
        // stays NULL in the table and reads back as null.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final int _tmp;
        // Booleans are stored as the integers 1 and 0. The read paths turn any non-zero value back
        // into true, and the found and solved filters in the queries compare against exactly these
        // values.
        _tmp = value.isFound() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getEnigmaurl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnigmaurl());
        }
        if (value.getSoluzioneurl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSoluzioneurl());
        }
        final int _tmp_1;
        _tmp_1 = value.isSolved() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getPassword() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPassword());
        }
        // Coordinates are bound as doubles with no range check here; validation, if any, must
        // happen before insert is called.
        stmt.bindDouble(8, value.getLatitude());
        stmt.bindDouble(9, value.getLongitude());
        stmt.bindLong(10, value.getChapterId());
      }
    };
    this.__deletionAdapterOfParagraph = new EntityDeletionOrUpdateAdapter<Paragraph>(__db) {
      @Override
      protected String createQuery() {
        // If no row has the given id, the delete affects zero rows and raises no error.
        return "DELETE FROM `Paragraph` WHERE `paragraphId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Paragraph value) {
        stmt.bindLong(1, value.getParagraphId());
      }
    };
    this.__updateAdapterOfParagraph = new EntityDeletionOrUpdateAdapter<Paragraph>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw out of update, so the surrounding
        // transaction rolls back. The WHERE clause takes the eleventh binding.
        return "UPDATE OR ABORT `Paragraph` SET `paragraphId` = ?,`titleparagraph` = ?,`isfound` = ?,`enigmaurl` = ?,`soluzione` = ?,`isolved` = ?,`password` = ?,`latitudine` = ?,`longitude` = ?,`chapterid` = ? WHERE `paragraphId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Paragraph value) {
        // Indices 1 to 10 fill the SET list in the same order used by the insert binding, so both
        // adapters must change together.
        stmt.bindLong(1, value.getParagraphId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final int _tmp;
        _tmp = value.isFound() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getEnigmaurl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnigmaurl());
        }
        if (value.getSoluzioneurl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSoluzioneurl());
        }
        final int _tmp_1;
        _tmp_1 = value.isSolved() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getPassword() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPassword());
        }
        stmt.bindDouble(8, value.getLatitude());
        stmt.bindDouble(9, value.getLongitude());
        stmt.bindLong(10, value.getChapterId());
        // The key is bound twice, as the new value and as the WHERE match, so an update never
        // changes a row's paragraphId. A Paragraph whose id is absent from the table updates
        // nothing.
        stmt.bindLong(11, value.getParagraphId());
      }
    };
    this.__preparedStmtOfDeleteParagraphs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed regardless of chapter or flags.
        final String _query = "DELETE FROM Paragraph";
        return _query;
      }
    };
  }

  // Inserts all given paragraphs in one blocking call on the current thread; an empty varargs
  // array commits an empty transaction.
  @Override
  public void insert(final Paragraph... paragraphs) {
    // Room's guard that throws if this blocking call is made from within a suspending Room
    // transaction, since it opens its own transaction instead.
    __db.assertNotSuspendingTransaction();
    // One transaction wraps every paragraph in the array, so either all are written or, if any
    // statement throws, none are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfParagraph.insert(paragraphs);
      // Reached only when every insert succeeded; without this mark, endTransaction would roll
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if the transaction was marked successful and rolls back otherwise. It runs even
      // when the insert throws, so the transaction never stays open.
      __db.endTransaction();
    }
  }

  // Removes the row with the paragraph's id in its own transaction; a paragraph not present in the
  // table leaves the table unchanged.
  @Override
  public void delete(final Paragraph paragraph) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the delete; its affected-row count is discarded, so callers
      // cannot tell whether a row existed.
      __deletionAdapterOfParagraph.handle(paragraph);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has this paragraph's id with all of its current property
  // values.
  @Override
  public void update(final Paragraph paragraph) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure under OR ABORT throws before setTransactionSuccessful, so the finally
      // block rolls the change back.
      __updateAdapterOfParagraph.handle(paragraph);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table in one transaction, and every Flow query observing the table is notified
  // afterwards.
  @Override
  public void deleteParagraphs() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement for exclusive use; it must be released on every path, which the
    // outer finally guarantees.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParagraphs.acquire();
    try {
      __db.beginTransaction();
      try {
        // The returned count of deleted rows is not used; on an empty table this simply deletes
        // zero rows.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released after endTransaction so the statement is returned even when the delete or the
      // commit throws.
      __preparedStmtOfDeleteParagraphs.release(_stmt);
    }
  }

  // Emits the paragraph with this id, or null when none exists, and emits again after every change
  // to the table, so a later delete of that row produces a null emission.
  @Override
  public Flow<Paragraph> getParagraphById(final long idParagraph) {
    final String _sql = "SELECT * FROM Paragraph WHERE paragraphId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once when the Flow is created, and each re-run of the callable reuses this bound
    // statement.
    _statement.bindLong(_argIndex, idParagraph);
    // The table list tells Room which invalidations re-trigger the callable; false means each
    // query run is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Paragraph"}, new Callable<Paragraph>() {
      @Override
      public Paragraph call() throws Exception {
        // Runs on each emission. The cursor is closed in the finally block so that a failed read
        // does not leave it open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so table column order does not matter, but a renamed
          // column throws here. Note the names: titleparagraph holds the title, soluzione the
          // soluzioneurl value, isolved the solved flag and latitudine the latitude.
          final int _cursorIndexOfParagraphId = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraphId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleparagraph");
          final int _cursorIndexOfIsFound = CursorUtil.getColumnIndexOrThrow(_cursor, "isfound");
          final int _cursorIndexOfEnigmaurl = CursorUtil.getColumnIndexOrThrow(_cursor, "enigmaurl");
          final int _cursorIndexOfSoluzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "soluzione");
          final int _cursorIndexOfIsSolved = CursorUtil.getColumnIndexOrThrow(_cursor, "isolved");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudine");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
          final Paragraph _result;
          // Only the first row is mapped, and any further rows are ignored. With no match,
          // moveToFirst returns false and the Flow emits null.
          if(_cursor.moveToFirst()) {
            final long _tmpParagraphId;
            _tmpParagraphId = _cursor.getLong(_cursorIndexOfParagraphId);
            final String _tmpTitle;
            // A NULL text column becomes a null property, which mirrors how the adapters bind null
            // strings.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsFound;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFound);
            // Any non-zero integer reads as true: a stored 1 gives true and a stored 0 gives
            // false.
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
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSolved);
            _tmpIsSolved = _tmp_1 != 0;
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
            // Arguments must follow the order of Paragraph's constructor parameters. Latitude and
            // longitude are both doubles, so swapping them would compile but silently exchange the
            // coordinates.
            _result = new Paragraph(_tmpParagraphId,_tmpTitle,_tmpIsFound,_tmpEnigmaurl,_tmpSoluzioneurl,_tmpIsSolved,_tmpPassword,_tmpLatitude,_tmpLongitude,_tmpChapterId);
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
        // The statement is released when the callable is finalized rather than after a query,
        // because the Flow may run the same statement again after each table change.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Paragraph>> getParagraphs() {
    // Emits the full table in ascending id order, then a fresh list after each insert, update or
    // delete.
    final String _sql = "SELECT * FROM Paragraph ORDER BY paragraphId asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Paragraph"}, new Callable<List<Paragraph>>() {
      @Override
      public List<Paragraph> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParagraphId = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraphId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleparagraph");
          final int _cursorIndexOfIsFound = CursorUtil.getColumnIndexOrThrow(_cursor, "isfound");
          final int _cursorIndexOfEnigmaurl = CursorUtil.getColumnIndexOrThrow(_cursor, "enigmaurl");
          final int _cursorIndexOfSoluzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "soluzione");
          final int _cursorIndexOfIsSolved = CursorUtil.getColumnIndexOrThrow(_cursor, "isolved");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudine");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
          // Capacity is preset to the cursor's row count, so the list never grows while filling.
          // An empty table yields an empty list, never null.
          final List<Paragraph> _result = new ArrayList<Paragraph>(_cursor.getCount());
          // Starting from before the first row, moveToNext visits each row once in the ORDER BY
          // order.
          while(_cursor.moveToNext()) {
            final Paragraph _item;
            final long _tmpParagraphId;
            _tmpParagraphId = _cursor.getLong(_cursorIndexOfParagraphId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsFound;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFound);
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
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSolved);
            _tmpIsSolved = _tmp_1 != 0;
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
            _item = new Paragraph(_tmpParagraphId,_tmpTitle,_tmpIsFound,_tmpEnigmaurl,_tmpSoluzioneurl,_tmpIsSolved,_tmpPassword,_tmpLatitude,_tmpLongitude,_tmpChapterId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Deferred release matches the Flow lifetime, since every re-emission reuses this
        // statement.
        _statement.release();
      }
    });
  }

  @Override
  public List<Paragraph> getParagraphsWithoutFlow() {
    // Same query as getParagraphs but run once and synchronously, returning a snapshot list that
    // does not follow later changes.
    final String _sql = "SELECT * FROM Paragraph ORDER BY paragraphId asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The guard runs before the query, so a forbidden call throws before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParagraphId = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraphId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleparagraph");
      final int _cursorIndexOfIsFound = CursorUtil.getColumnIndexOrThrow(_cursor, "isfound");
      final int _cursorIndexOfEnigmaurl = CursorUtil.getColumnIndexOrThrow(_cursor, "enigmaurl");
      final int _cursorIndexOfSoluzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "soluzione");
      final int _cursorIndexOfIsSolved = CursorUtil.getColumnIndexOrThrow(_cursor, "isolved");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudine");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
      // Row-to-Paragraph mapping here is identical to the Flow variant and must be kept in step
      // with it.
      final List<Paragraph> _result = new ArrayList<Paragraph>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Paragraph _item;
        final long _tmpParagraphId;
        _tmpParagraphId = _cursor.getLong(_cursorIndexOfParagraphId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpIsFound;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFound);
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
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSolved);
        _tmpIsSolved = _tmp_1 != 0;
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final long _tmpChapterId;
        _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
        _item = new Paragraph(_tmpParagraphId,_tmpTitle,_tmpIsFound,_tmpEnigmaurl,_tmpSoluzioneurl,_tmpIsSolved,_tmpPassword,_tmpLatitude,_tmpLongitude,_tmpChapterId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released immediately after use because, unlike in the Flow variants, nothing runs this
      // statement again.
      _statement.release();
    }
  }

  @Override
  public Flow<List<Paragraph>> getParagraphsFoundNotSolved() {
    // Selects rows that are found but unsolved (isfound = 1, isolved = 0), the integer values the
    // adapters write for true and false; results are ordered by id and refresh on every table
    // change.
    final String _sql = "SELECT * FROM Paragraph WHERE  isolved = 0 and isfound=1 ORDER BY paragraphId;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Paragraph"}, new Callable<List<Paragraph>>() {
      @Override
      public List<Paragraph> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParagraphId = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraphId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleparagraph");
          final int _cursorIndexOfIsFound = CursorUtil.getColumnIndexOrThrow(_cursor, "isfound");
          final int _cursorIndexOfEnigmaurl = CursorUtil.getColumnIndexOrThrow(_cursor, "enigmaurl");
          final int _cursorIndexOfSoluzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "soluzione");
          final int _cursorIndexOfIsSolved = CursorUtil.getColumnIndexOrThrow(_cursor, "isolved");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudine");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
          // For this filter, an empty list means no paragraph is currently found yet unsolved.
          final List<Paragraph> _result = new ArrayList<Paragraph>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Paragraph _item;
            final long _tmpParagraphId;
            _tmpParagraphId = _cursor.getLong(_cursorIndexOfParagraphId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsFound;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFound);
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
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSolved);
            _tmpIsSolved = _tmp_1 != 0;
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
            _item = new Paragraph(_tmpParagraphId,_tmpTitle,_tmpIsFound,_tmpEnigmaurl,_tmpSoluzioneurl,_tmpIsSolved,_tmpPassword,_tmpLatitude,_tmpLongitude,_tmpChapterId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is finalized, because the Flow keeps re-running the
        // statement.
        _statement.release();
      }
    });
  }

  @Override
  public List<Paragraph> getParagraphsToBackup(final String password, final long idChapter) {
    // AND binds tighter than OR, so the filter reads (password differs AND same chapter AND id
    // below the id of the chapter's row with that password) OR (password equals AND same chapter).
    // Example: chapter 3 holds rows 10 "a", 11 "b" and 12 "c". Calling with "b" and 3 returns rows
    // 10 and 11. If no row in the chapter has the password, the subquery yields NULL and the
    // result is empty. Rows below the match whose password is NULL are also excluded, because
    // password != ? is not true for NULL.
    final String _sql = "SELECT * FROM Paragraph WHERE password != ? and chapterid=?  AND paragraphId  < (SELECT paragraphId FROM Paragraph WHERE password = ? and chapterid=? ) OR password = ? AND chapterid = ? ORDER BY paragraphId ";
    // There are six placeholders: password is bound at 1, 3 and 5, and idChapter at 2, 4 and 6,
    // following their order in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // A null password binds NULL. Comparisons with NULL are never true in SQL, so both branches
    // fail and the method returns an empty list.
    if (password == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, password);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, idChapter);
    _argIndex = 3;
    if (password == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, password);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, idChapter);
    _argIndex = 5;
    if (password == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, password);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, idChapter);
    // Runs synchronously on the caller's thread and returns a one-time result.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParagraphId = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraphId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleparagraph");
      final int _cursorIndexOfIsFound = CursorUtil.getColumnIndexOrThrow(_cursor, "isfound");
      final int _cursorIndexOfEnigmaurl = CursorUtil.getColumnIndexOrThrow(_cursor, "enigmaurl");
      final int _cursorIndexOfSoluzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "soluzione");
      final int _cursorIndexOfIsSolved = CursorUtil.getColumnIndexOrThrow(_cursor, "isolved");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudine");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
      // Rows come back in ascending id order, ending with the row that holds the given password.
      final List<Paragraph> _result = new ArrayList<Paragraph>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Paragraph _item;
        final long _tmpParagraphId;
        _tmpParagraphId = _cursor.getLong(_cursorIndexOfParagraphId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpIsFound;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFound);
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
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSolved);
        _tmpIsSolved = _tmp_1 != 0;
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final long _tmpChapterId;
        _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
        _item = new Paragraph(_tmpParagraphId,_tmpTitle,_tmpIsFound,_tmpEnigmaurl,_tmpSoluzioneurl,_tmpIsSolved,_tmpPassword,_tmpLatitude,_tmpLongitude,_tmpChapterId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and statement are both freed here, even if mapping a row throws.
      _statement.release();
    }
  }

  @Override
  public List<Paragraph> getParagraphByPassword(final long id, final String password) {
    // Returns the row with this id only when its password matches and it is still unsolved. A
    // wrong password, an already solved row or an unknown id all give an empty list.
    final String _sql = "SELECT * FROM Paragraph WHERE password = ? and paragraphId=? and isolved=0 ORDER BY paragraphId ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding NULL here makes password = ? never true, so a null password matches nothing.
    if (password == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, password);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParagraphId = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraphId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleparagraph");
      final int _cursorIndexOfIsFound = CursorUtil.getColumnIndexOrThrow(_cursor, "isfound");
      final int _cursorIndexOfEnigmaurl = CursorUtil.getColumnIndexOrThrow(_cursor, "enigmaurl");
      final int _cursorIndexOfSoluzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "soluzione");
      final int _cursorIndexOfIsSolved = CursorUtil.getColumnIndexOrThrow(_cursor, "isolved");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudine");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
      // The list is empty rather than null when nothing matches, so callers can test it with
      // isEmpty.
      final List<Paragraph> _result = new ArrayList<Paragraph>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Paragraph _item;
        final long _tmpParagraphId;
        _tmpParagraphId = _cursor.getLong(_cursorIndexOfParagraphId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpIsFound;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFound);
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
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSolved);
        _tmpIsSolved = _tmp_1 != 0;
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final long _tmpChapterId;
        _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
        _item = new Paragraph(_tmpParagraphId,_tmpTitle,_tmpIsFound,_tmpEnigmaurl,_tmpSoluzioneurl,_tmpIsSolved,_tmpPassword,_tmpLatitude,_tmpLongitude,_tmpChapterId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released immediately because this blocking query runs only once.
      _statement.release();
    }
  }

  @Override
  public Flow<List<Paragraph>> getParagraphsNotFoundNotSolved() {
    // Selects rows with both flags at 0, meaning neither found nor solved, in id order, and emits
    // again after every change to the table.
    final String _sql = "SELECT * FROM Paragraph WHERE  isolved = 0 and isfound=0 ORDER BY paragraphId;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Paragraph"}, new Callable<List<Paragraph>>() {
      @Override
      public List<Paragraph> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParagraphId = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraphId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleparagraph");
          final int _cursorIndexOfIsFound = CursorUtil.getColumnIndexOrThrow(_cursor, "isfound");
          final int _cursorIndexOfEnigmaurl = CursorUtil.getColumnIndexOrThrow(_cursor, "enigmaurl");
          final int _cursorIndexOfSoluzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "soluzione");
          final int _cursorIndexOfIsSolved = CursorUtil.getColumnIndexOrThrow(_cursor, "isolved");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudine");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
          // Once every paragraph is found or solved, this emits an empty list, not null.
          final List<Paragraph> _result = new ArrayList<Paragraph>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Paragraph _item;
            final long _tmpParagraphId;
            _tmpParagraphId = _cursor.getLong(_cursorIndexOfParagraphId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsFound;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFound);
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
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSolved);
            _tmpIsSolved = _tmp_1 != 0;
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
            _item = new Paragraph(_tmpParagraphId,_tmpTitle,_tmpIsFound,_tmpEnigmaurl,_tmpSoluzioneurl,_tmpIsSolved,_tmpPassword,_tmpLatitude,_tmpLongitude,_tmpChapterId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Tied to the Flow's lifetime, like the other observable queries here.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> getSolvedParagraphCount() {
    // COUNT(*) always returns exactly one row and DISTINCT leaves that single row unchanged. With
    // 3 of 10 rows marked solved the Flow emits 3, and an empty table gives 0.
    final String _sql = "SELECT DISTINCT COUNT(*) FROM Paragraph WHERE isolved=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Paragraph"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Because COUNT(*) always yields one non-NULL value, in practice the emitted Integer is
          // the count itself and not null.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> getAllParagraphsCount() {
    // Counts every row regardless of flags; a table of 10 rows emits 10, and the count drops to 0
    // after deleteParagraphs.
    final String _sql = "SELECT DISTINCT COUNT(*) FROM Paragraph";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Paragraph"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // The single column is read by index 0 because the aggregate has no named result
              // column.
              _tmp = _cursor.getInt(0);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Paragraph>> getChapterWithParagraphsById() {
    // Emits every row with both flags at 0, ordered by id. No chapter argument is taken, so rows
    // from all chapters are included.
    final String _sql = "SELECT * FROM Paragraph WHERE  isolved = 0 and isfound=0 ORDER BY paragraphId;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Paragraph"}, new Callable<List<Paragraph>>() {
      @Override
      public List<Paragraph> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParagraphId = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraphId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleparagraph");
          final int _cursorIndexOfIsFound = CursorUtil.getColumnIndexOrThrow(_cursor, "isfound");
          final int _cursorIndexOfEnigmaurl = CursorUtil.getColumnIndexOrThrow(_cursor, "enigmaurl");
          final int _cursorIndexOfSoluzioneurl = CursorUtil.getColumnIndexOrThrow(_cursor, "soluzione");
          final int _cursorIndexOfIsSolved = CursorUtil.getColumnIndexOrThrow(_cursor, "isolved");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudine");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterid");
          // Mapping is the same as in the other list queries, and column lookups throw if the
          // schema changes.
          final List<Paragraph> _result = new ArrayList<Paragraph>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Paragraph _item;
            final long _tmpParagraphId;
            _tmpParagraphId = _cursor.getLong(_cursorIndexOfParagraphId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsFound;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFound);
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
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSolved);
            _tmpIsSolved = _tmp_1 != 0;
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
            _item = new Paragraph(_tmpParagraphId,_tmpTitle,_tmpIsFound,_tmpEnigmaurl,_tmpSoluzioneurl,_tmpIsSolved,_tmpPassword,_tmpLatitude,_tmpLongitude,_tmpChapterId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Freed only on finalization, since the Flow may re-run this statement many times.
        _statement.release();
      }
    });
  }

  // Returns an empty list because every Paragraph property maps directly to an integer, real or
  // text column, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

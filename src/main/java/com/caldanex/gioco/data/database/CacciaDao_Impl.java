/*
 * Implements the Caccie queries over the Room database passed in. Inserts replace rows that have
 * the same key, one statement clears the table, a Flow re-reads every row whenever Room reports
 * that the Caccie table changed, and a count matches titles. The insert, delete and count calls
 * are blocking and assert that they are not inside a suspending transaction. The insert adapter
 * and the delete statement are built once in the constructor and reused on every call.
 */
package com.caldanex.gioco.data.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacciaDao_Impl implements CacciaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Caccie> __insertionAdapterOfCaccie;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCaccie;

  public CacciaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCaccie = new EntityInsertionAdapter<Caccie>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, inserting a Caccie whose caccieid already exists deletes the old row
        // and writes the new one, so a duplicate key never makes the insert fail.
        return "INSERT OR REPLACE INTO `Caccie` (`caccieid`,`title`,`isPlaying`,`order`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Caccie value) {
        stmt.bindLong(1, value.getCaccieid());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final int _tmp;
        // isPlaying is stored as an integer, true as 1 and false as 0. getCaccie reads any nonzero
        // value back as true.
        _tmp = value.isPlaying() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // order is nullable in the table, so a null value is bound as SQL NULL.
        if (value.getOrder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrder());
        }
      }
    };
    this.__preparedStmtOfDeleteCaccie = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Caccie";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Caccie... caccie) {
    __db.assertNotSuspendingTransaction();
    // The whole vararg batch shares one transaction. If any row throws, endTransaction runs
    // without the success mark, so none of the rows is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCaccie.insert(caccie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCaccie() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally, even when the delete throws, so the
    // next call can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCaccie.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCaccie.release(_stmt);
    }
  }

  @Override
  public Flow<List<Caccie>> getCaccie() {
    final String _sql = "SELECT * FROM Caccie";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow re-runs the Callable whenever the invalidation tracker reports a change to
    // Caccie, so collectors get a fresh full list after each insert or delete.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Caccie"}, new Callable<List<Caccie>>() {
      @Override
      public List<Caccie> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the column order of SELECT * does
          // not matter. A missing column throws.
          final int _cursorIndexOfCaccieid = CursorUtil.getColumnIndexOrThrow(_cursor, "caccieid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<Caccie> _result = new ArrayList<Caccie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
            }
            // A nonzero isPlaying becomes true, so 1 gives true and 0 gives false. An empty table
            // yields an empty list, not null.
            _result.add(new Caccie(_cursor.getLong(_cursorIndexOfCaccieid), _tmpTitle, _cursor.getInt(_cursorIndexOfIsPlaying) != 0, _tmpOrder));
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
  public int countByTitle(final String title) {
    final String _sql = "SELECT count(*) FROM Caccie WHERE title = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null title is bound as NULL. In SQL, title = NULL is never true, so the count is then 0.
    if (title == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, title);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // count(*) always returns one row. The fallback of 0 covers a cursor that has none.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      // This statement is used only once, unlike the flow's, so it is released right after the
      // cursor is closed.
      _statement.release();
    }
  }

  // No type converters are needed. CacciaDatabase_Impl puts this empty list into its converter
  // map.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Room DAO implementation over the users and attempts tables. Three adapters hold the insert and
 * update SQL and the way each entity's fields bind to it. Every public method runs its work
 * through DBUtil.performBlocking on the shared RoomDatabase, which blocks the calling thread until
 * the statement finishes. Writes run inside a transaction, while reads prepare a statement, map
 * rows by column name and always close it. Null strings pass through the bindText and readText
 * helpers in both directions.
 */
package com.pelsania.quizo.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import model.Attempt;
import model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UserDao_Impl implements UserDao {
  /**
   * The database that every adapter and query runs against; all three adapters are built once in
   * the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertAdapter<User> __insertAdapterOfUser;

  private final EntityDeleteOrUpdateAdapter<User> __updateAdapterOfUser;

  private final EntityInsertAdapter<Attempt> __insertAdapterOfAttempt;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUser = new EntityInsertAdapter<User>() {
      @Override
      @NonNull
      public String createQuery() {
        // With OR ABORT, a user whose email is already stored breaks the email primary key, so the
        // statement fails and the insert throws.
        return "INSERT OR ABORT INTO `users` (`username`,`email`,`password`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final User entity) {
        bindUser(statement, entity);
      }
    };
    this.__updateAdapterOfUser = new EntityDeleteOrUpdateAdapter<User>() {
      @Override
      @NonNull
      public String createQuery() {
        // The email is both set and used as the key, so this update can never change a user's
        // email. An unknown email matches no row and nothing changes.
        return "UPDATE OR ABORT `users` SET `username` = ?,`email` = ?,`password` = ? WHERE `email` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final User entity) {
        bindUser(statement, entity);
        // Index 4 is the WHERE email placeholder, after the three SET values from bindUser.
        bindText(statement, 4, entity.email);
      }
    };
    this.__insertAdapterOfAttempt = new EntityInsertAdapter<Attempt>() {
      @Override
      @NonNull
      public String createQuery() {
        // id is omitted so AUTOINCREMENT assigns it; the seven indices below follow this column
        // order.
        return "INSERT OR ABORT INTO `attempts` (`time`,`topic`,`correct`,`wrong`,`earned`,`overall_points`,`email`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Attempt entity) {
        statement.bindLong(1, entity.time);
        bindText(statement, 2, entity.topic);
        statement.bindLong(3, entity.correct);
        statement.bindLong(4, entity.wrong);
        statement.bindLong(5, entity.earned);
        statement.bindLong(6, entity.overallPoints);
        bindText(statement, 7, entity.email);
      }
    };
  }

  private static void bindText(final SQLiteStatement statement, final int index, final String value) {
    // Null strings become SQL NULL instead of being handed to bindText.
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindText(index, value);
    }
  }

  private static void bindUser(final SQLiteStatement statement, final User entity) {
    bindText(statement, 1, entity.username);
    bindText(statement, 2, entity.email);
    bindText(statement, 3, entity.password);
  }

  private static String readText(final SQLiteStatement statement, final int index) {
    // Checks isNull first so a NULL column comes back as null, matching bindText on the way in.
    return statement.isNull(index) ? null : statement.getText(index);
  }

  @Override
  public void insertUser(final User userModel) {
    // Not read-only and inside a transaction, so a failed insert leaves nothing behind.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      UserDao_Impl.this.__insertAdapterOfUser.insert(_connection, userModel);
      return null;
    });
  }

  @Override
  public void updateUser(final User newUser) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      UserDao_Impl.this.__updateAdapterOfUser.handle(_connection, newUser);
      return null;
    });
  }

  @Override
  public List<User> observeAllUser() {
    return DBUtil.performBlocking(__db, true, false, _connection -> {
          // Reads every user with no filter or order; an empty table gives an empty list.
          final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM users");
          try {
            // Columns are found by name, so the table's column order does not matter, but a
            // missing column throws.
            final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
            final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
            final int _columnIndexOfPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "password");
            final List<User> _result = new ArrayList<User>();
            while (_stmt.step()) {
              _result.add(new User(readText(_stmt, _columnIndexOfUsername), readText(_stmt, _columnIndexOfEmail),
                  readText(_stmt, _columnIndexOfPassword)));
            }
            return _result;
          } finally {
            // Closed in finally so the statement is released even when mapping throws.
            _stmt.close();
          }
        });
  }

  @Override
  public void insertAttempt(final Attempt attempt) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      UserDao_Impl.this.__insertAdapterOfAttempt.insert(_connection, attempt);
      return null;
    });
  }

  @Override
  public List<Attempt> getUserAndAttemptsWithSameEmail(final String email) {
    return DBUtil.performBlocking(__db, true, false, _connection -> {
          final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM attempts WHERE email = ?");
          try {
            // A null email binds NULL, and email = NULL matches no row, so the list comes back
            // empty.
            bindText(_stmt, 1, email);
            final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
            final int _columnIndexOfTopic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "topic");
            final int _columnIndexOfCorrect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "correct");
            final int _columnIndexOfWrong = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wrong");
            final int _columnIndexOfEarned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "earned");
            final int _columnIndexOfOverallPoints = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "overall_points");
            final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
            final List<Attempt> _result = new ArrayList<Attempt>();
            while (_stmt.step()) {
              // The counts are stored as INTEGER and narrowed to int here.
              final Attempt _item = new Attempt(_stmt.getLong(_columnIndexOfTime), readText(_stmt, _columnIndexOfTopic),
                  (int) _stmt.getLong(_columnIndexOfCorrect), (int) _stmt.getLong(_columnIndexOfWrong),
                  (int) _stmt.getLong(_columnIndexOfEarned), readText(_stmt, _columnIndexOfEmail));
              // overall_points is not a constructor argument, so it is set afterwards.
              _item.setOverallPoints(_stmt.getLong(_columnIndexOfOverallPoints));
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        });
  }

  @Override
  public long getOverAllPoints(final String email) {
    return DBUtil.performBlocking(__db, true, false, _connection -> {
          // SUM over no rows is NULL, and COALESCE turns it into 0. Attempts earning 5 and 3 give
          // 8. Only earned is summed, not overall_points.
          final SQLiteStatement _stmt = _connection.prepare("SELECT COALESCE(SUM(earned), 0) FROM attempts WHERE email = ?");
          try {
            bindText(_stmt, 1, email);
            // An aggregate always yields one row; the 0L branch only covers a step that finds
            // none.
            return _stmt.step() ? _stmt.getLong(0) : 0L;
          } finally {
            _stmt.close();
          }
        });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a long or a String.
    return Collections.emptyList();
  }
}

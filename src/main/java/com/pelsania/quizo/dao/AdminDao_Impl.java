/*
 * Stores and reads admin rows through a Room database. The constructor builds two adapters once,
 * each pairing a fixed SQL statement with a bind routine that copies username, email and password
 * into its numbered parameters. Every public method hands its work to DBUtil.performBlocking,
 * which runs it on a connection and blocks the calling thread until it finishes. Writes use a
 * writable connection inside a transaction, and the read uses a read-only one.
 */
package com.pelsania.quizo.dao;

import androidx.room.util.DBUtil;

import androidx.annotation.NonNull;

import androidx.room.util.SQLiteStatementUtil;

import model.Admin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class AdminDao_Impl implements AdminDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Admin> __insertAdapterOfAdmin;

  private final EntityDeleteOrUpdateAdapter<Admin> __updateAdapterOfAdmin;

  public AdminDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAdmin = new EntityInsertAdapter<Admin>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT means a row that breaks a constraint of the admin table makes the insert throw
        // and leaves the table unchanged; parameters 1 to 3 follow the column list order.
        return "INSERT OR ABORT INTO `admin` (`username`,`email`,`password`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Admin entity) {
        if (entity.username == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.username);
        }
        if (entity.email == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.email);
        }
        if (entity.password == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.password);
        }
      }
    };
    this.__updateAdapterOfAdmin = new EntityDeleteOrUpdateAdapter<Admin>() {
      @Override
      @NonNull
      public String createQuery() {
        // The row is found by its email, so email acts as the key: an admin whose email was
        // changed will not match its old row, and a null email compares as NULL = NULL, matches
        // nothing and updates no row.
        return "UPDATE OR ABORT `admin` SET `username` = ?,`email` = ?,`password` = ? WHERE `email` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Admin entity) {
        if (entity.username == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.username);
        }
        if (entity.email == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.email);
        }
        if (entity.password == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.password);
        }
        // The email is bound again for the WHERE clause
        if (entity.email == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.email);
        }
      }
    };
  }

  @Override
  public void insertAdmin(final Admin admin) {
    // The flags ask for a writable connection and a transaction, so the insert commits as one
    // unit.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      AdminDao_Impl.this.__insertAdapterOfAdmin.insert(_connection, admin);
      return null;
    });
  }

  @Override
  public void updateAdmin(final Admin newAdmin) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // handle reports how many rows changed, but the count is dropped here, so a caller cannot
      // tell whether any admin matched the email.
      AdminDao_Impl.this.__updateAdapterOfAdmin.handle(_connection, newAdmin);
      return null;
    });
  }

  @Override
  public List<Admin> observeAllAdmins() {
    // Read-only and outside a transaction, since it only selects.
    return DBUtil.performBlocking(__db, true, false, _connection -> {
          final String _sql = "SELECT * FROM admin";
          final SQLiteStatement _stmt = _connection.prepare(_sql);
          try {
            // SELECT * gives no fixed column order, so each position is looked up by name once
            // before the loop; a missing column throws instead of reading the wrong field.
            final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
            final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
            final int _columnIndexOfPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "password");
            final List<Admin> _result = new ArrayList<Admin>();
            // An empty table skips the loop and returns an empty list; NULL columns become null
            // fields rather than failing.
            while (_stmt.step()) {
              String _tmpUsername;
              if (_stmt.isNull(_columnIndexOfUsername)) {
                _tmpUsername = null;
              } else {
                _tmpUsername = _stmt.getText(_columnIndexOfUsername);
              }
              String _tmpEmail;
              if (_stmt.isNull(_columnIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _stmt.getText(_columnIndexOfEmail);
              }
              String _tmpPassword;
              if (_stmt.isNull(_columnIndexOfPassword)) {
                _tmpPassword = null;
              } else {
                _tmpPassword = _stmt.getText(_columnIndexOfPassword);
              }
              _result.add(new Admin(_tmpUsername,_tmpEmail,_tmpPassword));
            }
            return _result;
          } finally {
            // Closing in finally releases the statement even when a lookup or read throws.
            _stmt.close();
          }
        });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every admin column maps straight to a String.
    return Collections.emptyList();
  }
}

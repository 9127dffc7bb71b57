/*
 * Concrete UserDatabase at schema version 1. The open delegate creates the users table keyed by
 * email and an attempts table with its own numeric key, records the identity hash, and starts the
 * invalidation tracker on each open. Tracking, dropping and clearing all cover both tables, and
 * userDao hands out one lazily built UserDao_Impl.
 */
package com.pelsania.quizo.databases;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.pelsania.quizo.dao.UserDao;
import com.pelsania.quizo.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form room-compiler generates for UserDatabase.
 */
public final class UserDatabase_Impl extends UserDatabase {
  private volatile UserDao _userDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The hash inserted into room_master_table below must equal this identity hash.
    return new RoomOpenDelegate(1, "UserDatabase-v1", "UserDatabase-v1") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Email is the required primary key, so a second account with the same email fails to
        // insert.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `users` (`username` TEXT, `email` TEXT NOT NULL, `password` TEXT, PRIMARY KEY(`email`))");
        // attempts.email may be NULL and has no foreign key to users, so an attempt is linked to a
        // user only by matching text. AUTOINCREMENT keeps the ids of deleted rows from being
        // reused.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `attempts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `topic` TEXT, `correct` INTEGER NOT NULL, `wrong` INTEGER NOT NULL, `earned` INTEGER NOT NULL, `overall_points` INTEGER NOT NULL, `email` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'UserDatabase-v1')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `users`");
        // Only the two data tables are dropped; room_master_table survives.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `attempts`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are tracked, so a write to either can be observed; there are no shadow tables or
    // views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users", "attempts");
  }

  @Override
  public void clearAllTables() {
    // false means there are no foreign keys to handle while rows are deleted from both tables.
    super.performClear(false, "users", "attempts");
  }

  @Override
  public UserDao userDao() {
    // A volatile read without the lock once the DAO is built; the second check under the lock
    // keeps two threads from creating separate DAOs.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if (_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}

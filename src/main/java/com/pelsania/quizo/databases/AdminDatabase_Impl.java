/*
 * Concrete AdminDatabase. The open delegate creates one admin table keyed by email at schema
 * version 1, writes the identity hash Room checks on later opens, and hooks in the invalidation
 * tracker on each open. The tracker and clearAllTables cover just that table, and adminDao builds
 * its DAO once and reuses it.
 */
package com.pelsania.quizo.databases;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.pelsania.quizo.dao.AdminDao;
import com.pelsania.quizo.dao.AdminDao_Impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form room-compiler generates for AdminDatabase.
 */
public final class AdminDatabase_Impl extends AdminDatabase {
  private volatile AdminDao _adminDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 and the identity hash; the hash written into room_master_table below must equal
    // this one.
    return new RoomOpenDelegate(1, "AdminDatabase-v1", "AdminDatabase-v1") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Email is NOT NULL and the primary key, so each admin email can exist only once; username
        // and password may be NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `admin` (`username` TEXT, `email` TEXT NOT NULL, `password` TEXT, PRIMARY KEY(`email`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'AdminDatabase-v1')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the data table and leaves room_master_table in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `admin`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Registers the tracker on each opened connection so writes to admin can be observed.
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
    // The maps are empty because there are no shadow tables or views, so only admin is tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "admin");
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "admin");
  }

  @Override
  public AdminDao adminDao() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists, and the check
    // inside synchronized stops two threads from each building one.
    if (_adminDao != null) {
      return _adminDao;
    } else {
      synchronized(this) {
        if (_adminDao == null) {
          _adminDao = new AdminDao_Impl(this);
        }
        return _adminDao;
      }
    }
  }
}

/*
 * Concrete QuizDatabase at schema version 1. The open delegate creates a single questions table
 * with a topic, the question text, four options and the correct answer, stores the identity hash,
 * and starts the invalidation tracker on each open. Clearing and tracking cover that table, and
 * questionDao builds one QuestionDao_Impl the first time it is asked.
 */
package database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.pelsania.quizo.dao.QuestionDao;
import com.pelsania.quizo.dao.QuestionDao_Impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form room-compiler generates for QuizDatabase.
 */
public final class QuizDatabase_Impl extends QuizDatabase {
  private volatile QuestionDao _questionDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Identity hash that must match the value written into room_master_table below.
    return new RoomOpenDelegate(1, "QuizDatabase-v1", "QuizDatabase-v1") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Only id is required and is assigned by AUTOINCREMENT; every text column, the correct
        // answer included, may be NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `questions` (`topic` TEXT, `question_text` TEXT, `option_a` TEXT, `option_b` TEXT, `option_c` TEXT, `option_d` TEXT, `correct_answer` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'QuizDatabase-v1')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only questions is dropped; room_master_table is left alone.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `questions`");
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
        // Clears Room's FTS sync triggers before any migration step runs.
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
    // Only questions is observed; the empty maps mean there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "questions");
  }

  @Override
  public void clearAllTables() {
    // Deletes every question; false says no foreign keys need handling.
    super.performClear(false, "questions");
  }

  @Override
  public QuestionDao questionDao() {
    // Double-checked locking on a volatile field, so at most one DAO is built even when threads
    // race.
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if (_questionDao == null) {
          _questionDao = new QuestionDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }
}

/*
 * Persists quiz questions in the questions table and reads them back through a Room database. Two
 * adapters made in the constructor hold the insert and delete statements and their bind steps,
 * while each query method prepares its own SQL on every call. All methods run inside
 * DBUtil.performBlocking, which blocks the caller: insert and delete take a writable connection in
 * a transaction, and the queries take a read-only one. Rows become QuizQuestion objects whose
 * seven text fields go through the constructor and whose id is set afterwards.
 */
package com.pelsania.quizo.dao;

import androidx.room.util.DBUtil;

import androidx.annotation.NonNull;

import androidx.room.util.SQLiteStatementUtil;

import model.QuizQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class QuestionDao_Impl implements QuestionDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<QuizQuestion> __insertAdapterOfQuestion;

  private final EntityDeleteOrUpdateAdapter<QuizQuestion> __deleteAdapterOfQuestion;

  public QuestionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfQuestion = new EntityInsertAdapter<QuizQuestion>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so id 0 is sent as NULL while id 7 is sent as
        // 7. OR REPLACE means a row that collides with an existing unique value, such as a
        // matching id, is deleted and replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `questions` (`topic`,`question_text`,`option_a`,`option_b`,`option_c`,`option_d`,`correct_answer`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final QuizQuestion entity) {
        if (entity.topic == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.topic);
        }
        if (entity.questionText == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.questionText);
        }
        if (entity.optionA == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.optionA);
        }
        if (entity.optionB == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.optionB);
        }
        if (entity.optionC == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.optionC);
        }
        if (entity.optionD == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.optionD);
        }
        if (entity.correctAnswer == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.correctAnswer);
        }
        // The id is bound last, as parameter 8, to match its place at the end of the column list;
        // a zero here reaches the nullif above.
        statement.bindLong(8, entity.id);
      }
    };
    this.__deleteAdapterOfQuestion = new EntityDeleteOrUpdateAdapter<QuizQuestion>() {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id identifies the row; every other field of the passed question is ignored.
        return "DELETE FROM `questions` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final QuizQuestion entity) {
        statement.bindLong(1, entity.id);
      }
    };
  }

  @Override
  public long insertQuestion(final QuizQuestion question) {
    return DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // insertAndReturnId returns the row id SQLite reports for the stored row, which a caller
      // needs when the question went in with id 0.
      return __insertAdapterOfQuestion.insertAndReturnId(_connection, question);
    });
  }

  @Override
  public int deleteQuestion(final QuizQuestion question) {
    return DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // handle returns the number of rows deleted, 0 when no row had that id.
      return __deleteAdapterOfQuestion.handle(_connection, question);
    });
  }

  @Override
  public List<String> getDistinctTopics() {
    return DBUtil.performBlocking(__db, true, false, _connection -> {
          // With no ORDER BY, topics come back in whatever order SQLite yields; DISTINCT folds all
          // NULL topics into a single null entry.
          final String _sql = "SELECT DISTINCT topic FROM questions";
          final SQLiteStatement _stmt = _connection.prepare(_sql);
          try {
            final List<String> _result = new ArrayList<String>();
            // Each row adds one topic; an empty table yields an empty list.
            while (_stmt.step()) {
              final String _item;
              // Index 0 is the only selected column, topic.
              if (_stmt.isNull(0)) {
                _item = null;
              } else {
                _item = _stmt.getText(0);
              }
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        });
  }

  @Override
  public List<QuizQuestion> getQuestionsByTopic(final String selectedTopic) {
    return DBUtil.performBlocking(__db, true, false, _connection -> {
          final String _sql = "SELECT * FROM questions WHERE topic = ?";
          final SQLiteStatement _stmt = _connection.prepare(_sql);
          try {
            int _argIndex = 1;
            // A null topic binds NULL, and topic = NULL is never true in SQL, so a null argument
            // returns an empty list even if some rows have no topic.
            if (selectedTopic == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, selectedTopic);
            }
            // SELECT * fixes no column order, so each index is found by name once before reading
            // rows; getColumnIndexOrThrow throws if a column is missing.
            final int _columnIndexOfTopic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "topic");
            final int _columnIndexOfQuestionText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "question_text");
            final int _columnIndexOfOptionA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "option_a");
            final int _columnIndexOfOptionB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "option_b");
            final int _columnIndexOfOptionC = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "option_c");
            final int _columnIndexOfOptionD = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "option_d");
            final int _columnIndexOfCorrectAnswer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "correct_answer");
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final List<QuizQuestion> _result = new ArrayList<QuizQuestion>();
            // Each step loads the next matching row; no match gives an empty list.
            while (_stmt.step()) {
              final QuizQuestion _item;
              final String _tmpTopic;
              if (_stmt.isNull(_columnIndexOfTopic)) {
                _tmpTopic = null;
              } else {
                _tmpTopic = _stmt.getText(_columnIndexOfTopic);
              }
              final String _tmpQuestionText;
              if (_stmt.isNull(_columnIndexOfQuestionText)) {
                _tmpQuestionText = null;
              } else {
                _tmpQuestionText = _stmt.getText(_columnIndexOfQuestionText);
              }
              final String _tmpOptionA;
              if (_stmt.isNull(_columnIndexOfOptionA)) {
                _tmpOptionA = null;
              } else {
                _tmpOptionA = _stmt.getText(_columnIndexOfOptionA);
              }
              final String _tmpOptionB;
              if (_stmt.isNull(_columnIndexOfOptionB)) {
                _tmpOptionB = null;
              } else {
                _tmpOptionB = _stmt.getText(_columnIndexOfOptionB);
              }
              final String _tmpOptionC;
              if (_stmt.isNull(_columnIndexOfOptionC)) {
                _tmpOptionC = null;
              } else {
                _tmpOptionC = _stmt.getText(_columnIndexOfOptionC);
              }
              final String _tmpOptionD;
              if (_stmt.isNull(_columnIndexOfOptionD)) {
                _tmpOptionD = null;
              } else {
                _tmpOptionD = _stmt.getText(_columnIndexOfOptionD);
              }
              final String _tmpCorrectAnswer;
              if (_stmt.isNull(_columnIndexOfCorrectAnswer)) {
                _tmpCorrectAnswer = null;
              } else {
                _tmpCorrectAnswer = _stmt.getText(_columnIndexOfCorrectAnswer);
              }
              // The constructor takes no id, so the id column is copied onto the object after it
              // is built.
              _item = new QuizQuestion(_tmpTopic,_tmpQuestionText,_tmpOptionA,_tmpOptionB,_tmpOptionC,_tmpOptionD,_tmpCorrectAnswer);
              final int _tmpId;
              // The id is read as a long and narrowed to int to fit the field.
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
              _item.id = _tmpId;
              _result.add(_item);
            }
            return _result;
          } finally {
            // finally closes the statement even when binding, a lookup or a read throws.
            _stmt.close();
          }
        });
  }

  @Override
  public List<QuizQuestion> getRandomQuestionsByTopic(final String topic) {
    return DBUtil.performBlocking(__db, true, false, _connection -> {
          // ORDER BY RANDOM() shuffles the matching rows on each call; there is no LIMIT, so every
          // question of the topic comes back and only the order changes. The row mapping below
          // matches getQuestionsByTopic.
          final String _sql = "SELECT * FROM questions WHERE topic = ? ORDER BY RANDOM()";
          final SQLiteStatement _stmt = _connection.prepare(_sql);
          try {
            int _argIndex = 1;
            // As above, a null topic matches no row and yields an empty list.
            if (topic == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, topic);
            }
            final int _columnIndexOfTopic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "topic");
            final int _columnIndexOfQuestionText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "question_text");
            final int _columnIndexOfOptionA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "option_a");
            final int _columnIndexOfOptionB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "option_b");
            final int _columnIndexOfOptionC = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "option_c");
            final int _columnIndexOfOptionD = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "option_d");
            final int _columnIndexOfCorrectAnswer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "correct_answer");
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final List<QuizQuestion> _result = new ArrayList<QuizQuestion>();
            while (_stmt.step()) {
              final QuizQuestion _item;
              final String _tmpTopic;
              if (_stmt.isNull(_columnIndexOfTopic)) {
                _tmpTopic = null;
              } else {
                _tmpTopic = _stmt.getText(_columnIndexOfTopic);
              }
              final String _tmpQuestionText;
              if (_stmt.isNull(_columnIndexOfQuestionText)) {
                _tmpQuestionText = null;
              } else {
                _tmpQuestionText = _stmt.getText(_columnIndexOfQuestionText);
              }
              final String _tmpOptionA;
              if (_stmt.isNull(_columnIndexOfOptionA)) {
                _tmpOptionA = null;
              } else {
                _tmpOptionA = _stmt.getText(_columnIndexOfOptionA);
              }
              final String _tmpOptionB;
              if (_stmt.isNull(_columnIndexOfOptionB)) {
                _tmpOptionB = null;
              } else {
                _tmpOptionB = _stmt.getText(_columnIndexOfOptionB);
              }
              final String _tmpOptionC;
              if (_stmt.isNull(_columnIndexOfOptionC)) {
                _tmpOptionC = null;
              } else {
                _tmpOptionC = _stmt.getText(_columnIndexOfOptionC);
              }
              final String _tmpOptionD;
              if (_stmt.isNull(_columnIndexOfOptionD)) {
                _tmpOptionD = null;
              } else {
                _tmpOptionD = _stmt.getText(_columnIndexOfOptionD);
              }
              final String _tmpCorrectAnswer;
              if (_stmt.isNull(_columnIndexOfCorrectAnswer)) {
                _tmpCorrectAnswer = null;
              } else {
                _tmpCorrectAnswer = _stmt.getText(_columnIndexOfCorrectAnswer);
              }
              _item = new QuizQuestion(_tmpTopic,_tmpQuestionText,_tmpOptionA,_tmpOptionB,_tmpOptionC,_tmpOptionD,_tmpCorrectAnswer);
              final int _tmpId;
              // Same long-to-int narrowing of the id as in getQuestionsByTopic.
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
              _item.id = _tmpId;
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        });
  }

  @Override
  public int getQuestionCountByTopic(final String topic) {
    return DBUtil.performBlocking(__db, true, false, _connection -> {
          // COUNT(*) always yields exactly one row, so step() normally succeeds and the 0 fallback
          // only covers no row at all. A null topic counts 0, since topic = NULL never matches.
          final String _sql = "SELECT COUNT(*) FROM questions WHERE topic = ?";
          final SQLiteStatement _stmt = _connection.prepare(_sql);
          try {
            int _argIndex = 1;
            if (topic == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, topic);
            }
            final int _result;
            if (_stmt.step()) {
              // SQLite returns the count as a 64-bit integer, narrowed here to int.
              _result = (int) (_stmt.getLong(0));
            } else {
              _result = 0;
            }
            return _result;
          } finally {
            _stmt.close();
          }
        });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps directly to a String or an integer id.
    return Collections.emptyList();
  }
}

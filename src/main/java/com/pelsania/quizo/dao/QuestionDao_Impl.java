package com.pelsania.quizo.dao;

import I1.D_2;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.C1_2;

import model.QuizQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import k0.C_2;
import k0.d_2;
import k0.e_2;

import r0.a_2;
import r0.c_2;

public final class QuestionDao_Impl implements QuestionDao {
  private final C_2 __db;

  private final e_2<QuizQuestion> __insertAdapterOfQuestion;

  private final d_2<QuizQuestion> __deleteAdapterOfQuestion;

  public QuestionDao_Impl(@NonNull final C_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfQuestion = new e_2<QuizQuestion>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `questions` (`topic`,`question_text`,`option_a`,`option_b`,`option_c`,`option_d`,`correct_answer`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final c_2 statement, @NonNull final QuizQuestion entity) {
        if (entity.topic == null) {
          statement.b(1);
        } else {
          statement.j(1, entity.topic);
        }
        if (entity.questionText == null) {
          statement.b(2);
        } else {
          statement.j(2, entity.questionText);
        }
        if (entity.optionA == null) {
          statement.b(3);
        } else {
          statement.j(3, entity.optionA);
        }
        if (entity.optionB == null) {
          statement.b(4);
        } else {
          statement.j(4, entity.optionB);
        }
        if (entity.optionC == null) {
          statement.b(5);
        } else {
          statement.j(5, entity.optionC);
        }
        if (entity.optionD == null) {
          statement.b(6);
        } else {
          statement.j(6, entity.optionD);
        }
        if (entity.correctAnswer == null) {
          statement.b(7);
        } else {
          statement.j(7, entity.correctAnswer);
        }
        statement.c(entity.id, 8);
      }
    };
    this.__deleteAdapterOfQuestion = new d_2<QuizQuestion>() {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `questions` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final c_2 statement, @NonNull final QuizQuestion entity) {
        statement.c(entity.id, 1);
      }
    };
  }

  @Override
  public long insertQuestion(final QuizQuestion question) {
    return D_2.k(__db, false, true, (a_2 _connection) -> {
      return __insertAdapterOfQuestion.insertAndReturnId(_connection, question);
    });
  }

  @Override
  public int deleteQuestion(final QuizQuestion question) {
    return D_2.k(__db, false, true, (a_2 _connection) -> {
      return __deleteAdapterOfQuestion.handle(_connection, question);
    });
  }

  @Override
  public List<String> getDistinctTopics() {
    return D_2.k(__db, true, false, _connection -> {
          final String _sql = "SELECT DISTINCT topic FROM questions";
          final c_2 _stmt = _connection.F(_sql);
          try {
            final List<String> _result = new ArrayList<String>();
            while (_stmt.x()) {
              final String _item;
              if (_stmt.r(0)) {
                _item = null;
              } else {
                _item = _stmt.f(0);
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
    return D_2.k(__db, true, false, _connection -> {
          final String _sql = "SELECT * FROM questions WHERE topic = ?";
          final c_2 _stmt = _connection.F(_sql);
          try {
            int _argIndex = 1;
            if (selectedTopic == null) {
              _stmt.b(_argIndex);
            } else {
              _stmt.j(_argIndex, selectedTopic);
            }
            final int _columnIndexOfTopic = C1_2.o(_stmt, "topic");
            final int _columnIndexOfQuestionText = C1_2.o(_stmt, "question_text");
            final int _columnIndexOfOptionA = C1_2.o(_stmt, "option_a");
            final int _columnIndexOfOptionB = C1_2.o(_stmt, "option_b");
            final int _columnIndexOfOptionC = C1_2.o(_stmt, "option_c");
            final int _columnIndexOfOptionD = C1_2.o(_stmt, "option_d");
            final int _columnIndexOfCorrectAnswer = C1_2.o(_stmt, "correct_answer");
            final int _columnIndexOfId = C1_2.o(_stmt, "id");
            final List<QuizQuestion> _result = new ArrayList<QuizQuestion>();
            while (_stmt.x()) {
              final QuizQuestion _item;
              final String _tmpTopic;
              if (_stmt.r(_columnIndexOfTopic)) {
                _tmpTopic = null;
              } else {
                _tmpTopic = _stmt.f(_columnIndexOfTopic);
              }
              final String _tmpQuestionText;
              if (_stmt.r(_columnIndexOfQuestionText)) {
                _tmpQuestionText = null;
              } else {
                _tmpQuestionText = _stmt.f(_columnIndexOfQuestionText);
              }
              final String _tmpOptionA;
              if (_stmt.r(_columnIndexOfOptionA)) {
                _tmpOptionA = null;
              } else {
                _tmpOptionA = _stmt.f(_columnIndexOfOptionA);
              }
              final String _tmpOptionB;
              if (_stmt.r(_columnIndexOfOptionB)) {
                _tmpOptionB = null;
              } else {
                _tmpOptionB = _stmt.f(_columnIndexOfOptionB);
              }
              final String _tmpOptionC;
              if (_stmt.r(_columnIndexOfOptionC)) {
                _tmpOptionC = null;
              } else {
                _tmpOptionC = _stmt.f(_columnIndexOfOptionC);
              }
              final String _tmpOptionD;
              if (_stmt.r(_columnIndexOfOptionD)) {
                _tmpOptionD = null;
              } else {
                _tmpOptionD = _stmt.f(_columnIndexOfOptionD);
              }
              final String _tmpCorrectAnswer;
              if (_stmt.r(_columnIndexOfCorrectAnswer)) {
                _tmpCorrectAnswer = null;
              } else {
                _tmpCorrectAnswer = _stmt.f(_columnIndexOfCorrectAnswer);
              }
              _item = new QuizQuestion(_tmpTopic,_tmpQuestionText,_tmpOptionA,_tmpOptionB,_tmpOptionC,_tmpOptionD,_tmpCorrectAnswer);
              final int _tmpId;
              _tmpId = (int) (_stmt.h(_columnIndexOfId));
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
  public List<QuizQuestion> getRandomQuestionsByTopic(final String topic) {
    return D_2.k(__db, true, false, _connection -> {
          final String _sql = "SELECT * FROM questions WHERE topic = ? ORDER BY RANDOM()";
          final c_2 _stmt = _connection.F(_sql);
          try {
            int _argIndex = 1;
            if (topic == null) {
              _stmt.b(_argIndex);
            } else {
              _stmt.j(_argIndex, topic);
            }
            final int _columnIndexOfTopic = C1_2.o(_stmt, "topic");
            final int _columnIndexOfQuestionText = C1_2.o(_stmt, "question_text");
            final int _columnIndexOfOptionA = C1_2.o(_stmt, "option_a");
            final int _columnIndexOfOptionB = C1_2.o(_stmt, "option_b");
            final int _columnIndexOfOptionC = C1_2.o(_stmt, "option_c");
            final int _columnIndexOfOptionD = C1_2.o(_stmt, "option_d");
            final int _columnIndexOfCorrectAnswer = C1_2.o(_stmt, "correct_answer");
            final int _columnIndexOfId = C1_2.o(_stmt, "id");
            final List<QuizQuestion> _result = new ArrayList<QuizQuestion>();
            while (_stmt.x()) {
              final QuizQuestion _item;
              final String _tmpTopic;
              if (_stmt.r(_columnIndexOfTopic)) {
                _tmpTopic = null;
              } else {
                _tmpTopic = _stmt.f(_columnIndexOfTopic);
              }
              final String _tmpQuestionText;
              if (_stmt.r(_columnIndexOfQuestionText)) {
                _tmpQuestionText = null;
              } else {
                _tmpQuestionText = _stmt.f(_columnIndexOfQuestionText);
              }
              final String _tmpOptionA;
              if (_stmt.r(_columnIndexOfOptionA)) {
                _tmpOptionA = null;
              } else {
                _tmpOptionA = _stmt.f(_columnIndexOfOptionA);
              }
              final String _tmpOptionB;
              if (_stmt.r(_columnIndexOfOptionB)) {
                _tmpOptionB = null;
              } else {
                _tmpOptionB = _stmt.f(_columnIndexOfOptionB);
              }
              final String _tmpOptionC;
              if (_stmt.r(_columnIndexOfOptionC)) {
                _tmpOptionC = null;
              } else {
                _tmpOptionC = _stmt.f(_columnIndexOfOptionC);
              }
              final String _tmpOptionD;
              if (_stmt.r(_columnIndexOfOptionD)) {
                _tmpOptionD = null;
              } else {
                _tmpOptionD = _stmt.f(_columnIndexOfOptionD);
              }
              final String _tmpCorrectAnswer;
              if (_stmt.r(_columnIndexOfCorrectAnswer)) {
                _tmpCorrectAnswer = null;
              } else {
                _tmpCorrectAnswer = _stmt.f(_columnIndexOfCorrectAnswer);
              }
              _item = new QuizQuestion(_tmpTopic,_tmpQuestionText,_tmpOptionA,_tmpOptionB,_tmpOptionC,_tmpOptionD,_tmpCorrectAnswer);
              final int _tmpId;
              _tmpId = (int) (_stmt.h(_columnIndexOfId));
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
    return D_2.k(__db, true, false, _connection -> {
          final String _sql = "SELECT COUNT(*) FROM questions WHERE topic = ?";
          final c_2 _stmt = _connection.F(_sql);
          try {
            int _argIndex = 1;
            if (topic == null) {
              _stmt.b(_argIndex);
            } else {
              _stmt.j(_argIndex, topic);
            }
            final int _result;
            if (_stmt.x()) {
              _result = (int) (_stmt.h(0));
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
    return Collections.emptyList();
  }
}

/*
 * Abstract Room database for the questions, with a lazily built, process-wide instance shared
 * through getInstance.
 */
package database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelsania.quizo.dao.QuestionDao;

/**
 * The quiz questions that admins add and the quizzes load.
 */
public abstract class QuizDatabase extends RoomDatabase {
    private static volatile QuizDatabase instance;

    public abstract QuestionDao questionDao();

    /**
     * Synchronized, so only one build ever happens, and the application context keeps the instance
     * from holding an activity.
     */
    public static synchronized QuizDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), QuizDatabase.class, "quiz_database").build();
        }
        return instance;
    }
}

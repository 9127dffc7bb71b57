/*
 * Robolectric tests that finish quizzes through FinalResultActivity, then check the result screen,
 * the saved attempts, the shared leaderboard document, and the history and leaderboard screens.
 * Each test registers users through TestSupport and builds result screens with finishQuiz using
 * chosen answer counts. It follows each started screen with next, so the app runs as a user would
 * drive it. Stores are emptied around every test, and row lays out a RecyclerView so its rows can
 * be read.
 */
package com.pelsania.quizo;

import static com.pelsania.quizo.TestSupport.click;
import static com.pelsania.quizo.TestSupport.next;
import static com.pelsania.quizo.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelsania.quizo.activities.user.system.FinalResultActivity;
import com.pelsania.quizo.activities.user.system.HistoryActivity;
import com.pelsania.quizo.activities.user.system.LeaderBoardActivity;
import com.pelsania.quizo.activities.user.system.UserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import helpers.ActivityHelper;
import model.Attempt;
import systemui.ScoreSaveListener;

/** The result screen, the history and the leaderboard. */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    /**
     * Runs both before and after each test, so no database, collection or session left by one test
     * is seen by the next or by another test class.
     */
    @Before
    @After
    public void emptyStores() throws Exception {
        TestSupport.resetStores();
    }

    @Test
    public void resultShowsPointsAndStoresTheRunningTotal() throws Exception {
        TestSupport.registerUser("ana", "ana@example.com", "secret1!x");

        // 3 right of 5 leaves 2 wrong; the expected figures fit five points per right answer less
        // two per wrong one, so 3*5 - 2*2 = 11.
        FinalResultActivity first = finishQuiz(R.string.com_quizo_subject_math, 3, 5);
        assertEquals("3", text(first, R.id.txt_correct));
        assertEquals("2", text(first, R.id.txt_wrong));
        assertEquals("5", text(first, R.id.txt_attempted));
        assertEquals("11", text(first, R.id.txt_points));
        // finishQuiz has already waited for the save to end, so the success toast and the enabled
        // Home button are checked as final state.
        assertEquals("Score saved.", ShadowToast.getTextOfLatestToast());
        assertTrue(first.homeButton.isEnabled());
        assertEquals("Home", first.homeButton.getText().toString());
        click(first, R.id.btn_home);
        // next fails unless the Home button started UserActivity.
        next(first, UserActivity.class);

        // 1 right of 4 gives 1*5 - 3*2 = -1, so a run can lose points, and the running total drops
        // from 11 to 10.
        FinalResultActivity second = finishQuiz(R.string.com_quizo_subject_computer, 1, 4);
        assertEquals("-1", text(second, R.id.txt_points));
        // The system back press also leads to UserActivity and finishes the result screen, like
        // the Home button.
        second.getOnBackPressedDispatcher().onBackPressed();
        next(second, UserActivity.class);
        assertTrue(second.isFinishing());

        List<Attempt> stored = new ArrayList<>();
        // Room queries must run off the main thread, so the DAO call goes through inBackground,
        // which joins before the asserts read the list.
        TestSupport.inBackground(() -> stored.addAll(ActivityHelper.getUserDatabase(RuntimeEnvironment.getApplication())
                .userDao().getUserAndAttemptsWithSameEmail("ana@example.com")));
        assertEquals(2, stored.size());
        // overallPoints holds the running total after each attempt, not that attempt's own points:
        // 11, then 11 + (-1) = 10, with the oldest attempt first.
        assertEquals(11, stored.get(0).overallPoints);
        assertEquals(10, stored.get(1).overallPoints);
        assertEquals("Computer", stored.get(1).topic);

        // The result is read at once from the returned task; the single document is keyed by email
        // and holds the latest total, 10, not 11 + 10.
        DocumentSnapshot board = FirebaseFirestore.getInstance().collection("users").get().getResult().getDocuments().get(0);
        assertEquals("ana@example.com", board.getId());
        assertEquals("ana", board.getString("name"));
        assertEquals(10L, (long) board.getLong("totalPoints"));
    }

    @Test
    public void saveFailureGivesTheButtonsBackAndTellsTheUser() {
        TestSupport.registerUser("ana", "ana@example.com", "secret1!x");
        // 2 right of 2 already saves 10 points once, and finishQuiz waits until that save has
        // ended.
        FinalResultActivity result = finishQuiz(R.string.com_quizo_subject_geography, 2, 2);

        // A second save is started by hand and checked before the looper runs again, so the
        // in-progress state still shows: progress visible, back and Home disabled, and Home
        // reading Saving….
        result.saveScore("ana@example.com", "ana", 10);
        assertEquals(View.VISIBLE, result.findViewById(R.id.result_progress).getVisibility());
        assertFalse(result.findViewById(R.id.result_back).isEnabled());
        assertFalse(result.homeButton.isEnabled());
        assertEquals("Saving…", result.homeButton.getText().toString());

        // A new ScoreSaveListener for the same activity is handed a failure directly. That must
        // hide the progress, re-enable both buttons, restore the Home label and show the error
        // toast.
        new ScoreSaveListener(result).onFailure(new Exception("offline"));
        assertEquals(View.GONE, result.findViewById(R.id.result_progress).getVisibility());
        assertTrue(result.findViewById(R.id.result_back).isEnabled());
        assertTrue(result.homeButton.isEnabled());
        assertEquals("Home", result.homeButton.getText().toString());
        assertEquals("Could not save your score.", ShadowToast.getTextOfLatestToast());

        // Back stays usable after a failed save and leads home.
        click(result, R.id.result_back);
        next(result, UserActivity.class);
    }

    @Test
    public void historyListsAttemptsNewestFirstWithTheirTotal() throws Exception {
        UserActivity home = TestSupport.registerUser("ana", "ana@example.com", "secret1!x");
        TestSupport.inBackground(() -> {
            var dao = ActivityHelper.getUserDatabase(RuntimeEnvironment.getApplication()).userDao();
            // The attempts go straight into the DAO: two for ana worth 15 and 1 points, and one
            // for another email that must be neither shown nor counted.
            dao.insertAttempt(new Attempt(1_000_000L, "Math", 3, 0, 15, "ana@example.com"));
            dao.insertAttempt(new Attempt(2_000_000L, "Geography", 1, 2, 1, "ana@example.com"));
            dao.insertAttempt(new Attempt(3_000_000L, "Math", 0, 1, -2, "ben@example.com"));
        });

        click(home, R.id.card_history);
        HistoryActivity history = next(home, HistoryActivity.class);
        // The adapter is set only after the background load, so the test waits for it before
        // reading the screen.
        waitUntil(() -> history.historyList.getAdapter() != null);

        assertEquals("Your attempts", text(history, R.id.txt_history_count));
        // Only ana's points are summed, 15 + 1 = 16; the -2 of the other email is left out.
        assertEquals("Total points: 16", text(history, R.id.txt_history_status));
        assertEquals(View.GONE, history.findViewById(R.id.layoutEmpty).getVisibility());
        assertEquals(2, history.historyList.getAdapter().getItemCount());
        // The attempt with the larger first constructor value, Geography, is listed first; its
        // attempted count is 1 + 2 = 3 and its points are 1.
        View newest = row(history.historyList, 0);
        assertTrue(((TextView) newest.findViewById(R.id.row_topic)).getText().toString().startsWith("Geography"));
        assertEquals("3", ((TextView) newest.findViewById(R.id.row_attempted)).getText().toString());
        assertEquals("1", ((TextView) newest.findViewById(R.id.row_points)).getText().toString());
    }

    @Test
    public void historyWithoutAttemptsShowsTheEmptyState() {
        UserActivity home = TestSupport.registerUser("ana", "ana@example.com", "secret1!x");
        click(home, R.id.card_history);
        HistoryActivity history = next(home, HistoryActivity.class);

        // With no attempts the empty layout appears, the heading loses its plural, and
        // attemptedQues becomes INVISIBLE rather than GONE.
        waitUntil(() -> history.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE);
        assertEquals("Your attempt", text(history, R.id.txt_history_count));
        assertEquals(View.INVISIBLE, history.findViewById(R.id.attemptedQues).getVisibility());
        // The back control finishes the history screen instead of starting another one.
        click(history, R.id.history_back);
        assertTrue(history.isFinishing());
    }

    @Test
    public void leaderboardRanksUsersAndMarksTheSignedInOne() {
        TestSupport.registerUser("ana", "ana@example.com", "secret1!x");
        // ana ends with 1*5 - 1*2 = 3 points.
        finishQuiz(R.string.com_quizo_subject_literature, 1, 2);
        // Without this, the stored session would carry the new login screen straight on to ana's
        // home, and ben could not register.
        TestSupport.signOut();
        TestSupport.registerUser("ben", "ben@example.com", "secret2!x");
        // ben scores 4*5 = 20, which ranks him above ana.
        FinalResultActivity result = finishQuiz(R.string.com_quizo_subject_math, 4, 4);
        click(result, R.id.btn_home);
        UserActivity home = next(result, UserActivity.class);

        click(home, R.id.card_score);
        LeaderBoardActivity board = next(home, LeaderBoardActivity.class);
        // The list becomes visible only after the leaderboard query returns.
        waitUntil(() -> board.leaderboardList.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, board.findViewById(R.id.txt_leaderboard_empty).getVisibility());
        View mine = row(board.leaderboardList, 0);
        View other = row(board.leaderboardList, 1);
        assertEquals("ben (You)", ((TextView) mine.findViewById(R.id.row_name)).getText().toString());
        assertEquals("20", ((TextView) mine.findViewById(R.id.row_points)).getText().toString());
        // The signed-in user's row is labelled (You) and painted leaderboard_highlight; other rows
        // get colour 0, which is fully transparent.
        assertEquals(board.getColor(R.color.leaderboard_highlight), ((ColorDrawable) mine.getBackground()).getColor());
        // Ranks count from 1, so ana, second by points, reads 2.
        assertEquals("2", ((TextView) other.findViewById(R.id.row_rank)).getText().toString());
        assertEquals("ana", ((TextView) other.findViewById(R.id.row_name)).getText().toString());
        assertEquals("3", ((TextView) other.findViewById(R.id.row_points)).getText().toString());
        assertEquals(0, ((ColorDrawable) other.getBackground()).getColor());
    }

    @Test
    public void leaderboardReloadsWhenTheConnectionComesBack() {
        UserActivity home = TestSupport.registerUser("ana", "ana@example.com", "secret1!x");
        // txt_score opens the leaderboard, as card_score does.
        click(home, R.id.txt_score);
        LeaderBoardActivity board = next(home, LeaderBoardActivity.class);
        // No score has been saved yet, so the board shows its empty text, hint and image.
        waitUntil(() -> board.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, board.findViewById(R.id.txt_leaderboard_empty_hint).getVisibility());
        assertEquals(View.VISIBLE, board.findViewById(R.id.img_leaderboard_empty).getVisibility());

        ConnectivityManager connectivity = board.getSystemService(ConnectivityManager.class);
        // A null active network plus a connectivity broadcast makes the board report that it has
        // no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        board.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> "No internet connection.".equals(ShadowToast.getTextOfLatestToast()));

        // This 15-point score is saved while the board is open, so it can appear only through a
        // reload.
        finishQuiz(R.string.com_quizo_subject_math, 3, 3);
        // A connected Wi-Fi network and a fresh broadcast make the board query again; the list
        // then shows and the empty text hides.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        board.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> board.leaderboardList.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, board.emptyText.getVisibility());
        assertEquals("ana (You)", ((TextView) row(board.leaderboardList, 0).findViewById(R.id.row_name)).getText().toString());
    }

    /**
     * Starts a result screen with the extras a finished quiz supplies, where the wrong count is
     * total - correct and the subject resource id is turned into its text. It then waits until
     * points are shown and the progress view is gone, which means the score save has ended.
     */
    private static FinalResultActivity finishQuiz(int subject, int correct, int total) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FinalResultActivity.class)
                .putExtra("com_quizo_subject", app.getString(subject))
                .putExtra("com_quizo_correct", correct)
                .putExtra("com_quizo_incorrect", total - correct)
                .putExtra("com_quizo_total_questions_attempted", total);
        FinalResultActivity result = Robolectric.buildActivity(FinalResultActivity.class, intent).setup().get();
        waitUntil(() -> result.pointsText.length() > 0
                && result.findViewById(R.id.result_progress).getVisibility() == View.GONE);
        return result;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView makes no view holders until it is measured and laid out, so it is laid out at
     * 1080 by 1920 first; a position with no laid-out row gives null here.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

/*
 * Runs one of several unrelated jobs, picked by the mode value; target, payload and handler change
 * meaning with each mode. Modes 0 and 1 save an admin or user record and post a ResultRunnable
 * with code 1 or 7. Mode 2 stores a quiz attempt with a running point total and posts code 9. Mode
 * 3 loads a user's attempts in the background, then posts a new instance in mode 4, which fills
 * the history screen on the Handler's thread. Mode 5 prepares emoji font metadata on a given
 * thread pool, and the remaining modes pass their fields, cast, to Firestore client and queue
 * helpers.
 */
package app.access.actions;

import android.os.Handler;
import android.view.View;

import androidx.emoji2.text.i_2;
import androidx.emoji2.text.k_2;
import androidx.emoji2.text.o_2;

import callbacks.ResultRunnable;

import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.bundle.BundleReader;
import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.AsyncQueue;
import com.pelsania.quizo.R;
import com.pelsania.quizo.activities.admin.access.AdminEditPassword;
import com.pelsania.quizo.activities.user.access.EditPasswordActivity;
import com.pelsania.quizo.activities.user.system.FinalResultActivity;
import com.pelsania.quizo.activities.user.system.HistoryActivity;
import com.pelsania.quizo.dao.AdminDao;
import com.pelsania.quizo.dao.UserDao;
import com.pelsania.quizo.databases.UserDatabase;

import emojiconfig.ConfigFactory;
import emojiloader.FontLoader;
import functions.AttemptValueFunction;
import helpers.ActivityHelper;
import helpers.AppUtils;
import model.Admin;
import model.Attempt;
import model.User;
import runnables.PointsRunnable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;

public final class DatabaseActionRunnable implements Runnable {
    /**
     * Receiver of the work: an activity, a font loader, a Firestore client or listener, or a
     * runnable or callable, depending on mode.
     */
    public final Object target;
    public final Object payload;
    public final Object handler;
    public final int mode;

    public DatabaseActionRunnable(Object target, Object payload, Object handler, int mode) {
        this.target = target;
        this.payload = payload;
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                AdminEditPassword act = (AdminEditPassword) target;
                AdminDao dao = AppUtils.getAdminDatabase(act.getApplicationContext()).adminDao();
                Admin admin = (Admin) payload;
                // Writes the admin passed in, whose password field the caller has already replaced
                // with the new hash.
                dao.updateAdmin(admin);
                ResultRunnable result = new ResultRunnable(1, act, admin);
                ((Handler) handler).post(result);
            }
            case 1 -> {
                EditPasswordActivity act = (EditPasswordActivity) target;
                UserDao dao = ActivityHelper.getUserDatabase(act.getApplicationContext()).userDao();
                User user = (User) payload;
                dao.updateUser(user);
                ResultRunnable result = new ResultRunnable(7, act, user);
                ((Handler) handler).post(result);
            }
            case 2 -> {
                FinalResultActivity act = (FinalResultActivity) target;
                UserDatabase db = ActivityHelper.getUserDatabase(act.getApplicationContext());
                UserDao dao = db.userDao();

                Attempt attempt = (Attempt) payload;
                // Overall points are cumulative: the stored total for this email plus the points
                // earned now. For example, 120 stored plus 15 earned saves 135. The total is set
                // before the insert so the new row carries it.
                long oldPoint = dao.getOverAllPoints(attempt.getEmail());
                attempt.setOverallPoints(oldPoint + attempt.getEarned());
                db.userDao().insertAttempt(attempt);

                ResultRunnable result = new ResultRunnable(9, act, attempt);
                ((Handler) handler).post(result);
            }
            case 3 -> {
                HistoryActivity act = (HistoryActivity) target;
                // The query runs here on the background thread; the UI work is handed to mode 4 by
                // posting a new instance through the same handler, with the list as its payload.
                List<Attempt> list = ActivityHelper.getUserDatabase(act.getApplicationContext()).userDao()
                        .getUserAndAttemptsWithSameEmail((String) payload);
                ((Handler) handler).post(new DatabaseActionRunnable(act, list, handler, 4));
            }

            case 4 -> {
                HistoryActivity act = (HistoryActivity) target;
                List<Attempt> historyItemsList = (List<Attempt>) payload;
                // A null query result becomes an empty list, so the size checks below and the
                // screen's historyItems never see null.
                if (historyItemsList == null) {
                    historyItemsList = new ArrayList<>();
                }
                act.historyItems = historyItemsList;
                // Only more than one item gets the plural text; zero and one both use the singular
                // string.
                if (act.historyItems.size() > 1) {
                    act.countText.setText(R.string.history_count_plural);
                } else {
                    act.countText.setText(R.string.history_count_singular);
                }
                // Empty history shows the empty layout and hides the four question-count views,
                // otherwise the reverse; the empty layout then becomes GONE rather than INVISIBLE,
                // so it takes no space.
                if (act.historyItems.isEmpty()) {
                    act.findViewById(R.id.layoutEmpty).setVisibility(View.VISIBLE);
                    act.findViewById(R.id.attemptedQues).setVisibility(View.INVISIBLE);
                    act.findViewById(R.id.correctQues).setVisibility(View.INVISIBLE);
                    act.findViewById(R.id.wrongQues).setVisibility(View.INVISIBLE);
                    act.findViewById(R.id.markedQues).setVisibility(View.INVISIBLE);
                } else {
                    act.findViewById(R.id.layoutEmpty).setVisibility(View.GONE);
                    act.findViewById(R.id.attemptedQues).setVisibility(View.VISIBLE);
                    act.findViewById(R.id.correctQues).setVisibility(View.VISIBLE);
                    act.findViewById(R.id.wrongQues).setVisibility(View.VISIBLE);
                    act.findViewById(R.id.markedQues).setVisibility(View.VISIBLE);
                    // Adds up the value AttemptValueFunction(0) gives for each attempt. The list
                    // is then sorted in place, largest first, by the value AttemptValueFunction(1)
                    // gives. Summing before the sort does not change the result.
                    long sum = act.historyItems.stream()
                            .mapToLong(new AttemptValueFunction(0))
                            .sum();
                    act.historyItems.sort(Comparator
                            .comparingLong(new AttemptValueFunction(1))
                            .reversed());
                    // PointsRunnable in mode 1 receives the total and is posted through the
                    // handler, rather than run directly.
                    PointsRunnable result = new PointsRunnable(act, sum, 1);
                    ((Handler) handler).post(result);
                }
            }
            case 5 -> {
                // Loads the emoji font metadata on the given thread pool
                FontLoader act = (FontLoader) target;
                g2_2 futureMetadataActivate = (g2_2) payload;
                ThreadPoolExecutor threadPool = (ThreadPoolExecutor) handler;
                // Any failure, including the missing-provider case thrown below, is passed to
                // futureMetadataActivate.j, and the thread pool is then shut down.
                try {
                    androidx.emoji2.text.g config = ConfigFactory.create(act.context);
                    // A null config means no font provider was found; throwing sends this case
                    // through the same catch path as any other error.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    o_2 loader = (o_2) config.b;
                    // The thread pool is stored in loader.f while holding loader.d as the lock.
                    synchronized (loader.d) {
                        loader.f = threadPool;
                    }
                    ((i_2) config.b).a(new k_2(futureMetadataActivate, threadPool));
                } catch (Throwable error) {
                    futureMetadataActivate.j(error);
                    threadPool.shutdown();
                }
            }
            // Modes 6 to 10 and the default forward their three fields, cast to the types each
            // helper takes; a field of the wrong type for its mode fails at the cast with
            // ClassCastException.
            case 6 -> AsyncEventListener.a((AsyncEventListener) target, payload, (FirebaseFirestoreException) handler);
            case 7 -> {
                BundleReader bundleReader = (BundleReader) payload;
                FirestoreClient.c((FirestoreClient) target, bundleReader, (LoadBundleTask) handler);
            }
            case 8 -> {
                TaskCompletionSource task = (TaskCompletionSource) handler;
                FirestoreClient.e((FirestoreClient) target, (List) payload, task);
            }
            case 9 -> {
                TaskCompletionSource task = (TaskCompletionSource) handler;
                FirestoreClient.i((FirestoreClient) target, (String) payload, task);
            }
            case 10 -> {
                Throwable[] throwable = (Throwable[]) payload;
                Semaphore semaphore = (Semaphore) handler;
                AsyncQueue.b((Runnable) target, throwable, semaphore);
            }
            default -> {
                TaskCompletionSource task = (TaskCompletionSource) handler;
                // Reached by every mode outside 0 to 10, including negative values.
                AsyncQueue.c((Callable<?>) target, (Executor) payload, task);
            }
        }
    }
}

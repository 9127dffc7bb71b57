/*
 * Runs one of about two dozen short deferred actions, picked by an integer task id, against a
 * single untyped target whose expected type depends on that id. Each branch casts target and then
 * calls into that object, often posting follow-up work to a handler or the UI thread. The four
 * subject-quiz branches share one path: they fetch random questions for the activity's subject,
 * filter them through processQuizQuestions into a question-to-options map plus an ordered id list,
 * and pass both with a per-subject index to QuizDataRunnable on the UI thread. The caller must
 * pair each id with a target of the matching type.
 */
package app.tasks

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.E_2
import androidx.lifecycle.Lifecycle

import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.installations.FirebaseInstallations
import com.pelsania.quizo.activities.admin.system.ManageQuestion
import com.pelsania.quizo.activities.splash.SplashActivity
import com.pelsania.quizo.activities.subjects.ComputerQuizActivity
import com.pelsania.quizo.activities.subjects.GeographyQuizActivity
import com.pelsania.quizo.activities.subjects.LiteratureQuizActivity
import com.pelsania.quizo.activities.subjects.MathQuizActivity
import com.pelsania.quizo.activities.user.access.LoginActivity

import admin.ui.callbacks.TopicsRunnable
import analytics.CallbackWrapper
import analytics.IndexedRunnable
import analytics.ServiceWorker
import analytics.TaskHolder
import client.ClientState
import emoji.EmojiMetadata
import endicon.ClearTextDelegate
import endicon.DropdownDelegate
import fontio.FontFileMapper
import metadata.MetadataTable
import model.QuizQuestion
import quiz.ui.callbacks.QuizDataRunnable
import sheet.SettleRunnable
import typeface.TypefaceFactory

/**
 * Nothing runs at construction; run() does all the work, and a target whose type does not fit the
 * branch for taskId fails at the cast with ClassCastException.
 */
class TaskRunnable(
    @JvmField val taskId: Int,
    @JvmField val target: Any?
) : Runnable {
    /**
     * Each run executes exactly one branch, and any id not listed, negative ones included, goes to
     * the final else branch.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                val activity = target as Activity
                // A finishing activity is left alone, so nothing is recreated for it.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 the platform recreate is used directly, and the reflective path
                    // below is skipped.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // Only API 26 and 27 count as this case, and only there is the reflective
                        // relaunch method invoked.
                        val isOreoSdk = sdk == 26 || sdk == 27
                        val relaunchMethod = RecreateCompat.method
                        // For example, API 27 with no relaunch method fails the first test and
                        // goes straight to the plain recreate, while API 24 proceeds if either
                        // thread field was found.
                        if ((!isOreoSdk || relaunchMethod != null) &&
                            (RecreateCompat.mainThreadField != null || RecreateCompat.fallbackField != null)
                        ) {
                            try {
                                // If either map lookup returns null, the block is left and the
                                // plain recreate at the end runs instead.
                                val activityThread = RecreateCompat.activitiesMap.get(activity)
                                if (activityThread != null) {
                                    val token = RecreateCompat.instancesMap.get(activity)
                                    if (token != null) {
                                        val application = activity.application
                                        val callbacks = LifecycleCallbacks(activity)
                                        // The callbacks are registered before the relaunch so they
                                        // are already in place when the activity is rebuilt.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = RecreateCompat.handler
                                        // This runnable is posted before the relaunch and gets the
                                        // activity thread object looked up above.
                                        handler.post(CallbackRunnable(0, callbacks, activityThread))
                                        try {
                                            if (isOreoSdk) {
                                                // The reflective call receives the token and the
                                                // activity thread first, then fixed null, zero and
                                                // false arguments in that order.
                                                relaunchMethod!!.invoke(
                                                    token,
                                                    activityThread,
                                                    null,
                                                    null,
                                                    0,
                                                    false,
                                                    null,
                                                    null,
                                                    false,
                                                    false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } catch (th2: Throwable) {
                                            // The same follow-up runnable is posted on failure as
                                            // on success, and the rethrown error is caught by the
                                            // outer handler, so the plain recreate still runs.
                                            handler.post(CallbackRunnable(application, callbacks, 1, false))
                                            throw th2
                                        }
                                        handler.post(CallbackRunnable(application, callbacks, 1, false))
                                        return
                                    }
                                }
                            } catch (th: Throwable) {
                                // Any failure of the reflective path falls back to a plain recreate below.
                            }
                        }
                        // Reached when the reflective path is unavailable, finds no entry, or
                        // throws.
                        activity.recreate()
                    }
                }
            }

            1 -> {
                val activity: ManageQuestion = target as ManageQuestion
                // The topic query runs on the thread calling run(), and only the result is posted
                // to mainHandler, wrapped with mode 0.
                val distinctTopics = activity.questionDao.getDistinctTopics()
                activity.mainHandler.post(TopicsRunnable(activity, distinctTopics, 0))
            }

            2 -> {
                val splash: SplashActivity = target as SplashActivity
                // finish() only marks the splash screen to close, so startActivity on the next
                // line still launches the login screen from it.
                splash.finish()
                splash.startActivity(Intent(splash, LoginActivity::class.java))
            }

            3 -> {
                val activity: ComputerQuizActivity = target as ComputerQuizActivity
                val entities: List<QuizQuestion?>? =
                    activity.questionDao.getRandomQuestionsByTopic(activity.subject)
                val questionData = HashMap<String, HashMap<String, Boolean>>()
                val questionIds = ArrayList<String>()
                // Null or empty results leave both collections empty, so total becomes 0.
                processQuizQuestions(activity, entities, questionData, questionIds)
                val total = questionIds.size
                // The trailing 0 tags the computer subject; the geography, literature and math
                // branches pass 1, 2 and 3 with otherwise identical steps.
                activity.runOnUiThread(QuizDataRunnable(activity, total, questionData, questionIds, 0))
            }

            4 -> {
                val activity: GeographyQuizActivity = target as GeographyQuizActivity
                val entities: List<QuizQuestion?>? =
                    activity.questionDao.getRandomQuestionsByTopic(activity.subject)
                val questionData = HashMap<String, HashMap<String, Boolean>>()
                val questionIds = ArrayList<String>()
                processQuizQuestions(activity, entities, questionData, questionIds)
                val total = questionIds.size
                activity.runOnUiThread(QuizDataRunnable(activity, total, questionData, questionIds, 1))
            }

            5 -> {
                val activity: LiteratureQuizActivity = target as LiteratureQuizActivity
                val entities: List<QuizQuestion?>? =
                    activity.questionDao.getRandomQuestionsByTopic(activity.subject)
                val questionData = HashMap<String, HashMap<String, Boolean>>()
                val questionIds = ArrayList<String>()
                processQuizQuestions(activity, entities, questionData, questionIds)
                val total = questionIds.size
                activity.runOnUiThread(QuizDataRunnable(activity, total, questionData, questionIds, 2))
            }

            6 -> {
                val activity: MathQuizActivity = target as MathQuizActivity
                val entities: List<QuizQuestion?>? =
                    activity.questionDao.getRandomQuestionsByTopic(activity.subject)
                val questionData = HashMap<String, HashMap<String, Boolean>>()
                val questionIds = ArrayList<String>()
                processQuizQuestions(activity, entities, questionData, questionIds)
                val total = questionIds.size
                activity.runOnUiThread(QuizDataRunnable(activity, total, questionData, questionIds, 3))
            }

            7 -> {
                val owner = target as androidx.activity.k_2
                val pending = owner.o
                if (pending != null) {
                    // The pending runnable runs first and o is cleared only afterwards, so if run
                    // throws, o stays set.
                    pending.run()
                    owner.o = null
                }
            }

            8 -> androidx.activity.o_2.b(target as androidx.activity.o_2)

            9 -> {
                val loader = target as androidx.emoji2.text.o_2
                // If no callback is set in h, checked under the lock d, nothing is loaded and run
                // returns.
                synchronized(loader.d) {
                    if (loader.h == null) return
                }
                // Builds the emoji metadata from the fetched font and reports success or failure to the callback.
                val error: Throwable = try {
                    val font = loader.c()
                    val resultCode = font.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.d) {}
                    }
                    // Any non-zero result code, such as 1, becomes an error reported through j
                    // rather than a metadata build.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val repo: EmojiMetadata = try {
                        // Two trace sections nest here, and every path, success or throw, ends the
                        // inner one first and then the outer one, so begin and end calls stay
                        // paired.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.a
                        val fonts = arrayOf(font)
                        val typeface = TypefaceFactory.impl.create(context, fonts, 0)
                        val buffer = FontFileMapper.map(loader.a, font.uri)
                        // A failed file mapping or typeface creation is turned into an error
                        // instead of building metadata from nulls.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        val created = try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadata(typeface, MetadataTable.read(buffer))
                        } catch (th: Throwable) {
                            Trace.endSection()
                            throw th
                        }
                        Trace.endSection()
                        created
                    } catch (th: Throwable) {
                        Trace.endSection()
                        throw th
                    }
                    Trace.endSection()
                    // The finished metadata goes to the callback's k under the same lock that
                    // guarded the null check.
                    synchronized(loader.d) {
                        val callback = loader.h
                        callback?.k(repo)
                    }
                    loader.b()
                    return
                } catch (th: Throwable) {
                    th
                }
                synchronized(loader.d) {
                    val callback = loader.h
                    callback?.j(error)
                }
                // b() is called on both the success and the failure path before run ends.
                loader.b()
            }

            10 -> {
                val owner = target as E_2
                val resumed = owner.o
                val registry = owner.s
                // Given o and n both 0, p is set here, ON_PAUSE is sent, and the next test then
                // sends ON_STOP, so both events go out in that order; if o is non-zero but p was
                // already true, only ON_STOP is sent.
                if (resumed == 0) {
                    owner.p = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.n == 0 && owner.p) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.q = true
                }
            }

            11 -> (target as com.google.android.material.timepicker.e_2).m()
            12 -> (target as ListenerRegistration).remove()
            13 -> TransactionRunner.b(target as TransactionRunner)
            14 -> FirebaseInstallations.d(target as FirebaseInstallations)
            15 -> (target as CarouselLayoutManager).l0()

            16 -> {
                val holder = target as TaskHolder
                val task = holder.task
                if (task != null) {
                    val state = task.host as ClientState
                    // The task is rescheduled only while its host state is neither stopped nor
                    // closed.
                    if (!state.stopped && !state.closed) {
                        task.schedule()
                    }
                }
                // pending is cleared whether or not the task was rescheduled.
                holder.pending = null
            }

            17 -> (target as ServiceWorker).start()

            18 -> {
                val callbackTarget = (target as CallbackWrapper).target
                // The wrapper is only unwrapped here; the actual work goes to the wrapped object's
                // executor as IndexedRunnable mode 3.
                callbackTarget.executor.submit(IndexedRunnable(3, callbackTarget))
            }

            19 -> {
                val view = target as View
                // The non-null assertion throws if the input method service cannot be obtained
                // from the view's context.
                ContextCompat.getSystemService(view.context, InputMethodManager::class.java)!!
                    .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }

            20 -> {
                val settle = target as SettleRunnable
                // The flag is cleared on every run, before deciding whether settling continues.
                settle.isPosted = false
                val behavior = settle.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.i
                // While the drag helper still reports movement, settling continues toward the same
                // target state; otherwise r is called with that state only when h equals 2.
                if (dragHelper != null && dragHelper.settle()) {
                    settle.continueSettling(settle.targetState)
                } else if (behavior.h == 2) {
                    behavior.r(settle.targetState)
                }
            }

            21 -> (target as ClearTextDelegate).setIconVisible(true)

            22 -> {
                val delegate = target as DropdownDelegate
                // The icon state and the stored flag are both taken from one read of the popup
                // state, so they always agree.
                val popupShowing = delegate.textView.isPopupShowing
                delegate.setIconChecked(popupShowing)
                delegate.popupShowing = popupShowing
            }

            else -> (target as TextInputLayout).q.requestLayout()
        }
    }

    // Keeps each well-formed question whose answer matches one of its four distinct options.
    private fun processQuizQuestions(
        activity: Activity,
        entities: List<QuizQuestion?>?,
        questionData: HashMap<String, HashMap<String, Boolean>>,
        questionIds: ArrayList<String>
    ) {
        // With no entities, nothing is added and no message is shown.
        if (entities == null || entities.isEmpty()) return
        for (entity in entities) {
            val question = entity?.questionText
            val optionA = entity?.optionA
            val optionB = entity?.optionB
            val optionC = entity?.optionC
            val optionD = entity?.optionD
            val answer = entity?.correctAnswer
            // Blank means empty after trimming, and the answer must equal one option exactly, case
            // included, so an answer of "paris" against an option "Paris" is rejected.
            if (question != null && hasText(question) &&
                optionA != null && hasText(optionA) &&
                optionB != null && hasText(optionB) &&
                optionC != null && hasText(optionC) &&
                optionD != null && hasText(optionD) &&
                answer != null && hasText(answer) &&
                (answer == optionA || answer == optionB || answer == optionC || answer == optionD)
            ) {
                // Keys are option texts, so repeated options merge, and each value is true only
                // for the option equal to the answer.
                val options = HashMap<String, Boolean>()
                options[optionA] = optionA == answer
                options[optionB] = optionB == answer
                options[optionC] = optionC == answer
                options[optionD] = optionD == answer
                // For options "4", "4", "5" and "6", the map holds 3 keys and the question is
                // dropped with only a log line and no toast.
                if (options.size == 4) {
                    questionData[question] = options
                    questionIds.add(question)
                } else {
                    System.err.println("Question '$question' has an invalid number of options after processing.")
                }
                continue
            }
            System.err.println("Skipping malformed question: " + entity!!.questionText)
            // The load runs on a worker thread, which has no Looper for a toast.
            activity.runOnUiThread { Toast.makeText(activity, "Skipping malformed question: " + entity.questionText, Toast.LENGTH_SHORT).show() }
        }
    }

    // Trims like java.lang.String.trim(), which drops every char up to and including the space.
    private fun hasText(value: String): Boolean = value.trim { it <= ' ' }.isNotEmpty()
}

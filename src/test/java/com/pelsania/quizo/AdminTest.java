/*
 * Exercises the admin screens under Robolectric: registration, login with session reuse, password
 * change, and the question form, list and delete. It ends with a saved question reaching the
 * literature quiz. Admin login is reached from the user login screen, and registration from the
 * admin login screen, so the helpers chain these steps and end with next on the expected screen.
 * Direct database work runs through TestSupport.inBackground, and screens that load data are
 * awaited with waitUntil on visible text, counts or button states. Expected messages come from
 * string resources.
 */
package com.pelsania.quizo;

import static com.pelsania.quizo.TestSupport.click;
import static com.pelsania.quizo.TestSupport.inBackground;
import static com.pelsania.quizo.TestSupport.next;
import static com.pelsania.quizo.TestSupport.type;
import static com.pelsania.quizo.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsania.quizo.activities.admin.access.AdminEditPassword;
import com.pelsania.quizo.activities.admin.access.AdminLogin;
import com.pelsania.quizo.activities.admin.access.AdminRegister;
import com.pelsania.quizo.activities.admin.system.AdminActivity;
import com.pelsania.quizo.activities.admin.system.ManageQuestion;
import com.pelsania.quizo.activities.admin.system.QuestionActivity;
import com.pelsania.quizo.activities.subjects.LiteratureQuizActivity;
import com.pelsania.quizo.activities.user.access.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import database.QuizDatabase;
import helpers.AppUtils;
import model.Admin;
import model.QuizQuestion;
import session.SessionManager;

/** The admin registers, logs in, and adds, lists and deletes questions. */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {
    /**
     * Application context used for string resources, the session and direct database access.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Annotated for both sides of each test, so the stores are reset before a test runs and again
     * after it.
     */
    @Before
    @After
    public void emptyStores() throws Exception {
        TestSupport.resetStores();
    }

    @Test
    public void adminRegistersAndLandsOnAdminHome() {
        register("boss", "boss@example.com", "secret1!x");
        // Registration alone must leave the admin in the session, with the password stored as
        // AppUtils.hash of the typed text.
        Admin admin = SessionManager.getInstance().getLoggedInAdmin(context);
        assertEquals("boss@example.com", admin.email);
        assertEquals(AppUtils.hash("secret1!x"), admin.password);
    }

    @Test
    public void adminLogsInThenSkipsLoginWithTheSession() throws Exception {
        storeAdmin("boss", "secret1!x");
        logIn("boss", "secret1!x");
        assertEquals("boss", SessionManager.getInstance().getLoggedInAdmin(context).username);

        // A second admin login screen must move on to admin home by itself and finish, without any
        // typing.
        AdminLogin again = adminLogin();
        next(again, AdminActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void adminHomeOpensItsThreeScreens() {
        AdminActivity home = register("boss", "boss@example.com", "secret1!x");
        open(home, R.id.card_add_question, QuestionActivity.class);
        open(home, R.id.card_manage_questions, ManageQuestion.class);
        open(home, R.id.card_admin_password, AdminEditPassword.class);
    }

    @Test
    public void adminAddsAQuestionToTheChosenTopic() throws Exception {
        QuestionActivity form = questionForm();
        // The form starts on Computer with no questions. Index 3 of the topic spinner is Math, as
        // the status it reports next shows.
        waitUntil(() -> status(form).equals(context.getString(R.string.question_count, "Computer", 0)));
        form.topicSpinner.setSelection(3);
        waitUntil(() -> status(form).equals(context.getString(R.string.question_count, "Math", 0)));

        // With option B's switch on and the options typed as a to d, the stored correctAnswer is
        // the option's text, b, not its position.
        fill(form, "2 + 2?", R.id.OptionBCorrectSwitch);
        click(form, R.id.SaveButton);
        waitUntil(() -> status(form).equals(context.getString(R.string.question_count, "Math", 1)));
        // A successful save clears the question field and the switches for the next entry.
        assertEquals("", form.questionInput.getText().toString());
        assertFalse(form.optionBCorrectSwitch.isChecked());
        List<QuizQuestion> stored = questions("Math");
        assertEquals("2 + 2?", stored.get(0).questionText);
        assertEquals("b", stored.get(0).correctAnswer);
    }

    @Test
    public void manageQuestionListsTopicsAndDeletes() throws Exception {
        AdminActivity home = register("boss", "boss@example.com", "secret1!x");
        ManageQuestion empty = open(home, R.id.card_manage_questions, ManageQuestion.class);
        // With no questions at all, the spinner holds only the placeholder text and the list is
        // empty.
        waitUntil(() -> "No topics available".equals(empty.topicSpinner.getSelectedItem()));
        assertEquals(0, empty.questionAdapter.getItemCount());

        inBackground(() -> {
            QuizDatabase.getInstance(context).questionDao().insertQuestion(new QuizQuestion("Math", "1 + 1?", "1", "2", "3", "4", "2"));
            QuizDatabase.getInstance(context).questionDao().insertQuestion(new QuizQuestion("Geography", "Capital of Peru?", "Lima", "Quito", "Cusco", "Bogota", "Lima"));
        });
        // A new screen is opened because the empty one had already loaded before the inserts.
        ManageQuestion manage = open(home, R.id.card_manage_questions, ManageQuestion.class);
        // Each topic has one question, so the list holds one row whichever topic is selected
        // first.
        waitUntil(() -> manage.topicAdapter.getCount() == 2 && manage.questionAdapter.getItemCount() == 1);
        // The Geography position is looked up in the loaded topics rather than fixed, so the test
        // does not depend on their order.
        manage.topicSpinner.setSelection(manage.topics.indexOf("Geography"));
        waitUntil(() -> "Capital of Peru?".equals(rowText(manage)));

        // Deleting the only Geography row must empty that topic and leave the Math question in
        // place.
        row(manage).findViewById(R.id.row_delete).performClick();
        waitUntil(() -> manage.questionAdapter.getItemCount() == 0);
        assertTrue(questions("Geography").isEmpty());
        assertEquals(1, questions("Math").size());
    }

    @Test
    public void adminChangesThePasswordAndLogsInWithIt() throws Exception {
        AdminActivity home = register("boss", "boss@example.com", "secret1!x");
        AdminEditPassword edit = open(home, R.id.card_admin_password, AdminEditPassword.class);
        type(edit, R.id.CurrPassword, "secret1!x");
        // The new password ends in a space, and the later login with the bare password must still
        // succeed.
        type(edit, R.id.NewPassword, "better2@y ");
        type(edit, R.id.RetypePassword, "better2@y ");
        click(edit, R.id.SaveChangesButton);
        waitUntil(edit::isFinishing);
        assertEquals(context.getString(R.string.password_changed), ShadowToast.getTextOfLatestToast());

        TestSupport.signOut();
        // The old password must now be refused. The login button coming back on marks the end of
        // the check.
        AdminLogin refused = typeLogin("boss", "secret1!x");
        waitUntil(() -> refused.loginButton.isEnabled());
        assertEquals(context.getString(R.string.invalid_credentials), ShadowToast.getTextOfLatestToast());
        logIn("boss", "better2@y");
    }

    @Test
    public void adminRegistrationRefusesADuplicateEmail() throws Exception {
        storeAdmin("boss", "secret1!x");
        AdminRegister form = registerForm("other", "boss@example.com", "secret1!x");
        waitUntil(() -> form.registerButton.isEnabled());
        assertEquals(context.getString(R.string.already_registered), ShadowToast.getTextOfLatestToast());
        // After the refusal, the button shows its normal label again and no admin is in the
        // session.
        assertEquals(context.getString(R.string.btn_register), form.registerButton.getText().toString());
        assertTrue(form.backButton.isEnabled());
        assertFalse(form.isFinishing());
        assertNull(SessionManager.getInstance().getLoggedInAdmin(context));
    }

    @Test
    public void adminLoginRefusesAnEmptyFieldAndAWrongPassword() throws Exception {
        storeAdmin("boss", "secret1!x");
        // An empty password is refused at once without a wait, and the button stays enabled.
        AdminLogin empty = typeLogin("boss", "");
        assertEquals(context.getString(R.string.empty_password), ShadowToast.getTextOfLatestToast());
        assertTrue(empty.loginButton.isEnabled());

        AdminLogin login = typeLogin("boss", "wrong1!x");
        waitUntil(() -> login.loginButton.isEnabled());
        assertEquals(context.getString(R.string.invalid_credentials), ShadowToast.getTextOfLatestToast());
        assertEquals(context.getString(R.string.login), login.loginButton.getText().toString());
        // A refused login must show the links and the hint again and start no screen.
        assertEquals(View.VISIBLE, login.loginLinks.getVisibility());
        assertEquals(View.VISIBLE, login.loginHint.getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(SessionManager.getInstance().getLoggedInAdmin(context));
    }

    @Test
    public void questionNeedsAllFieldsAndExactlyOneCorrectOption() throws Exception {
        QuestionActivity form = questionForm();
        // An empty question text is refused even with exactly one correct switch.
        fill(form, "", R.id.OptionACorrectSwitch);
        click(form, R.id.SaveButton);
        assertEquals(context.getString(R.string.question_fields_empty), ShadowToast.getTextOfLatestToast());

        // With no switch ids passed, fill leaves every switch off.
        fill(form, "2 + 2?");
        click(form, R.id.SaveButton);
        assertEquals(context.getString(R.string.question_one_correct), ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes the next assertion depend on a new toast, since it expects the
        // same text as the one before.
        ShadowToast.reset();

        fill(form, "2 + 2?", R.id.OptionACorrectSwitch, R.id.OptionCCorrectSwitch);
        click(form, R.id.SaveButton);
        assertEquals(context.getString(R.string.question_one_correct), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addedQuestionShowsInManageQuestionAndInTheQuiz() throws Exception {
        AdminActivity home = register("boss", "boss@example.com", "secret1!x");
        QuestionActivity form = open(home, R.id.card_add_question, QuestionActivity.class);
        // Index 2 of the topic spinner is Literature, as the awaited status confirms.
        form.topicSpinner.setSelection(2);
        waitUntil(() -> status(form).equals(context.getString(R.string.question_count, "Literature", 0)));
        fill(form, "Who wrote Ulysses?", R.id.OptionDCorrectSwitch);
        click(form, R.id.SaveButton);
        waitUntil(() -> status(form).endsWith(": 1"));

        ManageQuestion manage = open(home, R.id.card_manage_questions, ManageQuestion.class);
        // Literature is the only topic with a question, so the manage screen's first row must be
        // the one just saved.
        waitUntil(() -> "Who wrote Ulysses?".equals(rowText(manage)));

        // The quiz screen is started directly with the subject extra and must show the saved
        // question.
        Intent quiz = new Intent(context, LiteratureQuizActivity.class).putExtra("com_quizo_subject", "Literature");
        LiteratureQuizActivity activity = Robolectric.buildActivity(LiteratureQuizActivity.class, quiz).setup().get();
        waitUntil(() -> "Who wrote Ulysses?".equals(((TextView) activity.findViewById(R.id.question)).getText().toString()));
    }

    /**
     * The admin login screen is reached through the user login screen's admin link.
     */
    private AdminLogin adminLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.link_admin_login);
        return next(login, AdminLogin.class);
    }

    /**
     * Registration opens from the admin login screen's ForgotPasswordLink view. This helper clicks
     * register without waiting for the result.
     */
    private AdminRegister registerForm(String username, String email, String password) {
        AdminLogin login = adminLogin();
        click(login, R.id.ForgotPasswordLink);
        AdminRegister register = next(login, AdminRegister.class);
        type(register, R.id.UserName, username);
        type(register, R.id.Email, email);
        type(register, R.id.Password, password);
        click(register, R.id.RegisterButton);
        return register;
    }

    /**
     * Expects a valid registration to open admin home.
     */
    private AdminActivity register(String username, String email, String password) {
        return next(registerForm(username, email, password), AdminActivity.class);
    }

    private AdminLogin typeLogin(String username, String password) {
        AdminLogin login = adminLogin();
        type(login, R.id.UserName, username);
        type(login, R.id.Password, password);
        click(login, R.id.LoginButton);
        return login;
    }

    /**
     * Expects the credentials to be accepted and admin home to open.
     */
    private void logIn(String username, String password) {
        next(typeLogin(username, password), AdminActivity.class);
    }

    private void storeAdmin(String username, String password) throws InterruptedException {
        // Inserts the admin straight into its database with a hashed password and a fixed email,
        // so no session is created and the login form stays usable.
        inBackground(() -> AppUtils.getAdminDatabase(context).adminDao()
                .insertAdmin(new Admin(username, "boss@example.com", AppUtils.hash(password))));
    }

    private QuestionActivity questionForm() {
        return open(register("boss", "boss@example.com", "secret1!x"), R.id.card_add_question, QuestionActivity.class);
    }

    private static <T extends Activity> T open(AdminActivity home, int card, Class<T> screen) {
        click(home, card);
        return next(home, screen);
    }

    private static void fill(QuestionActivity form, String question, int... correct) {
        type(form, R.id.QuestionInput, question);
        type(form, R.id.OptionAInput, "a");
        type(form, R.id.OptionBInput, "b");
        type(form, R.id.OptionCInput, "c");
        type(form, R.id.OptionDInput, "d");
        // Every switch is turned off first, so switches left on by an earlier fill on the same
        // form do not carry over.
        for (int id : new int[]{R.id.OptionACorrectSwitch, R.id.OptionBCorrectSwitch, R.id.OptionCCorrectSwitch, R.id.OptionDCorrectSwitch}) {
            ((Switch) form.findViewById(id)).setChecked(false);
        }
        for (int id : correct) {
            ((Switch) form.findViewById(id)).setChecked(true);
        }
    }

    private static String status(QuestionActivity form) {
        return form.statusText.getText().toString();
    }

    /**
     * The one-element array carries the query result out of the lambda, which cannot assign a
     * local variable; the cast is unchecked.
     */
    private List<QuizQuestion> questions(String topic) throws InterruptedException {
        Object[] result = new Object[1];
        inBackground(() -> result[0] = QuizDatabase.getInstance(context).questionDao().getQuestionsByTopic(topic));
        return (List<QuizQuestion>) result[0];
    }

    private static View row(ManageQuestion manage) {
        RecyclerView list = manage.findViewById(R.id.QuestionList);
        // RecyclerView creates its row views only during layout, so the list is measured and laid
        // out by hand at 1000 by 2000 pixels before its first child is read. Returns null while
        // there are no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildCount() == 0 ? null : list.getChildAt(0);
    }

    private static String rowText(ManageQuestion manage) {
        View row = row(manage);
        // Returning null instead of throwing lets waitUntil keep polling until a row appears.
        return row == null ? null : ((TextView) row.findViewById(R.id.row_question)).getText().toString();
    }
}

/*
 * Drives the account screens under Robolectric. Each test builds a screen, types into it and
 * clicks through the TestSupport helpers, then checks the next started screen, toasts, dialogs and
 * button states. Refusals that need a stored check are awaited until the relevant button is
 * enabled again, while refusals of empty input are asserted at once. Accounts come either from
 * registering through the screens or from inserting a row straight into the user database.
 */
package com.pelsania.quizo;

import static com.pelsania.quizo.TestSupport.click;
import static com.pelsania.quizo.TestSupport.next;
import static com.pelsania.quizo.TestSupport.type;
import static com.pelsania.quizo.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.pelsania.quizo.activities.user.access.EditPasswordActivity;
import com.pelsania.quizo.activities.user.access.LoginActivity;
import com.pelsania.quizo.activities.user.access.RegisterActivity;
import com.pelsania.quizo.activities.user.system.UserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import helpers.ActivityHelper;
import helpers.AppUtils;
import model.User;

/** Register, log in, change the password, and the inputs these screens refuse. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * Annotated for both sides of each test, so the stores are reset before a test runs and again
     * after it ends.
     */
    @Before
    @After
    public void emptyStores() throws Exception {
        TestSupport.resetStores();
    }

    @Test
    public void registeringLandsOnHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.link_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        fillRegistration(register, "ana", "ana@example.com", "secret1!x");

        UserActivity home = next(register, UserActivity.class);
        assertTrue(register.isFinishing());
        assertEquals("Hello, ana", ((TextView) home.findViewById(R.id.txt_hello)).getText().toString());
    }

    @Test
    public void loggingInOpensHomeAndTheSessionSurvivesARestart() {
        TestSupport.registerUser("ana", "ana@example.com", "secret1!x");
        // Without signing out, a fresh login screen would skip to home on its own, as the
        // restarted screen below shows, and there would be no form to fill.
        TestSupport.signOut();

        LoginActivity login = logIn("ana", "secret1!x");
        next(login, UserActivity.class);
        assertTrue(login.isFinishing());

        // A new login screen built with no input must still go straight to home, which shows the
        // session outlived the first screen.
        LoginActivity restarted = Robolectric.buildActivity(LoginActivity.class).setup().get();
        next(restarted, UserActivity.class);
    }

    @Test
    public void changedPasswordReplacesTheOldOne() {
        UserActivity home = TestSupport.registerUser("ana", "ana@example.com", "secret1!x");
        click(home, R.id.card_settings);
        EditPasswordActivity edit = next(home, EditPasswordActivity.class);
        type(edit, R.id.input_old_password, "secret1!x");
        // The new password carries a trailing space, yet the later login with the bare password
        // reaches home, so the space is expected not to count.
        type(edit, R.id.input_new_password, "fresh2@yz ");
        type(edit, R.id.input_confirm_password, "fresh2@yz ");
        click(edit, R.id.btn_save_password);
        // Waits for the edit screen to finish before reading the toast.
        waitUntil(edit::isFinishing);
        assertEquals("Password changed.", ShadowToast.getTextOfLatestToast());
        TestSupport.signOut();

        assertRefused(logIn("ana", "secret1!x"));
        next(logIn("ana", "fresh2@yz"), UserActivity.class);
    }

    @Test
    public void loginRefusesAnEmptyFieldAndAWrongPassword() throws Exception {
        storeAna();

        // A password of only spaces counts as empty, and this refusal is checked without waiting,
        // unlike the wrong password below.
        logIn("ana", "  ");
        assertEquals("Please enter your password.", ShadowToast.getTextOfLatestToast());

        LoginActivity login = assertRefused(logIn("ana", "secret1!y"));
        // After a refused login, the screen must show the register link and the Login label again.
        assertEquals(View.VISIBLE, login.findViewById(R.id.link_register).getVisibility());
        assertEquals("Login", ((TextView) login.findViewById(R.id.btn_login)).getText().toString());
    }

    @Test
    public void registrationRefusesAWeakPasswordAndATakenEmail() throws Exception {
        storeAna();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.link_register);
        RegisterActivity register = next(login, RegisterActivity.class);

        // The weak password is refused by a dialog even though the email is also taken, and the
        // register button stays enabled.
        fillRegistration(register, "bob", "ana@example.com", "secretpass");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Invalid password", shadowOf(dialog).getTitle().toString());
        assertTrue(register.registerButton.isEnabled());

        fillRegistration(register, "bob", "ana@example.com", "secret1!x");
        // With a valid password the button is disabled at once while the email is checked, and its
        // coming back on marks the refusal.
        assertFalse(register.registerButton.isEnabled());
        waitUntil(register.registerButton::isEnabled);
        assertEquals("This email is already used by someone else", ShadowToast.getTextOfLatestToast());
        assertTrue(register.backButton.isEnabled());
        assertFalse(register.isFinishing());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void passwordChangeRefusesAWrongOldPassword() {
        UserActivity home = TestSupport.registerUser("ana", "ana@example.com", "secret1!x");
        click(home, R.id.card_settings);
        EditPasswordActivity edit = next(home, EditPasswordActivity.class);
        type(edit, R.id.input_old_password, "secret1!y");
        type(edit, R.id.input_new_password, "fresh2@yz");
        type(edit, R.id.input_confirm_password, "fresh2@yz");
        click(edit, R.id.btn_save_password);

        assertEquals("The old password is incorrect.", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    /**
     * Types all three fields and clicks register without waiting; callers check the outcome.
     */
    private static void fillRegistration(RegisterActivity register, String username, String email, String password) {
        type(register, R.id.input_username, username);
        type(register, R.id.input_email, email);
        type(register, R.id.input_password, password);
        click(register, R.id.btn_register);
    }

    /**
     * Builds a fresh login screen for every attempt and returns right after the click, leaving
     * callers to wait for the outcome.
     */
    private static LoginActivity logIn(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.input_username, username);
        type(login, R.id.input_password, password);
        click(login, R.id.btn_login);
        return login;
    }

    /**
     * The login button being enabled again marks the end of the check. After that, no screen may
     * have started and the login screen must still be open. Returns the screen for further checks.
     */
    private static LoginActivity assertRefused(LoginActivity login) {
        waitUntil(login.loginButton::isEnabled);
        assertEquals("Invalid username or password.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        return login;
    }

    /**
     * Inserts ana directly through the user DAO, with the password passed through AppUtils.hash,
     * so the login screen still shows its form.
     */
    private static void storeAna() throws InterruptedException {
        TestSupport.inBackground(() -> ActivityHelper.getUserDatabase(RuntimeEnvironment.getApplication())
                .userDao().insertUser(new User("ana", "ana@example.com", AppUtils.hash("secret1!x"))));
    }
}

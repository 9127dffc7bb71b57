/*
 * Starts each test on the home screen of a freshly registered user and checks where its cards,
 * toolbar menu and follow-on screens lead. Navigation is checked by clicking a view and then
 * asking next for the expected screen. The menu, the rule pager and its dot indicator need the
 * main looper idled before their views exist. Helpers find a toolbar item, the indicator's row of
 * dots and the texts of the pager's attached pages.
 */
package com.pelsania.quizo;

import static com.pelsania.quizo.TestSupport.click;
import static com.pelsania.quizo.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.pelsania.quizo.activities.info.AboutActivity;
import com.pelsania.quizo.activities.subjects.ComputerQuizActivity;
import com.pelsania.quizo.activities.subjects.GeographyQuizActivity;
import com.pelsania.quizo.activities.subjects.LiteratureQuizActivity;
import com.pelsania.quizo.activities.subjects.MathQuizActivity;
import com.pelsania.quizo.activities.user.access.EditPasswordActivity;
import com.pelsania.quizo.activities.user.system.HistoryActivity;
import com.pelsania.quizo.activities.user.system.LeaderBoardActivity;
import com.pelsania.quizo.activities.user.system.QuizOptionActivity;
import com.pelsania.quizo.activities.user.system.RuleActivity;
import com.pelsania.quizo.activities.user.system.UserActivity;
import com.pelsania.quizo.activities.web.WebActivity;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The home screen and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The home screen reached by registration in the setup, shared by every test in the class.
     */
    private UserActivity home;

    @Before
    public void registerAndReachHome() throws Exception {
        // Reset comes first, so registering starts from empty stores.
        TestSupport.resetStores();
        home = TestSupport.registerUser("ana", "ana@example.com", "secret1!x");
    }

    @After
    public void emptyStores() throws Exception {
        TestSupport.resetStores();
    }

    @Test
    public void homeGreetsEachCardOpensItsScreenAndBackStaysHome() {
        assertEquals("Hello, ana", ((TextView) home.findViewById(R.id.txt_hello)).getText().toString());
        // Pairs each clickable view with the screen it must open. The score text and the score
        // card both lead to the leaderboard.
        Object[][] cards = {
                {R.id.txt_score, LeaderBoardActivity.class},
                {R.id.card_settings, EditPasswordActivity.class},
                {R.id.card_score, LeaderBoardActivity.class},
                {R.id.card_history, HistoryActivity.class},
                {R.id.card_quiz, QuizOptionActivity.class},
                {R.id.card_attempt, RuleActivity.class},
        };
        for (Object[] card : cards) {
            click(home, (Integer) card[0]);
            // The unchecked cast is needed because the table holds plain Objects.
            next(home, (Class<? extends Activity>) card[1]);
        }

        // Back on home must neither finish it nor start another screen.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void optionsMenuOpensScoreBoardAboutAndWebsite() {
        menu(R.id.menu_score_board);
        next(home, LeaderBoardActivity.class);
        menu(R.id.menu_about);
        next(home, AboutActivity.class);
        menu(R.id.menu_website);
        next(home, WebActivity.class);
    }

    @Test
    public void quizMenuOpensEachSubjectAndBackCloses() {
        click(home, R.id.card_quiz);
        QuizOptionActivity options = next(home, QuizOptionActivity.class);
        Object[][] subjects = {
                {R.id.card_computer, ComputerQuizActivity.class, R.string.com_quizo_subject_computer},
                {R.id.card_geography, GeographyQuizActivity.class, R.string.com_quizo_subject_geography},
                {R.id.card_literature, LiteratureQuizActivity.class, R.string.com_quizo_subject_literature},
                {R.id.card_math, MathQuizActivity.class, R.string.com_quizo_subject_math},
        };
        for (Object[] subject : subjects) {
            click(options, (Integer) subject[0]);
            Activity quiz = next(options, (Class<? extends Activity>) subject[1]);
            // Each subject screen must receive its subject name, from the matching string
            // resource, in the com_quizo_subject extra.
            assertEquals(options.getString((Integer) subject[2]), quiz.getIntent().getStringExtra("com_quizo_subject"));
        }

        click(options, R.id.quiz_option_back);
        assertTrue(options.isFinishing());
    }

    @Test
    public void rulesShowTheirPagesPageByTheDotsAndBackCloses() {
        click(home, R.id.card_attempt);
        RuleActivity rules = next(home, RuleActivity.class);
        String[] pages = rules.getResources().getStringArray(R.array.rule_pages);
        ViewPager pager = rules.findViewById(R.id.rule_pager);
        // Idling the main looper lets the pager create its pages before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The pager keeps only the pages near the current one as children, so the text is searched
        // for rather than read at a fixed index.
        assertTrue(pageTexts(pager).contains(pages[0]));

        ViewGroup dots = dots(rules.findViewById(R.id.rule_dots));
        assertEquals(pages.length, dots.getChildCount());
        // There is one dot per page. With three pages, clicking dot 2 must make item 2 current and
        // attach its text.
        dots.getChildAt(pages.length - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pages.length - 1, pager.getCurrentItem());
        assertTrue(pageTexts(pager).contains(pages[pages.length - 1]));

        click(rules, R.id.rule_back);
        assertTrue(rules.isFinishing());
    }

    @Test
    public void aboutTextOpensWebsiteAndBackCloses() {
        menu(R.id.menu_about);
        AboutActivity about = next(home, AboutActivity.class);
        click(about, R.id.ContentText);
        // Tapping the about text opens the same web screen the menu does, with the same heading.
        WebActivity web = next(about, WebActivity.class);
        assertEquals("Quizo Website", ((TextView) web.findViewById(R.id.web_heading)).getText().toString());

        click(about, R.id.BackButton);
        assertTrue(about.isFinishing());
    }

    @Test
    public void websiteShowsHeadingLoadsUrlAndBackCloses() {
        menu(R.id.menu_website);
        WebActivity web = next(home, WebActivity.class);
        assertEquals("Quizo Website", ((TextView) web.findViewById(R.id.web_heading)).getText().toString());
        WebView view = web.findViewById(R.id.web_view);
        // The web view must have loaded the site's address, as recorded by Robolectric's shadow.
        assertEquals("https://trivia-app.example", shadowOf(view).getLastLoadedUrl());

        web.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(web.isFinishing());
    }

    /**
     * Idles the main looper so the toolbar menu exists, then triggers the item by id. The test
     * fails if performIdentifierAction returns false because no item handled it.
     */
    private void menu(int item) {
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = home.findViewById(R.id.user_toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(item, 0));
    }

    /**
     * The indicator holds its dots inside a LinearLayout among its children. The first such child
     * is returned, and finding none fails the test.
     */
    private static ViewGroup dots(SpringDotsIndicator indicator) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            if (indicator.getChildAt(i) instanceof LinearLayout) {
                return (ViewGroup) indicator.getChildAt(i);
            }
        }
        throw new AssertionError("no dots");
    }

    /**
     * Reads the rule text of each page view currently attached to the pager, in child order, which
     * need not match page order.
     */
    private static List<String> pageTexts(ViewPager pager) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            texts.add(((TextView) pager.getChildAt(i).findViewById(R.id.rule_text)).getText().toString());
        }
        return texts;
    }
}

/*
 * Click handler for the about screen. Every click first gives feedback through ActivityHelper.
 * Mode 0 then opens WebActivity with a fixed address and heading, and any other mode finishes the
 * about activity.
 */
package about;

import android.content.Intent;
import android.view.View;

import com.pelsania.quizo.activities.info.AboutActivity;
import com.pelsania.quizo.activities.web.WebActivity;

import helpers.ActivityHelper;

/**
 * Mode 0: the about text opens the website; mode 1: back closes the page.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final AboutActivity activity;
    public final int mode;

    public AboutClickListener(AboutActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        ActivityHelper.clickFeedback(activity);
        // Only 0 selects the web page; every other value, not just 1, closes the screen.
        if (mode == 0) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("accessURL", "https://trivia-app.example");
            intent.putExtra("webHeading", "Quizo Website");
            activity.startActivity(intent);
        } else {
            activity.finish();
        }
    }
}

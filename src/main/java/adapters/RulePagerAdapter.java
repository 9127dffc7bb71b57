/*
 * Pager adapter that builds one text page per entry of the rule_pages string array, using each
 * inflated page view as its own key object.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelsania.quizo.R;

/**
 * One page for each quiz rule of R.array.rule_pages.
 */
public final class RulePagerAdapter extends PagerAdapter {
    /**
     * Must be assigned before the pager asks for a count or a page.
     */
    public Activity activity;

    @Override
    public int getCount() {
        return activity.getResources().getStringArray(R.array.rule_pages).length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, then added explicitly below. The returned view is the key
        // that isViewFromObject compares by identity and that destroyItem removes.
        View page = LayoutInflater.from(activity).inflate(R.layout.item_rule_page, container, false);
        TextView text = page.findViewById(R.id.rule_text);
        text.setText(activity.getResources().getStringArray(R.array.rule_pages)[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

package com.pelsania.quizo.activities.user.system;

import androidx.core.content.ContextCompat;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import adapters.RulePagerAdapter;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import base.QuizHost;

import navigation.NavigationClickListener;

public class RuleActivity extends QuizHost {

    /**
     * The pager of this screen, set in onCreate.
     */
    public ViewPager pager;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disable orientation changes
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        setContentView(2131492911);

        // Getting background color of windows
        int backgroundColor=ContextCompat.getColor(this, 2131099681);
        // Setting navigation bar color
        getWindow().setNavigationBarColor(backgroundColor);

        // Identifying Layout Elements
        SpringDotsIndicator dotsIndicator = findViewById(2131296763);

        // Setting Listener to the back button
        ImageView backButton = findViewById(2131296524);
        backButton.setOnClickListener(new NavigationClickListener(3,this));

        // Setting up the rule pager
        pager = findViewById(2131296915);
        RulePagerAdapter pagerAdapter=new RulePagerAdapter();
        // Set before setAdapter, since the pager may request pages as soon as the adapter is
        // attached.
        pagerAdapter.activity=this;
        pager.setAdapter(pagerAdapter);
        // Attached after setAdapter, so the pager already has its pages when the indicator binds
        // to it.
        dotsIndicator.setViewPager(pager);
    }

}

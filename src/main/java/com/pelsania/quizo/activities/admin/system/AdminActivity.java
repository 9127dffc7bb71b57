/*
 * Admin home screen. After tinting the navigation bar, it wires three cards, each starting its own
 * activity on top of this one without finishing it.
 */
package com.pelsania.quizo.activities.admin.system;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.pelsania.quizo.R;
import com.pelsania.quizo.activities.admin.access.AdminEditPassword;

/**
 * The admin home: adding questions, managing them and changing the password.
 */
public class AdminActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.mainsupportcolor));

        // The lambdas use this activity as the Intent context. The cards must exist in
        // activity_admin, or findViewById returns null and setOnClickListener throws.
        findViewById(R.id.card_add_question).setOnClickListener(
                view -> startActivity(new Intent(this, QuestionActivity.class)));
        findViewById(R.id.card_manage_questions).setOnClickListener(
                view -> startActivity(new Intent(this, ManageQuestion.class)));
        findViewById(R.id.card_admin_password).setOnClickListener(
                view -> startActivity(new Intent(this, AdminEditPassword.class)));
    }
}

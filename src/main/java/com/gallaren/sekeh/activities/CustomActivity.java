/*
 * Test screen that sets a SekehToolbar to a fixed title and score; its help button shows a dialog
 * and its close button shows a toast and finishes the activity.
 */
package com.gallaren.sekeh.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.custom.ui.SekehToolbar;

import app.ui.MessageDialog;

public class CustomActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    SekehToolbar toolbar;

    private void showGuide() {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setDialogTitle("تست");
        messageDialog.showSnackBar();
    }

    private void showCloseMessage() {
        Toast.makeText(this, "بستن", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom);
        // Must run after setContentView and before the toolbar is used, since it assigns the
        // toolbar field.
        ButterKnife.bind(this);

        toolbar.setTitle("تست");
        // The score is passed as text, not as a number.
        toolbar.setScore("999999");
        toolbar.setOnHelpClickListener(this::showGuide);
        toolbar.setOnCloseClickListener(this::showCloseMessage);
    }
}

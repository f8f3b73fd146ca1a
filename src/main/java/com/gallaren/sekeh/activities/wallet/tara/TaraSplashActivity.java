package com.gallaren.sekeh.activities.wallet.tara;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.tara.ui.home.view.TaraHomeActivity;

import app.databinding.SplashActivityBinding;

/**
 * Introduction to the Tara wallet, shown from the menu until the home screen has shown its merchant
 * tip once. The start button opens TaraHomeActivity with the same title and closes this screen.
 */
public final class TaraSplashActivity extends AppCompatActivity {

    private void openHome() {
        Intent intent = new Intent(this, TaraHomeActivity.class);
        intent.putExtra("title", getIntent().getStringExtra("title"));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_tara_splash);
        binding.closeButton.setOnClickListener(v -> openHome());
    }
}

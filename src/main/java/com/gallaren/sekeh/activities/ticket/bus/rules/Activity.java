/*
 * Shows a static rules screen whose header gets a fixed title and whose back button closes it
 * through goBack.
 */
package com.gallaren.sekeh.activities.ticket.bus.rules;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gallaren.eskeef.R;

public class Activity extends androidx.appcompat.app.AppCompatActivity {

    private void goBack(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_rules);

        ((TextView) findViewById(R.id.main_title)).setText("قوانین");
        // The method reference adapts goBack to View.OnClickListener.
        findViewById(R.id.btn_back).setOnClickListener(this::goBack);
    }

}

/*
 * Base for merchant screens with a shared top bar: setTitle writes into the bar's title view
 * instead of the window title, the back button finishes the activity, and the FAQ button is handed
 * to subclasses.
 */
package com.gallaren.sekeh.activities.merchant;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallaren.eskeef.R;

public abstract class GeneralActivity extends AppCompatActivity {

    @BindView(R.id.main_title)
    TextView txtTitle;


    /**
     * This only works after view binding, because txtTitle is null until then.
     */
    @Override
    public void setTitle(CharSequence title) {
        txtTitle.setText(title);
    }

    @OnClick({R.id.btn_back, R.id.btn_faq})
    public void onTopItemsClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_faq:
                onFaqClicked();
                break;
        }
    }

    public abstract void onFaqClicked();
}

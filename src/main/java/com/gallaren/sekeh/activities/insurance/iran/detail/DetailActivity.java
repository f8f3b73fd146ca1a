/*
 * Shows an insurance detail screen whose views are bound by ButterKnife and whose button clicks
 * are routed through onViewClicked. btnNext is passed to the presenter's onNext, and btn_back
 * closes the activity.
 */
package com.gallaren.sekeh.activities.insurance.iran.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import irandetail.BillHistoryListener;
import irandetail.BillHistoryPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;

public class DetailActivity extends AppCompatActivity implements BillHistoryListener {

    BillHistoryPresenter presenter;
    @BindView(R.id.rclPairs)
    RecyclerView rclPairs;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_detail);
        // setContentView must run first so bind can find these ids in the inflated layout; a
        // missing id makes binding throw.
        ButterKnife.bind(this);
        // The presenter keeps this activity as its BillHistoryListener for the life of the screen.
        presenter = new IranDetailPresenter(this);
    }


    @OnClick({R.id.btnNext, R.id.btn_back, R.id.btnHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                presenter.onNext();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }
}

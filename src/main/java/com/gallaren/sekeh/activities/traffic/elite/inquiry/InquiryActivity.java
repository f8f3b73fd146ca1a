/*
 * Shows a plaque's balance and its formatted plaque number, with Next leading to the charge
 * screen. It implements InquiryView; InquiryPresenter, created in onCreate from the intent extras,
 * immediately pushes title, balance and plaque into the bound text views, so binding must come
 * first. Next asks the presenter to continue, which calls back startActivity with the same extras;
 * Back finishes.
 */
package com.gallaren.sekeh.activities.traffic.elite.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.FormatUtils;

import plaqueinquiry.InquiryPresenterContract;
import plaqueinquiry.InquiryView;

public class InquiryActivity extends AppCompatActivity implements InquiryView {

    @BindView(R.id.main_title)
    TextView               txtTitle;
    @BindView(R.id.txtBalance)
    TextView               txtBalance;
    @BindView(R.id.txtPlaque)
    TextView               txtPlague;
    InquiryPresenterContract presenter;

    @Override
    public void showPlaque(String pno) {
        // FormatUtils.formatPlaque turns the raw plaque string into its display form.
        txtPlague.setText(FormatUtils.formatPlaque(pno));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_elite);
        ButterKnife.bind(this);
        presenter = new InquiryPresenter(this, getIntent().getExtras());
    }

    @OnClick({R.id.btn_back, R.id.buttonNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.buttonNext:
                presenter.onNextClicked();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void startActivity(Class _class, Bundle bundle) {
        Intent intent = new Intent(this, _class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showBalance(String balance) {
        // The balance arrives as the decimal text of a long, such as "250000", and is formatted as
        // a rial amount.
        txtBalance.setText(FormatUtils.formatRialAmountText(balance));
    }
}

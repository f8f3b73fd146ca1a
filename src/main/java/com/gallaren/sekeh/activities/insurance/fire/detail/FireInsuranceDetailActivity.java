/*
 * Shows one fire insurance offer for a merchant terminal and passes both on to the merchant info
 * step. onCreate reads a FireInsuranceInfo and a Terminal from the launching intent. It fills in
 * the title, company name, terminal name, amount and an HTML description, then wires the next
 * button. openMerchantInfo puts the same two objects back under the same extra keys, so the next
 * screen reads them the way this one did.
 */
package com.gallaren.sekeh.activities.insurance.fire.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.charity.extras.RequestParams;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.insurance.fire.merchant.info.FireInsuranceMerchantInfoActivity;
import com.gallaren.sekeh.activities.insurance.fire.model.FireInsuranceInfo;
import com.gallaren.sekeh.model.merchant.Terminal;
import com.gallaren.sekeh.utils.FormatUtils;

public class FireInsuranceDetailActivity extends AppCompatActivity {

  @BindView(R.id.btnNext)
  RelativeLayout btnNext;
  @BindView(R.id.webview)
  WebView webview;
  @BindView(R.id.main_title)
  TextView mainTitle;
  @BindView(R.id.txtAmount)
  TextView txtAmount;
  @BindView(R.id.txtCompanyName)
  TextView txtCompanyName;
  @BindView(R.id.txtPerson)
  TextView txtPerson;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fire_insurance_detail);
    // Binding must come after setContentView because the views are looked up in the inflated
    // layout; until then the fields are null.
    ButterKnife.bind(this);

    // Both extras are required: if either is missing, the value here is null and the setText calls
    // below throw.
    FireInsuranceInfo requestData =
        (FireInsuranceInfo) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.name());
    Terminal terminal = (Terminal) getIntent().getSerializableExtra("terminal");

    mainTitle.setText("\u0651\u0628\u06cc\u0645\u0647 \u0622\u062a\u0634 \u0633\u0648\u0632\u06cc \u067e\u0630\u06cc\u0631\u0646\u06af\u0627\u0646");

    txtCompanyName.setText(requestData.getInsuranceName());
    txtPerson.setText(terminal.terminalName);
    webview.getSettings().setJavaScriptEnabled(true);
    // The description arrives as an HTML string, not a URL, and loadData renders it with the
    // stated UTF-8 encoding.
    webview.loadData(requestData.getInsuranceDescription(), "text/html; charset=utf-8", "UTF-8");

    // A positive amount, such as 250000, is shown through FormatUtils.formatLongAmount with a
    // fixed suffix; zero or a negative amount shows a fixed text instead.
    txtAmount.setText(requestData.getAmount() > 0 ?
        String.format("%s \u0631\u064a\u0627\u0644", FormatUtils.formatLongAmount(requestData.getAmount())) : "\u0631\u0627\u06cc\u06af\u0627\u0646");

    // The lambda captures the objects read above, so a click forwards exactly what this screen
    // displayed; the view argument goes unused.
    btnNext.setOnClickListener(v -> openMerchantInfo(terminal, requestData, v));

  }

  private void openMerchantInfo(Terminal terminal, FireInsuranceInfo requestData, View view) {
    Intent intent = new Intent(FireInsuranceDetailActivity.this, FireInsuranceMerchantInfoActivity.class);
    intent.putExtra("terminal", terminal);
    intent.putExtra(RequestParams.ParamKey.REQUESTDATA.name(), requestData);
    startActivity(intent);
  }

}

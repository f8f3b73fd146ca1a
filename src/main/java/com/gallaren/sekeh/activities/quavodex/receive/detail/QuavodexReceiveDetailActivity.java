/*
 * Shows the bank icon for the masked card number passed in the "maskedPan" extra, and builds a
 * QuavodexReceiveDetailPresenter with the activity as its view. The icon is skipped when the extra
 * is absent. Any exception from loading it is caught and printed, so the screen still opens.
 */
package com.gallaren.sekeh.activities.quavodex.receive.detail;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.MerchantHistoryActivity;

import velvevik.BillHistoryFilterListener;
import billhistory.BillHistoryPresenter;

public class QuavodexReceiveDetailActivity extends AppCompatActivity implements BillHistoryFilterListener {

    @BindView(R.id.imgLogo)
    ImageView imgLogo;

    private BillHistoryPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quavodex_receive_detail);
        // Binding must follow setContentView so that imgLogo can be found in the layout; the icon
        // load below depends on it.
        ButterKnife.bind(this);
        presenter = new QuavodexReceiveDetailPresenter(this);

        try {
            String maskedPan = getIntent().getStringExtra("maskedPan");
            if (maskedPan != null)
                MerchantHistoryActivity.TransactionItem.loadBankIcon(imgLogo, maskedPan);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitle(String title) {
        // Only hands the title to the platform's own handling.
        super.setTitle(title);
    }
}

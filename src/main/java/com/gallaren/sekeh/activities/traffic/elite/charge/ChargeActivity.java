/*
 * Screen where the user enters an amount for a plaque credit top-up; it implements
 * PlaqueCreditView, so ChargePresenter drives it through that interface. onCreate binds the title
 * and amount fields, hands the intent extras to a new ChargePresenter, which sets the title, and
 * attaches a thousand-separator watcher to the amount box. Next calls the presenter, which reads
 * the amount back through getPlaqueNumber and opens the payment screen through
 * startActivityForResult2; Back just finishes. Snack messages and other navigation go through the
 * remaining view methods.
 */
package com.gallaren.sekeh.activities.traffic.elite.charge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;

import plaquecredit.PlaqueCreditPresenter;
import plaque.credit.PlaqueCreditView;

public class ChargeActivity extends AppCompatActivity implements PlaqueCreditView {

    @BindView(R.id.main_title)
    TextView            txtTitle;
    @BindView(R.id.edtAmount)
    EditText            edtAmount;
    PlaqueCreditPresenter presenter;

    @Override
    public String getPlaqueNumber() {
        // Reads the amount box text through FormatUtils.keepDigitsOnly; ChargePresenter validates
        // this value and parses it with Long.valueOf, so it must reduce to digits.
        return FormatUtils.keepDigitsOnly(edtAmount.getText().toString());
    }

    @Override
    public void startActivityForResult2(Class _class, int requestCodeClick, Bundle bundle) {
        Intent intent = new Intent(this, _class);
        // The extras carry the transaction code and payment built by ChargePresenter;
        // requestCodeClick becomes the request code the result is reported under.
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCodeClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_elite);
        ButterKnife.bind(this);
        // The presenter reads the CITY and PLAQUE extras passed into this screen and sets the
        // title in its constructor, so it is created after binding, when txtTitle exists.
        presenter = new ChargePresenter(this, getIntent().getExtras());
        edtAmount.addTextChangedListener(new ThousandSeparatorWatcher(edtAmount));
    }

    @OnClick({R.id.buttonNext, R.id.btn_back})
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
    public void showMsg(String msg, SnackMessageType messageType) {
        // Each call builds a new snack bar bound to this activity.
        BpSmartSnackBar snackBar = new BpSmartSnackBar(this);
        snackBar.show(msg, messageType);
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the string resource and delegates to the text overload.
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent for the given action and MIME type, with the result reported
        // under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivity(Class target, Bundle extras) {
        Intent intent = new Intent(this, target);
        // Extras are optional here; null starts the target with none.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}

/*
 * Shows the result of an internet inquiry passed in through intent extras, and forwards it to
 * PaymentCardNumberActivity when the user pays. onCreate reads the amount, result text, points,
 * phone number and an int code. It puts the text values into their views and wires the pay and
 * back buttons. Pay passes on the code and the caller's REQUESTDATA extra, starts the payment
 * screen and closes this one.
 */
package com.gallaren.sekeh.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;

import app.charity.extras.RequestParams;

import java.util.Objects;

public class InternetInquiryActivity extends AppCompatActivity {

    /**
     * Each starts as an empty string and is replaced in onCreate; getString falls back to "" when
     * a key is absent.
     */
    String amount = "",
            result = "",
            points = "",
            phoneNumber = "";
    long timeoutMillis = 0;

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    /**
     * Read with Bundle.getInt, so it is 0 when the "code" extra is absent; it is sent on to
     * payment as an int.
     */
    private int code;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_internet_inquiry);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        View pay = findViewById(R.id.pay);
        // requireNonNull makes the screen fail at once with a NullPointerException when it is
        // started without any extras.
        final Bundle bundle = Objects.requireNonNull(getIntent().getExtras());
        amount = bundle.getString("amount", "");
        result = bundle.getString("result", "");
        code = bundle.getInt("code");
        points = bundle.getString("points", "");
        phoneNumber = bundle.getString("phone_number", "");

        mainTitle.setText(getIntent().getStringExtra("title"));
        TextView phone = (TextView) findViewById(R.id.phone_number);
        TextView discription = (TextView) findViewById(R.id.discription);
        TextView amountTxt = (TextView) findViewById(R.id.amount);
        TextView pointsTxt = (TextView) findViewById(R.id.points);

        phone.setText(phoneNumber);
        discription.setText(result);
        amountTxt.setText(amount);
        pointsTxt.setText(points);

        pay.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                // The payment screen is started without waiting for a result, and this screen
                // finishes right away, so going back from payment does not return here.
                Intent intent = new Intent(InternetInquiryActivity.this, PaymentCardNumberActivity.class);

                intent.putExtra("code", code);

                // The request data is passed on as the same Serializable extra the caller
                // supplied, under the same key.
                intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.toString()));

                startActivity(intent);

                finish();

            }

        });

        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                finish();

            }

        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}

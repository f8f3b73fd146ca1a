/*
 * Shows the electronic-signature registration screen. It inflates its layout, binds its views
 * through ButterKnife, sets a fixed title and closes when the back button is tapped.
 */
package com.gallaren.sekeh.activities.sign.zoomid;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;

public class RegisterActivity extends AppCompatActivity {
    @BindView(R.id.main_title)
    TextView txtTitle;

    private String rawValue = "RgKYHAgwpIE0/mcCayAbR9Zv3eh9XvYbGAW1RJCoiNFm6s9TzlhQ+9CzNmIucOKccwjrf9X0JFyklFoMdeXWz3o0NCEOpHse4Zoi/oBd+MnPnaq+9gommJLpDPJk1xxIZ1IUpNt7bFXqUfZQ76mzkp2c02QZOEwW0+Xh2x3nifqz09YnMWhI1GVlXlNBrHBcGPwIvNWOAS6SsWeVYNhCQaq3Ke7VH5fbkCtLry2f7lE4HfaMw0RzM7Xf7dAHcbkgP1iVIPEAtTRFsiKlsOJZ+f3gNnU4MQktH6gdnm22T8rQOGg9Kwut8hmIwkGxW1mwQxEG23Dcf9G0Wzv4iwU92o3cdvQkULsEZWC3wAB7kjcXasWGYL9gHNq7r+A+xgPfHHYh650jI2d1dR6tD9SabcBcLewol+xGRvgoQjXfcsgTd+AjgubXa9+12Dfiqgk66R64krYY7rnEzu+zB2mdcpYYKlkC5n+WgPylyujuHZwWJSxdBfugRG3TQTlgpwY/:VeiqSV8GE7/mB0bC2vrQsxlQsZUBXd81H/o3oJvmmyuMPDrmq0OTAEi0b3ZuxYcUjMNIy1a0cEmhFpyDvAjzfgvU5Z33bKKLZj5doXxhP+7pUEjY1rM26EVqD2qJcaqpJ6AF5VjGWRF+PRxrLE+N4taeQO7PYZiCEc/3wL4S5Lc=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_zoomid);
        // Must come after setContentView, because binding looks up views in the inflated layout;
        // until it runs, txtTitle is null and the next line would fail.
        ButterKnife.bind(this);
        txtTitle.setText("امضای الکترونیک");
    }

    /**
     * The binding routes taps on both btn_back and btnPay here, and the switch picks the action by
     * the tapped view's id.
     */
    @OnClick({R.id.btn_back, R.id.btnPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}

package com.gallaren.sekeh.activities.wallet.qr;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.BarcodeImages;
import com.gallaren.sekeh.utils.CryptoUtils;
import com.gallaren.sekeh.utils.FormatUtils;

/**
 * The user's wallet QR code: a walletTransfer link carrying the user's mobile, encrypted the way
 * the deep-link handlers decrypt it, so scanning it opens a wallet-to-wallet transfer to this user.
 */
public class MyQrActivity extends AppCompatActivity {

    /**
     * The link the scanner hands to the deep-link entry, or null when no phone is stored.
     */
    private String buildTransferLink() throws Exception {
        String phone = new AppStorage(getApplicationContext()).getPhoneNumber();
        if (phone == null) return null;
        String mobile = CryptoUtils.encryptAes("REPLACE_WITH_KEY", FormatUtils.normalizeMobileTo09(phone));
        return "eskeef://walletTransfer?mobile=" + android.net.Uri.encode(mobile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr);
        ((TextView) findViewById(R.id.main_title)).setText("کد QR من");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        try {
            String link = buildTransferLink();
            if (link == null) {
                new BpSmartSnackBar(this).show("شماره موبایل ثبت نشده است.", SnackMessageType.WARN);
                return;
            }
            ((ImageView) findViewById(R.id.img_qr)).setImageBitmap(BarcodeImages.createQrBitmap(link));
            ((TextView) findViewById(R.id.txt_mobile)).setText(FormatUtils.normalizeMobileTo09(new AppStorage(getApplicationContext()).getPhoneNumber()));
        } catch (Exception e) {
            new BpSmartSnackBar(this).show("ساخت کد QR ممکن نشد.", SnackMessageType.ERROR);
        }
    }
}

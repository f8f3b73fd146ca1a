package watcher;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

/**
 * Shows the issuing bank's logo beside a card number field: the drawable named "bank" plus the
 * first six digits of the typed number, or a transparent placeholder while fewer are typed.
 */
public class BankLogoWatcher2 implements TextWatcher {
    private final ImageView logoView;

    public BankLogoWatcher2(ImageView logoView) {
        this.logoView = logoView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String pan = SekehUtils.persianDigitsToEnglish(FormatUtils.keepDigitsOnly(s.toString()));
        if (pan.length() >= 6) {
            Context context = logoView.getContext();
            logoView.setImageResource(context.getResources()
                    .getIdentifier("bank" + pan.substring(0, 6), "drawable", context.getPackageName()));
        } else {
            logoView.setImageResource(R.drawable.transparent_radius);
        }
    }
}

package plaqueinquiry;

import android.os.Bundle;

/**
 * The plaque inquiry screen, as its presenter drives it.
 */
public interface InquiryView {
    void showPlaque(String pno);

    void setTitle(String title);

    void startActivity(Class _class, Bundle bundle);

    void showBalance(String balance);
}

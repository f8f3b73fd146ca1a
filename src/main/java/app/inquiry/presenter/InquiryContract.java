/*
 * Presenter contract: open the card picker, take activity results, and inquire a balance.
 */
package app.inquiry.presenter;

import android.content.Intent;

public interface InquiryContract {
    void openCardPicker();
    void onActivityResult(int requestCode, Intent data);
    void inquireBalance(String cardNumber, String shareId, long requestId, String requestToken);
}

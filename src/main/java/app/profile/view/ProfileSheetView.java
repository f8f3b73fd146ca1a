/*
 * Profile sheet screen contract: on top of loading, error, message and title roles it fills the
 * profile fields, hides the keyboard, hosts bottom sheets, and shows the birth date, an exit
 * dialog and titled error dialogs.
 */
package app.profile.view;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public interface ProfileSheetView extends LoadingView, ErrorView, MessageView, TitleView{

    void setName(String name);

    void setFamily(String family);

    void hideKeyboard();

    void setSex(String sex);

    void setNationalCode(String nationalCode);

    void setEmail(String email);

    void showBottomSheet(BottomSheetDialogFragment bottomSheet);

    void showBirthDate(String birthDate);

    void showExitDialog();

    void showDialog(String title, String err);
}

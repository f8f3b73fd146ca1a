/*
 * Lists what the passenger form screen must provide beyond the shared roles of title, message,
 * loading and error display: filling fields from a profile, showing the chosen gender, hosting a
 * bottom sheet, and closing with a result.
 */
package app.passenger;

import android.content.Intent;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public interface PassengerFormView extends TitleView, MessageView, LoadingView, ErrorView {
 void fillProfile(UserProfileModel profile);

 /**
  * The screen receives an Intent that carries the saved passenger.
  */
 void finishWithResult(Intent intent);

 void setGenderText(String gender);

 void showBottomSheet(BottomSheetDialogFragment sheet);
}

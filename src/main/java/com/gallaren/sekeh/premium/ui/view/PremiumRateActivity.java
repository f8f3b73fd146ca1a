/*
 * Support rating form: tapping the date field opens a date picker bottom sheet limited to the past
 * year, and the chosen date is written back into that field. Tapping the rating container
 * validates the date, the star rating and the comment in that order. The first failure's message
 * is shown as a warning and nothing else happens. When all pass, the loading dialog shows for 2000
 * ms, then a success snack bar, then the activity finishes 2000 ms later.
 */
package com.gallaren.sekeh.premium.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;

import app.databinding.RatingFormBinding;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;

import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import java.util.Map;
import com.gallaren.sekeh.utils.JalaliDate;

public final class PremiumRateActivity extends PremiumActivity<RatingFormBinding> {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_premium_rate;
    }

    @Override
    public String getScreenTitle() {
        return getIntent().getStringExtra("title");
    }

    /**
     * Views are cached in viewCache after the first successful lookup. Ids that are not found
     * are looked up again on each call.
     */
    public View getCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    private void init() {
        getBinding().setItem(getToolbarViewModel());
        // Clicks on the date input open the picker; onDateSelected then fills the field in.
        getBinding().mNameInput.setOnClickListener((v) -> {
            onDateFieldClick(PremiumRateActivity.this, v);
        });
        getBinding().mRatingContainer.setOnClickListener((v) -> {
            onSubmitClick(PremiumRateActivity.this, v);
        });
    }

    private static final void onDateFieldClick(final com.gallaren.sekeh.premium.ui.view.PremiumRateActivity activity, View v) {
        activity.showDatePicker();
    }

    private static final void onSubmitClick(final com.gallaren.sekeh.premium.ui.view.PremiumRateActivity activity, View v) {
        try {
            // Each validator throws ValidationException on failure, so a later check runs only if
            // the earlier ones passed; for example an empty date with no rating reports only the
            // date message.
            NonEmptyValidator dateValidator = new NonEmptyValidator("تاریخ مراجعه مشخص نشده است.");
            String text = String.valueOf(activity.getBinding().mNameInput.getText());
            dateValidator.validate(text);
            TrueValidator ratingValidator = new TrueValidator("به پشتیبان امتیاز دهید.");
            // The rating bar is found by id through getCachedView rather than the binding and must
            // be an AppCompatRatingBar; a rating of exactly 0 fails the check.
            ratingValidator.requireTrue(((AppCompatRatingBar)activity.getCachedView(R.id.ratingBar)).getRating() != 0.0F);
            NonEmptyValidator commentValidator = new NonEmptyValidator("وارد کردن توضیحات الزامی است.");
            String text2 = String.valueOf(activity.getBinding().mCommentInput.getText());
            commentValidator.validate(text2);
        } catch (ValidationException e) {
            activity.getSnackBar().show(e.getMessage(), SnackMessageType.WARN);
            // Returning here keeps the progress dialog and finish sequence from starting.
            return;
        }

        // Show progress, then a success message, then close the screen
        activity.getProgressDialog().show();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed( () -> {
            activity.getProgressDialog().dismiss();
            activity.getSnackBar().show(activity.getString(R.string.label_success), SnackMessageType.SUCCESS);
            handler.postDelayed( () -> {
                activity.finish();
            }, 2000L);
        }, 2000L);
    }

    private final void showDatePicker() {
        JalaliDate currentDate = new JalaliDate();
        JalaliDate selectedDate = new JalaliDate();
        // A date already in the field is parsed so the picker can open on it.
        if (String.valueOf(this.getBinding().mNameInput.getText()).length() != 0) {
            String text = String.valueOf(this.getBinding().mNameInput.getText());
            selectedDate.setIranianFromString(text);
        }

        // Selectable range: from one year ago up to today
        JalaliDate startDate = new JalaliDate(currentDate.getGregorianYear() - 1, currentDate.getGregorianMonth(), currentDate.getGregorianDay());
        // The range bounds are passed as strings produced by toIranianString.
        DatePickerBottomSheetDialog dpd = (new DatePickerBottomSheetDialog()).setRange(startDate.toIranianString(), currentDate.toIranianString());

        String currentDateValue;
        // With an empty field the picker opens on the current date; otherwise it reopens on the
        // date parsed from the field.
        if (String.valueOf(this.getBinding().mNameInput.getText()).length() == 0) {
            currentDateValue = currentDate.toIranianString();
        } else {
            currentDateValue = selectedDate.toIranianString();
        }

        dpd.setCurrentDate(currentDateValue).setListener((date) -> {
            onDateSelected(PremiumRateActivity.this, date);
        }).show(this.getSupportFragmentManager(), "تاریخ مراجعه پشتیبان");
    }

    private static final void onDateSelected(final com.gallaren.sekeh.premium.ui.view.PremiumRateActivity activity, Object data) {
        // The picked value's string form becomes the field text that the date validator later
        // checks.
        activity.getBinding().mNameInput.setText(data.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
}

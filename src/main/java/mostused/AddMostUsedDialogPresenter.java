/*
 * Checks the sheet's title and value, refuses a value already among the saved entries, then sends
 * the new entry to MostUsedRepository; on success the sheet closes and the built entry goes to the
 * callback. handleActivityResult copies a scanned text into the value field, and a failed save
 * offers a retry that runs save again with whatever the sheet then holds.
 */
package mostused;

import android.content.Intent;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;

import java.util.List;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.mostused.AddMostUsedView;
import app.mostused.MostUsedRepository;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

/**
 * Adds a most-used entry made of a title and a value (a bill id, a number...). Bill types can
 * fill the value from a scanned barcode. An entry whose value is already saved is refused.
 */
public class AddMostUsedDialogPresenter extends MostUsedPresenter {
    /**
     * Kept here as well because the view field in MostUsedPresenter is private.
     */
    private final AddMostUsedView view;

    public AddMostUsedDialogPresenter(AddMostUsedView view, MostUsedType type, List<MostUsedModel> items, TollCallback<MostUsedModel> callback) {
        super(view, type, items, callback);
        this.view = view;
        // The scan button is shown only when the type has a bill inquiry type, so a null type
        // hides it.
        view.setScanButtonVisible(type != null && type.getBillInquiryType() != null);
    }

    /**
     * The sheet starts the scanner with request code 0; the scanned text becomes the value.
     */
    @Override
    public void handleActivityResult(int requestCode, Intent data) {
        if (requestCode == 0 && data != null) {
            String scanResult = data.getStringExtra(RequestParams.ParamKey.SCAN_RESULT.getValue());
            if (scanResult != null) {
                view.setValue(scanResult);
            }
        }
    }

    @Override
    public void save() {
        try {
            new NonEmptyValidator("عنوان مشخص نشده است").validate(view.getTitle());
            // The message names the missing field by the type's title hint, so save relies on type
            // being set.
            new NonEmptyValidator(String.format("%s وارد نشده است", type.getTitleHint())).validate(view.getValue());
            if (items != null) {
                for (MostUsedModel model : items) {
                    // Exact string equality, so a value that differs only in case or spacing
                    // counts as new; a null items list skips this check.
                    if (view.getValue().equals(model.value)) {
                        view.showMsg(R.string.label_duplicate_most_used, SnackMessageType.WARN);
                        return;
                    }
                }
            }
        } catch (ValidationException ex) {
            view.showMsg(ex.getMessage(), SnackMessageType.WARN);
            return;
        }

        // Built only after every check has passed; this same object is what the callback later
        // receives.
        MostUsedModel mostUsedModel = new MostUsedModel.Builder()
                .setTitle(view.getTitle())
                .setValue(view.getValue())
                .setType(type)
                .build();
        MostUsedRepository.addMostUsedWithCallback(mostUsedModel, new ApiCallback<List<MostUsedModel>>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(List<MostUsedModel> data) {
                view.dismissWait();
                view.dismiss();
                // The list the repository returns is ignored; the caller gets only the entry built
                // here.
                if (callback != null) {
                    callback.invoke(mostUsedModel);
                }
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... args) {
                view.dismissWait();
                view.showError(exception, AddMostUsedDialogPresenter.this::save);
            }
        }, new AppStorage(view.getActivity()));
    }
}

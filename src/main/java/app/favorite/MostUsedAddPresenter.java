/*
 * Backs a form for adding or editing a most-used entry whose value is JSON for a PlaqueInfo
 * holding plaque, VIN and barcode. When an existing model is given, the constructor parses its
 * value and fills the title, plaque, note and barcode fields, and save later updates that entry by
 * its id instead of adding a new one. Scanner results come back through handleActivityResult and
 * set the barcode field. save checks the plaque and title, rejects a new entry whose value matches
 * one in items, builds a MostUsedModel and sends it through MostUsedRepository, closing the form
 * and invoking the callback on success.
 */
package app.favorite;

import android.content.Intent;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import mostused.MostUsedPresenter;
import app.mostused.MostUsedRepository;
import app.mostused.PlaqueInfo;
import app.scan.ScanDispatcher;
import app.scan.ScanRouter;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import java.util.List;
import java.util.Objects;

public class MostUsedAddPresenter extends MostUsedPresenter {

    private MostUsedView view;
    /**
     * Null for a new entry; when set, it switches save to update mode and skips the duplicate
     * check.
     */
    MostUsedModel existingModel;

    public MostUsedAddPresenter(MostUsedView view, MostUsedType type, List<MostUsedModel> items, TollCallback<MostUsedModel> callback, MostUsedModel existingModel) {
        super(view, type, items, callback);
        this.view = view;
        this.existingModel = existingModel;

        if (existingModel != null) {
            // Parses the stored value as PlaqueInfo; the VIN is shown in the note field.
            PlaqueInfo plaqueInfo = new Gson().fromJson(existingModel.value, PlaqueInfo.class);

            view.setTitle(existingModel.getTitle());
            view.setSelectedCode(plaqueInfo.getPlaque());
            view.setNote(plaqueInfo.getVin());
            view.setBarcode(plaqueInfo.getBarcode());
        }

    }

    /**
     * Stores the whole scanned string as the barcode. The split parts are not used.
     */
    private void onScanned(String s, String[] parts) {
        view.setBarcode(s);
    }

    /**
     * With parts, the first part is shown as the warning; with null parts a fixed string resource
     * is shown instead.
     */
    private void showScanError(String[] parts) {
        if (parts != null) {
            view.showMsg(parts[0], SnackMessageType.WARN);
        } else view.showMsg(R.string.activity_pay_bill_error4, SnackMessageType.WARN);
    }

    @Override
    public void handleActivityResult(int requestCode, Intent data) {
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            Objects.requireNonNull(data);
            String scanResult = data.getStringExtra(RequestParams.ParamKey.SCAN_RESULT.getValue());

            // Builds a comma-delimited router with field index 1; the split handler stores the
            // whole raw scan as the barcode and the short handler shows a warning.
            new ScanDispatcher()
                    .withRouter(new ScanRouter.ScanRouterBuilder()
                            .withDelimiter(",")
                            .withFieldIndex(1)
                            .withSplitHandler(p -> onScanned(scanResult, p))
                            .withShortHandler(this::showScanError)
                            .build())
                    .dispatch(scanResult);
        }
    }

    @Override
    public void save() {
        // Validate input
        try {
            // Each NonEmptyValidator throws ValidationException on empty input, which the catch
            // below turns into a warning.
            new NonEmptyValidator(String.format("پلاک وارد نشده است", type.getTitleHint())).validate(view.getPlaque());

            new NonEmptyValidator("عنوان مشخص نشده است").validate(view.getTitle());

            // Duplicates are checked only when adding: if items already holds a model whose value
            // equals view.getValue(), save stops with a duplicate warning and nothing is sent.
            if (items != null && items.size() != 0 && existingModel == null) {

                for (MostUsedModel model : items) {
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

        MostUsedModel mostUsedModel = new MostUsedModel.Builder()
                .setTitle(view.getTitle())
                .setValue(view.getValue())
                .setType(type)
                .build();


        // Update an existing entry or add a new one
        if (existingModel != null) {
            // Copies the existing id onto the freshly built model before it goes to
            // updateMostUsed.
            mostUsedModel.setId(existingModel.id);

            MostUsedRepository.updateMostUsed(mostUsedModel, new ApiCallback<List<MostUsedModel>>() {
                @Override
                public void onSuccess(List<MostUsedModel> data) {
                    view.dismissWait();
                    view.dismiss();
                    // The model built here, not the list the repository returns, is what the
                    // callback receives.
                    if (callback != null)
                        callback.invoke(mostUsedModel);
                }


                @Override
                public void onFailed(ExceptionModel exception, Object... args) {
                    view.dismissWait();
                    // Retrying from the error view re-runs save in full, validation included.
                    view.showError(exception, MostUsedAddPresenter.this::save);
                }

                @Override
                public void onStart() {
                    view.showWait();
                }
            }, new AppStorage(view.getActivity()));
        } else {
            MostUsedRepository.addMostUsedWithCallback(mostUsedModel, new ApiCallback<List<MostUsedModel>>() {
                @Override
                public void onSuccess(List<MostUsedModel> data) {
                    view.dismissWait();
                    view.dismiss();
                    if (callback != null)
                        callback.invoke(mostUsedModel);
                }


                @Override
                public void onFailed(ExceptionModel exception, Object... args) {
                    view.dismissWait();
                    view.showError(exception, MostUsedAddPresenter.this::save);
                }

                @Override
                public void onStart() {
                    view.showWait();
                }
            }, new AppStorage(view.getActivity()));
        }

    }
}

/*
 * Drives the plaque entry screen through PlaqueContract: it fills the letter list, validates the
 * typed plaque, and opens other activities with request codes. Request code 1500 links
 * onFavoriteClicked, which opens the most-used list filtered to vehicles, with onActivityResult,
 * which turns the picked entry back into a plaque code. After validation, onNextClicked passes the
 * plaque and the service version to the traffic list under code 1700.
 */
package app.plaque;

import android.content.Intent;
import android.os.Bundle;

import com.gallaren.sekeh.activities.car.toll.freeway.plaque.PlaqueLetter;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.activities.traffic.pollution.list.TrafficListActivity;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.google.gson.Gson;

import app.charity.extras.RequestParams;
import app.mostused.PlaqueInfo;
import app.validation.LengthValidator;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import java.util.Objects;

public class PlaquePresenter implements PlaqueListener {

    private PlaqueContract view;
    private String serviceVersion;

    public PlaquePresenter(PlaqueContract view, String serviceVersion) {
        this.view = view;
        // The title is set during construction, so the view must accept calls before the presenter
        // exists anywhere else.
        view.setTitle("\u0627\u0646\u062a\u062e\u0627\u0628 \u062e\u0648\u062f\u0631\u0648");
        this.serviceVersion = serviceVersion;
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            // plaque picked from the most used list
            case 1500:
                // Only code 1500 is handled and any other code is ignored; a null intent here
                // throws NullPointerException from requireNonNull.
                MostUsedModel mostUsedModel = (MostUsedModel) Objects.requireNonNull(data).getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue());
                Gson gson = new Gson();
                // The saved entry stores its payload as JSON text, so it is parsed into PlaqueInfo
                // to recover the plaque string.
                PlaqueInfo plaqueInfo = gson.fromJson(mostUsedModel.value, PlaqueInfo.class);
                view.setSelectedCode(plaqueInfo.getPlaque());
                break;
        }
    }

    @Override
    public void onNextClicked() {
        try {
            // The non-empty check runs first, so an empty plaque reports that message and the
            // length check never runs.
            new NonEmptyValidator("\u067e\u0644\u0627\u06a9 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f.").validate(view.getPlaque());
            new LengthValidator("\u067e\u0644\u0627\u06a9 \u0631\u0627 \u0628\u0635\u0648\u0631\u062a \u06a9\u0627\u0645\u0644 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.").setMinLength(8).validate(view.getPlaque());
        } catch (ValidationException e) {
            // The first failing validator's message is shown as a warning and nothing is started.
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }
        Bundle bundle = new Bundle();
        // These keys use the enum name(), while the favorite extras use getValue(), so receivers
        // must read each key in the same form.
        bundle.putString(RequestParams.ParamKey.PLAQUE.name(), view.getPlaque());
        bundle.putString(RequestParams.ParamKey.SERVICE_VERSION.name(), serviceVersion);

        view.startActivity(TrafficListActivity.class, 1700, bundle);
    }

    @Override
    public void onFavoriteClicked() {
        Bundle extra = new Bundle();
        extra.putSerializable(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), MostUsedType.VEHICLE);
        view.startActivity(MostUsedActivity.class, 1500, extra);
    }

    @Override
    public void onLoadPlaques() {
        view.setPlaques(PlaqueLetter.getLetters());
    }

}

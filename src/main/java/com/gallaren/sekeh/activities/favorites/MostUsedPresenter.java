/*
 * Drives the favorites screen. It builds a row of category groups and a list adapter, then fills
 * the list by filtering the favorites cached in AppStorage, and asks the server only when that
 * cache is null or empty. The field types holds the current selection: group taps, reloads and the
 * item menus act on it, mostly through types[0]. Filtered results go out through
 * MostUsedViewModel.postModels, and onSuccess2 replaces the adapter rows with a given list. Add,
 * edit and delete each run a dialog and then a server call whose success calls onComplete, which
 * reloads from the server. When initialTypes is non-null, tapping an item shows its details
 * instead of a menu, and group selection stays restricted after each call.
 */
package com.gallaren.sekeh.activities.favorites;

import android.view.View;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.adapter.MostUsedAdapter;
import com.gallaren.sekeh.adapter.SimpleAdapter;
import com.gallaren.sekeh.dialogs.DeleteDialog;
import com.gallaren.sekeh.dialogs.MenuBottomSheetDialog;
import com.gallaren.sekeh.dialogs.MenuEditBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetChargeData;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedGroupModel;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import menu.BottomSheetMenuItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import io.reactivex.disposables.Disposable;

import listener.ItemClickListener;

import network.ApiCaller;
import network.ApiClient;
import network.ServiceEndpoint;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;

import app.mostused.MostUsedListener;
import app.mostused.MostUsedView;

public class MostUsedPresenter implements MostUsedListener {

    /**
     * Categories that turn on the view's wait indicator when they are the first selected type;
     * MUNICIPALITY, PASSENGER and QUAVODEX_IDENTITY, for instance, are not in it.
     */
    private final static Set<MostUsedType> BILL_TYPES = Collections.unmodifiableSet(EnumSet.of(
            MostUsedType.PHONE_BILL,
            MostUsedType.MOBILE,
            MostUsedType.MOBILE_BILL,
            MostUsedType.ELECTRICITY,
            MostUsedType.GAS,
            MostUsedType.SSO,
            MostUsedType.LOAN,
            MostUsedType.WATER,
            MostUsedType.VEHICLE,
            MostUsedType.WALLET_CASHOUT

    ));
    private MostUsedView view;
    private AppStorage cache;
    private MostUsedAdapter mostUsedAdapter;
    private SimpleAdapter groupAdapter;
    private List<MostUsedGroupModel> groups;
    /**
     * Types passed to the constructor, kept as given; null means no preset, which enables the item
     * menu and unrestricted group selection after each call.
     */
    private MostUsedType[] initialTypes;
    /**
     * Current selection; index 0 picks dialogs, menu items and wait visibility, while the whole
     * array is used for filtering.
     */
    private MostUsedType[] types;
    /**
     * Last filtered list, built by filterModels or loadFromServer and handed to the add dialogs;
     * null until one of them has run.
     */
    private List<MostUsedModel> models;
    private MostUsedViewModel viewModel;

    MostUsedPresenter(MostUsedView view, MostUsedViewModel viewModel, MostUsedType... mostUsedTypes) {
        this.view = view;
        this.viewModel = viewModel;
        this.initialTypes = mostUsedTypes;
        // A null argument falls back to the two mobile types, while initialTypes keeps the null so
        // the presenter still runs without a preset.
        types = mostUsedTypes == null ? new MostUsedType[]{MostUsedType.MOBILE, MostUsedType.MOBILE_BILL} : mostUsedTypes;

        view.setTitle(R.string.most_usage_mobile);
        cache = new AppStorage(view.getActivity());
        // for group adapter
        groups = createGroups();
        // set adapter
        setupAdapters(groups, types);
        // Example: with null passed, types[0] is MOBILE, which is in BILL_TYPES, so the wait
        // indicator is shown.
        view.setWaitVisible(BILL_TYPES.contains(types[0]));
    }

    private void setupAdapters(List<MostUsedGroupModel> groups, MostUsedType[] types) {
        // The preset types go to the group adapter as a list alongside the groups, or null when no
        // preset was given.
        groupAdapter = new SimpleAdapter<>(R.layout.row_simple_duration, groups, initialTypes != null ? Arrays.asList(initialTypes) : null);
        groupAdapter.setItemListener((ItemClickListener<MostUsedGroupModel>) this::onGroupSelected);
        view.setSimpleAdapter(groupAdapter);

        // Mobile and mobile-bill share one group, so either one loads both; any other type loads
        // only itself, e.g. GAS gives {GAS}.
        MostUsedType[] loadTypes = {types[0]};
        if (types[0].equals(MostUsedType.MOBILE) || types[0].equals(MostUsedType.MOBILE_BILL))
            loadTypes = new MostUsedType[]{MostUsedType.MOBILE, MostUsedType.MOBILE_BILL};
        // Any NullPointerException raised in this block falls back to loadChargeData, whose
        // success caches the charge data and calls setupAdapters again with the same groups and
        // types.
        try {
            mostUsedAdapter = new MostUsedAdapter(R.layout.row_favorite_mobile, new ArrayList<>(), cache.getChargeData());
            mostUsedAdapter.setItemListener((ItemClickListener<MostUsedModel>) this::showItemMenu);
            view.setMostUsedAdapter(mostUsedAdapter);
            //show on sent types
            for (MostUsedGroupModel group : this.groups) {
                for (MostUsedType type : group.getType()) {
                    if (type.equals(types[0])) {
                        // Moves the selection from the first group to the group holding types[0];
                        // e.g. WATER selects position 4. The break ends only the inner loop, so
                        // the outer loop still visits the remaining groups.
                        int position = this.groups.indexOf(group);
                        groupAdapter.deselectPosition(0);
                        groupAdapter.selectPosition(position);
                        view.showMessageRes(position);
                        break;
                    }
                }
            }
            //fill views load from sent types
            filterModels(loadTypes);

        } catch (NullPointerException e) {
            e.printStackTrace();
            loadChargeData(loadTypes);
        }
    }

    /**
     * Fixed group list in display order; only the first group gets true as its second argument,
     * and it alone carries two types.
     */
    private List<MostUsedGroupModel> createGroups() {
        List<MostUsedGroupModel> grp = new ArrayList<>();
        grp.add(new MostUsedGroupModel("\u0645\u0648\u0628\u0627\u06cc\u0644", true, MostUsedType.MOBILE, MostUsedType.MOBILE_BILL));
        grp.add(new MostUsedGroupModel("\u062a\u0644\u0641\u0646 \u062b\u0627\u0628\u062a", false, MostUsedType.PHONE_BILL));
        grp.add(new MostUsedGroupModel("\u0634\u0645\u0627\u0631\u0647 \u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0627\u0632", false, MostUsedType.GAS));
        grp.add(new MostUsedGroupModel("\u0642\u0628\u0636 \u0628\u0631\u0642", false, MostUsedType.ELECTRICITY));
        grp.add(new MostUsedGroupModel("\u0642\u0628\u0636 \u0622\u0628", false, MostUsedType.WATER));
        grp.add(new MostUsedGroupModel("\u0642\u0628\u0636 \u0634\u0647\u0631\u062f\u0627\u0631\u06cc", false, MostUsedType.MUNICIPALITY));
        grp.add(new MostUsedGroupModel("\u0645\u0633\u0627\u0641\u0631\u0627\u0646", false, MostUsedType.PASSENGER));
        grp.add(new MostUsedGroupModel("\u0627\u0642\u0633\u0627\u0637", false, MostUsedType.LOAN));
        grp.add(new MostUsedGroupModel("\u0628\u06cc\u0645\u0647", false, MostUsedType.SSO));
        grp.add(new MostUsedGroupModel("\u062e\u0648\u062f\u0631\u0648", false, MostUsedType.VEHICLE));
        grp.add(new MostUsedGroupModel("\u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627", false, MostUsedType.WALLET_CASHOUT));
        grp.add(new MostUsedGroupModel("\u06a9\u062f \u0645\u0644\u06cc", false, MostUsedType.QUAVODEX_IDENTITY));

        return grp;
    }

    /**
     * Wait visibility is decided from the group's own first type before a passenger selection is
     * widened to all five passenger types; the list is then refilled from the cache, or from the
     * server if the cache is empty.
     */
    private void onGroupSelected(MostUsedGroupModel item) {
        types = item.getType();
        view.setWaitVisible(BILL_TYPES.contains(types[0]));
        if (item.getType()[0].equals(MostUsedType.PASSENGER)) {
            types = new MostUsedType[]{MostUsedType.PASSENGER, MostUsedType.BUS_PASSENGER, MostUsedType.CIP_PASSENGER, MostUsedType.RAJA_PASSENGER, MostUsedType.AIRPLANE_PASSENGER};
        }
        filterModels(types);
    }

    /**
     * Opens the add dialog for the current first type and passes it the current models; vehicles
     * get their own dialog. Either callback ignores the returned model and reloads through
     * onComplete.
     */
    @Override
    public void onStart2() {
        if (types[0].equals(MostUsedType.VEHICLE)) {
            new AddVehicleMostUsedDialog(types[0], models, new TollCallback<MostUsedModel>() {
                @Override
                public void invoke(MostUsedModel o) {
                    MostUsedPresenter.this.onComplete();
                }
            }).show(view.getActivity().getSupportFragmentManager(), "");
        } else {
            new AddMostUsedDialog(types[0], models, new TollCallback<MostUsedModel>() {
                @Override
                public void invoke(MostUsedModel o) {
                    MostUsedPresenter.this.onComplete();
                }
            }).show(view.getActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Does nothing until setupAdapters has assigned the list adapter.
     */
    @Override
    public void onSuccess2(List<MostUsedModel> list) {
        if (mostUsedAdapter != null) {
            mostUsedAdapter.replaceItems(list);
            mostUsedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The string goes to the adapter's filter, which narrows the visible rows; it is ignored while
     * the adapter is null.
     */
    @Override
    public void onError(String query) {
        if (mostUsedAdapter != null)
            mostUsedAdapter.getFilter().filter(query);
    }

    /**
     * With a preset, a tap only shows the item's details. Otherwise the bottom sheet gets an item
     * that opens the delete dialog, plus an item that opens the edit flow for every type except
     * the passenger types and QUAVODEX_IDENTITY.
     */
    private void showItemMenu(MostUsedModel mostUsedModel) {
        if (initialTypes != null) {
            view.showMostUsedDetails(mostUsedModel);
            return;
        }

        MenuBottomSheetDialog menu = new MenuBottomSheetDialog();
        //delete
        menu.addItem(new BottomSheetMenuItem.Builder()
                .setIcon(R.drawable.skh_delete_card)
                .setTitle("\u062d\u0630\u0641")
                .setOnClickListener(v -> this.showDeleteDialog(mostUsedModel, v))
                .build());

        //edit
        if (types[0] != MostUsedType.PASSENGER
                && types[0] != MostUsedType.RAJA_PASSENGER
                && types[0] != MostUsedType.BUS_PASSENGER
                && types[0] != MostUsedType.CIP_PASSENGER
                && types[0] != MostUsedType.AIRPLANE_PASSENGER
                && types[0] != MostUsedType.QUAVODEX_IDENTITY) {
            menu.addItem(new BottomSheetMenuItem.Builder()
                    .setIcon(R.drawable.skh_edit_card)
                    .setTitle("\u0648\u06cc\u0631\u0627\u06cc\u0634")
                    .setOnClickListener(v -> this.showEditMenu(mostUsedModel, v))
                    .build());
        }

        view.showMenuDialog(menu);
    }

    /**
     * Vehicles are edited in the vehicle dialog, whose callback reloads the list. Any other type
     * gets a sheet prefilled with the current title and pure value, and the text entered there
     * goes to updateTitle. The parameter view shadows the field, hence this.view.
     */
    private void showEditMenu(MostUsedModel mostUsedModel, View view) {

        if (types[0] == MostUsedType.VEHICLE) {
            new AddVehicleMostUsedDialog(types[0], mostUsedModel, new VehicleMostUsedCallback(this))
                    .show(this.view.getActivity().getSupportFragmentManager(), "");
        } else {
            new MenuEditBottomSheetDialog(R.drawable.skh_edit_card, title -> updateTitle(mostUsedModel, title))
                    .setTitle(mostUsedModel.title)
                    .setDescription(mostUsedModel.getPureValue())
                    .show(this.view.getActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * The confirmation callback runs removeFavorite with the model's id; the clicked view is not
     * used.
     */
    private void showDeleteDialog(MostUsedModel mostUsedModel, View view) {
        new DeleteDialog(this.view.getActivity(), "\u062d\u0630\u0641", "\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u06cc\u0646 \u0645\u0648\u0631\u062f \u0631\u0627 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f\u061f", clickedView -> onDeleteConfirmed(mostUsedModel, clickedView)).show();
    }

    private void onDeleteConfirmed(MostUsedModel mostUsedModel, View view) {
        removeFavorite(mostUsedModel.id);
    }

    /**
     * The new title is URL-encoded as UTF-8 and written onto the passed model itself before
     * saving; e.g. a space is sent as '+'.
     */
    private void updateTitle(MostUsedModel mostUsedModel, String title) {
        view.showWait();
        try {
            mostUsedModel.title = URLEncoder.encode(title, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        saveFavorite(mostUsedModel);
    }

    /**
     * Shared completion step after adds, edits and deletes: reloads the current types from the
     * server.
     */
    @Override
    public void onComplete() {
        loadFromServer(types);
    }

    /**
     * Fetches every favorite, caches the whole response and posts only the entries that match the
     * requested types. The parameter shadows the field, so the retry below reuses the types this
     * call started with.
     */
    private void loadFromServer(MostUsedType... types) {
        GeneralRequestModel request = new GeneralRequestModel();
        new ApiClient<GenericResponseModel>().send(new RequestCallback<GenericResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Group selection is locked while the request is in flight. Afterwards it is
                // unlocked only when no preset was given.
                view.showWait();
                groupAdapter.setUnrestrictedSelection(false);
            }

            @Override
            public void onSuccess(GenericResponseModel data) {
                groupAdapter.setUnrestrictedSelection(initialTypes == null);
                // Serializes the raw response and parses it back with a TypeToken, so data becomes
                // a list of MostUsedModel rather than Gson's untyped maps.
                GenericResponseModel<MostUsedModel> response = new Gson().fromJson(new Gson().toJson(data), new TypeToken<GenericResponseModel<MostUsedModel>>() {
                }.getType());
                // An empty result is cached and posted too, so a deleted last item disappears
                // from the list.
                if (response.data != null) {
                    cache.saveFavorites(new Gson().toJson(response));
                    List<MostUsedModel> all = new ArrayList<>(response.data);
                    models = new ArrayList<>();
                    // With one type, mobile and mobile-bill each match both, and any other type
                    // matches itself. With several types, entries are appended type by type, e.g.
                    // {PASSENGER, BUS_PASSENGER} lists all PASSENGER entries before the
                    // BUS_PASSENGER ones.
                    if (types.length == 1) {
                        if (types[0].equals(MostUsedType.MOBILE) || types[0].equals(MostUsedType.MOBILE_BILL))
                            models.addAll(CollectionUtils.filter(all, f -> f.getType().equals(MostUsedType.MOBILE) || f.getType().equals(MostUsedType.MOBILE_BILL)));
                        else
                            models.addAll(CollectionUtils.filter(all, f -> f.getType().equals(types[0])));
                    } else {
                        for (MostUsedType t : types) {
                            models.addAll(CollectionUtils.filter(all, f -> f.getType().equals(t)));
                        }
                    }

                    viewModel.postModels(models);
                }
                view.dismissWait();
            }

            @Override
            public void onError(ExceptionModel e) {
                groupAdapter.setUnrestrictedSelection(initialTypes == null);
                // The retry goes through filterModels, which reads the cache first and calls the
                // server again only when the cache is null or empty.
                SekehUtils.showErrorDialog(view.getActivity(), e, view.getActivity().getSupportFragmentManager(), false, () -> reload());
                view.dismissWait();
            }

            private void reload() {
                filterModels(types);
            }
        }, request, GenericResponseModel.class, ServiceEndpoint.getMostUsageValue.getValue());
    }

    /**
     * Sends a model built from the id alone. Success reloads the list and shows a success message;
     * failure offers a retry with the same id.
     */
    private void removeFavorite(int id) {
        GenericRequestModel request = new GenericRequestModel();
        request.commandParams = new MostUsedModel(id);

        new ApiClient<GenericResponseModel>().send(new RequestCallback<GenericResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showWait();
                groupAdapter.setUnrestrictedSelection(false);
            }

            @Override
            public void onSuccess(GenericResponseModel data) {
                groupAdapter.setUnrestrictedSelection(initialTypes == null);
                MostUsedPresenter.this.onComplete();
                view.dismissWait();
                view.showMsg("\u0639\u0645\u0644\u06cc\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f.", SnackMessageType.SUCCESS);
            }

            @Override
            public void onError(ExceptionModel error) {
                groupAdapter.setUnrestrictedSelection(initialTypes == null);
                view.showError(error, () -> retryRemove(id));
                view.dismissWait();
            }

            private void retryRemove(int id) {
                removeFavorite(id);
            }
        }, request, GenericResponseModel.class, ServiceEndpoint.removeMostUsageValue.getValue());
    }

    /**
     * Copies title, type, value and id into a fresh request model marked as a favorite, so only
     * those fields reach the update endpoint. Unlike the other calls, it does not change group
     * selection.
     */
    private void saveFavorite(MostUsedModel model) {
        GenericRequestModel request = new GenericRequestModel();
        request.commandParams = new MostUsedModel();
        ((MostUsedModel) request.commandParams).title = model.title;
        ((MostUsedModel) request.commandParams).setType(model.getType());
        ((MostUsedModel) request.commandParams).value = model.value;
        ((MostUsedModel) request.commandParams).id = model.id;
        ((MostUsedModel) request.commandParams).setFavorite(true);

        new ApiClient<GenericResponseModel>().send(new RequestCallback<GenericResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showWait();
            }

            @Override
            public void onSuccess(GenericResponseModel data) {
                MostUsedPresenter.this.onComplete();
                view.dismissWait();
                view.showMsg("\u0639\u0645\u0644\u06cc\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f.", SnackMessageType.SUCCESS);
            }

            @Override
            public void onError(ExceptionModel error) {
                // A retry resends the same model, so the title stays encoded once and is not
                // encoded again.
                view.showError(error, () -> retrySave(model));
                view.dismissWait();
            }

            private void retrySave(MostUsedModel model) {
                saveFavorite(model);
            }
        }, request, GenericResponseModel.class, ServiceEndpoint.updateMostUsageValue.getValue());

    }

    /**
     * Fetches charge data, caches it and rebuilds both adapters with the given types. On failure
     * only the wait indicator and group selection are restored.
     */
    private void loadChargeData(MostUsedType[] types) {
        GeneralRequestModel request = new GeneralRequestModel();
        new ApiCaller<GetChargeData.ChargeDataResponse>()
                .getChargeData(new ApiCallback<GetChargeData.ChargeDataResponse>() {
                    @Override
                    public void onSuccess(GetChargeData.ChargeDataResponse response) {
                        groupAdapter.setUnrestrictedSelection(initialTypes == null);
                        cache.saveChargeData(response);
                        view.dismissWait();
                        setupAdapters(groups, types);
                    }

                    @Override
                    public void onFailed(ExceptionModel error, Object... args) {
                        groupAdapter.setUnrestrictedSelection(initialTypes == null);
                        view.dismissWait();
                    }

                    @Override
                    public void onStart() {
                        view.showWait();
                        groupAdapter.setUnrestrictedSelection(false);
                    }
                }
                        , request);
    }

    /**
     * Cache-first fill: cached favorites are filtered per type in the order given and then posted.
     * A null or empty cache sends the same types to the server instead. Unlike loadFromServer, a
     * lone MOBILE here matches only MOBILE entries.
     */
    private void filterModels(MostUsedType... types) {
        List<MostUsedModel> all = cache.getFavorites();
        if (all != null && all.size() != 0) {
            models = new ArrayList<>();
            for (MostUsedType type : types) {
                models.addAll(CollectionUtils.filter(all, f -> f.getType() == type));
            }

            viewModel.postModels(models);
        } else {
            loadFromServer(types);
        }
    }
}

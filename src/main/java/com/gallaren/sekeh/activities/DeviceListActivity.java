/*
 * Shows a list of devices: the device in use fills a header, and every other device fills a list
 * where each row can be deactivated. loadDeviceList fetches the list and hands the response to
 * bindDeviceList, which fills the header, removes the current device from the devices field and
 * installs a DeviceAdapter over it. Tapping a row stores its id and name in selectedDeviceId and
 * selectedDeviceName, and after confirmation deactivateDevice sends them. The deactivate-all
 * button walks devices one request at a time through deactivateNextDevice, with currentIndex as
 * the cursor. Each path ends by calling loadDeviceList again to redraw.
 */
package com.gallaren.sekeh.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;
import com.gallaren.sekeh.dialogs.DeleteDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui.LoadingDialog;

import io.reactivex.disposables.Disposable;

import listener.ItemPayload;

import java.io.Serializable;
import java.util.List;

import network.ApiClient;
import network.ServiceEndpoint;

import app.callback3.RequestCallback;

public class DeviceListActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView rclDevice;
    @BindView(R.id.l_device)
    LinearLayout l_device;
    @BindView(R.id.active_device_name)
    TextView active_device_name;
    @BindView(R.id.active_version)
    TextView active_version;
    @BindView(R.id.active_logo_device)
    ImageView active_logo_device;
    @BindView(R.id.listD)
    LinearLayout listD;
    @BindView(R.id.deactive_all_session)
    TextView deactiveAllSession;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    /**
     * Shared by every request on this screen; it is shown from onSubscribe and dismissed by
     * whichever callback ends the request or chain.
     */
    LoadingDialog loadingDialog;
    /**
     * Holds the open confirmation dialog so its click handler can dismiss it; it is replaced on
     * each new confirmation.
     */
    private DeleteDialog deleteDialog;
    Context activityContext;
    Gson gson;
    @BindView(R.id.DeviceBottomSheet)
    NestedScrollView DeviceBottomSheet;
    /**
     * Set by showDeactivateConfirm for the tapped row and read by deactivateDevice when the
     * confirmation is accepted.
     */
    String selectedDeviceId, selectedDeviceName;
    BpSnackBar snackBar = new BpSnackBar(this);
    /**
     * Cursor into devices for the deactivate-all chain; it advances after each response and is
     * reset to 0 once the chain has passed the end.
     */
    private int currentIndex = 0;
    /**
     * Rows from the latest successful load with the current device removed, and the list handed to
     * the adapter; it is null until a load succeeds.
     */
    private List<DeviceInfo> devices;


    /**
     * Both bound views route here, and the view id picks the action. The deactivate-all case only
     * opens a confirmation; the chain starts from whatever currentIndex holds, which is 0 after
     * any finished chain.
     */
    @OnClick({R.id.deactive_all_session, R.id.btn_back})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.deactive_all_session:
                deleteDialog = new DeleteDialog(DeviceListActivity.this, getString(R.string.inactive_all_device),
                        "\u0622\u064a\u0627 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u064a\u062f ",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The chain is started first and the dialog is dismissed right
                                // after, not when the chain ends.
                                deactivateNextDevice();
                                deleteDialog.dismiss();
                            }
                        });
                deleteDialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every annotated view in
        // it.
        setContentView(R.layout.activity_device_list);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        gson = new Gson();
        loadingDialog = new LoadingDialog(this);
        activityContext = this;
        mainTitle.setText("\u0644\u06cc\u0633\u062a \u062f\u0633\u062a\u06af\u0627\u0647 \u0647\u0627\u06cc \u0641\u0639\u0627\u0644");
        // The other-devices section stays hidden until bindDeviceList finds at least two entries.
        listD.setVisibility(View.GONE);

        // The adapter is attached only from bindDeviceList once this request succeeds, so the list
        // is empty until then.
        loadDeviceList();
        // Reverse layout combined with stack-from-end shows the adapter items in reverse order,
        // with the last entry first.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        ((LinearLayoutManager) layoutManager).setReverseLayout(true);
        ((LinearLayoutManager) layoutManager).setStackFromEnd(true);
        rclDevice.setLayoutManager(layoutManager);

        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(DeviceBottomSheet);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Fetches the device list with an empty general request; on success the response goes to
     * bindDeviceList, which rebuilds the header and the adapter.
     */
    private void loadDeviceList() {
        GeneralRequestModel requestModel = new GeneralRequestModel();
        ApiClient apiClient = new ApiClient<>();
        apiClient.send(new RequestCallback<GenericResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The guard avoids a second show when the deactivate-all chain calls this while
                // its own loading dialog is still up.
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onSuccess(GenericResponseModel response) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                bindDeviceList(response);

            }

            @Override
            public void onError(ExceptionModel errorModel) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // On failure the other-devices section is hidden, but the header and any adapter
                // from an earlier load stay as they were.
                listD.setVisibility(View.GONE);
                try {
                    // Round-trips the error through JSON into a fresh ExceptionModel and shows its
                    // first message. If the messages are missing or empty, the exception is caught
                    // and no snackbar appears.
                    String jsonInString = new Gson().toJson(errorModel);
                    ExceptionModel exceptionModel = gson.fromJson(jsonInString, ExceptionModel.class);
                    snackBar.showBpSnackbarWarning(exceptionModel.messages.get(0));
                } catch (Exception e) {

                }
            }
        }, requestModel, GenericResponseModel.class, ServiceEndpoint.getDeviceList.getValue());
    }

    /**
     * The params are built from id and then their deviceId is set again from selectedDeviceId, so
     * the request carries that field's value; the only caller passes that same value.
     */
    private void deactivateDevice(String id) {
        GenericRequestModel command = new GenericRequestModel();
        DeviceIdParams params = new DeviceIdParams(id);
        command.commandParams = params;
        DeviceIdParams deviceIdParams = ((DeviceIdParams) command.commandParams);
        deviceIdParams.deviceId = selectedDeviceId;
        ApiClient apiClient = new ApiClient<>();
        apiClient.send(new RequestCallback<GenericResponseModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onSuccess(GenericResponseModel response) {
                loadingDialog.dismiss();
                // Reloading redraws the header and the list from the server's state after the
                // change.
                loadDeviceList();

            }

            @Override
            public void onError(ExceptionModel errorModel) {
                loadingDialog.dismiss();
                try {
                    String jsonInString = new Gson().toJson(errorModel);
                    ExceptionModel exceptionModel = gson.fromJson(jsonInString, ExceptionModel.class);
                    snackBar.showBpSnackbarWarning(exceptionModel.messages.get(0));
                } catch (Exception e) {

                }
            }
        }, command, GenericResponseModel.class, ServiceEndpoint.deactivate.getValue());
    }

    /**
     * Sends one deactivation for devices[currentIndex] and continues only from its callback, so
     * requests go out one after another. With three devices, requests go for indices 0, 1 and 2.
     * After the third reply currentIndex is 3, which is not below 3, so the list reloads and the
     * index returns to 0. The loading dialog stays up through the chain and is dismissed by the
     * reload's callback. devices must hold the list from a successful load.
     */
    private void deactivateNextDevice() {
        GenericRequestModel command = new GenericRequestModel();
        DeviceIdParams params = new DeviceIdParams(devices.get(currentIndex).deviceId);
        command.commandParams = params;
        DeviceIdParams deviceIdParams = ((DeviceIdParams) command.commandParams);
        deviceIdParams.deviceId = devices.get(currentIndex).deviceId;
        ApiClient apiClient = new ApiClient<>();
        apiClient.send(new RequestCallback<GenericResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onSuccess(GenericResponseModel response) {
                // Success and failure advance the same way, so one device's outcome does not stop
                // the rest.
                currentIndex++;
                if (currentIndex >= devices.size()) {
                    loadDeviceList();
                    // The reset follows the reload so that a later deactivate-all begins at the
                    // first device again.
                    currentIndex = 0;
                } else {
                    deactivateNextDevice();
                }

            }

            @Override
            public void onError(ExceptionModel errorModel) {
                // skip the failed device so a persistent error cannot retry forever
                currentIndex++;
                if (currentIndex >= devices.size()) {
                    loadDeviceList();
                    currentIndex = 0;
                } else {
                    deactivateNextDevice();
                }
            }
        }, command, GenericResponseModel.class, ServiceEndpoint.deactivate.getValue());

    }

    private void bindDeviceList(Object gModel) {

        // Serialising and re-parsing with a TypeToken makes data a List of DeviceInfo, which the
        // class-only parse in loadDeviceList cannot request.
        String jsonInString = new Gson().toJson(gModel);
        GenericResponseModel<DeviceInfo> generic =
                new Gson().fromJson(jsonInString, new TypeToken<GenericResponseModel<DeviceInfo>>() {
                }.getType());

        // Fewer than two entries hides the other-devices section; for example, one entry hides it
        // and three show it.
        if (generic.data.size() < 2) {
            listD.setVisibility(View.GONE);
        } else {
            listD.setVisibility(View.VISIBLE);
        }
        l_device.setVisibility(View.VISIBLE);


        // Each entry flagged currentDevice fills the header with its name, platform label, version
        // and logo.
        for (int i = 0; i < generic.data.size(); i++) {
            if (generic.data.get(i).currentDevice) {
                String s = String.valueOf(generic.data.get(i).platform);
                int logo = 0;
                // ANDROID and IOS each pick a logo and a display label; any other platform keeps
                // its raw text and logo 0.
                if (s.equals("ANDROID")) {
                    logo = R.drawable.skh_android_logo;
                    s = "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f";
                }
                if (s.equals("IOS")) {
                    logo = R.drawable.skh_ios_logo;
                    s = "iOS";
                }
                active_device_name.setText(generic.data.get(i).deviceName + " " + s);
                active_version.setText(getString(R.string.label_sekeh_version) + generic.data.get(i).clientVersion);
                active_logo_device.setImageResource(logo);
            }
        }


        // devices and generic.data are the same list, so the removal below changes both.
        devices = generic.data;
        // The button shows whenever the response had entries and is hidden again below if only the
        // current device was in it. For example, a lone current device gives size 1; it is
        // removed, the list is empty, and the button goes away.
        if (devices.size() > 0) {
            deactiveAllSession.setVisibility(View.VISIBLE);
        } else {
            deactiveAllSession.setVisibility(View.GONE);
        }

        // Drops entries flagged as current, so the rows and the deactivate-all chain cover the
        // other devices.
        for (int i = 0; i < generic.data.size(); i++) {
            if (generic.data.get(i).currentDevice) {
                devices.remove(i);
            }
        }

        if (devices.isEmpty()) {
            deactiveAllSession.setVisibility(View.GONE);
        }

        List<DeviceInfo> listDevice = devices;
        // A new adapter replaces the previous one on each load, with row_item_device as the row
        // layout.
        DeviceAdapter adapter = new DeviceAdapter(R.layout.row_item_device, listDevice);

        rclDevice.setAdapter(adapter);

    }

    /**
     * Shows the non-current devices, and each bind attaches a click listener that opens the
     * deactivation confirmation for that row. devices holds the same items cast to DeviceInfo so
     * the click handler can look up the tapped entry by adapter position.
     */
    public class DeviceAdapter<T> extends BaseListAdapter {

        List<DeviceInfo> devices;

        public DeviceAdapter(int itemLayout, List<T> items) {
            super(itemLayout, items);
            devices = (List<DeviceInfo>) (List<?>) items;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payload) {
            super.onBindViewHolder(holder, position, payload);
            holder.itemView.setOnClickListener(view -> showDeactivateConfirm(holder, view));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            final View v = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            return new DeviceViewHolder(v);
        }

        public class DeviceViewHolder<T> extends BaseViewHolder<T> {
            @BindView(R.id.device_name)
            TextView device_name;
            @BindView(R.id.time_active_device)
            TextView time_active_device;
            @BindView(R.id.version_app_device)
            TextView version_app_device;
            @BindView(R.id.imageViewSuccess)
            ImageView imageViewSuccess;


            public DeviceViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @Override
            public void bindItem(T item) {
                // installationDateTime is expected as yyyy-MM-dd, then a space and a time. The
                // first ten characters give the date, which is split on dashes and rejoined with
                // slashes for SekehUtils.convertToPersianDate.
                DeviceInfo device = (DeviceInfo) item;
                String s = String.valueOf(device.platform);
                String dateTime = String.valueOf(device.installationDateTime);
                String installDate = dateTime.substring(0, 10).trim();
                String[] installTime = dateTime.split(" ");
                String[] dateUnchanged = installDate.split("-");
                dateTime = dateUnchanged[0] + "/" + dateUnchanged[1] + "/" + dateUnchanged[2];
                dateTime = SekehUtils.convertToPersianDate(dateTime);

                int logo = 0;
                if (s.equals("ANDROID")) {
                    logo = R.drawable.skh_android_logo;
                    s = "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f";
                }
                if (s.equals("IOS")) {
                    logo = R.drawable.skh_ios_logo;
                    s = "iOS";
                }
                device_name.setText(device.deviceName + " " + s);
                version_app_device.setText(getString(R.string.label_sekeh_version) + device.clientVersion);
                imageViewSuccess.setImageResource(logo);
                // The time is the part after the first space cut to five characters, so HH:mm:ss
                // shows as HH:mm, joined to the date by two spaces.
                time_active_device.setText(dateTime + "  " + installTime[1].substring(0, 5));
            }

            @Override
            public void bindPosition(T item, int position) {

            }

            @Override
            public void bindListener(T item, ItemPayload payload) {

            }
        }

        /**
         * Records the tapped device in selectedDeviceId and selectedDeviceName and opens a
         * confirmation whose message includes the name; accepting it calls deactivateDevice and
         * closes the dialog. String.valueOf turns a null id or name into the text null.
         */
        private void showDeactivateConfirm(RecyclerView.ViewHolder holder, View v) {
            DeviceListActivity.this.selectedDeviceId =
                    String.valueOf(devices.get(holder.getAdapterPosition()).deviceId);
            DeviceListActivity.this.selectedDeviceName =
                    String.valueOf(devices.get(holder.getAdapterPosition()).deviceName);
            DeviceListActivity.this.deleteDialog = new DeleteDialog(DeviceListActivity.this,
                    getString(R.string.inactive_device),
                    "\u0622\u064a\u0627 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u064a\u062f \u06a9\u0647 \u062f\u0633\u062a\u06af\u0627\u0647 "
                            + DeviceListActivity.this.selectedDeviceName
                            + " \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u0634\u0648\u062f\u061f",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deactivateDevice(selectedDeviceId);
                            deleteDialog.dismiss();
                        }
                    });
            DeviceListActivity.this.deleteDialog.show();
        }
    }

    /**
     * One device entry as parsed by Gson. The JSON key id maps to deviceId, and currentDevice
     * marks the device in use, which bindDeviceList puts in the header and removes from the list.
     */
    public class DeviceInfo implements Serializable {
        @com.google.gson.annotations.SerializedName("installationDateTime")
        public String installationDateTime;

        @com.google.gson.annotations.SerializedName("modelNumber")
        public String modelNumber;

        @com.google.gson.annotations.SerializedName("manufacturer")
        public String manufacturer;

        @com.google.gson.annotations.SerializedName("clientVersion")
        public String clientVersion;

        @com.google.gson.annotations.SerializedName("id")
        public String deviceId;

        @com.google.gson.annotations.SerializedName("deviceName")
        public String deviceName;

        @com.google.gson.annotations.SerializedName("platform")
        public String platform;
        @com.google.gson.annotations.SerializedName("currentDevice")
        public Boolean currentDevice;
    }

    /**
     * Request parameters for the deactivate endpoint; Gson writes deviceId under the key id.
     */
    public class DeviceIdParams extends CommandParamsModel {

        @com.google.gson.annotations.SerializedName("id")
        public String deviceId;

        public DeviceIdParams(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}

/*
 * Runs a full-screen voice assistant dialog: one tap on the record button records microphone audio
 * to a WAV file in the cache directory. A second tap, or 1500 ms of silence, stops the recording.
 * The audio is then encoded, Base64-encoded and posted to the voice assistant endpoint along with
 * the cached most-used entries and stored cards. Each reply is added to the message list, and its
 * voice message is streamed through a MediaPlayer. A reply with no text but a client command is
 * dispatched two seconds later to a handler that opens the matching screen. Handlers resolve the
 * server's card indices and most-used ids through lists filled while the request was built.
 */
package com.gallaren.sekeh.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ActivityFootBallica;
import com.gallaren.sekeh.activities.ActivitySnap;
import com.gallaren.sekeh.activities.ActivityTopUp;
import com.gallaren.sekeh.activities.InshuranceActivity;
import com.gallaren.sekeh.activities.PayBillActivity;
import com.gallaren.sekeh.activities.PayBillPenaltyActivity;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.SharjGroupActivity;
import com.gallaren.sekeh.activities.ShoppingActivity;
import com.gallaren.sekeh.activities.SsoActivity;
import com.gallaren.sekeh.activities.TravelInshuranceActivity;
import com.gallaren.sekeh.activities.bill.other.OtherBillActivity;
import com.gallaren.sekeh.activities.card.balance.StatmentInquiryActivity;
import com.gallaren.sekeh.activities.card.latest.LatestTransactionActivity;
import com.gallaren.sekeh.activities.card.transfer.select.SelectCardActivity;
import com.gallaren.sekeh.activities.charity.CharityProvinceActivity;
import com.gallaren.sekeh.activities.charity.NewFetrieAcivity;
import com.gallaren.sekeh.activities.credit.CreditSelectServiceActivity;
import com.gallaren.sekeh.activities.emdadkhodro.carinfo.EmdadKhodroCarInfoActivity;
import com.gallaren.sekeh.activities.insurance.CancerInsurance1;
import com.gallaren.sekeh.activities.insurance.CarInsuranceActivity;
import com.gallaren.sekeh.activities.insurance.FireInsuranceActivity;
import com.gallaren.sekeh.activities.insurance.LifeInsuranceActivity;
import com.gallaren.sekeh.activities.insurance.health.StartHealthActivity;
import com.gallaren.sekeh.activities.lottery.LotteryEventsActivity;
import com.gallaren.sekeh.activities.merchant.MerchantHistoryActivity;
import com.gallaren.sekeh.activities.merchant.MerchantInternetActivity;
import com.gallaren.sekeh.activities.merchant.MerchantRegisterActivity;
import com.gallaren.sekeh.activities.merchant.RateToPatronActivity;
import com.gallaren.sekeh.activities.merchant.RelocateActivity;
import com.gallaren.sekeh.activities.merchant.RollRequestActivity;
import com.gallaren.sekeh.activities.merchant.ServiceRequestActivity;
import com.gallaren.sekeh.activities.newcharity.CharityGroup.CharityGroupActivity;
import com.gallaren.sekeh.activities.raja.BuyTrainTickets;
import com.gallaren.sekeh.activities.repaymentmellatfacility.NumberContract;
import com.gallaren.sekeh.adapter.RohamAdapter;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.card.GetCardsModel;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.roham.BillInquiryResponse;
import com.gallaren.sekeh.model.roham.CardBalanceResponse;
import com.gallaren.sekeh.model.roham.DirectPaymentResponse;
import com.gallaren.sekeh.model.roham.MenuRedirectResponse;
import com.gallaren.sekeh.model.roham.MostUsedInfo;
import com.gallaren.sekeh.model.roham.RequestVoiceAssistant;
import com.gallaren.sekeh.model.roham.ResponseVoiceAssistant;
import com.gallaren.sekeh.model.roham.SourceCards;
import com.gallaren.sekeh.model.roham.VoiceAssistantModelGenerator;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartavik.arclayout.ArcLayout;

import app.ui.MessageDialog;
import app.ui.LoadingDialog;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import codec.AudioEncoder;
import app.dao.AppDatabaseHolder;
import app.dao.CardDao;
import app.transaction.TransactionType2;
import network.ApiCaller;
import network.ServiceEndpoint;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import omrecorder.AudioChunk;
import omrecorder.AudioRecordConfig;
import omrecorder.OmRecorder;
import omrecorder.PullTransport;
import omrecorder.PullableSource;
import omrecorder.Recorder;
import omrecorder.WriteAction;

/**
 * Dialog that owns the whole voice round trip, from recording to screen launch. It must be shown
 * from an AppCompatActivity, because several handlers start activities and show error dialogs
 * through that activity.
 */
public class RohamDialog extends Dialog {
    /**
     * Bound by ButterKnife in onCreate, so these views are null until then and must not be touched
     * from the constructor.
     */
    @BindView(R.id.recycler_messages)
    RecyclerView recyclerMessages;
    @BindView(R.id.btn_record)
    ImageView btnRecord;
    @BindView(R.id.arc)
    ArcLayout arc;
    /**
     * Host activity, used for the adapter, layout manager, error dialogs and some activity
     * launches.
     */
    private AppCompatActivity activity;
    /**
     * Replaced on every startRecording. stopRecording and onRecordingFinished stop whichever
     * recorder is current.
     */
    private Recorder recorder;
    private RohamAdapter adapter;
    private MessageDialog infoDialog;
    /**
     * Always the same cache file, so each new recording overwrites the previous one.
     */
    private File recordFile;
    /**
     * Volatile so that the reset in onRecordingFinished, which runs from the recorder's silence
     * callback, is seen by the click handler that toggles recording.
     */
    private volatile boolean isRecording = false;
    /**
     * Cards in the same order as the SourceCards list sent to the server. The server's selected
     * source card numbers are used as indices into this list.
     */
    private ArrayList<CardModel> cards;
    /**
     * Source card chosen by the last dispatched command. Each handler overwrites it before use,
     * and startSimTopUp reads it after showSimCharge sets it.
     */
    private String cardNumber = "";
    /**
     * Reads the recorded file's bytes before encoding. It defaults to readFileBytes, and this
     * field is what the click handler passes to startRecording and stopRecording.
     */
    private AudioBytesReader audioReader = RohamDialog::readFileBytes;
    /**
     * Most-used entries parsed in buildMostUsedInfo. Handlers match the server's selected
     * most-used id against these entries to get the stored value.
     */
    private List<MostUsedModel> mostUsedList;
    /**
     * Stays null until the first successful reply, which creates it before any command can be
     * dispatched. startSimTopUp relies on that order.
     */
    private VoiceAssistantModelGenerator modelGenerator = null;
    MediaPlayer mediaPlayer;
    private LoadingDialog progressDialog;

    /**
     * Only stores the activity and builds the loading dialog. Views and the adapter are created in
     * onCreate.
     */
    public RohamDialog(final AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
        progressDialog = new LoadingDialog(getContext());
    }

    /**
     * Opens the card payment screen for a SIM top-up. It passes the SIM_TOP_UP code, the card
     * number chosen by showSimCharge and the request data built by modelGenerator. The opened
     * screen starts with the card already filled in.
     */
    private void startSimTopUp(ResponseVoiceAssistant responseVoiceAssistant) {
        if (!"".equals(responseVoiceAssistant.getChargeDataResponse()) || !TextUtils.isEmpty(cardNumber)) {
            Intent i = new Intent(getContext(), PaymentCardNumberActivity.class);
            i.putExtra("code", TransactionType2.SIM_TOP_UP);
            i.putExtra(RequestParams.ParamKey.CARD_NUMBER.toString(), cardNumber);
            i.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(),
                    modelGenerator.simTopUpRequestGenerator(responseVoiceAssistant, null));
            getContext().startActivity(i);
        }
    }

    /**
     * Reads the whole file into one array sized by available(). Any open or read error is printed
     * and yields an empty array, which is what the encoder then receives.
     */
    private static byte[] readFileBytes(File recordFile) {
        try {
            FileInputStream fileInputStream = new FileInputStream(recordFile);
            byte[] bytes = new byte[fileInputStream.available()];
            fileInputStream.read(bytes);
            return bytes;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    /**
     * Called for every chunk the recorder pulls. Amplitudes of 0 or 1 leave the button as it is,
     * so near-silence does not animate it.
     */
    private void onAudioChunk(AudioChunk audioChunk) {
        if (audioChunk.maxAmplitude() > 1)
            pulseRecordButton((float) (audioChunk.maxAmplitude() / 200));
    }

    /**
     * Silence path. Stops the recorder, reads and encodes the file, clears isRecording so the next
     * tap starts a new recording, and sends the request. An IOException from stopping or encoding
     * is printed and nothing is sent.
     */
    private void onRecordingFinished(AudioBytesReader reader, long durationInMs) {
        try {
            recorder.stopRecording();
            AudioEncoder encoder = new AudioEncoder();
            // The encoder's output is Base64-encoded with NO_WRAP, so the string carries no line
            // breaks inside the JSON request.
            String encoded = Base64.encodeToString(encoder.encode(reader.readBytes(recordFile)), Base64.NO_WRAP);
            isRecording = false;
            sendVoiceRequest(encoded);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Microphone source, 16-bit PCM, mono, 44100 Hz. That is 44100 samples × 2 bytes = 88200 bytes
     * of raw audio per second before encoding.
     */
    private PullableSource createAudioSource() {
        return new PullableSource.Default(
                new AudioRecordConfig.Default(
                        MediaRecorder.AudioSource.MIC, AudioFormat.ENCODING_PCM_16BIT,
                        AudioFormat.CHANNEL_IN_MONO, 44100
                )
        );
    }

    /**
     * Streams the reply's voice file. The address is the base URL from the system property (or its
     * default), plus the GetVoice endpoint path, plus the relative url from the reply. Preparation
     * is asynchronous, and playback starts in the prepared listener.
     */
    private void playVoiceUrl(String url) {
        mediaPlayer = new MediaPlayer();
        // Routes playback through the music stream, so the media volume controls it.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(System.getProperty("sekeh.baseUrl", "https://voice.example/rest-api/") + ServiceEndpoint.GetVoice.getValue() + url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // setDataSource failed, so the user sees a short toast and no audio plays.
            Toast.makeText(getContext(), "mp3 not found", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        mediaPlayer.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.start();
        });
    }

    /**
     * Starts the class with a bare intent and no extras. openMenuRedirect falls through to this
     * for menus that need no transaction code.
     */
    private void startActivityOf(Context context, Class aClass) {
        context.startActivity(new Intent(context, aClass));
    }


    /**
     * Starts the class with the transaction type under the "code" extra, which the target screens
     * read to know which flow to run.
     */
    private void startActivityWithCode(Context context, Class aClass, TransactionType2 code) {
        context.startActivity(new Intent(context, aClass).putExtra("code", code));
    }

    /**
     * Like startActivityWithCode, but adds one string extra under the given key. It is used for
     * the insurance and loan titles and for the card balance PAN.
     */
    private void startActivityWithExtra(Context context, Class aClass, TransactionType2 code, String key, String extra) {
        context.startActivity(new Intent(context, aClass).putExtra("code", code).putExtra(key, extra));
    }

    /**
     * Creates a fresh recorder writing to recordFile. Each pulled chunk goes to onAudioChunk for
     * the button animation, and the silence callback hands over to onRecordingFinished with the
     * same reader.
     */
    private void startRecording(AudioBytesReader audioReader) {

        // A new MediaPlayer is assigned here, replacing any player from the previous reply.
        mediaPlayer = new MediaPlayer();
        // Overwritten on every recording, so only the latest utterance is ever read and sent.
        recordFile = new File(getContext().getCacheDir(), "sekeh.wav");
        // recording stops by itself after 1500 ms of silence
        recorder = OmRecorder.wav(new PullTransport.Noise(createAudioSource(), this::onAudioChunk, new WriteAction.Default(),
                silenceTime -> {
                    onRecordingFinished(audioReader, silenceTime);
                }, 1500), recordFile);
        recorder.startRecording();
    }

    /**
     * Manual stop from a second tap. It does the same stop, read, encode and send as
     * onRecordingFinished but leaves isRecording alone, because the click handler clears it after
     * this returns.
     */
    private void stopRecording(AudioBytesReader reader) {
        try {
            recorder.stopRecording();
            AudioEncoder encoder = new AudioEncoder();
            String encoded = Base64.encodeToString(encoder.encode(reader.readBytes(recordFile)), Base64.NO_WRAP);
            sendVoiceRequest(encoded);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-method hook for turning the recorded file into bytes. It lets the reading step be
     * swapped without touching the recording and encoding code.
     */
    interface AudioBytesReader {
        byte[] readBytes(File file);
    }

    /**
     * Maps a loudness value v to the UI. The button scales to 1 + v and the arc's alpha is set to
     * 2v over 10 ms. A chunk amplitude of 400 gives v = 2: the button grows to three times its
     * size and the arc alpha is set to 4.
     */
    private void pulseRecordButton(final float v) {
        btnRecord.animate().scaleX(1 + v).scaleY(1 + v).setDuration(10).start();
        arc.animate().alpha((0 + v) * 2).setDuration(10).start();
    }

    /**
     * Posts one voice request and handles its reply. The request bundles the most-used summary,
     * the card summary and the Base64 audio. Either list may be empty on a first run while its
     * background load is still pending.
     */
    private void sendVoiceRequest(String data) {
        GenericRequestModel req = new GenericRequestModel();
        // The two lists are built before the audio is attached, and building them also fills
        // mostUsedList and cards for the handlers that run later.
        req.commandParams = new RequestVoiceAssistant(buildMostUsedInfo(), buildSourceCards(), data);

        new ApiCaller<Object>().sendKeyedRequest(new ApiCallback() {
            @Override
            public void onStart() {
                // The loading dialog covers the whole round trip and is dismissed on both success
                // and failure.
                progressDialog.show();
            }

            @Override
            public void onSuccess(Object response) {
                progressDialog.dismiss();
                // A new generator is made for each reply, so startSimTopUp always finds it
                // non-null when a command runs.
                modelGenerator = new VoiceAssistantModelGenerator();
                Gson gson = new Gson();
                // The response arrives as a generic object. A Gson round trip (to JSON and back)
                // turns it into the typed reply.
                ResponseVoiceAssistant responseVoiceAssistant = gson.fromJson(gson.toJson(response), ResponseVoiceAssistant.class);
                // Playback is requested for every successful reply, whether or not it also carries
                // a command.
                playVoiceUrl(responseVoiceAssistant.getVoiceMessageUrl());
                // A reply with text is only shown. Only a reply whose message is empty can trigger
                // a client command.
                if (!responseVoiceAssistant.getMessage().equals("")) {
                    adapter.addItem(responseVoiceAssistant);
                    recyclerMessages.smoothScrollToPosition(adapter.getItemCount() - 1);
                } else {
                    adapter.addItem(responseVoiceAssistant);
                    recyclerMessages.smoothScrollToPosition(adapter.getItemCount() - 1);
                    // A command runs two seconds after the reply is shown, giving the spoken reply
                    // time to start before a new screen opens. An empty command only adds the
                    // reply to the list.
                    if (!responseVoiceAssistant.getClientCommand().equals(""))
                        new Handler().postDelayed(() -> {
                            dispatchCommand(responseVoiceAssistant);
                        }, 2000);
                }
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... data) {
                SekehUtils.showErrorDialog(activity, exception, null, false, null);
                progressDialog.dismiss();
            }

            // Routes the reply's client command to a handler. Commands not listed are ignored.
            private void dispatchCommand(ResponseVoiceAssistant voiceAssistant) {
                // Every command with the "MNU" prefix collapses to one menu case; for example
                // "MNU_CHARITY" becomes "MNU". The menu handler then reads the real target from
                // the menu redirect data.
                String command = voiceAssistant.getClientCommand().startsWith("MNU") ? "MNU" : voiceAssistant.getClientCommand();
                // BILL_INQUIRY and BILL_PAYMENT share one handler, which switches again on the
                // command string.
                switch (command) {
                    case "MNU":
                        openMenuRedirect(voiceAssistant);
                        break;
                    case "CARD_BALANCE":
                        showCardBalance(voiceAssistant);
                        break;
                    case "DIRECT_PAYMENT":
                        showDirectPayment(voiceAssistant);
                        break;
                    case "BILL_INQUIRY":
                    case "BILL_PAYMENT":
                        showBillPayment(voiceAssistant, command);
                        break;
                    case "SIM_TOPUP":
                        showSimCharge(voiceAssistant);
                        break;
                    case "MONEY_TRANSFER":
                        showCardTransfer(voiceAssistant);
                        break;
                }
            }
        }, req, ServiceEndpoint.voiceAssistant.getValue());
    }

    /**
     * Opens bill payment or bill inquiry. The source card comes from the server-selected card
     * index or from the PAN in the reply. The bill id or inquiry key comes from a selected
     * most-used entry or from the reply.
     */
    private void showBillPayment(ResponseVoiceAssistant voiceAssistant, String command) {
        switch (command) {
            case "BILL_PAYMENT":
                // The first selected index is looked up in cards, so it must be within the card
                // list built for this request. Otherwise the PAN from the reply is used, or an
                // empty string when it is null.
                if (voiceAssistant.getSelectedSourceCards() != null) cardNumber = cards.
                        get(voiceAssistant.getSelectedSourceCards().get(0)).getMaskedPan();
                else if (voiceAssistant.getBillPaymentResponse().getPan() == null) cardNumber = "";
                else cardNumber = voiceAssistant.getBillPaymentResponse().getPan();
                // Starts as "0" and keeps that value if a selected most-used id matches no entry
                // in mostUsedList.
                String billId = "0";
                // Without a selected most-used entry the bill id comes from the reply. With one,
                // the matching entry's stored value is used; if several entries share the id, the
                // last match wins.
                if (voiceAssistant.getSelectedMostUsed() == null)
                    billId = voiceAssistant.getBillPaymentResponse().getBillId();
                else
                    for (MostUsedModel model : mostUsedList)
                        if (model.id == voiceAssistant.getSelectedMostUsed().get(0))
                            billId = model.value;
                String paymentId = "";

                // With no card number, nothing is opened for a bill payment.
                if ("".equals(voiceAssistant.getBillPaymentResponse()) || TextUtils.isEmpty(cardNumber))
                    return;

                // A payment id not starting with five zeros gets them prepended; for example 12345
                // becomes "0000012345".
                paymentId = !String.valueOf(voiceAssistant.getBillPaymentResponse().getPaymentId()).startsWith("00000") ?
                        "00000".concat(String.valueOf(voiceAssistant.getBillPaymentResponse().getPaymentId())) :
                        paymentId;
                // The bill id, payment id and card number are handed to the shared bill payment
                // starter, which runs the payment flow from there.
                SekehUtils.startBillPayment(activity, billId, paymentId, cardNumber);
                break;
            case "BILL_INQUIRY":
                // Same card choice as in the payment branch, from the selected index or the
                // reply's PAN.
                if (voiceAssistant.getSelectedSourceCards() != null) cardNumber = cards.
                        get(voiceAssistant.getSelectedSourceCards().get(0)).getMaskedPan();
                else if (voiceAssistant.getBillPaymentResponse().getPan() == null) cardNumber = "";
                else cardNumber = voiceAssistant.getBillPaymentResponse().getPan();
                // The inquiry key comes from the reply, or from the value of the most-used entry
                // whose id matches the first selected id.
                String inquiryKey = "";
                if (voiceAssistant.getSelectedMostUsed() == null || voiceAssistant.getSelectedMostUsed().equals("null"))
                    inquiryKey = voiceAssistant.getBillPaymentResponse().getBillInquiryResponse().getInquiryKey();
                else
                    for (MostUsedModel model : mostUsedList)
                        if (model.id == voiceAssistant.getSelectedMostUsed().get(0))
                            inquiryKey = model.value;
                // Only the bill type comes from the reply; the key is the one chosen above. The
                // pair is passed to PayBillActivity as its request data.
                BillInquiryResponse billInquiryResponse = new BillInquiryResponse(voiceAssistant.getBillPaymentResponse().
                        getBillInquiryResponse().getBillType(), inquiryKey);
                // This branch has no early return, so PayBillActivity starts even when cardNumber
                // is empty.
                Intent i = new Intent(getContext(), PayBillActivity.class);
                i.putExtra(RequestParams.ParamKey.CARD_NUMBER.toString(), cardNumber);
                i.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(),
                        billInquiryResponse);
                getContext().startActivity(i);
                break;
        }
    }

    /**
     * Opens the balance inquiry with the reply's PAN under the FAVORITES key. When the server
     * selected a source card, nothing is opened.
     */
    private void showCardBalance(ResponseVoiceAssistant voiceAssistant) {
        if (voiceAssistant.getSelectedSourceCards() == null) {
            CardBalanceResponse balanceResponse = voiceAssistant.getCardBalanceResponse();
            startActivityWithExtra(getContext(), StatmentInquiryActivity.class, TransactionType2.CARD_BALANCE,
                    AppPreferences.PrefKey.FAVORITES.name(), balanceResponse.getPan());
        }
    }

    /**
     * Opens the shop payment screen with the PAN, amount and merchant id from the reply. As with
     * card balance, a reply that selected a source card opens nothing.
     */
    private void showDirectPayment(ResponseVoiceAssistant voiceAssistant) {
        if (voiceAssistant.getSelectedSourceCards() == null) {
            DirectPaymentResponse directPaymentResponse = voiceAssistant.getDirectPaymentResponse();
            Intent intent = new Intent(getContext(), ShoppingActivity.class);
            intent.putExtra("code", TransactionType2.SHOP_PAYMENT);
            intent.putExtra(AppPreferences.PrefKey.FAVORITES.name(), directPaymentResponse.getPan());
            intent.putExtra(AppPreferences.PrefKey.AMOUNT.name(), voiceAssistant.getAmount());
            intent.putExtra(AppPreferences.PrefKey.MERCHANT.name(), directPaymentResponse.getMerchantId());
            // Started through the host activity rather than the dialog's context.
            activity.startActivity(intent);
        }
    }

    /**
     * Maps the menu id from the reply to a screen. Cases that need a transaction code or title
     * launch and return at once. Cases that only pick a class break out to a plain launch at the
     * end.
     */
    private void openMenuRedirect(ResponseVoiceAssistant voiceAssistant) {
        MenuRedirectResponse menuRedirectResponse = voiceAssistant.getMenuRedirectResponse();
        // Default target, kept by the MERCHANT and MERCHANT_REGISTRATION cases, which break
        // without changing it.
        Class aClass = MerchantRegisterActivity.class;
        Context context = getContext();
        // Menu ids are matched exactly. Any id not listed hits the default case and opens nothing.
        switch (menuRedirectResponse.getMenuId()) {
            // Both bill menu ids open the same screen through the plain launch after the switch,
            // with no code extra.
            case "BILL_PAYMENT":
            case "MOBILE_BILL_PAYMENT":
                aClass = OtherBillActivity.class;
                break;
            case "CARD_BALANCE":
                aClass = StatmentInquiryActivity.class;
                startActivityWithCode(context, aClass, TransactionType2.CARD_BALANCE);
                return;
            case "DIRECT_PAYMENT":
                aClass = ShoppingActivity.class;
                startActivityWithCode(context, aClass, TransactionType2.SHOP_PAYMENT);
                return;
            // Each insurance case passes INSURANCE_PAYMENT plus the menu title from the reply
            // under the "title" extra.
            case "INSURANCE_WEBIME_FIRE":
                aClass = FireInsuranceActivity.class;
                startActivityWithExtra(context, aClass, TransactionType2.INSURANCE_PAYMENT, "title", menuRedirectResponse.getTitle());
                return;
            case "INSURANCE_WEBIME_THIRD_PERSON":
                aClass = CarInsuranceActivity.class;
                startActivityWithExtra(context, aClass, TransactionType2.INSURANCE_PAYMENT, "title", menuRedirectResponse.getTitle());
                return;
            case "INSURANCE_WEBIME_LIFE":
                aClass = LifeInsuranceActivity.class;
                startActivityWithExtra(context, aClass, TransactionType2.INSURANCE_PAYMENT, "title", menuRedirectResponse.getTitle());
                return;
            case "INSURANCE_WEBIME_CANCER":
                aClass = CancerInsurance1.class;
                startActivityWithExtra(context, aClass, TransactionType2.INSURANCE_PAYMENT, "title", menuRedirectResponse.getTitle());
                return;
            case "INSURANCE_WEBIME_TRAVEL":
                aClass = TravelInshuranceActivity.class;
                startActivityWithExtra(context, aClass, TransactionType2.INSURANCE_PAYMENT, "title", menuRedirectResponse.getTitle());
                return;
            case "INSURANCE_WEBIME_HEALTH":
                aClass = StartHealthActivity.class;
                startActivityWithExtra(context, aClass, TransactionType2.INSURANCE_PAYMENT, "title", menuRedirectResponse.getTitle());
                return;
            // Data network and merchant internet both use INTERNET_PACKET_TOP_UP, but they open
            // different screens.
            case "DATA_NETWORK":
                aClass = SharjGroupActivity.class;
                startActivityWithCode(context, aClass, TransactionType2.INTERNET_PACKET_TOP_UP);
                return;
            case "LOAN_PAYMENT":
                aClass = NumberContract.class;
                startActivityWithExtra(context, aClass, TransactionType2.LOAN_PAYMENT, "title", menuRedirectResponse.getTitle());
                return;
            case "CARD_INVOICE":
                aClass = LatestTransactionActivity.class;
                startActivityWithCode(context, aClass, TransactionType2.CARD_INVOICE_TRANSACTION);
                return;
            case "CHARITY":
                aClass = CharityProvinceActivity.class;
                startActivityWithCode(context, aClass, TransactionType2.CHARITY_PAYMENT);
                return;
            case "MERCHANT_MAINTENANCE_RATING":
                aClass = RateToPatronActivity.class;
                break;
            // Break without reassigning, so the default merchant screen set above is opened.
            case "MERCHANT_REGISTRATION":
            case "MERCHANT":
                break;
            case "MERCHANT_REQUEST_MAINTENANCE":
                aClass = ServiceRequestActivity.class;
                startActivityWithCode(context, aClass, TransactionType2.REQUEST_MAINTENANCE);
                return;
            case "MERCHANT_REQUEST_PAPER_ROLL":
                aClass = RollRequestActivity.class;
                startActivityWithCode(context, aClass, TransactionType2.REQUEST_PAPER_ROLL);
                return;
            case "MERCHANT_RELOCATION_REQUEST":
                aClass = RelocateActivity.class;
                break;
            case "MERCHANT_STATEMENTS":
                aClass = MerchantHistoryActivity.class;
                break;
            case "MERCHANT_INTERNET":
                aClass = MerchantInternetActivity.class;
                startActivityWithCode(context, aClass, TransactionType2.INTERNET_PACKET_TOP_UP);
                return;
            case "POLICE_BILL_PAYMENT":
                aClass = PayBillPenaltyActivity.class;
                startActivityWithCode(context, aClass, TransactionType2.CAR_BILL_PAYMENT);
                return;
            case "EMDAD_SAYAR":
                aClass = EmdadKhodroCarInfoActivity.class;
                break;
            case "RAMADAN":
                aClass = NewFetrieAcivity.class;
                startActivityWithCode(context, aClass, TransactionType2.FETRIE_PAYMENT);
                return;
            case "SEKEH_EVENTS":
                aClass = LotteryEventsActivity.class;
                break;
            case "USER_CREDIT_SCORE":
                aClass = CreditSelectServiceActivity.class;
                startActivityWithCode(context, aClass, TransactionType2.VALIDATION_PAYMENT);
                return;
            case "SNAPP_CHARGE":
                aClass = ActivitySnap.class;
                startActivityWithCode(context, aClass, TransactionType2.CHARGE_SNAPP);
                return;
            case "FOOTBALICA_CHARGE":
                aClass = ActivityFootBallica.class;
                startActivityWithCode(context, aClass, TransactionType2.CHARGE_FOOTBALICA);
                return;
            case "SIM_TOPUP":
                aClass = ActivityTopUp.class;
                startActivityWithCode(context, aClass, TransactionType2.SIM_TOP_UP);
                return;
            case "TRAIN_BOOKING_SERVICE":
                aClass = BuyTrainTickets.class;
                startActivityWithCode(context, aClass, TransactionType2.RAJA_PAYMENT);
                return;
            case "INSURANCE_SERVICES":
                aClass = InshuranceActivity.class;
                startActivityWithCode(context, aClass, TransactionType2.INSURANCE_PAYMENT);
                return;
            case "DONATION":
                aClass = CharityGroupActivity.class;
                startActivityWithCode(context, aClass, TransactionType2.DONATION_PAYMENT);
                return;
            case "MONEY_TRANSFER":
                aClass = SelectCardActivity.class;
                startActivityWithCode(context, aClass, TransactionType2.CARD_TRANSFER);
                return;
            case "SSO_FEE_PAYMENT":
                aClass = SsoActivity.class;
                startActivityWithCode(context, aClass, TransactionType2.SSO_PAYMENT);
                return;
            // Unknown menu id: return without starting anything.
            default:
                return;
        }
        // Reached only by the cases that break, which launch their chosen class with no extras.
        startActivityOf(context, aClass);
    }

    /**
     * Opens the card transfer screen only when the reply has transfer data, a source card and a
     * target card. Otherwise the command is silently dropped.
     */
    private void showCardTransfer(ResponseVoiceAssistant voiceAssistant) {
        // The selected index points into cards. Without a selection, the reply's PAN is used, or
        // an empty string when the transfer data or its PAN is missing.
        if (voiceAssistant.getSelectedSourceCards() != null) cardNumber = cards.
                get(voiceAssistant.getSelectedSourceCards().get(0)).getMaskedPan();
        else if (voiceAssistant.getCardTransferResponse() == null || voiceAssistant.getCardTransferResponse().getPan() == null) cardNumber = "";
        else cardNumber = voiceAssistant.getCardTransferResponse().getPan();
        // The target stays null unless a selected most-used entry matches or the reply has
        // transfer data.
        String targetCardNumber = null;
        // A selected most-used entry takes priority over the reply's target PAN.
        if (voiceAssistant.getSelectedMostUsed() != null) {
            for (MostUsedModel model : mostUsedList)
                if (model.id == voiceAssistant.getSelectedMostUsed().get(0))
                    targetCardNumber = model.value;
        } else if (voiceAssistant.getCardTransferResponse() != null)
            targetCardNumber = voiceAssistant.getCardTransferResponse().getTargetPan();
        // All three values must be present; an empty or null target or source card ends here.
        if (voiceAssistant.getCardTransferResponse() == null || TextUtils.isEmpty(cardNumber) || TextUtils.isEmpty(targetCardNumber))
            return;

        Intent i = new Intent(getContext(), SelectCardActivity.class);
        i.putExtra(RequestParams.ParamKey.SOURCE_CARD_NUMBER.toString(), cardNumber);
        i.putExtra(RequestParams.ParamKey.TARGET_CARD_NUMBER.toString(), targetCardNumber);
        // The amount is sent as its long value in text; an amount of 150000.0 becomes "150000".
        i.putExtra(RequestParams.ParamKey.AMOUNT.toString(), "" + voiceAssistant.getAmount().longValue());
        getContext().startActivity(i);
    }

    /**
     * Handles a SIM top-up only when the server selected neither a source card nor a most-used
     * entry. Otherwise it does nothing.
     */
    private void showSimCharge(ResponseVoiceAssistant voiceAssistant) {
        if (voiceAssistant.getSelectedSourceCards() != null) return;
        if (voiceAssistant.getSelectedMostUsed() != null) return;

        // The card number comes from the charge data, or is empty when the charge data has no
        // source card number.
        cardNumber = voiceAssistant.getChargeDataResponse().getSourceCardNumber() != null ?
                voiceAssistant.getChargeDataResponse().getSourceCardNumber() : "";
        // cardNumber must be set before this call, because startSimTopUp reads the field rather
        // than taking it as a parameter.
        startSimTopUp(voiceAssistant);
    }

    /**
     * Fetches the user's cards in the background. They only reach the local database, so they take
     * part in the next voice request rather than the current one. Failures are ignored.
     */
    private void loadCards() {
        GeneralRequestModel request = new GeneralRequestModel();
        new ApiCaller<Object>().getCards(new ApiCallback<GetCardsModel.GetCardResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(GetCardsModel.GetCardResponse response) {
                // Inserts only into an empty table, so a second load finishing after the first
                // adds no duplicate rows.
                CardDao cardDao = AppDatabaseHolder.getDatabase().cardDao();
                if (cardDao.getCards().size() == 0) for (CardModel cardModel : response.cards)
                    cardDao.insertCard(cardModel);
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... data) {

            }
        }, request);
    }

    /**
     * Fetches the most-used entries in the background and caches the full response as JSON in the
     * favorites preference. Like loadCards, this only helps the next request.
     */
    private void loadMostUsed() {
        GeneralRequestModel req = new GeneralRequestModel();
        new ApiCaller<Object>().sendKeyedRequest(new ApiCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                // The generic response is converted to the typed model with a Gson round trip. The
                // TypeToken keeps the MostUsedModel element type.
                GenericResponseModel<MostUsedModel> responseModel = gson.fromJson(gson.toJson(response),
                        new TypeToken<GenericResponseModel<MostUsedModel>>() {
                        }.getType());
                // The result is written only when nothing is cached yet and the server returned at
                // least one entry. An existing cache is never overwritten here.
                if (AppPreferences.getFavorites(getContext()).equals("") && responseModel.data.size() != 0)
                    AppPreferences.setFavorites(getContext(), new Gson().toJson(responseModel));
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... data) {

            }
        }, req, ServiceEndpoint.getMostUsageValue.getValue());
    }

    /**
     * Builds the most-used summary sent with the request and fills mostUsedList for the command
     * handlers. With no cached JSON, it starts a background load and returns an empty list.
     */
    private ArrayList<MostUsedInfo> buildMostUsedInfo() {
        ArrayList<MostUsedInfo> mostUsedInfos = new ArrayList<>();
        // Empty cache: mostUsedList keeps its previous value, which is null before any successful
        // parse.
        if (AppPreferences.getFavorites(getContext()).equals(""))
            loadMostUsed();
        else {
            // Parses the JSON written by loadMostUsed back into the same generic response type.
            GenericResponseModel<MostUsedModel> listOfMostUsed = new Gson().fromJson(
                    AppPreferences.getFavorites(getContext()),
                    new TypeToken<GenericResponseModel<MostUsedModel>>() {
                    }.getType());
            // Handlers later match selected ids against this list, so it must come from the same
            // cache the request was built from.
            mostUsedList = listOfMostUsed.data;
            for (MostUsedModel model : mostUsedList) {
                // Any entry whose conversion throws, for example when getType() returns null, is
                // skipped and the rest are still sent.
                try {
                    mostUsedInfos.add(new MostUsedInfo(String.valueOf(model.id), model.title, model.getType().name()));
                } catch (Exception e) {
                }
            }
        }
        // Entries keep the order of the cached data, with each id sent as text.
        return mostUsedInfos;
    }

    /**
     * Builds the card summary sent with the request and points cards at the same database list.
     * The server's selected card index then lines up with both. With an empty table, a background
     * load starts and an empty list is returned.
     */
    private ArrayList<SourceCards> buildSourceCards() {
        ArrayList<SourceCards> sourceCards = new ArrayList<>();
        final List<CardModel> modelList;
        if (AppDatabaseHolder.getDatabase().cardDao().getCards().size() != 0) {
            modelList =
                    AppDatabaseHolder.getDatabase().cardDao().getCards();
            // cards must be this same ordered list, because handlers call cards.get with the
            // server's index.
            cards = (ArrayList<CardModel>) modelList;
            for (CardModel model : modelList) {
                // The bank name is looked up from the first six digits of the masked PAN after
                // dashes are removed. For a PAN starting "6037-99", that is 603799. A PAN shorter
                // than six digits or with non-digits there throws.
                sourceCards.add(new SourceCards(SekehUtils.getBankName(Integer.parseInt(model.getMaskedPan().replaceAll("-", "").substring(0, 6)), getContext()), model.getTitle()));
            }
        } else
            loadCards();

        // Empty when the table had no cards, in which case cards keeps its earlier value.
        return sourceCards;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, since window features cannot be requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // getWindow() is checked for null once here, and later calls assume it.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        // The layout must be set before ButterKnife.bind so the bound views exist.
        setContentView(R.layout.dialog_voice_assistant);
        // Stretches the dialog to fill the screen in both directions instead of the default wrap
        // size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.drawable.screen_background_light_transparent));
        // Lets the dialog draw under a translucent status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Binds the three annotated views and the click handler to this dialog's content.
        ButterKnife.bind(this);
        // The adapter starts from an empty list; replies are added one by one in sendVoiceRequest.
        final List<ResponseVoiceAssistant> models = new ArrayList<>();
        adapter = new RohamAdapter(activity);
        adapter.addItems(models);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerMessages.setLayoutManager(manager);
        recyclerMessages.setAdapter(adapter);
        // Starts empty so a command can be handled before any card list has been built.
        cards = new ArrayList<>();
        // The help dialog is prepared once here and only shown from the FAQ button.
        infoDialog = new MessageDialog(activity);
        infoDialog.setDialogTitle("راهنمای سکه یار");
        infoDialog.setMessage("سکه یار شمارا با عباراتی مانند کارت به کارت، شارژ، پرداخت قبض و... یاری می کند.");
    }

    /**
     * One handler for the record, close and help buttons, wired by ButterKnife.
     */
    @OnClick({R.id.btn_record, R.id.image_close, R.id.image_faq})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Record button toggles recording. While recording, a tap stops and sends; otherwise a
            // tap starts a new recording.
            case R.id.btn_record:
                try {
                    // isRecording may already have been cleared by the silence callback, in which
                    // case this tap starts a new recording instead.
                    if (isRecording == true) {
                        stopRecording(audioReader);
                        isRecording = false;
                    } else {
                        // Set before starting, so a fast second tap sees the recording as running.
                        isRecording = true;
                        startRecording(audioReader);
                    }
                } catch (Exception e) {
                    // Any exception while starting or stopping shows a short toast and closes the
                    // dialog.
                    Toast.makeText(getContext(), "در نسخه اندروید شما پشتیبانی نمی شود.", Toast.LENGTH_SHORT).show();
                    dismiss();
                }
                break;
            // Closing dismisses the dialog without stopping a recording in progress.
            case R.id.image_close:
                dismiss();
                break;
            // Help button shows the prepared help message as a snackbar.
            case R.id.image_faq:
                infoDialog.showSnackBar();
                break;
        }
    }
}

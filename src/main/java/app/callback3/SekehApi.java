/*
 * Retrofit turns each method into one HTTP POST and returns an unsent Call, which the caller
 * executes or enqueues. A Call runs only once, so a retry needs clone(). Methods with a path in
 * @POST resolve it against the base address. The six with a bare @POST take their target from a
 * @Url argument, resolved the same way unless it is absolute. Content-Type is an argument on every
 * method, so each caller chooses it, and Retrofit leaves the header out when the value is null.
 * The declared return type tells the converter what to parse the reply into.
 */
package app.callback3;

import app.charge.ChargeListResponse;
import app.insurance.vehicle.CarInsuranceResponse;
import app.keyvalue.KeyValuePair;
import app.model.labeled.LabelledText;
import app.zaltano.ZaltanoGetKeyResponse;
import app.province.CityListResponse;
import app.province.ProvinceListResponse;
import com.gallaren.sekeh.activities.bill.history.BillTransaction;
import com.gallaren.sekeh.activities.card.balance.models.AccountItem;
import com.gallaren.sekeh.activities.raja.TrainTicketListActivity;
import com.gallaren.sekeh.activities.raja.models.ReserveResponse;
import com.gallaren.sekeh.activities.ticket.airplane.models.AirplaneBookResponse;
import com.gallaren.sekeh.activities.ticket.airplane.models.PassengerTicket;
import com.gallaren.sekeh.activities.ticket.airplane.models.SearchResponse;
import com.gallaren.sekeh.activities.ticket.airplane.tickets.AirplaneTicketPresenter;
import com.gallaren.sekeh.model.account.GetContactModel;
import com.gallaren.sekeh.model.account.GetProfileResponse;
import com.gallaren.sekeh.model.account.UpdateImageModel;
import com.gallaren.sekeh.model.application.GetChargeData;
import com.gallaren.sekeh.model.application.GetCharityModel;
import com.gallaren.sekeh.model.application.GetCitiesModel;
import com.gallaren.sekeh.model.application.GetProvincesModel;
import com.gallaren.sekeh.model.application.bank.BankResponse;
import com.gallaren.sekeh.model.card.GetCardsModel;
import com.gallaren.sekeh.model.card.GetTokenModel;
import com.gallaren.sekeh.model.generals.CardBalanceResponseModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.generals.InvoiceListResponseModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.inquiry.BillInquiry;
import com.gallaren.sekeh.model.inquiry.MerchantInquiry;
import com.gallaren.sekeh.model.inquiry.QRInquiry;
import com.gallaren.sekeh.model.insurance.CompanyServiceModel;
import com.gallaren.sekeh.model.insurance.GetCountryModel;
import com.gallaren.sekeh.model.insurance.GetTimeOfTravelModel;
import com.gallaren.sekeh.model.raja.CivilService;
import com.gallaren.sekeh.model.raja.RajaStation;
import com.gallaren.sekeh.model.wallet.GetWalletTransactionsModel;
import com.gallaren.sekeh.model.wallet.WalletResponseModel;
import com.gallaren.sekeh.model.wallet.score_to_wallet.ScoreToWalletExchange;
import com.gallaren.sekeh.model.wallet.score_to_wallet.ScoreToWalletInquiry;
import flight.booking.FlightBookingPresenter;
import jalrato.JalraToPresenter;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit service of network.ApiCaller. Every call posts the Base64 text of an encrypted JSON
 * request, relative to the base address; the url parameters take a ServiceEndpoint path.
 */
public interface SekehApi {

    /**
     * The path has no leading slash, so it is appended to the base address's path instead of
     * replacing it. For example, a base ending in "/api/" gives ".../api/v1/wallet/get".
     */
    @POST("v1/wallet/get")
    Call<WalletResponseModel> getWallet(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/invoice/card")
    Call<InvoiceListResponseModel> getCardInvoices(@Header("Content-Type") String contentType, @Body String body);

    /**
     * The reply type is a class nested in GetWalletTransactionsModel. Retrofit reads it from the
     * generic return type, so the converter receives the full nested type.
     */
    @POST("v1/wallet/transactions")
    Call<GetWalletTransactionsModel.WalletTransactionsResponseModel> getWalletTransactions(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/appConfig/getChargeData")
    Call<GetChargeData.ChargeDataResponse> getChargeData(@Header("Content-Type") String contentType, @Body String body);

    /**
     * Call<Object> asks the converter for no particular class, so the reply takes whatever generic
     * shape the converter builds from the body.
     */
    @POST("v1/wallet/changePin")
    Call<Object> changeWalletPin(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/appConfig/getCharityData")
    Call<GetCharityModel.CharityDataResponse> getCharityData(@Header("Content-Type") String contentType, @Body String body);

    @POST
    Call<GetCitiesModel.CityResponse> getCitiesFromUrl(@Header("Content-Type") String contentType, @Url String url, @Body String body);

    /**
     * This has the same shape as getCitiesFromUrl (header, url, body), and the caller supplies the
     * path.
     */
    @POST
    Call<GetProvincesModel.ProvinceResponse> getProvinces(@Header("Content-Type") String contentType, @Url String url, @Body String body);

    @POST("v1/account/getProfile")
    Call<GetProfileResponse> getProfile(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/airplane/reserve")
    Call<AirplaneBookResponse> reserveAirplane(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/loan/payment")
    Call<Object> payLoan(@Header("Content-Type") String contentType, @Body String body);

    /**
     * The reply model is nested in FlightBookingPresenter rather than in a model package.
     */
    @POST("v1/airplane/flightRules")
    Call<FlightBookingPresenter.RulesResponse> getFlightRules(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/account/checkContacts")
    Call<GetContactModel.GetProfileResponse> checkContacts(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/appConfig/uploadImage")
    Call<UpdateImageModel.ResponseImageModel> uploadImage(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/card/getManaToken")
    Call<GetTokenModel.GetTokenResponse> getManaToken(@Header("Content-Type") String contentType, @Body String body);

    /**
     * This is the only v3 path here; updateDeviceInfo and deactivateDevice stay under v1/device.
     */
    @POST("v3/device/register")
    Call<ResponseModel> registerDevice(@Header("Content-Type") String contentType, @Body String body);

    /**
     * This is the TSM counterpart of removeCard: v1/card/tsm/remove, while removeCard posts to
     * v1/card/remove.
     */
    @POST("v1/card/tsm/remove")
    Call<Object> removeTsmCard(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/card/remove")
    Call<Object> removeCard(@Header("Content-Type") String contentType, @Body String body);

    /**
     * addCard, updateCard and getCards use v2 paths, while removeCard stays on v1.
     */
    @POST("v2/card/add")
    Call<Object> addCard(@Header("Content-Type") String contentType, @Body String body);

    /**
     * extendEmdad posts to v1/emdad/walletExtendEmdadSubscribe. extendEmdadSubscribe, further
     * down, posts to v1/emdad/extendEmdadSubscribe. Both replies are ResponseModel.
     */
    @POST("v1/emdad/walletExtendEmdadSubscribe")
    Call<ResponseModel> extendEmdad(@Header("Content-Type") String contentType, @Body String body);

    @POST("v2/inquiry/fuelCardTransactions")
    Call<ChargeListResponse> inquireFuelCard(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/wallet/setPin")
    Call<Object> setWalletPin(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/card/tsm/update")
    Call<Object> updateTsmCard(@Header("Content-Type") String contentType, @Body String body);

    @POST("v2/card/update")
    Call<Object> updateCard(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/device/updateDeviceInfo")
    Call<Object> updateDeviceInfo(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/emdad/customerInfo")
    Call<CarInsuranceResponse> getEmdadCustomerInfo(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/account/updateProfile")
    Call<ResponseModel> updateProfile(@Header("Content-Type") String contentType, @Body String body);

    @POST("v2/card/getCards")
    Call<GetCardsModel.GetCardResponse> getCards(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/appConfig/getBanks")
    Call<BankResponse> getBanks(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/device/deactivate")
    Call<ResponseModel> deactivateDevice(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/insurance/travel/getCompanyService")
    Call<CompanyServiceModel.CompanyServiceResponse> getInsuranceCompanyServices(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/insurance/travel/getTimeOfTravel")
    Call<GetTimeOfTravelModel.TimeOfTravelResponseModel> getTimeOfTravel(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/insurance/travel/getCountry")
    Call<GetCountryModel.CountryResponseModel> getTravelCountries(@Header("Content-Type") String contentType, @Body String body);

    /**
     * This is one of three url-taking methods that answer Call<Object>. Here the url comes before
     * the body, which is the reverse of postBodyToUrl and postJsonToUrl.
     */
    @POST
    Call<Object> postFormToUrl(@Header("Content-Type") String contentType, @Url String url, @Body String body);

    @POST("v1/card/creditBalance")
    Call<CardBalanceResponseModel> getCreditBalance(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/stadium/payment")
    Call<ResponseModel> payStadium(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/stadium/wallet/payment")
    Call<ResponseModel> payStadiumWallet(@Header("Content-Type") String contentType, @Body String body);

    /**
     * This posts to v1/plaqueCredit/balance, and the reply is a plain ResponseModel.
     */
    @POST("v1/plaqueCredit/balance")
    Call<ResponseModel> payPlaque(@Header("Content-Type") String contentType, @Body String body);

    /**
     * Three charity and direct methods are spread over paths: this one uses
     * v1/wallet/charityPayment, payWalletDirect uses v1/payment/charityPayment, and payCharity
     * uses v1/wallet/directPayment. Choose by path, not by name.
     */
    @POST("v1/wallet/charityPayment")
    Call<Object> payCharityWallet(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/payment/charityPayment")
    Call<Object> payWalletDirect(@Header("Content-Type") String contentType, @Body String body);

    /**
     * The exchange and its inquiry, just below, parse into different models, each nested in its
     * own class.
     */
    @POST("v1/exchange/scoreToWallet")
    Call<ScoreToWalletExchange.ScoreToWalletExchangeResponseModel> exchangeScoreToWallet(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/exchange/scoreToWalletInquiry")
    Call<ScoreToWalletInquiry.ScoreToWalletInquiryResponseModel> inquireScoreToWallet(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/payment/ssoPayment")
    Call<Object> paySso(@Header("Content-Type") String contentType, @Body String body);

    /**
     * Bill inquiry is on v2, while merchant inquiry, just below, is still on v1.
     */
    @POST("v2/inquiry/billInquiry")
    Call<BillInquiry.BillInquiryResponse> inquireBill(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/inquiry/merchantInquiry")
    Call<MerchantInquiry.MerchantInquiryResponse> inquireMerchant(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/wallet/register")
    Call<ResponseModel> registerWallet(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/train/station")
    Call<RajaStation.RajaStationResponse> getTrainStations(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/train/reserve")
    Call<ReserveResponse> reserveTrain(@Header("Content-Type") String contentType, @Body String body);

    /**
     * The type argument PassengerTicket stays in the generic return type, so the converter knows
     * what GenericResponseModel wraps.
     */
    @POST("v1/airplane/getTicket")
    Call<GenericResponseModel<PassengerTicket>> getAirplaneTicket(@Header("Content-Type") String contentType, @Body String body);

    /**
     * This uses the same path as chargePlaqueCreditDirect; both methods reach one endpoint and
     * differ only in name.
     */
    @POST("v1/plaqueCredit/charge")
    Call<ResponseModel> requestPin2Otp(@Header("Content-Type") String contentType, @Body String body);

    /**
     * Refund and refund detail parse into two response classes nested in AirplaneTicketPresenter.
     */
    @POST("v1/airplane/refund")
    Call<AirplaneTicketPresenter.RefundResponse> refundAirplane(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/airplane/refundDetail")
    Call<AirplaneTicketPresenter.RefundInfoResponse> getAirplaneRefundDetail(@Header("Content-Type") String contentType, @Body String body);

    /**
     * This path has a wallet segment, v1/footbalica/wallet/chargeWallet. chargeFootbalica posts to
     * v1/footbalica/chargeWallet without it.
     */
    @POST("v1/footbalica/wallet/chargeWallet")
    Call<Object> chargeFootbalicaWallet(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/wallet/walletQRInvoicePayment")
    Call<Object> payWalletQrInvoice(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/qr/qrInvoiceInquiry")
    Call<QRInquiry.QRInquiryResponse> inquireQrInvoice(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/qr/qrInvoicePayment")
    Call<Object> payQrInvoice(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/payment/mobileQRPayment")
    Call<Object> payMobileQr(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/wallet/mobileQRPayment")
    Call<Object> payWalletMobileQr(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/train/priceInfo")
    Call<Object> getTrainPriceInfo(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/train/payment")
    Call<Object> payTrain(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/emdad/description")
    Call<GenericResponseModel<LabelledText>> getLabelledTexts(@Header("Content-Type") String contentType, @Body String body);

    /**
     * The snapp pair repeats that split: this one is v1/snapp/chargeWallet, and chargeSnappWallet
     * adds the wallet segment.
     */
    @POST("v1/snapp/chargeWallet")
    Call<Object> chargeSnapp(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/snapp/wallet/chargeWallet")
    Call<Object> chargeSnappWallet(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/footbalica/chargeWallet")
    Call<Object> chargeFootbalica(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/payment/internetPackageTopUp")
    Call<Object> payInternetPackage(@Header("Content-Type") String contentType, @Body String body);

    /**
     * The reply parses into a response class nested in TrainTicketListActivity.
     */
    @POST("v1/train/wagon")
    Call<TrainTicketListActivity.TrainListResponse> getTrainWagons(@Header("Content-Type") String contentType, @Body String body);

    /**
     * This also posts to v1/plaqueCredit/charge; see requestPin2Otp.
     */
    @POST("v1/plaqueCredit/charge")
    Call<ResponseModel> chargePlaqueCreditDirect(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/wallet/ssoPayment")
    Call<Object> paySsoWallet(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/emdad/extendEmdadSubscribe")
    Call<ResponseModel> extendEmdadSubscribe(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/wallet/internetTopUp")
    Call<Object> internetTopUp(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/payment/simTopUp")
    Call<Object> simTopUp(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/raja/payment")
    Call<Object> payRaja(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/raja/walletPayment")
    Call<Object> payRajaWallet(@Header("Content-Type") String contentType, @Body String body);

    /**
     * This is a v2 inquiry whose items are BillTransaction, wrapped in GenericResponseModel.
     */
    @POST("v2/inquiry/electricity/transaction")
    Call<GenericResponseModel<BillTransaction>> inquireElectricityTransaction(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/otp/request/walletSetPin")
    Call<Object> requestWalletSetPinOtp(@Header("Content-Type") String contentType, @Body String body);

    @POST("v2/inquiry/carFine")
    Call<JalraToPresenter.PenaltyResponse> inquireCarFine(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/wallet/revoke")
    Call<ResponseModel> revokeWallet(@Header("Content-Type") String contentType, @Body String body);

    /**
     * The nested generic KeyValuePair<String, String> is kept whole in the return type, so the
     * converter sees the key and value types of each item.
     */
    @POST("v1/plaqueCredit/cities")
    Call<GenericResponseModel<KeyValuePair<String, String>>> getPlaqueCreditCities(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/card/balance")
    Call<CardBalanceResponseModel> getCardBalance(@Header("Content-Type") String contentType, @Body String body);

    /**
     * payBill and payWalletBill, just below, differ only in the v1/payment and v1/wallet prefix;
     * both answer Call<Object>.
     */
    @POST("v1/payment/billPayment")
    Call<Object> payBill(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/wallet/billPayment")
    Call<Object> payWalletBill(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/wallet/simTopUp")
    Call<Object> simTopUpWallet(@Header("Content-Type") String contentType, @Body String body);

    /**
     * payDirect uses v1/payment/directPayment, while its wallet-prefixed sibling on the next
     * method is named payCharity.
     */
    @POST("v1/payment/directPayment")
    Call<Object> payDirect(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/wallet/directPayment")
    Call<Object> payCharity(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/wallet/cashOut")
    Call<ResponseModel> cashOutWallet(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/emdad/provinces")
    Call<ProvinceListResponse> getEmdadProvinces(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/emdad/cities")
    Call<CityListResponse> getEmdadCities(@Header("Content-Type") String contentType, @Body String body);

    /**
     * Despite the name, this posts to the OTP path v1/otp/request/pin2. The v1/plaqueCredit/charge
     * path belongs to requestPin2Otp and chargePlaqueCreditDirect.
     */
    @POST("v1/otp/request/pin2")
    Call<ResponseModel> chargePlaqueCredit(@Header("Content-Type") String contentType, @Body String body);

    /**
     * Unlike getCreditBalance (v1/card/creditBalance, CardBalanceResponseModel), this path returns
     * a GenericResponseModel of AccountItem.
     */
    @POST("v1/card/inquiryCreditBalance")
    Call<GenericResponseModel<AccountItem>> inquireCreditBalance(@Header("Content-Type") String contentType, @Body String body);

    /**
     * transferCard and transferCardV2 post the same cardTransfer action to its v1 and v2 paths.
     */
    @POST("v1/transfer/cardTransfer")
    Call<Object> transferCard(@Header("Content-Type") String contentType, @Body String body);

    @POST("v2/transfer/cardTransfer")
    Call<Object> transferCardV2(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/wallet/walletToWalletTransfer")
    Call<ResponseModel> walletToWalletTransfer(@Header("Content-Type") String contentType, @Body String body);

    /**
     * The body comes before the url here. Retrofit binds arguments by annotation, not by position,
     * so only the Java argument order differs from postFormToUrl.
     */
    @POST
    Call<Object> postBodyToUrl(@Header("Content-Type") String contentType, @Body String body, @Url String url);

    /**
     * This posts to v1/airplane/payment, and the reply is a ResponseModel.
     */
    @POST("v1/airplane/payment")
    Call<ResponseModel> submitWalletRequest(@Header("Content-Type") String contentType, @Body String body);

    /**
     * This has the same parameters and path handling as postBodyToUrl; the two differ only in
     * name.
     */
    @POST
    Call<Object> postJsonToUrl(@Header("Content-Type") String contentType, @Body String body, @Url String url);

    @POST("v1/airplane/search")
    Call<SearchResponse> searchAirplane(@Header("Content-Type") String contentType, @Body String body);

    /**
     * The civil-info reply parses into a class nested in CivilService.
     */
    @POST("v2/inquiry/civilInfo")
    Call<CivilService.CivilServiceResponse> getCivilServiceInfo(@Header("Content-Type") String contentType, @Body String body);

    @POST("v1/wallet/charge")
    Call<ResponseModel> chargeWallet(@Header("Content-Type") String contentType, @Body String body);

    /**
     * Besides getCitiesFromUrl and getProvinces, this is the only url-taking method with a typed
     * reply: ZaltanoGetKeyResponse.
     */
    @POST
    Call<ZaltanoGetKeyResponse> getTsmKey(@Header("Content-Type") String contentType, @Body String body, @Url String url);
}

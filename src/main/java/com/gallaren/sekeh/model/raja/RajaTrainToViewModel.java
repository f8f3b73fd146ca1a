/*
 * Flattens train search results into one serializable row per wagon for display.
 * getArrayListOfClass copies the trip fields of each TrainMovieModel and the price, class, feature
 * and seat fields of each of its wagons into a new instance. Each row carries both its train's
 * data and its own wagon data. Gson annotations name every field, and plain getters and setters
 * expose them without any checks.
 */
package com.gallaren.sekeh.model.raja;

import com.gallaren.sekeh.model.generals.TicketInfoModel;
import com.gallaren.sekeh.model.generals.TrainMovieModel;
import com.gallaren.sekeh.model.generals.WagonsModelResponse;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class RajaTrainToViewModel implements Serializable {

    /**
     * This flag, media and the three seat counts have no initializer, so a row built any other way
     * reads false or 0 until set.
     */
    @SerializedName("airConditioning")
    boolean airConditioning;
    @SerializedName("compartment")
    private boolean compartment;
    @SerializedName("media")
    boolean media;
    @SerializedName("allSeatCount")
    int allSeatCount;
    @SerializedName("remainSeatCount")
    int remainSeatCount;
    @SerializedName("soldSeatCount")
    int soldSeatCount;
    /**
     * Serialized under the capitalized key TicketInfoModel. getArrayListOfClass sets it to the
     * owning train's TicketInfoModel, so every wagon row of one train refers to the value returned
     * by that train's getTicketInfo.
     */
    @SerializedName("TicketInfoModel")
    TicketInfoModel ticketInfo;


    /**
     * The String fields start as empty strings, except moveDate, which starts as null.
     */
    @SerializedName("arrivalTime")
    private String arrivalTime = "";

    @SerializedName("exitDate")
    private String exitDate = "";

    @SerializedName("exitTime")
    private String exitTime = "";

    @SerializedName("fromStation")
    private int fromStation;

    /**
     * The -1 defaults here and on rationCode, realPrice, salePrice and wagonDegree survive when
     * the no-argument constructor is used and nothing overwrites them. This happens with Gson when
     * the key is absent.
     */
    @SerializedName("compartmentCapacity")
    private int compartmentCapacity = -1;

    @SerializedName("moveDate")
    private String moveDate;

    @SerializedName("rationCode")
    private int rationCode = -1;
    @SerializedName("realPrice")
    private int realPrice = -1;

    @SerializedName("salePrice")
    private int salePrice = -1;

    @SerializedName("toStation")
    private int toStation;

    @SerializedName("trainNumber")
    private int trainNumber;
    @SerializedName("wagonDegree")
    private int wagonDegree = -1;
    @SerializedName("wagonName")
    private String wagonName = "";
    @SerializedName("wagonType")
    private String wagonType = "";

    public int getAllSeatCount() {
        return allSeatCount;
    }

    /**
     * Walks the trains in list order and, within each train, its wagons in order, adding one row
     * per wagon. For example, trains with 3 and 1 wagons give 4 rows, and a train with no wagons
     * gives none. It uses no state of the instance it is called on. The list, each getWagons
     * result, and each wagon's feature and seat objects must be non-null, or a
     * NullPointerException is thrown.
     */
    public ArrayList<RajaTrainToViewModel> getArrayListOfClass(ArrayList<TrainMovieModel> arrayList) {
        ArrayList<RajaTrainToViewModel> trainToViewModelArrayList = new ArrayList<>();

        for (TrainMovieModel trainMovieModel : arrayList) {
            for (WagonsModelResponse wagonsModelResponse : trainMovieModel.getWagons()) {

                RajaTrainToViewModel rajaTrainToViewModel = new RajaTrainToViewModel();
                // These trip fields are copied again for every wagon of the same train.
                rajaTrainToViewModel.arrivalTime = trainMovieModel.getArrivalTime();
                rajaTrainToViewModel.exitDate = trainMovieModel.getExitDate();
                rajaTrainToViewModel.exitTime = trainMovieModel.getExitTime();
                rajaTrainToViewModel.fromStation = trainMovieModel.getFromStation();
                rajaTrainToViewModel.moveDate = trainMovieModel.getMoveDate();
                rajaTrainToViewModel.toStation = trainMovieModel.getToStation();
                rajaTrainToViewModel.trainNumber = trainMovieModel.getTrainNumber();
                rajaTrainToViewModel.ticketInfo = trainMovieModel.getTicketInfo();

                // Wagon-level fields overwrite the -1 and empty defaults with the wagon's own
                // values.
                rajaTrainToViewModel.compartment = wagonsModelResponse.isCompartment();
                rajaTrainToViewModel.compartmentCapacity = wagonsModelResponse.getCompartmentCapacity();
                rajaTrainToViewModel.rationCode = wagonsModelResponse.getRationCode();
                rajaTrainToViewModel.realPrice = wagonsModelResponse.getRealPrice();
                rajaTrainToViewModel.salePrice = wagonsModelResponse.getSalePrice();
                rajaTrainToViewModel.wagonDegree = wagonsModelResponse.getWagonDegree();
                rajaTrainToViewModel.wagonName = wagonsModelResponse.getWagonName();
                rajaTrainToViewModel.wagonType = wagonsModelResponse.getWagonType();
                // The feature and seat sub-objects are fetched again for each field read, so both
                // getters must return non-null objects.
                rajaTrainToViewModel.airConditioning = wagonsModelResponse.getWagonFeature().isAirConditioning();
                rajaTrainToViewModel.media = wagonsModelResponse.getWagonFeature().isMedia();
                rajaTrainToViewModel.allSeatCount = wagonsModelResponse.getWagonSeat().getAllSeatCount();
                rajaTrainToViewModel.remainSeatCount = wagonsModelResponse.getWagonSeat().getRemainSeatCount();
                rajaTrainToViewModel.soldSeatCount = wagonsModelResponse.getWagonSeat().getSoldSeatCount();
                trainToViewModelArrayList.add(rajaTrainToViewModel);
            }
        }
        return trainToViewModelArrayList;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    /**
     * Returns -1 when neither getArrayListOfClass nor the setter nor deserialization supplied a
     * value.
     */
    public int getCompartmentCapacity() {
        return compartmentCapacity;
    }

    public String getExitDate() {
        return exitDate;
    }

    public String getExitTime() {
        return exitTime;
    }

    public int getFromStation() {
        return fromStation;
    }

    public String getMoveDate() {
        return moveDate;
    }

    public int getRationCode() {
        return rationCode;
    }

    public int getRealPrice() {
        return realPrice;
    }

    /**
     * Copied from the wagon's seat data. It is not computed from allSeatCount and soldSeatCount.
     */
    public int getRemainSeatCount() {
        return remainSeatCount;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public int getSoldSeatCount() {
        return soldSeatCount;
    }

    public TicketInfoModel getTicketInfo() {
        return ticketInfo;
    }

    public int getToStation() {
        return toStation;
    }

    public int getTrainNumber() {
        return trainNumber;
    }

    public int getWagonDegree() {
        return wagonDegree;
    }

    public String getWagonName() {
        return wagonName;
    }

    public String getWagonType() {
        return wagonType;
    }

    public boolean isAirConditioning() {
        return airConditioning;
    }

    public boolean isCompartment() {
        return compartment;
    }

    public boolean isMedia() {
        return media;
    }

    /**
     * The setters write straight to the fields with no checks. For example, setting soldSeatCount
     * does not change remainSeatCount, so callers must keep the seat counts consistent themselves.
     */
    public void setAirConditioning(boolean airConditioning) {
        this.airConditioning = airConditioning;
    }

    public void setAllSeatCount(int allSeatCount) {
        this.allSeatCount = allSeatCount;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setCompartment(boolean compartment) {
        this.compartment = compartment;
    }

    public void setCompartmentCapacity(int compartmentCapacity) {
        this.compartmentCapacity = compartmentCapacity;
    }

    public void setExitDate(String exitDate) {
        this.exitDate = exitDate;
    }

    public void setExitTime(String exitTime) {
        this.exitTime = exitTime;
    }

    public void setFromStation(int fromStation) {
        this.fromStation = fromStation;
    }

    public void setMedia(boolean media) {
        this.media = media;
    }

    public void setMoveDate(String moveDate) {
        this.moveDate = moveDate;
    }

    public void setRationCode(int rationCode) {
        this.rationCode = rationCode;
    }

    public void setRealPrice(int realPrice) {
        this.realPrice = realPrice;
    }

    public void setRemainSeatCount(int remainSeatCount) {
        this.remainSeatCount = remainSeatCount;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public void setSoldSeatCount(int soldSeatCount) {
        this.soldSeatCount = soldSeatCount;
    }

    public void setTicketInfo(TicketInfoModel ticketInfo) {
        this.ticketInfo = ticketInfo;
    }

    public void setToStation(int toStation) {
        this.toStation = toStation;
    }

    public void setTrainNumber(int trainNumber) {
        this.trainNumber = trainNumber;
    }

    /**
     * No range is enforced, so -1 can be written back to mark the wagon degree as unset.
     */
    public void setWagonDegree(int wagonDegree) {
        this.wagonDegree = wagonDegree;
    }

    public void setWagonName(String wagonName) {
        this.wagonName = wagonName;
    }

    public void setWagonType(String wagonType) {
        this.wagonType = wagonType;
    }
}

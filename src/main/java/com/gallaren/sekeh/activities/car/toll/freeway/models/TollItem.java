package com.gallaren.sekeh.activities.car.toll.freeway.models;

import com.gallaren.sekeh.model.generals.SimpleData;

/**
 * One toll station charge. Every field is boxed and may be null; getData exposes stationName.
 */
public class TollItem extends SimpleData {

    @sg.b_2("stationId")
    public         Integer stationId;
    @sg.b_2("vehicleType")
    public         Integer vehicleType;
    @sg.b_2("amountId")
    public         String  amountId;
    @sg.b_2("amount")
    public         Integer amount;
    @sg.b_2("stationName")
    public         String  stationName;
    @sg.b_2("amountCode")
    public         Integer amountCode;



    @Override
    public String getData() {
        return stationName;
    }
}

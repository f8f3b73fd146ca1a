package com.gallaren.sekeh.activities.car.toll.freeway.models;

import com.gallaren.sekeh.model.generals.SimpleData;

import java.util.List;

/**
 * getData returns highwayName, so anything that shows a HighwayInfo through SimpleData shows the
 * name, not the id or code.
 */
public class HighwayInfo extends SimpleData {

    @sg.b_2("highwayId")
    public String    highwayId;
    @sg.b_2("highwayName")
    public String    highwayName;
    @sg.b_2("highwayCode")
    public Integer   highwayCode;
    @sg.b_2("tolls")
    public List<TollItem> tolls = null;



    @Override
    public String getData() {
        return highwayName;
    }
}

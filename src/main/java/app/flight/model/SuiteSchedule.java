/*
 * Booking slot for a suite, sent in a reservation request. All four values are set once in the
 * constructor and serialized by Gson, with the times and the date kept as strings.
 */
package app.flight.model;

import com.google.gson.annotations.SerializedName;

public class SuiteSchedule {

    @SerializedName("estimateRestTime")
    private String estimateRestTime;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("suiteDate")
    private String suiteDate;

    @SerializedName("suiteId")
    private long suiteId;

    public SuiteSchedule(String estimateRestTime, String startTime, String suiteDate, long suiteId) {
        this.estimateRestTime = estimateRestTime;
        this.startTime = startTime;
        this.suiteDate = suiteDate;
        this.suiteId = suiteId;
    }
}

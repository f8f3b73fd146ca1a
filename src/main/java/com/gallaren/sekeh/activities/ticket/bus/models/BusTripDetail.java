/*
 * Gson model of one bus trip with its seat map, used to lay out and draw the seats. getMaxRow and
 * getMaxColumn size the grid from the largest row and column in seatModels. The static bindSeat
 * draws one Seat into a cell: it picks an image by mapping the seat's status string onto
 * SeatStatus, and it shows the seat number only for available seats.
 */
package com.gallaren.sekeh.activities.ticket.bus.models;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BusTripDetail extends ResponseModel {

    @SerializedName("serviceId")
    public String serviceId;
    @SerializedName("type")
    public String type;
    @SerializedName("company")
    public String company;
    @SerializedName("companyLogo")
    public String companyLogo;
    @SerializedName("originCity")
    public String originCity;
    @SerializedName("originTerminal")
    public String originTerminal;
    @SerializedName("destinationCity")
    public String destinationCity;
    @SerializedName("destinationTerminal")
    public String destinationTerminal;
    @SerializedName("departureDate")
    public String departureDate;
    @SerializedName("price")
    public Integer price;
    @SerializedName("maxApplicableDiscountPercentage")
    public Integer maxDiscountPercentage;
    @SerializedName("availableSeats")
    public Integer availableSeats;
    @SerializedName("status")
    public Boolean status;
    @SerializedName("droppingPointsApi")
    public List<Object> droppingPoints = null;
    @SerializedName("seatModels")
    public List<Seat> seatModels = null;
    @SerializedName("description")
    public String description;

    public String getDepartureDate() {
        // Cuts departureDate at its last colon, dropping the final time field. Throws if there is
        // no colon.
        return departureDate.substring(0, departureDate.lastIndexOf(":"));
    }

    public int getMaxColumn() {
        int max = 0;
        // Unboxes each seat's column, so a null list or a null column throws NullPointerException.
        for (Seat seat : seatModels) {
            if (seat.column > max) max = seat.column;
        }
        // An empty list or all-zero columns falls back to a grid four wide. For example, columns
        // 1, 3 and 2 give 3.
        return max == 0 ? 4 : max;
    }

    public int getMaxRow() {
        int max = 0;
        for (Seat seat : seatModels) {
            if (seat.row > max) max = seat.row;
        }
        // Same fallback of 4 when no row is above zero.
        return max == 0 ? 4 : max;
    }

    public static void bindSeat(FrameLayout frameLayout, Seat seat) {
        TextView textView = frameLayout.findViewById(R.id.txtSeatNumber);
        ImageView imageView = frameLayout.findViewById(R.id.imgSeatStatus);
        // Any exception clears the cell background instead of failing. This includes a null
        // status, whose null SeatStatus fails on getImgRes, and an unknown status string.
        try {
            // The image is set first for every status; the branches below then set the text and
            // may replace the image.
            imageView.setBackgroundResource(seat.getSeatStatus().getImgRes());
            if (seat.getSeatStatus().equals(SeatStatus.AVAILABLE)) {
                textView.setText(String.valueOf(seat.number));
                textView.setTextColor(seat.isSelected() ?
                        ContextCompat.getColor(frameLayout.getContext(), R.color.white) :
                        ContextCompat.getColor(frameLayout.getContext(), R.color.textColor));
                // A selected available seat shows the selected image with a white number; an
                // unselected one shows the available image in the normal text color.
                imageView.setBackgroundResource(seat.isSelected() ? R.drawable.skh_selected_seat : seat.getSeatStatus().getImgRes());
            } else if (seat.getSeatStatus().equals(SeatStatus.MALE)) {
                // Male and female seats show no number, only their image.
                textView.setText("");
                imageView.setBackgroundResource(seat.getSeatStatus().getImgRes());
            } else if (seat.getSeatStatus().equals(SeatStatus.FEMALE)) {
                textView.setText("");
                imageView.setBackgroundResource(seat.getSeatStatus().getImgRes());
            }
        } catch (Exception e) {
            frameLayout.setBackgroundResource(0);
        }
    }

    /**
     * Constant names must match the server's status strings exactly, since getSeatStatus looks
     * them up with valueOf.
     */
    public enum SeatStatus {
        MALE(R.drawable.skh_bus_seat_man),
        FEMALE(R.drawable.skh_bus_seat_woman),
        AVAILABLE(R.drawable.skh_bus_seat_available);

        private int imgRes;

        SeatStatus(int imgRes) {
            this.imgRes = imgRes;
        }

        public int getImgRes() {
            return imgRes;
        }

        public SeatStatus getNext() {
            // Cycles in declaration order: MALE to FEMALE to AVAILABLE, then back to MALE.
            return SeatStatus.values()[(ordinal() + 1) % values().length];
        }
    }

    /**
     * One seat from seatModels; its row and column place it in the grid sized by getMaxRow and
     * getMaxColumn.
     */
    public class Seat implements Serializable {

        @SerializedName("number")
        public Integer number;
        @SerializedName("column")
        public Integer column;
        @SerializedName("row")
        public Integer row;

        @SerializedName("status")
        public String status;

        /**
         * Selection state that bindSeat reads. It has no SerializedName, so Gson maps it by its
         * field name.
         */
        public boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public SeatStatus getSeatStatus() {
            // A null status gives null; an unknown string makes valueOf throw
            // IllegalArgumentException.
            return status != null ? SeatStatus.valueOf(status) : null;
        }
    }

}

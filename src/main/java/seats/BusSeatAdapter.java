/*
 * RecyclerView adapter that lays out bus seats on a rows-by-columns grid and lets the user toggle
 * available seats. The constructor places each seat into a 2D array by its 1-based row and column.
 * Adapter positions map back to the grid as row = position / columns and column = position %
 * columns. Empty cells are bound as GONE items so the positions keep their grid order. After each
 * tap on a seat, the listener receives the current count of selected seats.
 */
package seats;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SeatBinding;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTripDetail.Seat;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTripDetail.SeatStatus;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;

public class BusSeatAdapter extends RecyclerView.Adapter<BusSeatAdapter.SeatViewHolder> {

    /**
     * Indexed [row][column] from zero; cells with no seat stay null.
     */
    Seat[][] seats;
    int columns, rows;
    ItemClickListener<Integer> seatClickListener;
    boolean enabled = true;


    public BusSeatAdapter(List<Seat> seats, int columns, int rows, ItemClickListener<Integer> listener) {
        this.seats = new Seat[rows][columns];
        for (Seat c : seats)
            this.seats[c.row - 1][c.column - 1] = c;
        this.columns = columns;
        this.rows = rows;
        seatClickListener = listener;
    }


    private void onSeatClick(int position, View v) {

        toggleSeat(position);

        if (seatClickListener != null) {
            seatClickListener.onItemClick(getSelectedSeats().size());
        }
    }

    private void toggleSeat(int position) {
        // Example with 4 columns: position 9 gives row 2, column 1.
        int row = position / columns;
        int col = position % columns;
        // Only available seats flip their selection; any other status leaves the seat unchanged
        // and not redrawn.
        if (seats[row][col].getSeatStatus().equals(SeatStatus.AVAILABLE)) {
            seats[row][col].selected = !seats[row][col].isSelected();
            notifyItemChanged(position);
        }
    }

    /**
     * Scans row by row, so seat numbers come out in grid order, not in the order they were
     * selected.
     */
    public List<Integer> getSelectedSeats() {

        List<Integer> selectedSeats = new ArrayList<>();

        for (int i = 0; i < rows; i++)
            for (int j = 0; j < columns; j++) {
                Seat seat = seats[i][j];
                if (seat != null && seat.selected) selectedSeats.add(seat.number);
            }

        return selectedSeats;

    }

    @Override
    public void onBindViewHolder(SeatViewHolder holder, int position) {


        int row = position / columns;
        int col = position % columns;
        Seat seat = seats[row][col];

        if (seat != null) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.binding.setSeat(seat);
            // When enabled is false this bind sets no click listener.
            if (enabled)
                holder.binding.getRoot().setOnClickListener(v -> onSeatClick(position, v));
        } else {
            //kind of adding a dummy item so it doesn't mess up the order
            holder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public SeatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent only for its layout params and not attached; RecyclerView
        // attaches the view itself.
        SeatBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_bus_seat, parent, false);
        return new SeatViewHolder(b);
    }

    @Override
    public int getItemCount() {
        // Counts every grid cell, empty ones included, to match the position mapping.
        return rows * columns;
    }


    class SeatViewHolder extends RecyclerView.ViewHolder {
        SeatBinding binding;

        SeatViewHolder(SeatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

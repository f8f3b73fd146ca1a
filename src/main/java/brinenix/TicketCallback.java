/*
 * Actions the ticket screen hands to its presenter: label the teams, submit an order.
 */
package brinenix;

import com.gallaren.sekeh.activities.ticket.stadium.GameModel;

public interface TicketCallback {

    void showTeams(GameModel gameModel);

    void submitTicket(String firstName, String lastName, String mobile, String gameSide, int count);
}

/*
 * Contract for passing chat messages onward and for tracking pause and resume.
 */
package app.chat;

import com.gallaren.sekeh.model.generals.Message;

import java.util.List;

public interface MessageListener {

  void dispatchMessages(List<Message> messages);

  void showMessage(Message message);

  void onPause();

  void onResume();
}

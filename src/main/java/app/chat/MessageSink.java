/*
 * Receiving side for chat messages, delivered as a batch or singly.
 */
package app.chat;

import com.gallaren.sekeh.model.generals.Message;

import java.util.List;

public interface MessageSink {

  void receiveMessages(List<Message> messages);

  void receiveMessage(Message message);
}

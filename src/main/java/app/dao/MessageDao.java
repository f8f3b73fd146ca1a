package app.dao;

import androidx.lifecycle.LiveData;

import com.gallaren.sekeh.model.enumerate.MessageType;
import com.gallaren.sekeh.model.generals.Message;

import java.util.List;

public interface MessageDao {

    // Deletes the given message by its id and returns the number of removed rows.
    int insert(Message pattern);

    // Returns subtitle messages that expire after the given time or never expire.
    List<Message> getById(long currentTime);

    /**
     * Takes any number of MessageType values as varargs.
     * Returned messages come in no fixed order.
     */
    List<Message> getByTypes(MessageType... types);

    void insertAll(List<Message> patterns);

    // Marks the message with the given id as read.
    void delete(int id);

    void deleteAll();

    // Returns the highest message id, or 0 when the inbox is empty.
    int count2();

    /**
     * Takes MessageType values as varargs, like getByTypes, and yields the count as observable
     * LiveData.
     * Counts unread messages of the given types; the types are fixed when this is called.
     */
    LiveData<Integer> getUnreadCountLiveData(MessageType... types);
}

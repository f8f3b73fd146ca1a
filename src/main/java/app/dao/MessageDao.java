package app.dao;

import androidx.lifecycle.LiveData;

import com.gallaren.sekeh.model.enumerate.MessageType;
import com.gallaren.sekeh.model.generals.Message;

import java.util.List;

public interface MessageDao {

    int insert(Message message);

    List<Message> getById(long ID);

    /**
     * Takes any number of MessageType values as varargs.
     */
    List<Message> getByTypes(MessageType... types);

    void insertAll(List<Message> messages);

    void delete(int id);

    void deleteAll();

    int count2();

    /**
     * Takes MessageType values as varargs, like getByTypes, and yields the count as observable
     * LiveData.
     */
    LiveData<Integer> getUnreadCountLiveData(MessageType... status);
}

/*
 * Declares CardModel lookups by number, type, name or code, along with single and bulk insert,
 * update and delete operations.
 */
package app.dao;

import com.gallaren.sekeh.model.generals.CardModel;

import java.util.List;

public interface CardDao {

    List<CardModel> getCards();

    CardModel findByNumber(String number);

    List<CardModel> getAllCards();

    List<CardModel> findByType(String cardType);

    CardModel findByName(String name);

    void deleteByNumber(String pan);

    void deleteAll();

    void updateCard(CardModel cardModel);

    void insertCard(CardModel card);

    void insertAll(List<CardModel> cards);

    void deleteCard(CardModel card);

    void clearCards();

    CardModel findByCode(String userCode);
}

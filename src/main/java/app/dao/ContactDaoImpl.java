package app.dao;

import android.database.Cursor;

import androidx.room.b_2;
import androidx.room.c_2;
import androidx.room.j_2;
import androidx.room.m_2;
import androidx.room.p_2;

import com.gallaren.sekeh.model.Contact;

import java.util.ArrayList;
import java.util.List;

import t0.f_2;

/**
 * Each write adapter keeps its SQL in d() and binds values in g(). The binding is by 1-based
 * position, matching the order of the ? marks.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDaoImpl implements ContactDao {
    private final j_2 __db;

    private final c_2<Contact> __insertionAdapterOfContact;

    private final b_2<Contact> __deletionAdapterOfContact;

    private final b_2<Contact> __updateAdapterOfContact;

    private final p_2 __preparedStmtOfDeleteAll;

    public ContactDaoImpl(j_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfContact = new c_2<Contact>(__db) {
            @Override
            public String d() {
                // nullif turns a Contact id of 0 into NULL, so a literal 0 is never written as the
                // id. OR ABORT makes a constraint conflict fail this statement.
                return "INSERT OR ABORT INTO `Contact`(`id`,`contactName`,`contactNumber`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void g(f_2 statement, Contact value) {
                statement.C(1, value.getId());
                // A null name or number takes the V branch, so o never receives a null value. The
                // same pattern applies to position 3.
                if (value.getContactName() == null) {
                    statement.V(2);
                } else {
                    statement.o(2, value.getContactName());
                }
                if (value.getContactNumber() == null) {
                    statement.V(3);
                } else {
                    statement.o(3, value.getContactNumber());
                }
            }
        };
        this.__deletionAdapterOfContact = new b_2<Contact>(__db) {
            @Override
            public String d() {
                return "DELETE FROM `Contact` WHERE `id` = ?";
            }

            @Override
            public void g(f_2 statement, Contact value) {
                statement.C(1, value.getId());
            }
        };
        this.__updateAdapterOfContact = new b_2<Contact>(__db) {
            @Override
            public String d() {
                // The id is bound twice, both times from getId(). Position 1 sets it and position
                // 4 picks the row, so the row keeps its id. For id 7, both ?1 and ?4 get 7.
                return "UPDATE OR ABORT `Contact` SET `id` = ?,`contactName` = ?,`contactNumber` = ? WHERE `id` = ?";
            }

            @Override
            public void g(f_2 statement, Contact value) {
                statement.C(1, value.getId());
                if (value.getContactName() == null) {
                    statement.V(2);
                } else {
                    statement.o(2, value.getContactName());
                }
                if (value.getContactNumber() == null) {
                    statement.V(3);
                } else {
                    statement.o(3, value.getContactNumber());
                }
                statement.C(4, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new p_2(__db) {
            @Override
            public String d() {
                String _query = "delete from contact";
                return _query;
            }
        };
    }

    @Override
    public void deleteAll() {
        // The statement from a() goes back to f() in finally, so it is handed back on every path,
        // including when s() throws.
        final f_2 _stmt = __preparedStmtOfDeleteAll.a();
        __db.c();
        try {
            _stmt.s();
            __db.t();
        } finally {
            __db.h();
            __preparedStmtOfDeleteAll.f(_stmt);
        }
    }

    @Override
    public void insertAll(List<Contact> contactList) {
        // The whole list is written between a single c() and h() pair. t() is reached only if
        // every item went through h(contactList) without throwing.
        __db.c();
        try {
            __insertionAdapterOfContact.h(contactList);
            __db.t();
        } finally {
            __db.h();
        }
    }

    @Override
    public Contact findByNumber(String number) {
        final String _sql = "select * from contact where contactName = ?";
        final m_2 _statement = m_2.f(_sql, 1);
        int _argIndex = 1;
        if (number == null) {
            _statement.V(_argIndex);
        } else {
            _statement.o(_argIndex, number);
        }
        final Cursor _cursor = __db.r(_statement);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter. A
            // missing column throws IllegalArgumentException.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfContactNumber = _cursor.getColumnIndexOrThrow("contactNumber");
            final Contact _result;
            if(_cursor.moveToFirst()) {
                _result = new Contact();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setContactName(_cursor.getString(_cursorIndexOfContactName));
                _result.setContactNumber(_cursor.getString(_cursorIndexOfContactNumber));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released on every path, including when
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Contact> getAll() {
        final String _sql = "select * from contact";
        final m_2 _statement = m_2.f(_sql, 0);
        final Cursor _cursor = __db.r(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfContactNumber = _cursor.getColumnIndexOrThrow("contactNumber");
            // Sized to the row count up front. An empty table yields an empty list, never null.
            final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Contact _item;
                _item = new Contact();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setContactName(_cursor.getString(_cursorIndexOfContactName));
                _item.setContactNumber(_cursor.getString(_cursorIndexOfContactNumber));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Like findByNumber, this returns the first matching row or null. A null argument takes the V
    // branch.
    @Override
    public Contact findByName(String name) {
        final String _sql = "select * from contact where contactNumber = ?";
        final m_2 _statement = m_2.f(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.V(_argIndex);
        } else {
            _statement.o(_argIndex, name);
        }
        final Cursor _cursor = __db.r(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfContactNumber = _cursor.getColumnIndexOrThrow("contactNumber");
            final Contact _result;
            if(_cursor.moveToFirst()) {
                _result = new Contact();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setContactName(_cursor.getString(_cursorIndexOfContactName));
                _result.setContactNumber(_cursor.getString(_cursorIndexOfContactNumber));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

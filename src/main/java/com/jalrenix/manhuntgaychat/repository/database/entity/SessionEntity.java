/*
 * Maps one row of the session table, holding the session id from a login response and a remember
 * flag. Its id is the parent key that profile rows point to, and deleting a session deletes its
 * profiles. The class is Serializable, so an instance can be passed through Java serialization as
 * a whole.
 */
package com.jalrenix.manhuntgaychat.repository.database.entity;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.jalrenix.manhuntgaychat.mvvm.exceptions.IllegalResponseException;
import com.jalrenix.manhuntgaychat.mvvm.model.response.login.LoginResponse;

import java.io.Serializable;

@SuppressWarnings("unused")
@Entity(tableName = "session")
public class SessionEntity implements Serializable {

    /**
     * Referenced by profile.session_entity_id; deleting this row cascades to those profiles.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private long id;

    @ColumnInfo(name = "session_id")
    private String sessionId;

    @ColumnInfo(name = "remember")
    private boolean remember;

    /**
     * Both checks run before either setter, so a rejected response leaves the entity unchanged.
     * For example, a response with a success block but an empty session id throws and keeps the
     * old id. A valid response always sets remember to true, replacing any earlier false.
     */
    public void applyLoginResponse(LoginResponse response) throws IllegalResponseException {
        if (response.getSuccess() == null) {
            throw new IllegalResponseException();
        }

        String sessionId = response.getSuccess().getSessionId();

        if (TextUtils.isEmpty(sessionId)) {
            throw new IllegalResponseException();
        }

        setSessionId(sessionId);
        setRemember(true);
    }

    public long getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isRemember() {
        return remember;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRemember(boolean remember) {
        this.remember = remember;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}

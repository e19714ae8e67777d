package com.jalrenix.manhuntgaychat.repository.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalrenix.manhuntgaychat.repository.database.entity.SessionEntity;

/**
 * Room DAO for the session table; a login leaves a single row there.
 */
@Dao
public interface SessionDao {

    /**
     * Returns the new row id, which the profile row keeps as its session_entity_id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(SessionEntity session);

    /**
     * Returns null when no row matches; a null sessionId never matches.
     */
    @Query("SELECT * FROM session WHERE session_id = :sessionId LIMIT 1")
    SessionEntity getBySessionId(String sessionId);

    /**
     * Returns null when no one is signed in.
     */
    @Query("SELECT * FROM session LIMIT 1")
    SessionEntity getSession();

    /**
     * Afterwards getSession returns null.
     */
    @Query("DELETE FROM session")
    void deleteAll();
}

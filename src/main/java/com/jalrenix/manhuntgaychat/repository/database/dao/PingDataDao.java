/*
 * Declares Room access to ping_data: an insert that replaces on conflict and returns the row id,
 * an update, a delete of every row, and getLatest, which reads one row with no ORDER BY and is
 * null when the table is empty.
 */
package com.jalrenix.manhuntgaychat.repository.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.jalrenix.manhuntgaychat.repository.database.entity.PingDataEntity;

@Dao
public interface PingDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(PingDataEntity entity);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(PingDataEntity entity);

    @Query("DELETE FROM ping_data")
    void deleteAll();

    @Query("SELECT * FROM ping_data LIMIT 1")
    PingDataEntity getLatest();
}

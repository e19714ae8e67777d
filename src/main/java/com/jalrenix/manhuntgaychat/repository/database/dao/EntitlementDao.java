/*
 * Declares the operations on the entitlement table: read the first row, update, insert or replace,
 * and clear all rows. EntitlementDao_Impl carries them out.
 */
package com.jalrenix.manhuntgaychat.repository.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.jalrenix.manhuntgaychat.repository.database.entity.EntitlementEntity;

@Dao
public interface EntitlementDao {
    /**
     * Returns null on an empty table. LIMIT 1 without ORDER BY picks an unspecified row if several
     * exist.
     */
    @Query("SELECT * FROM entitlement LIMIT 1")
    EntitlementEntity getEntitlement();

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(EntitlementEntity entitlement);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(EntitlementEntity entitlement);

    @Query("DELETE FROM entitlement")
    void deleteAll();
}

/*
 * Declares Room access to the message table. insert and update resolve conflicts by replacing the
 * conflicting row, delete removes one entity by its key, and deleteAll empties the table. The two
 * queries read one conversation's messages newest first, or the single message at an exact
 * timestamp.
 */
package com.jalrenix.manhuntgaychat.repository.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;

import java.util.List;

@Dao
public interface MessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MessageEntity entity);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(MessageEntity entity);

    @Delete
    void delete(MessageEntity entity);

    @Query("DELETE FROM message")
    void deleteAll();

    @Query("SELECT * FROM message WHERE conversation_entity_id = :conversationId ORDER BY timestamp DESC")
    List<MessageEntity> getByConversationId(long conversationId);

    @Query("SELECT * FROM message WHERE conversation_entity_id = :conversationId AND timestamp = :timestamp LIMIT 1")
    MessageEntity getByConversationIdAndTimestamp(long conversationId, long timestamp);
}

/*
 * Room database declaration listing eleven entity tables at schema version 2. It has one abstract
 * DAO getter per table, which Room implements in its generated subclass. deleteAllData clears some
 * of the tables by calling each DAO's deleteAll in turn.
 */
package com.jalrenix.manhuntgaychat.repository.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.jalrenix.manhuntgaychat.repository.database.dao.ConversationDao;
import com.jalrenix.manhuntgaychat.repository.database.dao.EntitlementDao;
import com.jalrenix.manhuntgaychat.repository.database.dao.FilterStoreDao;
import com.jalrenix.manhuntgaychat.repository.database.dao.ImageDetailsDao;
import com.jalrenix.manhuntgaychat.repository.database.dao.MessageDao;
import com.jalrenix.manhuntgaychat.repository.database.dao.PingDataDao;
import com.jalrenix.manhuntgaychat.repository.database.dao.ProfileDao;
import com.jalrenix.manhuntgaychat.repository.database.dao.RBProfileViewedCounterEntityDao;
import com.jalrenix.manhuntgaychat.repository.database.dao.RBProfilesViewedEntityDao;
import com.jalrenix.manhuntgaychat.repository.database.dao.RBTrackUnblockEntityDao;
import com.jalrenix.manhuntgaychat.repository.database.dao.SessionDao;
import com.jalrenix.manhuntgaychat.repository.database.entity.ConversationEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.EntitlementEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.FilterStoreEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.ImageDetailsEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.PingDataEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.ProfileEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.RBProfilesViewedEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.RBTrackUnblockEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.RBlockProfileViewedCounterEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.SessionEntity;

/**
 * Raising the version needs a matching Migration added in AppDatabaseInitializer. Room fails on
 * open when an installed database has no migration path to this version. The step from 1 to 2
 * creates filter_store.
 */
@Database(entities = {SessionEntity.class, ProfileEntity.class, ImageDetailsEntity.class,
        ConversationEntity.class, MessageEntity.class, EntitlementEntity.class,
        PingDataEntity.class, RBlockProfileViewedCounterEntity.class, RBProfilesViewedEntity.class,
        RBTrackUnblockEntity.class, FilterStoreEntity.class}, version = 2)
public abstract class AppDatabase extends RoomDatabase {

    public abstract ImageDetailsDao getImageDetailsDao();
    public abstract SessionDao getSessionDao();
    public abstract ProfileDao getProfileDao();
    public abstract ConversationDao getConversationDao();
    public abstract MessageDao getMessageDao();
    public abstract EntitlementDao getEntitlementDao();
    public abstract PingDataDao getPingDataDao();
    public abstract RBProfileViewedCounterEntityDao getRBProfileViewedCounterEntityDao();
    public abstract RBProfilesViewedEntityDao getRBProfilesViewedEntityDao();
    public abstract RBTrackUnblockEntityDao getRBTrackUnblockEntityDao();
    public abstract FilterStoreDao getFilterStoreDao();

    // Clears seven distinct tables: image details, profiles, sessions, messages, conversations,
    // ping data and entitlements. The three RB tables and the filter store are not touched. The
    // calls are not wrapped in runInTransaction, so each delete stands on its own.
    public void deleteAllData()
    {
        getImageDetailsDao().deleteAll();
        getProfileDao().deleteAll();
        getSessionDao().deleteAll();
        getMessageDao().deleteAll();
        getConversationDao().deleteAll();
        getConversationDao().deleteAll();
        getPingDataDao().deleteAll();
        getEntitlementDao().deleteAll();
    }
}

package com.ixvonix.lib;

import androidx.room.Dao;

/**
 * Room DAO interface that declares no methods of its own.
 */
@Dao
public interface AppDao {
}

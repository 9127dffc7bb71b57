/*
 * Abstract Room database exposing a single AdminDao; AdminDatabase_Impl supplies the schema and
 * DAO.
 */
package com.pelsania.quizo.databases;

import androidx.room.RoomDatabase;

import com.pelsania.quizo.dao.AdminDao;

/**
 * The admin accounts. AppUtils.getAdminDatabase hands out its one instance.
 */
public abstract class AdminDatabase extends RoomDatabase {
    public abstract AdminDao adminDao();
}

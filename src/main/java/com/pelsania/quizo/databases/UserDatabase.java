/*
 * Abstract Room database exposing a UserDao; UserDatabase_Impl defines its two tables and builds
 * the DAO.
 */
package com.pelsania.quizo.databases;

import androidx.room.RoomDatabase;

import com.pelsania.quizo.dao.UserDao;

/**
 * The user accounts and their quiz attempts. ActivityHelper.getUserDatabase hands out its one
 * instance.
 */
public abstract class UserDatabase extends RoomDatabase {
    public abstract UserDao userDao();
}

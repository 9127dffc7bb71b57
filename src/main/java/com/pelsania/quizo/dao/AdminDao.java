/*
 * Declares the insert, update and full read for Admin records.
 */
package com.pelsania.quizo.dao;

import model.Admin;

import java.util.List;

public interface AdminDao {

    void insertAdmin(Admin admin);

    void updateAdmin(Admin newAdmin);

    List<Admin> observeAllAdmins();

}

/*
 * Declares user operations: insert, update, list all, add an Attempt, and two queries keyed by an
 * email string, one returning Attempts and one a long.
 */
package com.pelsania.quizo.dao;

import model.Attempt;
import model.User;

import java.util.List;

public interface UserDao {

    void insertUser(User userModel);
    void updateUser(User newUser);

    List<User> observeAllUser();
    void insertAttempt(Attempt attempt);

    List<Attempt> getUserAndAttemptsWithSameEmail(String email);
    long getOverAllPoints(String email);

}

package com.pelsania.quizo.dao;

import I1.D_2;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.C1_2;

import model.Admin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import k0.C_2;
import k0.d_2;
import k0.e_2;

import r0.a_2;
import r0.c_2;

public final class AdminDao_Impl implements AdminDao {
  private final C_2 __db;

  private final e_2<Admin> __insertAdapterOfAdmin;

  private final d_2<Admin> __updateAdapterOfAdmin;

  public AdminDao_Impl(@NonNull final C_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfAdmin = new e_2<Admin>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `admin` (`username`,`email`,`password`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final c_2 statement, @NonNull final Admin entity) {
        if (entity.username == null) {
          statement.b(1);
        } else {
          statement.j(1, entity.username);
        }
        if (entity.email == null) {
          statement.b(2);
        } else {
          statement.j(2, entity.email);
        }
        if (entity.password == null) {
          statement.b(3);
        } else {
          statement.j(3, entity.password);
        }
      }
    };
    this.__updateAdapterOfAdmin = new d_2<Admin>() {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `admin` SET `username` = ?,`email` = ?,`password` = ? WHERE `email` = ?";
      }

      @Override
      public void bind(@NonNull final c_2 statement, @NonNull final Admin entity) {
        if (entity.username == null) {
          statement.b(1);
        } else {
          statement.j(1, entity.username);
        }
        if (entity.email == null) {
          statement.b(2);
        } else {
          statement.j(2, entity.email);
        }
        if (entity.password == null) {
          statement.b(3);
        } else {
          statement.j(3, entity.password);
        }
        // The email is bound again for the WHERE clause
        if (entity.email == null) {
          statement.b(4);
        } else {
          statement.j(4, entity.email);
        }
      }
    };
  }

  @Override
  public void insertAdmin(final Admin admin) {
    D_2.k(__db, false, true, (a_2 _connection) -> {
      AdminDao_Impl.this.__insertAdapterOfAdmin.insert(_connection, admin);
      return null;
    });
  }

  @Override
  public void updateAdmin(final Admin newAdmin) {
    D_2.k(__db, false, true, (a_2 _connection) -> {
      AdminDao_Impl.this.__updateAdapterOfAdmin.handle(_connection, newAdmin);
      return null;
    });
  }

  @Override
  public List<Admin> observeAllAdmins() {
    return D_2.k(__db, true, false, _connection -> {
          final String _sql = "SELECT * FROM admin";
          final c_2 _stmt = _connection.F(_sql);
          try {
            final int _columnIndexOfUsername = C1_2.o(_stmt, "username");
            final int _columnIndexOfEmail = C1_2.o(_stmt, "email");
            final int _columnIndexOfPassword = C1_2.o(_stmt, "password");
            final List<Admin> _result = new ArrayList<Admin>();
            while (_stmt.x()) {
              String _tmpUsername;
              if (_stmt.r(_columnIndexOfUsername)) {
                _tmpUsername = null;
              } else {
                _tmpUsername = _stmt.f(_columnIndexOfUsername);
              }
              String _tmpEmail;
              if (_stmt.r(_columnIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _stmt.f(_columnIndexOfEmail);
              }
              String _tmpPassword;
              if (_stmt.r(_columnIndexOfPassword)) {
                _tmpPassword = null;
              } else {
                _tmpPassword = _stmt.f(_columnIndexOfPassword);
              }
              _result.add(new Admin(_tmpUsername,_tmpEmail,_tmpPassword));
            }
            return _result;
          } finally {
            _stmt.close();
          }
        });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

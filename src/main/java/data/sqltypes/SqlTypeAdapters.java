/*
 * Publishes the SQL-type factories once, when the class is loaded. It first checks whether
 * java.sql.Date can be loaded. Only then are the five factory fields filled; otherwise all five
 * stay null, so callers must test sqlAvailable before using any of them.
 */
package data.sqltypes;

import java.sql.Date;
import java.sql.Timestamp;

import typefactory.SingleTypeFactory;

abstract public class SqlTypeAdapters {

  static final public boolean sqlAvailable;

  static public SqlTypeFactory dateFactory;
  static public SqlTypeFactory timestampFactory;

  static public SingleTypeFactory dateAdapter;
  static public SingleTypeFactory timeAdapter;
  static public SingleTypeFactory timestampAdapter;

  static {
    boolean canLoadSql;
    try {
      // Loading by name turns an absent java.sql package into a ClassNotFoundException that is
      // caught here and recorded as false.
      Class.forName("java.sql.Date");
      canLoadSql = true;
    } catch (ClassNotFoundException e) {
      canLoadSql = false;
    }
    sqlAvailable = canLoadSql;

    if (sqlAvailable) {
      dateFactory = new SqlTypeFactory(Date.class, 0);
      timestampFactory = new SqlTypeFactory(Timestamp.class, 1);

      // These fields reuse the static factory instance that each adapter class already holds,
      // rather than creating new ones.
      dateAdapter = SqlDateAdapter.factory;
      timeAdapter = SqlTimeAdapter.factory;
      timestampAdapter = SqlTimestampAdapter.factory;
    } else {
      dateFactory = null;
      timestampFactory = null;

      dateAdapter = null;
      timeAdapter = null;
      timestampAdapter = null;
    }
  }
}

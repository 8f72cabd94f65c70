/*
 * Reads and writes java.sql.Timestamp by delegating to the adapter passed to the constructor, so
 * the JSON form is whatever that delegate produces. read turns the delegate's Date result into a
 * Timestamp with the same milliseconds, and write hands the value straight to the delegate.
 */
package data.sqltypes;

import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

import json.TypeAdapter;
import jsonstream.JsonReader;
import jsonstream.JsonWriter;
import typefactory.SingleTypeFactory;

final public class SqlTimestampAdapter extends TypeAdapter {

  static final public SingleTypeFactory factory = new SingleTypeFactory(5);

  final public TypeAdapter dateAdapter;

  public SqlTimestampAdapter(TypeAdapter dateAdapter) {
    this.dateAdapter = dateAdapter;
  }

  @Override
  public Object read(JsonReader in) throws MalformedJsonException, MalformedURLException, UnknownHostException {
    // The delegate must return a java.util.Date or null, or this cast throws ClassCastException.
    Date date = (Date) dateAdapter.read(in);
    // A null from the delegate stays null instead of becoming a Timestamp.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override
  public void write(JsonWriter out, Object o) throws IOException {
    Timestamp value = (Timestamp) o;
    dateAdapter.write(out, value);
  }
}

/*
 * Converts java.sql.Time values to and from JSON strings in the "hh:mm:ss a" pattern, and passes a
 * JSON null through in both directions. Both read and write lock this instance around the shared
 * SimpleDateFormat, because that formatter is not thread-safe.
 */
package data.sqltypes;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import json.TypeAdapter;
import jsonstream.JsonReader;
import jsonstream.JsonWriter;
import typefactory.SingleTypeFactory;

final public class SqlTimeAdapter extends TypeAdapter {

  static final public SingleTypeFactory factory = new SingleTypeFactory(4);

  /**
   * "hh" is the 12-hour hour from 01 to 12 and "a" is the AM/PM marker in the default locale. So
   * "03:15:00 PM" reads as 15:15:00, and 15:15:00 is written back as "03:15:00 PM".
   */
  final public SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

  @Override
  public Object read(JsonReader in) {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    } else {
      String time = in.nextString();
      try {
        synchronized (SqlTimeAdapter.this) {
          java.util.Date parsed = format.parse(time);
          // The Time wraps the parsed millisecond value unchanged.
          return new Time(parsed.getTime());
        }
      } catch (ParseException e) {
        // The ParseException stays attached as the cause, next to the rejected text and the reader
        // path.
        throw new JsonSyntaxException("Failed parsing '" + time + "' as SQL Time; at path " + in.getPath(true), e);
      }
    }
  }

  @Override
  public void write(JsonWriter out, Object o) throws IOException {
    Time value = (Time) o;
    if (value == null) {
      out.nullValue();
    } else {
      String timeFormatAsString;
      synchronized (SqlTimeAdapter.this) {
        timeFormatAsString = format.format(value);
      }
      out.value(timeFormatAsString);
    }
  }
}

/*
 * Converts java.sql.Date values to and from JSON strings in the "MMM d, yyyy" pattern, and passes
 * a JSON null through in both directions. read and write share one SimpleDateFormat and lock this
 * instance around every use of it, because SimpleDateFormat keeps mutable parse state and is not
 * thread-safe.
 */
package data.sqltypes;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import json.TypeAdapter;
import jsonstream.JsonReader;
import jsonstream.JsonWriter;
import typefactory.SingleTypeFactory;

final public class SqlDateAdapter extends TypeAdapter {

  static final public SingleTypeFactory factory = new SingleTypeFactory(3);

  /**
   * The pattern is the abbreviated month name in the default locale, the day without padding, then
   * a four-digit year. read accepts only text that this pattern can parse.
   */
  final public SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

  @Override
  public Object read(JsonReader in) {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    } else {
      String date = in.nextString();
      try {
        synchronized (SqlDateAdapter.this) {
          java.util.Date parsed = format.parse(date);
          // The parsed value is the start of that day in the default time zone, and its
          // milliseconds become the SQL Date.
          return new Date(parsed.getTime());
        }
      } catch (ParseException e) {
        // The ParseException is kept as the cause, so the caller sees the failing text, the
        // reader's path and the original parse error.
        throw new JsonSyntaxException("Failed parsing '" + date + "' as SQL Date; at path " + in.getPath(true), e);
      }
    }
  }

  @Override
  public void write(JsonWriter out, Object o) throws IOException {
    // A non-null argument of any other type fails this cast with ClassCastException before
    // anything is written.
    Date value = (Date) o;
    if (value == null) {
      out.nullValue();
    } else {
      String dateFormatAsString;
      synchronized (SqlDateAdapter.this) {
        dateFormatAsString = format.format(value);
      }
      out.value(dateFormatAsString);
    }
  }
}

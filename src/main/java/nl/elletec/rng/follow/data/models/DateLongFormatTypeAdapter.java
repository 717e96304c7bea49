/*
 * Gson adapter that stores a Date as its millisecond count since the epoch, so a Date of 1500 ms
 * is written as the number 1500 and reading 1500 gives that Date back; null maps to JSON null both
 * ways.
 */
package nl.elletec.rng.follow.data.models;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

public class DateLongFormatTypeAdapter extends TypeAdapter<Date> {

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value != null)
            out.value(value.getTime());
        else
            out.nullValue();
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        // Expects a numeric token or a JSON null; a string makes nextLong throw.
        if (in.peek() == JsonToken.NULL) {
            // nextNull consumes the null token so that the reader moves past it.
            in.nextNull();
            return null;
        }
        return new Date(in.nextLong());
    }

}

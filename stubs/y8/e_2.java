// Stand-in for Firebase's JSON encoder context (encoders-json y8.e_2). Firebase's encoders are absent, so a
// value is written by Gson's reflection instead of the registered encoders.
package y8;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class e_2 {
    public final JsonWriter b;
    private final Gson gson;

    public e_2(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders,
            Object fallback, boolean ignoreNullValues) {
        this.b = new JsonWriter(writer);
        GsonBuilder builder = new GsonBuilder();
        if (!ignoreNullValues) {
            builder.serializeNulls();
        }
        this.gson = builder.create();
    }

    /** Writes one value. */
    public e_2 h(Object value) {
        gson.toJson(value, value == null ? Object.class : value.getClass(), b);
        return this;
    }

    /** Ends the document: what was written goes on to the writer. */
    public void j() throws IOException {
        b.flush();
    }
}

/*
 * Appends a HashMap to a caller's StringBuilder as a flat JSON-style object, with keys and
 * non-null values quoted, in the map's iteration order.
 */
package app.util2;

import java.util.HashMap;
import java.util.Set;

public abstract class JsonMapWriter {
    public static void writeMap(StringBuilder sb, HashMap<String, String> map) {
        sb.append("{");
        Set<String> keys = map.keySet();
        boolean first = true;
        for (String key : keys) {
            // first suppresses the comma before the first entry, so an empty map yields just {}.
            if (!first) {
                sb.append(",");
            }

            String value = map.get(key);
            sb.append("\"");
            sb.append(key);
            sb.append("\":");

            // Example: a→1 and b→null become {"a":"1","b":null}.
            if (value == null) {
                sb.append("null");
            } else {
                sb.append("\"");
                sb.append(value);
                sb.append("\"");
            }

            first = false;
        }
        sb.append("}");
    }
}

/*
 * Binds typed arguments of a compiled SQL statement by index and can be closed when done.
 */
package sqlite;

import java.io.Closeable;

public interface StatementBinder extends Closeable {
   void bindLong(int index, long value);

   void bindDouble(int index, double value);

   void bindString(int index, String value);

   void bindBlob(int index, byte[] value);

   void bindNull(int index);
}

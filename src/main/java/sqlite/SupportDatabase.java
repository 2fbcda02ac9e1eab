/*
 * Abstracts a SQLite database handle: running raw or compiled SQL, querying into Cursors with
 * optional cancellation, controlling transactions, reporting state such as path and write-ahead
 * logging, and closing.
 */
package sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

public interface SupportDatabase extends Closeable {
   String getPath();

   void setTransactionSuccessful();

   void beginTransaction();

   void endTransaction();

   void execSql(String sql);

   SupportStatement compileStatement(String sql);

   Cursor query(SqlQuery query);

   Cursor query(SqlQuery query, CancellationSignal cancellationSignal);

   Cursor query(String sql);

   List getAttachedDatabases();

   boolean isOpen();

   boolean isInTransaction();

   boolean isWriteAheadLoggingEnabled();

   void closeDatabase();
}

/*
 * A bindable compiled statement that runs either as an insert or as an update/delete.
 */
package sqlite;

public interface SupportStatement extends StatementBinder {
   long executeInsert();

   int executeUpdateDelete();
}

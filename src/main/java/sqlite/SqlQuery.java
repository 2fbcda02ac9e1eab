package sqlite;

/**
 * Pairs SQL text with its arguments, which bindTo writes into a statement.
 */
public interface SqlQuery {
   /**
    * Get the SQL query.
    *
    * @return The SQL query.
    */
   String getSql();

   /**
    * Bind the query arguments to the given {@link StatementBinder}.
    */
   void bindTo(StatementBinder statement);
}

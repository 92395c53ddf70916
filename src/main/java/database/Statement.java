/*
 * Bind methods return a Statement, so calls can chain.
 */
package database;

public interface Statement {

    void execute();

    QueryResult executeQuery();

    Statement bindString(String key, String value);

    Statement bindNumber(String key, Number value);
}

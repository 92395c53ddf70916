/*
 * Minimal source of statements, with no close or transaction methods.
 */
package database;

public interface Database2 {

    Statement createStatement();
}

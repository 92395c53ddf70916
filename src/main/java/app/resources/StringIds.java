/*
 * Four mutable int fields, rising from 2132017868 to 2132021040, the largest values of all five id
 * classes.
 */
package app.resources;

public final class StringIds {
  public static int address_city_regex = 2132017868;

  public static int address_regex = 2132017869;

  public static int customer_agent_number = 2132018255;

  public static int toyota_callback = 2132021040;
}

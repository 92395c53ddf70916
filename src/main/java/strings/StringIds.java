package strings;

/**
 * Ids of strings. Each value is the id the resource table gives the name
 * (src/main/stable-ids.txt pins it); the same name has the same value in every holder class.
 */
public final class StringIds {
  public static int biometric_authenticate_description = 2132017904;

  public static int biometric_authenticate_title = 2132017905;

  public static int error_error = 2132018870;

  public static int general_args_placeholder = 2132019445;

  public static int general_cancel = 2132019450;

  public static int raltato_share_pop_up_message_share_key_button = 2132018362;

  public static int raltato_share_pop_up_message_text = 2132018363;

  public static int raltato_share_pop_up_message_title = 2132018364;

  public static int raltato_share_title = 2132018366;
}

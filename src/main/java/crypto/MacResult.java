package crypto;

/**
 * A MAC with the counter (atc) and the expiry it was calculated with.
 */
public interface MacResult {

    byte[] mac();

    byte[] atc();

    byte[] exp();
}

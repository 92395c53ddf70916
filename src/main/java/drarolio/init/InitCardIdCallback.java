/*
 * Single-method callback that CardIdInitTask and CryptoInitTask call with the initialization
 * outcome.
 */
package drarolio.init;

public interface InitCardIdCallback {

    void onResult(InitCardIdResponse response);
}

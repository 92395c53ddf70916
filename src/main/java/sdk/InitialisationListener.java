package sdk;

/**
 * Told how an initialisation ended: with the initialised value, or with the status code of its failure.
 */
public interface InitialisationListener<T> {

    void onSuccess(T value);

    void onError(StatusCode error);

    /**
     * How long the initialisation may take before it is reported as pending.
     */
    int maxMilisecondsToInit();
}

/*
 * A process-wide singleton Connection that forwards every interface method to one static delegate
 * made by ConnectionFactory during class initialization. Static fields initialize in the order
 * they are written, so the instance exists before the delegate is created, and the private
 * constructor touches neither. Both the delegate and the enabled flag are volatile statics that
 * every holder of the instance shares. isEnabled reports the flag, which starts false.
 */
package tracing;

import features.AppFeaturesState;

import factory.ConnectionFactory;

import database.Connection;
import database.Span;
import database.Statement;

public final class TracerFacade implements Connection {
    private static final TracerFacade instance = new TracerFacade();
    /**
     * If ConnectionFactory.create throws, class initialization fails, and any later use of this
     * class raises NoClassDefFoundError.
     */
    private static volatile database.Connection delegate = ConnectionFactory.create();
    private static volatile boolean enabled = false;

    private TracerFacade() {
        //make constructor private
    }

    /**
     * @return instance of this class.
     */
    public static database.Connection getInstance() {
        return TracerFacade.instance;
    }

    /**
     * Indicates if the tracer is enabled or not.
     *
     * @return <i>true</i> if the tracer is enabled, <i>false</i> otherwise
     */
    public static boolean isEnabled() {
        return TracerFacade.enabled;
    }

    @Override
    public <C> Span putValue(AppFeaturesState<C> applicationContext, C configuration) {
        return TracerFacade.delegate.putValue(applicationContext, configuration);
    }

    @Override
    public void close() {
        // Forwarded to the shared delegate, so this reaches the one connection that every caller
        // of getInstance uses.
        TracerFacade.delegate.close();
    }

    @Override
    public Connection.TransactionBuilder newTransaction(String hashKey) {
        return TracerFacade.delegate.newTransaction(hashKey);
    }

    @Override
    public Statement createStatement() {
        return TracerFacade.delegate.createStatement();
    }

    @Override
    public <C> void setValue(Span span, AppFeaturesState<C> context, C configuration) {
        TracerFacade.delegate.setValue(span, context, configuration);
    }

    @Override
    public String toString() {
        // Includes the delegate's own string form, for example TracerFacade{...} with the
        // delegate's toString text inside the braces.
        return TracerFacade.class.getSimpleName() + "{" + TracerFacade.delegate + "}";
    }
}

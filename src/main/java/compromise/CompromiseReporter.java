/*
 * Sends queued compromise metadata to the remote service whenever a sync is requested. Reports are
 * taken from the head of the storage queue one at a time and sent through the keyless service,
 * blocking on each reply before the next. An entry leaves the queue only when the service answers
 * with a status below 500, so reports not yet sent stay queued for the next sync.
 */
package compromise;

import hardware.CompromiseSyncer;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.observables.BlockingObservable;

public final class CompromiseReporter implements CompromiseSyncer {
    public final compromise2.CompromiseReporter keylessService;
    public final CompromiseMetadataStorage metadataStorage;
    public final MetadataProvider metadataProvider;

    public CompromiseReporter(compromise2.CompromiseReporter keylessService, CompromiseMetadataStorage metadataStorage, MetadataProvider metadataProvider) {
        this.keylessService = keylessService;
        this.metadataStorage = metadataStorage;
        this.metadataProvider = metadataProvider;
    }

    @Override
    public final void sync() {
        flushPending();
    }

    // Sends queued reports in order; stops on server errors or other failures, drops reports rejected with a client error.
    public final synchronized void flushPending() {
        boolean canContinue = true;
        // Peeking again at the top of each pass picks up the next report after a dequeue, and a
        // null head means the queue is empty and ends the loop.
        while (metadataStorage.peek() != null && canContinue) {
            try {
                Response response = BlockingObservable.from(keylessService.reportCompromise(metadataStorage.peek())).first();
                if (response.code() >= 500) {
                    canContinue = false;
                } else {
                    metadataStorage.dequeue();
                }
            } catch (HttpException exception) {
                if (exception.code() >= 500) {
                    canContinue = false;
                } else {
                    metadataStorage.dequeue();
                }
            } catch (Exception conflict) {
                canContinue = false;
            }
        }
    }
}

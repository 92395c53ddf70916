/*
 * Process-wide event bus with one shared instance. post pushes any object to the current
 * subscribers, and eventsOf narrows that stream to a single class.
 */
package app.events;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

@Deprecated
public class EventBus {
    private EventBus() { }

    /**
     * The processor is serialized so that post may be called from several threads. Late
     * subscribers receive no earlier events.
     */
    private final FlowableProcessor<Object> processor =
            PublishProcessor.create().toSerialized();

    public static EventBus getInstance() {
        return EventBus.InstanceHolder.getInstance();
    }

    public void post(Object event) {
        processor.onNext(event);
    }

    public <T> Flowable<T> eventsOf(Class<T> eventClass) {
        return processor.ofType(eventClass);
    }

    /**
     * The instance is created when this holder class is first initialized, on the first
     * getInstance call.
     */
    private static class InstanceHolder {
        private static final EventBus instance = new EventBus();

        static EventBus getInstance() {
            return instance;
        }
    }
}

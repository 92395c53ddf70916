package mvp;

/**
 * Marker for a screen that a presenter drives. A presenter holds its view only between
 * attachView and detachView.
 */
public interface MvpView {
}

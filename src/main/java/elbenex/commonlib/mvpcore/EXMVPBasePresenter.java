package elbenex.commonlib.mvpcore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import mvp.MvpView;

/**
 * Holds the view weakly, so a presenter kept alive by a callback does not keep its screen. The
 * lifecycle callbacks do nothing here; subclasses override the ones they need.
 */
public class EXMVPBasePresenter<V extends MvpView> implements EXMVPresenter<V> {

    private WeakReference<V> viewRef;

    private Bundle arguments;

    @Override
    public void attachView(V view, @Nullable Bundle viewState) {
        viewRef = new WeakReference<>(view);
        arguments = viewState;
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * Null when no view is attached, or when the view was already collected.
     */
    @Nullable
    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    @Nullable
    public V getV() {
        return getView();
    }

    /**
     * Throws IllegalStateException when no view is attached.
     */
    @NonNull
    public V requireView() {
        final V view = getView();
        if (view == null) {
            throw new IllegalStateException("Presenter " + this + " has no view attached");
        }
        return view;
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    /**
     * The bundle passed to attachView; null when the screen was opened without one.
     */
    public Bundle getArguments() {
        return arguments;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    public void destroy() {
        onDestroy();
        detachView();
    }

    public void logout() {
    }
}

package elbenex.commonlib.mvpcore;

import android.os.Bundle;

import androidx.annotation.Nullable;

import mvp.MvpView;

/**
 * A presenter of the legacy MVP screens. The hosting activity or fragment attaches itself as the
 * view, forwards its lifecycle, and calls destroy when it goes away.
 */
public interface EXMVPresenter<V extends MvpView> {

    /**
     * viewState is the screen's input: the intent extras of an activity or the arguments of a
     * fragment. It may be null.
     */
    void attachView(V view, @Nullable Bundle viewState);

    void detachView();

    void onCreate();

    void onResume();

    void onPause();

    /**
     * Called once by the host when it is destroyed; the presenter releases what it holds and
     * drops the view.
     */
    void destroy();
}

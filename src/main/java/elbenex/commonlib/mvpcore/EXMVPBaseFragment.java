package elbenex.commonlib.mvpcore;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import mvp.MvpView;

/**
 * Fragment that owns one presenter and acts as its view. The presenter comes from
 * createPresenter on first getPresenter call (subclasses may override getPresenter instead). It
 * is attached, with the fragment arguments, once the view is created and its state restored, is
 * detached with the view, and is destroyed with the fragment.
 */
public abstract class EXMVPBaseFragment<P extends EXMVPresenter> extends Fragment implements MvpView {

    private P presenter;

    /**
     * Null means the screen has no presenter.
     */
    @Nullable
    protected P createPresenter() {
        return null;
    }

    public P getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        return presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        final P p = getPresenter();
        if (p != null) {
            p.attachView(this, getArguments());
            p.onCreate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final P p = getPresenter();
        if (p != null) {
            p.onResume();
        }
    }

    @Override
    public void onPause() {
        final P p = getPresenter();
        if (p != null) {
            p.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        final P p = getPresenter();
        if (p != null) {
            p.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        final P p = getPresenter();
        if (p != null) {
            p.destroy();
        }
        super.onDestroy();
    }
}

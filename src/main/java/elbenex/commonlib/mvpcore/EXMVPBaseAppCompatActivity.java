package elbenex.commonlib.mvpcore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import mvp.MvpView;

/**
 * Activity that owns one presenter and acts as its view. The presenter comes from
 * createPresenter on first getPresenter call (subclasses may override getPresenter instead). It
 * is attached, with the intent extras, after the subclass's onCreate has set up its views (before the
 * activity starts), and destroyed with the activity.
 */
public abstract class EXMVPBaseAppCompatActivity<P extends EXMVPresenter> extends AppCompatActivity
        implements MvpView {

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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ON_CREATE comes once the subclass's onCreate has returned, before the activity starts (the presenter may
        // register activity-result launchers).
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                final P p = getPresenter();
                if (p != null) {
                    p.attachView(EXMVPBaseAppCompatActivity.this, getIntent().getExtras());
                    p.onCreate();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        final P p = getPresenter();
        if (p != null) {
            p.onResume();
        }
    }

    @Override
    protected void onPause() {
        final P p = getPresenter();
        if (p != null) {
            p.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        final P p = getPresenter();
        if (p != null) {
            p.destroy();
        }
        super.onDestroy();
    }
}

/*
 * Base fragment that owns a presenter and ties it to the fragment lifecycle: onCreate restores its
 * state, onActivityCreated attaches the view from getPresenterView, and onDestroyView detaches it.
 * The hidden flag is saved with the presenter state so a recreated fragment is hidden again.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class PresenterFragment<T extends Presenter<U>, U extends PresenterView> extends Fragment {

    /**
     * createPresenter runs while this base class is constructed, before subclass fields are
     * initialized, so it cannot depend on them.
     */
    public T presenter = createPresenter();

    public T getPresenter() {
        return presenter;
    }

    public abstract T createPresenter();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.attachView(getPresenterView());
    }

    public abstract U getPresenterView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            presenter.restoreInstanceState(savedInstanceState);
            if (savedInstanceState.getBoolean("key_fragment_hidden")) {
                getFragmentManager().beginTransaction().hide(this).commit();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView(getPresenterView());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveInstanceState(outState);
        outState.putBoolean("key_fragment_hidden", isHidden());
    }
}

/*
 * Shows an empty-state screen whose action button calls DefaultDialerUtils.requestDefaultDialer.
 * onCreateView inflates one of two layouts, then initViews reads the "type" argument into a static
 * field, sets the toolbar title, picks an empty-view config by OS theme and type, and registers
 * this fragment as the action-button listener. onResume hides the host activity's footer bar and
 * floating button unless the app is already the default dialer. The host activity must be a
 * MainActivity, because initViews casts it to reach those two views.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.android.dialer.main.impl.MainActivity;
import com.sh.smart.caller.R;
import com.torsario.base.widget.EmptyContentView;
import com.torsario.fullorlite.utils.LottieEmptyComponent;
import com.transsion.widgetslib.widget.FootOperationBar;
import com.transsion.widgetslib.widget.shadow.SpringFloatingOvalButton;

import java.util.Objects;

public class CallLogEmptyFragment extends Fragment implements EmptyContentView.OnEmptyViewActionButtonClickedListener {

    public static final String TAG = CallLogEmptyFragment.class.getSimpleName();
    /**
     * Static, so every instance shares it and the last initViews call wins; it stays -1 until
     * arguments are read, and any value other than 0, including -1, selects the contact config
     * below.
     */
    public static int type = -1;

    public SpringFloatingOvalButton floatingButton;
    public FootOperationBar footOperationBar;

    /**
     * Puts the type under the key "type" in the fragment arguments, which initViews reads back.
     */
    public static CallLogEmptyFragment newInstance(int type) {
        CallLogEmptyFragment fragment = new CallLogEmptyFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // selectLayout picks the normal or the flip layout; attachToRoot is false because the
        // fragment manager attaches the returned view itself.
        View view = inflater.inflate(
                LayoutOverrides.getInstance().selectLayout(getContext(),
                        R.layout.set_default_fragment,
                        R.layout.set_default_fragment_flip),
                container, false
        );
        initViews(view);
        // A click listener on the root consumes taps, so they do not fall through to views behind
        // this fragment.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bury click events
            }
        });
        return view;
    }

    public final void initViews(View view) {
        Bundle bundle = getArguments();
        // Without arguments the static type keeps whatever value it already had.
        if (bundle != null) {
            type = bundle.getInt("type");
        }

        // The title is set only when DebugFlags is off, and only for types 0 and 1; other values
        // leave the layout's title.
        if (!DebugFlags.isEnabled(getContext())) {
            Toolbar mToolbar = (Toolbar) view.findViewById(R.id.coll_toolbar);
            if (type == 0) {
                mToolbar.setTitle(R.string.tab_title_call_history);
            }
            if (type == 1) {
                mToolbar.setTitle(R.string.tab_title_contacts);
            }
        }

        EmptyViewConfig emptyViewConfig;
        // The key is built from two choices: type 0 gives a recents config, anything else a
        // contact config, each in an XOS or HIOS variant; for example, type 1 on XOS gives
        // "contactEmptyConfig_xos".
        if (ThemeResolver.osType.equals(ThemeResolver.OS_XOS)) {
            emptyViewConfig = EmptyViewConfigs.get(type == 0 ? "recentsEmptyConfig_xos" : "contactEmptyConfig_xos");
        } else {
            emptyViewConfig = EmptyViewConfigs.get(type == 0 ? "recentsEmptyConfig_hios" : "contactEmptyConfig_hios");
        }

        EmptyViewHost emptyViewHost = new EmptyViewHost(view,
                R.id.viewstub_empty_callloglist_view,
                R.id.lottie_day,
                R.id.lottie_night,
                R.id.empty_list_view_message);
        LottieEmptyComponent emptyViewComponent = new LottieEmptyComponent(emptyViewConfig, emptyViewHost);
        // The message is written into the config object before show(true) displays the empty view.
        emptyViewConfig.setMessage(getString(R.string.please_set_default));
        emptyViewComponent.setActionLabel(R.string.go_to_settings);
        emptyViewComponent.show(true);
        // Taps on the action button reach onEmptyViewActionButtonClicked below.
        emptyViewComponent.getEmptyContentView().setActionClickedListener(this);

        // requireNonNull throws if the fragment is detached; the bars are cached so onResume can
        // hide them.
        footOperationBar = ((MainActivity) Objects.requireNonNull(getActivity())).getFootOperationBar();
        floatingButton = ((MainActivity) Objects.requireNonNull(getActivity())).getFloatingButton();
    }

    @Override
    public void onEmptyViewActionButtonClicked() {
        DefaultDialerUtils.requestDefaultDialer(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once the app is the default dialer, the method returns early and leaves the bars as they
        // are.
        if (DefaultDialerUtils.isDefaultDialer(getActivity().getApplicationContext())) {
            return;
        }

        // The activity getters may have returned null, so each view is checked before hiding.
        if (footOperationBar != null) {
            footOperationBar.setVisibility(View.INVISIBLE);
        }
        if (floatingButton != null) {
            floatingButton.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}

package unnamed;

import androidx.fragment.app.Fragment;

/** Base of the app's own list and search pages (contact search, contacts multi-select). */
public abstract class BaseFragment extends Fragment {
}

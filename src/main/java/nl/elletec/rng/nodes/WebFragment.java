package nl.elletec.rng.nodes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import nl.elletec.rng.main.MainViewModel;
import nl.elletec.rtlnieuws.R;

public class WebFragment extends WebFragmentBase {

    /** The page of the given url, under the "urlAlias" argument that onAttach reads. */
    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("urlAlias", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // urlAlias is read at attach time so it is set before onViewCreated hands it to the model.
        Bundle arguments = requireArguments();
        this._urlAlias = arguments.getString("urlAlias");
    }

    /**
     * Loads nothing itself; the URL reaches MainViewModel in onViewCreated instead.
     */
    @Override
    protected void loadContent() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Obtain the shared Model
        MainViewModel model = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // ViewModelProvider returns the same MainViewModel to every caller using the same owner,
        // the activity.
        model.setUrl(this._urlAlias);

        setHasOptionsMenu(true);
    }
}

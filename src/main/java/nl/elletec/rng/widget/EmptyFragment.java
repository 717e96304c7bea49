/*
 * Supplies a fragment whose view is a bare View built from the container's context and set
 * invisible, so it keeps its layout space while showing nothing.
 */
package nl.elletec.rng.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class EmptyFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(container.getContext());
        view.setVisibility(View.INVISIBLE);
        return view;
    }
}

/*
 * Shows an IMEI field and a query button; an accepted click first records the IMEI in the local
 * history and then opens the lookup page for it.
 */
package com.elrator.imeisorgulama;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class NewQueryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_query, container, false);
        final EditText txtImei = rootView.findViewById(R.id.txtImei);
        rootView.findViewById(R.id.btnQuery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imei = txtImei.getText().toString();
                // Only the length is checked, so any 15 characters pass; other input only marks
                // the field with an error and stores nothing.
                if (imei.length() != 15) {
                    txtImei.setError(getString(R.string.imei_error));
                    return;
                }
                new QueryDatabase(getContext()).addQuery(new Query(imei));
                // The prefix is read from the "query_url" preference on every click, so a change
                // in settings applies at once; the IMEI is appended unchanged.
                AppUtils.openUrl(getActivity(), PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString("query_url", getString(R.string.query_url)) + imei);
            }
        });
        return rootView;
    }
}

/*
 * Shows the saved queries from a QueryDatabase in a list, and swaps in an empty-state layout when
 * there are none. onCreate opens the database before onCreateView builds the views, so
 * getAllQueries can read from it. getAllQueries is the one reload path: it runs on first display,
 * on pull-to-refresh, on the refresh button, after a single delete from the long-press menu, and
 * after a confirmed delete-all. queryList keeps the loaded rows so that context-menu positions map
 * back to Query objects.
 */
package com.elrator.imeisorgulama;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

public class QueryFragment extends Fragment {

    View rootView;
    QueryDatabase db;
    ListView listView;
    List<Query> queryList;
    LinearLayout notFoundLayout;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Android recreates fragments through an empty public constructor, so this one must stay.
     */
    public QueryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
        db = new QueryDatabase(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_query, container, false);
        listView = (ListView) rootView.findViewById(R.id.listQueries);
        Button btnRefresh = (Button) rootView.findViewById(R.id.btnRefresh);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
        notFoundLayout = (LinearLayout) rootView.findViewById(R.id.not_found);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAllQueries();
            }
        });

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllQueries();
            }
        });
        // Long-pressing a row opens the menu built in onCreateContextMenu, and its
        // AdapterContextMenuInfo position indexes queryList.
        registerForContextMenu(listView);
        getAllQueries();
        return rootView;
    }

    /**
     * Replaces queryList with a fresh read. If the result is non-empty, a new adapter is set and
     * the list is shown; otherwise the not-found layout takes its place. A failed read shows an
     * error snackbar. The finally block always clears the swipe spinner, even when the reload came
     * from the button rather than a swipe.
     */
    public void getAllQueries() {
        try {
            queryList = db.getAllQueries();
            if (queryList.size() > 0) {
                QueryAdapter queryAdapter = new QueryAdapter(getContext(), queryList);
                listView.setAdapter(queryAdapter);
                listView.setVisibility(View.VISIBLE);
                notFoundLayout.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.GONE);
                notFoundLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            AppUtils.showSnackMessage(rootView, getString(R.string.error));
        } finally {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(getString(R.string.select_action));
        // The item id is the list view's id rather than a distinct action id, which is why
        // selection is matched by title.
        menu.add(0, v.getId(), 0, getString(R.string.delete));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // Matching by title works because delete is the only item added. info.position must refer
        // to the same queryList the adapter was built from, which holds while every change reloads
        // through getAllQueries.
        if (TextUtils.equals(item.getTitle(), getString(R.string.delete))) {
            db.deleteQuery(queryList.get(info.position));
            getAllQueries();
        }
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_query, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            startActivity(new Intent(getContext(), SettingsActivity.class));
        } else if (id == R.id.action_rate) {
            AppUtils.rateApp(getActivity());
        } else if (id == R.id.action_other_apps) {
            AppUtils.otherApps(getActivity());
        } else if (id == R.id.action_app_share) {
            AppUtils.shareApp(getActivity());
        } else if (id == R.id.action_lirafix) {
            AppUtils.goToLirafix(getActivity());
        } else if (id == R.id.action_about) {
            new AboutDialogFragment().show(getFragmentManager(), "About");
        } else if (id == R.id.action_delete_all) {
            // Asks for confirmation first. On yes, a failed delete-all shows an error and returns
            // before reloading, while success shows a confirmation and reloads the now-empty list.
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.action_delete_all))
                    .setMessage(getString(R.string.sure_delete_all_queries))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            try {
                                db.deleteAllQueries();
                            } catch (Exception e) {
                                AppUtils.showSnackMessage(rootView, getString(R.string.not_deleted_queries));
                                return;
                            }
                            AppUtils.showSnackMessage(rootView, getString(R.string.deleted_queries));
                            getAllQueries();
                        }
                    }).setNegativeButton(android.R.string.no, null).show();
        }
        // Handled items still fall through to the superclass result instead of returning true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}

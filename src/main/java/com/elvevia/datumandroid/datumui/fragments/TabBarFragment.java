/*
 * Runs a three-tab bar (testing, history, settings). It tracks one selected index, swaps each
 * tab's icon between its normal and selected drawable, and reports changes to a listener.
 * setSelectedTab is the single path used by clicks, view creation and onResume. It ignores a
 * request for the tab already selected, so the listener hears only real changes. selectedTabIndex
 * lives on the fragment, so rebuilt views are repainted with the tab chosen before.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elvevia.datumcommon.R;

public class TabBarFragment extends Fragment implements View.OnClickListener {
    public static final int TAB_INDEX_TESTING = 0;
    public static final int TAB_INDEX_HISTORY = 1;
    public static final int TAB_INDEX_SETTINGS = 2;

    public interface TabBarFragmentListener {
        void onTabSelected(int newTabIndex);
    }

    public final String LOGTAG = "TabBarFragment";
    /**
     * -1 means nothing has been chosen yet, and onCreateView turns it into the testing tab.
     */
    private int selectedTabIndex = -1;
    private View tabBar = null;
    View tabTesting;
    View tabSettings;
    View tabHistory;

    private ImageView imgViewTests;
    private ImageView imgViewSettings;
    private ImageView imgViewHistory;

    private TabBarFragmentListener mListener = null;

    /**
     * The listener must be set before the view is created to receive the initial selection, which
     * onCreateView reports.
     */
    public void setTabBarListener(TabBarFragmentListener listener) { mListener = listener; }


    public TabBarFragment() { super(); }

    @Override
    public void onAttach(Activity parent) {
        super.onAttach(parent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        tabBar = inflater.inflate(R.layout.layout_tab_bar, viewGroup, false);

        tabTesting = tabBar.findViewById(R.id.tab_testing);
        tabSettings = tabBar.findViewById(R.id.tab_settings);
        tabHistory = tabBar.findViewById(R.id.tab_history);
        imgViewTests = (ImageView) tabBar.findViewById(R.id.imgViewTabTests);
        imgViewSettings = (ImageView) tabBar.findViewById(R.id.imgViewTabSettings);
        imgViewHistory = (ImageView) tabBar.findViewById(R.id.imgViewTabHistory);

        tabTesting.setOnClickListener(this);
        tabSettings.setOnClickListener(this);
        tabHistory.setOnClickListener(this);

        if( selectedTabIndex == -1 ) selectedTabIndex = TAB_INDEX_TESTING;
        // The index is cleared first so this call repaints the new views and notifies the listener.
        int initialTabIndex = selectedTabIndex;
        selectedTabIndex = -1;
        setSelectedTab(initialTabIndex, true);

        return tabBar;
    }

    private void unselectAll() {
        tabTesting.setSelected(false);
        tabSettings.setSelected(false);
        tabHistory.setSelected(false);

        imgViewTests.setImageResource(R.drawable.icon_tests);
        imgViewSettings.setImageResource(R.drawable.icon_settings);
        imgViewHistory.setImageResource(R.drawable.icon_history);
    }

    public void setSelectedTab( int newTabIndex, boolean doNotify ) {
        // Requests for -1 or for the current tab return early, with no repaint and no
        // notification.
        if( newTabIndex == -1 || selectedTabIndex == newTabIndex ) return;
        unselectAll();
        selectedTabIndex = newTabIndex;

        ImageView view = null;
        int id = 0;
        // An index other than the three constants clears every tab and stores that index, with no
        // icon highlighted. The listener is still notified.
        switch( newTabIndex ) {
            case TAB_INDEX_HISTORY: {
                tabHistory.setSelected(true);
                view = imgViewHistory;
                id = R.drawable.icon_history_selected;
            } break;
            case TAB_INDEX_SETTINGS: {
                tabSettings.setSelected(true);
                view = imgViewSettings;
                id = R.drawable.icon_settings_selected;
            } break;
            case TAB_INDEX_TESTING: {
                tabTesting.setSelected(true);
                view = imgViewTests;
                id = R.drawable.icon_tests_selected;
            } break;
        }
        if( view != null ) view.setImageResource(id);
        if( doNotify ) notifyListener();
    }

    @Override
    public void onClick(View v) {
        // A click from any other view falls back to the testing tab.
        int newTabIndex = TAB_INDEX_TESTING;
        if( v.getId() == R.id.tab_testing ) {
            newTabIndex = TAB_INDEX_TESTING;
        } else if( v.getId() == R.id.tab_settings ) {
            newTabIndex = TAB_INDEX_SETTINGS;
        } else if( v.getId() == R.id.tab_history ) {
            newTabIndex = TAB_INDEX_HISTORY;
        }
        setSelectedTab(newTabIndex, true);
    }

    private void notifyListener() {
        if( mListener != null ) mListener.onTabSelected(selectedTabIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d( LOGTAG, "onResume()");
        setSelectedTab(selectedTabIndex, true);
    }

    /**
     * Only the testing tab's label can be changed. Other indexes are ignored, and the title is
     * given as a string resource id.
     */
    public void updateTabTitle(int tabIndex, int newTabTitleResId) {
        if( tabIndex == TAB_INDEX_TESTING ) {
            TextView label = (TextView) tabTesting.findViewById(R.id.tab_testing_label);
            if( label != null ) {
                label.setText(newTabTitleResId);
            }
        }
    }
}

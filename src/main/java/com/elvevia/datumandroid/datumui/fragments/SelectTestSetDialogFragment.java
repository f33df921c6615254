/*
 * Shows a full-screen picker over DataModel.availableTestSetNames, with a keyword filter, an
 * order-reversing button and a single-choice list. filteredTestSets is the adapter's backing list.
 * Both doSearch and doSort rebuild it in place and then call notifyDataSetChanged, trying to keep
 * the previously checked name checked. The checked position indexes the filtered list. On confirm,
 * the chosen name is mapped back to its index in the full array before the listener is called.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumcommon.R;

import java.util.ArrayList;

public class SelectTestSetDialogFragment extends FullScreenDialogFragment implements View.OnClickListener {
    public interface SelectTestSetListener {
        void onTestSetSelected(int selectedTestSetIndex, String selectedTestSetName);
    }

    private SelectTestSetListener mListener = null;
    private ArrayAdapter aryAdapter;
    private ArrayList<String> filteredTestSets;
    private ListView listViewTestSets;

    public void setSelectTestSetListener(SelectTestSetListener listener) {
        mListener = listener;
    }

    public SelectTestSetDialogFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_select_test_set, container);

        view.findViewById(R.id.imgButtonClose).setOnClickListener(this);
        view.findViewById(R.id.imgButtonSort).setOnClickListener(this);
        view.findViewById(R.id.button_select_testset).setOnClickListener(this);

        EditText textKeyword = (EditText) view.findViewById(R.id.editTextKeyword);
        textKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyword = s.toString();
                doSearch(keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A null array is replaced with an empty one, so the loops here, in doSearch and in
        // onClick iterate safely.
        if( DataModel.availableTestSetNames == null) DataModel.availableTestSetNames = new String[0];

        filteredTestSets = new ArrayList<String>();
        for (String name : DataModel.availableTestSetNames) {
            filteredTestSets.add(name);
        }
        // The adapter keeps a reference to filteredTestSets. The list must therefore be cleared
        // and refilled, never reassigned, or the view stops reflecting it.
        aryAdapter = new ArrayAdapter<String>( getActivity(), R.layout.layout_test_set_popup_list_item, filteredTestSets);
        ListView mListView = (ListView) view.findViewById(R.id.listview_child);
        mListView.setAdapter(aryAdapter);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setItemsCanFocus(true);

        // selectedTestSetIndex is an index into the full array. It is valid here only because the
        // filtered list is still a complete copy in the same order.
        mListView.setSelection(DataModel.selectedTestSetIndex);
        mListView.setItemChecked(DataModel.selectedTestSetIndex, true);

        listViewTestSets = mListView;

        return view;
    }

    @Override
    public void onClick(View v) {
        // The close button and any other unmatched view fall through with dismiss still true.
        boolean dismiss = true;
        if( v.getId() == R.id.button_select_testset ) {
            if( mListener != null ) {
                int pos = listViewTestSets.getCheckedItemPosition();
                // With no checked row (position -1) the dialog stays open. Without a listener it
                // closes regardless.
                if( pos >= 0 && pos < filteredTestSets.size()) {
                    String selectedTestSetName = filteredTestSets.get(pos);
                    // The match is by name and takes the first equal entry. For example, filtered
                    // ["B"] against full ["A","B"] reports index 1. Duplicate names always map to
                    // the lowest index.
                    for( int i = 0; i < DataModel.availableTestSetNames.length; i++ ) {
                        if (selectedTestSetName.equals(DataModel.availableTestSetNames[i])) {
                            mListener.onTestSetSelected(i, DataModel.availableTestSetNames[i]);
                            break;
                        }
                    }
                } else {
                    dismiss = false;
                }
            }
        } else if( v.getId() == R.id.imgButtonSort ) {
            doSort();
            dismiss = false;
        }
        if( dismiss ) {
            super.dismiss();
        }
    }

    /**
     * Runs on every keystroke and rebuilds the filtered list from the full array.
     */
    private void doSearch(String keyword) {
        int pos = listViewTestSets.getCheckedItemPosition();
        String savedItem = null;
        if( pos >= 0 && pos < filteredTestSets.size()) {
            savedItem = filteredTestSets.get(pos);
        }

        filteredTestSets.clear();

        String lowerKeyword = keyword.toLowerCase();
        // The default of 0 means the first match gets checked when the previously checked name is
        // filtered out. For example, saved "Alpha" with keyword "be" gives ["Beta"], and row 0 is
        // checked.
        int selectedTestSetIndex = 0;
        for (String e : DataModel.availableTestSetNames) {
            // The match is a case-insensitive substring test. An empty keyword restores every name
            // in the original array order, undoing any earlier reversal.
            if( lowerKeyword.isEmpty() || e.toLowerCase().indexOf(lowerKeyword) >= 0 ) {
                filteredTestSets.add(e);
                if( e.equals(savedItem) ) selectedTestSetIndex = filteredTestSets.size() - 1;
            }
        }
        aryAdapter.notifyDataSetChanged();
        // An empty result skips checking, because there is no row to check.
        if( !filteredTestSets.isEmpty() ) {
            listViewTestSets.setSelection(selectedTestSetIndex);
            listViewTestSets.setItemChecked(selectedTestSetIndex, true);
        }
    }

    /**
     * This reverses the current filtered order rather than sorting it, so each press toggles. For
     * example, [A,B,C] becomes [C,B,A]. Lists with fewer than two items are left alone.
     */
    private void doSort() {
        if( filteredTestSets.size() <= 1 ) return;

        String cur = null;
        int i = listViewTestSets.getCheckedItemPosition();
        if( i >= 0 && i < filteredTestSets.size() ) {
            cur = filteredTestSets.get(i);
        }

        // A copy is needed because filteredTestSets is cleared before being refilled from it.
        ArrayList<String> list = new ArrayList<>();
        list.addAll(filteredTestSets);
        filteredTestSets.clear();
        int checkPos = -1;
        for( i = list.size() - 1; i >= 0; i-- ) {
            filteredTestSets.add( list.get(i));
            // The checkPos < 0 test keeps the first occurrence in the new order when names repeat.
            if( checkPos < 0 && cur != null && cur.equals(list.get(i))) {
                checkPos = filteredTestSets.size() - 1;
            }
        }

        aryAdapter.notifyDataSetChanged();
        if( checkPos >= 0 && !filteredTestSets.isEmpty() ) {
            listViewTestSets.setSelection(checkPos);
            listViewTestSets.setItemChecked(checkPos, true);
        }
    }
}

/*
 * Shows each name in its list row in the typeface that FontStore loads for that name.
 */
package com.telrania.lively;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Lists font names, each shown in its own typeface.
 */
public class FontAdapter extends ArrayAdapter<String> {
    private final FontStore fontStore;

    public FontAdapter(Context context, List<String> fonts, FontStore fontStore) {
        super(context, android.R.layout.simple_list_item_1, fonts);
        this.fontStore = fontStore;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The simple_list_item_1 row is a TextView, hence the cast; super creates it or reuses
        // convertView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Set on every call, because a recycled row still carries the previous row's typeface.
        view.setTypeface(fontStore.getTypeface(getItem(position)));
        return view;
    }
}

// Stand-in for an ad SDK's transparency-report dialog adapter (not in the tree): the item names,
// the checked map and the dialog that SettingToggleListener reads.
package com.smartadserver.android.library.components.transparencyreport;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import androidx.lifecycle.MutableLiveData;
import java.util.HashMap;
import java.util.List;

public class SASTransparencyReportAlertDialogAdapter extends BaseAdapter {
    /** The dialog that shows the list. */
    public AlertDialog d;
    /** The item names. */
    public final List<String> e;
    /** Which items are checked. */
    public final MutableLiveData<HashMap<String, Boolean>> f = new MutableLiveData<>(new HashMap<>());

    public SASTransparencyReportAlertDialogAdapter(List<String> items) {
        e = items;
    }

    @Override
    public int getCount() {
        return e.size();
    }

    @Override
    public Object getItem(int position) {
        return e.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        android.widget.CheckBox box = new android.widget.CheckBox(parent.getContext());
        box.setText(e.get(position));
        box.setChecked(Boolean.TRUE.equals(f.getValue().get(e.get(position))));
        return box;
    }
}

/*
 * RecyclerView adapter for a searchable list of check boxes. It keeps two lists: actualList, the
 * full data given to setData, and uiList, the rows shown, which search rebuilds as a filtered
 * subset of actualList. Selection lives in each MultiSelectItem, so a box checked while filtered
 * stays checked when the filter changes. Select-all, the all-selected test and the summary title
 * work on actualList, not on the shown rows, and check changes also reach an optional
 * OnItemSelectListener.
 */
package com.vellevia.mboapp.ui.view.nativecomponents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.vellevia.mboapp.AppResources;
import com.vellevia.mboapp.model.nativecomponent.MultiSelectItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class CheckBoxListAdapter extends RecyclerView.Adapter {
    public static final int $stable = 8;
    /**
     * Null until setData gets a list; while null, search and selectAll do nothing and the title is
     * empty.
     */
    private ArrayList<MultiSelectItem> actualList;
    /**
     * Rows currently shown; getItemCount and onBindViewHolder index into this list, not into
     * actualList.
     */
    private ArrayList<MultiSelectItem> uiList = new ArrayList<>();
    private OnItemSelectListener onItemSelectListener;

    /**
     * Holds the single check box of one row, looked up once when the row view is created.
     */
    public static final class ClientFilterViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 8;
        private final CheckBox checkBox;

        public final CheckBox getCheckBox() {
            return this.checkBox;
        }

        public ClientFilterViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View findViewById = view.findViewById(AppResources.id.checkBox);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.checkBox = (CheckBox) findViewById;
        }
    }

    // Entry point for the check-change listener created in onBindViewHolder.
    public static void onItemCheckedChanged(MultiSelectItem item, CheckBoxListAdapter adapter, CompoundButton button, boolean checked) {
        updateItemSelection(item, adapter, checked);
    }

    public final ArrayList<MultiSelectItem> getActualList() {
        return this.actualList;
    }

    @Override
    public int getItemCount() {
        return this.uiList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(AppResources.layout.item_client_filter, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new ClientFilterViewHolder(inflate);
    }

    public final void setData(ArrayList<MultiSelectItem> items) {
        this.actualList = items;
        if (items != null) {
            this.uiList.addAll(items);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // After a search, position 0 is the first match, not the first item of actualList.
        MultiSelectItem multiSelectItem = this.uiList.get(position);
        Intrinsics.checkNotNullExpressionValue(multiSelectItem, "get(...)");
        ClientFilterViewHolder clientFilterViewHolder = (ClientFilterViewHolder) viewHolder;
        clientFilterViewHolder.getCheckBox().setText(multiSelectItem.getName());
        // The listener is replaced before setChecked, so any change event raised while binding
        // goes to this row's item rather than to the item the recycled view showed before.
        clientFilterViewHolder.getCheckBox().setOnCheckedChangeListener(new ToggleCheckChangeListener(1, multiSelectItem, this));
        clientFilterViewHolder.getCheckBox().setChecked(multiSelectItem.isSelected());
    }

    private static void updateItemSelection(MultiSelectItem item, CheckBoxListAdapter adapter, boolean checked) {
        item.setSelected(checked);
        OnItemSelectListener onItemSelectListener = adapter.onItemSelectListener;
        if (onItemSelectListener != null) {
            onItemSelectListener.onItemSelect(checked);
        }
    }

    /**
     * Example: the query "ab" against the names "Cabin" and "Door" keeps only "Cabin", since both
     * sides are lowered with Locale.ROOT, which makes the result independent of the device
     * language. An empty query keeps every item.
     */
    public final void search(String query) {
        Intrinsics.checkNotNullParameter(query, "char");
        if (this.actualList != null) {
            ArrayList<MultiSelectItem> matchingItems = new ArrayList<>();
            for (MultiSelectItem multiSelectItem : this.actualList) {
                // An item without a name matches only the empty search, as an empty name would.
                boolean matches = query.isEmpty();
                String name = multiSelectItem.getName();
                if (name != null) {
                    matches = StringsKt.contains(name.toLowerCase(Locale.ROOT), query.toLowerCase(Locale.ROOT), false);
                }
                if (matches) {
                    matchingItems.add(multiSelectItem);
                }
            }
            this.uiList = matchingItems;
            // The whole list is redrawn because rows may have been dropped or restored anywhere.
            notifyDataSetChanged();
        }
    }

    /**
     * Covers every item in actualList, including items hidden by the current search; the select
     * listener is not called.
     */
    public final void selectAll(boolean selected) {
        if (this.actualList != null) {
            if (!this.actualList.isEmpty()) {
                for (MultiSelectItem multiSelectItem : this.actualList) {
                    multiSelectItem.setSelected(selected);
                }
                notifyDataSetChanged();
            }
        }
    }

    public final boolean isActualListAllSelected() {
        if (this.actualList == null) {
            return false;
        }
        // An empty list counts as not all selected.
        if (this.actualList.isEmpty()) {
            return false;
        }
        Iterator<MultiSelectItem> it = this.actualList.iterator();
        while (it.hasNext()) {
            if (!it.next().isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns "All" when every item is selected, the one name when exactly one is, "Multiple" as
     * soon as a second selected item is found, and "" otherwise. Example: with A and C selected
     * among A, B and C, the loop returns "Multiple" on reaching C.
     */
    public final String getHighlightTitleWhenSelected() {
        String selectedName = null;
        if (this.actualList != null) {
            if (!this.actualList.isEmpty()) {
                if (isActualListAllSelected()) {
                    return "All";
                }
                int selectedCount = 0;
                for (MultiSelectItem multiSelectItem : this.actualList) {
                    if (multiSelectItem.isSelected()) {
                        if (selectedCount != 0) {
                            return "Multiple";
                        }
                        selectedName = multiSelectItem.getName();
                        selectedCount++;
                    }
                }
            }
        }
        if (selectedName == null) {
            return "";
        }
        return selectedName;
    }

    public final void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        Intrinsics.checkNotNullParameter(onItemSelectListener, "listener");
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        void onItemSelect(boolean selected);
    }
}

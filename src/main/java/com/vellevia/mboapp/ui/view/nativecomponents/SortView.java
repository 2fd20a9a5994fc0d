/*
 * Displays one sort option as a text label plus an icon whose drawable depends on the selection
 * state, and reports presses to a listener. The icon's tag stores the option's icon key so that a
 * parent can match tiles by label and icon. setData must run before any press or setSortViewStates
 * call, since both read sortData.
 */
package com.vellevia.mboapp.ui.view.nativecomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellevia.mboapp.R;
import com.vellevia.mboapp.model.nativecomponent.SortOptionUiData;
import com.vellevia.mboapp.util.DrawableMappingKt;

public final class SortView extends ConstraintLayout {
    public static final int $stable = 8;

    public SortView(Context newContext) {
        super(newContext);
        this.context = newContext;
        // inflate attaches layout_sort_item to this view and returns this view, so initView finds
        // the text and icon children in it.
        initView(inflate(newContext, R.layout.layout_sort_item, this));
    }

    public SortView(Context newContext, AttributeSet attributeSet) {
        super(newContext, attributeSet);
        this.context = newContext;
        initView(inflate(newContext, R.layout.layout_sort_item, this));
    }

    private void initView(View view) {
        this.sortTextView = view.findViewById(R.id.sortText);
        this.sortIconView = view.findViewById(R.id.sortIcon);
    }
    private void populateViews() {
        this.sortTextView.setText(this.sortData.getName());
        // Selection state is applied from the data, which also sets the icon's drawable and tag.
        setSortViewStates(this.sortData.isSelected());
    }

    public final String getSortIconTag() {
        // The tag is set in setSortViewStates, so this is valid only after setData has run.
        return this.sortIconView.getTag().toString();
    }

    public final String getSortTVText() {
        return this.sortTextView.getText().toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The listener fires on press rather than release, and the press is consumed.
        // A null event and every other action get the default handling.
        if (motionEvent == null || motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(motionEvent);
        }
        // The current selected flag is passed as wasSelected; with no listener set, the press is
        // still consumed and nothing happens.
        if (this.onLayoutClickListener != null) {
            this.onLayoutClickListener.onClick(this.sortData, this.sortData.isSelected());
        }
        return true;
    }

    public final void setData(SortOptionUiData sortOptionUiData) {
        this.sortData = sortOptionUiData;
        populateViews();
    }

    public final void setOnLayoutClickListener(OnLayoutClickListener onLayoutClickListener) {
        this.onLayoutClickListener = onLayoutClickListener;
    }

    /**
     * The flag is written into the shared SortOptionUiData, so the list that holds it sees the
     * change; the drawable is looked up from the icon key together with the state.
     */
    public final void setSortViewStates(boolean selected) {
        this.sortData.setSelected(selected);
        this.sortIconView.setImageResource(DrawableMappingKt.getDrawableMappingForSortOption(this.sortData.getIcon(), selected));
        this.sortIconView.setTag(this.sortData.getIcon());
        if (selected) {
            // The view's own selected state is set along with the bold white text style, so
            // state-based backgrounds follow the selection.
            setSelected(true);
            this.sortTextView.setTextAppearance(R.style.LargeBodyWhiteBold);
            return;
        }
        setSelected(false);
        this.sortTextView.setTextAppearance(R.style.LargeBody);
    }

    private Context context;
    private TextView sortTextView;
    private ImageView sortIconView;
    private SortOptionUiData sortData;
    private OnLayoutClickListener onLayoutClickListener;

    /**
     * Implemented by the parent that wants to receive the tile's data and its selection state at
     * the moment of the press.
     */
    public interface OnLayoutClickListener {
        void onClick(SortOptionUiData sortOptionUiData, boolean wasSelected);
    }

}

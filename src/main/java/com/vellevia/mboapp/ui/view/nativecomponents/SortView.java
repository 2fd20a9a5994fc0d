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

/**
 * One sort choice: a label and an icon. The icon's tag holds the option's icon name so SortOption
 * can match views to data.
 */
public final class SortView extends ConstraintLayout {
    public static final int $stable = 8;

    public SortView(Context newContext) {
        super(newContext);
        this.context = newContext;
        initView(inflate(newContext, R.layout.layout_sort_item, this));
    }

    public SortView(Context newContext, AttributeSet attributeSet) {
        super(newContext, attributeSet);
        this.context = newContext;
        initView(inflate(newContext, R.layout.layout_sort_item, this));
    }

    private void initView(View view) {
        View findViewById = view.findViewById(R.id.sortText);
        this.sortTextView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.sortIcon);
        this.sortIconView = (ImageView) findViewById2;
    }
    /**
     * Needs sortData, so it runs only from setData. It also sets the icon tag through
     * setSortViewStates.
     */
    private void populateViews() {
        TextView textView = this.sortTextView;
        SortOptionUiData sortOptionUiData = this.sortData;
        textView.setText(sortOptionUiData.getName());

        SortOptionUiData sortOptionUiData2 = this.sortData;
        setSortViewStates(sortOptionUiData2.isSelected());
    }

    /**
     * The tag is set only in setSortViewStates, so setData must have run first.
     */
    public final String getSortIconTag() {
        ImageView imageView = this.sortIconView;
        return imageView.getTag().toString();
    }

    public final String getSortTVText() {
        TextView textView = this.sortTextView;
        return textView.getText().toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN. The listener fires on press rather than release, and the press
        // is consumed.
        Integer valueOf = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
        // A null event and every other action get the default handling.
        if (valueOf == null || valueOf.intValue() != 0) {
            return super.onTouchEvent(motionEvent);
        }
        if (this.onLayoutClickListener != null) {
            OnLayoutClickListener onLayoutClickListener = this.onLayoutClickListener;
            SortOptionUiData sortOptionUiData = this.sortData;
            // The second argument is the selected flag from before this tap.
            onLayoutClickListener.onClick(sortOptionUiData, sortOptionUiData.isSelected());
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
     * Writes the flag into sortData as well as the look, keeping the item and the view in step.
     */
    public final void setSortViewStates(boolean z) {
        SortOptionUiData sortOptionUiData = this.sortData;
        sortOptionUiData.setSelected(z);
        ImageView imageView = this.sortIconView;
        SortOptionUiData sortOptionUiData2 = this.sortData;
        imageView.setImageResource(DrawableMappingKt.getDrawableMappingForSortOption(sortOptionUiData2.getIcon(), z));
        ImageView imageView2 = this.sortIconView;
        SortOptionUiData sortOptionUiData3 = this.sortData;
        // Read back by getSortIconTag when SortOption matches a tapped option.
        imageView2.setTag(sortOptionUiData3.getIcon());
        if (z) {
            // Sets the view's own selected state so state-based drawables in the layout follow it.
            setSelected(true);
            TextView textView = this.sortTextView;
            textView.setTextAppearance(R.style.LargeBodyWhiteBold);
            return;
        }
        setSelected(false);
        TextView textView2 = this.sortTextView;
        textView2.setTextAppearance(R.style.LargeBody);
    }

    private  Context context;
    private  TextView sortTextView;
    private  ImageView sortIconView;
    private  SortOptionUiData sortData;
    private  OnLayoutClickListener onLayoutClickListener;

    public interface OnLayoutClickListener {
        void onClick(SortOptionUiData  sortOptionUiData, boolean z);
    }

}

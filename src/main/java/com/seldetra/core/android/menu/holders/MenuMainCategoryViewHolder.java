/*
 * Builds a tree node row for a CategoryTreeItem from the base_row_menu_category layout, extending
 * TreeNodeViewHolder directly rather than BaseMenuCategoryViewHolder. The title is indented in
 * proportion to the item's level. The arrow is hidden for leaves, and toggle switches its icon
 * between the open and closed states.
 */
package com.seldetra.core.android.menu.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldetra.core.android.R;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.model.TreeNodeViewHolder;

public class MenuMainCategoryViewHolder extends TreeNodeViewHolder<BaseMenuCategoryViewHolder.CategoryTreeItem> {

    private TextView title;
    /**
     * Assigned in createNodeView and used by toggle, which would hit a null reference if it were
     * called first.
     */
    private ImageView arrowView;

    @Override
    public View createNodeView(TreeNode node, BaseMenuCategoryViewHolder.CategoryTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.base_row_menu_category, null, false);
        title = view.findViewById(R.id.row_title);
        title.setText(value.text);
        // Both dimensions are truncated to whole pixels, and the title's left inset is pLeft times
        // level, so level 3 with pLeft 10 gives 30 pixels. The top and bottom both get the same
        // padding and the right gets none.
        final int padding = (int) context.getResources().getDimension(R.dimen.slide_menu_text_offset);
        final int pLeft = (int) context.getResources().getDimension(R.dimen.slide_menu_text_offset_left);
        title.setPadding(pLeft * value.level, padding, 0, padding);
        arrowView = view.findViewById(R.id.row_arrow);
        // Only nodes with children keep a visible arrow.
        if (node.isLeaf()) arrowView.setVisibility(View.GONE);
        return view;
    }

    public MenuMainCategoryViewHolder(Context context) {
        super(context);
    }

    @Override
    public int getContainerStyle() {
        return R.style.TreeNodeStyleCustom;
    }

    @Override
    public void toggle(boolean active) {
        arrowView.setImageResource(active ? R.drawable.ic_arrow_down_white : R.drawable.ic_arrow_right_white);
    }
}

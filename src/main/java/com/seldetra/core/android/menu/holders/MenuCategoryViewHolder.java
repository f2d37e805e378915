/*
 * Builds the row view for a category node in the tree menu, indenting the title by the node's
 * level and showing an arrow only for nodes with children. toggle swaps the arrow between the down
 * and right icons as the node opens and closes.
 */
package com.seldetra.core.android.menu.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldetra.core.android.R;
import com.unnamed.b.atv.model.TreeNode;

public class MenuCategoryViewHolder extends BaseMenuCategoryViewHolder {

    /**
     * Set by createNodeView, and toggle relies on it, so createNodeView must run before toggle.
     */
    private ImageView arrowView;
    private TextView title;

    @Override
    public View createNodeView(TreeNode node, CategoryTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.base_row_menu_category, null, false);
        title = view.findViewById(R.id.row_title);
        title.setText(value.text);
        // getDimension returns a float in pixels and the int cast drops the fraction, so 12.75
        // becomes 12. The left padding grows with value.level: with pLeft 16 and level 2 the title
        // is inset 32 pixels, while level 0 gives no inset.
        final int padding = (int) context.getResources().getDimension(R.dimen.slide_menu_text_offset);
        final int pLeft = (int) context.getResources().getDimension(R.dimen.slide_menu_text_offset_left);
        title.setPadding(pLeft * value.level, padding, 0, padding);
        arrowView = view.findViewById(R.id.row_arrow);
        // A leaf gets no arrow, and GONE also frees the arrow's space in the row.
        if (node.isLeaf()) arrowView.setVisibility(View.GONE);
        return view;
    }

    public MenuCategoryViewHolder(Context context) {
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

/*
 * Builds the row for a CategoryTreeItem node from the base_row_menu_subcategory layout, which is
 * what sets it apart from the category holders. Indentation by level, hiding the arrow for leaves
 * and the arrow toggle follow the same rules as those holders.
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

public class MenuSubCategoryViewHolder extends TreeNodeViewHolder<BaseMenuCategoryViewHolder.CategoryTreeItem> {

    private TextView title;
    /**
     * Filled in by createNodeView; toggle dereferences it, so toggle must come after
     * createNodeView.
     */
    private ImageView arrowView;

    @Override
    public View createNodeView(TreeNode node, BaseMenuCategoryViewHolder.CategoryTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.base_row_menu_subcategory, null, false);
        title = view.findViewById(R.id.row_title);
        title.setText(value.text);
        arrowView = view.findViewById(R.id.row_arrow);
        // Hiding the arrow before the padding is set changes nothing, since the two steps touch
        // different views.
        if (node.isLeaf()) arrowView.setVisibility(View.GONE);
        // Both values are truncated to ints. With pLeft 20 and level 1 the left inset is 20
        // pixels, at level 0 it is 0, and the right padding is always 0.
        final int padding = (int) context.getResources().getDimension(R.dimen.slide_menu_text_offset);
        final int pLeft = (int) context.getResources().getDimension(R.dimen.slide_menu_text_offset_left);
        title.setPadding(pLeft * value.level, padding, 0, padding);
        return view;
    }

    public MenuSubCategoryViewHolder(Context context) {
        super(context);
    }

    @Override
    public int getContainerStyle() {
        return R.style.TreeNodeStyleCustom;
    }

    @Override
    public void toggle(boolean active) {
        // On a leaf the icon still changes, but the arrow stays GONE, so nothing shows.
        arrowView.setImageResource(active ? R.drawable.ic_arrow_down_white : R.drawable.ic_arrow_right_white);
    }
}

// Stand-in for PowerMenu's OnMenuItemClickListener: told the tapped position and item.
package com.skydoves.powermenu;

public interface OnMenuItemClickListener {
    void onItemClick(int position, Object item);
}

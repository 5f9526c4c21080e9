// Stand-in for PowerMenu's PowerMenu: a small PopupWindow list that reports the tapped position and item.
package com.skydoves.powermenu;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PowerMenu {

    private final PopupWindow hPopupWindow;

    private PowerMenu(final Builder builder) {
        LinearLayout hList = new LinearLayout(builder.hContext);
        hList.setOrientation(LinearLayout.VERTICAL);
        int hPadding = (int) (12 * builder.hContext.getResources().getDisplayMetrics().density);
        for (int i = 0; i < builder.hItems.size(); i++) {
            final int position = i;
            final PowerMenuItem item = builder.hItems.get(i);
            TextView hText = new TextView(builder.hContext);
            hText.setText(item.hTitle);
            hText.setPadding(hPadding * 2, hPadding, hPadding * 2, hPadding);
            hText.setTextColor(item.hIsSelected ? builder.hSelectedTextColor : builder.hTextColor);
            hText.setBackgroundColor(item.hIsSelected ? builder.hSelectedMenuColor : builder.hMenuColor);
            hText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.hListener != null) {
                        builder.hListener.onItemClick(position, item);
                    }
                }
            });
            hList.addView(hText);
        }
        GradientDrawable hBackground = new GradientDrawable();
        hBackground.setColor(builder.hMenuColor);
        hBackground.setCornerRadius(builder.hMenuRadius);
        hPopupWindow = new PopupWindow(hList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        hPopupWindow.setBackgroundDrawable(hBackground);
        hPopupWindow.setElevation(builder.hMenuShadow);
        hPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        hPopupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void dismiss() {
        hPopupWindow.dismiss();
    }

    public static class Builder {

        private final Context hContext;
        private final List<PowerMenuItem> hItems = new ArrayList<>();
        private float hMenuRadius, hMenuShadow;
        private int hTextColor, hSelectedTextColor, hMenuColor, hSelectedMenuColor;
        private OnMenuItemClickListener hListener;

        public Builder(Context context) {
            this.hContext = context;
        }

        public Builder addItem(PowerMenuItem item) {
            hItems.add(item);
            return this;
        }

        public Builder setAnimation(MenuAnimation animation) {
            return this;
        }

        public Builder setMenuRadius(float radius) {
            hMenuRadius = radius;
            return this;
        }

        public Builder setMenuShadow(float shadow) {
            hMenuShadow = shadow;
            return this;
        }

        public Builder setShowBackground(boolean show) {
            // Ignored here; PowerMenu dims the screen behind the popup when this is true.
            return this;
        }

        public Builder setTextColor(int color) {
            hTextColor = color;
            return this;
        }

        public Builder setSelectedTextColor(int color) {
            hSelectedTextColor = color;
            return this;
        }

        public Builder setMenuColor(int color) {
            hMenuColor = color;
            return this;
        }

        public Builder setSelectedMenuColor(int color) {
            hSelectedMenuColor = color;
            return this;
        }

        public Builder setOnMenuItemClickListener(OnMenuItemClickListener listener) {
            hListener = listener;
            return this;
        }

        public PowerMenu build() {
            return new PowerMenu(this);
        }
    }
}

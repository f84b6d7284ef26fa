/*
 * Popup menu shown beside a desktop app icon with uninstall, manage and location entries. Each
 * entry notifies MenuActionListener and then closes the popup. The location row and its divider
 * appear only when the stored flag is "1". Both placement methods choose a background image and
 * offsets from the anchor's slot (-1 left, 1 right, anything else middle). They flip the popup
 * above the anchor when less than 180 dp remains below the anchor's top. The compact variant uses
 * smaller offsets.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.stx.vitualdk.R;
import com.stx.vitualdk.utils.ScreenUtils;
import com.stx.vitualdk.utils.UserInfo;

public class DesktopAppMenuPopup extends PopupWindow {
    private Context context;
    /**
     * The container whose background image is swapped on each placement to match the slot and flip
     * state.
     */
    private LinearLayout itemLayout;
    private MenuActionListener listener;

    public DesktopAppMenuPopup(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.popuwindow_desktop_app_edit_layout, null);
        setContentView(view);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background leaves only the item layout's own image visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        String showLocationFlag = UserInfo.getShowLocation();
        // The isEmpty check keeps a null flag away from equals. Any value other than "1",
        // including null or empty, hides the location row.
        boolean showLocation = !TextUtils.isEmpty(showLocationFlag) && showLocationFlag.equals("1");
        itemLayout = view.findViewById(R.id.item_layout);
        LinearLayout locationBtn = view.findViewById(R.id.menu_location);
        View locationLine = view.findViewById(R.id.menu_location_line);
        if (showLocation) {
            locationBtn.setVisibility(View.VISIBLE);
            locationLine.setVisibility(View.VISIBLE);
        } else {
            locationBtn.setVisibility(View.GONE);
            locationLine.setVisibility(View.GONE);
        }
        view.findViewById(R.id.menu_uninstall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onUninstallClick();
                }
                // The popup closes even when no listener is set.
                dismiss();
            }
        });
        view.findViewById(R.id.menu_manager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onManagerClick();
                }
                dismiss();
            }
        });
        view.findViewById(R.id.menu_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onLocationClick();
                }
                dismiss();
            }
        });
    }

    public void setListener(MenuActionListener listener) {
        this.listener = listener;
    }

    /**
     * position -1 aligns the menu to the left, 1 to the right, and any other value centers it on
     * the anchor.
     */
    public void showAligned(View anchor, int position) {
        int[] coordinates = new int[2];
        anchor.getLocationOnScreen(coordinates);
        // The default offset lifts the popup 15 dp up into the anchor.
        int vOff = -ScreenUtils.dip2px(context, 15);
        // Flips when the space from the anchor's top to the screen bottom is under 180 dp. At
        // density 3 that is 540 px, so on a 2340 px screen an anchor whose top is at 1900 has 440
        // px left and flips.
        boolean isFlip = ScreenUtils.getScreenHeight(context) - coordinates[1] < ScreenUtils.dip2px(context, 180);
        if (isFlip) {
            // showAsDropDown measures from the anchor's bottom. Subtracting the anchor height
            // returns to its top, and the extra 140 dp moves the popup above it.
            vOff = -ScreenUtils.dip2px(context, 140) - anchor.getHeight();
        }
        if (position == -1) {
            this.itemLayout.setBackground(ContextCompat
                    .getDrawable(context, (isFlip ? R.mipmap.bg_desktop_manager_flip_left : R.mipmap.bg_desktop_manager_left)));
            // The left slot shifts 20 dp right, with left gravity when flipped.
            int hOff = ScreenUtils.dip2px(context, 20);
            if (!isFlip) {
                showAsDropDown(anchor, hOff, vOff);
            } else {
                showAsDropDown(anchor, hOff, vOff, Gravity.TOP | Gravity.LEFT);
            }
        } else if (position == 1) {
            this.itemLayout.setBackground(ContextCompat
                    .getDrawable(context, (isFlip ? R.mipmap.bg_desktop_manager_flip_right : R.mipmap.bg_desktop_manager_right)));
            // The right slot shifts 100 dp left, or 185 dp left when flipped, where right gravity
            // is also applied.
            int hOff = -ScreenUtils.dip2px(context, 100);
            if (isFlip) {
                hOff = -ScreenUtils.dip2px(context, 185);
            }
            if (!isFlip) {
                showAsDropDown(anchor, hOff, vOff);
            } else {
                showAsDropDown(anchor, hOff, vOff, Gravity.TOP | Gravity.RIGHT);
            }
        } else {
            this.itemLayout.setBackground(ContextCompat
                    .getDrawable(context, (isFlip ? R.mipmap.bg_desktop_manager_flip_mid : R.mipmap.bg_desktop_manager_mid)));
            // Centers a 180 dp wide menu on the anchor. A 270 px anchor at density 3 gives (270 -
            // 540) / 2 = -135 px.
            int hOff = (anchor.getWidth() - ScreenUtils.dip2px(context, 180)) / 2;
            if (!isFlip) {
                showAsDropDown(anchor, hOff, vOff);
            } else {
                showAsDropDown(anchor, hOff, vOff, Gravity.TOP);
            }
        }
    }

    /**
     * Same flip rule and slot handling as showAligned, but unflipped it sits 2 dp below the anchor
     * and uses smaller side offsets.
     */
    public void showAlignedCompact(View anchor, int position) {
        int[] coordinates = new int[2];
        anchor.getLocationOnScreen(coordinates);
        int vOff = ScreenUtils.dip2px(context, 2);
        boolean isFlip = ScreenUtils.getScreenHeight(context) - coordinates[1] < ScreenUtils.dip2px(context, 180);
        if (isFlip) {
            vOff = -ScreenUtils.dip2px(context, 140) - anchor.getHeight();
        }
        if (position == -1) {
            this.itemLayout.setBackground(
                    ContextCompat.getDrawable(context,
                            (isFlip ? R.mipmap.bg_desktop_manager_flip_left : R.mipmap.bg_desktop_manager_left)));
            // The left slot shifts 10 dp right instead of 20.
            int hOff = ScreenUtils.dip2px(context, 10);
            if (!isFlip) {
                showAsDropDown(anchor, hOff, vOff);
            } else {
                showAsDropDown(anchor, hOff, vOff, Gravity.TOP | Gravity.LEFT);
            }
        } else if (position == 1) {
            this.itemLayout.setBackground(ContextCompat
                    .getDrawable(context, (isFlip ? R.mipmap.bg_desktop_manager_flip_right : R.mipmap.bg_desktop_manager_right)));
            // The right slot shifts 75 dp right in both cases, so the flip check that follows does
            // not change the value.
            int hOff = ScreenUtils.dip2px(context, 75);
            if (isFlip) {
                hOff = ScreenUtils.dip2px(context, 75);
            }
            if (!isFlip) {
                showAsDropDown(anchor, hOff, vOff);
            } else {
                showAsDropDown(anchor, hOff, vOff, Gravity.TOP | Gravity.RIGHT);
            }
        } else {
            this.itemLayout.setBackground(ContextCompat
                    .getDrawable(context, (isFlip ? R.mipmap.bg_desktop_manager_flip_mid : R.mipmap.bg_desktop_manager_mid)));
            // Centers the menu the same way as in showAligned.
            int hOff = (anchor.getWidth() - ScreenUtils.dip2px(context, 180)) / 2;
            if (!isFlip) {
                showAsDropDown(anchor, hOff, vOff);
            } else {
                showAsDropDown(anchor, hOff, vOff, Gravity.TOP);
            }
        }
    }

    public interface MenuActionListener {
        void onUninstallClick();

        void onManagerClick();

        void onLocationClick();
    }
}

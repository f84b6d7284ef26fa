/*
 * Full-screen, dimmed popup that points a guide image at an anchor view. The constructor inflates
 * and configures the window once. showBelowAnchor then moves the image with margins taken from the
 * anchor's on-screen position and shows the popup. Touching the item area or outside the content
 * closes it.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.stx.vitualdk.R;
import com.stx.vitualdk.utils.ScreenUtils;
import com.stx.vitualdk.utils.StatusBarUtil;

public class CreateAppGuidePopup extends PopupWindow {

    private Context context;
    private ImageView guideImage;

    public CreateAppGuidePopup(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.guide_desktop_create_app_layout, null);
        setContentView(view);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent20_black)));

        guideImage = view.findViewById(R.id.guide_img);
        view.findViewById(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Left margin is the anchor's x plus 45 dp; top margin is its y less the status bar height and
     * 8 dp. With x 100 px, y 300 px, density 3 and a 72 px status bar, the margins become 235 px
     * and 204 px.
     */
    public void showBelowAnchor(View anchorView){
        int[] position = new int[2];
        anchorView.getLocationOnScreen(position);
        int y = position[1];

        int shadowInset = ScreenUtils.dip2px(context, 45);
        int verticalOffset = ScreenUtils.dip2px(context, 8);

        // The cast holds only while the image's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)guideImage.getLayoutParams();
        layoutParams.setMargins(position[0] + shadowInset, y - StatusBarUtil.getStatusBarHeight(context) - verticalOffset, 0, 0);

        // Margins are set before showing, so the first layout pass already uses them.
        showAsDropDown(anchorView, 0, 0);
    }
}

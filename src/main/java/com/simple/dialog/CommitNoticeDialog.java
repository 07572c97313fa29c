/*
 * Confirmation dialog that shows a two-part message and forwards confirm or cancel taps to a
 * listener. createView supplies the layout, and findView routes both buttons to this class's
 * onClick and finds the title view. initData fills the title and sizes the window from the screen
 * size. initData uses tv_title, so findView must already have run when initData fills the title.
 */
package com.simple.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.simple.syfw.R;

public class CommitNoticeDialog extends BaseDialog {
    private onItemClickListener mItemClickListener;
    private String mMsg = "";
    private TextView tv_title;

    public CommitNoticeDialog(Context context, String msg) {
        super(context);
        mMsg = msg;
    }

    /**
     * The listener must be set before either button is tapped, since onClick calls it without a
     * null check.
     */
    public void setPartClickListener(onItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    protected int createView() {
        return R.layout.dialog_commit_notice;
    }

    @Override
    protected void findView(View view) {
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Only the confirm and cancel ids reach the listener; any other click ends after
                // super.onClick.
                mItemClickListener.setOnOkClick();
                break;
            case R.id.tv_cancel:
                mItemClickListener.setOnCancelClick();
                break;
        }
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(mMsg)) {
            // mMsg is expected as two parts separated by a comma: "A,B" shows A above B, and text
            // after a second comma is dropped.
            String[] titles = mMsg.split(",");
            tv_title.setText(titles[0] + "\n" + titles[1]);
        }
        float screenWidth = PixelMethod.getScreenWidth(context);
        float screenHeight = PixelMethod.getScreenHeight(context);
        int width = (int) screenWidth;
        // The int cast applies to screenHeight before the multiply, so integer math follows: a
        // 1752 px height gives 1752 * 661 / 876 = 1322.
        int height = (int) screenHeight * 661 / 876;
        // Both sizes pass through PixelMethod.px2dip before setWidthAndHeight.
        width = PixelMethod.px2dip(context, width);
        height = PixelMethod.px2dip(context, height);
        setWidthAndHeight(width, height);

    }

    public interface onItemClickListener {
        void setOnOkClick();

        void setOnCancelClick();
    }
}

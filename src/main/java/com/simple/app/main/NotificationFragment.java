/*
 * Lists message entries for the stored user in a swipeable RecyclerView and lets the user delete
 * one entry or clear them all. onCreateView inflates the layout, then runs initVariables to build
 * the usercode parameter, initView to set up the list, initData to request the entries through
 * AffairsModel, and initListener. Each load response replaces mItems and the adapter, or shows the
 * no-data layout when the list is empty. Swipe deletion and the clear-all dialog each send their
 * own AffairsModel request, and returning from a started activity reloads the list.
 */
package com.simple.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.infrastructure.net.RequestParameter;
import com.infrastructure.ui.AlertDialog;
import com.simple.adapter.MenuAdapter;
import com.simple.base.AppBaseActivity;
import com.simple.base.BaseFragment;
import com.simple.entity.MessageItem;
import com.simple.interfaces.BusinessResponse;
import com.simple.interfaces.OnItemClickListener;
import com.simple.model.AffairsModel;
import com.simple.syfw.R;
import com.simple.utils.ListUtils;
import com.simple.utils.MyNetworkUtil;
import com.simple.utils.PrefUtils;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends BaseFragment implements  View.OnClickListener,AlertDialog.OnDialogButtonClickListener {


    AffairsModel affairsModel;
    SwipeMenuRecyclerView rvMessage;
    MenuAdapter mAdapter;
    List<MessageItem> mItems;
    private OnItemClickListener mOnItemClickListener;
    String  usercode;
    /**
     * Request parameters for loading the list.
     */
    ArrayList<RequestParameter> params;

    private OnItemMoveListener onItemMoveListener =new OnItemMoveListener() {
        @Override
        public boolean onItemMove(int fromPosition, int toPosition) { return true; }
        @Override
        public void onItemDismiss(int position) { }
    };

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Each row gets one delete button on its right side, square, with both width and
            // height taken from the item_height dimension.
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackgroundDrawable(R.drawable.selector_red)
                    .setImage(R.drawable.ic_action_delete)
                    .setWidth(width).setHeight(width);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
            // Only right-side menu clicks act. The delete request carries the entry's s1 value and
            // its reply is ignored, while the entry is removed from mItems and the list is redrawn
            // at once, so adapterPosition must be a valid index into mItems.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                // Local params, so a later initData reload still sends "usercode".
                ArrayList<RequestParameter> params =  new ArrayList<>();
                params.add(new RequestParameter("s1", String.class, mItems.get(adapterPosition).getS1()));
                // Reassigns the affairsModel field, so afterwards the field refers to this delete
                // request rather than to the last list load.
                affairsModel = new AffairsModel(params, context);
                affairsModel.addResponseListener(new BusinessResponse() {
                    public void OnMessageResponse(Object... obj) { }
                });
                affairsModel.deleteJpushLog();
                mItems.remove(adapterPosition);
                if(mAdapter!=null)  mAdapter.notifyDataSetChanged();
            }
        }
    };

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position)
        {
            // Opens AffairSearchActivity with request code 100 only when the entry's dataid is
            // non-empty; its result comes back through onActivityResult, which reloads the list.
            String state = mItems.get(position).getDataid();
            String title = mItems.get(position).getS1();
            String type = mItems.get(position).getHjfl();
           if(!TextUtils.isEmpty(state) && !TextUtils.isEmpty(state))
           {
               view.setSelected(true);
               Intent intent = new Intent(getActivity(), AffairSearchActivity.class);
               toActivity(intent,100);
           }
        }
    };


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notification, container, false);
        // The host activity must be an AppBaseActivity, or this cast throws ClassCastException.
        context = (AppBaseActivity) getActivity();
        isAlive = true;
        // initData sends the params built in initVariables and its callback uses the rvMessage set
        // up in initView, and initListener looks up views in view, which is assigned just above.
        initVariables();
        initView();
        initData();
        initListener();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the request or result code is, so any activity started for a result
        // brings a fresh list on return.
        initData();
    }

    @Override
    public void initVariables() {
        // Falls back to an empty value when none is stored, and the params built here are reused
        // by every later initData call.
        usercode = PrefUtils.getString("usercode", "", getContext());
        params =  new ArrayList<>();
        params.add(new RequestParameter("usercode", String.class,usercode));
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Override
    public void initView() {
        rvMessage = (SwipeMenuRecyclerView) findViewById(R.id.rv);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvMessage.setLayoutManager(llm);
        rvMessage.setItemAnimator(new DefaultItemAnimator());
        rvMessage.setSwipeMenuCreator(swipeMenuCreator);
        rvMessage.setSwipeMenuItemClickListener(menuItemClickListener);
        rvMessage.setLongPressDragEnabled(false);// 长按拖拽，默认关闭。
        rvMessage.setOnItemMoveListener(onItemMoveListener);// 监听拖拽。
        // On first creation mItems has not been loaded yet; this adapter is replaced once a load
        // returns a non-empty list.
        mAdapter = new MenuAdapter(mItems);
        mAdapter.setOnItemClickListener(onItemClickListener);
        rvMessage.setAdapter(mAdapter);
    }

    public void removeNotifications() {
        // mItems stays null until a load returns data, so there may be nothing to clear.
        if (mItems != null) mItems.clear();
        if(mAdapter!=null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        // With no network only a toast is shown and no request is made, so the list keeps what it
        // showed before.
        if (!MyNetworkUtil.isNetAvailable(context)) {
            showShortToast("未检测到网络，请检查您的网络设置");
        } else {
            affairsModel = new AffairsModel(params, context);
            affairsModel.addResponseListener(new BusinessResponse() {
                @SuppressWarnings({"unchecked", "ConstantConditions"})
                @Override
                public void OnMessageResponse(Object... obj) {
                    dismissProgressDialog();
                    // The first response argument is taken as the whole entry list and replaces
                    // mItems, so later swipe deletes index into this new list.
                    mItems = (List<MessageItem>) obj[0];

                    if (!ListUtils.isEmpty(mItems)) {
                        rvMessage.setVisibility(View.VISIBLE);
                        view.findViewById(R.id.layout_no_data).setVisibility(View.GONE);
                        // A new adapter is built on each load instead of updating the old one,
                        // which is why the click listener has to be set again.
                        mAdapter = new MenuAdapter(mItems);
                        mAdapter.setOnItemClickListener(onItemClickListener);
                        rvMessage.setAdapter(mAdapter);
                    } else {
                        rvMessage.setVisibility(View.GONE);
                        view.findViewById(R.id.layout_no_data).setVisibility(View.VISIBLE);
                    }
                }
            });
            affairsModel.getJpushLog();
            showProgressDialog(com.simple.lib.R.string.loading);
        }
    }

    private void logout() {
        context.finish();
    }

    @Override
    public void initListener() {
        view.findViewById(R.id.tv_btn_right).setOnClickListener(this);
        view.findViewById(R.id.btn_no_data_back).setVisibility(View.GONE);
    }

    /**
     * Acts only on requestCode 0 with a positive answer, by finishing the host activity; the
     * clear-all dialog in onClick has its own inline listener and does not come here.
     */
    @Override public void onDialogButtonClick(int requestCode, boolean isPositive) {
        if (isPositive) {
            switch (requestCode) {
                case 0:
                    logout();
                    break;
                default:
                    break;
            }
        }
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_right:
                // Clear-all asks for confirmation first, and only a positive answer sends the
                // request.
                new AlertDialog(context, "提醒", "您确定要清空吗？", true, 0, new AlertDialog.OnDialogButtonClickListener() {
                    @Override public void onDialogButtonClick(int requestCode, boolean isPositive) {
                        if (isPositive) clearNotifications();
                    }
                }).show();
                break;
        }
    }
    private void clearNotifications() {
        // Reads usercode afresh rather than reusing params, and the local list is emptied only
        // once a response arrives, whatever it contains, unlike single deletion.
        List<RequestParameter> params = new ArrayList<>();
        params.add(new RequestParameter("usercode", String.class, PrefUtils.getString("usercode", "", getActivity())));
        AffairsModel affairsModel = new AffairsModel(params, context);
        affairsModel.addResponseListener(new BusinessResponse() {
            public void OnMessageResponse(Object... obj) {
                removeNotifications();
            }
        });
        affairsModel.deleteAllJpushLog();
    }
}

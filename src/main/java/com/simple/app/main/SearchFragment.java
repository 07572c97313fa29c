/*
 * Inflates fragment_search and runs the base init steps, which are empty here. Its one behaviour
 * is closing the host activity when a dialog with request code 0 is confirmed.
 */
package com.simple.app.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.infrastructure.ui.AlertDialog;
import com.simple.base.AppBaseActivity;
import com.simple.base.BaseFragment;
import com.simple.syfw.R;

public class SearchFragment extends BaseFragment implements View.OnClickListener, AlertDialog.OnDialogButtonClickListener{

	public static final long FIND_SUGGESTION_SIMULATED_DELAY = 250;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_search, container, false);
        // Stores the host as the base context; logout later calls finish on it, so the fragment
        // must be attached to an AppBaseActivity.
        this.context = (AppBaseActivity) getActivity();
        this.isAlive = true;
		initVariables();
		initView();
		initData();
		initListener();
		return view;
	}
	@Override
	public void initVariables() {
	}
	@Override
	public void initView() {	
	}
	@Override
	public void initData() {
		
	}
	private void logout(){
		context.finish();
	}
	@Override
	public void initListener() {
	}
	@Override
	public void onDialogButtonClick(int requestCode, boolean isPositive) {
		// A negative button press does nothing.
		if(!isPositive) {
			return;
		}
		
		switch(requestCode) {
		//退出
		case 0:
			logout();
			break;
		default:
			break;
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
}

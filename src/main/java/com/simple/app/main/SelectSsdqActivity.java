/*
 * Lets the user pick a community by walking three levels (district, street, community), each
 * loaded from WebServiceUtil.getDicCode on a background thread. GetQx loads the districts at
 * start. Picking a district runs GetJd with its code, and picking a street runs GetSq with that
 * code. Each worker fills a name list and an AreaItem list in the same order, then posts to the
 * main-thread handler to publish the names as the array its pick dialog shows. submit returns the
 * chosen community's name and code as the activity result.
 */
package com.simple.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.infrastructure.ui.ItemDialog;
import com.simple.base.AppBaseActivity;
import com.simple.entity.AreaItem;
import com.simple.interfaces.BusinessResponse;
import com.simple.syfw.R;
import com.simple.webservice.WebServiceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SelectSsdqActivity extends AppBaseActivity implements
		BusinessResponse, View.OnClickListener, View.OnLongClickListener,OnBottomDragListener {

	private static final String TAG = "SelectSsdqActivity";
	@Bind(R.id.iv_return)
	ImageView ivReturn;

	@Bind(R.id.tv_ssqx)
	TextView tvSsqx;
	@Bind(R.id.tv_ssjd)
	TextView tvSsjd;
	@Bind(R.id.tv_sssq)
	TextView tvSssq;
	
	/**
	 * Created on the main thread in initVariables, so the runnables the workers post to it run on
	 * the UI thread; initVariables must therefore run before initData starts GetQx.
	 */
	Handler handler;

	/**
	 * 定向启动新Activity的方法
	 * 
	 * @param context
	 *            上下文
	 * @return Intent
	 */
	public static Intent createIntent(Context context) {
		return createIntent(context, false);
	}

	/**
	 * 定向启动新Activity的方法
	 * 
	 * @param context
	 *            上下文
	 * @param isExitByDoubleClick
	 *            双击退出
	 * @return Intent
	 */
	public static Intent createIntent(Context context,
			boolean isExitByDoubleClick) {
		return new Intent(context, SelectSsdqActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ssdq_select, this);
		ButterKnife.bind(this);
		this.context = this;
		this.isAlive = true;
		this.intent = getIntent();
		initVariables();
		initView();
		initData();
		initListener();

	}

	@Override
	public void initVariables() {
		handler = new Handler();
	}

	@Override
	public void initView() {
	}

	@Override
	public void initData() {
		// The network call runs off the main thread, and the district dialog cannot open until
		// GetQx posts ssqxArray.
		new Thread(new GetQx()).start();

	}

	@Override
	public void OnMessageResponse(Object... results) {
		dismissProgressDialog();

	}

	@Override
	public void initListener() {
		findViewById(R.id.iv_return).setOnClickListener(this);
		findViewById(R.id.ll_ssqx).setOnClickListener(this);
		findViewById(R.id.ll_ssjd).setOnClickListener(this);
		findViewById(R.id.ll_sssq).setOnClickListener(this); 
		findViewById(R.id.iv_submit).setOnClickListener(this);
	}

	/**
	 * 滑动到底部的回调
	 */
	@Override
	public void onDragBottom(boolean rightToLeft) {
		finish();
	}

	//区县
	private String ssqxDetail;
	/**
	 * Names shown by the district dialog; while this is null, tapping the district row does
	 * nothing.
	 */
	private String[] ssqxArray;
	private List<AreaItem> ssqx = new ArrayList<AreaItem>();
	List<String> ssqxTextList = new ArrayList<>();
	/**
	 * Code of the chosen district, empty when none. GetJd sends it as the parent code, and it
	 * gates the street and community dialogs.
	 */
	private String ssqxCode ="";
	
	//街道
	private String ssjdDetail;
	private String[] ssjdArray;
	private List<AreaItem> ssjd = new ArrayList<AreaItem>();
	List<String> ssjdTextList = new ArrayList<>();
	private String ssjdCode ="";
	
	//社区
	private String sssqDetail;
	private String[] sssqArray;
	private List<AreaItem> sssq= new ArrayList<AreaItem>();
	List<String> sssqTextList = new ArrayList<>();
	/**
	 * Chosen community code; submit will not finish while it is empty.
	 */
	private String sssqCode ="";
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_return:
			onDragBottom(false);
			break;
		case R.id.iv_submit:
			submit();
			break;
		case R.id.ll_ssqx:
			showSsqxDialog();
			break;	
		case R.id.ll_ssjd:
			showSsjdDialog();
			break;
		case R.id.ll_sssq:
			showSssqDialog();
			break;
		default:
			break;
		}
	}
	private void submit(){
		// Only the community code is checked, because the community dialog opens only once a
		// district and a street code are set.
		if(!sssqCode.equals("")){
			Intent intent = new Intent(SelectSsdqActivity.this,AddAffairActivity1.class);
			// The result intent carries the community's displayed name under "text" and its code
			// under "code".
			intent.putExtra("text", tvSssq.getText().toString());
			intent.putExtra("code", sssqCode);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}else{
			showShortToast("请选择社区");
		}
	}
	/**
	 * 显示区县选择的对话框
	 */
	private void showSsqxDialog() {
		if(ssqxArray != null){
			ItemDialog dialog = new ItemDialog(context, ssqxArray, "选择区县", 0,
					new ItemDialog.OnDialogItemClickListener() {
	
						@Override
						public void onDialogItemClick(int requestCode,
								int position, String item) {
							// A position of -1 clears the district code, which then blocks the
							// street and community dialogs.
							if(position != -1){
								// Positions index ssqx directly because ssqx and ssqxTextList (the
								// source of ssqxArray) were filled in the same order. For example,
								// with a response of
								// [{"text":"A","id":"1"},{"text":"B","id":"2"}], position 1 sets
								// ssqxCode to "2" and shows "B".
								AreaItem itemStreet = ssqx.get(position);
								ssqxCode = itemStreet.getCode();
								tvSsqx.setText(itemStreet.getName());
								ssjdCode = "";
								sssqCode = "";
								ssjdArray = null;
								showProgressDialog("正在加载中...");
								// Choosing a district clears the older street and community
								// codes and street names, and loads its streets.
								new Thread(new GetJd()).start();
							}else{
								ssqxCode = "";
							}
						}
					});
			dialog.show();
		}
	}
	private void showSsjdDialog() {
		// The street list depends on a chosen district, so an empty district code shows a toast
		// instead.
		if(TextUtils.isEmpty(ssqxCode)){
			showShortToast("请先选择所属区县");
		}else{
			// ssjdArray is null until GetJd publishes it and is reset on each new district pick,
			// so taps made during loading or after a failed load do nothing.
			if(ssjdArray != null){
				ItemDialog dialog = new ItemDialog(context, ssjdArray, "选择街道", 0,
						new ItemDialog.OnDialogItemClickListener() {
		
							@Override
							public void onDialogItemClick(int requestCode,
									int position, String item) {
								if(position != -1){
									AreaItem itemStreet = ssjd.get(position);
									ssjdCode = itemStreet.getCode();
									tvSsjd.setText(itemStreet.getName());
									sssqCode = "";
									sssqArray = null;
									showProgressDialog("正在加载中...");
									// Choosing a street clears the older community code and
									// names, and loads its communities.
									new Thread(new GetSq()).start();	
								}else{
									ssjdCode = "";
								}
							}
						});
				dialog.show();
			}
		}
	}
	private void showSssqDialog() {
		// Both parent codes must be set; the district is checked first, so the toast names the
		// first missing level.
		if(TextUtils.isEmpty(ssqxCode)){
			showShortToast("请先选择所属区县");
		}else if(TextUtils.isEmpty(ssjdCode)){
			showShortToast("请先选择所属街道");
		}else{
			if(sssqArray != null){
				ItemDialog dialog = new ItemDialog(context, sssqArray, "选择社区", 0,
						new ItemDialog.OnDialogItemClickListener() {
		
							@Override
							public void onDialogItemClick(int requestCode,
									int position, String item) {
								if(position != -1){
									AreaItem itemSssq = sssq.get(position);
									sssqCode = itemSssq.getCode();
									tvSssq.setText(itemSssq.getName());
								}else{
									sssqCode = "";
								}
							}
						});
				dialog.show();
			}
		}
	}

	@Override
	public boolean onLongClick(View v) {
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
  
	private class GetQx implements Runnable { 
	    @Override  
	     public void run() { 
			// Both lists are cleared first so that a rerun does not append to an earlier result
			// and break the shared indexing.
			ssqx.clear();
	    	ssqxTextList.clear();
			// The district level is requested with a fixed parent code; the reply is parsed as a
			// JSON array of objects with "text" and "id".
			ssqxDetail= WebServiceUtil.getDicCode("3204","czssdq");
	    	if(ssqxDetail != null && !"".equals(ssqxDetail)){
	   		 try { 
					 JSONArray jsonArray = new JSONArray(ssqxDetail);
					 // Each entry adds its name to the text list and an AreaItem with the same
					 // name and id to ssqx, so index i matches in both lists.
					 for(int i=0;i<jsonArray.length();i++){
						 AreaItem item = new AreaItem();
						 String name = jsonArray.getJSONObject(i).getString("text");
						 item.setName(name);
						 item.setCode(jsonArray.getJSONObject(i).getString("id"));
						 ssqxTextList.add(name);
						 ssqx.add(item);
					 }
					 handler.post(new Runnable() {  
					  @Override  
					  public void run() {
						  // The array is built on the handler, so the dialog's data appears on the
						  // UI thread only after the whole list is parsed.
						  ssqxArray = (String[]) ssqxTextList.toArray(new String[ssqxTextList.size()]); 
						  dismissProgressDialog();
					 
					  } 
					 }); 
	    		 }catch(Exception e) {
		    		 // A malformed response is only logged. Nothing is posted, so ssqxArray stays
		    		 // null and the district dialog stays closed.
		    		 e.printStackTrace();
			     } 
			    }else{
		    		 handler.post(new Runnable() {  
						  @Override  
						  public void run() { 
							  showShortToast("获取数据失败");
						  } 
			    	  });
			    }
	    	 }
	} 
	private class GetJd implements Runnable { 
	    @Override  
	     public void run() { 
			ssjd.clear();
	    	ssjdTextList.clear();
			// Reads ssqxCode when the thread runs, so it uses the district chosen just before the
			// thread started.
			ssjdDetail= WebServiceUtil.getDicCode(ssqxCode,"czssdq");
	    	if(ssjdDetail != null && !"".equals(ssjdDetail)){
	   		 try { 
					 JSONArray jsonArray = new JSONArray(ssjdDetail);
					 for(int i=0;i<jsonArray.length();i++){
						 AreaItem item = new AreaItem();
						 String name = jsonArray.getJSONObject(i).getString("text");
						 item.setName(name);
						 item.setCode(jsonArray.getJSONObject(i).getString("id"));
						 ssjdTextList.add(name);
						 ssjd.add(item);
					 }
					 handler.post(new Runnable() {  
					  @Override  
					  public void run() {
						  // Publishing the street names makes the street dialog openable and
						  // closes the progress dialog shown when the district was picked.
						  ssjdArray = (String[]) ssjdTextList.toArray(new String[ssjdTextList.size()]); 
						  dismissProgressDialog();
					  } 
					 }); 
	    		 }catch(Exception e) {
		    		 e.printStackTrace();
			     } 
			    }else{
		    		 handler.post(new Runnable() {  
						  @Override  
						  public void run() { 
							  showShortToast("获取数据失败");
							  // On an empty response, the progress dialog from the district pick
							  // is dismissed as well.
							  dismissProgressDialog();
						  } 
			    	  });
			    }
	    	 }
	} 
	private class GetSq implements Runnable { 
	    @Override  
	     public void run() { 
	    	sssq.clear();
	    	sssqTextList.clear();
			sssqDetail= WebServiceUtil.getDicCode(ssjdCode,"czssdq");
	    	if(sssqDetail != null && !"".equals(sssqDetail)){
	   		 try { 
					 JSONArray jsonArray = new JSONArray(sssqDetail);
					 for(int i=0;i<jsonArray.length();i++){
						 AreaItem item = new AreaItem();
						 String name = jsonArray.getJSONObject(i).getString("text");
						 item.setName(name);
						 item.setCode(jsonArray.getJSONObject(i).getString("id"));
						 sssqTextList.add(name);
						 sssq.add(item);
					}
					 handler.post(new Runnable() {  
					  @Override  
					  public void run() {
						  sssqArray = (String[]) sssqTextList.toArray(new String[sssqTextList.size()]); 
						  dismissProgressDialog();
					 
					  } 
					 }); 
	    		 }catch(Exception e) {
		    		 e.printStackTrace();
			     } 
			    }else{
		    		 handler.post(new Runnable() {  
						  @Override  
						  public void run() { 
							  showShortToast("获取数据失败");
							  dismissProgressDialog();
						  } 
			    	  });
			    }
	    	 }
	} 
}

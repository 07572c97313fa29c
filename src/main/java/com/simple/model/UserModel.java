/*
 * Issues user-account requests and relays each raw String response to listeners registered on
 * BaseModel. Every method builds a fresh BaseRequestCallback, stores it in personCallback, and
 * executes it with the constructor's params plus an operation name. onSuccess passes the String on
 * as results[0]. Failures go to the inherited onFail, which shows a toast and dismisses the
 * progress dialog without notifying listeners.
 */
package com.simple.model;

import com.infrastructure.net.RequestParameter;
import com.simple.base.BaseActivity;
import com.simple.base.BaseModel;

import java.util.List;

public class UserModel extends BaseModel {

	BaseRequestCallback personCallback;
	List<RequestParameter> params;
	BaseActivity activity;

	public UserModel(List<RequestParameter> params, BaseActivity activity) {
		// The activity given to the superclass is what onFail casts to BaseActivity.
		super(activity);
		// Every request method passes this same list to execute.
		this.params = params;
	}

	/**
	 * 注册
	 */
	public void registerUser() {
		personCallback = new BaseRequestCallback() {
			@Override
			public void onSuccess(Object result) {
				// The task must deliver the response as a String, or this cast fails.
				String obj = (String) result;
				UserModel.this.OnMessageResponse(obj);
			}
		};
		// Each call replaces personCallback with a new callback before executing it.
		personCallback.execute(params, "userRegister");
	}

	/**
	 * 登录
	 */
	public void login() {
		personCallback = new BaseRequestCallback() {
			@Override
			public void onSuccess(Object result) {
				String obj = (String) result;
				UserModel.this.OnMessageResponse(obj);
			}
		};
		personCallback.execute(params, "getLoginInfo");
	}

	/**
	 * 用户找回密码
	 */
	public void updatePassword() {
		personCallback = new BaseRequestCallback() {
			@Override
			public void onSuccess(Object result) {
				String obj = (String) result;
				UserModel.this.OnMessageResponse(obj);
			}
		};
		personCallback.execute(params, "updatePassword");
	}
    /**
     * 找回用户身份证
     */
    public void updateUserSfz() {
        personCallback = new BaseRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                String obj = (String) result;
                UserModel.this.OnMessageResponse(obj);
            }
        };
        personCallback.execute(params, "updateUserInfo");
    }
    /**
     * 找回用户名
     */
    public void updateUserName() {
        personCallback = new BaseRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                String obj = (String) result;
                UserModel.this.OnMessageResponse(obj);
            }
        };
        personCallback.execute(params, "updateUserName");
    }
	/**
	 * 获取验证码
	 */
	public void getYzm() {
		personCallback = new BaseRequestCallback() {
			@Override
			public void onSuccess(Object result) {
				String obj = (String) result;
				UserModel.this.OnMessageResponse(obj);
			}
		};
		personCallback.execute(params, "sendMessage");
	}


    /**
     * 得到验证码 - 不验证用户名和身份证
     */
    public void getYzmNew() {
        // Differs from getYzm only in the operation name passed to execute.
        personCallback = new BaseRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                String obj = (String) result;
                UserModel.this.OnMessageResponse(obj);
            }
        };
        personCallback.execute(params, "sendMessageOneStep");
    }
}

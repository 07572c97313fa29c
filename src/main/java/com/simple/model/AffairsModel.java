/*
 * Issues affair-related requests through BaseRequestCallback tasks and relays results to listeners
 * registered on BaseModel. Each method builds a new anonymous callback, stores it in
 * personCallback, and executes it with the constructor's params and an operation name.
 * getAffairInfo, getProcedure, getUserAdvice and getJpushLog parse the String response as a JSON
 * array and send a typed list; the other nine methods forward the raw String. Listeners receive
 * either form as results[0]; on failure the inherited onFail shows a toast and dismisses the
 * progress dialog, and listeners are not called.
 */
package com.simple.model;

import com.google.gson.Gson;
import com.infrastructure.net.RequestParameter;
import com.simple.base.BaseActivity;
import com.simple.base.BaseModel;
import com.simple.entity.AffairItem;
import com.simple.entity.AffairProcess;
import com.simple.entity.AnswerItem;
import com.simple.entity.MessageItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AffairsModel extends BaseModel {

    /**
     * Holds only the most recently created callback; each request method overwrites it before
     * executing.
     */
    BaseRequestCallback personCallback;
    List<RequestParameter> params;
    BaseActivity activity;

    public AffairsModel(List<RequestParameter> params, BaseActivity activity) {
        // The activity passed up here is what the inherited onFail casts to BaseActivity to show
        // the error.
        super(activity);
        // Every request method passes this same list to execute.
        this.params = params;
    }

    /**
     * 得到个人办件信息
     */
    public void getAffairInfo() {

        personCallback = new BaseRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                // The task must deliver the response as a String; any other type fails this cast.
                String obj = (String) result;
                List<AffairItem> items = new ArrayList<>();
                try {
                    // A response such as [{"title":"a"},{"title":"b"}] yields two AffairItem
                    // objects, each filled by Gson from one element's JSON text.
                    JSONArray jsonArray = new JSONArray(obj);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is cast to JSONObject, so the array must hold objects
                        // rather than plain values.
                        JSONObject jsonObj = (JSONObject) jsonArray.get(i);
                        Gson gson = new Gson();
                        AffairItem item = gson.fromJson(jsonObj.toString(), AffairItem.class);
                        items.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The list is passed as one varargs argument, so listeners find it at results[0].
                AffairsModel.this.OnMessageResponse(items);
            }
        };
        // Starts the task with the shared params and the operation name "getInfoByUserCode"; the
        // result comes back through onSuccess above.
        personCallback.execute(params, "getInfoByUserCode");
    }

    /**
     * 办件流程
     */
    public void getProcedure() {
        personCallback = new BaseRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                String obj = (String) result;
                List<AffairProcess> items = new ArrayList<>();
                try {
                    // Same parse-and-collect loop as getAffairInfo, producing AffairProcess
                    // objects.
                    JSONArray jsonArray = new JSONArray(obj);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = (JSONObject) jsonArray.get(i);
                        Gson gson = new Gson();
                        AffairProcess item = gson.fromJson(jsonObj.toString(), AffairProcess.class);
                        items.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AffairsModel.this.OnMessageResponse(items);
            }
        };
        personCallback.execute(params, "getProcedureByS1");
    }

    /**
     * 监测办件当前环节是否为补正通过
     */
    public void checkBzth() {
        personCallback = new BaseRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                String obj = (String) result;
                // No parsing here: the raw String goes to listeners as results[0].
                AffairsModel.this.OnMessageResponse(obj);
            }
        };
        personCallback.execute(params, "checkBzth");
    }

    /**
     * 意见反馈
     */
    public void userAdvice() {
        personCallback = new BaseRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                String obj = (String) result;
                AffairsModel.this.OnMessageResponse(obj);
            }
        };
        personCallback.execute(params, "userAdvice");
    }

    /**
     * 意见反馈回复
     */
    public void getUserAdvice() {
        personCallback = new BaseRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                String obj = (String) result;
                List<AnswerItem> items = new ArrayList<>();
                try {
                    // Parses the reply into AnswerItem objects with the same loop and error
                    // handling as getAffairInfo.
                    JSONArray jsonArray = new JSONArray(obj);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = (JSONObject) jsonArray.get(i);
                        Gson gson = new Gson();
                        AnswerItem item = gson.fromJson(jsonObj.toString(), AnswerItem.class);
                        items.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AffairsModel.this.OnMessageResponse(items);
            }
        };
        personCallback.execute(params, "getUserAdvice");
    }

    /**
     * 从未提交进入开始业务填写信息
     */
    public void addandUpdateApplyData() {
        personCallback = new BaseRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                String obj = (String) result;
                AffairsModel.this.OnMessageResponse(obj);
            }
        };
        personCallback.execute(params, "addandUpdateApplyDataByStep");
    }

    /**
     * 提交申请信息
     */
    public void submitFlagFive() {
        personCallback = new BaseRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                String obj = (String) result;
                AffairsModel.this.OnMessageResponse(obj);
            }
        };
        // The name passed to execute is "submintFive", which differs from this method's name.
        personCallback.execute(params, "submintFive");
    }

    /**
     * 获取网上服务点
     */
    public void getFlag() {
        personCallback = new BaseRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                String obj = (String) result;
                AffairsModel.this.OnMessageResponse(obj);
            }
        };
        personCallback.execute(params, "getFlag");
    }

    /**
     * 校验是否可以执行此操作(是否有权限删除)
     */
    public void deleteApplyDate() {
        personCallback = new BaseRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                String obj = (String) result;
                AffairsModel.this.OnMessageResponse(obj);
            }
        };
        personCallback.execute(params, "deleteApplyDate");
    }

    /**
     * 重新提交修改受理编号
     */
    public void updateSubmint() {
        personCallback = new BaseRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                String obj = (String) result;
                AffairsModel.this.OnMessageResponse(obj);
            }
        };
        personCallback.execute(params, "updateSubmint");
    }

    /**
     * 查询办事进度推送信息
     */
    public void getJpushLog() {
        personCallback = new BaseRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                String obj = (String) result;
                List<MessageItem> items = new ArrayList<>();
                try {
                    // Builds MessageItem objects the same way; a parse failure still delivers the
                    // partial list.
                    JSONArray jsonArray = new JSONArray(obj);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = (JSONObject) jsonArray.get(i);
                        Gson gson = new Gson();
                        MessageItem item = gson.fromJson(jsonObj.toString(), MessageItem.class);
                        items.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AffairsModel.this.OnMessageResponse(items);
            }
        };
        personCallback.execute(params, "getJpushLog");
    }

    /**
     * 删除办事进度推送信息
     */
    public void deleteJpushLog() {
        // deleteJpushLog and deleteAllJpushLog differ only in the operation name; both forward the
        // raw String.
        personCallback = new BaseRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                String obj = (String) result;
                AffairsModel.this.OnMessageResponse(obj);
            }
        };
        personCallback.execute(params, "deleteJpushLog");
    }

    /**
     * 删除用户所有推送信息
     */
    public void deleteAllJpushLog() {
        personCallback = new BaseRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                String obj = (String) result;
                AffairsModel.this.OnMessageResponse(obj);
            }
        };
        personCallback.execute(params, "deleteAllJpushLog");
    }
}

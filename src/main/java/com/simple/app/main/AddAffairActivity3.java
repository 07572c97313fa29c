/*
 * Shows a form for a woman's and a man's registration details. It loads two dictionaries and, in
 * edit mode, a saved record through web-service calls, then checks the form and posts it as one
 * JSON object. onCreate runs initVariables, initView, initData and initListener in that order.
 * initView creates the Handler that the GetMz, GetSf and GetS1 worker threads use to bring their
 * results onto the UI thread. Pickers and dialogs write both a display label and a code field;
 * submit() reads some values from widgets and others from those fields. On success it caches the
 * JSON and either opens AddAffairActivity1 or closes; going back opens AddAffairActivity2.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.infrastructure.net.RequestParameter;
import com.infrastructure.ui.AlertDialog;
import com.infrastructure.ui.DatePickerWindow;
import com.infrastructure.ui.ItemDialog;
import com.infrastructure.utils.TimeUtil;
import com.simple.base.AppBaseActivity;
import com.simple.entity.AreaItem;
import com.simple.interfaces.BusinessResponse;
import com.simple.model.AffairsModel;
import com.simple.syfw.R;
import com.simple.utils.CheckUtils;
import com.simple.utils.IDValidator;
import com.simple.utils.MyNetworkUtil;
import com.simple.utils.PrefUtils;
import com.simple.webservice.WebServiceUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, long-click, bottom-drag and item-dialog listener, so this
 * instance is passed to every clickable row and to each ItemDialog except the sysx dialog, which
 * has its own anonymous listener.
 */
public class AddAffairActivity3 extends AppBaseActivity implements View.OnClickListener, View.OnLongClickListener,
        OnBottomDragListener, ItemDialog.OnDialogItemClickListener {
    private static final String TAG = "AddAffairActivity";

    /**
     * Both overloads build the same explicit intent with no extras. The extras this screen reads
     * (action, hjxz, type, mode, first, s1) must be added by the caller.
     */
    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
        return new Intent(context, AddAffairActivity3.class);
    }

    /**
     * 根据 s1 获取已填写的信息
     */
    private class GetS1 implements Runnable {

        /**
         * Runs on a worker thread that initData starts only when action is "edit" and s1 has been
         * read from the intent. A null or empty reply shows a toast and closes the screen. Every
         * element of the array overwrites the same fields, so if there are several elements, the
         * last one's values remain. The fields are then copied into the views on the UI thread
         * through handler.
         */
        public void run() {
            String json = WebServiceUtil.getInfoByS1(s1);
            if (null == json || "".equals(json)) {
                // This closes the loading dialog that initData opened, because in edit mode
                // nothing else dismisses it on this failure path.
                dismissProgressDialog();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showShortToast("获取数据失败");
                        finish();
                    }
                });
                return;
            }
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    AreaItem item = new AreaItem();
                    // The strings are the server's JSON key names. getString throws JSONException
                    // when a key is missing, which jumps to the catch at the end of run(), so one
                    // absent key closes the whole screen.
                    hjsxCode = jsonArray.getJSONObject(i).getString("hjxz");
                    hjsx = jsonArray.getJSONObject(i).getString("hjxz_value");
                    nvfxm = jsonArray.getJSONObject(i).getString("nvxm");
                    nvfsfz = jsonArray.getJSONObject(i).getString("nvsfz");
                    nfjzd = jsonArray.getJSONObject(i).getString("nfjzd");
                    nvhjdz = jsonArray.getJSONObject(i).getString("nvhjdz");
                    nvfjzdCode = jsonArray.getJSONObject(i).getString("nvjzd");
                    nvjzd_value = jsonArray.getJSONObject(i).getString("nvjzd_value");

                    nfxm = jsonArray.getJSONObject(i).getString("nfxm");
                    nfsfz = jsonArray.getJSONObject(i).getString("nfsfz");
                    nfhjd = jsonArray.getJSONObject(i).getString("nfhjdz");
                    nfjzdCode = jsonArray.getJSONObject(i).getString("nfjzd");
                    nfjzd = jsonArray.getJSONObject(i).getString("nfjzd_value");
                    jhsj = jsonArray.getJSONObject(i).getString("jhsj");
                    sysxCode = jsonArray.getJSONObject(i).getString("sysx");
                    sysx = jsonArray.getJSONObject(i).getString("sysx_value");
                    sydqCode = jsonArray.getJSONObject(i).getString("ssdq");
                    sydq = jsonArray.getJSONObject(i).getString("ssdq_value");
                    nvfxxdz = jsonArray.getJSONObject(i).getString("nvxxdz");
                    nfxxdz = jsonArray.getJSONObject(i).getString("nfxxdz");
                    lxdh = jsonArray.getJSONObject(i).getString("nvlxdh");
                    // "sfcyw" and "sfcym" hold the codes "SF1" or "SF2", which the UI block below
                    // turns into the labels 是 and 否.
                    nvfsfcyCode = jsonArray.getJSONObject(i).getString("sfcyw");
                    nfsfcyCode = jsonArray.getJSONObject(i).getString("sfcym");
                    hcsm = jsonArray.getJSONObject(i).getString("hcsm");

                    nfdw = jsonArray.getJSONObject(i).getString("nfdw");
                    nfdwdz = jsonArray.getJSONObject(i).getString("nfdwdz");
                    nvdwdz = jsonArray.getJSONObject(i).getString("nvdwdz");
                    nfmzCode = jsonArray.getJSONObject(i).getString("nfmz");
                    nfsbdm = jsonArray.getJSONObject(i).getString("nfsbdm");
                    sysj = jsonArray.getJSONObject(i).getString("sysj");
                    nvdw = jsonArray.getJSONObject(i).getString("nvdw");
                    nvmzCode = jsonArray.getJSONObject(i).getString("nvmz");
                    nvsbdm = jsonArray.getJSONObject(i).getString("nvsbdm");
                    mcyjsj = jsonArray.getJSONObject(i).getString("mcyjsj");
                    // The record holds up to four children for each side. Only child 1 has
                    // widgets; children 2 to 4 stay in fields and are sent back unchanged by
                    // submit().
                    znnamem1 = jsonArray.getJSONObject(i).getString("znnamem1");
                    znsexm1Code = jsonArray.getJSONObject(i).getString("znsexm1");
                    znbirthm1 = jsonArray.getJSONObject(i).getString("znbirthm1");
                    znnamem2 = jsonArray.getJSONObject(i).getString("znnamem2");
                    znsexm2Code = jsonArray.getJSONObject(i).getString("znsexm2");
                    znbirthm2 = jsonArray.getJSONObject(i).getString("znbirthm2");
                    znnamem3 = jsonArray.getJSONObject(i).getString("znnamem3");
                    znsexm3Code = jsonArray.getJSONObject(i).getString("znsexm3");
                    znbirthm3 = jsonArray.getJSONObject(i).getString("znbirthm3");
                    znnamem4 = jsonArray.getJSONObject(i).getString("znnamem4");
                    znsexm4Code = jsonArray.getJSONObject(i).getString("znsexm4");
                    znbirthm4 = jsonArray.getJSONObject(i).getString("znbirthm4");

                    znnamew1 = jsonArray.getJSONObject(i).getString("znnamew1");
                    znsexw1Code = jsonArray.getJSONObject(i).getString("znsexw1");
                    znbirthw1 = jsonArray.getJSONObject(i).getString("znbirthw1");
                    znnamew2 = jsonArray.getJSONObject(i).getString("znnamew2");
                    znsexw2Code = jsonArray.getJSONObject(i).getString("znsexw2");
                    znbirthw2 = jsonArray.getJSONObject(i).getString("znbirthw2");
                    znnamew3 = jsonArray.getJSONObject(i).getString("znnamew3");
                    znsexw3Code = jsonArray.getJSONObject(i).getString("znsexw3");
                    znbirthw3 = jsonArray.getJSONObject(i).getString("znbirthw3");
                    znnamew4 = jsonArray.getJSONObject(i).getString("znnamew4");
                    znsexw4Code = jsonArray.getJSONObject(i).getString("znsexw4");
                    znbirthw4 = jsonArray.getJSONObject(i).getString("znbirthw4");

                    // "nvhj" holds the code and "nvhj_value" the display text for the woman's
                    // household registration; submit() sends both back.
                    nvhjCode = jsonArray.getJSONObject(i).getString("nvhj");
                    csyy = jsonArray.getJSONObject(i).getString("csyy");
                    sex = jsonArray.getJSONObject(i).getString("sex");
                    nfhjCode = jsonArray.getJSONObject(i).getString("nfhj");
                    nflxdh = jsonArray.getJSONObject(i).getString("nflxdh");
                    nfsfdsCode = jsonArray.getJSONObject(i).getString("nfsfds");
                    nvhjCode = jsonArray.getJSONObject(i).getString("nvhj");
                    nvhj = jsonArray.getJSONObject(i).getString("nvhj_value");
                    lxdh = jsonArray.getJSONObject(i).getString("nvlxdh");
                    sfdsCode = jsonArray.getJSONObject(i).getString("nvsfds");
                    jhfl = jsonArray.getJSONObject(i).getString("hjfl");
                    mqzt = jsonArray.getJSONObject(i).getString("mqzt");

                    // These fields are sent again by submit() only when hjsxCode is "2". Only
                    // hyzmhm, nvzzzhm and lqjzzsj get editable widgets.
                    getNfsyznzk = jsonArray.getJSONObject(i).getString("syznzk");
                    getNfjhzh = jsonArray.getJSONObject(i).getString("jhzh");
                    getNfhyzk = jsonArray.getJSONObject(i).getString("hyzk");
                    getNfsfly = jsonArray.getJSONObject(i).getString("sfly");
                    getHyzmhm = jsonArray.getJSONObject(i).getString("hyzmhm");
                    getNvzzzhm = jsonArray.getJSONObject(i).getString("nvzzzhm");
                    getLqjzzsj = jsonArray.getJSONObject(i).getString("lqjzzsj");
                }
                // The views may only be touched on the UI thread, so the parsed fields are applied
                // inside a Runnable posted to the main-thread handler.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        et_hyzmhm.setText(getHyzmhm);
                        et_nfjzzh.setText(getNvzzzhm);
                        // A date whose year is "1900" is left blank. Any other date is cut to its
                        // first 10 characters, e.g. "2016-05-04 00:00:00" shows as "2016-05-04".
                        if (!TextUtils.isEmpty(getLqjzzsj) && !getLqjzzsj.substring(0, 4).equals("1900")) {
                            tv_lqjzzsj.setText(getLqjzzsj.substring(0, 10));
                        }
                        tvNvhj.setText(nvhj);

                        etZnnamem1.setText(znnamem1);
                        // Child sex codes map "081" to 男 and "082" to 女. Any other code leaves the
                        // label as it was. The same codes are written back by onDialogItemClick.
                        if (znsexm1Code.equals("081")) {
                            tvZnsexm1.setText("男");
                        } else if (znsexm1Code.equals("082")) {
                            tvZnsexm1.setText("女");
                        }
                        tvZnbirthm1.setText(znbirthm1);
                        etZnnamew1.setText(znnamew1);
                        if (znsexw1Code.equals("081")) {
                            tvZnsexw1.setText("男");
                        } else if (znsexw1Code.equals("082")) {
                            tvZnsexw1.setText("女");
                        }
                        tvZnbirthw1.setText(znbirthw1);
                        etNvdw.setText(nvdw);
                        et_nvdwdz.setText(nvdwdz);
                        // An empty ethnic-group value falls back to 汉族 for both label and code,
                        // the same default initView sets, so submit()'s ethnic-group check passes.
                        if (nvmzCode.equals("")) {
                            tvNvmz.setText("汉族");
                            nvmzCode = "汉族";
                        } else {
                            tvNvmz.setText(nvmzCode);
                        }
                        etNvsbdm.setText(nvsbdm);
                        // Longer than 10 characters: shows the first 10 unless it starts with
                        // "1900". Otherwise shows the text as is, again blank if it starts with
                        // "1900". For example, "1900-01-01 00:00:00" becomes blank and
                        // "2012-08-30" stays.
                        if (mcyjsj.length() > 10) {
                            if (mcyjsj.startsWith("1900")) {
                                tvMcyjsj.setText("");
                            } else {
                                tvMcyjsj.setText(mcyjsj.substring(0, 10));
                            }
                        } else {
                            if (!mcyjsj.startsWith("1900")) {
                                tvMcyjsj.setText(mcyjsj);
                            } else {
                                tvMcyjsj.setText("");
                            }
                        }
                        etNfdw.setText(nfdw);
                        tvNfmz.setText(nfmzCode);
                        etNfsbdm.setText(nfsbdm);
                        // Shown only when the text is longer than 10 characters and its date part
                        // is not "1900-01-01"; a value of 10 characters or fewer leaves the label
                        // empty.
                        if (sysj.length() > 10 && !sysj.substring(0, 10).equals("1900-01-01")) {
                            tvSysj.setText(sysj.substring(0, 10));
                        }
                        tvHjsx.setText(hjsx);
                        etNvfxm.setText(nvfxm);
                        // The ID field is disabled by initView when the stored login ID belongs to
                        // a woman. In that case the login ID is kept instead of the loaded one.
                        if (etNvfsfz.isEnabled()) {
                            etNvfsfz.setText(nvfsfz);
                        }
                        etNvfhjd.setText(nvhjdz);
                        tvNvfjzd.setText(nvjzd_value);
                        etNfxm.setText(nfxm);
                        etNfsfz.setText(nfsfz);
                        etNfhjd.setText(nfhjd);
                        tvNfjzd.setText(nfjzd);
                        // As with sysj, a value of 10 characters or fewer is not shown, so the
                        // label keeps its empty start text.
                        if (jhsj.length() > 10) {
                            tvJhsj.setText(jhsj.substring(0, 10));
                        }
                        tvSysx.setText(sysx);
                        tvSydq.setText(sydq);
                        etNvfxxdz.setText(nvfxxdz);
                        etNfxxdz.setText(nfxxdz);
                        // An empty loaded phone number does not overwrite the number that initView
                        // prefilled from preferences.
                        if (!TextUtils.isEmpty(lxdh)) {
                            etLxdh.setText(lxdh);
                        }
                        // "SF1" shows 是 and "SF2" shows 否. Other codes leave the label untouched,
                        // while the code field still holds the loaded value for submit().
                        if (nvfsfcyCode.equals("SF1")) {
                            tvNvfsfcy.setText("是");
                        } else if (nvfsfcyCode.equals("SF2")) {
                            tvNvfsfcy.setText("否");
                        }
                        if (nfsfcyCode.equals("SF1")) {
                            tvNfsfcy.setText("是");
                        } else if (nfsfcyCode.equals("SF2")) {
                            tvNfsfcy.setText("否");
                        }
                        if (sfdsCode.equals("SF1")) {
                            tvSfds.setText("是");
                        } else if (sfdsCode.equals("SF2")) {
                            tvSfds.setText("否");
                        }
                        tvHcsm.setText(hcsm);
                        // The dialog is dismissed only after every view is filled, so the form is
                        // not editable while half loaded.
                        dismissProgressDialog();
                    }
                });
            } catch (Exception e) {
                // Any parse or lookup failure shows a toast, dismisses the dialog and closes the
                // screen instead of leaving a half-filled form.
                e.printStackTrace();
                dismissProgressDialog();
                showShortToast("获取数据失败");
                finish();
            }

        }
    }

    /**
     * 获取生育属性字典
     */
    private class GetSf implements Runnable {

        /**
         * Runs on a worker thread started by initData. It loads the "sysx" dictionary into sssf
         * (name and code) and sssfTextList (names) in the same order, so index i of sssfArray
         * matches sssf.get(i). Until the array is published, showSysxDialog does nothing.
         */
        public void run() {
            sssf.clear();
            sssfDetail = WebServiceUtil.getDicCode("", "sysx");
            if (null == sssfDetail || "".equals(sssfDetail)) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showShortToast("获取数据失败");
                    }
                });
                return;
            }
            try {
                JSONArray jsonArray = new JSONArray(sssfDetail);

                for (int i = 0; i < jsonArray.length(); i++) {
                    AreaItem item = new AreaItem();
                    String name = jsonArray.getJSONObject(i).getString("text");
                    item.setName(name);
                    item.setCode(jsonArray.getJSONObject(i).getString("id"));
                    sssfTextList.add(name);
                    sssf.add(item);
                }

                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // The array is built on the UI thread, the thread on which showSysxDialog
                        // reads it.
                        sssfArray = sssfTextList.toArray(new String[sssfTextList.size()]);
                    }
                });
            } catch (Exception e) {
                // A parse failure is only logged, so sssfArray stays null and the sysx row stays
                // inert.
                e.printStackTrace();
            }
        }
    }

    private class GetMz implements Runnable {

        /**
         * Same pattern as GetSf for the "mz" dictionary. ssmzArray feeds both ethnic-group
         * dialogs, and ssmz at the same index supplies the value stored as the code. That value is
         * the item's name, not its id.
         */
        public void run() {
            ssmz.clear();
            ssmzDetail = WebServiceUtil.getDicCode("", "mz");
            if (null == ssmzDetail || "".equals(ssmzDetail)) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showShortToast("获取数据失败");
                    }
                });
                return;
            }
            try {
                JSONArray jsonArray = new JSONArray(ssmzDetail);

                for (int i = 0; i < jsonArray.length(); i++) {
                    AreaItem item = new AreaItem();
                    String name = jsonArray.getJSONObject(i).getString("text");
                    item.setName(name);
                    item.setCode(jsonArray.getJSONObject(i).getString("id"));
                    ssmzTextList.add(name);
                    ssmz.add(item);
                }

                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // Published on the UI thread; dialogSelectNVMZ checks for null before
                        // using it.
                        ssmzArray = ssmzTextList.toArray(new String[ssmzTextList.size()]);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks for confirmation before leaving. Only the positive button finishes, and nothing is sent
     * or cached on this path.
     */
    private void exit() {
        new AlertDialog(context, "提醒", "办理流程还未完成，确定要离开吗？", true, 0, new AlertDialog.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(int requestCode, boolean isPositive) {
                if (isPositive) {
                    finish();
                }
            }
        }).show();
    }

    @Override
    public void onDragBottom(boolean rightToLeft) {
        // Also used by the return arrow. Without a "first" extra the screen just closes. With one,
        // it reopens AddAffairActivity2 in edit mode, passing hjxz, s1, type and first, so the
        // earlier step loads the same record.
        if (null == first) {
            finish();
        } else {
            toActivity(new Intent(this, AddAffairActivity2.class).putExtra("action", "edit").putExtra("hjxz", hjsxCode)
                    .putExtra("s1", s1).putExtra("type", affairType).putExtra("first", "1"));
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Every action that needs the server (submit, save, the region,
        // residence and registration pickers) first checks MyNetworkUtil and only shows a toast
        // when offline.
        switch (v.getId()) {
            case R.id.iv_return:
                onDragBottom(false);
                break;

            case R.id.tv_exit:
                exit();
                break;
            case R.id.iv_submit:
                // Only the submit button sets mode to "2". The save button keeps mode as it came
                // from the intent. The success handler in submit() reads mode to decide whether to
                // open AddAffairActivity1.
                mode = "2";
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    submit();
                }
                break;
            case R.id.ll_hjsx:
                dialogSelectHJSX();
                break;
            case R.id.ll_jhsj:
                dialogSelectJHSJ();
                break;
            case R.id.ll_sysx:
                showSysxDialog();
                break;
            case R.id.ll_sydq:
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    // The chosen region comes back through onActivityResult under REQUEST_SSDQ as
                    // "text" and "code" extras.
                    toActivity(getSsdqActivity(), REQUEST_SSDQ);
                }
                break;
            // 女居住地
            case R.id.ll_nvfjzd:
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    // Both residence rows use the same intent from getJzdActivity. Only the
                    // request code, REQUEST_JZD_WOMAN or REQUEST_JZD_MAN, tells onActivityResult
                    // which side to update.
                    toActivity(getJzdActivity(), REQUEST_JZD_WOMAN);
                }
                break;
            // 男居住地
            case R.id.ll_nfjzd:
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    toActivity(getJzdActivity(), REQUEST_JZD_MAN);
                }
                break;
            case R.id.ll_nvfsfcy:// 女方是否初育
                dialogSelectSFCY_WOMEN();
                break;
            case R.id.ll_nfsfcy:// 男方是否初育
                dialogSelectSFCY_MEN();
                break;
            case R.id.ll_nvmz:// 女民族
                dialogSelectNVMZ();
                break;
            case R.id.ll_nfmz:// 男民族
                dialogSelectNFMZ();
                break;
            case R.id.ll_sysj:
                dialogSelectSYSJ();
                break;
            case R.id.ll_mcyjsj:
                dialogSelectMCYJ();
                break;
            case R.id.ll_znsexm1:// 男第一子女性别
                dialogSelectSEX_MEN();
                break;
            case R.id.ll_znbirthm1:// 男第一子女生日
                dialogSelectNFZNSR();
                break;
            case R.id.ll_znsexw1:// 女第一子女性别
                dialogSelectSEX_WOMEN();
                break;
            case R.id.ll_znbirthw1:// 女第一子女生日
                dialogSelectNVFZNSR();
                break;
            // Runs the same submit() as iv_submit but leaves mode unchanged, which changes only
            // where the screen goes after success.
            case R.id.iv_save:// 保存
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    submit();
                }
                break;
            case R.id.ll_nvhj:
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    // The woman's household registration comes back under REQUEST_HJD_WOMAN and
                    // sets tvNvhj, nvhj and nvhjCode.
                    toActivity(getHjdActivity(), REQUEST_HJD_WOMAN);
                }
                break;
            case R.id.ll_nvsfds:
                dialogSelectSFDS();
                break;
            case R.id.ll_lqjzzsj:// 领取居住证时间
                dialogSelectLQJZZSJ();
                break;

            default:
                break;
        }
    }

    /**
     * Checks the form in a fixed order, and the first failed check shows a toast and returns
     * before anything is built or sent. The checks are: woman's name, ID, ID validity, ID gender,
     * registration, address, ethnic group, residence, region rules, detail address, phone, and
     * only-child status for type "1". It then builds the JSON from widgets and stored codes and
     * posts it through AffairsModel.
     */
    public void submit() {
        if (TextUtils.isEmpty(etNvfxm.getText().toString())) {
            showShortToast("请输入女方姓名");
            return;
        } else if (TextUtils.isEmpty(etNvfsfz.getText().toString())) {
            showShortToast("请输入女方身份证");
            return;
        } else {
            // The validator is built from the current ID text and used below only for the gender
            // check.
            IDValidator idValidator = new IDValidator(etNvfsfz.getText().toString());
            try {
                // CheckUtils returns a message string, and any text other than "该身份证有效" rejects
                // the ID. A ParseException is only logged, and checking goes on to the gender
                // test.
                if (!CheckUtils.IDCardValidate(etNvfsfz.getText().toString()).equals("该身份证有效")) {
                    showShortToast("身份证格式不正确");
                    return;
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            // The woman's ID must decode to 女; otherwise the form stops here.
            if (!idValidator.getGenderById(etNvfsfz.getText().toString()).equals("女")) {
                showShortToast("女方身份证有误");
                return;
            } else if (TextUtils.isEmpty(tvNvhj.getText().toString())) {
                showShortToast("请输入女方户籍地");
                return;
            } else {
                // The same edit field is required for both types. Only the prompt differs: address
                // for "1", house number for "2", matching the label initView sets.
                if (hjsxCode.equals("1")) {
                    if (TextUtils.isEmpty(etNvfhjd.getText().toString())) {
                        showShortToast("请输入女方户籍地址");
                        return;
                    }

                } else if (hjsxCode.equals("2")) {
                    if (TextUtils.isEmpty(etNvfhjd.getText().toString())) {
                        showShortToast("请输入女方户籍门牌号");
                        return;
                    }
                }
                // Normally passes, since initView and GetS1 both default this to 汉族.
                if (TextUtils.isEmpty(nvmzCode)) {
                    showShortToast("请输入女方民族");
                    return;
                }

                if (TextUtils.isEmpty(nvfjzdCode)) {
                    showShortToast("请输入女方居住地");
                    return;
                } else {
                    // The region rules apply only when hjsxCode is set. For type "1", if the man's
                    // registration code is known, at least one of the two registration codes must
                    // start with "3204". For example, "320411" with "110105" passes, while two
                    // codes both lacking that prefix are rejected.
                    if (!TextUtils.isEmpty(hjsxCode)) {
                        if (hjsxCode.equals("1")) {
                            if (!(TextUtils.isEmpty(nfhjCode))) {
                                if (!(nfhjCode.startsWith("3204")) && !(nvhjCode.startsWith("3204"))) {
                                    showShortToast("男女双方都不是本地户籍，请到流动人口入口进行流动人口生育登记");
                                    return;
                                }
                            }
                        } else if (hjsxCode.equals("2")) {
                            // For type "2", a woman's registration code that starts with "3204" is
                            // rejected with a prompt to use the other entry.
                            if (!(TextUtils.isEmpty(nvhjCode))) {
                                if ((nvhjCode.startsWith("3204"))) {
                                    showShortToast("女方是本地户籍，请到户籍人口入口进行户籍人口生育登记");
                                    return;
                                }
                            }
                            // Checked only when the man's residence code is known; then at least
                            // one of the two residence codes must start with "3204".
                            if (!(TextUtils.isEmpty(nfjzdCode))) {
                                if (!(nfjzdCode.startsWith("3204")) && !(nvfjzdCode.startsWith("3204"))) {
                                    showShortToast("男女双方现居住地均不在常州范围，具体办理事宜请咨询当地计生办");
                                    return;
                                }
                            }
                        }
                    }

                    if (TextUtils.isEmpty(etNvfxxdz.getText().toString())) {
                        showShortToast("请输入女方详细地址");
                        return;
                    } else if (TextUtils.isEmpty(etLxdh.getText().toString())) {
                        showShortToast("请输入女方联系电话");
                        return;
                    } else if (!com.simple.utils.TextUtils.checkCellPhone(etLxdh.getText().toString())) {
                        showShortToast("联系电话格式不正确");
                        return;
                    } else if (hjsxCode.equals("1") && TextUtils.isEmpty(tvSfds.getText().toString())) {
                        showShortToast("请输入女方是否独生");
                        return;
                    }
                }
            }
        }
        // Kept in a field rather than a local because the response listener caches this same
        // object after a successful reply.
        jsonObject = new JSONObject();
        try {
            // Coded fields (hjxz, nvjzd, nfjzd, sysx, ssdq, the SF codes) come from the stored
            // code fields set by dialogs, pickers or GetS1. Free text comes from the edit fields.
            jsonObject.put("hjxz", hjsxCode);
            jsonObject.put("nvxm", etNvfxm.getText().toString());
            jsonObject.put("nvsfz", etNvfsfz.getText().toString());
            jsonObject.put("nvhjdz", etNvfhjd.getText().toString());
            jsonObject.put("nvjzd", nvfjzdCode);
            jsonObject.put("nfxm", etNfxm.getText().toString());
            jsonObject.put("nfsfz", etNfsfz.getText().toString());
            jsonObject.put("nfhjdz", etNfhjd.getText().toString());
            jsonObject.put("nfjzd", nfjzdCode);
            // These dates and the first children's fields are read from the labels and edit texts
            // that the pickers and the user update, as "mcyjsj" below is.
            jsonObject.put("jhsj", tvJhsj.getText().toString());
            jsonObject.put("sysx", sysxCode);
            jsonObject.put("ssdq", sydqCode);
            jsonObject.put("nvxxdz", etNvfxxdz.getText().toString());
            jsonObject.put("nfxxdz", etNfxxdz.getText().toString());
            jsonObject.put("sfcyw", nvfsfcyCode);
            jsonObject.put("sfcym", nfsfcyCode);
            // sjly is always "1". sqyh is the user code that initVariables read from preferences.
            jsonObject.put("sjly", "1");
            jsonObject.put("sqyh", usercode);

            jsonObject.put("nvdw", etNvdw.getText().toString());
            jsonObject.put("nfdw", etNfdw.getText().toString());
            // nfdwdz has no widget and is sent as GetS1 loaded it. In a new record it is null, and
            // org.json's put drops the key when the value is null.
            jsonObject.put("nfdwdz", nfdwdz);
            jsonObject.put("nvdwdz", et_nvdwdz.getText().toString());
            jsonObject.put("nvmz", nvmzCode);
            jsonObject.put("nfmz", nfmzCode);
            jsonObject.put("nvsbdm", etNvsbdm.getText().toString());
            jsonObject.put("nfsbdm", etNfsbdm.getText().toString());
            jsonObject.put("sysj", tvSysj.getText().toString());

            jsonObject.put("znnamem1", etZnnamem1.getText().toString());
            jsonObject.put("znsexm1", znsexm1Code);
            jsonObject.put("znbirthm1", tvZnbirthm1.getText().toString());
            jsonObject.put("znnamew1", etZnnamew1.getText().toString());
            jsonObject.put("znsexw1", znsexw1Code);
            jsonObject.put("znbirthw1", tvZnbirthw1.getText().toString());

            // Children 2 to 4 are only ever set by GetS1. In a new record they are all null, so
            // put leaves these keys out of the JSON.
            jsonObject.put("znnamem2", znnamem2);
            jsonObject.put("znsexm2", znsexm2Code);
            jsonObject.put("znbirthm2", znbirthm2);
            jsonObject.put("znnamem3", znnamem3);
            jsonObject.put("znsexm3", znsexm3Code);
            jsonObject.put("znbirthm3", znbirthm3);
            jsonObject.put("znnamem4", znnamem4);
            jsonObject.put("znsexm4", znsexm4Code);
            jsonObject.put("znbirthm4", znbirthm4);

            jsonObject.put("znnamew1", etZnnamew1.getText().toString());
            jsonObject.put("znsexw1", znsexw1Code);
            jsonObject.put("znbirthw1", tvZnbirthw1.getText().toString());
            jsonObject.put("znnamew2", znnamew2);
            jsonObject.put("znsexw2", znsexw2Code);
            jsonObject.put("znbirthw2", znbirthw2);
            jsonObject.put("znnamew3", znnamew3);
            jsonObject.put("znsexw3", znsexw3Code);
            jsonObject.put("znbirthw3", znbirthw3);
            jsonObject.put("znnamew4", znnamew4);
            jsonObject.put("znsexw4", znsexw4Code);
            jsonObject.put("znbirthw4", znbirthw4);
            jsonObject.put("mcyjsj", tvMcyjsj.getText().toString());

            jsonObject.put("hcsm", tvHcsm.getText().toString());
            // yhsfz is the logged-in user's ID number from preferences, not the woman's ID field.
            jsonObject.put("yhsfz", PrefUtils.getString("idcard", "", getApplicationContext()));
            jsonObject.put("sex", sex);
            jsonObject.put("csyy", csyy);
            jsonObject.put("nfhj", nfhjCode);
            jsonObject.put("nflxdh", nflxdh);
            jsonObject.put("nfsfds", nfsfdsCode);
            jsonObject.put("nvlxdh", etLxdh.getText().toString());
            jsonObject.put("nvhj", nvhjCode);
            jsonObject.put("nvsfds", sfdsCode);
            jsonObject.put("hjfl", jhfl);

            // The "_value" keys send the display text alongside each code, the same pairs GetS1
            // reads back.
            jsonObject.put("hjxz_value", hjsx);
            jsonObject.put("nfjzd_value", nfjzd);
            jsonObject.put("nvjzd_value", nvjzd_value);
            jsonObject.put("sysx_value", sysx);
            jsonObject.put("ssdq_value", sydq);
            jsonObject.put("nvhj_value", nvhj);
            // These seven keys are added only for type "2", the layout in which initView shows the
            // ldrk input block. Three are read from widgets and four pass through from GetS1.
            if (!TextUtils.isEmpty(hjsxCode)) {

                if (hjsxCode.equals("2")) {
                    jsonObject.put("jhzh", getNfjhzh);
                    jsonObject.put("hyzk", getNfhyzk);
                    jsonObject.put("syznzk", getNfsyznzk);
                    jsonObject.put("sfly", getNfsfly);
                    jsonObject.put("hyzmhm", et_hyzmhm.getText().toString().trim());
                    jsonObject.put("nvzzzhm", et_nfjzzh.getText().toString().trim());
                    jsonObject.put("lqjzzsj", tv_lqjzzsj.getText().toString().trim());
                }
            }

        } catch (JSONException e) {
            // A JSONException is only logged, and the request still goes out with whatever keys
            // were put before it.
            e.printStackTrace();
        }
        // Only edit mode adds s1, so the server can match the saved record; a new entry sends no
        // s1.
        if (action.equals("edit")) {
            try {
                jsonObject.put("s1", s1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        showProgressDialog(com.simple.lib.R.string.loading);
        List<RequestParameter> params = new ArrayList<RequestParameter>();
        // The object is wrapped in array brackets, the same shape GetS1 reads back. flag is "2",
        // and timestamp is a fresh random UUID for each request.
        params.add(new RequestParameter("json", String.class, "[" + jsonObject.toString() + "]"));
        params.add(new RequestParameter("flag", String.class, "2"));
        params.add(new RequestParameter("timestamp", String.class, UUID.randomUUID().toString()));
        // The listener is registered before addandUpdateApplyData starts the request, so the reply
        // cannot arrive with no listener in place.
        affairsModel = new AffairsModel(params, this);
        affairsModel.addResponseListener(new BusinessResponse() {

            @Override
            public void OnMessageResponse(Object... params) {
                dismissProgressDialog();
                // Success means the first response value contains the substring "success".
                // Anything else just shows 提交失败 and keeps the form open for another try.
                if (((String) params[0]).contains("success")) {
                    // The cache key is s1 plus "_cache". For example, s1 "a1b2" gives
                    // "a1b2_cache", and a new entry with empty s1 gives "_cache".
                    PrefUtils.putString(s1 + "_cache", "[" + jsonObject.toString() + "]", context);
                    // With a "first" extra, success reopens AddAffairActivity1 in edit mode and
                    // passes first on. If hjsxCode is empty it just closes.
                    if (first != null) {
                        if (!TextUtils.isEmpty(hjsxCode)) {
                            toActivity(new Intent(AddAffairActivity3.this, AddAffairActivity1.class).putExtra(
                                    "action", "edit").putExtra("hjxz", hjsxCode).putExtra("s1", s1)
                                    .putExtra("type", affairType).putExtra("first", "1"));
                        }
                        finish();
                    } else {
                        // Without "first", the submit button (mode "2") goes on to
                        // AddAffairActivity1 with mode "1", and the save button only closes.
                        if (mode == "2") {
                            if (!TextUtils.isEmpty(hjsxCode)) {
                                toActivity(new Intent(AddAffairActivity3.this, AddAffairActivity1.class).putExtra(
                                        "action", "edit").putExtra("hjxz", hjsxCode).putExtra("s1", s1)
                                        .putExtra("type", affairType).putExtra("mode", "1"));
                            }
                            finish();
                        } else {
                            finish();
                        }
                    }

                } else {
                    showShortToast("提交失败");
                }
            }
        });

        // Starts the request; the outcome is handled by the listener registered above.
        affairsModel.addandUpdateApplyData();
    }

    /**
     * Replaced in initView by the intent's "action" extra. "edit" makes initData load the record
     * and makes submit() send s1.
     */
    String action = "";
    /**
     * Created in initView on the main thread, so runnables posted by the worker threads run on the
     * UI thread.
     */
    Handler handler;
    /**
     * Read from preferences in initVariables and sent as "sqyh".
     */
    String usercode;
    AffairsModel affairsModel;
    ArrayList<RequestParameter> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: ButterKnife binds the views before initView uses them, context is set
        // before initData shows toasts, and initView creates handler before initData starts the
        // threads that post to it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affair_add3, this);
        ButterKnife.bind(this);
        context = this;
        isAlive = true;
        intent = getIntent();
        initVariables();
        initView();
        initData();
        initListener();

    }

    @Override
    public void initVariables() {
        usercode = PrefUtils.getString("usercode", "", getBaseContext());
    }

    /**
     * Stays empty unless action is "edit", in which case initData reads it from the intent. It is
     * also the prefix of the cache key.
     */
    String s1 = "";
    /**
     * hjsxCode is "1" or "2" and picks both the layout in initView and the validation rules in
     * submit(). first and mode together pick the buttons and the next screen.
     */
    private String hjsxCode;
    private String affairType;
    private String mode;
    private String first;

    @Override
    public void initView() {
        handler = new Handler();
        action = intent.getStringExtra("action");
        hjsxCode = intent.getStringExtra("hjxz");
        affairType = intent.getStringExtra("type");
        mode = intent.getStringExtra("mode");
        first = intent.getStringExtra("first");

        // Type "1" shows the only-child row and hides the woman's work address and the ldrk block.
        // Type "2" does the opposite and also hides mcyjsj. An empty hjsxCode leaves the layout's
        // default visibility.
        if (!TextUtils.isEmpty(hjsxCode)) {
            if (hjsxCode.equals("1")) {
                tv_nfhjdz.setText("女方户籍地址   ");
                findViewById(R.id.ll_nvdwdz).setVisibility(View.GONE);
                findViewById(R.id.ll_nvsfds).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_ldrk_input).setVisibility(View.GONE);
            } else if (hjsxCode.equals("2")) {
                tv_nfhjdz.setText("女方户籍门牌号");
                findViewById(R.id.ll_nvdwdz).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_nvsfds).setVisibility(View.GONE);
                findViewById(R.id.ll_ldrk_input).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_mcyjsj).setVisibility(View.GONE);
            }
        }
        // Prefills the form from the logged-in user's stored ID, phone and name.
        String sfz = PrefUtils.getString("idcard", "", getApplicationContext());
        String tel = PrefUtils.getString("tel", "", getApplicationContext());
        String name = PrefUtils.getString("name", "", getApplicationContext());
        IDValidator idValidator = new IDValidator(sfz);
        // When the stored ID belongs to a woman, her ID and name are filled in and the ID field is
        // locked. The phone number is filled in either way.
        if (idValidator.isFemal()) {
            etNvfsfz.setText(sfz);
            etLxdh.setText(tel);
            etNvfsfz.setEnabled(false);
            etNvfxm.setText(name);
        } else {
            etLxdh.setText(tel);
        }
        // Sets the default ethnic group so submit()'s ethnic-group check passes without a dialog
        // choice.
        tvNvmz.setText("汉族");
        nvmzCode = "汉族";

        // A "first" extra clears mode, so this screen shows the exit link and the single submit
        // button, and after success it follows the "first" branch.
        if (first != null) {
            mode = null;
        }
        // With a mode extra both save and "保存并下一步" are shown and the exit link is hidden.
        // Otherwise only "保存并下一步" and the exit link appear.
        if (mode != null) {
            tvExit.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
            btnSave.setText("保存");
            btnSubmit.setVisibility(View.VISIBLE);
            btnSubmit.setText("保存并下一步");
        } else {
            tvExit.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
            btnSubmit.setText("保存并下一步");
        }

    }

    @Override
    public void initData() {
        // In edit mode the progress dialog is dismissed by GetS1; without network or outside
        // edit mode it is dismissed here.
        showProgressDialog("正在加载...");
        if (!MyNetworkUtil.isNetAvailable(context)) {
            dismissProgressDialog();
            showShortToast("未检测到网络，请检查您的网络设置");
        } else {
            // The two dictionary threads and the record thread run in parallel with no ordering
            // between them; each publishes its own result independently.
            new Thread(new GetMz()).start();
            new Thread(new GetSf()).start();
            // s1 is read only in edit mode. The repeated network check gives the same offline
            // toast as the outer one.
            if ("edit".equals(action)) {
                s1 = intent.getStringExtra("s1");
                if (!MyNetworkUtil.isNetAvailable(context)) {
                    showShortToast("未检测到网络，请检查您的网络设置");
                } else {
                    new Thread(new GetS1()).start();
                }
            } else {
                dismissProgressDialog();
            }
        }

    }

    @Override
    public void initListener() {
        // Every clickable row and button is routed to onClick, which dispatches on the view id.
        findViewById(R.id.tv_exit).setOnClickListener(this);
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.iv_save).setOnClickListener(this);
        findViewById(R.id.iv_submit).setOnClickListener(this);
        findViewById(R.id.ll_hjsx).setOnClickListener(this);

        findViewById(R.id.ll_nfsfcy).setOnClickListener(this);
        findViewById(R.id.ll_nvfsfcy).setOnClickListener(this);

        findViewById(R.id.ll_jhsj).setOnClickListener(this);
        findViewById(R.id.ll_sysx).setOnClickListener(this);
        findViewById(R.id.ll_sydq).setOnClickListener(this);

        findViewById(R.id.ll_nvfjzd).setOnClickListener(this);
        findViewById(R.id.ll_nfjzd).setOnClickListener(this);

        findViewById(R.id.ll_nvmz).setOnClickListener(this);
        findViewById(R.id.ll_nfmz).setOnClickListener(this);
        findViewById(R.id.ll_sysj).setOnClickListener(this);
        findViewById(R.id.ll_mcyjsj).setOnClickListener(this);

        findViewById(R.id.ll_znbirthm1).setOnClickListener(this);
        findViewById(R.id.ll_znbirthw1).setOnClickListener(this);
        findViewById(R.id.ll_nvsfds).setOnClickListener(this);

        findViewById(R.id.ll_znsexm1).setOnClickListener(this);
        findViewById(R.id.ll_znsexw1).setOnClickListener(this);
        findViewById(R.id.ll_nvhj).setOnClickListener(this);
        findViewById(R.id.ll_lqjzzsj).setOnClickListener(this);

    }

    /**
     * 跳转到选择所属地区界面
     */
    private Intent getSsdqActivity() {
        // SelectSsdqActivity returns "text" and "code" extras, read under REQUEST_SSDQ.
        return new Intent(this, SelectSsdqActivity.class);
    }

    /**
     * 男/女居住地选择界面
     */
    private Intent getJzdActivity() {
        // Both residence pickers receive the woman's current residence code and the hjxz type,
        // whichever side opened them.
        return new Intent(this, SelectJzdqActivity.class).putExtra("code", nvfjzdCode).putExtra("hjxz", hjsxCode);
    }

    private Intent getHjdActivity() {
        // Passes the woman's current registration code and the hjxz type to the registration
        // picker.
        return new Intent(this, SelectHjdqActivity.class).putExtra("code", nvhjCode).putExtra("hjxz", hjsxCode);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns false, so long presses are never consumed and fall through to normal handling.
        return false;
    }

    /* 弹出对话框常量 */
    private static final int DIALOG_SET_HJSX = 1;// 设置户籍属性
    /**
     * Request codes 1 to 8 choose the branch in onDialogItemClick. The sysx dialog uses 0 with its
     * own listener, so none of these codes may be 0.
     */
    private static final int DIALOG_SET_SFCY_MEN = 2;// 设置是否初育
    private static final int DIALOG_SET_SFCY_WOMEN = 3;// 设置是否初育

    private static final int DIALOG_SET_MZ_MEN = 4;// 设置民族男
    private static final int DIALOG_SET_MZ_WOMEN = 5;// 设置民族女

    private static final int DIALOG_SET_SFDS = 6;// 设置是否独生

    private static final int DIALOG_LIST_SEX_MEN = 7;// 男方子女性别
    private static final int DIALOG_LIST_SEX_WOMEN = 8;// 女方子女性别

    // 属地区
    public static final int REQUEST_SSDQ = 10;
    /**
     * The REQUEST_ codes come back in onActivityResult. The jhsj picker uses the literal 1000,
     * which must not match any of these.
     */
    public static final int REQUEST_JZD_MAN = 20;// 男居住地
    public static final int REQUEST_JZD_WOMAN = 30;// 女居住地

    public static final int REQUEST_SYSJ = 40;
    public static final int REQUEST_MCYJ = 50;
    public static final int REQUEST_NFZNSR = 60;// 男方子女生日
    public static final int REQUEST_NVFZNSR = 70;// 女方子女生日

    public static final int REQUEST_HJD_WOMAN = 90;// 女方户籍地
    public static final int REQUEST_LQJZZSJ = 100;// 领取居住证时间

    /**
     * The code fields are what submit() sends. They are set by dialogs, pickers or GetS1,
     * separately from the label text shown.
     */
    private String nvfsfcyCode;
    private String nfsfcyCode;

    private String nvfjzdCode;
    private String nfjzdCode;

    private String nfmzCode;
    private String nvmzCode;

    /**
     * Each list's order fixes the code mapping in onDialogItemClick: HJSX index 0 gives "1" and 1
     * gives "2"; 是 gives "SF1"; 男 gives "081".
     */
    private static final String[] LIST_HJSX = {"户籍人口", "流动人口"};
    private static final String[] LIST_SFCY_MEN = {"是", "否"};
    private static final String[] LIST_SFCY_WOMEN = {"是", "否"};
    private static final String[] LIST_SEX = {"男", "女"};
    /**
     * Both stay null until GetSf or GetMz posts the dictionary to the UI thread.
     */
    private String[] sssfArray;
    private String[] ssmzArray;

    private String hjsx;
    private String nvfsfcy;
    private String nfsfcy;

    private String nfjzd;

    private String nfmz;
    private String nvmz;
    private String sfds;
    private String znsexm1;
    private String znsexw1;
    private String sfdsCode;

    private String nvhj;
    private String nvhjCode, nfhjCode, nflxdh, nvdw;

    JSONObject jsonObject;

    /**
     * 选择户籍属性
     */
    private void dialogSelectHJSX() {
        // The callback arrives in onDialogItemClick with DIALOG_SET_HJSX, which sets hjsx,
        // hjsxCode and tvHjsx.
        new ItemDialog(context, LIST_HJSX, "选择户籍属性", DIALOG_SET_HJSX, this).show();
    }

    /**
     * 男方是否初育
     */
    private void dialogSelectSFCY_MEN() {
        new ItemDialog(context, LIST_SFCY_MEN, "是否初育", DIALOG_SET_SFCY_MEN, this).show();

    }

    private void dialogSelectSFDS() {
        // Reuses the 是/否 list; the answer becomes sfdsCode "SF1" or "SF2" and is sent as "nvsfds".
        new ItemDialog(context, LIST_SFCY_MEN, "是否独生", DIALOG_SET_SFDS, this).show();

    }

    /**
     * 女方是否初育
     */
    private void dialogSelectSFCY_WOMEN() {
        new ItemDialog(context, LIST_SFCY_WOMEN, "是否初育", DIALOG_SET_SFCY_WOMEN, this).show();

    }

    private void dialogSelectJHSJ() {
        // The picker starts at 1971-01-01, with months counted from 0, and ends today. Its result
        // comes back under request code 1000 and fills tvJhsj.
        toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1},
                TimeUtil.getDateDetail(System.currentTimeMillis())), 1000, false);
    }

    private void dialogSelectNFMZ() {
        // Fills both tvNfmz and nfmzCode from the same dictionary index.
        new ItemDialog(context, ssmzArray, "选择民族", DIALOG_SET_MZ_MEN, this).show();
    }

    private void dialogSelectNVMZ() {
        // Does nothing until GetMz has published ssmzArray.
        if (null != ssmzArray) {
            new ItemDialog(context, ssmzArray, "选择民族", DIALOG_SET_MZ_WOMEN, this).show();
        }

    }

    private void dialogSelectSEX_MEN() {
        new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_MEN, this).show();
    }

    private void dialogSelectSEX_WOMEN() {
        new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_WOMEN, this).show();
    }

    private void dialogSelectSYSJ() {
        // Same date range as the other pickers; the result comes back under REQUEST_SYSJ as a
        // zero-padded date.
        toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1},
                TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_SYSJ, false);

    }

    private void dialogSelectMCYJ() {
        toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1},
                TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_MCYJ, false);

    }

    private void dialogSelectNFZNSR() {
        toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1},
                TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_NFZNSR, false);

    }

    private void dialogSelectNVFZNSR() {
        toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1},
                TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_NVFZNSR, false);

    }

    private void dialogSelectLQJZZSJ() {
        toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1},
                TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_LQJZZSJ, false);

    }

    /**
     * 选择生育属性
     */
    private void showSysxDialog() {
        // Does nothing until GetSf has published sssfArray.
        if (null != sssfArray) {
            new ItemDialog(context, sssfArray, "选择生育属性", 0, new ItemDialog.OnDialogItemClickListener() {
                @Override
                public void onDialogItemClick(int requestCode, int position, String item) {
                    // Position 0 clears sysxCode but leaves the label text. Any other position
                    // takes both code and name from sssf at that index, which lines up with
                    // sssfArray because both were filled in one loop.
                    if (position != 0) {
                        AreaItem itemStreet = sssf.get(position);
                        sysxCode = itemStreet.getCode();
                        tvSysx.setText(itemStreet.getName());
                    } else {
                        sysxCode = "";
                    }

                }
            }).show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private String sysx;
    private String sysxCode;

    @Override
    public void onDialogItemClick(int requestCode, final int position, String item) {
        int index = position;
        // A negative position is treated as the first entry, so the array lookups below never see
        // a negative index.
        if (position < 0) {
            index = 0;
        }
        switch (requestCode) {

            case DIALOG_SET_HJSX:// 设置户籍属性
                int which = index;
                // Clamped to the last entry, e.g. position 5 gives index 1, then 流动人口 and hjsxCode
                // "2".
                if (index >= LIST_HJSX.length) {
                    which = LIST_HJSX.length - 1;
                }
                hjsx = LIST_HJSX[which];
                tvHjsx.setText(hjsx);
                if (hjsx.equals("户籍人口")) {
                    hjsxCode = "1";
                } else if (hjsx.equals("流动人口")) {
                    hjsxCode = "2";
                }
                break;
            case DIALOG_SET_SFCY_MEN:
                // Index 0 gives 是 and "SF1". Any other entry gives "SF2".
                nfsfcy = LIST_SFCY_MEN[index];
                tvNfsfcy.setText(nfsfcy);
                if (nfsfcy.equals("是")) {
                    nfsfcyCode = "SF1";
                } else {
                    nfsfcyCode = "SF2";
                }
                break;
            case DIALOG_SET_SFCY_WOMEN:
                nvfsfcy = LIST_SFCY_WOMEN[index];
                tvNvfsfcy.setText(nvfsfcy);
                if (nvfsfcy.equals("是")) {
                    nvfsfcyCode = "SF1";
                } else {
                    nvfsfcyCode = "SF2";
                }
                break;
            case DIALOG_SET_MZ_MEN:
                // The code stored for an ethnic group is the dictionary item's name, the same form
                // GetS1 reads back from "nfmz" and shows directly.
                nfmz = ssmzArray[index];
                tvNfmz.setText(nfmz);
                nfmzCode = ssmz.get(index).getName();
                break;
            case DIALOG_SET_MZ_WOMEN:
                nvmz = ssmzArray[index];

                tvNvmz.setText(nvmz);
                nvmzCode = ssmz.get(index).getName();
                break;
            case DIALOG_SET_SFDS:
                sfds = LIST_SFCY_MEN[index];
                tvSfds.setText(sfds);
                if (sfds.equals("是")) {
                    sfdsCode = "SF1";
                } else {
                    sfdsCode = "SF2";
                }
                break;
            case DIALOG_LIST_SEX_MEN:
                // Index 0 gives 男 and "081", index 1 gives 女 and "082", the same codes GetS1 maps
                // back to labels.
                znsexm1 = LIST_SEX[index];
                tvZnsexm1.setText(znsexm1);
                if (znsexm1.equals("男")) {
                    znsexm1Code = "081";
                } else {
                    znsexm1Code = "082";
                }
                break;
            case DIALOG_LIST_SEX_WOMEN:
                znsexw1 = LIST_SEX[index];
                tvZnsexw1.setText(znsexw1);
                if (znsexw1.equals("男")) {
                    znsexw1Code = "081";
                } else {
                    znsexw1Code = "082";
                }
                break;

            default:
                break;
        }
    }

    /**
     * 生育属性字典
     */
    private List<AreaItem> sssf = new ArrayList<AreaItem>();
    /**
     * Display names in dictionary order. GetSf appends to this list and then turns it into
     * sssfArray on the UI thread.
     */
    List<String> sssfTextList = new ArrayList<String>();
    private String sssfDetail;
    private String sssfCode = "";

    /**
     * 民族字典
     */
    private List<AreaItem> ssmz = new ArrayList<AreaItem>();
    /**
     * Display names for the ethnic-group dialog, turned into ssmzArray by GetMz.
     */
    List<String> ssmzTextList = new ArrayList<String>();
    private String ssmzDetail;
    private String ssmzCode = "";
    /**
     * sydq and sydqCode are set by the region picker in onActivityResult or by GetS1, and sent as
     * "ssdq_value" and "ssdq".
     */
    private String sydq;
    private String sydqCode;
    private String jhfl;
    private String nvfxxdz;
    private String nfxxdz;
    private String lxdh;
    private String hcsm;
    private String nvfsfz;
    private String nfxm;
    private String nfsfz;
    private String nfhjd;

    private String jhsj;
    private String nvfxm;

    private String nvdwdz;
    private String mcyjsj;
    private String csyy;
    private String sysj;
    private String sex;
    private String znsexm1Code;
    private String znnamem1;
    private String znbirthm1;
    private String znsexw1Code;
    private String znnamew1;
    private String znbirthw1;
    private String nvhjdz;
    private String nfdw;
    private String mqzt;
    private String nfdwdz;
    private String nfsfdsCode;
    private String nfsbdm;
    private String nvsbdm;

    /**
     * Starts as "" rather than null, so "nvjzd_value" is still sent as an empty string when no
     * residence was chosen.
     */
    private String nvjzd_value = "";
    /**
     * Children 2 to 4 of each side are set only by GetS1 and sent back unchanged; their label
     * fields are never assigned.
     */
    private String znnamem2;
    private String znsexm2;
    private String znsexm2Code;
    private String znbirthm2;
    private String znnamem3;
    private String znsexm3;
    private String znsexm3Code;
    private String znbirthm3;
    private String znnamem4;
    private String znsexm4;
    private String znsexm4Code;
    private String znbirthm4;

    private String znnamew2;
    private String znsexw2;
    private String znsexw2Code;
    private String znbirthw2;
    private String znnamew3;
    private String znsexw3;
    private String znsexw3Code;
    private String znbirthw3;
    private String znnamew4;
    private String znsexw4;
    private String znsexw4Code;
    private String znbirthw4;

    /**
     * Filled by ButterKnife.bind in onCreate; any use before that point would find these fields
     * null.
     */
    @Bind(R.id.iv_return)
    ImageView ivReturn;
    @Bind(R.id.tv_hjsx)
    TextView tvHjsx;
    @Bind(R.id.tv_jhsj)
    TextView tvJhsj;
    @Bind(R.id.tv_sysx)
    TextView tvSysx;
    @Bind(R.id.tv_nvfjzd)
    TextView tvNvfjzd;
    @Bind(R.id.tv_nfjzd)
    TextView tvNfjzd;

    @Bind(R.id.tv_exit)
    TextView tvExit;
    @Bind(R.id.tv_sydq)
    TextView tvSydq;
    @Bind(R.id.tv_nvfsfcy)
    TextView tvNvfsfcy;
    @Bind(R.id.tv_nfsfcy)
    TextView tvNfsfcy;
    @Bind(R.id.tv_hcsm)
    TextView tvHcsm;
    @Bind(R.id.et_nfsbdm)
    EditText etNfsbdm;
    @Bind(R.id.et_nvsbdm)
    EditText etNvsbdm;

    @Bind(R.id.et_nvdw)
    EditText etNvdw;
    @Bind(R.id.et_nvfxm)
    EditText etNvfxm;

    @Bind(R.id.et_nvfsfz)
    EditText etNvfsfz;

    @Bind(R.id.et_nfdw)
    EditText etNfdw;
    @Bind(R.id.et_nfxm)
    EditText etNfxm;
    @Bind(R.id.et_nfsfz)
    EditText etNfsfz;

    @Bind(R.id.et_nvfhjd)
    EditText etNvfhjd;
    @Bind(R.id.et_nfhjd)
    EditText etNfhjd;

    @Bind(R.id.et_nvfxxdz)
    EditText etNvfxxdz;
    @Bind(R.id.et_nfxxdz)
    EditText etNfxxdz;

    @Bind(R.id.tv_nvmz)
    TextView tvNvmz;
    @Bind(R.id.tv_nfmz)
    TextView tvNfmz;

    @Bind(R.id.tv_nvsfds)
    TextView tvSfds;
    @Bind(R.id.tv_sysj)
    TextView tvSysj;
    @Bind(R.id.tv_mcyjsj)
    TextView tvMcyjsj;
    @Bind(R.id.tv_znsexm1)
    TextView tvZnsexm1;
    @Bind(R.id.et_znnamem1)
    EditText etZnnamem1;
    @Bind(R.id.tv_znbirthm1)
    TextView tvZnbirthm1;
    @Bind(R.id.tv_znsexw1)
    TextView tvZnsexw1;
    @Bind(R.id.et_znnamew1)
    EditText etZnnamew1;
    @Bind(R.id.tv_znbirthw1)
    TextView tvZnbirthw1;
    /**
     * Bound to iv_save; onClick treats this id as save, which calls submit() without setting mode.
     */
    @Bind(R.id.iv_save)
    Button btnSave;
    @Bind(R.id.iv_submit)
    Button btnSubmit;
    @Bind(R.id.et_nvlxdh)
    EditText etLxdh;

    @Bind(R.id.tv_nvhj)
    TextView tvNvhj;

    /**
     * Values GetS1 loads for type "2"; submit() sends the first three through their widgets and
     * the others as loaded.
     */
    private String getHyzmhm, getNvzzzhm, getLqjzzsj, getNfhyzk, getNfsyznzk, getNfjhzh;
    private String getNfsfly;
    @Bind(R.id.et_hyzmhm)
    EditText et_hyzmhm;
    @Bind(R.id.et_nvdwdz)
    EditText et_nvdwdz;
    @Bind(R.id.et_nfjzzh)
    EditText et_nfjzzh;
    @Bind(R.id.tv_lqjzzsj)
    TextView tv_lqjzzsj;
    /**
     * initView changes this label's text to match the address prompt that submit() uses for the
     * chosen type.
     */
    @Bind(R.id.tv_nfhjdz)

    TextView tv_nfhjdz;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SSDQ:
                    // A text of exactly "//" clears the region label and code; any other text is
                    // taken as the chosen region.
                    if (data.getStringExtra("text").equals("//")) {
                        tvSydq.setText("");
                        sydqCode = "";
                    } else {
                        tvSydq.setText(data.getStringExtra("text"));
                        sydq = data.getStringExtra("text");
                        sydqCode = data.getStringExtra("code");
                    }
                    break;
                case REQUEST_JZD_MAN:// 男
                    // For residence and registration pickers, a text of exactly "////" clears the
                    // side's label and code.
                    if (data.getStringExtra("text").equals("////")) {
                        tvNfjzd.setText("");
                        nfjzdCode = "";
                    } else {
                        tvNfjzd.setText(data.getStringExtra("text"));
                        nfjzd = data.getStringExtra("text");
                        nfjzdCode = data.getStringExtra("code");
                    }
                    break;
                case REQUEST_JZD_WOMAN:// 女
                    if (data.getStringExtra("text").equals("////")) {
                        tvNvfjzd.setText("");
                        nvfjzdCode = "";
                        nvjzd_value = "";
                    } else {
                        tvNvfjzd.setText(data.getStringExtra("text"));
                        // The display text is kept in nvjzd_value so submit() can send it as
                        // "nvjzd_value" next to the code.
                        nvjzd_value = data.getStringExtra("text");
                        nvfjzdCode = data.getStringExtra("code");
                    }
                    break;
                case REQUEST_HJD_WOMAN:
                    if (data.getStringExtra("text").equals("////")) {
                        tvNvhj.setText("");
                        nvhjCode = "";
                    } else {
                        tvNvhj.setText(data.getStringExtra("text"));
                        nvhj = data.getStringExtra("text");
                        nvhjCode = data.getStringExtra("code");
                    }
                    break;
                case 1000:
                    if (null != data) {
                        ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                        // The result is applied only when the list has at least three entries; a
                        // shorter or missing list leaves the label unchanged.
                        if (dateList != null && dateList.size() >= 3) {
                            // This date is not padded: [2015, 2, 7] shows as 2015-3-7. submit()
                            // sends the shown text.
                            tvJhsj.setText(dateList.get(0) + "-" + (dateList.get(1) + 1) + "-" + dateList.get(2));
                        }
                    }
                    break;
                case REQUEST_SYSJ:
                    if (null != data) {
                        ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                        if (dateList != null && dateList.size() >= 3) {
                            // Month and day are zero-padded, e.g. [2015, 2, 7] becomes 2015-03-07,
                            // matching the 10-character form GetS1 shows.
                            tvSysj.setText(dateList.get(0) + "-" + ((dateList.get(1) + 1) < 10 ? "0" + (dateList.get(1) + 1) : (dateList.get(1) + 1))
                                    + "-" + (dateList
                                    .get(2) < 10 ? "0" + String.valueOf(dateList.get(2)) : dateList.get(2)));
                        }
                    }
                    break;
                case REQUEST_MCYJ:
                    if (null != data) {
                        ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                        if (dateList != null && dateList.size() >= 3) {
                            // Same padding as sysj, e.g. [2010, 10, 3] becomes 2010-11-03;
                            // submit() sends the shown text as "mcyjsj".
                            tvMcyjsj.setText(dateList.get(0) + "-" + ((dateList.get(1) + 1) < 10 ? "0" + (dateList.get(1) + 1) : (dateList.get(1) + 1))
                                    + "-" + (dateList
                                    .get(2) < 10 ? "0" + String.valueOf(dateList.get(2)) : dateList.get(2)));
                        }
                    }
                    break;
                case REQUEST_NFZNSR:
                    if (null != data) {
                        ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                        if (dateList != null && dateList.size() >= 3) {
                            // This is an unpadded date with the month shifted by one. submit()
                            // sends the shown text.
                            tvZnbirthm1.setText(dateList.get(0) + "-" + (dateList.get(1) + 1) + "-" + dateList.get(2));
                        }
                    }
                    break;
                case REQUEST_NVFZNSR:
                    if (null != data) {
                        ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                        if (dateList != null && dateList.size() >= 3) {
                            // This is an unpadded date for the woman's first child; submit() sends
                            // the shown text.
                            tvZnbirthw1.setText(dateList.get(0) + "-" + (dateList.get(1) + 1) + "-" + dateList.get(2));
                        }
                    }
                    break;
                case REQUEST_LQJZZSJ:
                    if (null != data) {
                        ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                        if (dateList != null && dateList.size() >= 3) {
                            // Not padded, e.g. [2016, 4, 4] becomes 2016-5-4. submit() sends this
                            // text as "lqjzzsj" for type "2".
                            tv_lqjzzsj.setText(dateList.get(0) + "-" + (dateList.get(1) + 1) + "-" + dateList.get(2));
                        }
                    }
                    break;

                default:
                    break;
            }
        }

    }
}

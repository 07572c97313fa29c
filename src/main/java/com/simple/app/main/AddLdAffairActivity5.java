/*
 * Runs a form screen that collects a couple's record, uploads document photos one at a time, and
 * submits the whole form as JSON. In edit mode, onCreate starts GetS1 on a background thread to
 * fetch the record by s1. GetS1 fills the activity's String fields, then posts back to the main
 * thread to populate the views and start GetPhoto, which loads stored photos into the image views.
 * Pickers and dialogs write each choice into both a view and a code field; submit later reads
 * codes from fields and free text from the views. Picking a photo goes select, crop, move, upload,
 * display, with the shared type field naming the slot and a true view tag marking it filled.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.infrastructure.net.RequestParameter;
import com.infrastructure.ui.CutPictureActivity;
import com.infrastructure.ui.DatePickerWindow;
import com.infrastructure.ui.ItemDialog;
import com.infrastructure.ui.SelectPictureActivity;
import com.infrastructure.utils.DataKeeper;
import com.infrastructure.utils.StringUtil;
import com.infrastructure.utils.TimeUtil;
import com.simple.base.AppBaseActivity;
import com.simple.entity.AreaItem;
import com.simple.entity.ImageItem;
import com.simple.interfaces.BusinessResponse;
import com.simple.model.AffairsModel;
import com.simple.syfw.R;
import com.simple.utils.PrefUtils;
import com.simple.webservice.WebServiceUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, long-click, bottom-drag and item-dialog listener. All UI callbacks
 * therefore land in the switch statements below, keyed by view id or request code.
 */
public class AddLdAffairActivity5 extends AppBaseActivity implements View.OnClickListener, View.OnLongClickListener,
        OnBottomDragListener, ItemDialog.OnDialogItemClickListener {

    private static final String TAG = "AddAffairActivity";

    /**
     * Order matters. onDialogItemClick maps index 0 to hjsxCode "1" and index 1 to "2" by
     * comparing the chosen text.
     */
    private static final String[] LIST_HJSX = new String[]{"户籍人口", "流动人口"};
    /**
     * Two-item lists. Index 0 gives code "SF1" and index 1 gives "SF2" in onDialogItemClick; the
     * SFDS dialog also reuses LIST_SFCY_MEN.
     */
    private static final String[] LIST_SFCY_MEN = new String[]{"是", "否"};
    private static final String[] LIST_SFCY_WOMEN = new String[]{"是", "否"};

    /**
     * Passed to ItemDialog and handed back as requestCode in onDialogItemClick, where the switch
     * uses them to tell the dialogs apart. Values must stay distinct.
     */
    private static final int DIALOG_SET_HJSX = 1;
    private static final int DIALOG_SET_SFCY_MEN = 2;
    private static final int DIALOG_SET_SFCY_WOMEN = 3;
    private static final int DIALOG_SET_SFDS = 6; // 设置是否独生
    private static final int DIALOG_LIST_SEX_WOMEN = 8;

    /**
     * Request codes for startActivityForResult-style calls, matched in onActivityResult. The date
     * pickers use the literals 1000 and 1001, so new codes must avoid those and every value here.
     */
    public static final int REQUEST_SSDQ = 10;
    public static final int REQUEST_JZD_MAN = 20;
    public static final int REQUEST_JZD_WOMAN = 30;
    public static final int REQUEST_MCYJ = 50;
    /**
     * The photo pipeline uses two codes. A select result (200) leads to cutPicture, and a crop
     * result (300) leads to setPicture.
     */
    private static final int REQUEST_TO_SELECT_PICTURE = 200;
    private static final int REQUEST_TO_CUT_PICTURE = 300;
    /**
     * Codes returned by the residence picker. They are sent as nfjzd and nvjzd by submit, and are
     * set to "" when the picker returns its empty sentinel.
     */
    private String nfjzdCode, nvfjzdCode;
    String usercode;
    private String hjsx;
    /**
     * Set in onClick when a photo slot is tapped, then read by showImage and UploadImageThread
     * after the picker and cropper return. Only the last tapped slot is remembered.
     */
    private String type;// 上传图片的类型
    /**
     * Overwritten twice per photo: first with the selected path in cutPicture, then with the moved
     * cropped file in setPicture.
     */
    private String picturePath;// 图片路径
    private String bzsj;// 帮助时间
    private String jhsj;// 结婚时间
    private String jhzh;// 结婚证号
    private String lqjzzsj;// 领取结证时间
    private String hyzmhm;// 婚育证编号
    private String syznzk;// 生育子女状况
    private String sydq;// 所在地区
    private String nfhj;// 男方户籍
    private String nfhjd;// 男方户籍地（派出所）
    private String nfjzd;// 男方居住地
    private String sysx;// 所有权属性
    private String nvhj;// 女方户籍
    private String nvfxm;// 女方姓名
    private String nvfsfz;// 女方身份证
    private String nfxm;// 男方姓名
    private String nfsfz;// 男方身份证
    private String sfds;// 是否独生子女
    private String hcsm;// 婚前检查声明
    private String nfsfcy;// 男方是否初育
    private String nvfsfcy;// 女方是否初育
    private String nfxxdz;// 男方详细地址
    private String nvfxxdz;// 女方详细地址
    private String nvdw;// 女方单位
    private String nfdw;// 男方单位
    private String nvmz;// 女方民族
    private String nfmz;// 男方民族
    private String nvsbdm;// 女方申报地
    private String nfsbdm;// 男方申报地
    private String mcyjsj;
    private String hjsxCode;
    private String nvhjdz;
    private String nfhjdz;
    private String nvfsfcyCode;
    private String sfdsCode;
    private String nfsfcyCode;
    private String nvjzd_value = "";
    private String nfmzCode;
    private String nvmzCode;
    private String hyzk;
    private String hyzkCode;
    private String nfhjCode;
    private String nvhjCode;
    private String sysxCode;
    private String sflyCode;
    private String nvdwdz;
    private String nfdwdz;
    private String lxdh,nvlxdh;
    private String sydqCode;
    /**
     * Replaced in initView by the "action" extra. The value "edit" switches on record loading in
     * initData and adds s1 to the submitted JSON.
     */
    String action = "";
    /**
     * Record key from the "s1" extra in edit mode. setPicture also uses it as the subfolder name
     * for cropped photos, so new records keep the default "" until then.
     */
    String s1 = "";
    /**
     * Base64 JPEG of the most recent photo. It is written on the main thread in saveImage and read
     * by UploadImageThread, which is started right after the write.
     */
    private String imgStr;
    private String jsonImage;
    /**
     * Rebuilt on every submit, with the response listener attached before the request starts.
     */
    AffairsModel affairsModel;
    Handler handler;
    /**
     * Filled by GetPhoto on its worker thread and read in the Runnable it posts. clear() runs at
     * the start of each GetPhoto, so earlier results are dropped.
     */
    private List<ImageItem> imgList = new ArrayList<ImageItem>();

    ArrayList<RequestParameter> params;// 请求参数

    /**
     * ButterKnife fields must not be private. The companion ViewBinder assigns them directly
     * during ButterKnife.bind in onCreate.
     */
    @Bind(R.id.iv_return)
    ImageView ivReturn;//返回键
    @Bind(R.id.tv_hjsx)
    TextView tvHjsx;//户籍属性
    @Bind(R.id.tv_bzsj)
    TextView tvBzsj;//帮助时间
    @Bind(R.id.et_nvfxm)
    EditText etNvfxm;//女方姓名
    @Bind(R.id.et_nvfsfz)
    EditText etNvfsfz;//女方身份证
    @Bind(R.id.et_nvfhjd)
    EditText etNvfhjd;//女方户籍地（派出所）
    @Bind(R.id.et_nfxm)
    EditText etNfxm;//男方姓名
    @Bind(R.id.et_nfsfz)
    EditText etNfsfz;//男方身份证
    @Bind(R.id.et_nfhjd)
    EditText etNfhjd;//男方户籍地（派出所）
    @Bind(R.id.tv_jhsj)
    TextView tvJhsj;//结婚时间
    @Bind(R.id.tv_sysx)
    TextView tvSysx;//所有权属性
    @Bind(R.id.tv_sydq)
    TextView tvSydq;//所在地区
    @Bind(R.id.tv_nvfjzd)
    TextView tvNvfjzd;//女方居住地
    @Bind(R.id.et_nvfxxdz)
    EditText etNvfxxdz;//女方详细地址
    @Bind(R.id.tv_nfjzd)
    TextView tvNfjzd;//男方居住地
    @Bind(R.id.et_nfxxdz)
    EditText etNfxxdz;//男方详细地址
    @Bind(R.id.et_lxdh)
    EditText etLxdh;//联系电话
    @Bind(R.id.tv_nvfsfcy)
    TextView tvNvfsfcy;//女方是否初育
    @Bind(R.id.tv_nfsfcy)
    TextView tvNfsfcy;//男方是否初育
    @Bind(R.id.et_nvdw)
    EditText etNvdw;//女方单位
    @Bind(R.id.et_nfdw)
    EditText etNfdw;//男方单位
    @Bind(R.id.tv_nvmz)
    TextView tvNvmz;// 女方民族
    @Bind(R.id.tv_nfmz)
    TextView tvNfmz;//男方民族
    @Bind(R.id.et_nvsbdm)
    EditText etNvsbdm;//女方申报地
    @Bind(R.id.et_nfsbdm)
    EditText etNfsbdm;//男方申报地
    @Bind(R.id.tv_sfds)
    TextView tvSfds;//是否独生
    @Bind(R.id.tv_mcyjsj)
    TextView tvMcyjsj;
    @Bind(R.id.tv_hcsm)
    TextView tvHcsm;//婚前检查声明


    @Bind(R.id.et_znnamem1)
    EditText etZnnamem1;//子女名字
    @Bind(R.id.tv_znsexm1)
    TextView tvZnsexm1;//子女性别
    @Bind(R.id.tv_znbirthm1)
    TextView tvZnbirthm1;//子女生日
    @Bind(R.id.et_znnamew1)
    EditText etZnnamew1;//子女名字
    @Bind(R.id.tv_znsexw1)
    TextView tvZnsexw1;//子女性别
    @Bind(R.id.tv_znbirthw1)
    TextView tvZnbirthw1;//子女生日

    @Bind(R.id.iv_nfzp_sfz_z)
    ImageView ivNfzp_sfz_z;//男方身份证正面照图
    @Bind(R.id.iv_nfzp_sfz_f)
    ImageView ivNfzp_sfz_f;//男方身份证反面照
    @Bind(R.id.iv_nfzp_hkb)
    ImageView ivNfzp_hkb;//男方户口簿
    @Bind(R.id.iv_nfzp_jhz)
    ImageView ivNfzp_jhz;//男方结婚证
    @Bind(R.id.iv_nvzp_sfz_z)
    ImageView ivNvzp_sfz_z;//女方身份证正面照图
    @Bind(R.id.iv_nvzp_sfz_f)
    ImageView ivNvzp_sfz_f;//女方身份证反面照
    @Bind(R.id.iv_nvzp_hkb)
    ImageView ivNvzp_hkb;//女方户口簿
    @Bind(R.id.iv_nvzp_jhz)
    ImageView ivNvzp_jhz;//女方结婚证


    /**
     * Shortcut that launches with the flag false.
     */
    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    /**
     * 创建启动当前Activity实例的通用Intent对象（带一个boolean类型的参数）
     *
     * @param context           要获取启动当前Activity实例的Intent对象的上下文对象
     * @param isExitByDoubleClick
     *
     * @return 返回一个启动当前Activity实例的新的Intent对象（转向）
     */
    public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
        // 1.创建Intent对象
        Intent intent = new Intent(context, AddLdAffairActivity5.class);
        // The flag is not stored, and the Intent carries no extras. Callers must add "action"
        // themselves, plus "s1" and optionally "hjxz", because initView and initData read them.
        return intent;
    }

    /**
     * The order is fixed: the layout must exist before binding, and intent must be set before
     * initView reads its extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1.设置内容视图
        setContentView(R.layout.activity_affair_ld_add5, this);
        // Binds the annotated fields through the companion ViewBinder. It needs the content view
        // set on the line above, otherwise the required-view lookup fails.
        ButterKnife.bind(this);
        // 2.初始化变量
        context = this;
        isAlive = true;
        // Saves the launching Intent in the shared field. initView reads the action and hjxz
        // extras from it, and initData reads s1.
        intent = getIntent();

        // initVariables loads usercode, initView creates the handler and reads extras, and
        // initData may start GetS1. The thread posts through handler, so handler must exist before
        // initData runs.
        initVariables();
        initView();
        initData();
        initListener();

    }

    @Override
    public void initVariables() {
        // Reads the logged-in user code from preferences, defaulting to "". submit sends it as
        // sqyh.
        usercode = PrefUtils.getString("usercode", "", getBaseContext());
    }

    /**
     * 初始化控件对象
     */
    @Override
    public void initView() {
        // Created on the main thread, so Runnables posted from GetS1, GetPhoto and
        // UploadImageThread run on the main thread where views can be changed.
        handler = new Handler();
        action = intent.getStringExtra("action");
        // Gives hjsxCode a starting value from the launcher. A form submitted without opening the
        // HJSX dialog still sends this value, null if the extra is absent.
        hjsxCode = intent.getStringExtra("hjxz");
    }

    /**
     * 初始化控件数据
     */
    @Override
    public void initData() {
        // Requires a non-null action. An Intent without the "action" extra makes this equals call
        // throw.
        if (action.equals("edit")) {
            // The dialog is shown only when a record is loaded; the loading threads dismiss it.
            showProgressDialog("正在加载...");
            s1 = intent.getStringExtra("s1");
            // The record is fetched off the main thread. GetS1 posts the view updates back through
            // handler.
            new Thread(new GetS1()).start();
        }
    }

    /**
     * 初始化控件事件监听器
     */
    @Override
    public void initListener() {
        // Every row and photo slot routes to onClick. iv_submit is wired here even though it has
        // no bound field.
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.iv_submit).setOnClickListener(this);
        findViewById(R.id.ll_hjsx).setOnClickListener(this);
        findViewById(R.id.ll_nfsfcy).setOnClickListener(this);
        findViewById(R.id.ll_nvfsfcy).setOnClickListener(this);
        findViewById(R.id.ll_jhsj).setOnClickListener(this);
        findViewById(R.id.ll_bzsj).setOnClickListener(this);
        findViewById(R.id.ll_sysx).setOnClickListener(this);
        findViewById(R.id.ll_sydq).setOnClickListener(this);
        findViewById(R.id.ll_nvfjzd).setOnClickListener(this);
        findViewById(R.id.ll_nfjzd).setOnClickListener(this);
        findViewById(R.id.ll_nvmz).setOnClickListener(this);
        findViewById(R.id.ll_nfmz).setOnClickListener(this);
        findViewById(R.id.ll_mcyjsj).setOnClickListener(this);
        findViewById(R.id.ll_sfds).setOnClickListener(this);
        findViewById(R.id.iv_nfzp_sfz_z).setOnClickListener(this);
        findViewById(R.id.iv_nfzp_sfz_f).setOnClickListener(this);
        findViewById(R.id.iv_nfzp_hkb).setOnClickListener(this);
        findViewById(R.id.iv_nfzp_jhz).setOnClickListener(this);
        findViewById(R.id.iv_nvzp_sfz_z).setOnClickListener(this);
        findViewById(R.id.iv_nvzp_sfz_f).setOnClickListener(this);
        findViewById(R.id.iv_nvzp_hkb).setOnClickListener(this);
        findViewById(R.id.iv_nvzp_jhz).setOnClickListener(this);

    }

    /**
     * 底部拖拽事件监听
     */
    @Override
    public void onDragBottom(boolean rightToLeft) {
        // Any bottom drag closes the screen without saving. The back icon reuses this path.
        finish();
    }

    /**
     * 单击事件监听
     */
    @Override
    public void onClick(View v) {
        // Dispatches by view id. Date rows and region rows open activities whose results come back
        // through onActivityResult, while yes/no rows open ItemDialogs answered in
        // onDialogItemClick.
        switch (v.getId()) {
            case R.id.iv_return:
                onDragBottom(false);
                break;
            case R.id.iv_submit:
                submit();
                break;
            case R.id.ll_hjsx:
                dialogSelectHJSX();
                break;
            case R.id.ll_bzsj:
                dialogSelectBZSJ();
                break;
            case R.id.ll_jhsj:
                dialogSelectJHSJ();
                break;
            case R.id.ll_sydq:
                // Region and residence share picker classes. The request code tells
                // onActivityResult which view and code field to fill.
                toActivity(getSsdqActivity(), REQUEST_SSDQ);
                break;
            case R.id.ll_nvfjzd:
                toActivity(getJzdActivity(), REQUEST_JZD_WOMAN);
                break;
            case R.id.ll_nfjzd:
                toActivity(getJzdActivity(), REQUEST_JZD_MAN);
                break;
            case R.id.ll_nvfsfcy:
                dialogSelectSFCY_WOMEN();
                break;
            case R.id.ll_nfsfcy:
                dialogSelectSFCY_MEN();
                break;
            case R.id.ll_sfds:
                dialogSelectSFDS();
                break;
            case R.id.ll_mcyjsj:
                dialogSelectMCYJ();
                break;
            // The picker starts asynchronously, so setting type after the call still happens
            // before its result arrives. The hkb slots use the type strings "nfzp_zzz" and
            // "nvzp_zzz", which showImage and UploadImageThread expect.
            case R.id.iv_nfzp_sfz_z:
                selectPicture();
                type = "nfzp_sfz_z";// 男人身份证正面照
                break;
            case R.id.iv_nfzp_sfz_f:
                selectPicture();
                type = "nfzp_sfz_f";// 男人身份证反面照
                break;
            case R.id.iv_nfzp_jhz:
                selectPicture();
                type = "nfzp_jhz";// 男人结婚证
                break;
            case R.id.iv_nvzp_sfz_z:
                selectPicture();
                type = "nvzp_sfz_z";// 女人身份证正面照
                break;
            case R.id.iv_nvzp_sfz_f:
                selectPicture();
                type = "nvzp_sfz_f";// 女人身份证反面照
                break;
            case R.id.iv_nvzp_jhz:
                selectPicture();
                type = "nvzp_jhz";// 女人结婚证
                break;
            case R.id.iv_nfzp_hkb:
                selectPicture();
                type = "nfzp_zzz";// 男人户口簿
                break;
            case R.id.iv_nvzp_hkb:
                selectPicture();
                type = "nvzp_zzz";// 女人户口簿
                break;
            default:
                break;
        }
    }

    /**
     * 选择图片
     */
    private void selectPicture() {
        // The result arrives as REQUEST_TO_SELECT_PICTURE, and onActivityResult passes its path to
        // cutPicture.
        toActivity(SelectPictureActivity.createIntent(context), REQUEST_TO_SELECT_PICTURE, false);
    }

    /**
     * 启动截图界面
     *
     * @param path 图片路径
     */
    private void cutPicture(String path) {
        // Rejects paths that StringUtil.isFilePath does not accept with a toast, so no crop screen
        // opens.
        if (!StringUtil.isFilePath(path)) {
            showShortToast("找不到图片");
        } else {
            picturePath = path;
            // The cropper writes to the app image folder under a name built from "photo" plus the
            // current millisecond count. Its result returns as REQUEST_TO_CUT_PICTURE.
            toActivity(CutPictureActivity.createIntent(context, path, DataKeeper.fileRootPath + DataKeeper.imagePath, "photo"
                    + System.currentTimeMillis(), REQUEST_TO_SELECT_PICTURE), REQUEST_TO_CUT_PICTURE);
        }
    }

    /**
     * 设置图片
     *
     * @param path 裁剪后的图片路径
     */
    private void setPicture(String path) {
        // Receives the cropped file. It moves the file into a folder named after s1, then uploads
        // it and shows it in the slot chosen by type.
        if (!StringUtil.isFilePath(path)) {
            showShortToast("找不到图片");
        } else {
            // 1.重命名文件
            File f = new File(path);
            String fileName = f.getName();
            // Builds the destination as parent/s1/name. For example, with s1 "abc" and the cropped
            // file images/photo123, the target is images/abc/photo123; with s1 "" the folder part
            // is empty.
            String userPath = f.getParentFile().getAbsolutePath() + File.separator + s1 + File.separator;
            String userFilePath = userPath + fileName;

            File dir = new File(userPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Moves the file before saving and showing, because both read from userFilePath.
            f.renameTo(new File(userFilePath));
            // 2.设置文件路径
            picturePath = userFilePath;
            // saveImage starts the upload, and showImage marks the slot. The slot tag is set right
            // away, before the upload thread reports back.
            saveImage(userFilePath);
            showImage(userFilePath);
        }
    }

    /**
     * 保存图片
     *
     * @param path 图片路径
     */
    private void saveImage(String path) {
        // 将选择的图片转换成base64字符串
        Bitmap bitmap = getLoacalBitmap(path);
        // JPEG at quality 100 keeps the full-quality image in the Base64 string sent to the
        // server.
        imgStr = bitmap2StrByBase64(bitmap, Bitmap.CompressFormat.JPEG, 100);
        // Copies the names and ID numbers from the form now. The upload thread uses them to label
        // the photo, so the ID fields should be filled before photos are added.
        nfsfz = etNfsfz.getText().toString();
        nfxm = etNfxm.getText().toString();
        nvfsfz = etNvfsfz.getText().toString();
        nvfxm = etNvfxm.getText().toString();
        // The dialog stays up until UploadImageThread posts its dismiss, on either success or
        // failure.
        showProgressDialog("正在保存图片...");
        new Thread(new UploadImageThread()).start();
    }

    /**
     * 将bitmap转换成base64字符串
     *
     * @param bit
     * @return
     */
    public String bitmap2StrByBase64(Bitmap bit, Bitmap.CompressFormat format, int compressParam) {
        // Compresses into memory and Base64-encodes the bytes. With Base64.DEFAULT, the output
        // includes line breaks at regular intervals.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(format, compressParam, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * 将base64字符串转换成bitmap
     *
     * @param string
     * @return
     */
    public Bitmap stringtoBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        // Returns null when the string is not valid Base64 or the bytes are not a decodable image.
        // The exception is printed and the null is passed on.
        try {
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Shows the picture in the slot named by type and sets its tag to true. submit treats that tag
     * as proof the photo is present. An unknown type changes nothing.
     */
    private void showImage(String path) {
        Bitmap bitmap = getLoacalBitmap(path);
        if (type.equals("nfzp_sfz_z")) {
            ivNfzp_sfz_z.setImageBitmap(bitmap);
            ivNfzp_sfz_z.setTag(true);
        } else if (type.equals("nfzp_sfz_f")) {
            ivNfzp_sfz_f.setImageBitmap(bitmap);
            ivNfzp_sfz_f.setTag(true);
        } else if (type.equals("nfzp_zzz")) {
            ivNfzp_hkb.setImageBitmap(bitmap);
            ivNfzp_hkb.setTag(true);
        } else if (type.equals("nfzp_jhz")) {
            ivNfzp_jhz.setImageBitmap(bitmap);
            ivNfzp_jhz.setTag(true);
        } else if (type.equals("nvzp_sfz_z")) {
            ivNvzp_sfz_z.setImageBitmap(bitmap);
            ivNvzp_sfz_z.setTag(true);
        } else if (type.equals("nvzp_sfz_f")) {
            ivNvzp_sfz_f.setImageBitmap(bitmap);
            ivNvzp_sfz_f.setTag(true);
        } else if (type.equals("nvzp_zzz")) {
            ivNvzp_hkb.setImageBitmap(bitmap);
            ivNvzp_hkb.setTag(true);
        } else if (type.equals("nvzp_jhz")) {
            ivNvzp_jhz.setImageBitmap(bitmap);
            ivNvzp_jhz.setTag(true);
        }
    }

    /**
     * Uploads imgStr for the slot in type. The slot maps to a server kind: ..._sfz_z sends
     * "sfz_f", ..._sfz_f sends "sfz_b", ..._zzz sends "zzz" and ..._jhz sends "jhz". GetPhoto maps
     * these same kinds back to slots.
     */
    private class UploadImageThread implements Runnable {

        @Override
        public void run() {
            // Reads usercode again from preferences rather than using the outer field. Both read
            // the same key.
            String usercode = PrefUtils.getString("usercode", "", getApplicationContext());
            String json = "";
            // The men's slots send nfsfz and nfxm, and the women's slots send nvfsfz and nvfxm.
            // type is read on this thread, so tapping another slot during an upload changes which
            // branch runs.
            if (type.equals("nfzp_sfz_z")) {// 男人身份证正面照
                // Identity number and name come from the fields that saveImage copies from the
                // EditText contents before this thread starts.
                json = WebServiceUtil.uploadImage(imgStr, nfsfz, nfxm, "sfz_f", usercode);
            } else if (type.equals("nfzp_sfz_f")) {// 男人身份证反面照
                json = WebServiceUtil.uploadImage(imgStr, nfsfz, nfxm, "sfz_b", usercode);
            } else if (type.equals("nfzp_zzz")) {// 男人户口簿
                json = WebServiceUtil.uploadImage(imgStr, nfsfz, nfxm, "zzz", usercode);

            } else if (type.equals("nfzp_jhz")) {// 男人结婚证
                json = WebServiceUtil.uploadImage(imgStr, nfsfz, nfxm, "jhz", usercode);
            } else if (type.equals("nvzp_sfz_z")) {// 女人身份证正面照
                json = WebServiceUtil.uploadImage(imgStr, nvfsfz, nvfxm, "sfz_f", usercode);
            } else if (type.equals("nvzp_sfz_f")) {// 女人身份证反面照
                json = WebServiceUtil.uploadImage(imgStr, nvfsfz, nvfxm, "sfz_b", usercode);
            } else if (type.equals("nvzp_zzz")) {// 女人户口簿
                json = WebServiceUtil.uploadImage(imgStr, nvfsfz, nvfxm, "zzz", usercode);

            } else if (type.equals("nvzp_jhz")) {// 女人结婚证
                json = WebServiceUtil.uploadImage(imgStr, nvfsfz, nvfxm, "jhz", usercode);
            }
            // Only a non-empty response counts as success. The body is not inspected further, and
            // on failure the progress dialog is dismissed with a toast.
            if (json != null && !"".equals(json)) {
                try {
                    // UI work must happen on the main thread, so the dismiss is posted through
                    // handler.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Failure path: an empty or null response closes the dialog and shows a toast. The
                // slot's image and tag set by showImage stay in place.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        dismissProgressDialog();
                        showShortToast("网络繁忙，上传失败");
                    }
                });
            }
        }
    }

    /**
     * 根据图片路径返回Bitmap图片对象
     *
     * @param url 图片路径
     * @return
     */
    public Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis); // 把流转化为Bitmap图片
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Checks six photo slot tags in a fixed order and stops at the first missing one with its own
     * toast. The two hkb slots are not part of this check.
     */
    public void submit() {
        // 校验照片
        if (ivNfzp_sfz_z.getTag() == null) {
            showShortToast("请上传男方身份证正面照");
        } else if (ivNfzp_sfz_f.getTag() == null) {
            showShortToast("请上传男方身份证反面照");
        } else if (ivNfzp_jhz.getTag() == null) {
            showShortToast("请上传男方结婚证照片");
        } else if (ivNvzp_sfz_z.getTag() == null) {
            showShortToast("请上传女方身份证正面照");
        } else if (ivNvzp_sfz_f.getTag() == null) {
            showShortToast("请上传女方身份证反面照");
        } else if (ivNvzp_jhz.getTag() == null) {
            showShortToast("请上传女方结婚证照片");
        } else {
            // 提交数据
            JSONObject jsonObject = new JSONObject();
            try {
                // JSONObject.put with a null value removes the key. Any code field never set, such
                // as a region not picked on a new record, is left out of the JSON rather than sent
                // as null.
                jsonObject.put("hjxz", hjsxCode);// 户籍属性
                jsonObject.put("nvxm", etNvfxm.getText().toString());
                jsonObject.put("nvsfz", etNvfsfz.getText().toString());
                jsonObject.put("nvhj", nvhjCode);
                jsonObject.put("nvhjdz", nvhjdz);// 女方户籍地
                jsonObject.put("nvjzd", nvfjzdCode);
                jsonObject.put("nfxm", etNfxm.getText().toString());
                jsonObject.put("nfsfz", etNfsfz.getText().toString());
                jsonObject.put("nfhj", nfhjCode);
                jsonObject.put("nfhjdz", nfhjdz);
                jsonObject.put("nfjzd", nfjzdCode);
                jsonObject.put("jhsj", tvJhsj.getText().toString());
                jsonObject.put("sysx", sysxCode);// 所有权属性
                jsonObject.put("ssdq", sydqCode);
                jsonObject.put("nvxxdz", etNvfxxdz.getText().toString());
                jsonObject.put("nfxxdz", etNfxxdz.getText().toString());
                // The phone number is read from etLxdh; nvlxdh comes from the field set by GetS1.
                jsonObject.put("lxdh", etLxdh.getText().toString());
                jsonObject.put("nvlxdh", nvlxdh);
                jsonObject.put("sfcyw", nvfsfcyCode);
                jsonObject.put("sfcym", nfsfcyCode);
                jsonObject.put("sjly", "1");// 数据来源
                jsonObject.put("sqyh", usercode);// 申请用户
                jsonObject.put("nvdw", etNvdw.getText().toString());
                jsonObject.put("nfdw", etNfdw.getText().toString());
                jsonObject.put("nvmz", nvmzCode);// 女方民族
                jsonObject.put("nfmz", nfmzCode);
                jsonObject.put("nvsbdm", etNvsbdm.getText().toString());
                jsonObject.put("nfsbdm", etNfsbdm.getText().toString());
                // The child values come only from GetS1. On a new record they are null, so these
                // keys are dropped from the JSON.
                jsonObject.put("znnamem1", znnamem1);
                jsonObject.put("znsexm1", znsexm1Code);
                jsonObject.put("znbirthm1", znbirthm1);
                jsonObject.put("znnamew1", znnamew1);
                jsonObject.put("znsexw1", znsexw1Code);
                jsonObject.put("znbirthw1", znbirthw1);
                jsonObject.put("znnamem2", znnamem2);
                jsonObject.put("znsexm2", znsexm2Code);
                jsonObject.put("znbirthm2", znbirthm2);
                jsonObject.put("znnamew2", znnamew2);
                jsonObject.put("znsexw2", znsexw2Code);
                jsonObject.put("znbirthw2", znbirthw2);
                jsonObject.put("sfds", sfdsCode);
                jsonObject.put("mcyjsj", tvMcyjsj.getText().toString());
                jsonObject.put("hcsm", tvHcsm.getText().toString());
                jsonObject.put("hyzmhm", hyzmhm);// 婚育证编号
                jsonObject.put("jhzh", jhzh);// 结婚证号
                jsonObject.put("nvzzzhm", nvzzzhm);
                jsonObject.put("hyzk", hyzkCode);// 婚育状况
                jsonObject.put("lqjzzsj", lqjzzsj);// 领取结证时间
                jsonObject.put("syznzk", syznzk);// 生育子女
                jsonObject.put("sfly", sflyCode);
                jsonObject.put("nvdwdz", nvdwdz);
                jsonObject.put("nfdwdz", nfdwdz);


                // Adds the "state" preference, defaulting to "0".
                jsonObject.put("state",PrefUtils.getString("state","0",getApplicationContext()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only edits include s1, which ties the submitted JSON to the record that was loaded.
            if (action.equals("edit")) {
                try {
                    jsonObject.put("s1", s1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            showProgressDialog(com.simple.lib.R.string.loading);
            List<RequestParameter> params = new ArrayList<RequestParameter>();
            // The server receives one object wrapped in a JSON array string, for example
            // "[{...}]".
            params.add(new RequestParameter("json", String.class, "[" + jsonObject.toString() + "]"));
            // The request also carries the flag value "5".
            params.add(new RequestParameter("flag", String.class, "5"));
            // A random UUID per submit, so each request carries a distinct timestamp value.
            params.add(new RequestParameter("timestamp", String.class, UUID.randomUUID().toString()));
            affairsModel = new AffairsModel(params, this);
            // The first result is cast to String and counts as success if it contains "success".
            // Any other text shows the failure toast and keeps the screen open.
            affairsModel.addResponseListener(new BusinessResponse() {
                @Override
                public void OnMessageResponse(Object... results) {
                    dismissProgressDialog();
                    if (((String) results[0]).contains("success")) {
                        showShortToast("提交成功");
                        // On success it clears the s1_temp preference, returns RESULT_OK to the
                        // caller, and closes the screen.
                        PrefUtils.putString("s1_temp", "",  getApplicationContext());
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showShortToast("提交失败");
                    }
                }
            });
            // Starts the request after the listener is registered, so the response cannot arrive
            // before the listener exists.
            affairsModel.addandUpdateApplyData();
        }
    }

    /**
     * Region picker. Its result is handled under REQUEST_SSDQ.
     */
    private Intent getSsdqActivity() {
        return new Intent(this, SelectSsdqActivity.class);

    }

    /**
     * One picker class serves both residences. The two request codes tell onActivityResult which
     * side to fill.
     */
    private Intent getJzdActivity() {
        return new Intent(this, SelectJzdqActivity.class);
    }

    /**
     * Returning false leaves long clicks unconsumed. No long-click listener is registered in
     * initListener.
     */
    @Override
    public boolean onLongClick(View v) {

        return false;
    }

    private void dialogSelectHJSX() {
        new ItemDialog(context, LIST_HJSX, "选择户籍属性", DIALOG_SET_HJSX, this).show();
    }

    private void dialogSelectSFCY_MEN() {
        new ItemDialog(context, LIST_SFCY_MEN, "是否初育", DIALOG_SET_SFCY_MEN, this).show();
    }

    private void dialogSelectSFDS() {
        // Shares the yes/no list with the SFCY dialogs. onDialogItemClick maps its answer to
        // sfdsCode.
        new ItemDialog(context, LIST_SFCY_MEN, "是否独生", DIALOG_SET_SFDS, this).show();
    }

    private void dialogSelectSFCY_WOMEN() {
        new ItemDialog(context, LIST_SFCY_WOMEN, "是否初育", DIALOG_SET_SFCY_WOMEN, this).show();
    }

    /**
     * 选择结婚时间
     */
    private void dialogSelectJHSJ() {
        // The date window ranges from the array {1971, 0, 1}, with a zero-based month, up to now.
        // The result returns under the literal code 1000, which fills tvJhsj.
        toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1}, TimeUtil.getDateDetail(System.currentTimeMillis())),
                1000, false);
    }

    /**
     * 选择日期（mcyjsj）
     */
    private void dialogSelectMCYJ() {
        // Same range. The result under REQUEST_MCYJ fills tvMcyjsj.
        toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1}, TimeUtil.getDateDetail(System.currentTimeMillis())),
                REQUEST_MCYJ, false);
    }

    /**
     * 选择帮助时间
     */
    private void dialogSelectBZSJ() {
        // Same range. The result under code 1001 fills tvBzsj.
        toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1}, TimeUtil.getDateDetail(System.currentTimeMillis())),
                1001, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 对话框列表项点击事件监听
     */
    @Override
    public void onDialogItemClick(int requestCode, int position, String item) {
        // A negative position is treated as the first item.
        if (position < 0) {
            position = 0;
        }
        switch (requestCode) {
            case DIALOG_SET_HJSX:
                // Only this case also clamps high indexes. Position 5 becomes index 1, giving
                // "流动人口" and hjsxCode "2".
                int i = position >= LIST_HJSX.length ? LIST_HJSX.length - 1 : position;
                hjsx = LIST_HJSX[i];
                tvHjsx.setText(hjsx);
                if (hjsx.equals("户籍人口")) {
                    hjsxCode = "1";
                } else if (hjsx.equals("流动人口")) {
                    hjsxCode = "2";
                }

                break;
            case DIALOG_SET_SFCY_MEN:
                // Indexes the two-item list directly, so position must be 0 or 1. The text is
                // stored and shown, and the code is derived from it.
                nfsfcy = LIST_SFCY_MEN[position];
                tvNfsfcy.setText(nfsfcy);
                // Any choice other than "是" gives "SF2". GetS1 does the reverse mapping when it
                // loads a record.
                if (nfsfcy.equals("是")) {
                    nfsfcyCode = "SF1";
                } else {
                    nfsfcyCode = "SF2";
                }
                break;
            case DIALOG_SET_SFCY_WOMEN:
                nvfsfcy = LIST_SFCY_WOMEN[position];
                tvNvfsfcy.setText(nvfsfcy);
                if (nvfsfcy.equals("是")) {
                    nvfsfcyCode = "SF1";
                } else {
                    nvfsfcyCode = "SF2";
                }
                break;
            case DIALOG_SET_SFDS:
                // SFDS uses the same list and SF1/SF2 codes as the SFCY cases.
                sfds = LIST_SFCY_MEN[position];
                tvSfds.setText(sfds);
                if (sfds.equals("是")) {
                    sfdsCode = "SF1";
                } else {
                    sfdsCode = "SF2";
                }
                break;
            default:
                break;
        }
    }

    /**
     * 活动返回事件监听
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers return other result codes, so the form is left unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SSDQ:
                    // "//" is the region picker's empty selection. Receiving it clears both the
                    // view and sydqCode.
                    if (!data.getStringExtra("text").equals("//")) {
                        tvSydq.setText(data.getStringExtra("text"));
                        sydqCode = data.getStringExtra("code");
                    } else {
                        tvSydq.setText("");
                        sydqCode = "";
                    }
                    break;
                case REQUEST_JZD_MAN:
                    // The residence picker signals an empty choice with "////" instead. The view
                    // and code are cleared as for regions.
                    if (!data.getStringExtra("text").equals("////")) {
                        tvNfjzd.setText(data.getStringExtra("text"));
                        nfjzdCode = data.getStringExtra("code");
                    } else {
                        tvNfjzd.setText("");
                        nfjzdCode = "";
                    }
                    break;
                case REQUEST_JZD_WOMAN:
                    if (!data.getStringExtra("text").equals("////")) {
                        tvNvfjzd.setText(data.getStringExtra("text"));
                        nvfjzdCode = data.getStringExtra("code");
                    } else {
                        tvNvfjzd.setText("");
                        nvfjzdCode = "";
                    }
                    break;
                case REQUEST_MCYJ:
                    if (data != null) {
                        // Date pickers return a list of at least year, zero-based month and day;
                        // shorter or missing lists leave the view unchanged.
                        ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                        if (dateList != null && dateList.size() >= 3) {
                            // The month index gets 1 added and nothing is zero-padded. For
                            // example, a list of year Y, 0 and 5 gives "Y-1-5".
                            tvMcyjsj.setText(String.valueOf(dateList.get(0)) + "-" + (dateList.get(1) + 1) + "-" + String.valueOf(dateList.get(2)));
                        }
                    }
                    break;
                case REQUEST_TO_SELECT_PICTURE:
                    if (data != null) {
                        // A selected photo goes on to cropping. The path extra comes from the
                        // picker.
                        cutPicture(data.getStringExtra("RESULT_PICTURE_PATH"));
                    }
                    break;
                case REQUEST_TO_CUT_PICTURE:
                    if (data != null) {
                        // A cropped photo is moved, uploaded and shown by setPicture.
                        setPicture(data.getStringExtra("RESULT_PICTURE_PATH"));
                    }
                    break;
                case 1000:
                    if (data != null) {
                        ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                        if (dateList != null && dateList.size() >= 3) {
                            tvJhsj.setText(String.valueOf(dateList.get(0)) + "-" + (dateList.get(1) + 1) + "-" + String.valueOf(dateList.get(2)));
                        }
                    }
                    break;
                case 1001:
                    if (data != null) {
                        ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                        if (dateList != null && dateList.size() >= 3) {
                            tvBzsj.setText(String.valueOf(dateList.get(0)) + "-" + (dateList.get(1) + 1) + "-" + String.valueOf(dateList.get(2)));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The child fields are set only by GetS1 and read by submit. The child views are filled from
     * them but never read back.
     */
    private String znnamem1;// 子女1名字
    private String znsexm1;
    private String znsexm1Code;// 子女1性别码
    private String znbirthm1;// 子女1生日
    private String znnamew1;// 子女2名字
    private String znsexw1;
    private String znsexw1Code;// 子女2性别码
    private String znbirthw1;// 子女2生日
    private String znnamem2;// 子女3名字
    private String znsexm2Code;// 子女3性别码
    private String znbirthm2;// 子女3生日
    private String znnamew2;// 子女4名字
    private String znsexw2Code;// 子女4性别码
    private String znbirthw2;// 子女4生日
    private String znsexm2;
    private String znsexw2;
    private String nvzzzhm;

    /**
     * Fetches the record for s1. It parses it into the activity's fields on this worker thread,
     * then posts one Runnable that copies them into the views.
     */
    private class GetS1 implements Runnable {

        @Override
        public void run() {
            // A null or empty response skips parsing and only posts a toast. The progress dialog
            // opened by initData stays up in that case.
            String json = WebServiceUtil.getInfoByS1(s1);
            if (json != null && !"".equals(json)) {
                try {
                    JSONArray jsonArray = new JSONArray(json);
                    // Every element writes the same fields, so with several records the last
                    // element wins. getString throws if a key is missing, which stops parsing at
                    // that key.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AreaItem areaItem = new AreaItem();
                        hjsxCode = jsonArray.getJSONObject(i).getString("hjxz");
                        hjsx = jsonArray.getJSONObject(i).getString("hjxz_value");
                        bzsj = jsonArray.getJSONObject(i).getString("bzsj");
                        nvfxm = jsonArray.getJSONObject(i).getString("nvxm");
                        nvfsfz = jsonArray.getJSONObject(i).getString("nvsfz");
                        nfjzd = jsonArray.getJSONObject(i).getString("nfjzd");
                        nvhjCode = jsonArray.getJSONObject(i).getString("nvhj");
                        nvhj = jsonArray.getJSONObject(i).getString("nvhj_value");
                        nvhjdz = jsonArray.getJSONObject(i).getString("nvhjdz");
                        nvfjzdCode = jsonArray.getJSONObject(i).getString("nvjzd");
                        nvjzd_value = jsonArray.getJSONObject(i).getString("nvjzd_value");
                        nfxm = jsonArray.getJSONObject(i).getString("nfxm");
                        nfsfz = jsonArray.getJSONObject(i).getString("nfsfz");
                        nfhj = jsonArray.getJSONObject(i).getString("nfhj_value");
                        nfhjCode = jsonArray.getJSONObject(i).getString("nfhj");
                        nfhjdz = jsonArray.getJSONObject(i).getString("nfhjdz");
                        nfjzdCode = jsonArray.getJSONObject(i).getString("nfjzd");
                        nfjzd = jsonArray.getJSONObject(i).getString("nfjzd_value");
                        jhsj = jsonArray.getJSONObject(i).getString("jhsj");
                        sysxCode = jsonArray.getJSONObject(i).getString("sysx");
                        sysx = jsonArray.getJSONObject(i).getString("sysx_value");
                        sydqCode = jsonArray.getJSONObject(i).getString("ssdq");
                        sydq = jsonArray.getJSONObject(i).getString("ssdq_value");
                        nvfxxdz = jsonArray.getJSONObject(i).getString("nvxxdz");
                        nfxxdz = jsonArray.getJSONObject(i).getString("nfxxdz");
                        lxdh = jsonArray.getJSONObject(i).getString("lxdh");
                        nvlxdh = jsonArray.getJSONObject(i).getString("nvlxdh");
                        nvfsfcyCode = jsonArray.getJSONObject(i).getString("sfcyw");
                        nfsfcyCode = jsonArray.getJSONObject(i).getString("sfcym");
                        hcsm = jsonArray.getJSONObject(i).getString("hcsm");
                        sfdsCode = jsonArray.getJSONObject(i).getString("sfds");
                        nfdw = jsonArray.getJSONObject(i).getString("nfdw");
                        nfmzCode = jsonArray.getJSONObject(i).getString("nfmz");
                        nfsbdm = jsonArray.getJSONObject(i).getString("nfsbdm");
                        nvdw = jsonArray.getJSONObject(i).getString("nvdw");
                        nvmzCode = jsonArray.getJSONObject(i).getString("nvmz");
                        nvsbdm = jsonArray.getJSONObject(i).getString("nvsbdm");
                        mcyjsj = jsonArray.getJSONObject(i).getString("mcyjsj");
                        znnamem1 = jsonArray.getJSONObject(i).getString("znnamem1");
                        znsexm1Code = jsonArray.getJSONObject(i).getString("znsexm1");
                        znbirthm1 = jsonArray.getJSONObject(i).getString("znbirthm1");
                        znnamem2 = jsonArray.getJSONObject(i).getString("znnamem2");
                        znsexm2Code = jsonArray.getJSONObject(i).getString("znsexm2");
                        znbirthm2 = jsonArray.getJSONObject(i).getString("znbirthm2");
                        znnamew1 = jsonArray.getJSONObject(i).getString("znnamew1");
                        znsexw1Code = jsonArray.getJSONObject(i).getString("znsexw1");
                        znbirthw1 = jsonArray.getJSONObject(i).getString("znbirthw1");
                        znnamew2 = jsonArray.getJSONObject(i).getString("znnamew2");
                        znsexw2Code = jsonArray.getJSONObject(i).getString("znsexw2");
                        znbirthw2 = jsonArray.getJSONObject(i).getString("znbirthw2");
                        hyzmhm = jsonArray.getJSONObject(i).getString("hyzmhm");
                        jhzh = jsonArray.getJSONObject(i).getString("jhzh");
                        nvzzzhm = jsonArray.getJSONObject(i).getString("nvzzzhm");
                        hyzkCode = jsonArray.getJSONObject(i).getString("hyzk");
                        lqjzzsj = jsonArray.getJSONObject(i).getString("lqjzzsj");
                        syznzk = jsonArray.getJSONObject(i).getString("syznzk");
                        sflyCode = jsonArray.getJSONObject(i).getString("sfly");
                        nfdwdz = jsonArray.getJSONObject(i).getString("nfdwdz");
                        nvdwdz = jsonArray.getJSONObject(i).getString("nvdwdz");
                    }
                    // Runs on the main thread after the loop. It reads the fields written above,
                    // which is why the post comes only after every field is set.
                    handler.post(new Runnable() {

                        @Override
                        public void run() {

                            etZnnamem1.setText(znnamem1);
                            // Child sex codes: "081" shows 男 and "082" shows 女. Any other code
                            // leaves the view's current text.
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
                            // The ethnicity views show the stored code as is, because no
                            // code-to-text mapping happens here.
                            tvNvmz.setText(nvmzCode);
                            etNvsbdm.setText(nvsbdm);
                            // The date fields are cut to their first ten characters only when
                            // longer. A value of ten or fewer characters is not written to the
                            // view.
                            if (mcyjsj.length() > 10) {
                                tvMcyjsj.setText(mcyjsj.substring(0, 10));
                            }
                            etNfdw.setText(nfdw);
                            tvNfmz.setText(nfmzCode);
                            etNfsbdm.setText(nfsbdm);
                            tvHjsx.setText(hjsx);
                            etNvfxm.setText(nvfxm);
                            etNvfsfz.setText(nvfsfz);
                            tvNvfjzd.setText(nvjzd_value);
                            etNfxm.setText(nfxm);
                            etNfsfz.setText(nfsfz);
                            tvNfjzd.setText(nfjzd);
                            if (jhsj.length() > 10) {
                                tvJhsj.setText(jhsj.substring(0, 10));
                            }
                            if (bzsj.length() > 10) {
                                tvBzsj.setText(bzsj.substring(0, 10));
                            }
                            tvSysx.setText(sysx);
                            tvSydq.setText(sydq);
                            etNvfxxdz.setText(nvfxxdz);
                            etNfxxdz.setText(nfxxdz);
                            etLxdh.setText(lxdh);
                            // SF1 shows 是 and SF2 shows 否. Other codes leave the view untouched,
                            // mirroring the mapping in onDialogItemClick.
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
                            // GetPhoto starts only now because it queries by nvfsfz and nfsfz,
                            // which the loop above has just filled.
                            new Thread(new GetPhoto()).start();
                            dismissProgressDialog();
                        }
                    });
                } catch (Exception e) {
                    // A parse error is printed. Fields assigned before the failing key keep their
                    // new values, and no view update is posted.
                    e.printStackTrace();
                }

            } else {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        showShortToast("网络繁忙");
                    }
                });
            }
        }

    }


    /**
     * Loads stored photos for the user and the two ID numbers. It decodes each one into its slot
     * on the main thread and marks the slot filled for submit.
     */
    private class GetPhoto implements Runnable {
        @Override
        public void run() {
            imgList.clear();
            String usercode = PrefUtils.getString("usercode", "", getApplicationContext());
            // Queries with the current nvfsfz and nfsfz fields, which GetS1 set from the loaded
            // record.
            jsonImage = WebServiceUtil.getImageByUsercode(usercode, nvfsfz, nfsfz);
            if (jsonImage != null && !"".equals(jsonImage)) {
                try {
                    JSONArray jsonArray = new JSONArray(jsonImage);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ImageItem imageItem = new ImageItem();
                        String image = jsonArray.getJSONObject(i).getString("image");
                        imageItem.setImage(image);
                        String sex = jsonArray.getJSONObject(i).getString("sex");
                        imageItem.setSex(sex);
                        // This local type shadows the activity's type field. The slot chosen for
                        // the next upload is not affected.
                        String type = jsonArray.getJSONObject(i).getString("type");
                        imageItem.setType(type);
                        imgList.add(imageItem);
                    }
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            for (ImageItem imageItem : imgList) {
                                // An undecodable image gives a null bitmap. The slot is then
                                // cleared but its tag is still set to true.
                                Bitmap bitmap = stringtoBitmap(imageItem.getImage());
                                // Sex "1" selects the nf slots and "2" the nv slots. Kinds map
                                // back as sfz_f to ..._sfz_z, sfz_b to ..._sfz_f, zzz to the hkb
                                // view and jhz to the jhz view; other values are ignored.
                                if (imageItem.getSex().equals("1")) {// 男
                                    if (imageItem.getType().equals("zzz")) {// 户口簿
                                        ivNfzp_hkb.setImageBitmap(bitmap);
                                        ivNfzp_hkb.setTag(true);
                                    } else if (imageItem.getType().equals("jhz")) {// 结婚证
                                        ivNfzp_jhz.setImageBitmap(bitmap);
                                        ivNfzp_jhz.setTag(true);
                                    } else if (imageItem.getType().equals("sfz_f")) {// 身份证正面
                                        ivNfzp_sfz_z.setImageBitmap(bitmap);
                                        ivNfzp_sfz_z.setTag(true);
                                    } else if (imageItem.getType().equals("sfz_b")) {// 身份证反面
                                        ivNfzp_sfz_f.setImageBitmap(bitmap);
                                        ivNfzp_sfz_f.setTag(true);
                                    }
                                } else if (imageItem.getSex().equals("2")) {// 女
                                    if (imageItem.getType().equals("zzz")) {// 户口簿
                                        ivNvzp_hkb.setImageBitmap(bitmap);
                                        ivNvzp_hkb.setTag(true);
                                    } else if (imageItem.getType().equals("jhz")) {// 结婚证
                                        ivNvzp_jhz.setImageBitmap(bitmap);
                                        ivNvzp_jhz.setTag(true);
                                    } else if (imageItem.getType().equals("sfz_f")) {// 身份证正面
                                        ivNvzp_sfz_z.setImageBitmap(bitmap);
                                        ivNvzp_sfz_z.setTag(true);
                                    } else if (imageItem.getType().equals("sfz_b")) {// 身份证反面
                                        ivNvzp_sfz_f.setImageBitmap(bitmap);
                                        ivNvzp_sfz_f.setTag(true);
                                    }
                                }
                            }
                            // Closes the progress dialog opened by initData. GetS1 already
                            // dismissed it once, so this call may find it closed.
                            dismissProgressDialog();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // An empty photo response only shows a toast. The slots keep their null tags, so
                // submit will ask for every photo.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        showShortToast("网络繁忙");
                    }
                });
            }
        }
    }
}

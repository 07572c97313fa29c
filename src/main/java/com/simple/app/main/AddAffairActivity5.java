/*
 * Runs a form screen that collects the details of two parties and up to 26 document photos, then
 * sends the form to a web service. In edit mode, initData starts GetS1 on a worker thread, which
 * fills the fields and then triggers GetPhotoFromServer and the on-disk photo cache; each posts
 * its UI work back through handler. A photo pick flows onActivityResult → setPicture → saveImage,
 * which calls showImage and starts UploadImageThread. The shared counter uploadingImgCount and
 * each ImageView's tag tell validate() which slots are finished. Submit runs validate(), a
 * confirmation dialog and then submit(); save runs validateForSave() and then either calls
 * submitFlag() or just closes.
 */
package com.simple.app.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.infrastructure.interfaces.OnBottomDragListener;
import com.infrastructure.net.RequestParameter;
import com.infrastructure.ui.AlertDialog;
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
import com.simple.utils.MyNetworkUtil;
import com.simple.utils.PrefUtils;
import com.simple.webservice.WebServiceUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity acts as the listener for the clicks it registers in initListener, for ItemDialog
 * choices and for bottom-drag navigation. This lets one onClick switch and one onDialogItemClick
 * switch route every interaction by view id or by request code.
 */
public class AddAffairActivity5 extends AppBaseActivity implements
		View.OnClickListener, View.OnLongClickListener,
		OnBottomDragListener, ItemDialog.OnDialogItemClickListener {
	private static final String TAG = "AddAffairActivity";
	/**
	 * The index order matters: onDialogItemClick maps index 0 to hjsxCode "1" and index 1 to
	 * hjsxCode "2" by comparing the chosen label.
	 */
	private static final String[] LIST_HJSX = { "户籍人口", "流动人口" };
	/**
	 * Besides its own dialog, this array also backs the SFDS dialog. For both, onDialogItemClick
	 * turns "是" into "SF1" and anything else into "SF2".
	 */
	private static final String[] LIST_SFCY_MEN = { "是", "否" };
	private static final String[] LIST_SFCY_WOMEN = { "是", "否" };
	/**
	 * In onDialogItemClick, "男" maps to code "081" and the other entry maps to "082". GetS1's UI
	 * step uses the same codes in reverse.
	 */
	private static final String[] LIST_SEX = { "男", "女" };
	/**
	 * These request codes go to ItemDialog and come back as requestCode in onDialogItemClick, so
	 * each must be distinct from the others.
	 */
	private static final int DIALOG_SET_HJSX = 1;
	private static final int DIALOG_SET_SFCY_MEN = 2;
	private static final int DIALOG_SET_SFCY_WOMEN = 3;
	private static final int DIALOG_LIST_SEX_WOMEN = 8;
	private static final int DIALOG_SET_SFDS = 6;
	/**
	 * The picture request codes share onActivityResult with REQUEST_SSDQ, REQUEST_JZD_*,
	 * REQUEST_SYSJ, REQUEST_MCYJ and the literal date codes 1000 and 1001, so all of them must
	 * stay distinct.
	 */
	private static final int REQUEST_TO_SELECT_PICTURE = 200;
	private static final int REQUEST_TO_CUT_PICTURE = 300;
	@Bind(R.id.et_nvdw) EditText etNvdw;
	@Bind(R.id.tv_nvmz) TextView tvNvmz;
	@Bind(R.id.et_nvsbdm) EditText etNvsbdm;
    @Bind(R.id.tv_nfmz) TextView tvNfmz;
	@Bind(R.id.tv_nvfjzd) TextView tvNvfjzd;
    @Bind(R.id.tv_nfjzd) TextView tvNfjzd;
    @Bind(R.id.tv_sysj) TextView tvSysj;
    @Bind(R.id.et_nvfxm) EditText etNvfxm;
    @Bind(R.id.et_nvfsfz) EditText etNvfsfz;
    @Bind(R.id.et_nvfhjd) EditText etNvfhjd;
    @Bind(R.id.et_nfxm) EditText etNfxm;
    @Bind(R.id.et_nfsfz) EditText etNfsfz;
    @Bind(R.id.et_nfhjd) EditText etNfhjd;
    @Bind(R.id.tv_jhsj) TextView tvJhsj;
    @Bind(R.id.tv_sysx) TextView tvSysx;
    @Bind(R.id.tv_sydq) TextView tvSydq;
    @Bind(R.id.et_nvfxxdz) EditText etNvfxxdz;
    @Bind(R.id.et_nfxxdz) EditText etNfxxdz;
    @Bind(R.id.et_lxdh) EditText etLxdh;
    /**
     * The picker request codes are used as both the toActivity request code and the
     * onActivityResult switch key. A given value decides which text view and code field a picker's
     * result fills.
     */
    public static final int REQUEST_SSDQ = 10;

    public static final int REQUEST_JZD_WOMAN = 30;
    public static final int REQUEST_JZD_MAN = 20;
    public static final int REQUEST_SYSJ = 40;
    public static final int REQUEST_MCYJ = 50;

    @Bind(R.id.tv_nfsfcy) TextView tvNfsfcy;
    @Bind(R.id.tv_exit) TextView tvExit;
    @Bind(R.id.iv_return) ImageView ivReturn;
    @Bind(R.id.iv_save) Button btnSave;
     @Bind(R.id.iv_submit) Button btnSubmit;
    @Bind(R.id.tv_nvfsfcy) TextView tvNvfsfcy;

    @Bind(R.id.tv_bzsj) TextView tvBzsj;
    @Bind(R.id.et_nfdw) EditText etNfdw;
    @Bind(R.id.et_nfsbdm) EditText etNfsbdm;
    @Bind(R.id.tv_mcyjsj) TextView tvMcyjsj;
    @Bind(R.id.tv_znbirthm1) TextView tvZnbirthm1;
    @Bind(R.id.et_znnamem1) EditText etZnnamem1;
    @Bind(R.id.tv_znsexm1) TextView tvZnsexm1;
    @Bind(R.id.tv_znbirthw1) TextView tvZnbirthw1;
    @Bind(R.id.et_znnamew1) EditText etZnnamew1;
    @Bind(R.id.tv_znsexw1) TextView tvZnsexw1;
    @Bind(R.id.tv_sfds) TextView tvSfds;
    @Bind(R.id.tv_hjsx) TextView tvHjsx;
    @Bind(R.id.tv_hcsm) TextView tvHcsm;

    @Bind(R.id.ll_dszngrz) LinearLayout llDszngrz;
    @Bind(R.id.ll_lhzm) LinearLayout llLhzm;
    @Bind(R.id.ll_qt) LinearLayout llQt;
    @Bind(R.id.ll_znzm) LinearLayout llZnzm;

    /**
     * Both values come from intent extras in initView. A non-null first clears mode, which changes
     * the button layout, and it also makes onDragBottom return to AddAffairActivity4 rather than
     * just finishing.
     */
    private String mode,first;

    /**
     * Only the value "edit" has an effect here: it makes initData load a record and makes submit()
     * add s1 to the payload.
     */
    String action = "";

    /**
     * The value is read from the "s1" extra in edit mode. It is passed to every web service call,
     * it names the per-record cache folder in copyImageFileToUserPath, and getPhotoFromLocal
     * compares cached paths against it.
     */
    String s1 = "";

    @Bind(R.id.iv_nfzp_sfz_z) ImageView ivNfzp_sfz_z;
    @Bind(R.id.iv_nfzp_sfz_f) ImageView ivNfzp_sfz_f;
    @Bind(R.id.iv_nfzp_hkb_hz) ImageView ivNfzp_hkb_hz;
    @Bind(R.id.iv_nfzp_hkb_br) ImageView ivNfzp_hkb_br;
    @Bind(R.id.iv_nfzp_jhz) ImageView ivNfzp_jhz;

    @Bind(R.id.iv_nvzp_sfz_z) ImageView ivNvzp_sfz_z;
    @Bind(R.id.iv_nvzp_sfz_f) ImageView ivNvzp_sfz_f;
    @Bind(R.id.iv_nvzp_hkb_hz) ImageView ivNvzp_hkb_hz;
    @Bind(R.id.iv_nvzp_hkb_br) ImageView ivNvzp_hkb_br;
    @Bind(R.id.iv_nvzp_jhz) ImageView ivNvzp_jhz;

    @Bind(R.id.iv_cszm) ImageView ivCszm;
    @Bind(R.id.iv_dszngrz1) ImageView ivDszngrz1;
    @Bind(R.id.iv_lhzm1) ImageView ivLhzm1;
    @Bind(R.id.iv_lhzm2) ImageView ivLhzm2;
    @Bind(R.id.iv_lhzm3) ImageView ivLhzm3;
    @Bind(R.id.iv_lhzm4) ImageView ivLhzm4;

    @Bind(R.id.iv_znzm1) ImageView ivZnzm1;
    @Bind(R.id.iv_znzm2) ImageView ivZnzm2;
    @Bind(R.id.iv_znzm3) ImageView ivZnzm3;
    @Bind(R.id.iv_znzm4) ImageView ivZnzm4;

    @Bind(R.id.iv_qt1) ImageView ivQt1;
    @Bind(R.id.iv_qt2) ImageView ivQt2;
    @Bind(R.id.iv_qt3) ImageView ivQt3;
    @Bind(R.id.iv_qt4) ImageView ivQt4;
    @Bind(R.id.pb_nfzp_sfz_z) ProgressBar pbNfzp_sfz_z;
    @Bind(R.id.pb_nfzp_sfz_f) ProgressBar pbNfzp_sfz_f;
    @Bind(R.id.pb_nfzp_hkb_hz) ProgressBar pbNfzp_hkb_hz;
    @Bind(R.id.pb_nfzp_hkb_br) ProgressBar pbNfzp_hkb_br;
    @Bind(R.id.pb_nfzp_jhz) ProgressBar pbNfzp_jhz;

    @Bind(R.id.pb_nvzp_sfz_z) ProgressBar pbNvzp_sfz_z;
    @Bind(R.id.pb_nvzp_sfz_f) ProgressBar pbNvzp_sfz_f;
    @Bind(R.id.pb_nvzp_hkb_hz) ProgressBar pbNvzp_hkb_hz;
    @Bind(R.id.pb_nvzp_hkb_br) ProgressBar pbNvzp_hkb_br;
    @Bind(R.id.pb_nvzp_jhz) ProgressBar pbNvzp_jhz;

    @Bind(R.id.pb_lhzm1) ProgressBar pbLhzm1;
    @Bind(R.id.pb_lhzm2) ProgressBar pbLhzm2;
    @Bind(R.id.pb_lhzm3) ProgressBar pbLhzm3;
    @Bind(R.id.pb_lhzm4) ProgressBar pbLhzm4;

    @Bind(R.id.pb_znzm1) ProgressBar pbZnzm1;
    @Bind(R.id.pb_znzm2) ProgressBar pbZnzm2;
    @Bind(R.id.pb_znzm3) ProgressBar pbZnzm3;
    @Bind(R.id.pb_znzm4) ProgressBar pbZnzm4;

    @Bind(R.id.pb_qt1) ProgressBar pbQt1;
    @Bind(R.id.pb_qt2) ProgressBar pbQt2;
    @Bind(R.id.pb_qt3) ProgressBar pbQt3;
    @Bind(R.id.pb_qt4) ProgressBar pbQt4;
    @Bind(R.id.pb_cszm) ProgressBar pbCszm;
    @Bind(R.id.pb_dszngrz1) ProgressBar pbDszngrz1;


	/**
	 * The list is filled by GetPhotoFromServer on its worker thread and then walked on the main
	 * thread to place each decoded image in its slot.
	 */
	private List<ImageItem> imgList = new ArrayList<ImageItem>();

    @Bind(R.id.ll_dy1) LinearLayout lldy1;
    @Bind(R.id.iv_gb1) ImageView ivGb1;

    @Bind(R.id.tv_nvzp_sfz_z) TextView tv_nvzp_sfz_z;
    @Bind(R.id.tv_nvzp_sfz_f) TextView tv_nvzp_sfz_f;
    @Bind(R.id.tv_nvzp_hkb_hz) TextView tv_nvzp_hkb_hz;
    @Bind(R.id.tv_nvzp_hkb_br) TextView tv_nvzp_hkb_br;
    @Bind(R.id.tv_nvzp_jhz) TextView tv_nvzp_jhz;
    @Bind(R.id.tv_nvzp_zzz) TextView tv_nvzp_zzz;
    @Bind(R.id.tv_nfzp_sfz_z) TextView tv_nfzp_sfz_z;
    @Bind(R.id.tv_nfzp_sfz_f) TextView tv_nfzp_sfz_f;
    @Bind(R.id.tv_nfzp_hkb_hz) TextView tv_nfzp_hkb_hz;
    @Bind(R.id.tv_nfzp_hkb_br) TextView tv_nfzp_hkb_br;
    @Bind(R.id.tv_nfzp_jhz) TextView tv_nfzp_jhz;
    @Bind(R.id.tv_nfzp_zzz) TextView tv_nfzp_zzz;
    @Bind(R.id.tv_cszm) TextView tv_cszm;
    @Bind(R.id.tv_lhzm1) TextView tv_lhzm1;
    @Bind(R.id.tv_znzm1) TextView tv_znzm1;
    @Bind(R.id.tv_dszngrz1) TextView tv_dszngrz1;

    @Bind(R.id.iv_tpyq) ImageView iv_tpyq;
    @Bind(R.id.tv_tpyq) TextView tv_tpyq;
    @Bind(R.id.tv_tpmc) TextView tv_tpmc;

    /**
     * picturePath is set only by cutPicture.
     */
    private String picturePath;
    /**
     * imgStr holds the Base64 JPEG of the latest pick and is read by UploadImageThread when it
     * runs, not when it is created. type holds the slot key of the pending pick, which onClick
     * sets and saveImage reads.
     */
    private String imgStr, type;
    private String jsonImage;

    private String nvfsfz, nvfxm, nfxm, nfsfz;

    @Bind(R.id.pb_nvzp_zzz) ProgressBar pb_nvzp_zzz;
    @Bind(R.id.pb_nfzp_zzz) ProgressBar pb_nfzp_zzz;

    @Bind(R.id.iv_nvzp_zzz) ImageView iv_nvzp_zzz;
    @Bind(R.id.iv_nfzp_zzz) ImageView iv_nfzp_zzz;

	/**
	 * A new model is created for every submit() or submitFlag() call. Each one gets its own
	 * response listener.
	 */
	AffairsModel affairsModel;

	ArrayList<RequestParameter> params;

	/**
	 * hjsxCode starts out as the "hjxz" extra. GetS1 or the HJSX dialog can overwrite it, and its
	 * value "1" or "2" decides which sections are visible, which photos validate() demands and
	 * which extra fields submit() sends.
	 */
	private String hjsx, hjsxCode, nvfxxdz, nfxxdz, lxdh;
	private String nvfsfcy, nfsfcy, nvfsfcyCode, nfsfcyCode;

	private String nvfjzdCode, nfjzdCode, nfjzd, jhfl, jhsj,
			sysx, sysxCode, sydq, sydqCode;
    private String sex,csyy;

	String usercode;

    private String  nvhjCode,nvhjdz,nfhjCode,nfhjd,
    nfmz,nfmzCode,nfdwdz,bzsj,nfdw,nfsbdm,sysj,mcyjsj,
    nvdwdz,nvdw,nvmz,nvmzCode,nvsbdm,
    znnamem1,znsexm1,znsexm1Code,znbirthm1,
    znnamew1,znsexw1,znsexw1Code,znbirthw1,
    znnamem2,znsexm2,znsexm2Code,znbirthm2,
    znnamem3,znsexm3,znsexm3Code,znbirthm3,
    znnamem4,znsexm4,znsexm4Code,znbirthm4,
    znnamew2,znsexw2,znsexw2Code,znbirthw2,
    znnamew3,znsexw3,znsexw3Code,znbirthw3,
    znnamew4,znsexw4,znsexw4Code,znbirthw4,
    sfds,sfdsCode,hcsm,
            nflxdh,nfsfdsCode,nvlxdh,nvsfdsCode,mqzt;


    /**
     * These values are loaded by GetS1 and written back by submit() only when hjsxCode is "2".
     */
    private  String  getNfjhzh,getNfhyzk,getNfsyznzk,getNfsfly,getHyzmhm,getNvzzzhm,getLqjzzsj;
    /**
     * The value is set only by GetS1 from the record's "submit" field. When it is "0", the submit
     * button stops after validation with a toast. For a record that was not loaded it stays null
     * and has no effect.
     */
    private  String  submit;

	/**
	 * The handler is created in initView on the main thread, so every handler.post from a worker
	 * thread runs its Runnable on the UI thread.
	 */
	Handler handler;
	private String affairType;

	/**
	 * 创建一个启动此Activity的Intent
	 * 
	 * @param context
	 * @return
	 */
	public static Intent createIntent(Context context) {
		// Forwards to the two-argument overload with the flag off.
		return createIntent(context, false);
	}

	/**
	 * 创建一个启动此Activity的Intent
	 * 
	 * @param context
	 * @param isExitByDoubleClick
	 * @return
	 */
	public static Intent createIntent(Context context, boolean isExitByDoubleClick) {
		// Builds an explicit intent with no extras. Callers add the extras that initView and
		// initData read: action, hjxz, mode, first, s1 and type.
		return new Intent(context, AddAffairActivity5.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order here is fixed. The content view must exist before ButterKnife.bind resolves
		// the @Bind fields, intent must be set before initView reads its extras, and initView must
		// run before initData because initData tests the action that initView stores.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_affair_add5, this);
		ButterKnife.bind(this);
		context = this;
		isAlive = true;
		// 获取启动此Activity的Intent
		intent = getIntent();
		initVariables();
		initView();
		initData();
		initListener();
	}

	/**
	 * Reads the user code from preferences, falling back to "" when none is stored. submit() sends
	 * this value as "sqyh".
	 */
	@Override
	public void initVariables() {
		//get usercode
		usercode = PrefUtils.getString("usercode", "", getBaseContext());

	}

	@Override
	public void initView() {

		// The handler must be created before GetS1 or any upload thread runs, because they post
		// back through it.
		handler=new Handler();

		//添加type
		affairType = intent.getStringExtra("type");
		// For a new record "action" may be absent, which leaves action null. The
		// "edit".equals(action) checks elsewhere treat null the same as any other non-edit value.
		action = intent.getStringExtra("action");
        hjsxCode = intent.getStringExtra("hjxz");
        mode = intent.getStringExtra("mode");
        first = intent.getStringExtra("first");

        // Code "1" shows the household-book photo rows and hides the residence-permit rows for
        // both parties, and code "2" does the reverse. An empty or other code leaves the layout as
        // inflated. Changing hjsx later through the dialog does not rerun this block.
        if(!TextUtils.isEmpty(hjsxCode)){
            //判断户籍
            if(hjsxCode.equals("1")){
                findViewById(R.id.ll_nfzzz).setVisibility(View.GONE);
                findViewById(R.id.ll_nfhkbsy).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_nfhkbbry).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_mfzzz).setVisibility(View.GONE);
                findViewById(R.id.ll_mfhkbsy).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_mfhkbbry).setVisibility(View.VISIBLE);

            }else if(hjsxCode.equals("2")){
                findViewById(R.id.ll_nfzzz).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_nfhkbsy).setVisibility(View.GONE);
                findViewById(R.id.ll_nfhkbbry).setVisibility(View.GONE);
                findViewById(R.id.ll_mfzzz).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_mfhkbsy).setVisibility(View.GONE);
                findViewById(R.id.ll_mfhkbbry).setVisibility(View.GONE);
            }
        }

        // A non-null first wins over mode, so such a launch always gets the exit-plus-submit
        // layout below.
        if(first!=null){
            mode = null;
        }

        // With mode set, the exit text is hidden and two buttons appear, "保存" (save only) and
        // "保存并提交" (save and submit). Without it, only the submit button shows next to the exit
        // text.
        if(mode != null ){
            tvExit.setVisibility(View.GONE);

            btnSave.setVisibility(View.VISIBLE);
            btnSave.setText("保存");

            btnSubmit.setVisibility(View.VISIBLE);
            btnSubmit.setText("保存并提交");
        }else{
            tvExit.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.GONE);
        }

        // 拦截示例图层上的点击
        lldy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        ivGb1=(ImageView)findViewById(R.id.iv_gb1);
        // Closing the sample overlay only hides it. The bitmap last placed in iv_tpyq stays there
        // until the next sample replaces it.
        ivGb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lldy1.setVisibility(View.GONE);
            }
        });


        // Each label of this kind opens the shared sample overlay lldy1 with its own title, sample
        // drawable and requirement text. All of them write into the same three views, so whichever
        // label was tapped last decides what the overlay shows.
        tv_nfzp_sfz_z.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_tpmc.setText("身份证正面示例图");
                Bitmap bitmap = readBitMap(AddAffairActivity5.this, R.drawable.sfzzm);
                iv_tpyq.setImageBitmap(bitmap);

                tv_tpyq.setText("要求图片清晰，字体可辨认，签发机关，有效期限清晰，识别度高。");
                lldy1.setVisibility(View.VISIBLE);

            }
        });

        // The two parties' labels for the same document show identical samples. Only the label
        // that was tapped differs.
        tv_nvzp_sfz_z.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_tpmc.setText("身份证正面示例图");
                Bitmap bitmap = readBitMap(AddAffairActivity5.this, R.drawable.sfzzm);
                iv_tpyq.setImageBitmap(bitmap);

                tv_tpyq.setText("要求图片清晰，字体可辨认，签发机关，有效期限清晰，识别度高。");
                lldy1.setVisibility(View.VISIBLE);

            }
        });

        tv_nfzp_sfz_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_tpmc.setText("身份证反面示例图");
                Bitmap bitmap = readBitMap(AddAffairActivity5.this, R.drawable.sfzfm);
                iv_tpyq.setImageBitmap(bitmap);

                tv_tpyq.setText("要求原始图片，请勿使用任何软件编辑，图片清晰，字体和头像可辨认，身份证号码完整，清晰，识别度高。");
                lldy1.setVisibility(View.VISIBLE);

            }
        });

        tv_nvzp_sfz_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_tpmc.setText("身份证反面示例图");
                Bitmap bitmap = readBitMap(AddAffairActivity5.this, R.drawable.sfzfm);
                iv_tpyq.setImageBitmap(bitmap);

                tv_tpyq.setText("要求原始图片，请勿使用任何软件编辑，图片清晰，字体和头像可辨认，身份证号码完整，清晰，识别度高。");
                lldy1.setVisibility(View.VISIBLE);

            }
        });


        tv_nfzp_hkb_hz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_tpmc.setText("户口簿首页示例图");
                Bitmap bitmap = readBitMap(AddAffairActivity5.this, R.drawable.hkbsy);
                iv_tpyq.setImageBitmap(bitmap);

                tv_tpyq.setText("要求户口簿首页图片清晰，字体可辨认，户名、户号等清晰，识别度高。");
                lldy1.setVisibility(View.VISIBLE);

            }
        });

        tv_nvzp_hkb_hz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_tpmc.setText("户口簿首页示例图");
                Bitmap bitmap = readBitMap(AddAffairActivity5.this, R.drawable.hkbsy);
                iv_tpyq.setImageBitmap(bitmap);

                tv_tpyq.setText("要求户口簿首页图片清晰，字体可辨认，户名、户号等清晰，识别度高。");
                lldy1.setVisibility(View.VISIBLE);

            }
        });


        tv_nfzp_hkb_br.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_tpmc.setText("户口簿本人页示例图");
                Bitmap bitmap = readBitMap(AddAffairActivity5.this, R.drawable.hkbbr);
                iv_tpyq.setImageBitmap(bitmap);

                tv_tpyq.setText("要求本人页图片清晰，字体可辨认，本人详细信息清晰，识别度高。");
                lldy1.setVisibility(View.VISIBLE);

            }
        });

        tv_nvzp_hkb_br.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_tpmc.setText("户口簿本人页示例图");
                Bitmap bitmap = readBitMap(AddAffairActivity5.this, R.drawable.hkbbr);
                iv_tpyq.setImageBitmap(bitmap);

                tv_tpyq.setText("要求本人页图片清晰，字体可辨认，本人详细信息清晰，识别度高。");
                lldy1.setVisibility(View.VISIBLE);

            }
        });

        tv_nfzp_jhz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_tpmc.setText("结婚证本人页示例图");
                Bitmap bitmap = readBitMap(AddAffairActivity5.this, R.drawable.jhzbry);
                iv_tpyq.setImageBitmap(bitmap);

                tv_tpyq.setText("要求本人页图片清晰，字体可辨认，本人及配偶详细信息清晰，识别度高。");
                lldy1.setVisibility(View.VISIBLE);

            }
        });

        tv_nvzp_jhz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_tpmc.setText("结婚证本人页示例图");
                Bitmap bitmap = readBitMap(AddAffairActivity5.this, R.drawable.jhzbry);
                iv_tpyq.setImageBitmap(bitmap);

                tv_tpyq.setText("要求本人页图片清晰，字体可辨认，本人及配偶详细信息清晰，识别度高。");
                lldy1.setVisibility(View.VISIBLE);

            }
        });

        // The cszm and znzm1 labels both show the same drawable and requirement text.
        tv_cszm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_tpmc.setText("出生医学证明示例图");
                Bitmap bitmap = readBitMap(AddAffairActivity5.this, R.drawable.dygznsfzm);
                iv_tpyq.setImageBitmap(bitmap);

                tv_tpyq.setText("要求图片清晰，字体可辨认，签发机关、有效期限清晰，识别度高。");
                lldy1.setVisibility(View.VISIBLE);

            }
        });

        tv_znzm1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_tpmc.setText("出生医学证明示例图");
                Bitmap bitmap = readBitMap(AddAffairActivity5.this, R.drawable.dygznsfzm);
                iv_tpyq.setImageBitmap(bitmap);

                tv_tpyq.setText("要求图片清晰，字体可辨认，签发机关、有效期限清晰，识别度高。");
                lldy1.setVisibility(View.VISIBLE);

            }
        });

        tv_dszngrz1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_tpmc.setText("独生子女父母光荣证示例图");
                Bitmap bitmap = readBitMap(AddAffairActivity5.this, R.drawable.dsznfmgrz);
                iv_tpyq.setImageBitmap(bitmap);

                tv_tpyq.setText("要求证件上图片清晰，字体可辨认，各类详细信息清晰，识别度高。");
                lldy1.setVisibility(View.VISIBLE);

            }
        });

        tv_lhzm1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_tpmc.setText("离婚协议书或判决书示例图");
                Bitmap bitmap = readBitMap(AddAffairActivity5.this, R.drawable.lhxys);
                iv_tpyq.setImageBitmap(bitmap);

                tv_tpyq.setText("要求图片清晰，字体可辨认，各类详细信息清晰，识别度高。");
                lldy1.setVisibility(View.VISIBLE);

            }
        });

        // The residence-permit labels show the zzz_slt sample for both parties.
        tv_nfzp_zzz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_tpmc.setText("居住证本人示例图");
                Bitmap bitmap = readBitMap(AddAffairActivity5.this, R.drawable.zzz_slt);
                iv_tpyq.setImageBitmap(bitmap);

                tv_tpyq.setText("要求图片清晰，字体可辨认，各类详细信息清晰，识别度高。");
                lldy1.setVisibility(View.VISIBLE);

            }
        });

        tv_nvzp_zzz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_tpmc.setText("居住证本人示例图");
                Bitmap bitmap = readBitMap(AddAffairActivity5.this, R.drawable.zzz_slt);
                iv_tpyq.setImageBitmap(bitmap);

                tv_tpyq.setText("要求图片清晰，字体可辨认，各类详细信息清晰，识别度高。");
                lldy1.setVisibility(View.VISIBLE);

            }
        });


	}

    /**
     * Decodes a raw drawable with RGB_565, which uses two bytes per pixel instead of the four of
     * ARGB_8888. This halves the memory used for the large sample images. BitmapFactory returns
     * null if the resource cannot be decoded.
     */
    public static Bitmap readBitMap(Context context, int resId){
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        // inPurgeable and inInputShareable are deprecated hints, and Android ignores them from
        // Lollipop onward.
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        //获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        return BitmapFactory.decodeStream(is,null,opt);
    }



	/**
	 * The form loads only when there is a network connection and action is "edit". With no network
	 * there is only a toast, so an edit screen stays blank. The progress dialog opened here is
	 * closed later by getPhotoFromLocal, by GetPhotoFromServer or by the failure path of GetS1.
	 */
	@Override
	public void initData() {
		//获取S1数据

		if (!MyNetworkUtil.isNetAvailable(context)) {
			showShortToast("未检测到网络，请检查您的网络设置");
		}else{
			// Only "edit" loads a record. A missing action counts as a new record.
			if("edit".equals(action)){
				showProgressDialog("正在加载...");
				//获取S1
				s1 = intent.getStringExtra("s1");
				// The web call runs off the main thread. GetS1 then posts its UI updates back
				// through handler.
				new Thread(new GetS1()).start();
			}
		}

	}

    /**
     * Restores cached photos for this record from preferences. copyImageFileToUserPath stores each
     * slot's file path under the slot key, and Glide loads those files asynchronously into the
     * matching ImageView. These loads set no view tag, so validate() still counts a slot as empty
     * unless GetPhotoFromServer or a finished upload has tagged it.
     */
    private void getPhotoFromLocal(){

        String nfzp_sfz_z_src = PrefUtils.getString("nfzp_sfz_z","",context);
        // getSubStr keeps the last three path parts, "s1/slot/file", so startsWith(s1) accepts
        // only files cached under this record's folder. For example,
        // ".../files/ABC/cszm/photo1.jpg" gives "ABC/cszm/photo1.jpg", which matches an s1 of
        // "ABC".
        if(!nfzp_sfz_z_src.equals("") && getSubStr(nfzp_sfz_z_src, 3).startsWith(s1)){
            Glide.with(this).load(nfzp_sfz_z_src).into(ivNfzp_sfz_z);
        }
        String nvzp_hkb_hz_src = PrefUtils.getString("nvzp_hkb_hz","",context);
        if(!nvzp_hkb_hz_src.equals("") && getSubStr(nvzp_hkb_hz_src, 3).startsWith(s1)){
            Glide.with(this).load(nvzp_hkb_hz_src).into(ivNvzp_hkb_hz);
        }
        String nvzp_hkb_br_src = PrefUtils.getString("nvzp_hkb_br","",context);
        if(!nvzp_hkb_br_src.equals("") && getSubStr(nvzp_hkb_br_src, 3).startsWith(s1)){
            Glide.with(this).load(nvzp_hkb_br_src).into(ivNvzp_hkb_br);
        }
        String nvzp_jhz_src = PrefUtils.getString("nvzp_jhz","",context);
        if(!nvzp_jhz_src.equals("") && getSubStr(nvzp_jhz_src, 3).startsWith(s1)){
            Glide.with(this).load(nvzp_jhz_src).into(ivNvzp_jhz);
        }

        String nfzp_sfz_z_path = PrefUtils.getString("nfzp_sfz_z","",context);
        if(!nfzp_sfz_z_path.equals("") && getSubStr(nfzp_sfz_z_path, 3).startsWith(s1)){
            Glide.with(this).load(nfzp_sfz_z_path).into(ivNfzp_sfz_z);
        }
        String nfzp_sfz_f_path = PrefUtils.getString("nfzp_sfz_f","",context);
        if(!nfzp_sfz_f_path.equals("") && getSubStr(nfzp_sfz_f_path, 3).startsWith(s1)){
            Glide.with(this).load(nfzp_sfz_f_path).into(ivNfzp_sfz_f);
        }

        String nfzp_hkb_hz_path = PrefUtils.getString("nfzp_hkb_hz","",context);
        if(!nfzp_hkb_hz_path.equals("") && getSubStr(nfzp_hkb_hz_path, 3).startsWith(s1)){
            Glide.with(this).load(nfzp_hkb_hz_path).into(ivNfzp_hkb_hz);
        }
        String nfzp_hkb_br_path = PrefUtils.getString("nfzp_hkb_br","",context);
        if(!nfzp_hkb_br_path.equals("") && getSubStr(nfzp_hkb_br_path, 3).startsWith(s1)){
            Glide.with(this).load(nfzp_hkb_br_path).into(ivNfzp_hkb_br);
        }
        String nfzp_jhz_path = PrefUtils.getString("nfzp_jhz","",context);
        if(!nfzp_jhz_path.equals("") && getSubStr(nfzp_jhz_path, 3).startsWith(s1)){
            Glide.with(this).load(nfzp_jhz_path).into(ivNfzp_jhz);
        }

        String nvzp_sfz_z_path = PrefUtils.getString("nvzp_sfz_z","",context);
        if(!nvzp_sfz_z_path.equals("") && getSubStr(nvzp_sfz_z_path, 3).startsWith(s1)){
            Glide.with(this).load(nvzp_sfz_z_path).into(ivNvzp_sfz_z);
        }
        String nvzp_sfz_f_path = PrefUtils.getString("nvzp_sfz_f","",context);
        if(!nvzp_sfz_f_path.equals("") && getSubStr(nvzp_sfz_f_path, 3).startsWith(s1)){
            Glide.with(this).load(nvzp_sfz_f_path).into(ivNvzp_sfz_f);
        }

        // This slot decodes the file directly into the view first and then hands the same path to
        // Glide as well.
        String cszm_path = PrefUtils.getString("cszm","",context);
        if(!cszm_path.equals("") && getSubStr(cszm_path, 3).startsWith(s1)){
            Bitmap bitmap=BitmapFactory.decodeFile(cszm_path);
            ivCszm.setImageBitmap(bitmap);
            Glide.with(this).load(cszm_path).into(ivCszm);
        }
        String dszngrz_path = PrefUtils.getString("dszngrz","",context);
        if(!dszngrz_path.equals("") && getSubStr(dszngrz_path, 3).startsWith(s1)){
            Glide.with(this).load(dszngrz_path).into(ivDszngrz1);
        }
        String lhzm1_path = PrefUtils.getString("lhzm1","",context);
        if(!lhzm1_path.equals("") && getSubStr(lhzm1_path, 3).startsWith(s1)){
            Glide.with(this).load(lhzm1_path).into(ivLhzm1);
        }
        String lhzm2_path = PrefUtils.getString("lhzm2","",context);
        if(!lhzm2_path.equals("") && getSubStr(lhzm2_path, 3).startsWith(s1)){
            Glide.with(this).load(lhzm2_path).into(ivLhzm2);
        }
        String lhzm3_path = PrefUtils.getString("lhzm3","",context);
        if(!lhzm3_path.equals("") && getSubStr(lhzm3_path, 3).startsWith(s1)){
            Glide.with(this).load(lhzm3_path).into(ivLhzm3);
        }
        String lhzm4_path = PrefUtils.getString("lhzm4","",context);
        if(!lhzm4_path.equals("") && getSubStr(lhzm4_path, 3).startsWith(s1)){
            Glide.with(this).load(lhzm4_path).into(ivLhzm4);
        }
        String znzm1_path = PrefUtils.getString("znzm1","",context);
        if(!znzm1_path.equals("") && getSubStr(znzm1_path, 3).startsWith(s1)){
            Glide.with(this).load(znzm1_path).into(ivZnzm1);
        }
        String znzm2_path = PrefUtils.getString("znzm2","",context);
        if(!znzm2_path.equals("") && getSubStr(znzm2_path, 3).startsWith(s1)){
            Glide.with(this).load(znzm2_path).into(ivZnzm2);
        }
        String znzm3_path = PrefUtils.getString("znzm3","",context);
        if(!znzm3_path.equals("") && getSubStr(znzm3_path, 3).startsWith(s1)){
            Glide.with(this).load(znzm3_path).into(ivZnzm3);
        }
        String znzm4_path = PrefUtils.getString("znzm4","",context);
        if(!znzm4_path.equals("") && getSubStr(znzm4_path, 3).startsWith(s1)){
            Glide.with(this).load(znzm4_path).into(ivZnzm4);
        }
        String qt1_path = PrefUtils.getString("qt1","",context);
        if(!qt1_path.equals("") && getSubStr(qt1_path, 3).startsWith(s1)){
            Glide.with(this).load(qt1_path).into(ivQt1);
        }
        String qt2_path = PrefUtils.getString("qt2","",context);
        if(!qt2_path.equals("") && getSubStr(qt2_path, 3).startsWith(s1)){
            Glide.with(this).load(qt2_path).into(ivQt2);
        }
        String qt3_path = PrefUtils.getString("qt3","",context);
        if(!qt3_path.equals("") && getSubStr(qt3_path, 3).startsWith(s1)){
            Glide.with(this).load(qt3_path).into(ivQt3);
        }
        String qt4_path = PrefUtils.getString("qt4","",context);
        if(!qt4_path.equals("") && getSubStr(qt4_path, 3).startsWith(s1)){
            Glide.with(this).load(qt4_path).into(ivQt4);
        }
        String nfzp_zzz_path = PrefUtils.getString("nfzp_zzz","",context);
        if(!nfzp_zzz_path.equals("") && getSubStr(nfzp_zzz_path, 3).startsWith(s1)){
            Glide.with(this).load(nfzp_zzz_path).into(iv_nfzp_zzz);
        }
        String nvzp_zzz_path = PrefUtils.getString("nvzp_zzz","",context);
        if(!nvzp_zzz_path.equals("") && getSubStr(nvzp_zzz_path, 3).startsWith(s1)){
            Glide.with(this).load(nvzp_zzz_path).into(iv_nvzp_zzz);
        }

        // Closes the dialog opened in initData. This happens while the Glide loads above may still
        // be in flight.
        dismissProgressDialog();
    }

    //获取最后的3个
    private static String getSubStr(String path, int num){
        // Takes the last num slash-separated parts of the path. Example with "/a/b/c/d.jpg" and
        // num 3: the loop collects "/d.jpg", then "/c/d.jpg", then "/b/c/d.jpg", and the final
        // substring drops the leading slash to give "b/c/d.jpg".
        String res = "";
        int pos = 0;
        for (int i = 0; i < num; i++) {
            // The path needs at least num slashes. With fewer, lastIndexOf returns -1 and
            // substring(-1) throws StringIndexOutOfBoundsException.
            pos = path.lastIndexOf('/');
            res = path.substring(pos) + res;
            path = path.substring(0, pos);
        }
        return res.substring(1);
    }

	/**
	 * Sends the form rows, buttons and all 26 photo slots to this activity's onClick, which tells
	 * them apart by view id.
	 */
	@Override
	public void initListener() {
		findViewById(R.id.tv_exit).setOnClickListener(this);
		findViewById(R.id.iv_return).setOnClickListener(this);
		findViewById(R.id.iv_save).setOnClickListener(this);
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
        findViewById(R.id.ll_sysj).setOnClickListener(this);
        findViewById(R.id.ll_mcyjsj).setOnClickListener(this);
        findViewById(R.id.ll_sfds).setOnClickListener(this);

        findViewById(R.id.iv_nfzp_sfz_z).setOnClickListener(this);
        findViewById(R.id.iv_nfzp_sfz_f).setOnClickListener(this);
        findViewById(R.id.iv_nfzp_hkb_hz).setOnClickListener(this);
        findViewById(R.id.iv_nfzp_hkb_br).setOnClickListener(this);
        findViewById(R.id.iv_nfzp_jhz).setOnClickListener(this);
        findViewById(R.id.iv_nvzp_sfz_z).setOnClickListener(this);
        findViewById(R.id.iv_nvzp_sfz_f).setOnClickListener(this);
        findViewById(R.id.iv_nvzp_hkb_hz).setOnClickListener(this);
        findViewById(R.id.iv_nvzp_hkb_br).setOnClickListener(this);
        findViewById(R.id.iv_nvzp_jhz).setOnClickListener(this);

        findViewById(R.id.iv_cszm).setOnClickListener(this);
        findViewById(R.id.iv_dszngrz1).setOnClickListener(this);
        findViewById(R.id.iv_lhzm1).setOnClickListener(this);
        findViewById(R.id.iv_lhzm2).setOnClickListener(this);
        findViewById(R.id.iv_lhzm3).setOnClickListener(this);
        findViewById(R.id.iv_lhzm4).setOnClickListener(this);

        findViewById(R.id.iv_znzm1).setOnClickListener(this);
        findViewById(R.id.iv_znzm2).setOnClickListener(this);
        findViewById(R.id.iv_znzm3).setOnClickListener(this);
        findViewById(R.id.iv_znzm4).setOnClickListener(this);

        findViewById(R.id.iv_qt1).setOnClickListener(this);
        findViewById(R.id.iv_qt2).setOnClickListener(this);
        findViewById(R.id.iv_qt3).setOnClickListener(this);
        findViewById(R.id.iv_qt4).setOnClickListener(this);

        findViewById(R.id.iv_nfzp_zzz).setOnClickListener(this);
        findViewById(R.id.iv_nvzp_zzz).setOnClickListener(this);

	}


	/**
	 * Without first, the activity just closes. With first set, it reopens AddAffairActivity4 in
	 * edit mode, carrying hjsxCode, s1, affairType and first="1" so that screen can reload the
	 * same record, and then closes itself.
	 */
	@Override
	public void onDragBottom(boolean rightToLeft) {
        if(first== null){
            finish();
        }else {
            toActivity(new Intent(this,AddAffairActivity4.class).putExtra("action", "edit").putExtra("hjxz", hjsxCode).putExtra("s1", s1).putExtra("type",affairType).putExtra("first","1"));
            finish();
        }
	}



    /**
     * Returning false leaves long presses unconsumed, so normal click handling goes ahead.
     */
    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    /**
     * Routes each click by view id. The photo-slot cases all follow one pattern: release a pending
     * upload count, open the picker and remember the slot key.
     */
    @Override
    public void onClick(View v) {
		switch (v.getId()) {
        case R.id.iv_return:
            onDragBottom(false);
            break;
		case R.id.tv_exit:
			exit();
			break;
		case R.id.iv_submit:
			if (!MyNetworkUtil.isNetAvailable(context)) {
				showShortToast("未检测到网络，请检查您的网络设置");
			} else {
                // validate() reports through the validate field rather than a return value, so it
                // must run before that field is read. On failure it has already shown its own
                // toast.
                validate();
				if (validate) {
                    // A loaded record whose "submit" field is "0" is blocked at this point even
                    // when every photo check passed.
                    if("0".equals(submit)){
                        showShortToast("您有其他信息未完善，请完善后提交");
                        break;
                    }

					new AlertDialog(context, "提醒", "您是否确定需要提交申请单，提交后将由工作人员进行处理？", true, 0,
							new AlertDialog.OnDialogButtonClickListener() {

								@Override
								public void onDialogButtonClick(int requestCode,
                                                                boolean isPositiveButtonClick) {
									// Clearing mode before submit() means the screen behaves as a
									// plain submit from here on.
									if (isPositiveButtonClick) {
										//提交
                                        mode = null;
										submit();
									}
								}
							}).show();
				}
			}
			break;
		case R.id.iv_save:
			if (!MyNetworkUtil.isNetAvailable(context)) {
				showShortToast("未检测到网络，请检查您的网络设置");
			} else {
                // validateForSave() shows no toasts. It only sets validateForSave, the flag read
                // on the next line.
                validateForSave();
				// When every required photo is present, the save is also sent to the server
				// through submitFlag(). Otherwise the screen reports a save and closes without any
				// network call.
				if (validateForSave) {
					    submitFlag();
				}
				else {
                    showShortToast("保存成功");
                    finish();
				}
			}
			break;
		case R.id.ll_hjsx://户籍属性选择
			dialogSelectHJSX();
			break;
        case R.id.ll_bzsj:
            dialogSelectBZSJ();
            break;
		case R.id.ll_jhsj://结婚时间选择
			dialogSelectJHSJ();
			break;
        // Area and residence pickers need the network, so they are refused offline. Their results
        // arrive in onActivityResult under the request code passed here.
        case R.id.ll_sydq: //所在地区
            if (!MyNetworkUtil.isNetAvailable(context)) {
                showShortToast("未检测到网络，请检查您的网络设置");
            } else {
                toActivity(getSsdqActivity(), REQUEST_SSDQ);
            }
            break;
        case R.id.ll_nvfjzd: //女方居住地
            if (!MyNetworkUtil.isNetAvailable(context)) {
                showShortToast("未检测到网络，请检查您的网络设置");
            } else {
                toActivity(getJzdActivity(), REQUEST_JZD_WOMAN);
            }
            break;
        case R.id.ll_nfjzd://男方居住地
            if (!MyNetworkUtil.isNetAvailable(context)) {
                showShortToast("未检测到网络，请检查您的网络设置");
            } else {
                toActivity(getJzdActivity(), REQUEST_JZD_MAN);
            }
            break;
        case R.id.ll_nvfsfcy://女方是否初育
            dialogSelectSFCY_WOMEN();
            break;

        case R.id.ll_nfsfcy://男方是否初育
            dialogSelectSFCY_MEN();
            break;
        case R.id.ll_sysj:
            dialogSelectSYSJ();
            break;
        case R.id.ll_sfds://是否独生
            dialogSelectSFDS();
            break;
        case R.id.ll_mcyjsj:
            dialogSelectMCYJ();
            break;
        case R.id.ll_znsexw1://子女性别
            dialogSelectSEX_WOMEN();
            break;
        // A visible progress bar means this slot's earlier upload has not finished. The count is
        // released here because showImage will add one again for the new pick.
        case R.id.iv_nfzp_sfz_z:
            if(pbNfzp_sfz_z.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            // The picker runs asynchronously, so setting type right after launching it is still in
            // time. onActivityResult → setPicture → saveImage reads type only when the result
            // returns.
            selectPicture();
            type = "nfzp_sfz_z";
            break;
        case R.id.iv_nfzp_sfz_f:
            if(pbNfzp_sfz_f.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "nfzp_sfz_f";
            break;
        case R.id.iv_nfzp_hkb_hz:
            if(pbNfzp_hkb_hz.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "nfzp_hkb_hz";
            break;
        case R.id.iv_nfzp_hkb_br:
            if(pbNfzp_hkb_br.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "nfzp_hkb_br";
            break;
        case R.id.iv_nfzp_jhz:
            if(pbNfzp_jhz.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "nfzp_jhz";
            break;
        case R.id.iv_nfzp_zzz:
            if(pb_nfzp_zzz.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "nfzp_zzz";
            break;
        case R.id.iv_nvzp_sfz_z:
            if(pbNvzp_sfz_z.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "nvzp_sfz_z";
            break;
        case R.id.iv_nvzp_sfz_f:
            if(pbNvzp_sfz_f.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "nvzp_sfz_f";
            break;
        case R.id.iv_nvzp_hkb_hz:
            if(pbNvzp_hkb_hz.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "nvzp_hkb_hz";
            break;
        case R.id.iv_nvzp_hkb_br:
            if(pbNvzp_hkb_br.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "nvzp_hkb_br";
            break;
        case R.id.iv_nvzp_jhz:
            if(pbNvzp_jhz.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "nvzp_jhz";
            break;

        case R.id.iv_nvzp_zzz:
            if(pb_nvzp_zzz.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "nvzp_zzz";
            break;
        case R.id.iv_cszm:
            if(pbCszm.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "cszm";
            break;
        case R.id.iv_dszngrz1:
            if(pbDszngrz1.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "dszngrz";
            break;
        case R.id.iv_lhzm1:
            if(pbLhzm1.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "lhzm1";
            break;
        case R.id.iv_lhzm2:
            if(pbLhzm2.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "lhzm2";
            break;
        case R.id.iv_lhzm3:
            if(pbLhzm3.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "lhzm3";
            break;
        case R.id.iv_lhzm4:
            if(pbLhzm4.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "lhzm4";
            break;
        case R.id.iv_znzm1:
            if(pbZnzm1.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "znzm1";
            break;
        case R.id.iv_znzm2:
            if(pbZnzm2.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "znzm2";
            break;
        case R.id.iv_znzm3:
            if(pbZnzm3.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "znzm3";
            break;
        case R.id.iv_znzm4:
            if(pbZnzm4.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "znzm4";
            break;

        case R.id.iv_qt1:
            if(pbQt1.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "qt1";
            break;
        case R.id.iv_qt2:
            if(pbQt2.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "qt2";
            break;
        case R.id.iv_qt3:
            if(pbQt3.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "qt3";
            break;
        case R.id.iv_qt4:
            if(pbQt4.getVisibility() == View.VISIBLE){
                uploadingImgCount--;
            }
            selectPicture();
            type = "qt4";
            break;

		default:
			break;
		}
	}


	/**
	 * The result comes back under REQUEST_TO_SELECT_PICTURE and its path is read from the
	 * "RESULT_PICTURE_PATH" extra.
	 */
	private void selectPicture() {
		toActivity(SelectPictureActivity.createIntent(context),
				REQUEST_TO_SELECT_PICTURE, false);
	}

	/**
	 * Checks the path and remembers it. It then opens the crop screen, which writes into the app
	 * image folder under a file name made from "photo" plus the current milliseconds. The result
	 * returns as REQUEST_TO_CUT_PICTURE.
	 */
	private void cutPicture(String picturePath) {
		if (!StringUtil.isFilePath(picturePath)) {
			showShortToast("找不到图片");
			dismissProgressDialog();
		} else {
			this.picturePath = picturePath;
			toActivity(CutPictureActivity.createIntent(context, picturePath,
					DataKeeper.fileRootPath + DataKeeper.imagePath, "photo"
							+ System.currentTimeMillis(),
							REQUEST_TO_SELECT_PICTURE), REQUEST_TO_CUT_PICTURE);
		}
	}

	/**
	 * An invalid path ends with a toast and closes any progress dialog. A valid one moves on to
	 * decoding and uploading.
	 */
	private void setPicture(String picturePath) {
		if (!StringUtil.isFilePath(picturePath)) {
			showShortToast("找不到图片");
			dismissProgressDialog();
		} else {
			saveImage(picturePath);
		}
	}

    /**
     * Downscales an image file in two passes. The first pass reads only the dimensions, then an
     * integer sample size is chosen against an 800×480 budget and the file is decoded, and finally
     * the result goes through compressImage.
     */
    public Bitmap getLoacalBitmap(String url) {
        try {
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            newOpts.inJustDecodeBounds = true;// 只读边,不读内容
            BitmapFactory.decodeFile(url, newOpts);

            newOpts.inJustDecodeBounds = false;
            // After a bounds-only decode these fields hold the file's size. They stay -1 if the
            // file cannot be read, which leaves be at 1.
            int w = newOpts.outWidth;
            int h = newOpts.outHeight;
            float hh = 800f;
            float ww = 480f;
            int be = 1;
            // A landscape 1920×1080 image gives be = 1920/480 = 4. A portrait 3000×4000 image
            // gives 4000/800 = 5. A square image matches neither branch and is decoded at full
            // size.
            if (w > h && w > ww) {
                be = (int) (newOpts.outWidth / ww);
            } else if (w < h && h > hh) {
                be = (int) (newOpts.outHeight / hh);
            }
            // Integer division can yield 0 only in theory here, and values below 1 would mean no
            // sampling. The guard keeps the factor at 1 or more.
            if (be <= 0)
                be = 1;
            // BitmapFactory rounds non-power-of-two sample sizes down to a power of two, so 5 acts
            // as 4.
            newOpts.inSampleSize = be;// 设置采样率

            Bitmap bitmap1 = BitmapFactory.decodeFile(url, newOpts);

            // If the decode returned null, compressImage throws a NullPointerException, which the
            // catch turns into a null return. saveImage and showImage both check for that null.
            return compressImage(bitmap1);// 压缩好比例大小后再进行质量压缩

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

	/**
	 * Shows the preview and counts the upload first, then encodes the downscaled bitmap, and only
	 * with a network connection starts the upload thread. The thread receives the path and slot
	 * key and reads imgStr when it runs.
	 */
	private void saveImage(String picturePath) {
		Bitmap bmp = getLoacalBitmap(picturePath);
		if (bmp == null) {
			showShortToast("图片读取失败，请重新选取图片");
			dismissProgressDialog();
		} else {
			showImage(type, picturePath, true);
            // The bitmap is already JPEG-compressed at quality 80 by compressImage. Quality 100
            // here avoids adding a second lossy step.
            imgStr = bitmap2StrByBase64(bmp, Bitmap.CompressFormat.JPEG, 100);

            if (!MyNetworkUtil.isNetAvailable(context)) {
                showShortToast("未检测到网络，请检查您的网络设置");
            } else {
                new Thread(new UploadImageThread(picturePath, type)).start();
            }
        }
	}

    /**
     * Round-trips the bitmap through JPEG at quality 80 in memory. The dimensions stay the same
     * and only compression artifacts are added. Both the input and the output bitmap are held
     * until the input is released.
     */
    private Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        image.compress(Bitmap.CompressFormat.JPEG, 80, baos);  //质量压缩，把压缩后的数据存放到baos中
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());  //把压缩后的数据baos存放到ByteArrayInputStream中

        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);  //把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * Copies a file byte for byte. A missing source does nothing, and any I/O error is only
     * printed, so callers cannot tell that a copy failed.
     */
    public void copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { //文件存在时

                InputStream inStream = new FileInputStream(oldPath); //读入原文件输出新文件
                FileOutputStream fs = new FileOutputStream(newPath);
                // The buffer size only sets how much is read per call. The loop runs until read
                // returns -1.
                byte[] buffer = new byte[1444];
                while ((byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread; //字节数文件大小
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            }
        }
        catch
                (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
    }

    /**
     * With Base64.DEFAULT the output is wrapped with a newline every 76 characters. This is the
     * form sent to WebServiceUtil.uploadImage.
     */
    public String bitmap2StrByBase64(Bitmap bit, Bitmap.CompressFormat format, int quality){
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(format, quality, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
    *
    * 函数名称 : stringtoBitmap
    * 功能描述 : 将字符串转换成Bitmap图片
    * 参数说明 : @param string 图片的字符串信息
    * 返 回 值 : @return
     */
    public  Bitmap stringtoBitmap(String string){
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        // Invalid Base64 throws IllegalArgumentException and undecodable bytes make
        // decodeByteArray return null. Either way the method returns null, and
        // setImageBitmap(null) then clears the slot.
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray,0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The tag argument chooses the stage. true marks a new pick: it adds one to uploadingImgCount,
     * shows the preview and shows the slot's progress bar. false marks a finished upload: it
     * subtracts one, sets the view tag that validate() checks, and hides the bar.
     */
    private void showImage(String imageType, String picturePath, boolean tag) {
        //新添加为true，上传完为false
        if (tag) {
            uploadingImgCount++;
        } else {
            uploadingImgCount--;
        }
        // The file is decoded in both stages. If decoding fails, the tjzp drawable is used as the
        // preview instead.
        Bitmap bmp = getLoacalBitmap(picturePath);
        if (bmp == null) {
            bmp = BitmapFactory.decodeResource(getResources(),
                    R.drawable.tjzp);
        }if (imageType.equals("nfzp_sfz_z")) {
            if (tag) {
                ivNfzp_sfz_z.setImageBitmap(bmp);
                visibleProgressBar(pbNfzp_sfz_z);
            } else {
                // Only this tag, not the picture itself, tells validate() and validateForSave()
                // that the slot is done.
                ivNfzp_sfz_z.setTag(true);
                gonProgressBar(pbNfzp_sfz_z);
            }
        } else if (imageType.equals("nfzp_sfz_f")) {
            if (tag) {
                ivNfzp_sfz_f.setImageBitmap(bmp);
                visibleProgressBar(pbNfzp_sfz_f);
            } else {
                ivNfzp_sfz_f.setTag(true);
                gonProgressBar(pbNfzp_sfz_f);
            }
        } else if (imageType.equals("nfzp_hkb_hz")) {
            if (tag) {
                ivNfzp_hkb_hz.setImageBitmap(bmp);
                visibleProgressBar(pbNfzp_hkb_hz);
            } else {
                ivNfzp_hkb_hz.setTag(true);
                gonProgressBar(pbNfzp_hkb_hz);
            }
        } else if (imageType.equals("nfzp_hkb_br")) {
            if (tag) {
                visibleProgressBar(pbNfzp_hkb_br);
                ivNfzp_hkb_br.setImageBitmap(bmp);
            } else {
                ivNfzp_hkb_br.setTag(true);
                gonProgressBar(pbNfzp_hkb_br);
            }
        } else if (imageType.equals("nfzp_jhz")) {
            if (tag) {
                ivNfzp_jhz.setImageBitmap(bmp);
                visibleProgressBar(pbNfzp_jhz);
            } else {
                ivNfzp_jhz.setTag(true);
                gonProgressBar(pbNfzp_jhz);
            }
        } else if (imageType.equals("nvzp_sfz_z")) {
            if (tag) {
                ivNvzp_sfz_z.setImageBitmap(bmp);
                visibleProgressBar(pbNvzp_sfz_z);
            } else {
                ivNvzp_sfz_z.setTag(true);
                gonProgressBar(pbNvzp_sfz_z);
            }
        } else if (imageType.equals("nvzp_sfz_f")) {
            if (tag) {
                visibleProgressBar(pbNvzp_sfz_f);
                ivNvzp_sfz_f.setImageBitmap(bmp);
            } else {
                ivNvzp_sfz_f.setTag(true);
                gonProgressBar(pbNvzp_sfz_f);
            }
        } else if (imageType.equals("nvzp_hkb_hz")) {
            if (tag) {
                ivNvzp_hkb_hz.setImageBitmap(bmp);
                visibleProgressBar(pbNvzp_hkb_hz);
            } else {
                ivNvzp_hkb_hz.setTag(true);
                gonProgressBar(pbNvzp_hkb_hz);
            }
        } else if (imageType.equals("nvzp_hkb_br")) {
            if (tag) {
                ivNvzp_hkb_br.setImageBitmap(bmp);
                visibleProgressBar(pbNvzp_hkb_br);
            } else {
                ivNvzp_hkb_br.setTag(true);
                gonProgressBar(pbNvzp_hkb_br);
            }
        } else if (imageType.equals("nvzp_jhz")) {
            if (tag) {
                ivNvzp_jhz.setImageBitmap(bmp);
                visibleProgressBar(pbNvzp_jhz);
            } else {
                ivNvzp_jhz.setTag(true);
                gonProgressBar(pbNvzp_jhz);
            }
        } else if (imageType.equals("dszngrz")) {
            if (tag) {
                visibleProgressBar(pbDszngrz1);
                ivDszngrz1.setImageBitmap(bmp);
            } else {
                ivDszngrz1.setTag(true);
                gonProgressBar(pbDszngrz1);
            }
        }else if (imageType.equals("znzm1")) {
            if (tag) {
                visibleProgressBar(pbZnzm1);
                ivZnzm1.setImageBitmap(bmp);
            } else {
                ivZnzm1.setTag(true);
                gonProgressBar(pbZnzm1);
            }
        }else if (imageType.equals("znzm2")) {
            if (tag) {
                visibleProgressBar(pbZnzm2);
                ivZnzm2.setImageBitmap(bmp);
            } else {
                ivZnzm2.setTag(true);
                gonProgressBar(pbZnzm2);
            }
        }else if (imageType.equals("znzm3")) {
            if (tag) {
                visibleProgressBar(pbZnzm3);
                ivZnzm3.setImageBitmap(bmp);
            } else {
                ivZnzm3.setTag(true);
                gonProgressBar(pbZnzm3);
            }
        }else if (imageType.equals("znzm4")) {
            if (tag) {
                ivZnzm4.setImageBitmap(bmp);
                visibleProgressBar(pbZnzm4);
            } else {
                ivZnzm4.setTag(true);
                gonProgressBar(pbZnzm4);
            }
        }
        else if (imageType.equals("lhzm1")) {
            if (tag) {
                visibleProgressBar(pbLhzm1);
                ivLhzm1.setImageBitmap(bmp);
            } else {
                ivLhzm1.setTag(true);
                gonProgressBar(pbLhzm1);
            }
        }else if (imageType.equals("lhzm2")) {
            if (tag) {
                ivLhzm2.setImageBitmap(bmp);
                visibleProgressBar(pbLhzm2);
            } else {
                ivLhzm2.setTag(true);
                gonProgressBar(pbLhzm2);
            }
        }else if (imageType.equals("lhzm3")) {
            if (tag) {
                ivLhzm3.setImageBitmap(bmp);
                visibleProgressBar(pbLhzm3);
            } else {
                ivLhzm3.setTag(true);
                gonProgressBar(pbLhzm3);
            }
        }else if (imageType.equals("lhzm4")) {
            if (tag) {
                ivLhzm4.setImageBitmap(bmp);
                visibleProgressBar(pbLhzm4);
            } else {
                ivLhzm4.setTag(true);
                gonProgressBar(pbLhzm4);
            }
        }else if (imageType.equals("cszm")) {
            if (tag) {
                ivCszm.setImageBitmap(bmp);
                visibleProgressBar(pbCszm);
            } else {
                ivCszm.setTag(true);
                gonProgressBar(pbCszm);
            }
        }else if (imageType.equals("qt1")) {
            if (tag) {
                ivQt1.setImageBitmap(bmp);
                visibleProgressBar(pbQt1);
            } else {
                ivQt1.setTag(true);
                gonProgressBar(pbQt1);
            }
        }else if (imageType.equals("qt2")) {
            if (tag) {
                ivQt2.setImageBitmap(bmp);
                visibleProgressBar(pbQt2);
            } else {
                ivQt2.setTag(true);
                gonProgressBar(pbQt2);
            }
        }else if (imageType.equals("qt3")) {
            if (tag) {
                ivQt3.setImageBitmap(bmp);
                visibleProgressBar(pbQt3);
            } else {
                ivQt3.setTag(true);
                gonProgressBar(pbQt3);
            }
        }else if (imageType.equals("qt4")) {
            if (tag) {
                ivQt4.setImageBitmap(bmp);
                visibleProgressBar(pbQt4);
            } else {
                ivQt4.setTag(true);
                gonProgressBar(pbQt4);
            }
        }else if (imageType.equals("nfzp_zzz")) {
            if (tag) {
                iv_nfzp_zzz.setImageBitmap(bmp);
                visibleProgressBar(pb_nfzp_zzz);
            } else {
                iv_nfzp_zzz.setTag(true);
                gonProgressBar(pb_nfzp_zzz);
            }
        }else if (imageType.equals("nvzp_zzz")) {
            if (tag) {
                iv_nvzp_zzz.setImageBitmap(bmp);
                visibleProgressBar(pb_nvzp_zzz);
            } else {
                iv_nvzp_zzz.setTag(true);
                gonProgressBar(pb_nvzp_zzz);
            }
        }

	}


	/**
	 * Counts uploads started by showImage(true) and not yet ended by showImage(false), less any
	 * released by re-picking in onClick. validate() refuses to go on while it is above zero.
	 */
	int uploadingImgCount = 0;

	/**
	 * This is the result of the latest validate() call. It is only meaningful right after that
	 * call.
	 */
	private boolean validate = false;

    /**
     * Checks run in a fixed order, and the first failure shows its toast and leaves validate
     * false. For example, with hjsxCode "2", every ID and marriage photo tagged and the man's
     * residence-permit view untagged, the chain stops at "请上传男方居住证照片".
     */
    private void validate(){
        validate = false;

        // Pending uploads are checked first, because a slot is tagged only once its upload
        // succeeds.
        if (uploadingImgCount > 0) {
            showShortToast("图片未上传完成，请稍等...");
        }
        else if(ivNfzp_sfz_z.getTag()==null){
            showShortToast("请上传男方身份证正面照");
        }else if(ivNfzp_sfz_f.getTag()==null){
            showShortToast("请上传男方身份证反面照");
        }else if(!TextUtils.isEmpty(hjsxCode) && hjsxCode.equals("1") && ivNfzp_hkb_hz.getTag()==null){
            showShortToast("请上传男方户口簿户主页照片");
        }else if(!TextUtils.isEmpty(hjsxCode) && hjsxCode.equals("1") && ivNfzp_hkb_br.getTag()==null){
            showShortToast("请上传男方户口簿本人页照片");
        }
        else if(ivNfzp_jhz.getTag()==null){
            showShortToast("请上传男方结婚证");
        }
        else if("2".equals(hjsxCode) && iv_nfzp_zzz.getTag()==null){
            showShortToast("请上传男方居住证照片");
        }

        else if(ivNvzp_sfz_z.getTag()==null){
            showShortToast("请上传女方身份证正面照");
        }else if(ivNvzp_sfz_f.getTag()==null){
            showShortToast("请上传女方身份证反面照");
        }else if(!TextUtils.isEmpty(hjsxCode) && hjsxCode.equals("1") && ivNvzp_hkb_hz.getTag()==null){
            showShortToast("请上传女方户口簿户主页照片");
        }else if(!TextUtils.isEmpty(hjsxCode) && hjsxCode.equals("1") && ivNvzp_hkb_br.getTag()==null){
            showShortToast("请上传女方户口簿本人页照片");
        }
        else if(ivNvzp_jhz.getTag()==null){
            showShortToast("请上传女方结婚证");
        }
        else if("2".equals(hjsxCode) && iv_nvzp_zzz.getTag()==null){
            showShortToast("请上传女方居住证照片");
        }

        else if (!TextUtils.isEmpty(hjsxCode) && hjsxCode.equals("1") && "2".equals(jhfl) && ivCszm.getTag()==null) {
            showShortToast("请上传第一个子女身份证明");
        }
        else if (!TextUtils.isEmpty(hjsxCode) && hjsxCode.equals("1") && "3".equals(jhfl) && ivLhzm1.getTag()==null){
            showShortToast("请上传离婚协议书或判决书照片");
        }
        else if (!TextUtils.isEmpty(hjsxCode) && hjsxCode.equals("1") && "4".equals(jhfl) && ivZnzm1.getTag()==null){
            showShortToast("请上传已生育子女的身份证明照片");
        }
        else {
            validate = true;
        }
    }

    /**
     * Applies the same conditions as validate() as a single boolean with no toasts. Each
     * conditional rule is written as "condition fails OR photo present".
     */
    private void validateForSave(){
        validateForSave = false;
        // For example, with hjsxCode "1" and jhfl "3", the last clause needs ivLhzm1 to be tagged,
        // while the cszm and znzm1 terms pass because their jhfl values do not match.
        if(uploadingImgCount <= 0
                && ivNfzp_sfz_z.getTag()!=null
                && ivNfzp_sfz_f.getTag()!=null
                && (TextUtils.isEmpty(hjsxCode) || !hjsxCode.equals("1") || (ivNfzp_hkb_hz.getTag()!=null && ivNfzp_hkb_br.getTag()!=null))
                && ivNfzp_jhz.getTag()!=null
                && (!"2".equals(hjsxCode) || iv_nfzp_zzz.getTag()!=null)
                && ivNvzp_sfz_z.getTag()!=null
                && ivNvzp_sfz_f.getTag()!=null
                && (TextUtils.isEmpty(hjsxCode) || !hjsxCode.equals("1") || (ivNvzp_hkb_hz.getTag()!=null && ivNvzp_hkb_br.getTag()!=null))
                && ivNvzp_jhz.getTag()!=null
                && (!"2".equals(hjsxCode) || iv_nvzp_zzz.getTag()!=null)
                && (TextUtils.isEmpty(hjsxCode) || !hjsxCode.equals("1") || (
                        (!"2".equals(jhfl) || ivCszm.getTag() !=null)
                        && (!"3".equals(jhfl) || ivLhzm1.getTag()!=null)
                        && (!"4".equals(jhfl) || ivZnzm1.getTag()!=null
                        )))
                ){
            validateForSave = true;
        }
    }

	/**
	 * This is the result of the latest validateForSave() call, read right after it in onClick.
	 */
	private boolean validateForSave = false;

	// 提交
	public void submit() {
		// Builds one JSON object from the edit fields and the stored codes, adds hjfl and s1 when
		// they apply, and sends it as a one-element JSON array. The flag parameter is "5", and a
		// fresh UUID goes in the timestamp parameter.
		JSONObject jsonObject = new JSONObject();
		try {

            jsonObject.put("hjxz", hjsxCode);
            jsonObject.put("nvxm", etNvfxm.getText().toString());
            jsonObject.put("nvsfz", etNvfsfz.getText().toString());
            jsonObject.put("nvhjdz", etNvfhjd.getText().toString());
            jsonObject.put("nvjzd", nvfjzdCode);

            jsonObject.put("nfxm", etNfxm.getText().toString());
            jsonObject.put("nfsfz", etNfsfz.getText().toString());
            jsonObject.put("nfhjdz", etNfhjd.getText().toString());
            jsonObject.put("nfjzd", nfjzdCode);

            jsonObject.put("jhsj", jhsj);
            jsonObject.put("sysx", sysxCode);
            jsonObject.put("ssdq", sydqCode);

            jsonObject.put("nvxxdz", etNvfxxdz.getText().toString());
            jsonObject.put("nfxxdz", etNfxxdz.getText().toString());
            jsonObject.put("lxdh", etLxdh.getText().toString());
            jsonObject.put("sfcyw", nvfsfcyCode);

            jsonObject.put("sfcym",nfsfcyCode);
            // Every submission from this screen sends a fixed sjly of "1".
            jsonObject.put("sjly", "1");

            jsonObject.put("sqyh", usercode);
            jsonObject.put("nvdw", etNvdw.getText().toString());
            jsonObject.put("nfdw",etNfdw.getText().toString());


            jsonObject.put("nfdwdz", nfdwdz);
            jsonObject.put("nvdwdz", nvdwdz);


            jsonObject.put("nvmz", nvmzCode);
            jsonObject.put("nfmz", nfmzCode);

            jsonObject.put("nvsbdm", etNvsbdm.getText().toString());
            jsonObject.put("nfsbdm", etNfsbdm.getText().toString());
            jsonObject.put("sysj", sysj);
            jsonObject.put("znnamem1", znnamem1);
            jsonObject.put("znsexm1", znsexm1Code);
            jsonObject.put("znbirthm1", znbirthm1);
            jsonObject.put("znnamew1", znnamew1);
            jsonObject.put("znsexw1", znsexw1Code);
            jsonObject.put("znbirthw1", znbirthw1);
            jsonObject.put("znnamew2", znnamew2);
            jsonObject.put("znsexw2", znsexw2Code);
            jsonObject.put("znbirthw2",znbirthw2);
            jsonObject.put("znnamew3", znnamew3);
            jsonObject.put("znsexw3", znsexw3Code);
            jsonObject.put("znbirthw3",znbirthw3);
            jsonObject.put("znnamew4", znnamew4);
            jsonObject.put("znsexw4", znsexw4Code);
            jsonObject.put("znbirthw4",znbirthw4);
            jsonObject.put("znnamem2", znnamem2);
            jsonObject.put("znsexm2", znsexm2Code);
            jsonObject.put("znbirthm2", znbirthm2);
            jsonObject.put("znnamem3", znnamem3);
            jsonObject.put("znsexm3", znsexm3Code);
            jsonObject.put("znbirthm3",znbirthm3);
            jsonObject.put("znnamem4", znnamem4);
            jsonObject.put("znsexm4", znsexm4Code);
            jsonObject.put("znbirthm4",znbirthm4);

            jsonObject.put("sfds", sfdsCode);
            // These two values come from the text views, so a date picked in onActivityResult is
            // sent directly.
            jsonObject.put("mcyjsj", tvMcyjsj.getText().toString());
            jsonObject.put("hcsm", tvHcsm.getText().toString());

            // The state is read from preferences with "0" as the default. The same key decides in
            // GetS1 whether cached local photos are shown.
            jsonObject.put("state", PrefUtils.getString("state","0",getApplicationContext()));
            jsonObject.put("yhsfz", PrefUtils.getString("idcard","",getApplicationContext()));
            jsonObject.put("sex", sex);
            jsonObject.put("csyy",csyy);

            jsonObject.put("nfhj", nfhjCode);
            jsonObject.put("nflxdh", nflxdh);
            jsonObject.put("nfsfds", nfsfdsCode);
            jsonObject.put("nvlxdh", etLxdh.getText().toString());

            jsonObject.put("nvlxdh", nvlxdh);
            jsonObject.put("nvhj", nvhjCode);
            jsonObject.put("nvsfds", nvsfdsCode);
            jsonObject.put("mqzt", mqzt);

            // The extra fields loaded by GetS1 are sent only for hjsxCode "2". For other codes the
            // keys are left out entirely.
            if(!TextUtils.isEmpty(hjsxCode) && hjsxCode.equals("2")){
                jsonObject.put("jhzh", getNfjhzh);
                jsonObject.put("hyzk", getNfhyzk);
                jsonObject.put("syznzk", getNfsyznzk);
                jsonObject.put("sfly", getNfsfly);
                jsonObject.put("hyzmhm", getHyzmhm);
                jsonObject.put("nvzzzhm", getNvzzzhm);
                jsonObject.put("lqjzzsj", getLqjzzsj);
            }


		} catch (JSONException e) {
			e.printStackTrace();
		}

        // Each ordinary type and its "ld_" twin map to the same hjfl value: yihai to "1", erhai to
        // "2" and zaihun to "3". An unknown type, or a null one, adds no hjfl key.
        if(affairType!= null ) {
            try {
                if (affairType.equals("yihai")) {
                    jsonObject.put("hjfl", "1");
                } else if (affairType.equals("erhai")) {
                    jsonObject.put("hjfl", "2");
                } else if (affairType.equals("zaihun")) {
                    jsonObject.put("hjfl", "3");
                }else if (affairType.equals("ld_yihai")) {
                    jsonObject.put("hjfl", "1");
                } else if (affairType.equals("ld_erhai")) {
                    jsonObject.put("hjfl", "2");
                } else if (affairType.equals("ld_zaihun")) {
                    jsonObject.put("hjfl", "3");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

		// Only an edited record carries s1. Without it the request goes out with no record key.
		if("edit".equals(action)){
			try {
				jsonObject.put("s1", s1);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		showProgressDialog(com.simple.lib.R.string.loading);
		List<RequestParameter> params = new ArrayList<RequestParameter>();

		// The server receives the object wrapped in brackets, as a one-element JSON array in text
		// form.
		params.add(new RequestParameter("json", String.class,
                "["+jsonObject.toString()+"]"));


        params.add(new RequestParameter("flag", String.class,
                "5"));

		// A random UUID gives each request a distinct timestamp value.
		params.add(new RequestParameter("timestamp", String.class, UUID.randomUUID().toString()));


		affairsModel = new AffairsModel(params, this);
		affairsModel
				.addResponseListener(new BusinessResponse() {

					@Override
					public void OnMessageResponse(Object... response) {
						dismissProgressDialog();
						// The reply counts as successful when its first element, read as a String,
						// contains "success". Whether or not first is set, success clears the
						// s1_temp and current_type preferences, returns RESULT_OK, opens
						// AffairSearchActivity and closes this screen.
						if (((String) response[0]).contains("success")) {
                            if(first!= null){
                                showShortToast("提交成功，请至办事查询中查看办理进度");

                                PrefUtils.putString("s1_temp", "", getApplicationContext());//先清空
                                PrefUtils.putString("current_type", "", getApplicationContext());//清空当前类型
                                setResult(RESULT_OK);
                                toActivity(new Intent(AddAffairActivity5.this, AffairSearchActivity.class));
                                finish();
                            }else {
                                showShortToast("提交成功，请至办事查询中查看办理进度");

                                PrefUtils.putString("s1_temp", "", getApplicationContext());//先清空
                                PrefUtils.putString("current_type", "", getApplicationContext());//清空当前类型
                                setResult(RESULT_OK);
                                toActivity(new Intent(AddAffairActivity5.this, AffairSearchActivity.class));
                                finish();
                            }
						} else {
							showShortToast("提交失败");
						}
					}
				});

            affairsModel.addandUpdateApplyData();

    }


    /**
     * Sends only s1 through submitFlagFive. A reply containing "success" closes the screen, and
     * anything else shows a toast and keeps the screen open.
     */
    public void submitFlag() {
        showProgressDialog(com.simple.lib.R.string.loading);
        List<RequestParameter> params = new ArrayList<RequestParameter>();


        params.add(new RequestParameter("s1", String.class,
                s1));


        affairsModel = new AffairsModel(params, this);
        affairsModel
                .addResponseListener(new BusinessResponse() {

                    @Override
                    public void OnMessageResponse(Object... response) {
                        dismissProgressDialog();
                        if (((String) response[0]).contains("success")) {
                            showShortToast("保存成功");

                            finish();
                        } else {
                            showShortToast("保存失败");
                        }
                    }
                });

        affairsModel.submitFlagFive();
    }


	/**
	 * A negative answer keeps the user on the form. Only a confirmation finishes the activity.
	 */
	private void exit() {
		new AlertDialog(context, "提醒", "办理流程还未完成，确定要离开吗？", true, 0,
				new AlertDialog.OnDialogButtonClickListener() {

					@Override
					public void onDialogButtonClick(int requestCode,
                                                    boolean isPositiveButtonClick) {
						if (isPositiveButtonClick) {
							finish();
						}
					}
				}).show();
	}

	// 选择省市地区
	private Intent getSsdqActivity() {
		// The picked text and code come back under REQUEST_SSDQ in the "text" and "code" extras.
		Intent intent = new Intent(this, SelectSsdqActivity.class);
		return intent;
	}

	// 男女居住地
	private Intent getJzdActivity() {
		// The same picker serves both parties. The request code, REQUEST_JZD_MAN or
		// REQUEST_JZD_WOMAN, decides which field gets the result.
		Intent intent = new Intent(this, SelectJzdqActivity.class);
		return intent;
	}

	// 户籍属性选择对话框
	private void dialogSelectHJSX() {
		// The choice comes back in onDialogItemClick under DIALOG_SET_HJSX.
		new ItemDialog(context, LIST_HJSX, "选择户籍属性", DIALOG_SET_HJSX, this)
				.show();
	}

	// 男方是否初育对话框
	private void dialogSelectSFCY_MEN() {
		new ItemDialog(context, LIST_SFCY_MEN, "是否初育", DIALOG_SET_SFCY_MEN,
				this).show();
	}

    // 是否独生对话框
	private void dialogSelectSFDS() {
		// This dialog reuses LIST_SFCY_MEN, so its options are "是" and "否", and the result is
		// stored as sfdsCode.
		new ItemDialog(context, LIST_SFCY_MEN, "是否独生", DIALOG_SET_SFDS,
				this).show();
	}
	// 女方是否初育对话框
	private void dialogSelectSFCY_WOMEN() {
		new ItemDialog(context, LIST_SFCY_WOMEN, "是否初育",
				DIALOG_SET_SFCY_WOMEN, this).show();
	}

	// 结婚时间选择对话框

	private void dialogSelectJHSJ() {
		// The arrays passed to the date picker use zero-based months, which onActivityResult turns
		// back into calendar months by adding 1. Code 1000 sends the result to tvJhsj.
		toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0,
																	1 }, TimeUtil.getDateDetail(System.currentTimeMillis())), 1000, false);
	}
    /**
     * No listener in initListener is registered for ll_znsexw1. The chosen value is mapped to 081
     * or 082 in onDialogItemClick.
     */
    private void dialogSelectSEX_WOMEN() {
        new ItemDialog(context, LIST_SEX, "选择性别", DIALOG_LIST_SEX_WOMEN,
                this).show();
    }
    private void dialogSelectSYSJ() {
        toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0,
                1 }, TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_SYSJ, false);

    }

    private void dialogSelectMCYJ() {
        toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0,
                1 }, TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_MCYJ, false);
    }
    /**
     * Code 1001 sends the picked date to tvBzsj.
     */
    private void dialogSelectBZSJ() {
        toActivity(DatePickerWindow.createIntent(context, new int[] { 1971, 0,
                1 }, TimeUtil.getDateDetail(System.currentTimeMillis())), 1001, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
	public void onDialogItemClick(int requestCode, int which, String value) {
        // A negative index is raised to 0. Only the HJSX case also caps the upper bound, so the
        // other lists rely on ItemDialog returning an index within range.
        if (which < 0) which = 0;
        switch (requestCode) {
            case DIALOG_SET_HJSX:
                // Picking an option updates hjsxCode, which validate() and submit() read. It does
                // not redo the section visibility that initView set up.
                if (which >= LIST_HJSX.length) which = LIST_HJSX.length - 1;
                hjsx = LIST_HJSX[which];
                tvHjsx.setText(hjsx);
                if(hjsx.equals("户籍人口")){
                    hjsxCode = "1";
                }else if(hjsx.equals("流动人口")){
                    hjsxCode = "2";
                }
                break;
            case DIALOG_SET_SFCY_MEN:
                // The label itself is stored and shown, and the code is worked out from it: "是"
                // gives "SF1" and the other option gives "SF2".
                nfsfcy = LIST_SFCY_MEN[which];
                tvNfsfcy.setText(nfsfcy);
                if (nfsfcy.equals("是")) {
                    nfsfcyCode = "SF1";
                } else {
                    nfsfcyCode = "SF2";
                }
                break;
            case DIALOG_SET_SFDS:
                // sfdsCode is what submit() sends as "sfds". GetS1 loads it from the record's
                // "nvsfds" field.
                sfds = LIST_SFCY_MEN[which];

                tvSfds.setText(sfds);
                if (sfds.equals("是")) {
                    sfdsCode = "SF1";
                } else {
                    sfdsCode = "SF2";
                }
                break;
            case DIALOG_SET_SFCY_WOMEN:
                nvfsfcy = LIST_SFCY_WOMEN[which];
                tvNvfsfcy.setText(nvfsfcy);
                if (nvfsfcy.equals("是")) {
                    nvfsfcyCode = "SF1";
                } else {
                    nvfsfcyCode = "SF2";
                }
                break;
            case DIALOG_LIST_SEX_WOMEN:
                // Only the first child's sex can be set here. The other children's codes keep
                // whatever GetS1 loaded.
                znsexw1 = LIST_SEX[which];
                tvZnsexw1.setText(znsexw1);
                if (znsexw1.equals("男")) {
                    znsexw1Code = "081";
                } else {
                    znsexw1Code = "082";
                }
                break;
        }

	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored entirely, so a field keeps its previous value when a
        // picker is backed out of.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SSDQ:
                    // A text of "//" is treated as no selection, which clears both the label and
                    // the code. Any other text is shown as it is, with its code stored.
                    if (!data.getStringExtra("text").equals("//")) {
                        tvSydq.setText(data.getStringExtra("text"));
                        sydqCode = data.getStringExtra("code");
                    } else {
                        tvSydq.setText("");
                        sydqCode = "";
                    }
                    break;
                case REQUEST_JZD_MAN:
                    // The residence pickers use "////" as the no-selection text, which clears both
                    // the label and the code.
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
                case REQUEST_SYSJ:
                    if (data != null) {
                        // The list holds year, zero-based month and day. For example, [y, 0, d] is
                        // shown as "y-1-d", with no zero padding.
                        ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                        if (dateList != null && dateList.size() >= 3) {
                            tvSysj.setText(String.valueOf(dateList.get(0)) + "-" + (dateList.get(1) + 1)
                                    + "-" + String.valueOf(dateList.get(2)));
                        }
                    }
                    break;
                case REQUEST_MCYJ:
                    if (data != null) {
                        ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                        if (dateList != null && dateList.size() >= 3) {
                            tvMcyjsj.setText(String.valueOf(dateList.get(0)) + "-" + (dateList.get(1) + 1)
                                    + "-" + String.valueOf(dateList.get(2)));
                        }
                    }
                    break;
                // A plain pick and a cropped pick both end in setPicture with the
                // "RESULT_PICTURE_PATH" extra, which decodes the image and starts the upload.
                case REQUEST_TO_SELECT_PICTURE:
                    if (data != null) {
                        setPicture(data.getStringExtra("RESULT_PICTURE_PATH"));
                    }
                    break;
                case REQUEST_TO_CUT_PICTURE:
                    if (data != null) {
                        setPicture(data.getStringExtra("RESULT_PICTURE_PATH"));
                    }
                    break;
                case 1000:
                    if (data != null) {
                        ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                        if (dateList != null && dateList.size() >= 3) {
                            tvJhsj.setText(String.valueOf(dateList.get(0)) + "-" + (dateList.get(1) + 1)
                                    + "-" + String.valueOf(dateList.get(2)));
                        }
                    }
                    break;
                case 1001:
                    if (data != null) {
                        ArrayList<Integer> dateList = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                        if (dateList != null && dateList.size() >= 3) {
                            tvBzsj.setText(String.valueOf(dateList.get(0)) + "-" + (dateList.get(1) + 1)
                                    + "-" + String.valueOf(dateList.get(2)));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void gonProgressBar(ProgressBar progressBar) {
        progressBar.setVisibility(View.GONE);
    }

    private void visibleProgressBar(ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Uploads one picked photo on a worker thread. On success it copies the file into the record's
     * cache folder on the main thread and marks the slot done through showImage(false).
     */
    private class UploadImageThread implements Runnable {

		/**
		 * The path and slot key are fixed when the thread is built, so a later pick that changes
		 * type does not change where this upload's result goes.
		 */
		private String path;
		private String imageType;

		public UploadImageThread(String path, String imageType) {
			this.path = path;
			this.imageType = imageType;
		}

		private void copyImageFileToUserPath() {
			// 复制图片文件到用户资料图片路径
            File f = new File(path);
            String fileName=f.getName();

            // The target folder is files/<s1>/<slot key>/, the layout that getSubStr and
            // getPhotoFromLocal rely on when restoring cached photos.
            String userPath = context.getFilesDir().getPath()
                    + File.separator + s1
                    + File.separator + imageType
                    + File.separator;
            String userFilePath = userPath + fileName;
            File dir = new File(userPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The copy happens on the main thread, because this method runs from a handler.post.
            copyFile(path, userFilePath);
            // Storing the path under the slot key lets getPhotoFromLocal find the file on the next
            // edit of the same record.
            PrefUtils.putString(imageType, userFilePath, context);
            // This is where uploadingImgCount drops and the view tag is set, so validate() accepts
            // the slot only after this point.
            showImage(imageType, userFilePath, false);

		}

		/**
		 * Picks the server's document type and identity fields from the slot key, uploads imgStr,
		 * and posts the outcome back to the main thread.
		 */
		@Override
		public void run() {
			PrefUtils.getString("usercode", "",
					getApplicationContext());

            String returnCode="";
			if (imageType.equals("nfzp_sfz_z")) {
				 // The local front and back keys map to the server types "sfz_f" and "sfz_b".
				 // GetPhotoFromServer maps them back the same way, so the two lists must stay in
				 // step.
				 returnCode = WebServiceUtil.uploadImage(imgStr, nfsfz,nfxm,
						"sfz_f", s1);
			} else if (imageType.equals("nfzp_sfz_f")) {
				returnCode = WebServiceUtil.uploadImage(imgStr, nfsfz,nfxm,
						"sfz_b", s1);
			} else if (imageType.equals("nfzp_hkb_hz")) {
				returnCode = WebServiceUtil.uploadImage(imgStr, nfsfz,nfxm,
						"hkb_hz", s1);
			} else if (imageType.equals("nfzp_hkb_br")) {
				returnCode = WebServiceUtil.uploadImage(imgStr,nfsfz,nfxm,
						"hkb_br", s1);
			} else if (imageType.equals("nfzp_jhz")) {
				returnCode = WebServiceUtil.uploadImage(imgStr, nfsfz,nfxm,
						"jhz", s1);
			}  else if (imageType.equals("nvzp_sfz_z")) {
				// The second party's slots send nvfsfz and nvfxm. These values are filled only by
				// GetS1, so in a record that was not loaded they are null.
				returnCode = WebServiceUtil.uploadImage(imgStr, nvfsfz,nvfxm,
						"sfz_f", s1);
			} else if (imageType.equals("nvzp_sfz_f")) {
				returnCode = WebServiceUtil.uploadImage(imgStr, nvfsfz,nvfxm,
						"sfz_b", s1);
			} else if (imageType.equals("nvzp_hkb_hz")) {
				returnCode = WebServiceUtil.uploadImage(imgStr, nvfsfz,nvfxm,
						"hkb_hz", s1);
			} else if (imageType.equals("nvzp_hkb_br")) {
				returnCode = WebServiceUtil.uploadImage(imgStr,nvfsfz,nvfxm,
						"hkb_br", s1);
			} else if (imageType.equals("nvzp_jhz")) {
				returnCode = WebServiceUtil.uploadImage(imgStr, nvfsfz,nvfxm,
						"jhz", s1);
			}
            else  if (imageType.equals("znzm1")) {
                 // The child, divorce, birth, certificate and other slots all send the first
                 // party's nfsfz and nfxm. The server type is the slot key itself.
                 returnCode = WebServiceUtil.uploadImage(imgStr, nfsfz,nfxm,
                        "znzm1", s1);
            }
            else  if (imageType.equals("znzm2")) {
                 returnCode = WebServiceUtil.uploadImage(imgStr, nfsfz,nfxm,
                        "znzm2", s1);
            }
            else  if (imageType.equals("znzm3")) {
                 returnCode = WebServiceUtil.uploadImage(imgStr, nfsfz,nfxm,
                        "znzm3", s1);
            }
            else  if (imageType.equals("znzm4")) {
                 returnCode = WebServiceUtil.uploadImage(imgStr, nfsfz,nfxm,
                        "znzm4", s1);
            }
            else  if (imageType.equals("lhzm1")) {
                 returnCode = WebServiceUtil.uploadImage(imgStr, nfsfz,nfxm,
                        "lhzm1", s1);
            }
            else  if (imageType.equals("lhzm2")) {
                 returnCode = WebServiceUtil.uploadImage(imgStr, nfsfz,nfxm,
                        "lhzm2", s1);
            }
            else  if (imageType.equals("lhzm3")) {
                 returnCode = WebServiceUtil.uploadImage(imgStr, nfsfz,nfxm,
                        "lhzm3", s1);
            }
            else  if (imageType.equals("lhzm4")) {
                 returnCode = WebServiceUtil.uploadImage(imgStr, nfsfz,nfxm,
                        "lhzm4", s1);
            }
            else  if (imageType.equals("cszm")) {
                 returnCode = WebServiceUtil.uploadImage(imgStr, nfsfz,nfxm,
                        "cszm", s1);
            }
            else  if (imageType.equals("dszngrz")) {
                 returnCode = WebServiceUtil.uploadImage(imgStr, nfsfz,nfxm,
                        "dszngrz", s1);
            }
            else  if (imageType.equals("qt1")) {
                returnCode = WebServiceUtil.uploadImage(imgStr, nfsfz,nfxm,
                        "qt1", s1);
            }
            else  if (imageType.equals("qt2")) {
                returnCode = WebServiceUtil.uploadImage(imgStr, nfsfz,nfxm,
                        "qt2", s1);
            }
            else  if (imageType.equals("qt3")) {
                returnCode = WebServiceUtil.uploadImage(imgStr, nfsfz,nfxm,
                        "qt3", s1);
            }
            else  if (imageType.equals("qt4")) {
                returnCode = WebServiceUtil.uploadImage(imgStr, nfsfz,nfxm,
                        "qt4", s1);
            }

            else  if (imageType.equals("nfzp_zzz")) {
                // Both parties' residence-permit slots upload as type "zzz". They are told apart
                // only by the identity fields sent with them.
                returnCode = WebServiceUtil.uploadImage(imgStr, nfsfz,nfxm,
                        "zzz", s1);
            }

            else  if (imageType.equals("nvzp_zzz")) {
                returnCode = WebServiceUtil.uploadImage(imgStr, nvfsfz,nvfxm,
                        "zzz", s1);
            }

                // Any non-empty reply counts as success, and its content is not inspected.
                if (returnCode != null && !"".equals(returnCode)) {
                    try {
                        // UI and preference work must run on the main thread, so it is posted
                        // through handler.
                        handler.post(new Runnable() {
                            public void run() {
                                copyImageFileToUserPath();

                            }
                        });

                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                } else {
                    // On failure only a toast is shown, and the slot's progress bar stays visible.
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            showShortToast("上传失败");
                        }

                    });

				}

        }
    }

	/**
	 * Loads the record for s1 and copies every field into the activity's members, then posts one
	 * Runnable that fills the form and starts the photo loads.
	 */
	private class GetS1 implements Runnable {

		@Override
		public void run() {
			// A null or empty reply goes to the else branch, which posts a toast and closes the
			// screen.
			String json = WebServiceUtil.getInfoByS1(s1);
			if (json != null && !"".equals(json)) {
				try {
					JSONArray jsonArray = new JSONArray(json);
					AreaItem areaItem;
					// Each element overwrites the same fields, so with several elements the last
					// one wins.
					for (int i = 0; i < jsonArray.length(); i++) {
						areaItem = new AreaItem();
						// getString throws JSONException for a missing key, and the outer catch
						// then closes the screen. Only lxdh uses optString, so a missing lxdh
						// becomes "" instead of a failure.
						hjsxCode = jsonArray.getJSONObject(i).getString("hjxz");
						hjsx = jsonArray.getJSONObject(i).getString("hjxz_value");//户别
                        nvfxm= jsonArray.getJSONObject(i).getString("nvxm");//女方姓名
                        nvfsfz= jsonArray.getJSONObject(i).getString("nvsfz");//身份证
                        nvhjdz= jsonArray.getJSONObject(i).getString("nvhjdz");
                        nvfjzdCode = jsonArray.getJSONObject(i).getString("nvjzd");
                        nvjzd_value = jsonArray.getJSONObject(i).getString("nvjzd_value");
                        nfxm = jsonArray.getJSONObject(i).getString("nfxm");//男方姓名
                        nfsfz= jsonArray.getJSONObject(i).getString("nfsfz");//身份证
                        nfhjd= jsonArray.getJSONObject(i).getString("nfhjdz");
                        nfjzdCode= jsonArray.getJSONObject(i).getString("nfjzd");
                        nfjzd = jsonArray.getJSONObject(i).getString("nfjzd_value");
                        jhsj= jsonArray.getJSONObject(i).getString("jhsj");//结婚时间
                        sysxCode= jsonArray.getJSONObject(i).getString("sysx");
                        sysx = jsonArray.getJSONObject(i).getString("sysx_value");
                        sydqCode= jsonArray.getJSONObject(i).getString("ssdq");
                        sydq = jsonArray.getJSONObject(i).getString("ssdq_value");
                        nvfxxdz= jsonArray.getJSONObject(i).getString("nvxxdz");
                        nfxxdz= jsonArray.getJSONObject(i).getString("nfxxdz");
                        nvfsfcyCode= jsonArray.getJSONObject(i).getString("sfcyw");
                        nfsfcyCode= jsonArray.getJSONObject(i).getString("sfcym");

                        hcsm= jsonArray.getJSONObject(i).getString("hcsm");
                        sfdsCode= jsonArray.getJSONObject(i).getString("nvsfds");
                        nfdw= jsonArray.getJSONObject(i).getString("nfdw");
                        nfdwdz= jsonArray.getJSONObject(i).getString("nfdwdz");
                        nvdwdz= jsonArray.getJSONObject(i).getString("nvdwdz");
                        nfmzCode= jsonArray.getJSONObject(i).getString("nfmz");
                        nfsbdm= jsonArray.getJSONObject(i).getString("nfsbdm");
                        sysj= jsonArray.getJSONObject(i).getString("sysj");
                        nvdw= jsonArray.getJSONObject(i).getString("nvdw");
                        nvmzCode= jsonArray.getJSONObject(i).getString("nvmz");
                        nvsbdm= jsonArray.getJSONObject(i).getString("nvsbdm");
                        mcyjsj= jsonArray.getJSONObject(i).getString("mcyjsj");
                        znnamem1= jsonArray.getJSONObject(i).getString("znnamem1");
                        znsexm1Code= jsonArray.getJSONObject(i).getString("znsexm1");
                        znbirthm1= jsonArray.getJSONObject(i).getString("znbirthm1");

                        znnamem2= jsonArray.getJSONObject(i).getString("znnamem2");
                        znsexm2Code= jsonArray.getJSONObject(i).getString("znsexm2");
                        znbirthm2= jsonArray.getJSONObject(i).getString("znbirthm2");

                        znnamem3= jsonArray.getJSONObject(i).getString("znnamem3");
                        znsexm3Code= jsonArray.getJSONObject(i).getString("znsexm3");
                        znbirthm3= jsonArray.getJSONObject(i).getString("znbirthm3");

                        znnamem4= jsonArray.getJSONObject(i).getString("znnamem4");
                        znsexm4Code= jsonArray.getJSONObject(i).getString("znsexm4");
                        znbirthm4= jsonArray.getJSONObject(i).getString("znbirthm4");

                        znnamew1= jsonArray.getJSONObject(i).getString("znnamew1");
                        znsexw1Code= jsonArray.getJSONObject(i).getString("znsexw1");
                        znbirthw1= jsonArray.getJSONObject(i).getString("znbirthw1");

                        znnamew2= jsonArray.getJSONObject(i).getString("znnamew2");
                        znsexw2Code= jsonArray.getJSONObject(i).getString("znsexw2");
                        znbirthw2= jsonArray.getJSONObject(i).getString("znbirthw2");

                        znnamew3= jsonArray.getJSONObject(i).getString("znnamew3");
                        znsexw3Code= jsonArray.getJSONObject(i).getString("znsexw3");
                        znbirthw3= jsonArray.getJSONObject(i).getString("znbirthw3");

                        znnamew4= jsonArray.getJSONObject(i).getString("znnamew4");
                        znsexw4Code= jsonArray.getJSONObject(i).getString("znsexw4");
                        znbirthw4= jsonArray.getJSONObject(i).getString("znbirthw4");
                        csyy= jsonArray.getJSONObject(i).getString("csyy");
                        sex= jsonArray.getJSONObject(i).getString("sex");

                        nfhjCode= jsonArray.getJSONObject(i).getString("nfhj");
                        nflxdh= jsonArray.getJSONObject(i).getString("nflxdh");
                        nfsfdsCode= jsonArray.getJSONObject(i).getString("nfsfds");
                        nvhjCode= jsonArray.getJSONObject(i).getString("nvhj");
                        nvlxdh= jsonArray.getJSONObject(i).getString("nvlxdh");
                        lxdh= jsonArray.getJSONObject(i).optString("lxdh");
                        jhfl= jsonArray.getJSONObject(i).getString("hjfl");
                        nvsfdsCode= jsonArray.getJSONObject(i).getString("nvsfds");
                        mqzt= jsonArray.getJSONObject(i).getString("mqzt");
                        submit = jsonArray.getJSONObject(i).getString("submit");

                        getNfsyznzk = jsonArray.getJSONObject(i).getString("syznzk");
                        getNfjhzh = jsonArray.getJSONObject(i).getString("jhzh");
                        getNfhyzk = jsonArray.getJSONObject(i).getString("hyzk");
                        getNfsfly = jsonArray.getJSONObject(i).getString("sfly");
                        getHyzmhm = jsonArray.getJSONObject(i).getString("hyzmhm");
                        getNvzzzhm = jsonArray.getJSONObject(i).getString("nvzzzhm");
                        getLqjzzsj = jsonArray.getJSONObject(i).getString("lqjzzsj");


					}
					// The form is filled on the main thread. The fields it reads were written on
					// this worker thread just before the post.
					handler.post(new Runnable() {
						@Override
						public void run() {

							//户籍属性
                            if(hjsxCode.equals("1")) {
                                // For hjsxCode "1", jhfl "1" hides all three extra photo sections,
                                // "2" shows only llDszngrz, and "3" shows llLhzm and llZnzm. Other
                                // values leave them as they were.
                                if(jhfl.equals("1")) { //一胎
                                    llDszngrz.setVisibility(View.GONE);
                                    llLhzm.setVisibility(View.GONE);
                                    llZnzm.setVisibility(View.GONE);


                                }else if(jhfl.equals("2")){
                                    llDszngrz.setVisibility(View.VISIBLE);
                                    llLhzm.setVisibility(View.GONE);
                                    llZnzm.setVisibility(View.GONE);

                                }
                                else if(jhfl.equals("3")){
                                    llDszngrz.setVisibility(View.GONE);
                                    llLhzm.setVisibility(View.VISIBLE);
                                    llZnzm.setVisibility(View.VISIBLE);

                                }


                            }



                            etZnnamem1.setText(znnamem1);
                            // Sex codes "081" and "082" become "男" and "女". Any other code leaves
                            // the text view unchanged.
                            if(znsexm1Code.equals("081")){
                                tvZnsexm1.setText("男");
                            }else if(znsexm1Code.equals("082")){
                                tvZnsexm1.setText("女");
                            }

                            // Dates longer than ten characters keep only their first ten, so a
                            // "yyyy-MM-dd HH:mm:ss" value shows as "yyyy-MM-dd". Shorter values
                            // are not shown at all for this field.
                            if(znbirthm1.length()>10) {
                                tvZnbirthm1.setText(znbirthm1.substring(0, 10));
                            }

                            etZnnamew1.setText(znnamew1);
                            if(znsexw1Code.equals("081")){
                                tvZnsexw1.setText("男");
                            }else if(znsexw1Code.equals("082")){
                                tvZnsexw1.setText("女");
                            }

                            if(znbirthw1.length()>10) {
                                tvZnbirthw1.setText(znbirthw1.substring(0, 10));
                            }

                            etNvdw.setText(nvdw);
                            tvNvmz.setText(nvmzCode);
                            etNvsbdm.setText(nvsbdm);


                            // Unlike the other dates, a short value here is still shown, unless it
                            // starts with "1900".
                            if(mcyjsj.length()>10) {
                                tvMcyjsj.setText(mcyjsj.substring(0, 10));
                            }else{
                                if(!mcyjsj.startsWith("1900")){
                                    tvMcyjsj.setText(mcyjsj);
                                }
                            }

                            etNfdw.setText(nfdw);
                            tvNfmz.setText(nfmzCode);
                            etNfsbdm.setText(nfsbdm);

                            if(sysj.length()>10) {
                                tvSysj.setText(sysj.substring(0, 10));
                            }

                            tvHjsx.setText(hjsx);

                            etNvfxm.setText(nvfxm);
                            etNvfsfz.setText(nvfsfz);
                            etNvfhjd.setText(nvhjdz);
                            tvNvfjzd.setText(nvjzd_value);

                            etNfxm.setText(nfxm);
                            etNfsfz.setText(nfsfz);
                            etNfhjd.setText(nfhjd);
                            tvNfjzd.setText(nfjzd);
                            if(jhsj.length()>10){
                                tvJhsj.setText(jhsj.substring(0, 10));
                            }

                            tvSysx.setText(sysx);
                            tvSydq.setText(sydq);
                            etNvfxxdz.setText(nvfxxdz);
                            etNfxxdz.setText(nfxxdz);

                            etLxdh.setText(lxdh);

                            // The codes "SF1" and "SF2" become "是" and "否". An unknown code leaves
                            // the text view as it was.
                            if(nvfsfcyCode.equals("SF1")){
                                tvNvfsfcy.setText("是");
                            }else if(nvfsfcyCode.equals("SF2")){
                                tvNvfsfcy.setText("否");
                            }

                            if(nfsfcyCode.equals("SF1")){
                                tvNfsfcy.setText("是");
                            }else if(nfsfcyCode.equals("SF2")){
                                tvNfsfcy.setText("否");
                            }

                            if(sfdsCode.equals("SF1")){
                                tvSfds.setText("是");
                            }else if(sfdsCode.equals("SF2")){
                                tvSfds.setText("否");
                            }

                            tvHcsm.setText(hcsm);

                            // The server photo fetch runs on its own thread, while the local cache
                            // check below runs right away on this one.
                            new Thread(new GetPhotoFromServer()).start();

                            // A state of "2" (sent back) shows only the photos fetched above.
                            // Otherwise cached local files are used as well.
                            if(!PrefUtils.getString("state","0",getApplicationContext()).equals("2")) {
                                getPhotoFromLocal();
                            }


						}
					});
				} catch (Exception exception) {
					// This catch runs on the worker thread, and it also handles a missing JSON
					// key. It closes the dialog and the screen.
					exception.printStackTrace();
					dismissProgressDialog();
					showShortToast("获取数据失败");
					finish();
				}
			} else {
				// Posting the toast and the finish through handler puts them on the main thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						showShortToast("获取数据失败");
						finish();
					}
				});
			}
		}
	}

	/**
	 * The field starts as "" so that the tvNvfjzd.setText call in GetS1 has a value even before
	 * loading.
	 */
	private String nvjzd_value = "";

	/**
	 * Fetches this record's stored photos as Base64 strings together with sex and type markers,
	 * decodes them on the main thread, places each in its slot, and tags the slot so validation
	 * counts it as uploaded.
	 */
	private class GetPhotoFromServer implements Runnable {

		@Override
		public void run() {
			// The list is cleared and refilled on this worker thread before the post that reads
			// it.
			imgList.clear();
			PrefUtils.getString("usercode", "", getApplicationContext());
			// The lookup is keyed by s1 together with both identity values that GetS1 has just
			// loaded.
			jsonImage = WebServiceUtil.getImageByUsercode(s1,nvfsfz,nfsfz);
			if (jsonImage!=null && !"".equals(jsonImage)) {
                try {
					JSONArray jsonArray = new JSONArray(jsonImage);
					ImageItem imageItem;
					// Each item needs "image", "sex" and "type". A missing key throws, and the
					// catch below only prints it.
					for (int i = 0; i < jsonArray.length(); i++) {
						imageItem = new ImageItem();
						String image = jsonArray.getJSONObject(i).getString(
                                "image");
						imageItem.setImage(image);
						imageItem.setSex(jsonArray.getJSONObject(i).getString(
                                "sex"));
						imageItem.setType(jsonArray.getJSONObject(i)
								.getString("type"));
						imgList.add(imageItem);
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							Bitmap bitmap;
                            for (ImageItem item : imgList) {


                                // Decoding happens per item on the main thread, and a string that
                                // fails to decode leaves the slot empty but still tagged.
                                bitmap = stringtoBitmap(item.getImage());

                                // Sex "1" fills the first party's slots and all the shared child,
                                // divorce, birth, certificate and other slots. The type strings
                                // match those sent by UploadImageThread, with "sfz_f" for front
                                // and "sfz_b" for back.
                                if (item.getSex().equals("1")) {//男方
                                    if (item.getType().equals("hkb_hz")) {
                                        ivNfzp_hkb_hz.setImageBitmap(bitmap);
                                        ivNfzp_hkb_hz.setTag(true);
                                    } else if (item.getType().equals("hkb_br")) {
                                        ivNfzp_hkb_br.setImageBitmap(bitmap);
                                        ivNfzp_hkb_br.setTag(true);
                                    } else if (item.getType().equals("jhz")) {
                                        ivNfzp_jhz.setImageBitmap(bitmap);
                                        ivNfzp_jhz.setTag(true);
                                    } else if (item.getType().equals("sfz_f")) { //证书正面
                                        ivNfzp_sfz_z.setImageBitmap(bitmap);
                                        ivNfzp_sfz_z.setTag(true);
                                    } else if (item.getType().equals("sfz_b")) {
                                        ivNfzp_sfz_f.setImageBitmap(bitmap);
                                        ivNfzp_sfz_f.setTag(true);
                                    }  else if (item.getType().equals("dszngrz")) {

                                        ivDszngrz1.setImageBitmap(bitmap);
                                        ivDszngrz1.setTag(true);
                                    } else if (item.getType().equals("znzm1")) {
                                        ivZnzm1.setImageBitmap(bitmap);
                                        ivZnzm1.setTag(true);
                                    } else if (item.getType().equals("znzm2")) {
                                        ivZnzm2.setImageBitmap(bitmap);
                                        ivZnzm2.setTag(true);
                                    } else if (item.getType().equals("znzm3")) {
                                        ivZnzm3.setImageBitmap(bitmap);
                                        ivZnzm3.setTag(true);
                                    } else if (item.getType().equals("znzm4")) {
                                        ivZnzm4.setImageBitmap(bitmap);
                                        ivZnzm4.setTag(true);
                                    } else if (item.getType().equals("lhzm1")) {
                                        ivLhzm1.setImageBitmap(bitmap);
                                        ivLhzm1.setTag(true);
                                    } else if (item.getType().equals("lhzm2")) {
                                        ivLhzm2.setImageBitmap(bitmap);
                                        ivLhzm2.setTag(true);
                                    } else if (item.getType().equals("lhzm3")) {
                                        ivLhzm3.setImageBitmap(bitmap);
                                        ivLhzm3.setTag(true);
                                    } else if (item.getType().equals("lhzm4")) {
                                        ivLhzm4.setImageBitmap(bitmap);
                                        ivLhzm4.setTag(true);
                                    } else if (item.getType().equals("cszm")) {
                                        ivCszm.setImageBitmap(bitmap);
                                        ivCszm.setTag(true);
                                    } else if (item.getType().equals("qt1")) {
                                        ivQt1.setImageBitmap(bitmap);
                                        ivQt1.setTag(true);
                                    } else if (item.getType().equals("qt2")) {
                                        ivQt2.setImageBitmap(bitmap);
                                        ivQt2.setTag(true);
                                    } else if (item.getType().equals("qt3")) {
                                        ivQt3.setImageBitmap(bitmap);
                                        ivQt3.setTag(true);
                                    } else if (item.getType().equals("qt4")) {
                                        ivQt4.setImageBitmap(bitmap);
                                        ivQt4.setTag(true);
                                    } else if (item.getType().equals("zzz")) {
                                        iv_nfzp_zzz.setImageBitmap(bitmap);
                                        iv_nfzp_zzz.setTag(true);
                                    }

										} else if (item.getSex().equals("2")) { //女方
                                    // Sex "2" covers only the second party's six slots. Items with
                                    // other sex values are skipped.
                                    if (item.getType().equals("hkb_hz")) {
                                        ivNvzp_hkb_hz.setImageBitmap(bitmap);
                                        ivNvzp_hkb_hz.setTag(true);
                                    } else if (item.getType().equals("hkb_br")) {
                                        ivNvzp_hkb_br.setImageBitmap(bitmap);
                                        ivNvzp_hkb_br.setTag(true);
                                    } else if (item.getType().equals("jhz")) {
                                        ivNvzp_jhz.setImageBitmap(bitmap);
                                        ivNvzp_jhz.setTag(true);
                                    } else if (item.getType().equals("sfz_f")) {
                                        ivNvzp_sfz_z.setImageBitmap(bitmap);
                                        ivNvzp_sfz_z.setTag(true);
                                    } else if (item.getType().equals("sfz_b")) {
                                        ivNvzp_sfz_f.setImageBitmap(bitmap);
                                        ivNvzp_sfz_f.setTag(true);
                                    }  else if (item.getType().equals("zzz")) {
                                        iv_nvzp_zzz.setImageBitmap(bitmap);
                                        iv_nvzp_zzz.setTag(true);
                                    }
                                }

							}

							// This closes the loading dialog opened in initData once every server
							// photo has been placed.
							dismissProgressDialog();
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				// An empty reply shows only "网络繁忙", and the loading dialog is not closed on this
				// path.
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
	 * Back uses the default handling straight away, without the confirmation that the exit text
	 * shows.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (progressDialog.isShowing()) {
		}
	}

}

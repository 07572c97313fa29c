package com.simple.app.main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.infrastructure.interfaces.OnBottomDragListener;
import com.simple.base.AppBaseActivity;
import com.simple.syfw.R;

import java.util.Arrays;
import java.util.List;

/**
 * 政策热点详情界面，内容随应用打包，按 s1（"1".."6"）显示
 */
public class AffairNewsDetailActivity extends AppBaseActivity implements View.OnClickListener, OnBottomDragListener {

    @Bind(R.id.iv_return)
    ImageView ivReturn;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_author)
    TextView tvAuthor;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_player)
    LinearLayout llPlayer;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.iv_Pic)
    ImageView ivPic;
    @Bind(R.id.tv_warn)
    TextView tvWarn;
    @Bind(R.id.webview)
    WebView webView;

    /**
     * 与 AffairNewsAdapter 中的 s1 一一对应
     */
    private static final List<String> S1S = Arrays.asList("1", "2", "3", "4", "5", "6");

    /**
     * 妇幼动画的 s1
     */
    private static final String S1_ANIMATION = "4";

    private static final String[] TITLES = {
            "江苏省实施全面两孩政策问答",
            "江苏省人口与计划生育条例",
            "江苏省儿童免疫规划疫苗免疫程序",
            "妇幼动画",
            "2017年1月1日起，常州市疾控中心不再承担狂犬病疫苗及其他二类疫苗的接种工作",
            "避孕知识知多少"
    };

    private static final String[] DATES = {
            "2016-02-01",
            "2016-02-01",
            "2016-06-01",
            "2016-06-01",
            "2016-12-28",
            "2017-01-05"
    };

    private static final String AUTHOR = "来源：本站整理";

    private static final String[] CONTENTS = {
            "  问：什么是全面两孩政策？\n"
                    + "  答：全面两孩政策是指一对夫妻可以生育两个子女。修改后的《中华人民共和国人口与计划生育法》自2016年1月1日起施行，我省据此修改了《江苏省人口与计划生育条例》。\n\n"
                    + "  问：生育第一个、第二个子女需要审批吗？\n"
                    + "  答：不需要审批。生育第一个、第二个子女的夫妻实行生育登记服务，可以通过本应用在线申请《常州市生育服务联系单》。\n\n"
                    + "  问：哪些情况可以再生育子女？\n"
                    + "  答：符合《江苏省人口与计划生育条例》规定情形的，可以申请再生育一个子女，须经审批。具体条件和所需材料可在“办事指南”的再生育审批中查看。\n\n"
                    + "  问：依法生育子女可以享受哪些假期？\n"
                    + "  答：符合法律法规规定生育子女的，女方在国家规定产假的基础上延长产假三十天，男方享受护理假十五天。",
            "  《江苏省人口与计划生育条例》是我省依据《中华人民共和国人口与计划生育法》制定的地方性法规，2016年根据全面两孩政策作了修改。主要内容有：\n\n"
                    + "  一、提倡一对夫妻生育两个子女。\n"
                    + "  二、生育第一个、第二个子女的，实行生育登记服务；符合条例规定情形要求再生育子女的，经审批后可以再生育一个子女。\n"
                    + "  三、育龄夫妻自主选择避孕节育措施，享受免费的基本项目计划生育技术服务。\n"
                    + "  四、符合规定生育子女的夫妻，享受延长产假、护理假等待遇。\n"
                    + "  五、依法收养的子女，执行条例规定时，不计入生育的子女数。",
            "  儿童免疫规划疫苗免费接种，请按以下月（年）龄带孩子到接种单位接种：\n\n"
                    + "  出生时：乙肝疫苗第1剂、卡介苗\n"
                    + "  1月龄：乙肝疫苗第2剂\n"
                    + "  2月龄：脊灰灭活疫苗\n"
                    + "  3月龄：脊灰减毒活疫苗、百白破疫苗第1剂\n"
                    + "  4月龄：脊灰减毒活疫苗、百白破疫苗第2剂\n"
                    + "  5月龄：百白破疫苗第3剂\n"
                    + "  6月龄：乙肝疫苗第3剂、A群流脑多糖疫苗第1剂\n"
                    + "  8月龄：麻风疫苗、乙脑减毒活疫苗第1剂\n"
                    + "  9月龄：A群流脑多糖疫苗第2剂\n"
                    + "  18月龄：百白破疫苗第4剂、麻腮风疫苗、甲肝减毒活疫苗\n"
                    + "  2周岁：乙脑减毒活疫苗第2剂\n"
                    + "  3周岁：A群C群流脑多糖疫苗第1剂\n"
                    + "  4周岁：脊灰减毒活疫苗\n"
                    + "  6周岁：白破疫苗、A群C群流脑多糖疫苗第2剂",
            "  本动画按孕前、孕期、产后和儿童期四个阶段，介绍妇女儿童保健的要点，循环播放。",
            "  自2017年1月1日起，常州市疾病预防控制中心不再承担狂犬病疫苗及其他第二类疫苗的接种工作。\n\n"
                    + "  需要接种狂犬病疫苗的市民，请到所在辖区设有狂犬病暴露预防处置门诊的医疗机构接种；其他第二类疫苗，请到居住地的预防接种门诊咨询接种。\n\n"
                    + "  被犬、猫等动物咬伤或抓伤后，应立即用肥皂水和流动清水交替冲洗伤口约15分钟，再尽快到狂犬病暴露预防处置门诊处理伤口，并按程序全程接种狂犬病疫苗。",
            "  避孕是用科学的方法使妇女暂时不受孕。常用的避孕方法有：\n\n"
                    + "  1、避孕套：使用方便，还能减少性传播疾病的传播。\n"
                    + "  2、宫内节育器：一次放置可以长期避孕，适合已生育的妇女。\n"
                    + "  3、口服避孕药：须按说明每天按时服用，漏服会影响避孕效果。\n"
                    + "  4、皮下埋植：在上臂皮下放置埋植剂，长效可逆。\n"
                    + "  5、绝育手术：适合不再生育的夫妻，属于永久性的避孕方法。\n\n"
                    + "  紧急避孕药只用于无保护性生活或避孕失败后的补救，不能作为常规避孕方法。\n"
                    + "  育龄夫妻可以到当地计划生育服务机构免费领取基本避孕药具。"
    };

    private static final String[] WARNS = {
            "温馨提示：具体政策以国家和江苏省正式发布的文件为准。",
            "温馨提示：条例全文以江苏省人大常委会公布的文本为准。",
            "温馨提示：具体接种时间请以预防接种证和接种单位的通知为准。",
            "温馨提示：以上内容仅供参考，如有不适请及时就医。",
            "温馨提示：被动物咬伤或抓伤后请及时就医，不要延误。",
            "温馨提示：避孕方法的选择请在医生指导下进行。"
    };

    /**
     * 妇幼动画：四个画面依次淡入淡出，循环播放
     */
    private static final String ANIMATION_HTML = "<html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width\">"
            + "<style>"
            + "body{margin:0;background:#FFF0F6;color:#333333;font-size:16px;}"
            + ".f{position:absolute;left:0;right:0;top:0;bottom:0;padding:16px;opacity:0;"
            + "-webkit-animation:show 16s infinite;animation:show 16s infinite;}"
            + ".f h3{color:#FF74B9;margin:0 0 12px 0;}"
            + ".f2{-webkit-animation-delay:4s;animation-delay:4s;}"
            + ".f3{-webkit-animation-delay:8s;animation-delay:8s;}"
            + ".f4{-webkit-animation-delay:12s;animation-delay:12s;}"
            + "@-webkit-keyframes show{0%{opacity:0}5%{opacity:1}22%{opacity:1}27%{opacity:0}100%{opacity:0}}"
            + "@keyframes show{0%{opacity:0}5%{opacity:1}22%{opacity:1}27%{opacity:0}100%{opacity:0}}"
            + "</style></head><body>"
            + "<div class=\"f\"><h3>孕前</h3>计划怀孕的夫妻可以参加免费孕前优生健康检查；女方从孕前三个月开始补充叶酸。</div>"
            + "<div class=\"f f2\"><h3>孕期</h3>按时做产前检查，均衡饮食，适量活动，不吸烟、不饮酒。</div>"
            + "<div class=\"f f3\"><h3>产后</h3>提倡母乳喂养，婴儿出生后六个月内纯母乳喂养；产后按时做产后访视和健康检查。</div>"
            + "<div class=\"f f4\"><h3>儿童期</h3>按免疫程序按时接种疫苗，定期做儿童健康检查。</div>"
            + "</body></html>";

    String s1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail, this);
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
        s1 = intent.getStringExtra("s1");
    }

    @Override
    public void initView() {
        int index = S1S.indexOf(s1);
        if (index < 0) {
            // 没有对应的内容
            finish();
            return;
        }
        tvTitle.setText(TITLES[index]);
        tvDate.setText(DATES[index]);
        tvAuthor.setText(AUTHOR);
        tvContent.setText(CONTENTS[index]);
        tvWarn.setText(WARNS[index]);
        if (S1_ANIMATION.equals(s1)) {
            // 动画在播放器中显示，不显示图片
            ivPic.setVisibility(View.GONE);
            llPlayer.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL(null, ANIMATION_HTML, "text/html", "utf-8", null);
        } else {
            ivPic.setVisibility(View.VISIBLE);
            llPlayer.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ivReturn.setOnClickListener(this);
    }

    @Override
    public void onDragBottom(boolean rightToLeft) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                onDragBottom(false);
                break;
            default:
                break;
        }
    }
}

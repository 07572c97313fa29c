/*
 * Shows one tab of a policy detail screen as a vertical list of fixed text entries, picked by two
 * strings given when the pager is built. The constructor stores a group code and a tab label.
 * initViews inflates the layout and sets up the RecyclerView. initData clears the shared list,
 * walks a chain of string comparisons on the code and then the label, appends PolicyItem entries,
 * and attaches them to the RecyclerView through a new AffairDetailAdapter. The rv and list fields
 * link the two methods, so initViews must run before initData.
 */
package com.simple.app.pager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.simple.adapter.AffairDetailAdapter;
import com.simple.base.BaseActivity;
import com.simple.base.BaseMenuDetailPager;
import com.simple.entity.PolicyItem;
import com.simple.syfw.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 补贴政策模块下tab叶签详情页
 */
public class TabIncentiveDetailPager extends BaseMenuDetailPager {

    /**
     * Group code compared by exact equals against "1" to "6". No trimming or case folding is done.
     * It must be non-null by the time initData runs, because equals is called on it directly.
     */
    private String type;
    /**
     * Tab label matched by exact string equality against the Chinese labels in initData. A label
     * that no branch of the chosen group knows leaves the list empty. It must also be non-null
     * when initData runs.
     */
    private String tabTitle;
    /**
     * Only assigned in initViews and then read in initData to attach the adapter, so calling
     * initData first would dereference null.
     */
    RecyclerView rv;
    /**
     * A single list kept for the pager's lifetime, refilled on every initData call and handed to
     * each adapter created there.
     */
    List<PolicyItem> list = new ArrayList<PolicyItem>();

    /**
     * Stores the two selection strings without validation; a null value is accepted here and only
     * fails once initData compares it.
     */
    public TabIncentiveDetailPager(BaseActivity activity, String type,
                                   String tabTitle) {
        super(activity);
        this.type = type;
        this.tabTitle = tabTitle;
    }

    /**
     * Inflates the detail layout and prepares rv; it returns the root view and loads no data.
     */
    @Override
    public View initViews() {
        // Inflating with a null root returns the view unattached, leaving placement to whoever
        // receives the return value.
        View view = View.inflate(mActivity, R.layout.view_affair_detail, null);
        rv = (RecyclerView) view.findViewById(R.id.rv);

        // A vertical LinearLayoutManager stacks the entries top to bottom in insertion order, so
        // the order of the add calls below is the on-screen order.
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(llm);

        return view;
    }

    /**
     * Chooses content in two levels: the group code picks a branch, then an else-if chain on
     * tabTitle inside it fills the list. Each of the six group branches ends by creating an
     * adapter. A code outside "1" to "6" clears the list and sets no adapter in this call.
     */
    @Override
    public void initData() {

        // Clearing first keeps repeated initData calls from appending a second copy of the same
        // entries to the reused list.
        list.clear();

        // Group "1" handles eight labels. Its amount tab is labelled "奖励标准", while groups "2", "3"
        // and "6" use "扶助标准" for that tab, so the same label string does not reach the same kind
        // of tab in every group.
        if (type.equals("1")) {
            if (tabTitle.equals("申办流程")) {
                // Throughout the method, the first constructor argument is a heading and the
                // second is body text. Plain paragraphs pass an empty heading and a body indented
                // by two leading spaces.
                list.add(new PolicyItem(
                        "",
                        "  每年由申领人户籍地村(居)委公告或电话、上门通知，到户籍地村(居)委或镇(街道)申报，经审核后予以发放。"));

            } else if (tabTitle.equals("奖励标准")) {
                list.add(new PolicyItem("",
                        "  每年各领取二十元以上的独生子女父母奖励金或者按上述标准一次性领取。"));
            } else if (tabTitle.equals("办理依据")) {
                // Several entries with empty headings and numbered bodies list one item each, so
                // this tab gives two rows.
                list.add(new PolicyItem("", "  1、《江苏省人口与计划生育条例》第二十九条"));
                list.add(new PolicyItem("", "  2、《常州市人口与计划生育实施办法》第二十二条"));

            } else if (tabTitle.equals("办理对象")) {
                list.add(new PolicyItem(
                        "",
                        "  持有《独生子女父母光荣证》、户籍为本市的城镇无业人员、个体工商户、在校研究生，从领证之年起至孩子14周岁止。"));

            } else if (tabTitle.equals("所需材料")) {
                // Material lists reverse the pattern: the numbered item goes in the heading and
                // the body is empty. For group "1" this tab yields four rows.
                list.add(new PolicyItem("1、身份证", ""));
                list.add(new PolicyItem("2、户口簿", ""));
                list.add(new PolicyItem("3、独生子女父母光荣证", ""));
                list.add(new PolicyItem("4、就业登记证(个体工商户提供《营业执照》、在校研究生由学校提供学籍证明)",
                        ""));

            } else if (tabTitle.equals("受理地点")) {
                list.add(new PolicyItem(
                        "",
                        "  申领人户籍地社区(村)或镇(街道)"));
                // A second entry under the "常见问题：" heading adds a note beneath the place entry in
                // the same tab, so this tab shows two rows.
                list.add(new PolicyItem(
                        "常见问题：",
                        "  每年所在街道(镇)发放一次。机关、团体、企业事业单位人员由其所在单位支付。"));

            } else if (tabTitle.equals("受理时间")) {
                list.add(new PolicyItem("", "  根据公告"));
            } else if (tabTitle.equals("是否收费")) {
                list.add(new PolicyItem("", "  不收费"));
            }

            // The adapter is built after the label chain, so a known group always gets an adapter.
            // With an unmatched label it receives an empty list and the tab shows no rows.
            AffairDetailAdapter mAdapter = new AffairDetailAdapter(mActivity,
                    list);
            rv.setAdapter(mAdapter);
        } else if (type.equals("2")) {
            if (tabTitle.equals("申办流程")) {
                // Process steps put the step number and name in the heading and the description in
                // the body. With tabTitle "申办流程" this branch adds five rows, numbered 1 to 5.
                list.add(new PolicyItem(
                        "1、申请",
                        "  申请人在当年度达到规定条件的，于当年1月31日前向其户籍所在地的镇人民政府或者街道办事处提出申请并填写《江苏省农村部分计划生育家庭奖励扶助对象申报表》(以下简称《申报表》)，连同合法有效证明材料一并交村民委员会。"));
                list.add(new PolicyItem(
                        "2、审议",
                        "  村民委员会依据规定对申请人的条件进行审议，提出拟上报的奖励扶助对象名单，经村民代表会议通过后将讨论通过的申请人名单在村务公开栏张榜公示10天。对无异议的，村民委员会在《申报表》上签署意见，连同申请人提交的证明材料于2月28日前报镇人民政府或者街道办事处。"));

                list.add(new PolicyItem("3、审核",
                        "  镇(街道)审核，上报辖市、区卫计部门。"));

                list.add(new PolicyItem("4、审批",
                        "  辖市、区卫计部门审批后，委托镇(街道)公示5-7天。"));
                list.add(new PolicyItem("5、发放",
                        "  建立扶助对象个人账户，直接发放到人。"));


            } else if (tabTitle.equals("扶助标准")) {
                // The amount tab adds a plain body entry followed by a "常见问题：" note, giving two
                // rows.
                list.add(new PolicyItem("", "  奖励标准为每人每月80元。"));
                list.add(new PolicyItem("常见问题：", "  已经超过上述规定年龄的，以审核批准时的实际年龄为起点计算。"));
            } else if (tabTitle.equals("办理依据")) {
                list.add(new PolicyItem(
                        "",
                        "  《常州市农村部分计划生育家庭奖励扶助制度实施方案》(常政办发[2005]77号)"));
                list.add(new PolicyItem(
                        "",
                        "  转发《江苏省财政厅 江苏省人口计生委关于调整江苏省农村部分计划生育家庭奖励扶助标准的通知》的通知(常财教〔2012〕2号)"));
            } else if (tabTitle.equals("办理对象")) {
                // The first entry introduces the conditions; the next three enumerate them, and
                // the last two add further rules, giving six rows in this order.
                list.add(new PolicyItem(
                        "",
                        "  年满60周岁、领取《独生子女父母光荣证》并符合下列条件之一的农村居民，可享受奖励扶助金："));
                list.add(new PolicyItem("", "  (一)只生育一个孩子的夫妻；"));
                list.add(new PolicyItem("", "  (二)未生育而依法只收养一个孩子的夫妻；"));
                list.add(new PolicyItem("",
                        "  (三)符合我省生育政策规定、经过批准生育两个孩子，其中一个孩子在未生育子女前死亡后不再生育或收养孩子的夫妻。"));
                list.add(new PolicyItem(
                        "",
                        "  只生育一个孩子且孩子已死亡而又未再生育或收养孩子的农村家庭，在女方未满49周岁男方已满50周岁时，男方可先享受奖励辅助待遇；待女方年满49周岁，双方转入“计划生育家庭特别扶助”对象，不再享受奖励扶助待遇。"));
                list.add(new PolicyItem("",
                        "  再生育或收养子女不再符合本办法规定条件及户口迁到市外的，自行为发生之月起，终止发放。"));

            } else if (tabTitle.equals("所需材料")) {
                // Seven material rows, each a numbered heading with an empty body.
                list.add(new PolicyItem("1、居民身份证", ""));
                list.add(new PolicyItem("2、独生子女父母光荣证", ""));
                list.add(new PolicyItem("3、收养子女证明", ""));
                list.add(new PolicyItem("4、户籍证明", ""));
                list.add(new PolicyItem("5、结婚证", ""));
                list.add(new PolicyItem("6、土地承包经营证书或由村出具农村居民认定证明",
                        ""));
                list.add(new PolicyItem("7、其他相关证明", ""));

            } else if (tabTitle.equals("受理地点")) {
                list.add(new PolicyItem(
                        "",
                        "  申领人户籍地村民委员会。"));
            } else if (tabTitle.equals("受理时间")) {
                list.add(new PolicyItem("",
                        "  原则上每年1月31日前，结合各地公告。"));
            } else if (tabTitle.equals("是否收费")) {
                list.add(new PolicyItem("", "  不收费"));
            }

            AffairDetailAdapter mAdapter = new AffairDetailAdapter(mActivity,
                    list);
            rv.setAdapter(mAdapter);

        } else if (type.equals("3")) {
            if (tabTitle.equals("申办流程")) {
                list.add(new PolicyItem("1、申请",
                        "  申请人向户籍地的村(居)民委员会提交扶助申请表，提供规定材料。"));
                list.add(new PolicyItem("2、初审", "  村(居)民委员会自收到申请表及全部材料，完成初审，签署审议意见，上报镇(街道)。"));
                list.add(new PolicyItem("3、审核",
                        "  镇(街道)审核，上报辖市、区卫计部门。"));
                list.add(new PolicyItem("4、审批",
                        "  辖市、区卫计部门审批后，委托镇(街道)公示5-7天。"));
                list.add(new PolicyItem("5、发放",
                        "  建立扶助对象个人账户，直接发放到人。"));

            } else if (tabTitle.equals("扶助标准")) {
                // Four body-only entries; adding or removing amounts here only changes the row
                // count of this tab.
                list.add(new PolicyItem(
                        "",
                        "  女方年满49周岁未满60周岁的独生子女伤残、死亡特别扶助对象扶助金标准分别为：每人每月400元、500元。"));
                list.add(new PolicyItem(
                        "",
                        "  自2016年1月1日起，年满60周岁的独生子女伤残、死亡特别扶助对象扶助金标准分别提高到：每人每月600元、700元。"));
                list.add(new PolicyItem("",
                        "  独生子女死亡家庭合法收养一个子女，自2016年1月1日起参照《关于进一步做好计划生育特殊困难家庭扶助工作的意见》规定享受有关待遇。所有享受待遇直到扶助对象亡故为止。"));
                list.add(new PolicyItem(
                        "",
                        "  独生子女伤残死亡家庭扶助金不计入城乡居民最低生活保障制度基数，不冲抵其他方面的优惠补助。享受独生子女伤残死亡扶助的对象不重复享受农村部分计划生育家庭奖励扶助。"));

            } else if (tabTitle.equals("办理依据")) {
                list.add(new PolicyItem("", "  1、《省卫生计生委、省民政厅、省财政厅、省人社厅、省住建厅、省残联、省计生协关于进一点做好计划生育特殊困难家庭扶助工作的意见》苏卫规(家庭)[2015] 5号"));
                list.add(new PolicyItem("", "  2、《关于进一步做好计划生育特殊困难家庭扶助工作的意见》常卫规[2015]2号"));

            } else if (tabTitle.equals("办理对象")) {
                // An introductory condition line followed by four numbered conditions, giving five
                // rows.
                list.add(new PolicyItem(
                        "",
                        "  户籍人口中独生子女死亡或伤、病残后未再生育或收养子女的夫妻，符合以下条件："));
                list.add(new PolicyItem("", "  1、女方年满49周岁；"));
                list.add(new PolicyItem("", "  2、只生育一个子女或合法收养一个子女；"));
                list.add(new PolicyItem("", "  3、子女在1963年1月1日以后出生；"));
                list.add(new PolicyItem("", "  4、现无存活子女或独生子女被依法鉴定为残疾三级(含三级)以上。"));

            } else if (tabTitle.equals("所需材料")) {
                // Material headings in this group use "1." numbering rather than the "1、" form
                // used in the other groups; the text is shown exactly as written.
                list.add(new PolicyItem("1. 身份证", ""));
                list.add(new PolicyItem("2. 户口簿", ""));
                list.add(new PolicyItem("3. 结婚证", ""));
                list.add(new PolicyItem("4. 独生子女父母光荣证", ""));
                list.add(new PolicyItem(
                        "5. 中华人民共和国残疾人证,镇级以上医疗机构或公安机关或户口所在地村(居)委出具的死亡证明",
                        ""));
            } else if (tabTitle.equals("受理地点")) {
                list.add(new PolicyItem("",
                        "  户籍地村(居)委会"));
            } else if (tabTitle.equals("受理时间")) {
                list.add(new PolicyItem("",
                        "  见辖市、区卫计部门公告"));
            } else if (tabTitle.equals("是否收费")) {
                list.add(new PolicyItem("", "  不收费"));
            }

            // Same pattern as the other groups: attach whatever the label chain collected, even if
            // that is nothing.
            AffairDetailAdapter mAdapter = new AffairDetailAdapter(mActivity,
                    list);
            rv.setAdapter(mAdapter);

        } else if (type.equals("4")) {
            if (tabTitle.equals("申办流程")) {
                // The process is split into two groups. Each group's first row carries a group
                // heading, and later rows leave the heading empty so they read as continuations.
                // With "申办流程" this gives twelve rows: four under the first heading and eight under
                // the second.
                list.add(new PolicyItem("一、属企业支付的", "  1、申请：本人退休前向所在企业提出申请。"));
                list.add(new PolicyItem("", "  2、公示：企业初审并公示5个工作日。"));
                list.add(new PolicyItem(
                        "",
                        "  3、发放：公示无异议的，由企业于持证退休人员退休时一次性直接发放给本人。"));
                list.add(new PolicyItem(
                        "",
                        "  4、备案：企业于次年1月份将上一年度所在企业发放一次性奖励人员名单报企业所在地的街道(镇)卫计部门备案。"));
                list.add(new PolicyItem("二、其他人员及企业不支付的", "  1、申请：本人街道(镇)计划生育窗口登记。"));
                list.add(new PolicyItem("",
                        "  2、初审：街道(镇)卫计部门对所有相关材料进行初审，在相关表格上签署意见并签名盖章，并及时将信息录入奖励金信息系统。"));
                list.add(new PolicyItem("",
                        "  3、复核：区卫计局对上报数据进行汇总、审核后。"));
                list.add(new PolicyItem("",
                        "  4、征收：委托税务部门对未发放一次性奖励的企业进行征收。"));
                list.add(new PolicyItem("", "  5、发放："));
                list.add(new PolicyItem("",
                        "  (1)凡属企业未支付一次性奖励金的持证退休人员，一次性奖励金由税务部门代征后缴入各区一次性奖励金专户逐步发放。"));
                list.add(new PolicyItem("",
                        "  (2)其他持证退休人员的一次性奖励金，从2013年起逐步兑现。"));
                list.add(new PolicyItem("",
                        "  发放时间为每年12月前。一次性奖励金可以由各区自行组织发放，也可以委托市社保经办机构。已死亡的，从各区一次性奖励金专户中将奖励金划拨到区卫计部门，由区卫计部门建立银行卡发放给死亡职工的法定继承人。"));

            } else if (tabTitle.equals("办理依据")) {
                list.add(new PolicyItem(
                        "",
                        "  1、《江苏省政府关于对持独生子女父母光荣证退休的企业职工实行一次性奖励的实施意见》(苏政发[2006]4号)"));
                list.add(new PolicyItem(
                        "",
                        "  2、常州市人民政府关于对持独生子女父母光荣证退休的企业职工实行一次性奖励的实施意见(常政发[2009]27号)"));
                list.add(new PolicyItem(
                        "",
                        "  3、市政府关于对持独生子女父母光荣证退休的企业职工实行一次性奖励的补充意见(常政发[2011]23号)"));
            } else if (tabTitle.equals("办理对象")) {
                // Eleven body-only rows; the numbered sub-points are part of the text, not
                // separate headings.
                list.add(new PolicyItem(
                        "",
                        "  依据常州市人力资源和社会保障局按企业基本养老保险规定办理退休手续，符合持有《独生子女父母光荣证》的企业退休人员一次性奖励条件的，一次性奖励的标准为每人3600元。"));
                list.add(new PolicyItem(
                        "",
                        "  根据市政府《关于对持独生子女父母光荣证退休的企业职工实行一次性奖励的补充意见》(常政发[2011]23号)的规定，“持证退休人员的一次性奖励金由退休时所在企业支付，于职工退休时予以发放，并参照独生子女补贴免征有关税收。"));
                list.add(new PolicyItem("",
                        "  符合企业持证退休人员一次性奖励对象须知"));
                list.add(new PolicyItem("",
                        "  1、您应主动要求退休时的企业执行市政府的相关政策。"));
                list.add(new PolicyItem("",
                        "  2、如您所在企业坚持不履行一次性奖励责任的，请您到企业所在地的街道(镇)计划生育窗口登记，经审核后，由市卫计部门委托税务部门代征。"));
                list.add(new PolicyItem("",
                        "  3、税务部门代征后发放形式如下："));
                list.add(new PolicyItem("",
                        "  (1)税务部门未征收到的,纳入2017年税务部门征收范围。"));
                list.add(new PolicyItem("",
                        "  (2)税务部门发放征收告知书后，由企业通知职工直接领取。"));
                list.add(new PolicyItem("",
                        "  (3)税务部门征收到的，于2016年10月至12月由市卫计部门统一办理银行存单发放。"));
                list.add(new PolicyItem("",
                        "  4、特殊困难企业(主要指破产、注销户、非正常户和连续三年零申报)由税务、工商、财政等部门认定，报政府解决。于2016年10月至12月发放至本人领取养老金的银行帐户。"));


            } else if (tabTitle.equals("所需材料")) {
                // The materials repeat the two-group layout. One heading row ("二、…") has an empty
                // body and serves only as a divider before its items.
                list.add(new PolicyItem("一、属企业支付的", "  1、居民身份证"));
                list.add(new PolicyItem("",
                        "  2、独生子女父母光荣证或独生子女证(终身无子女者提供《企业退休人员终身无子女证明》)"));
                list.add(new PolicyItem("二、其他人员及企业不支付的", ""));
                list.add(new PolicyItem("", "  1、户口簿"));
                list.add(new PolicyItem("", "  2、居民身份证"));
                list.add(new PolicyItem("", "  3、职工退休养老证"));
                list.add(new PolicyItem("",
                        "  4、《独生子女父母光荣证》或《独生子女证》(终身无子女者提供《企业退休人员终身无子女证明》以及《职工登记表》复印件)。"));
                list.add(new PolicyItem(
                        "",
                        "  再婚以及符合政策生育两个孩子，其中一个孩子在未生育子女前死亡后不再生育或收养孩子的夫妻，还需提供女方户籍地镇(街道)计生办出具的《企业退休人员只生育(或依法收养)一个孩子证明》。"));
                list.add(new PolicyItem("",
                        "  持证退休人员死亡的，除提供以上“基本材料”外，还要提供以下材料：配偶为法定继承人代理登记的，提供代理人《居民身份证》、《结婚证》;子女是法定继承人代理登记的,提供派出所出具的其父母亲户口注销证明、代理人《居民身份证》。"));

            } else if (tabTitle.equals("受理地点")) {
                list.add(new PolicyItem(
                        "",
                        "  1、户籍在新北区、天宁区、钟楼区的持证退休人员，到本人户籍地的街道(镇)计划生育窗口登记。"));
                list.add(new PolicyItem("",
                        "  2、户籍在“新北区、天宁区、钟楼区”以外的持证退休人员，可到三城区的任何一个街道(镇)计划生育窗口登记。"));
                // The last numbered place entry is placed under a "常见问题：" heading rather than an
                // empty one, so it reads as a note.
                list.add(new PolicyItem("常见问题：",
                        "  3、社保关系在金坛、溧阳、武进的，见当地公告。"));

            } else if (tabTitle.equals("受理时间")) {
                list.add(new PolicyItem("", "  每年1月5日至3月31日"));
            } else if (tabTitle.equals("是否收费")) {
                list.add(new PolicyItem("", "  不收费"));
            }

            AffairDetailAdapter mAdapter = new AffairDetailAdapter(mActivity,
                    list);
            rv.setAdapter(mAdapter);

        } else if (type.equals("5")) {
            if (tabTitle.equals("申办流程")) {
                list.add(new PolicyItem("1、申请",
                        "  符合条件的持证城镇非从业居民当年1月5日至3月31日期间向其户籍所在地的镇(街道)计划生育窗口提出书面申请，填写《常州市持〈独生子女父母光荣证〉的城镇非从业居民一次性奖励金申领表》"));
                // An empty heading here makes this row read as part of step 1 above it, so this
                // process tab shows four rows for three numbered steps.
                list.add(new PolicyItem(
                        "",
                        "  符合条件的持证城镇非从业居民去世的，由其配偶或子女等法定继承人凭本人《居民身份证》、《结婚证》或直系亲属证明、持证城镇非从业居民的死亡证明及上述相关材料到其原户籍所在地的镇(街道)计划生育窗口办理相关手续。"));
                list.add(new PolicyItem("2、审核",
                        "  镇(街道)计生部门对申请人相关材料进行审核，区卫计局进行复核；符合条件的，由所在镇(街道)和村(居)委会公示7天；不符合条件的，由镇(街道)卫计部门出具《不符合一次性奖励对象通知书》，并做好解释工作。"));
                list.add(new PolicyItem("3、发放",
                        "  发放时间为每年12月前，从2013年起逐步兑现。符合条件的持证城镇非从业居民，属市社保经办机构发放有关养老待遇的，其一次性奖励金由各区委托市社保经办机构发放；其他符合条件和死亡的持证城镇非从业居民，其一次性奖励金由各区委托金融机构设立奖励对象个人帐户直接发放到人。"));

            } else if (tabTitle.equals("办理依据")) {
                list.add(new PolicyItem(
                        "",
                        "  关于对持《独生子女父母光荣证》的城镇非从业居民实行一次性奖励的实施意见(常人口计生委规[2013]2号)"));
            } else if (tabTitle.equals("办理对象")) {
                list.add(new PolicyItem("",
                        "  奖励对象须同时符合下列条件："));
                list.add(new PolicyItem("",
                        "  1、2013年1月1日为本市市区户籍；"));
                list.add(new PolicyItem(
                        "",
                        "  2、年满60周岁且未享受农村部分计划生育家庭奖励扶助、企业持证退休职工计划生育一次性奖励和加发5%退休金；"));
                list.add(new PolicyItem(
                        "",
                        "  3、子女在1963年1月1日以后出生且符合领取《独生子女父母光荣证》的条件(含终身无子女者)。"));

            } else if (tabTitle.equals("受理地点")) {
                list.add(new PolicyItem(
                        "",
                        "  户籍所在地的镇(街道)计划生育窗口"));
                list.add(new PolicyItem("常见问题：",
                        "  户籍在金坛、溧阳、武进的，见当地公告"));
            } else if (tabTitle.equals("所需材料")) {
                // Material headings name who is applying, with that applicant's documents in the
                // body, giving two rows.
                list.add(new PolicyItem("本人申请的：",
                        "  《户口簿》、《居民身份证》、《独生子女父母光荣证》(《独生子女证》)等复印件和原件"));
                list.add(new PolicyItem("法定继承人申请的：",
                        "  《居民身份证》、《结婚证》或直系亲属证明、持证城镇非从业居民的死亡证明、《独生子女父母光荣证》(《独生子女证》)等复印件和原件"));
            } else if (tabTitle.equals("受理时间")) {
                list.add(new PolicyItem("", "  每年1月5日至3月31日"));
            } else if (tabTitle.equals("是否收费")) {
                list.add(new PolicyItem("", "  不收费"));
            }

            AffairDetailAdapter mAdapter = new AffairDetailAdapter(mActivity,
                    list);
            rv.setAdapter(mAdapter);

        } else if (type.equals("6")) {
            if (tabTitle.equals("申办流程")) {
                list.add(new PolicyItem("1、申报", "  向村(居)委会申请并提供相关材料。"));
                list.add(new PolicyItem(
                        "2、审核",
                        "  村(居)委会收到申报材料后认真调查审核和审议，符合条件的上报乡镇人民政府或街道办事处。"));
                list.add(new PolicyItem(
                        "3、审批",
                        "  乡镇人民政府或街道办事处及时审核，符合条件的在镇(街道)公示7天；无异议的，上报辖市、区卫计局审批。"));
                list.add(new PolicyItem("4、发放", "  独生子女当年死亡的，即时予以慰问；符合其他条件的，统一申报后发放。"));

            } else if (tabTitle.equals("办理依据")) {
                list.add(new PolicyItem(
                        "",
                        "  关于对持《独生子女父母光荣证》的城镇非从业居民实行一次性奖励的实施意见(常人口计生委规[2013]2号)"));

            } else if (tabTitle.equals("办理对象")) {
                // An introduction followed by three numbered conditions, giving four rows.
                list.add(new PolicyItem(
                        "",
                        "  本市范围内的户籍人口及在本市居住满1年以上的流动人口符合下列条件之一，经批准可享受公益金补助："));
                list.add(new PolicyItem("",
                        "  1、持有《独生子女父母光荣证》，其未婚的独生子女当年死亡、严重伤残或身患重大疾病的；"));
                list.add(new PolicyItem("",
                        "  2、当年计划生育节育手术引起并发症的；"));
                list.add(new PolicyItem("",
                        "  3、其他计生特殊困难家庭。"));

            } else if (tabTitle.equals("扶助标准")) {
                // Five body-only rows, one per case, each stating its own amount.
                list.add(new PolicyItem("",
                        "  1、对当年未婚的独生子女死亡的家庭，发给一次性5000元慰问金；"));
                list.add(new PolicyItem("",
                        "  2、对当年未婚的独生子女严重伤残(二级及二级以上)的家庭，发给一次性2000元慰问金；"));
                list.add(new PolicyItem("",
                        "  3、对当年未婚的独生子女身患重大疾病的家庭，发给一次性2000元慰问金；"));
                list.add(new PolicyItem("",
                        "  4、对当年计划生育节育手术引起的并发症，发给一次性2000元慰问金；"));
                list.add(new PolicyItem("",
                        "  5、其他计生特殊困难家庭，酌情给予适当补助。"));
            } else if (tabTitle.equals("受理地点")) {
                list.add(new PolicyItem(
                        "",
                        "  1、户籍人口向独生子女的母亲(再婚和单亲家庭向抚养该独生子女的父母一方)户籍所在地的村(居)委会申请； "));
                list.add(new PolicyItem(
                        "",
                        "  2、户口为外省市(流动人口)的，向其现居住地的村(居)委会申请并提供相关材料。"));
                // This note heading lacks the trailing colon used by the other "常见问题" headings;
                // the string is displayed as given.
                list.add(new PolicyItem("常见问题",
                        "  3、金坛、溧阳按当地规定执行"));
            } else if (tabTitle.equals("所需材料")) {
                // Long condition headings group the material rows beneath them. The first group
                // has five rows, the second two, and a final empty-heading row applies to both,
                // giving eight rows.
                list.add(new PolicyItem(
                        "1、其未婚的独生子女当年死亡、严重伤残或身患重大疾病的：",
                        "  (1)基本材料：户籍人口提供申报人户口簿、身份证、《独生子女父母光荣证》原件及复印件等材料。"));
                list.add(new PolicyItem(
                        "",
                        "  (2)相关材料：除提供以上申报基本材料外，还要按条件提供下列材料："));
                list.add(new PolicyItem(
                        "",
                        "  一是未育的独生子女当年死亡的，提供派出所核发的死亡注销证明原件及复印件；"));
                list.add(new PolicyItem(
                        "",
                        "  二是未育的独生子女当年严重伤残的，提供等级为一级或二级的《中华人民共和国残疾人证》原件及复印件；"));
                list.add(new PolicyItem(
                        "",
                        "  三是当年初次身患重大疾病主要指患白血病、尿毒症、恶性肿瘤等疾病，需再提供县级以上(含县级)医院病历证明、出院记录(或出院小结)原件及复印件。"));
                list.add(new PolicyItem(
                        "2、当年计划生育节育手术引起并发症的：",
                        "  (1)基本材料：户籍人口提供申报人户口簿、身份证原件及复印件等材料。"));
                list.add(new PolicyItem(
                        "",
                        "  (2)相关材料：除以上材料外，还需再提供常州市计划生育节育手术并发症鉴定机构出具的并发症证明原件及复印件。"));
                list.add(new PolicyItem(
                        "",
                        "  流动人口除以上材料外，还要提供全家三口在常居住生活的居住证、《常州市流动人口计划生育服务证》的原件及复印件以及其户籍地县级人口计生部门出具的未享受与申报条件类似的补助待遇证明等材料。"));
            } else if (tabTitle.equals("受理时间")) {
                list.add(new PolicyItem(
                        "",
                        "  每年11月申报，自受理之日起30日内完成审核，符合条件、材料齐全的统一发放。"));
            } else if (tabTitle.equals("是否收费")) {
                list.add(new PolicyItem("", "  不收费"));
            }

            // The last group branch attaches its list the same way. If the code matched none of
            // the six branches, execution leaves the method with only the cleared list.
            AffairDetailAdapter mAdapter = new AffairDetailAdapter(mActivity,
                    list);
            rv.setAdapter(mAdapter);

        }
    }
}

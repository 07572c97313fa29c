/*
 * Builds one tab page of a detail screen as a vertical list, filled with fixed text entries chosen
 * by the type key and tab title given at construction. initViews inflates the layout and sets up
 * the RecyclerView. initData then fills the shared list field and hands it to a new
 * AffairDetailAdapter. initData relies on rv being set, so initViews must run first. Two type
 * keys, "sydj" and "zsysp", each map the same seven tab titles to their own entries.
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
 * Each instance serves a single tab; mActivity, used for inflating and for the adapter, comes from
 * the base pager class.
 */
public class TabDetailPager extends BaseMenuDetailPager{

    RecyclerView rv;
    private String type;
    /**
     * Shared by initData and the adapter it creates, which receives a reference to this same list
     * object.
     */
    List<PolicyItem> list = new ArrayList<>();
    private String tabTitle;

    /**
     * Both type and tabTitle must be non-null, since initData calls equals on each of them.
     */
    public TabDetailPager(BaseActivity activity, String type, String tabTitle) {
        super(activity);
        this.type = type;
        this.tabTitle = tabTitle;
    }

    @Override
    public View initViews() {
        // Inflated with a null parent, so this call does not attach the view to any container.
        View view = View.inflate(mActivity, R.layout.view_affair_detail, null);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        // The RecyclerView lays out no rows until it has a layout manager, so this must be in
        // place before an adapter is set.
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(llm);

        return view;
    }

    @Override
    public void initData() {
        // Cleared first so that a repeated initData call rebuilds the entries instead of appending
        // a second copy.
        list.clear();
        // Matching is exact and case-sensitive. A tab title that matches no branch leaves the list
        // empty, and the adapter is still attached with zero rows.
        if (type.equals("sydj")){
            if (tabTitle.equals("申办流程")){
                // Each PolicyItem pairs a heading with its body text; entries without a heading
                // pass an empty string as the first argument.
                list.add(new PolicyItem("申请","  填写《<常州市生育服务联系单>申领表》，准备所需申请材料,交至受理机关。"));
                list.add(new PolicyItem("审核", "  受理机关自收到申请材料后进行审核，材料不齐或不符合法定形式的，当场一次性书面告知；符合条件，材料齐全的，应当日完成审核。"));
                list.add(new PolicyItem("送达","  符合条件的，镇（街道）将《常州市生育服务联系单》送达当事人。"));
            } else if (tabTitle.equals("办理依据")){
                list.add(new PolicyItem("","  常州市完善生育登记服务制度的实施意见（常卫指导[2016]100号）"));
            } else if (tabTitle.equals("办理对象")){
                list.add(new PolicyItem("","  符合政策规定可以自行安排生育一个及两个子女的夫妻"));
            } else if (tabTitle.equals("所需材料")){
                list.add(new PolicyItem("原配夫妻生育第一个孩子登记所需材料","  《常州市生育服务联系单》登记表 、结婚证、身份证、户口薄"));
                list.add(new PolicyItem("原配夫妻生育第二个孩子登记所需材料","  《常州市生育服务联系单》登记表、结婚证、身份证、户口薄、第一个子女身份证明（出生医学证明/身份证/户口簿）、已领取的《独生子女父母光荣证》"));
                list.add(new PolicyItem("再婚夫妻生育孩子登记所需材料","  《常州市生育服务联系单》登记表、结婚证、身份证、户口薄、离婚协议书或判决书、已生育子女的身份证明（出生医学证明/身份证/户口簿）"));
            } else if (tabTitle.equals("登记地点")){
                list.add(new PolicyItem("","  申请人可以通过网上实名注册申请办理或者到本人户籍所在地（户籍人口）或现居住地（流动人口）的镇（街道）卫生计生部门，流动人口在常州没有现居住地的为单位所在地的镇（街道）卫生计生部门。"));
            } else if (tabTitle.equals("办理时限")){
                list.add(new PolicyItem("","  符合条件、证件齐全的，当场办理。"));
            } else if (tabTitle.equals("是否收费")){
                list.add(new PolicyItem("","  不收费"));
            }

            // A new adapter is built on every call rather than notifying an existing one, so the
            // view shows the list as just rebuilt.
            AffairDetailAdapter mAdapter = new AffairDetailAdapter(mActivity,list);
            rv.setAdapter(mAdapter);

        } else if (type.equals("zsysp")){
            if (tabTitle.equals("申办流程")){
                list.add(new PolicyItem("申请","  申请人到村（居）民委员会、镇（街道）计生部门领取或者卫生计生部门等相关网站下载并填写《再生育申请审批表》，经夫妻一方户籍所在地村（居）民委员会签署意见后，共同向一方户籍所在地镇人民政府或者街道办事处书面提出再生育要求。"));
                list.add(new PolicyItem("受理","  材料齐全，当场出具《再生育申请受理通知书》，材料不齐或者不符合法定形式的申请，出具《补正再生育申请材料通知书》，书面一次告知当事人需要补正的申请材料。"));
                list.add(new PolicyItem("审查与决定","  镇(街道）自受理之日起15日内进行审核，将审核意见及全部申请材料报县（市、区）人口计生部门。县（市、区）人口计生行政部门自收到镇(街道）审核意见之日起15日内审批完毕，符合条件的，将《批准再生育决定书》和《批准再生育一个孩子生育证》发至镇(街道）；不符合再生育条件的，制作 《不予批准再生育决定书》。"));
                list.add(new PolicyItem("送达","  镇(街道）自收到《批准再生育决定书》和《批准再生育一个孩子生育证》之日起7日内送达申请人。对不符合再生育条件的，县（市、区）人口计生部门在作出决定7日内将《不予批准再生育决定书》送达当事人。"));

            } else if (tabTitle.equals("办理依据")){
                list.add(new PolicyItem("","  符合《江苏省人口与计划生育条例》（以下简称“本条例”）第二十条第二款、第二十条第三款、第二十一条、第二十二条规定的情形"));
            } else if (tabTitle.equals("办理对象")){
                // An article heading with an empty body is followed by a separate entry with an
                // empty heading and the body, so each article spans two list entries.
                list.add(new PolicyItem("第二十条",""));
                list.add(new PolicyItem("","  符合下列情形之一的，可以要求安排再生育子女：（一）一方婚前未生育，一方婚前已生育过一个子女，且双方婚后共同生育一个子女的；（二）双方婚前合计生育两个及以上子女，且没有共同生育子女的；（三）已生育的两个子女中，有经病残儿医学鉴定机构鉴定为病残儿，医学上认为可以再生育的。依法收养的子女，执行本条例规定时，不计入生育的子女数。"));
                list.add(new PolicyItem("第二十一条",""));
                // Several clauses are joined by "&&" inside one body string; the marker is stored
                // as-is in the text here.
                list.add(new PolicyItem("","  符合本条例第二十条第二款规定再生育一个子女后，其中一个子女死亡，夫妻仍符合本条例第二十条第二款规定的，可以要求安排再生育子女。 &&  除本条例第二十条第二款和本条第一款规定的情形外，其他要求安排再生育子女的特殊情形，由省卫生和计划生育行政部门提出，报省人民政府批准并公布。"));
                list.add(new PolicyItem("第二十二条",""));
                list.add(new PolicyItem("","  夫妻双方为归侨或者香港特别行政区、澳门特别行政区、台湾地区居民，在本省定居，夫妻双方所生育的子女不在内地定居的，执行本条例规定时，不计入生育的子女数。&&  夫妻一方为本省居民，一方为香港特别行政区、澳门特别行政区、台湾地区居民或者外国人，本省居民的配偶一方婚前已有的子女以及双方婚后生育的子女不在内地定居的，执行本条例规定时，不计入生育的子女数。  "));
            } else if (tabTitle.equals("所需材料")){
                list.add(new PolicyItem("","  1、再生育申请审批表；&&  2、身份证；&&  3、居民户口簿；&&  4、结婚证；&&  5、孩子出生医学证明或证明孩子出生的相关材料（再婚夫妻孩子不在现家庭的提供离婚协议或判决书等证明）；&&  6、夫妻双方近期合影照片一张；&&  7、婚育情况协助调查表；&&  8、根据不同再生育条件，提供其他相关证明材料。"));
            } else if (tabTitle.equals("登记地点")){
                list.add(new PolicyItem("","  1、夫妻户籍均为常州的，可到任意一方户籍所在地的镇（街道）受理办理。&&  2、申请人一方为常州居民，一方为外省、市居民，婚后居住本市，符合《条例》再生育一个子女条件的，可以向户籍在本市的一方户籍所在地的镇（街道）提出再生育申请。"));
            } else if (tabTitle.equals("办理时限")){
                list.add(new PolicyItem("","  材料齐全的，自受理之日起不超过30日"));
            } else if (tabTitle.equals("是否收费")){
                list.add(new PolicyItem("","  不收费"));
            }

            // Repeats the adapter setup of the first branch, so this branch also attaches its own
            // filled list.
            AffairDetailAdapter mAdapter = new AffairDetailAdapter(mActivity,list);
            rv.setAdapter(mAdapter);
        }

    }
}

/*
 * Stand-in: part of the web service stand-in (see WebServiceStandin). The state (users, applications with their flags,
 * states and steps, images, push logs, advice), in memory, and the 26 operations of com.simple.webservice.WebServiceUtil
 * on it. Parameters arrive decrypted; replies are the plain text the client sees after decrypting.
 */
package com.simple.standin;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

class StandinStore {

	/** the keys every application record carries ("" when unset) */
	private static final List<String> RECORD_KEYS = new ArrayList<String>(Arrays.asList((
			"hjxz hjxz_value hjfl mqzt sysx sysx_value ssdq ssdq_value jhsj sysj mcyjsj csyy sex hcsm lxdh sfds "
			+ "nfxm nfsfz nfhj nfhj_value nfhjdz nfjzd nfjzd_value nfxxdz nflxdh nfdw nfdwdz nfmz nfsbdm nfsfds sfcym "
			+ "nvxm nvsfz nvhj nvhj_value nvhjdz nvjzd nvjzd_value nvxxdz nvlxdh nvdw nvdwdz nvmz nvsbdm nvsfds sfcyw "
			+ "hyzk sfly jhzh syznzk hyzmhm nvzzzhm lqjzzsj sjly yhsfz").split(" ")));
	static {
		for (int i = 1; i <= 4; i++) {
			for (String side : new String[] { "m", "w" }) {
				RECORD_KEYS.add("znname" + side + i);
				RECORD_KEYS.add("znsex" + side + i);
				RECORD_KEYS.add("znbirth" + side + i);
			}
		}
	}
	/** kept by the server; a step's json cannot change them */
	private static final List<String> SERVER_KEYS = Arrays.asList("s1", "sqyh", "state", "flag1", "flag2", "flag3",
			"flag4", "flag5", "submit", "bzsj", "slbh", "bjpicurl", "title", "steps");
	private static final Pattern DATE = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[ T](\\d{1,2}:\\d{2}:\\d{2}))?.*");
	/** state code -> the step text written when the state is set from the back office */
	private static final String[] STATE_TEXT = { "待办理", "已受理，正在办理", "材料需补正，已退回，请完善后重新提交", "不予受理",
			"正在审核", "已办结", "正在审批" };

	private final Dictionary dict;
	private final SecureRandom random = new SecureRandom();
	private JSONObject db;
	/** the last SMS code sent to each phone (what the phone received) */
	private final Map<String, String> sms = new HashMap<String, String>();

	StandinStore(Dictionary dict) {
		this.dict = dict;
		db = new JSONObject(true);
		for (String list : new String[] { "users", "apps", "images", "logs", "advice" }) {
			db.put(list, new JSONArray());
		}
		JSONObject version = new JSONObject(true);
		version.put("versionCode", 1);
		version.put("versionName", "1.0");
		version.put("info", "");
		db.put("version", version);
	}

	/** runs one operation (SOAP method name) and returns the reply text; an unknown name throws IllegalArgumentException */
	synchronized String call(String method, Map<String, String> p) {
		return dispatch(method, p);
	}

	private String dispatch(String m, Map<String, String> p) {
		if (m.equals("userLogin")) return userLogin(p.get("tel"), p.get("password"));
		if (m.equals("userRegister")) return userRegister(p.get("name"), p.get("idcard"), p.get("tel"), p.get("password"), p.get("repassword"));
		if (m.equals("updateUserInfo")) return updateUserInfo(p.get("oldidcard"), p.get("newidcard"), p.get("tel"));
		if (m.equals("updateUserName")) return updateUserName(p.get("name"), p.get("tel"));
		if (m.equals("updatePassword")) return updatePassword(p.get("tel"), p.get("oldPassWord"), p.get("newPassWord"), p.get("newPassWordAgin"));
		if (m.equals("sendMessage")) return sendMessage(p.get("mobile"), null);
		if (m.equals("sendMessageOneStep")) return sendMessage(p.get("mobile"), p.get("requesttype"));
		if (m.equals("addandUpdateApplyDataByStep") || m.equals("addandUpdateApplyData")) return saveStep(p.get("json"), p.get("flag"));
		if (m.equals("getInfoByUserCode")) return getInfoByUserCode(p.get("tel"));
		if (m.equals("getProcedureByS1")) return getProcedureByS1(p.get("s1"));
		if (m.equals("checkBzth")) return checkBzth(p.get("usercode"));
		if (m.equals("getInfoByS1")) return getInfoByS1(p.get("s1"));
		if (m.equals("getFlag")) return getFlag(p.get("s1"));
		if (m.equals("submintFive")) return submintFive(p.get("s1"));
		if (m.equals("updateSubmint")) return updateSubmint(p.get("s1"));
		if (m.equals("deleteApplyDate")) return deleteApplyDate(p.get("s1"));
		if (m.equals("uploadImage")) return uploadImage(p.get("image"), p.get("sfz"), p.get("name"), p.get("type_"), p.get("usercode"));
		if (m.equals("getImageByUsercode")) return getImageByUsercode(p.get("dataid"), p.get("nvsfz"), p.get("nfsfz"));
		if (m.equals("getJpushLog")) return getJpushLog(p.get("usercode"));
		if (m.equals("deleteJpushLog")) return deleteJpushLog(p.get("s1"));
		if (m.equals("deleteAllJpushLog")) return deleteAllJpushLog(p.get("usercode"));
		if (m.equals("userAdvice")) return userAdvice(p.get("content"), p.get("usercode"), p.get("sjly"));
		if (m.equals("getUserAdvice")) return getUserAdvice(p.get("usercode"));
		if (m.equals("getDicCode")) return getDicCode(p.get("code"), p.get("type"));
		if (m.equals("getCodeName")) return getCodeName(p.get("code"));
		throw new IllegalArgumentException("unknown operation " + m);
	}

	// ---------------------------------------------------------------- users

	private String userLogin(String tel, String password) {
		JSONObject u = find("users", "tel", tel);
		if (u == null) return error("telIsNotExist");
		if (isEmpty(password) || !password.equals(u.getString("password"))) return error("passWordIsWrong");
		return array(obj("msg", "success", "usercode", u.getString("usercode"), "idcard", u.getString("idcard"),
				"name", u.getString("name"), "tel", u.getString("tel")));
	}

	private String userRegister(String name, String idcard, String tel, String password, String repassword) {
		if (isEmpty(name) || isEmpty(idcard) || isEmpty(tel) || isEmpty(password)) return error("paramIsEmpty");
		if (find("users", "tel", tel) != null) return error("telExist");
		if (find("users", "idcard", idcard) != null) return error("idcardExist");
		if (!password.equals(repassword)) return error("passWordNotSame");
		list("users").add(obj("tel", tel, "password", password, "name", name, "idcard", idcard, "usercode", nextId("U")));
		return ok();
	}

	private String updateUserInfo(String oldidcard, String newidcard, String tel) {
		JSONObject u = find("users", "tel", tel);
		if (u == null) return error("telIsNotExist");
		if (!isEmpty(oldidcard) && !oldidcard.equals(u.getString("idcard"))) return error("idcardIsWrong");
		if (isEmpty(newidcard)) return error("paramIsEmpty");
		JSONObject other = find("users", "idcard", newidcard);
		if (other != null && other != u) return error("idcardExist");
		u.put("idcard", newidcard);
		return ok();
	}

	private String updateUserName(String name, String tel) {
		JSONObject u = find("users", "tel", tel);
		if (u == null) return error("telIsNotExist");
		if (isEmpty(name)) return error("paramIsEmpty");
		u.put("name", name);
		return ok();
	}

	/** an empty old password is a reset after the SMS check on the phone */
	private String updatePassword(String tel, String oldPassWord, String newPassWord, String newPassWordAgin) {
		JSONObject u = find("users", "tel", tel);
		if (u == null) return error("telIsNotExist");
		if (!isEmpty(oldPassWord) && !oldPassWord.equals(u.getString("password"))) return error("passWordIsWrong");
		if (isEmpty(newPassWord) || !newPassWord.equals(newPassWordAgin)) return error("passWordNotSame");
		u.put("password", newPassWord);
		return ok();
	}

	/** requesttype "0" registration, "1" password retrieval, null (sendMessage) no check; the SMS itself is printed */
	private String sendMessage(String mobile, String requesttype) {
		if (isEmpty(mobile)) return error("手机号不能为空");
		boolean registered = find("users", "tel", mobile) != null;
		if ("0".equals(requesttype) && registered) return error("该手机号已经注册过");
		if ("1".equals(requesttype) && !registered) return error("该手机号未注册");
		String code = String.format("%06d", random.nextInt(1000000));
		System.out.println("[standin] SMS to " + mobile + ": 验证码 " + code);
		sms.put(mobile, code);
		return array(obj("result", "success", "msg", code));
	}

	// ---------------------------------------------------------------- applications

	/** flag 1..5 = one step of the form; no or empty s1 creates the application; flag 5 submits it */
	private String saveStep(String json, String flag) {
		if (flag == null || !flag.matches("[1-5]")) return error("flagIsWrong");
		JSONObject in;
		try {
			JSONArray a = (JSONArray) JSON.parse(json, Feature.OrderedField);
			in = a.getJSONObject(a.size() - 1);
		} catch (Exception e) {
			return error("jsonIsWrong");
		}
		String s1 = in.getString("s1");
		JSONObject app = null;
		if (!isEmpty(s1)) {
			app = find("apps", "s1", s1);
			if (app == null) return error("s1IsNotExist");
			if (!isEmpty(in.getString("sqyh")) && !in.getString("sqyh").equals(app.getString("sqyh"))) return error("noRight");
		}
		if (flag.equals("5") && (app == null || !complete(app, 4))) return error("infoNotComplete");
		if (app == null) {
			app = newApplication(str(in.getString("sqyh")));
		}
		for (Map.Entry<String, Object> e : in.entrySet()) {
			if (e.getValue() != null && !SERVER_KEYS.contains(e.getKey())) {
				app.put(e.getKey(), normalise(e.getKey(), e.getValue().toString()));
			}
		}
		app.put("flag" + flag, flag);
		if (flag.equals("5")) {
			submit(app);
		}
		return array(obj("msg", "success", "s1", app.getString("s1")));
	}

	private JSONObject newApplication(String sqyh) {
		JSONObject app = new JSONObject(true);
		app.put("s1", nextId("A"));
		app.put("sqyh", sqyh);
		app.put("state", "-1");
		for (int i = 1; i <= 5; i++) {
			app.put("flag" + i, "0");
		}
		app.put("bzsj", now());
		app.put("slbh", "");
		app.put("bjpicurl", "");
		for (String k : RECORD_KEYS) {
			app.put(k, "");
		}
		app.put("steps", new JSONArray());
		list("apps").add(app);
		addStep(app, "联系单已创建，尚未提交");
		return app;
	}

	/** dates arrive as the picker's "yyyy-M-d"; they are kept as "yyyy-MM-dd HH:mm:ss" */
	private static String normalise(String key, String value) {
		boolean isDate = key.equals("jhsj") || key.equals("sysj") || key.equals("mcyjsj") || key.equals("lqjzzsj") || key.startsWith("znbirth");
		Matcher m = DATE.matcher(value.trim());
		if (!isDate || !m.matches()) {
			return value;
		}
		String time = m.group(4) == null ? "00:00:00" : m.group(4);
		if (time.length() == 7) {
			time = "0" + time;
		}
		return String.format("%s-%02d-%02d %s", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)), time);
	}

	/** flags 1..n all set */
	private static boolean complete(JSONObject app, int n) {
		for (int i = 1; i <= n; i++) {
			if (!String.valueOf(i).equals(app.getString("flag" + i))) return false;
		}
		return true;
	}

	/** a draft (-1) or a returned application (2) goes to 待办理 with a new acceptance number */
	private void submit(JSONObject app) {
		boolean again = "2".equals(app.getString("state"));
		app.put("state", "0");
		app.put("slbh", "SY" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + nextId(""));
		app.put("bzsj", now());
		addStep(app, again ? "已补正并重新提交，受理编号 " + app.getString("slbh") : "已提交，受理编号 " + app.getString("slbh") + "，等待受理");
		addLog(app, "您的" + title(app) + (again ? "已重新提交" : "已提交") + "，等待受理");
	}

	private String getInfoByUserCode(String usercode) {
		JSONArray result = new JSONArray();
		for (JSONObject app : reversed("apps")) {
			if (app.getString("sqyh").equals(usercode)) {
				result.add(obj("s1", app.getString("s1"), "title", title(app), "bzsj", app.getString("bzsj"), "state", app.getString("state"),
						"slbh", app.getString("slbh"), "hjfl", app.getString("hjfl"), "hjxz", app.getString("hjxz"),
						"flag", flags(app), "bjpicurl", app.getString("bjpicurl")));
			}
		}
		return result.toJSONString();
	}

	/** the summary first, then the steps newest first */
	private String getProcedureByS1(String s1) {
		JSONObject app = find("apps", "s1", s1);
		JSONArray result = new JSONArray();
		if (app != null) {
			JSONObject owner = find("users", "usercode", app.getString("sqyh"));
			String sqr = owner != null ? owner.getString("name") : !isEmpty(app.getString("nvxm")) ? app.getString("nvxm") : app.getString("nfxm");
			result.add(obj("s1", s1, "title", title(app), "sqr", sqr, "bzsj", app.getString("bzsj"), "bh", app.getString("slbh"),
					"state", app.getString("state"), "bjpicurl", app.getString("bjpicurl")));
			JSONArray steps = app.getJSONArray("steps");
			for (int i = steps.size() - 1; i >= 0; i--) {
				result.add(steps.get(i));
			}
		}
		return result.toJSONString();
	}

	/** "1" something in progress (1/4/6), "0" waiting, "2" returned, "99" a draft, else "[]" (no digit: free to apply) */
	private String checkBzth(String usercode) {
		String found = "";
		for (JSONObject app : each("apps")) {
			if (app.getString("sqyh").equals(usercode)) found += app.getString("state") + ",";
		}
		if (found.matches(".*(^|,)[146],.*")) return "1";
		if (found.matches(".*(^|,)0,.*")) return "0";
		if (found.matches(".*(^|,)2,.*")) return "2";
		if (found.matches(".*(^|,)-1,.*")) return "99";
		return "[]";
	}

	private String getInfoByS1(String s1) {
		JSONObject app = find("apps", "s1", s1);
		if (app == null) return "[]";
		JSONObject record = new JSONObject(true);
		record.putAll(app);
		record.remove("steps");
		record.put("title", title(app));
		record.put("submit", complete(app, 4) ? "1" : "0");
		return array(record);
	}

	private String getFlag(String s1) {
		JSONObject app = find("apps", "s1", s1);
		if (app == null) return error("s1IsNotExist");
		return array(obj("flag1", app.getString("flag1"), "flag2", app.getString("flag2"), "flag3", app.getString("flag3"),
				"flag4", app.getString("flag4"), "flag5", app.getString("flag5")));
	}

	/** the photo step is saved; the state does not change */
	private String submintFive(String s1) {
		JSONObject app = find("apps", "s1", s1);
		if (app == null) return error("s1IsNotExist");
		app.put("flag5", "5");
		return ok();
	}

	private String updateSubmint(String s1) {
		JSONObject app = find("apps", "s1", s1);
		if (app == null) return error("s1IsNotExist");
		if (!"-1".equals(app.getString("state")) && !"2".equals(app.getString("state"))) return error("stateIsWrong");
		if (!complete(app, 5)) return error("infoNotComplete");
		submit(app);
		return array(obj("msg", "success", "bh", app.getString("slbh")));
	}

	/** only a draft can be deleted, with its images and messages */
	private String deleteApplyDate(String s1) {
		JSONObject app = find("apps", "s1", s1);
		if (app == null) return error("s1IsNotExist");
		if (!"-1".equals(app.getString("state"))) return error("noRight");
		list("apps").remove(app);
		removeAll("images", "dataid", s1);
		removeAll("logs", "dataid", s1);
		return ok();
	}

	// ---------------------------------------------------------------- images

	/** one image per (dataid, sfz, type); dataid is the application s1 or the usercode */
	private String uploadImage(String image, String sfz, String name, String type, String dataid) {
		if (isEmpty(image) || isEmpty(type) || isEmpty(dataid)) return error("paramIsEmpty");
		for (Iterator<Object> it = list("images").iterator(); it.hasNext();) {
			JSONObject img = (JSONObject) it.next();
			if (img.getString("dataid").equals(dataid) && img.getString("sfz").equals(str(sfz)) && img.getString("type").equals(type)) {
				it.remove();
			}
		}
		list("images").add(obj("dataid", dataid, "sfz", str(sfz), "name", str(name), "type", type, "image", image, "time", now()));
		return ok();
	}

	/** plain JSON (the client does not decrypt it): sex "1" man, "2" woman, by the ID number the image was stored under */
	private String getImageByUsercode(String dataid, String nvsfz, String nfsfz) {
		JSONArray result = new JSONArray();
		for (JSONObject img : each("images")) {
			if (img.getString("dataid").equals(dataid)) {
				String sfz = img.getString("sfz");
				String sex;
				if (sfz.equals(str(nfsfz))) sex = "1";
				else if (sfz.equals(str(nvsfz))) sex = "2";
				else sex = sfz.length() == 18 && Character.isDigit(sfz.charAt(16)) && (sfz.charAt(16) - '0') % 2 == 0 ? "2" : "1";
				result.add(obj("image", img.getString("image"), "sex", sex, "type", img.getString("type")));
			}
		}
		return result.toJSONString();
	}

	// ---------------------------------------------------------------- messages and advice

	private String getJpushLog(String usercode) {
		JSONArray result = new JSONArray();
		for (JSONObject log : reversed("logs")) {
			if (log.getString("usercode").equals(usercode)) result.add(log);
		}
		return result.toJSONString();
	}

	private String deleteJpushLog(String s1) {
		if (find("logs", "s1", s1) == null) return error("s1IsNotExist");
		removeAll("logs", "s1", s1);
		return ok();
	}

	private String deleteAllJpushLog(String usercode) {
		removeAll("logs", "usercode", usercode);
		return ok();
	}

	private String userAdvice(String content, String usercode, String sjly) {
		if (isEmpty(content) || isEmpty(usercode)) return error("paramIsEmpty");
		list("advice").add(obj("id", nextId("Q"), "usercode", usercode, "content", content, "sjly", str(sjly), "time", now(),
				"reply", "", "replytime", ""));
		return ok();
	}

	private String getUserAdvice(String usercode) {
		JSONArray result = new JSONArray();
		for (JSONObject advice : reversed("advice")) {
			if (advice.getString("usercode").equals(usercode)) result.add(advice);
		}
		return result.toJSONString();
	}

	// ---------------------------------------------------------------- dictionaries

	private String getDicCode(String code, String type) {
		JSONArray result = new JSONArray();
		for (Dictionary.Entry e : dict.list(str(type), str(code))) {
			result.add(obj("id", e.id, "text", e.text));
		}
		return result.toJSONString();
	}

	/** the names of the province, city, district, street and community of a 12-digit community code */
	private String getCodeName(String code) {
		if (code == null || code.length() < 12) return "[]";
		String[] keys = { "sssf_value", "sscs_value", "ssqx_value", "ssjd_value", "sssq_value" };
		int[] lengths = { 2, 4, 6, 9, 12 };
		JSONObject names = new JSONObject(true);
		for (int i = 0; i < keys.length; i++) {
			String id = code.substring(0, lengths[i]);
			String text = dict.text("qgssdq", id);
			if (text == null) text = dict.text("czssdq", id);
			if (text == null) return "[]";
			names.put(keys[i], text);
		}
		return array(names);
	}

	// ---------------------------------------------------------------- back office (WebServiceStandin's /admin)

	/** sets an application's state (0..6), records the step and a push message; null when s1 is unknown */
	synchronized JSONObject setState(String s1, String state, String msg, String bjpicurl) {
		JSONObject app = find("apps", "s1", s1);
		if (app == null || state == null || !state.matches("[0-6]")) return null;
		app.put("state", state);
		if (bjpicurl != null) app.put("bjpicurl", bjpicurl);
		String text = isEmpty(msg) ? STATE_TEXT[Integer.parseInt(state)] : msg;
		addStep(app, text);
		addLog(app, "您的" + title(app) + "：" + text);
		return obj("s1", s1, "state", state, "slbh", app.getString("slbh"), "msg", text);
	}

	synchronized boolean hasApplication(String s1) {
		return find("apps", "s1", s1) != null;
	}

	/** answers an advice; null when the id is unknown */
	synchronized JSONObject replyAdvice(String id, String reply) {
		JSONObject advice = find("advice", "id", id);
		if (advice == null) return null;
		advice.put("reply", str(reply));
		advice.put("replytime", now());
		return advice;
	}

	/** the SMS code last sent to a phone, as {"mobile","code"}; null when none was sent */
	synchronized JSONObject sms(String mobile) {
		String code = sms.get(mobile);
		return code == null ? null : obj("mobile", mobile, "code", code);
	}

	/** the app version the update check offers: versionCode, versionName, info */
	synchronized JSONObject version() {
		return db.getJSONObject("version");
	}

	synchronized JSONObject setVersion(String versionCode, String versionName, String info) {
		JSONObject v = version();
		if (versionCode != null && versionCode.matches("\\d{1,9}")) v.put("versionCode", Integer.parseInt(versionCode));
		if (versionName != null) v.put("versionName", versionName);
		if (info != null) v.put("info", info);
		return v;
	}

	// ---------------------------------------------------------------- helpers

	private void addStep(JSONObject app, String msg) {
		app.getJSONArray("steps").add(obj("lcsj", now(), "msg", msg));
	}

	private void addLog(JSONObject app, String msg) {
		list("logs").add(obj("s1", nextId("L"), "dataid", app.getString("s1"), "msg", msg, "hjfl", app.getString("hjfl"),
				"usercode", app.getString("sqyh"), "time", now()));
	}

	private static String title(JSONObject app) {
		String[] kinds = { "", "一孩", "二孩", "再婚", "其他" };
		String hjfl = app.getString("hjfl");
		String kind = hjfl != null && hjfl.matches("[1-4]") ? kinds[Integer.parseInt(hjfl)] : "";
		return ("2".equals(app.getString("hjxz")) ? "流动人口" : "") + kind + "生育服务联系单";
	}

	private static String flags(JSONObject app) {
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i <= 5; i++) {
			sb.append(app.getString("flag" + i));
		}
		return sb.toString();
	}

	private String nextId(String prefix) {
		int seq = db.getIntValue("seq") + 1;
		db.put("seq", seq);
		return prefix + String.format("%06d", seq);
	}

	private JSONArray list(String name) {
		return db.getJSONArray(name);
	}

	private List<JSONObject> each(String name) {
		List<JSONObject> result = new ArrayList<JSONObject>();
		for (Object o : list(name)) {
			result.add((JSONObject) o);
		}
		return result;
	}

	private List<JSONObject> reversed(String name) {
		List<JSONObject> result = each(name);
		Collections.reverse(result);
		return result;
	}

	private JSONObject find(String name, String key, String value) {
		if (value == null) return null;
		for (JSONObject o : each(name)) {
			if (value.equals(o.getString(key))) return o;
		}
		return null;
	}

	private void removeAll(String name, String key, String value) {
		for (Iterator<Object> it = list(name).iterator(); it.hasNext();) {
			if (((JSONObject) it.next()).getString(key).equals(value)) it.remove();
		}
	}

	private static JSONObject obj(String... kv) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2) {
			o.put(kv[i], str(kv[i + 1]));
		}
		return o;
	}

	private static String array(JSONObject o) {
		JSONArray a = new JSONArray();
		a.add(o);
		return a.toJSONString();
	}

	private static String ok() {
		return array(obj("msg", "success"));
	}

	private static String error(String code) {
		return array(obj("error", code));
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static String str(String s) {
		return s == null ? "" : s;
	}

	private static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}
}

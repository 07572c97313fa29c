/*
 * Wraps operations of a SOAP web service, one static method per operation; each builds a request,
 * encodes its arguments, sends it with ksoap2 and returns the reply as a string. Every method
 * follows the same path. The current second, formatted as 14 digits, becomes a one-time key. Each
 * argument and the HEADER credential are encoded with that key through BankAesCoder, and the key
 * itself is encoded with AUTH_PASSWORD and sent as the "key" property. The reply is read from the
 * "<method>Return" property and, except in getImageByUsercode, decoded with AUTH_PASSWORD rather
 * than with the per-call key. The methods share only the static constants, and each builds its own
 * transport, envelope and coder, so no call depends on an earlier one. A failure or a null
 * response yields null.
 */
package com.simple.webservice;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import simple.project.tool.aes.BankAesCoder;

/**
 * Every member is static and no method keeps state between calls; getImageByUsercode is the only
 * method that takes the class lock.
 */
public class WebServiceUtil {

	/**
	 * Goes out on every request as the "header" property, encoded with that request's timestamp
	 * key rather than with a fixed one.
	 */
	final static String HEADER = "YOUR_USER_CODE:YOUR_AUTH_PASSWORD";// 接口请求header
	final static String AUTH_USRCODE = "YOUR_USER_CODE";// 加密用户名--->key
	/**
	 * Fixed key used in both directions: it encodes the per-call timestamp key in every request
	 * and decodes the "Return" value of every reply except getImageByUsercode's, which is returned
	 * as received.
	 */
	final static String AUTH_PASSWORD = "YOUR_AUTH_PASSWORD";// 加密密码--->key
	/**
	 * Read once, when the class initialises, from the syfw.service system property, with the
	 * default host:port used when that property is unset. The four URL constants below are built
	 * from it at the same moment, so the property must be set before the first use of
	 * WebServiceUtil; setting it later changes none of them.
	 */
	public static final String SERVICE_HOST = System.getProperty("syfw.service", "203.0.113.10:8180"); // 接口地址 主机:端口（系统属性 syfw.service）
	/**
	 * Also serves as the prefix of the SOAP action: each call passes SERVICE_NS + methodName with
	 * no separator, so for userLogin the action ends in "/services/WebServiceuserLogin".
	 */
	static final String SERVICE_NS = "http://" + SERVICE_HOST + "/services/WebService"; // 命名空间--前缀
	/**
	 * Passed to HttpTransportSE as the endpoint by every method except sendMessage and
	 * sendMessageOneStep, which use the _YZM pair below.
	 */
	static final String SERVICE_URL = "http://" + SERVICE_HOST + "/services/WebService?wsdl"; // 接口URL
	/**
	 * Used only by sendMessage and sendMessageOneStep, both as the request element namespace and
	 * as the SOAP action prefix, joined to the method name with no separator just as SERVICE_NS
	 * is.
	 */
	static final String SERVICE_NS_YZM = "http://" + SERVICE_HOST + "/SendMessageService/services/WebService"; // 验证码接口命名空间
	static final String SERVICE_URL_YZM = "http://" + SERVICE_HOST + "/SendMessageService/services/WebService?wsdl"; // 验证码接口URL

	/* 调用超时时间设置 */
	static final int TIMEOUT = 20000;

	// 2、用户登录
	public static String getLoginInfo(String tel, String password) {
		// Sends userLogin with the phone number and password and returns the decoded reply text.
		// It returns null when the call throws or the response is null. The shape of the text is
		// set by the server and is not parsed here.
		String resultStr = null;

		// The request and the reply must both agree with this name: it is the request element
		// name, the suffix of the SOAP action, and the stem of the reply property
		// "userLoginReturn".
		String methodName = "userLogin";
		// 下面这几部分是为每一次调用根据当前时间生成一个秘钥
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		// The key has one-second resolution, so a call made at 14:05:07 produces a value ending in
		// "140507". Two calls in the same second share the same key.
		String key = sdf.format(date);
		// A new coder is made for every call; nothing is cached between requests.
		BankAesCoder coder = new BankAesCoder();

		// 指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		// 生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		// ksoap2 writes properties into the request in the order they are added, so the order of
		// the addProperty lines below is the order the server receives.
		SoapObject soapObject = new SoapObject(SERVICE_NS, methodName);
		// Caller values are encoded with the timestamp key as given; no checks for null or empty
		// input happen before encoding.
		soapObject.addProperty("tel", coder.enCodeData(key, tel));
		soapObject.addProperty("password", coder.enCodeData(key, password));
		soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		// The arguments are in the opposite order to the lines above: the timestamp is the data
		// and AUTH_PASSWORD is the key. Swapping them would encode the key with itself.
		soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));

		envelope.bodyOut = soapObject;

		// This flag changes how ksoap2 writes the request, and it must be set before ht.call
		// because serialisation happens inside call.
		envelope.dotNet = true;
		try {
			// call both sends the request and parses the reply back into the same envelope. A
			// network error or a SOAP fault surfaces here as an exception.
			ht.call(SERVICE_NS + methodName, envelope);
			// getResponse is used only as a null test; the value is then read again from bodyIn by
			// name. If the reply has no "userLoginReturn" property, ksoap2's getProperty throws
			// inside the try and the method returns null.
			if (envelope.getResponse() != null) {
				SoapObject object = (SoapObject) envelope.bodyIn;
				String k = object.getProperty(methodName + "Return").toString();
				// Decoding uses AUTH_PASSWORD, not the timestamp key, so the reply can be read
				// without knowing which second the request was sent in.
				resultStr = coder.unEnCodeData(AUTH_PASSWORD, k);
				return resultStr;
			}
		} catch (Exception e) {
			// Network errors, faults, missing properties and decoding errors all end here as a
			// printed trace followed by the null below, so callers cannot tell them apart.
			e.printStackTrace();

		}
		// Reached both after an exception and when getResponse returned null.
		return null;

	}

	// 3、用户注册
	public static String userRegister(String name, String idcard, String tel,
			String password, String repassword) {
		// Sends userRegister with name, ID card, phone and both password fields, and returns the
		// decoded reply or null. The two passwords are not compared here; each is encoded and sent
		// as given.
		String resultStr = null;

		String methodName = "userRegister";
		// 下面这几部分是为每一次调用根据当前时间生成一个秘钥
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String key = sdf.format(date);
		BankAesCoder coder = new BankAesCoder();

		// 指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		// 生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		SoapObject soapObject = new SoapObject(SERVICE_NS, methodName);
		soapObject.addProperty("name", coder.enCodeData(key, name));
		soapObject.addProperty("idcard", coder.enCodeData(key, idcard));
		soapObject.addProperty("tel", coder.enCodeData(key, tel));
		soapObject.addProperty("password", coder.enCodeData(key, password));
		soapObject.addProperty("repassword", coder.enCodeData(key, repassword));
		soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		// As in every method, "key" is added last, after "header", and is encoded under
		// AUTH_PASSWORD rather than under the timestamp.
		soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));

		envelope.bodyOut = soapObject;

		envelope.dotNet = true;
		try {
			ht.call(SERVICE_NS + methodName, envelope);
			if (envelope.getResponse() != null) {
				SoapObject object = (SoapObject) envelope.bodyIn;
				String k = object.getProperty(methodName + "Return").toString();

				// The reply is read from "userRegisterReturn", following the methodName + "Return"
				// rule.
				resultStr = coder.unEnCodeData(AUTH_PASSWORD, k);
				return resultStr;
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;

	}

	// 4、更新客户信息
	public static String updateUserInfo(String oldidcard, String newidcard,
			String tel) {
		// Sends updateUserInfo with the old ID card, the new ID card and the phone number, each
		// encoded with the per-call key. It returns the decoded reply, or null on any failure.
		String resultStr = null;

		String methodName = "updateUserInfo";
		// 下面这几部分是为每一次调用根据当前时间生成一个秘钥
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String key = sdf.format(date);
		BankAesCoder coder = new BankAesCoder();

		// 指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		// 生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		SoapObject soapObject = new SoapObject(SERVICE_NS, methodName);
		// The old and new values go out under distinct names, so passing the arguments in swapped
		// order would send the swap unchanged.
		soapObject.addProperty("oldidcard", coder.enCodeData(key, oldidcard));
		soapObject.addProperty("newidcard", coder.enCodeData(key, newidcard));
		soapObject.addProperty("tel", coder.enCodeData(key, tel));
		soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));

		envelope.bodyOut = soapObject;

		envelope.dotNet = true;
		try {
			ht.call(SERVICE_NS + methodName, envelope);
			if (envelope.getResponse() != null) {
				SoapObject object = (SoapObject) envelope.bodyIn;
				String k = object.getProperty(methodName + "Return").toString();

				resultStr = coder.unEnCodeData(AUTH_PASSWORD, k);
				return resultStr;
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;

	}

	// 5、更新用户名
	public static String updateUserName(String name, String tel) {
		// Sends updateUserName with the new name and the phone number, and returns the decoded
		// reply or null.
		String resultStr = null;

		String methodName = "updateUserName";
		// 下面这几部分是为每一次调用根据当前时间生成一个秘钥
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String key = sdf.format(date);
		BankAesCoder coder = new BankAesCoder();

		// 指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		// 生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		SoapObject soapObject = new SoapObject(SERVICE_NS, methodName);
		soapObject.addProperty("name", coder.enCodeData(key, name));
		soapObject.addProperty("tel", coder.enCodeData(key, tel));
		soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));

		envelope.bodyOut = soapObject;

		envelope.dotNet = true;
		try {
			ht.call(SERVICE_NS + methodName, envelope);
			if (envelope.getResponse() != null) {
				SoapObject object = (SoapObject) envelope.bodyIn;
				String k = object.getProperty(methodName + "Return").toString();

				resultStr = coder.unEnCodeData(AUTH_PASSWORD, k);
				return resultStr;
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;

	}

	// 6、更新密码
	public static String updatePassword(String tel, String oldpassword,
			String password, String repassword) {
		// Sends updatePassword and returns the decoded reply or null. The Java parameter names
		// differ from the names sent on the wire.
		String resultStr = null;

		String methodName = "updatePassword";
		// 下面这几部分是为每一次调用根据当前时间生成一个秘钥
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String key = sdf.format(date);
		BankAesCoder coder = new BankAesCoder();

		// 指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		// 生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		SoapObject soapObject = new SoapObject(SERVICE_NS, methodName);
		soapObject.addProperty("tel", coder.enCodeData(key, tel));
		// oldpassword goes out as "oldPassWord", password as "newPassWord" and repassword as
		// "newPassWordAgin". These strings become element names in the request, so renaming them
		// changes what the server receives.
		soapObject.addProperty("oldPassWord", coder.enCodeData(key, oldpassword));
		soapObject.addProperty("newPassWord", coder.enCodeData(key, password));
		soapObject.addProperty("newPassWordAgin",
				coder.enCodeData(key, repassword));
		soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));

		envelope.bodyOut = soapObject;

		envelope.dotNet = true;
		try {
			ht.call(SERVICE_NS + methodName, envelope);
			if (envelope.getResponse() != null) {
				SoapObject object = (SoapObject) envelope.bodyIn;
				String k = object.getProperty(methodName + "Return").toString();

				resultStr = coder.unEnCodeData(AUTH_PASSWORD, k);
				return resultStr;
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;

	}

	// 7、根据手机号得到用户信息
	public static String getInfoByUserCode(String tel) {
		// Sends getInfoByUserCode with its single argument under the property name "tel", and
		// returns the decoded reply or null.
		String resultStr = null;

		String methodName = "getInfoByUserCode";
		// 下面这几部分是为每一次调用根据当前时间生成一个秘钥
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String key = sdf.format(date);
		BankAesCoder coder = new BankAesCoder();

		// 指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		// 生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		SoapObject soapObject = new SoapObject(SERVICE_NS, methodName);
		soapObject.addProperty("tel", coder.enCodeData(key, tel));
		soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));

		envelope.bodyOut = soapObject;

		envelope.dotNet = true;
		try {
			ht.call(SERVICE_NS + methodName, envelope);
			if (envelope.getResponse() != null) {
				SoapObject object = (SoapObject) envelope.bodyIn;
				String k = object.getProperty(methodName + "Return").toString();

				resultStr = coder.unEnCodeData(AUTH_PASSWORD, k);
				return resultStr;
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;

	}

	// 8、删除推送表清单
	public static String deleteJpushLog(String s1) {
		// Sends deleteJpushLog with s1 as its only argument property, and returns the decoded
		// reply or null. The request shape matches getProcedureByS1, getInfoByS1, submintFive,
		// getFlag, deleteApplyDate and updateSubmint; only the method name differs.
		String resultStr = null;

		String methodName = "deleteJpushLog";
		// 下面这几部分是为每一次调用根据当前时间生成一个秘钥
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String key = sdf.format(date);
		BankAesCoder coder = new BankAesCoder();

		// 指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		// 生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		
		// 指定你需要调用的WebService的方法名和所需参数
		 SoapObject soapObject=new SoapObject(SERVICE_NS, methodName); 
		soapObject.addProperty("s1", coder.enCodeData(key, s1));
		soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));
		 
		envelope.bodyOut = soapObject; 
		envelope.dotNet = true; 
		try{
			// The SOAP action here is the namespace joined directly to "deleteJpushLog", and the
			// reply is read from "deleteJpushLogReturn".
			ht.call(SERVICE_NS+methodName, envelope); 
			if (envelope.getResponse() != null) {
				SoapObject object = (SoapObject) envelope.bodyIn; 
			 String k = object.getProperty(methodName+"Return").toString(); 
			 
			 resultStr=coder.unEnCodeData(AUTH_PASSWORD, k);
			 return resultStr;
				}
	}catch(Exception e){
		e.printStackTrace();
		
	}
	return null;

	}

	// 9、得到用户进度信息
	public static String getProcedureByS1(String s1) {
		// Sends getProcedureByS1 with s1 and returns the decoded reply or null. The reply property
		// it reads is "getProcedureByS1Return".
		String resultStr = null;

		String methodName = "getProcedureByS1";
		// 下面这几部分是为每一次调用根据当前时间生成一个秘钥
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String key = sdf.format(date);
		BankAesCoder coder = new BankAesCoder();

		// 指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		// 生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		// 指定你需要调用的WebService的方法名和所需参数
		 SoapObject soapObject=new SoapObject(SERVICE_NS, methodName); 
		soapObject.addProperty("s1", coder.enCodeData(key, s1));
		soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));
		
		envelope.bodyOut = soapObject; 
		envelope.dotNet = true; 
		try{
			ht.call(SERVICE_NS+methodName, envelope); 
			if (envelope.getResponse() != null) {
				SoapObject object = (SoapObject) envelope.bodyIn; 
			 String k = object.getProperty(methodName+"Return").toString(); 
			 
			 resultStr=coder.unEnCodeData(AUTH_PASSWORD, k);
			 return resultStr;
				}
	}catch(Exception e){
		e.printStackTrace();
		
	}
	return null;

	}
	
	// 10、根据编码找名称
	public static String getCodeName(String code) {
		// Sends getCodeName with the code argument encoded under the per-call key, and returns the
		// decoded reply or null.
		String resultStr = null;

		String methodName = "getCodeName";
		// 下面这几部分是为每一次调用根据当前时间生成一个秘钥
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String key = sdf.format(date);
		BankAesCoder coder = new BankAesCoder();

		// 指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		// 生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		// 指定你需要调用的WebService的方法名和所需参数
		 SoapObject soapObject=new SoapObject(SERVICE_NS, methodName); 
		soapObject.addProperty("code", coder.enCodeData(key, code));
		soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));
		
		envelope.bodyOut = soapObject; 
		envelope.dotNet = true; 
		try{
			ht.call(SERVICE_NS+methodName, envelope); 
			if (envelope.getResponse() != null) {
				SoapObject object = (SoapObject) envelope.bodyIn; 
			 String k = object.getProperty(methodName+"Return").toString(); 
			 
			 resultStr=coder.unEnCodeData(AUTH_PASSWORD, k);
			 return resultStr;
				}
	}catch(Exception e){
		e.printStackTrace();
		
	}
	return null;

	}

	// 11、用户意见、建议
	public static String userAdvice (String content,String userCode){
		// Sends userAdvice with the content text, the user code and a fixed source value. It
		// returns the decoded reply or null.
		String resultStr=null;
		
		String methodName = "userAdvice";
		//下面这几部分是为每一次调用根据当前时间生成一个秘钥 
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
		Date date = new Date(); 
		String key = sdf.format(date); 
		BankAesCoder coder= new BankAesCoder();
		
		//指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		//生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		
		 SoapObject soapObject=new SoapObject(SERVICE_NS, methodName); 
		 soapObject.addProperty("content", coder.enCodeData(key, content));
		 // The Java parameter userCode goes out under the lowercase name "usercode".
		 soapObject.addProperty("usercode", coder.enCodeData(key, userCode));
		 // The literal "1" is encoded with the timestamp key just like caller data, so every call
		 // from this method sends the same plain value in encoded form.
		 soapObject.addProperty("sjly", coder.enCodeData(key, "1"));//手机
		 soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		 soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));
			
			envelope.bodyOut = soapObject; 
			
			envelope.dotNet = true; 
			try{
				ht.call(SERVICE_NS+methodName, envelope); 
				if (envelope.getResponse() != null) {
					SoapObject object = (SoapObject) envelope.bodyIn; 
				 String k = object.getProperty(methodName+"Return").toString(); 
				 
				resultStr=coder.unEnCodeData(AUTH_PASSWORD, k);
				return resultStr;
					}
		}catch(Exception e){
			e.printStackTrace();
			
		}
		return null;
		
	}
	
	// 12、验证个人帐户余额
	public static String checkBzth(String userCode){
		// Sends checkBzth with the user code under "usercode", and returns the decoded reply or
		// null.
		String resultStr=null;
		
		String methodName = "checkBzth";
		//下面这几部分是为每一次调用根据当前时间生成一个秘钥 
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
		Date date = new Date(); 
		String key = sdf.format(date); 
		BankAesCoder coder= new BankAesCoder();
		
		//指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		//生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		
		 SoapObject soapObject=new SoapObject(SERVICE_NS, methodName); 
		 soapObject.addProperty("usercode", coder.enCodeData(key, userCode));
		 soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		 soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));
			
			envelope.bodyOut = soapObject; 
			
			envelope.dotNet = true; 
			try{
				ht.call(SERVICE_NS+methodName, envelope); 
				if (envelope.getResponse() != null) {
					SoapObject object = (SoapObject) envelope.bodyIn; 
				 String k = object.getProperty(methodName+"Return").toString(); 
				 
				resultStr=coder.unEnCodeData(AUTH_PASSWORD, k);
				return resultStr;
					}
		}catch(Exception e){
			e.printStackTrace();
			
		}
		return null;
		
	}	
	
	// 13、意见接口
		public static String getUserAdvice(String usercode){
			// Sends getUserAdvice with the user code, and returns the decoded reply or null. Its
			// request carries only usercode, header and key, unlike userAdvice, which also sends
			// content and sjly.
			String resultStr=null;
			
			String methodName = "getUserAdvice";
			//下面这几部分是为每一次调用根据当前时间生成一个秘钥 
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
			Date date = new Date(); 
			String key = sdf.format(date); 
			BankAesCoder coder= new BankAesCoder();
			
			//指定WebService 的命名空间和调 用的方法名
			HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
			ht.debug = true;
			//生成需要调用的方法对象，并调用方法名
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			
			 SoapObject soapObject=new SoapObject(SERVICE_NS, methodName); 
			 soapObject.addProperty("usercode", coder.enCodeData(key, usercode));
			 soapObject.addProperty("header", coder.enCodeData(key, HEADER));
			 soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));
				
				envelope.bodyOut = soapObject; 
				
				envelope.dotNet = true; 
				try{
					ht.call(SERVICE_NS+methodName, envelope); 
					if (envelope.getResponse() != null) {
						SoapObject object = (SoapObject) envelope.bodyIn; 
					 String k = object.getProperty(methodName+"Return").toString(); 
					 
					resultStr=coder.unEnCodeData(AUTH_PASSWORD, k);
					return resultStr;
						}
			}catch(Exception e){
				e.printStackTrace();
				
			}
			return null;
			
		}
	
	// 14、获取申请单
	public static String getInfoByS1(String s1){
		// Sends getInfoByS1 with s1 and returns the decoded reply or null.
		String resultStr=null;
		
		String methodName = "getInfoByS1";
		//下面这几部分是为每一次调用根据当前时间生成一个秘钥 
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
		Date date = new Date(); 
		String key = sdf.format(date); 
		BankAesCoder coder= new BankAesCoder();
		
		//指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		//生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		
		 SoapObject soapObject=new SoapObject(SERVICE_NS, methodName); 
		 soapObject.addProperty("s1", coder.enCodeData(key, s1));
		 soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		 soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));
			
			envelope.bodyOut = soapObject; 
			
			envelope.dotNet = true; 
			try{
				ht.call(SERVICE_NS+methodName, envelope); 
				if (envelope.getResponse() != null) {
					SoapObject object = (SoapObject) envelope.bodyIn; 
				 String k = object.getProperty(methodName+"Return").toString(); 
				 
				resultStr=coder.unEnCodeData(AUTH_PASSWORD, k);
				return resultStr;
					}
		}catch(Exception e){
			e.printStackTrace();
			
		}
		return null;
		
	}
	
	
	// 15、5险信息接口
	public static String submintFive(String s1){
		// Sends submintFive with s1 and returns the decoded reply or null. The wire name
		// "submintFive" is used exactly as spelled, including in the "submintFiveReturn" reply
		// property.
		String resultStr=null;
		
		String methodName = "submintFive";
		//下面这几部分是为每一次调用根据当前时间生成一个秘钥 
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
		Date date = new Date(); 
		String key = sdf.format(date); 
		BankAesCoder coder= new BankAesCoder();
		
		//指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		//生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		
		 SoapObject soapObject=new SoapObject(SERVICE_NS, methodName); 
		 soapObject.addProperty("s1", coder.enCodeData(key, s1));
		 soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		 soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));
			
			envelope.bodyOut = soapObject; 
			
			envelope.dotNet = true; 
			try{
				ht.call(SERVICE_NS+methodName, envelope); 
				if (envelope.getResponse() != null) {
					SoapObject object = (SoapObject) envelope.bodyIn; 
				 String k = object.getProperty(methodName+"Return").toString(); 
				 
				resultStr=coder.unEnCodeData(AUTH_PASSWORD, k);
				return resultStr;
					}
		}catch(Exception e){
			e.printStackTrace();
			
		}
		return null;
		
	}
	
	// 16、查询0选接口
	public static String getFlag(String s1){
		// Sends getFlag with s1 and returns the decoded reply or null.
		String resultStr=null;
		
		String methodName = "getFlag";
		//下面这几部分是为每一次调用根据当前时间生成一个秘钥 
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
		Date date = new Date(); 
		String key = sdf.format(date); 
		BankAesCoder coder= new BankAesCoder();
		
		//指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		//生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		
		 SoapObject soapObject=new SoapObject(SERVICE_NS, methodName); 
		 soapObject.addProperty("s1", coder.enCodeData(key, s1));
		 soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		 soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));
			
			envelope.bodyOut = soapObject; 
			
			envelope.dotNet = true; 
			try{
				ht.call(SERVICE_NS+methodName, envelope); 
				if (envelope.getResponse() != null) {
					SoapObject object = (SoapObject) envelope.bodyIn; 
				 String k = object.getProperty(methodName+"Return").toString(); 
				 
				resultStr=coder.unEnCodeData(AUTH_PASSWORD, k);
				return resultStr;
					}
		}catch(Exception e){
			e.printStackTrace();
			
		}
		return null;
		
	}

	// 17、贷款申请接口
	public static String addandUpdateApplyData(String json,String flag,String timestamp){
		// Sends addandUpdateApplyData with a JSON string, a flag and a caller-supplied timestamp,
		// and returns the decoded reply or null.
		String resultStr=null;
		
		String methodName = "addandUpdateApplyData";
		//下面这几部分是为每一次调用根据当前时间生成一个秘钥 
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
		Date date = new Date(); 
		String key = sdf.format(date); 
		BankAesCoder coder= new BankAesCoder();
		
		//指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		//生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		
		 SoapObject soapObject=new SoapObject(SERVICE_NS, methodName); 
		 // The whole JSON text is encoded as one string value; it is not parsed or validated here.
		 soapObject.addProperty("json", coder.enCodeData(key, json));
		 soapObject.addProperty("flag", coder.enCodeData(key, flag));
		 // This caller-supplied timestamp is separate from the internal key built above, and both
		 // travel in the request: one under "timestamp" and one under "key".
		 soapObject.addProperty("timestamp", coder.enCodeData(key, timestamp));
		 soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		 soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));
			
			envelope.bodyOut = soapObject; 
			
			envelope.dotNet = true; 
			try{
				ht.call(SERVICE_NS+methodName, envelope); 
				if (envelope.getResponse() != null) {
					SoapObject object = (SoapObject) envelope.bodyIn; 
				 String k = object.getProperty(methodName+"Return").toString(); 
				 
				resultStr=coder.unEnCodeData(AUTH_PASSWORD, k);
				return resultStr;
					}
		}catch(Exception e){
			e.printStackTrace();
			
		}
		return null;
		
	}
	
	// 18、分段式接口
	public static String addandUpdateApplyDataByStep(String json,String flag,String timestamp){
		// Builds the same request as addandUpdateApplyData (json, flag, timestamp, header, key in
		// that order), differing only in the method name addandUpdateApplyDataByStep. It returns
		// the decoded reply or null.
		String resultStr=null;
		
		String methodName = "addandUpdateApplyDataByStep";
		//下面这几部分是为每一次调用根据当前时间生成一个秘钥 
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
		Date date = new Date(); 
		String key = sdf.format(date); 
		BankAesCoder coder= new BankAesCoder();
		
		//指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		//生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		
		 SoapObject soapObject=new SoapObject(SERVICE_NS, methodName); 
		 soapObject.addProperty("json", coder.enCodeData(key, json));
		 soapObject.addProperty("flag", coder.enCodeData(key, flag));
		 soapObject.addProperty("timestamp", coder.enCodeData(key, timestamp));
		 soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		 soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));
			
			envelope.bodyOut = soapObject; 
			
			envelope.dotNet = true; 
			try{
				ht.call(SERVICE_NS+methodName, envelope); 
				if (envelope.getResponse() != null) {
					SoapObject object = (SoapObject) envelope.bodyIn; 
				 String k = object.getProperty(methodName+"Return").toString(); 
				 
				resultStr=coder.unEnCodeData(AUTH_PASSWORD, k);
				return resultStr;
					}
		}catch(Exception e){
			e.printStackTrace();
			
		}
		return null;
		
	}

	// 19、删除申请单
	public static String deleteApplyDate(String s1){
		// Sends deleteApplyDate with s1 and returns the decoded reply or null. The wire name keeps
		// the spelling "deleteApplyDate".
		String resultStr=null;
		
		String methodName = "deleteApplyDate";
		//下面这几部分是为每一次调用根据当前时间生成一个秘钥 
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
		Date date = new Date(); 
		String key = sdf.format(date); 
		BankAesCoder coder= new BankAesCoder();
		
		//指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		//生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		
		 SoapObject soapObject=new SoapObject(SERVICE_NS, methodName); 
		 soapObject.addProperty("s1", coder.enCodeData(key, s1));
		 soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		 soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));
			
			envelope.bodyOut = soapObject; 
			
			envelope.dotNet = true; 
			try{
				ht.call(SERVICE_NS+methodName, envelope); 
				if (envelope.getResponse() != null) {
					SoapObject object = (SoapObject) envelope.bodyIn; 
				 String k = object.getProperty(methodName+"Return").toString(); 
				 
				resultStr=coder.unEnCodeData(AUTH_PASSWORD, k);
				return resultStr;
					}
		}catch(Exception e){
			e.printStackTrace();
			
		}
		return null;
		
	}

	// 20、发送申请接口
	public static String updateSubmint(String s1){
		// Sends updateSubmint with s1 and returns the decoded reply or null.
		String resultStr=null;
		
		String methodName = "updateSubmint";
		//下面这几部分是为每一次调用根据当前时间生成一个秘钥 
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
		Date date = new Date(); 
		String key = sdf.format(date); 
		BankAesCoder coder= new BankAesCoder();
		
		//指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		//生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		
		 SoapObject soapObject=new SoapObject(SERVICE_NS, methodName); 
		 soapObject.addProperty("s1", coder.enCodeData(key, s1));
		 soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		 soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));
			
			envelope.bodyOut = soapObject; 
			
			envelope.dotNet = true; 
			try{
				ht.call(SERVICE_NS+methodName, envelope); 
				if (envelope.getResponse() != null) {
					SoapObject object = (SoapObject) envelope.bodyIn; 
				 String k = object.getProperty(methodName+"Return").toString(); 
				 
				resultStr=coder.unEnCodeData(AUTH_PASSWORD, k);
				return resultStr;
					}
		}catch(Exception e){
			e.printStackTrace();
			
		}
		return null;
		
	}
	
	// 21、根据身份证获取图片接口（返回未解密的原始结果）
	public synchronized static String getImageByUsercode(String dataid,String nvsfz,String nfsfz) {
		// Being static and synchronized, this method locks WebServiceUtil.class for the whole
		// round trip. Concurrent callers of this method therefore wait for one another, for up to
		// TIMEOUT each. No other method here takes that lock, so the other methods are not blocked
		// by it.
		String methodName = "getImageByUsercode";
		//下面这几部分是为每一次调用根据当前时间生成一个秘钥 
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
		Date date = new Date(); 
		String key = sdf.format(date); 
		BankAesCoder coder= new BankAesCoder();
		
		//指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		//生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);

		 SoapObject soapObject=new SoapObject(SERVICE_NS, methodName); 
		 // dataid, nvsfz and nfsfz are all encoded with the timestamp key, like ordinary
		 // arguments.
		 soapObject.addProperty("dataid", coder.enCodeData(key, dataid));
		 soapObject.addProperty("nvsfz", coder.enCodeData(key, nvsfz));
		 soapObject.addProperty("nfsfz", coder.enCodeData(key, nfsfz));
		 soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		 soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));
		

		envelope.bodyOut = soapObject;
		envelope.dotNet = true; 

		try {
			ht.call(SERVICE_NS + methodName, envelope);
			if (envelope.getResponse() != null) {
				SoapObject object = (SoapObject) envelope.bodyIn;
				String k = object.getProperty(methodName + "Return").toString();
				// Unlike every other method, the reply text is returned exactly as received,
				// without unEnCodeData. Any decoding is left to the caller.
				return k;

			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		
		// Returned after an exception or a null response, the same as in the other methods.
		return null;
	}

	// 22、通过图片名称和身份证类型调用该接口上传图片
	public static String uploadImage(String image,String sfz,String name,String type_,String dataid) {
		// Sends uploadImage with the image data, the ID card, the name, the type and the data id,
		// and returns the decoded reply or null.
		String resultStr=null;
		
		String methodName = "uploadImage";
		//下面这几部分是为每一次调用根据当前时间生成一个秘钥 
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
		Date date = new Date(); 
		String key = sdf.format(date); 
		BankAesCoder coder= new BankAesCoder();
		
		//指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		//生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);

		 SoapObject soapObject=new SoapObject(SERVICE_NS, methodName); 
		 
		 // The image value is the only argument in this class added without enCodeData; it goes
		 // out exactly as passed.
		 soapObject.addProperty("image", image);
		 soapObject.addProperty("sfz", coder.enCodeData(key, sfz));
		 soapObject.addProperty("name", coder.enCodeData(key, name));
		 soapObject.addProperty("type_", coder.enCodeData(key, type_));
		 // The dataid parameter is sent under the property name "usercode".
		 soapObject.addProperty("usercode", coder.enCodeData(key, dataid));
		 soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		 soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));

		envelope.bodyOut = soapObject; 
		
		envelope.dotNet = true; 
		try{
			ht.call(SERVICE_NS+methodName, envelope); 
			if (envelope.getResponse() != null) {
				SoapObject object = (SoapObject) envelope.bodyIn; 
			 String k = object.getProperty(methodName+"Return").toString(); 
			 
			resultStr=coder.unEnCodeData(AUTH_PASSWORD, k);
			return resultStr;
				}
	}catch(Exception e){
		e.printStackTrace();
		
	}
	return null;
	}

	// 23、获取程序消息接口
	public static String getJpushLog(String usercode) {
		// Sends getJpushLog with the user code, and returns the decoded reply or null.
		String resultStr=null;
		
		String methodName = "getJpushLog";
		//下面这几部分是为每一次调用根据当前时间生成一个秘钥 
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
		Date date = new Date(); 
		String key = sdf.format(date); 
		BankAesCoder coder= new BankAesCoder();
		
		//指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		//生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		
		 SoapObject soapObject=new SoapObject(SERVICE_NS, methodName); 
		 soapObject.addProperty("usercode", coder.enCodeData(key, usercode));
		 soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		 soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));
			
			envelope.bodyOut = soapObject; 
			
			envelope.dotNet = true; 
			try{
				ht.call(SERVICE_NS+methodName, envelope); 
				if (envelope.getResponse() != null) {
					SoapObject object = (SoapObject) envelope.bodyIn; 
				 String k = object.getProperty(methodName+"Return").toString(); 
				 
				resultStr=coder.unEnCodeData(AUTH_PASSWORD, k);
				return resultStr;
					}
		}catch(Exception e){
			e.printStackTrace();
			
		}
		return null;
		
	}
	
	// 24、获取字典代码
	public static String getDicCode (String code,String type){
		// Sends getDicCode with a code and a type, both encoded with the per-call key, and returns
		// the decoded reply or null.
		String resultStr=null;
		
		String methodName = "getDicCode";
		//下面这几部分是为每一次调用根据当前时间生成一个秘钥 
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
		Date date = new Date(); 
		String key = sdf.format(date); 
		BankAesCoder coder= new BankAesCoder();
		
		//指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		//生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		
		 SoapObject soapObject=new SoapObject(SERVICE_NS, methodName); 
		 soapObject.addProperty("code", coder.enCodeData(key, code));
		 soapObject.addProperty("type", coder.enCodeData(key, type));
		 soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		 soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));
			
			envelope.bodyOut = soapObject; 
			
			envelope.dotNet = true; 
			try{
				ht.call(SERVICE_NS+methodName, envelope); 
				if (envelope.getResponse() != null) {
					SoapObject object = (SoapObject) envelope.bodyIn; 
				 String k = object.getProperty(methodName+"Return").toString(); 
				 
				resultStr=coder.unEnCodeData(AUTH_PASSWORD, k);
				return resultStr;
					}
		}catch(Exception e){
			e.printStackTrace();
			
		}
		return null;
		
	}
	
	// 25、删除推送表
	public static String deleteAllJpushLog(String usercode){
		// Sends deleteAllJpushLog with only the user code, whereas deleteJpushLog sends s1. It
		// returns the decoded reply or null.
		String resultStr=null;
		
		String methodName = "deleteAllJpushLog";
		//下面这几部分是为每一次调用根据当前时间生成一个秘钥 
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
		Date date = new Date(); 
		String key = sdf.format(date); 
		BankAesCoder coder= new BankAesCoder();
		
		//指定WebService 的命名空间和调 用的方法名
		HttpTransportSE ht = new HttpTransportSE(SERVICE_URL, TIMEOUT);
		ht.debug = true;
		//生成需要调用的方法对象，并调用方法名
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		
		 SoapObject soapObject=new SoapObject(SERVICE_NS, methodName); 
		 soapObject.addProperty("usercode", coder.enCodeData(key, usercode));
		 soapObject.addProperty("header", coder.enCodeData(key, HEADER));
		 soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));
			
			envelope.bodyOut = soapObject; 
			
			envelope.dotNet = true; 
			try{
				ht.call(SERVICE_NS+methodName, envelope); 
				if (envelope.getResponse() != null) {
					SoapObject object = (SoapObject) envelope.bodyIn; 
				 String k = object.getProperty(methodName+"Return").toString(); 
				 
				resultStr=coder.unEnCodeData(AUTH_PASSWORD, k);
				return resultStr;
					}
		}catch(Exception e){
			e.printStackTrace();
			
		}
		return null;
		
	}
		
		// 26、发送验证码
		public static String sendMessage(String mobile,String type){
			// Sends sendMessage to the separate _YZM service with a mobile number and a type, and
			// returns the decoded reply or null. The keying and encoding are the same as for the
			// main service.
			String resultStr=null;
			
			String methodName = "sendMessage";
			//下面这几部分是为每一次调用根据当前时间生成一个秘钥 
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
			Date date = new Date(); 
			String key = sdf.format(date); 
			BankAesCoder coder= new BankAesCoder();
			
			// 指定WebService 的命名空间和调 用的方法名
			HttpTransportSE ht = new HttpTransportSE(SERVICE_URL_YZM, TIMEOUT);
			ht.debug = true;
			//生成需要调用的方法对象，并调用方法名
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			
			 // The request element uses the _YZM namespace. It must match the action prefix used
			 // in call below, or the two would name different services.
			 SoapObject soapObject=new SoapObject(SERVICE_NS_YZM, methodName); 
			 soapObject.addProperty("mobile", coder.enCodeData(key, mobile));
			 soapObject.addProperty("type", coder.enCodeData(key, type));
			 soapObject.addProperty("header", coder.enCodeData(key, HEADER));
			 soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));
			 
				
				envelope.bodyOut = soapObject; 
				
				envelope.dotNet = true; 
				try{
					// The action is SERVICE_NS_YZM joined directly to the method name, following
					// the same no-separator rule as the main service.
					ht.call(SERVICE_NS_YZM+methodName, envelope); 
					if (envelope.getResponse() != null) {
						SoapObject object = (SoapObject) envelope.bodyIn; 
					 String k = object.getProperty(methodName+"Return").toString(); 
					 
					resultStr=coder.unEnCodeData(AUTH_PASSWORD, k);
					return resultStr;
						}
			}catch(Exception e){
				e.printStackTrace();
				
			}
			return null;
			
		}
	
	
		// 27、前台获取验证码接口
		public static String sendMessageOneStep(String mobile,String type,String requesttype){
			// Builds the sendMessage request plus a requesttype value on the same _YZM service,
			// and returns the decoded reply or null.
			String resultStr=null;
			
			String methodName = "sendMessageOneStep";
			//下面这几部分是为每一次调用根据当前时间生成一个秘钥 
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
			Date date = new Date(); 
			String key = sdf.format(date); 
			BankAesCoder coder= new BankAesCoder();
			
			// 指定WebService 的命名空间和调 用的方法名
			HttpTransportSE ht = new HttpTransportSE(SERVICE_URL_YZM, TIMEOUT);
			ht.debug = true;
			//生成需要调用的方法对象，并调用方法名
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			
			 SoapObject soapObject=new SoapObject(SERVICE_NS_YZM, methodName); 
			 soapObject.addProperty("mobile", coder.enCodeData(key, mobile));
			 soapObject.addProperty("type", coder.enCodeData(key, type));
			 soapObject.addProperty("header", coder.enCodeData(key, HEADER));
			 soapObject.addProperty("key", coder.enCodeData(AUTH_PASSWORD, key));
			 // requesttype is added after "key", so in this request "key" is not the last
			 // property, unlike in every other method.
			 soapObject.addProperty("requesttype", coder.enCodeData(key, requesttype));
			 
				
				envelope.bodyOut = soapObject; 
				
				envelope.dotNet = true; 
				try{
					// The reply is read from "sendMessageOneStepReturn" and decoded with
					// AUTH_PASSWORD, as for the main service.
					ht.call(SERVICE_NS_YZM+methodName, envelope); 
					if (envelope.getResponse() != null) {
						SoapObject object = (SoapObject) envelope.bodyIn; 
					 String k = object.getProperty(methodName+"Return").toString(); 
					 
					resultStr=coder.unEnCodeData(AUTH_PASSWORD, k);
					return resultStr;
						}
			}catch(Exception e){
				e.printStackTrace();
				
			}
			return null;
			
		}

}

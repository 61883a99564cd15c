/*
 * Sends POST requests through OkHttpUtils to an API base URL read from the system property
 * "juxiangyuan.api", falling back to a default. Headers come from the static headMap, which
 * getHeadersMap refills with token, appkey, timestamp and sign. POST_FILES refreshes headMap
 * before each upload, while POST sends whatever headMap currently holds. Each request carries
 * actionID as its id, which QCallback receives in its callbacks.
 */
package com.pelvevik.juxiangyuan.net;

import android.content.Context;

import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.util.StringUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QMethod {

    /**
     * Shared by every request. Each getHeadersMap call replaces it with a fresh map rather than
     * editing the old one.
     */
    private static Map<String, String> headMap;

    // Fills the shared headMap; the returned map is a new, empty one.
    public static Map<String, String> getHeadersMap(Context context) {
        headMap = new HashMap<>();
        headMap.put("token", Utils.getUToken(context));
        headMap.put("appkey", "YOUR_APP_KEY");
        // Milliseconds since the epoch, written as a decimal string.
        headMap.put("timestamp", System.currentTimeMillis() + "");
        headMap.put("sign", "");

        return new HashMap<>();
    }
	
	/**
	 * @param url String接口名
	 * @param dataMap Map参数
	 * @param actionID int 网络请求编号
	 * @param quejobCallBack QCallback 网络请求回调
	 */
	public static void POST(String url, Map<String, String> dataMap, int actionID, QCallback quejobCallBack) {
        String uriApi = System.getProperty("juxiangyuan.api", "https://api.school.example/api/");
		// The url parameter is a relative name: passing "x" sends the request to the base URL
		// followed by "x".
		url = uriApi + url;
		PostStringBuilder pomBuilder = OkHttpUtils.postString();
        // The parameters travel as a JSON string body, not as form fields.
        String json = StringUtils.map2json(dataMap);
        pomBuilder.url(url)
                .id(actionID)
                .headers(headMap)
                .content(json)
                .build()
                .execute(quejobCallBack);
	}

    public static void POST_FILES(List<PostFormBuilder.FileInput> files, int actionID, QCallback quejobCallBack) {
        String url = System.getProperty("juxiangyuan.api", "https://api.school.example/api/") + QUrlName.UPLOAD_IMGS;
        // The returned map is discarded; this call only refreshes headMap before the headers are
        // attached.
        getHeadersMap(YiApplication.getContext());
        PostFormBuilder pomBuilder = OkHttpUtils.post();
        pomBuilder.id(actionID)
                .headers(headMap)
                .url(url)
                .addFile(files)
                .build()
                .execute(quejobCallBack);
    }

    public static void POST_HEAD(List<PostFormBuilder.FileInput> files, int actionID, QCallback quejobCallBack) {
    }
}

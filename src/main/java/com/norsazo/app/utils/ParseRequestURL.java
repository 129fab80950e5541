/*
 * Turns the query part of a URL string into a key-to-value map. TruncateUrlPage cuts out the text
 * after the first '?', and URLRequest splits that text on '&' and then on '='.
 */
package com.norsazo.app.utils;

import java.util.HashMap;
import java.util.Map;

public class ParseRequestURL {
	private static String TruncateUrlPage(String strURL)
	{
	    String strAllParam=null;
	    String[] arrTemp=null;
	    
	    strURL=strURL.trim();
	    
	    // Because the split is on every '?', arrTemp[1] ends at a second '?' if there is one.
	    arrTemp=strURL.split("[?]");
	    
	    if(strURL.length()>1)
	    {
	        if(arrTemp.length>1)
	            if(arrTemp[1] != null ){
	                strAllParam=arrTemp[1];
	            }
	    }
	    return strAllParam;
	}
	public static Map<String, String> URLRequest(String URL)
	{
	    Map<String, String> mapRequest = new HashMap<String, String>();
	    String[] arrSplit = null;
	    String strUrlParam = TruncateUrlPage(URL);

	    if (strUrlParam == null) {
	        return mapRequest;
	    } else {
	        // 每个键值为一组
	        arrSplit = strUrlParam.split("[&]");
	        for (String strSplit : arrSplit) {
	            String[] arrSplitEqual = null;
	            arrSplitEqual = strSplit.split("[=]");
	            // 解析出键值
	            if (arrSplitEqual.length > 1) {
	                // Text after a second '=' is dropped, a repeated key keeps its last value, and
	                // values are not URL-decoded.
	                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
	            } else {
	                if (!arrSplitEqual[0].isEmpty()) {
	                    // 只有参数没有值，以空值加入
	                    mapRequest.put(arrSplitEqual[0], "");
	                }
	            }
	        }
	    }
	    return mapRequest;
	}
	
}

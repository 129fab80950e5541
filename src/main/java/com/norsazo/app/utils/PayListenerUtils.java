/*
 * Broadcasts the outcome of a payment to every registered PayResultListener. Callers register
 * through the singleton, and a result is reported by calling addSuccess, addError or addCancel.
 * Each of these calls the matching method on every listener, in registration order.
 */
package com.norsazo.app.utils;

import android.content.Context;

import com.norsazo.app.listener.PayResultListener;

import java.util.ArrayList;

public class PayListenerUtils {
	
	private Context mContext;
	private static PayListenerUtils instance = null;
	private PayListenerUtils(Context context){
		this.mContext = context;
	}
	
	/**
	 * The context is taken only on the first call; later calls return the existing instance
	 * whatever context they pass.
	 */
	public synchronized static PayListenerUtils getInstance(Context context){
		if(instance == null){
			instance = new PayListenerUtils(context);
		}
		return instance;
	}
	
	private static final ArrayList<PayResultListener> resultList = new ArrayList<PayResultListener>();
	
	public void addListener(PayResultListener listener){
		if(!resultList.contains(listener)){
			resultList.add(listener);
		}
	}
	
	public void removeListener(PayResultListener listener){
		if(resultList.contains(listener)){
			resultList.remove(listener);
		}
	}
	
	public void addSuccess(){
		for(PayResultListener listenern :resultList){
			listenern.onPaySuccess();
		}
	}
	
	public void addError(){
		for(PayResultListener listenern :resultList){
			listenern.onPayError();
		}
	}
	
	public void addCancel(){
		for(PayResultListener listenern :resultList){
			listenern.onPayCancel();
		}
	}
	
}

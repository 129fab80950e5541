/*
 * Validates a money amount typed into an EditText and is meant to be driven from a text watcher.
 * beforeTextChanged saves the previous text. On any rejected edit, onTextChanged puts that text
 * back with the cursor one position before its end.
 */
package com.norsazo.app.utils;

import android.widget.EditText;

public class RedEnvelopeTextExecuter {
	private EditText textObj;
	private String moneyText = "";
	private int    moneySelection = 0;
	private int maxAmount;
	public RedEnvelopeTextExecuter(EditText editText, int max){
		this.textObj = editText;
		this.maxAmount = max;
	}
	private void execException(){
		textObj.setText(moneyText);
  		textObj.setSelection(moneySelection);
	}
	public void beforeTextChanged(CharSequence s) {
	      moneyText = s.toString();
	      moneySelection = (((s!=null)&&!s.toString().equals(""))? s.toString().length()-1:0);
	}

	public void onTextChanged(CharSequence s) {
		  if ((s==null)||s.toString().equals("")){
		   return ;
		  }
	      String userText = s.toString();
	         //判断用户第一个字符是否为’0：如果是0的后面第二个字符应该问’。’，如果不是返回上一步状态
	      if(userText.length() >= 2 && userText.charAt(0) == '0' && userText.charAt(1) != '.' ){
	    	  execException();
	       	     return ;
	      }
    
	      int index = userText.indexOf(".");
	      //唯一的’.’在末尾时，先去掉再解析
	      if(index==userText.lastIndexOf(".")&&index == userText.length() - 1){
	       userText = userText.substring(0, userText.length() - 1);
	      }
	      
	       try {
	    	   // The limit is exclusive: with a max of 200, "199.99" passes and "200" is restored
	    	   // to the old text. Unparsable input such as "1.2.3" is also restored.
	    	   if (Double.valueOf(Double.parseDouble(userText)) >= maxAmount) {
	    		   execException();
	    		   return;
	    		   }
	    	   } catch (Exception e) {
	    		   execException();
	    		   return;
	    	   }
	       
	      //如果’.‘在起始位置，返回上一步状态
	      if(index == 0){
	           execException();
	       	     return ;
	      }
	      //输入的字符是否保留两位小数
	      if(index < 0){
	           return;
	      }else if(index + 2 < userText.length() - 1){
	           execException();
	       	     return ;
	      }
	 }
	    
}

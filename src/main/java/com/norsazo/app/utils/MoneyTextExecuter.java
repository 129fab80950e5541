package com.norsazo.app.utils;

import android.widget.EditText;

/**
 * Keeps a money field to a valid amount with at most two decimals, called from the field's
 * TextWatcher. A rejected edit restores the text saved in beforeTextChanged, with the caret one
 * before its end.
 */
public class MoneyTextExecuter {
    private EditText textObj;
    private String moneyText = "";
    private int moneySelection = 0;

    public MoneyTextExecuter(EditText editText) {
        this.textObj = editText;
    }

    private void execException() {
        textObj.setText(moneyText);
        textObj.setSelection(moneySelection);
    }

    public void beforeTextChanged(CharSequence s) {
        moneyText = s.toString();
        moneySelection = moneyText.isEmpty() ? 0 : moneyText.length() - 1;
    }

    public void onTextChanged(CharSequence s) {
        if (s == null || s.length() == 0) {
            return;
        }
        String userText = s.toString();
        // A leading 0 must be followed by '.', e.g. "05" is rejected.
        if (userText.length() >= 2 && userText.charAt(0) == '0' && userText.charAt(1) != '.') {
            execException();
            return;
        }
        int index = userText.indexOf(".");
        // A leading '.', a second '.' or a third decimal is rejected.
        if (index == 0 || index != userText.lastIndexOf(".") || (index > 0 && userText.length() - index - 1 > 2)) {
            execException();
            return;
        }
        try {
            Double.parseDouble(userText);
        } catch (NumberFormatException e) {
            execException();
        }
    }
}

/*
 * Keeps an EditText's text grouped in blocks of four separated by single spaces. After each edit
 * it drops every space and inserts one before each fourth character, and it rewrites the text only
 * when the result differs. bind attaches a fresh watcher to a field.
 */
package com.quadalor.app.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 银行卡号输入时每4位加一个空格，如 6222 0212 3456 7890
 */
public class BankCardTextWatcher implements TextWatcher {

    private boolean formatting;

    public static void bind(EditText editText) {
        editText.addTextChangedListener(new BankCardTextWatcher());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        // Only spaces are removed, so any other character is counted and grouped too; e.g. "62220"
        // becomes "6222 0".
        String digits = s.toString().replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        // Skipping equal text avoids a pointless replace on every keystroke when the text is
        // already formatted.
        if (!formatted.toString().equals(s.toString())) {
            // 替换文字会再次回调本方法，标记后跳过
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }
}

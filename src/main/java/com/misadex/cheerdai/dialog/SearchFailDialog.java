/*
 * Fills the parent's title and message right before the parent builds its view.
 */
package com.misadex.cheerdai.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.misadex.cheerdai.R;

/**
 * 类描述：保养维修查询结果可能不完整时的提示（R.string.fail_hint），只有一个关闭按钮
 */
public class SearchFailDialog extends ZDSGDialog {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle("温馨提示");
        // getString needs an attached fragment, and this must run before super.onCreateView, which
        // reads the fields.
        setMessage(getString(R.string.fail_hint));
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}

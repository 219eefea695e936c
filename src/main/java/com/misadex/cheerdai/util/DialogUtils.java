/*
 * Static helpers that each create a `DialogFragment`, configure it, show it on the activity's
 * support `FragmentManager` with an empty tag, and make it non-cancelable. Only `uploadDialog`
 * returns its dialog, so callers that need to dismiss a dialog later must use that one; the others
 * are shown and left to close themselves. In `initDialog` the recharge listener opens
 * `MemberRechargeActivity`. All dialogs share the empty tag, so they cannot be told apart by tag
 * lookup.
 */
package com.misadex.cheerdai.util;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.misadex.cheerdai.activity.MemberRechargeActivity;
import com.misadex.cheerdai.dialog.BalanceDialog;
import com.misadex.cheerdai.dialog.CommitDialog;
import com.misadex.cheerdai.dialog.ProtocolDialog;
import com.misadex.cheerdai.dialog.SearchFailDialog;
import com.misadex.cheerdai.dialog.ZDSGDialog;

public class DialogUtils {
    public static void initDialog(final FragmentActivity context) {
        final BalanceDialog balanceDialog = new BalanceDialog();
        // `show` commits the fragment, and the non-cancelable flag set afterwards is stored on the
        // fragment. It is applied when the dialog is created, so calling it after `show` still
        // takes effect.
        balanceDialog.show(context.getSupportFragmentManager(), "");
        balanceDialog.setCancelable(false);
        balanceDialog.setListener(new BalanceDialog.RechargeListener() {
            @Override
            public void click() {
                // Started from the activity passed in, so the recharge screen opens in that
                // activity's task.
                context.startActivity(new Intent(context, MemberRechargeActivity.class));
            }
        });
    }

    public static CommitDialog uploadDialog(final FragmentActivity context, String message) {
        CommitDialog commitDialog = new CommitDialog();
        // The dialog receives the application context rather than the activity.
        commitDialog.setContext(context.getApplicationContext());
        commitDialog.setMessage(message);
        commitDialog.show(context.getSupportFragmentManager(), "");
        commitDialog.setCancelable(false);
        return commitDialog;
    }

    public static void showProcotolDialog(final FragmentActivity context) {
        ProtocolDialog protocolDialog = new ProtocolDialog();
        protocolDialog.show(context.getSupportFragmentManager(), "");
        protocolDialog.setCancelable(false);
    }

    /**
     * 温馨提示
     */
    public static void showHintDialog(final FragmentActivity context, String title, String message) {
        // Title and message are set before `show`, so they are in place when the dialog builds its
        // views.
        ZDSGDialog zdsgDialog = new ZDSGDialog();
        zdsgDialog.setMessage(message);
        zdsgDialog.setTitle(title);
        zdsgDialog.show(context.getSupportFragmentManager(), "");
        zdsgDialog.setCancelable(false);
    }

    public static void showBYWXDialog(final FragmentActivity context) {
        // Unlike the other helpers, this dialog takes no message or listener.
        SearchFailDialog searchFailDialog = new SearchFailDialog();
        searchFailDialog.show(context.getSupportFragmentManager(), "");
        searchFailDialog.setCancelable(false);
    }
}

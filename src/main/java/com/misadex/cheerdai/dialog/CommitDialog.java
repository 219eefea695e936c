/*
 * Displays a progress dialog with a message and an image spun by a rotate animation. The animation
 * starts when the view is built and is cleared when the view is destroyed. setContext and
 * setMessage must both be called before the dialog creates its view, because findView reads them
 * once; later changes do not reach the shown text.
 */
package com.misadex.cheerdai.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.util.DensityUtils;
import com.misadex.cheerdai.util.ScreenUtils;

public class CommitDialog extends DialogFragment {
    private ImageView iv_loading;
    private Context context;
    private String message;
    private Animation rotateAnimation;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.upload_hint_dialog, null);
        findView(view);
        return view;
    }

    @Override
    public void onResume() {
        // Width is the screen width less dp2px(50), a wider margin than the 20 used by the confirm
        // dialogs. Height is left as the window already has it.
        getDialog().getWindow().setLayout(ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 50), getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        super.onResume();
    }

    private void findView(View view) {
        // Loads the animation with the Context from setContext, not getActivity, so that field
        // must be set first.
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);
        LinearInterpolator lir = new LinearInterpolator();//  设置动画的插值器,使其匀速旋转。
        rotateAnimation.setInterpolator(lir);
        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
        tv_message.setText(message);
        iv_loading = (ImageView) view.findViewById(R.id.iv_loading);
        if (rotateAnimation != null) {
            iv_loading.startAnimation(rotateAnimation);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the spinning started in findView so the animation does not keep running on the
        // image.
        if (rotateAnimation != null) {
            iv_loading.clearAnimation();//清除动画
        }
    }
}

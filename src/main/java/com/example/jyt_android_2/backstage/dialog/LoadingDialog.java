/*
 * Shows a rotating progress image with a tip text in a dialog. The first show() builds the dialog
 * and its views and keeps them, and later calls just redisplay that dialog. dismiss() and setTip()
 * do nothing before the first show().
 */
package com.example.jyt_android_2.backstage.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jyt_android_2.R;

public class LoadingDialog {
	private LayoutInflater inflater;
	private Animation animation; // 动画
	private View view;
	private ImageView progressImage;
	private TextView tipView;
	private AlertDialog dialog = null;

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public void show(Context context) {
		// The Context is used only on this first call, so the dialog stays tied to that first
		// Context.
		if (dialog == null) {
			inflater = LayoutInflater.from(context);
			// 构建 progress_custom.xml 视图内容
			view = inflater.inflate(R.layout.progress_custom, null);
			progressImage = (ImageView) view
					.findViewById(R.id.custom_progress_image);
			tipView = (TextView) view.findViewById(R.id.custom_progress_tip);
			tipView.setText(R.string.dialog_message);
			tipView.setTextColor(context.getResources().getColor(
					R.color.pressed));
			// setContentView follows show() so that the inflated layout replaces the default
			// content the AlertDialog installs when shown.
			dialog = new AlertDialog.Builder(context).show();
			dialog.setContentView(view);
			animation = AnimationUtils.loadAnimation(context,
					R.anim.anim_custom_progress_rotate);// 获取动画
			animation.setInterpolator(new LinearInterpolator());// 设置插值器
		} else {
			dialog.show();
		}
		// This runs on both branches, so the rotation restarts on every show.
		if (animation != null && progressImage != null) {
			progressImage.startAnimation(animation); // 启动动画
		}
	}

	public void setTip(String str) {
		if (tipView != null) {
			tipView.setText(str);
		}
	}
}

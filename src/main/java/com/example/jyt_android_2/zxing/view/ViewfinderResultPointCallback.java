package com.example.jyt_android_2.zxing.view;

import com.a.a.o;
import com.a.a.p;

/**
 * 可能的结果点回调
 *
 */
public final class ViewfinderResultPointCallback implements p {

	private final ViewfinderView viewfinderView;

	public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
		this.viewfinderView = viewfinderView;
	}

	@Override
	public void a(o point) {
		viewfinderView.addPossibleResultPoint(point);
	}

}

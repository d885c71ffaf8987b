/*
 * Owns the single Camera and the viewfinder geometry. openDriver must come first: it opens the
 * camera, attaches the preview surface and records the preview size. startPreview and
 * requestPreviewFrame act only while a camera is open, and closeDriver releases it and drops both
 * cached rects. The screen rect comes from the display metrics and is scaled into preview
 * coordinates, which buildLuminanceSource uses to crop each frame.
 */
package com.example.jyt_android_2.zxing.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * 相机管理：打开相机与预览，计算取景框，并把取景框内的预览数据交给zxing。
 */
public final class CameraManager {

	private final Context context;
	private Camera camera;
	private Camera.Size previewSize;
	private Rect framingRect;
	private Rect framingRectInPreview;

	public CameraManager(Context context) {
		this.context = context;
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
		// A camera that is already open is reused, so a second openDriver only rebinds the surface
		// and rereads the preview size.
		if (camera == null) {
			camera = Camera.open();
			if (camera == null) {
				throw new IOException("没有可用的相机");
			}
		}
		camera.setPreviewDisplay(holder);
		previewSize = camera.getParameters().getPreviewSize();
	}

	public void closeDriver() {
		if (camera != null) {
			camera.release();
			camera = null;
			framingRect = null;
			framingRectInPreview = null;
		}
	}

	public void startPreview() {
		if (camera != null) {
			camera.startPreview();
		}
	}

	public void stopPreview() {
		if (camera != null) {
			camera.stopPreview();
		}
	}

	/** 请求下一帧预览数据 */
	public void requestPreviewFrame(Camera.PreviewCallback callback) {
		if (camera != null) {
			// One-shot: the callback receives a single frame and must request again to get the
			// next.
			camera.setOneShotPreviewCallback(callback);
		}
	}

	/** 屏幕上的取景框：宽度的3/4、高度的1/3，居中 */
	public Rect getFramingRect() {
		if (framingRect == null && camera != null) {
			DisplayMetrics screen = context.getResources().getDisplayMetrics();
			// On a 1080x1920 screen: width 810, height 640, left 135 and top 640, giving Rect(135,
			// 640, 945, 1280).
			int width = screen.widthPixels * 3 / 4;
			int height = screen.heightPixels / 3;
			int left = (screen.widthPixels - width) / 2;
			int top = (screen.heightPixels - height) / 2;
			framingRect = new Rect(left, top, left + width, top + height);
		}
		return framingRect;
	}

	/** 取景框换算到预览帧的坐标 */
	public Rect getFramingRectInPreview() {
		if (framingRectInPreview == null) {
			Rect frame = getFramingRect();
			if (frame == null) {
				return null;
			}
			DisplayMetrics screen = context.getResources().getDisplayMetrics();
			// Each edge scales by preview size over screen size on its axis; with a 1280x720
			// preview on that screen, left 135 becomes 135*1280/1080 = 160 and top 640 becomes
			// 640*720/1920 = 240.
			framingRectInPreview = new Rect(frame.left * previewSize.width / screen.widthPixels,
					frame.top * previewSize.height / screen.heightPixels,
					frame.right * previewSize.width / screen.widthPixels,
					frame.bottom * previewSize.height / screen.heightPixels);
		}
		return framingRectInPreview;
	}

	/** 预览帧（YUV）中取景框部分的亮度数据 */
	public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
		Rect rect = getFramingRectInPreview();
		return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
				rect.width(), rect.height(), false);
	}
}

/*
 * Shows the camera preview behind a viewfinder and decodes frames one at a time until one holds a
 * code. onCreate builds the CameraManager and the reader hints. onResume opens the camera at once
 * if the surface exists, and otherwise waits for surfaceCreated. Each frame is requested one-shot,
 * so onPreviewFrame either returns the text and finishes or asks for the next frame. onPause stops
 * the preview and releases the camera.
 */
package com.example.jyt_android_2.activitys.zxingCapture;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.example.jyt_android_2.R;
import com.example.jyt_android_2.zxing.camera.CameraManager;
import com.example.jyt_android_2.zxing.view.ViewfinderResultPointCallback;
import com.example.jyt_android_2.zxing.view.ViewfinderView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * 扫描条码/二维码：显示"Title"，在取景框下预览相机，逐帧用zxing解码，
 * 成功后以RESULT_OK返回"scan_result"；返回键返回RESULT_CANCELED。
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	private CameraManager cameraManager;
	private ViewfinderView viewfinderView;
	/**
	 * True from surfaceCreated until surfaceDestroyed; onResume uses it to choose between opening
	 * the camera now and waiting for the surface.
	 */
	private boolean hasSurface;
	/**
	 * One reader serves every frame: hints are set once in onCreate, and its state is reset after
	 * each decode attempt.
	 */
	private final MultiFormatReader reader = new MultiFormatReader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture);
		((TextView) findViewById(R.id.capture_title)).setText(getIntent().getStringExtra("Title"));
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		cameraManager = new CameraManager(this);
		viewfinderView.setCameraManager(cameraManager);
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		// With this hint the reader reports candidate points while decoding, and the callback
		// passes them to the viewfinder to draw.
		hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderResultPointCallback(viewfinderView));
		reader.setHints(hints);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceHolder holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
		if (hasSurface) {
			initCamera(holder);
		} else {
			// Opening waits for surfaceCreated because the preview needs a surface to draw into.
			holder.addCallback(this);
		}
	}

	@Override
	protected void onPause() {
		// closeDriver releases the camera and drops the cached framing rects, so the next onResume
		// opens the camera and measures again.
		cameraManager.stopPreview();
		cameraManager.closeDriver();
		super.onPause();
	}

	private void initCamera(SurfaceHolder holder) {
		try {
			cameraManager.openDriver(holder);
			cameraManager.startPreview();
			cameraManager.requestPreviewFrame(this);
		} catch (Exception e) {
			// A failed open or preview start is only logged; the screen stays open with no frames
			// requested and no result set.
			Log.e("CaptureActivity", "camera", e);
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		try {
			// The luminance source covers only the viewfinder area in preview coordinates, so only
			// codes inside the box are decoded.
			Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
					cameraManager.buildLuminanceSource(data, size.width, size.height))));
			Intent intent = new Intent();
			intent.putExtra("scan_result", result.getText());
			setResult(RESULT_OK, intent);
			finish();
		} catch (ReaderException e) {
			// 本帧没有可识别的码，等下一帧
			cameraManager.requestPreviewFrame(this);
		} finally {
			// Runs after both success and failure, so the next decodeWithState starts without
			// state left from this frame.
			reader.reset();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}
}

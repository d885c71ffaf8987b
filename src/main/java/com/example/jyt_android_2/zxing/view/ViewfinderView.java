/*
 * Draws the scanning overlay above the camera preview: a dimmed mask outside the framing rectangle
 * from CameraManager, corner marks, a laser line sweeping up and down with pulsing alpha, and dots
 * for candidate points. Decoder callbacks add points through addPossibleResultPoint, and onDraw
 * swaps the collecting list out, drawing its points large and the previous frame's points small.
 * Nothing is drawn until setCameraManager has been called and a framing rectangle exists. While
 * scanning, each onDraw schedules a redraw of the frame area plus a 6-pixel margin 40 ms later, so
 * the animation drives itself; with a result bitmap shown, that rescheduling stops.
 */
package com.example.jyt_android_2.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.example.jyt_android_2.R;
import com.example.jyt_android_2.zxing.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 在相机预览之上覆盖一个取景器，并绘制扫描线和可能的结果点。
 *
 */
public final class ViewfinderView extends View {

	/**
	 * 相机的扫描线的滑动速度
	 */
	private static final int SPEED = 10;

	/**
	 * 扫描线的透明度变化序列，逐帧循环使用。
	 */
	private static final int[] scannerAlphas = { 0, 64, 128, 192, 255, 192,
			128, 64 };

	private final Paint paint;

	private Bitmap resultBitmap;

	private final int maskColor;

	private final int resultColor;

	private final int resultPointColor;

	/**
	 * Index into scannerAlphas for the next frame; it wraps after 8 frames so the laser keeps
	 * fading in and out.
	 */
	private int scannerAlphaIndex;

	/**
	 * Zero means the line has not been placed yet; onDraw then starts it at frame.top.
	 */
	private int scannerLineY = 0;

	/**
	 * 扫描线移动方向：'+'向下，'-'向上
	 */
	private int scannerDirection = '+';

	/**
	 * Points collected since the last draw, guarded by synchronizing on the list itself and
	 * replaced by a fresh list each time onDraw consumes it.
	 */
	private List possibleResultPoints;

	/**
	 * Points drawn in the previous frame, shown once more faintly; null when the last draw had
	 * none.
	 */
	private List lastPossibleResultPoints;

	private CameraManager cameraManager;

	private final int laserColor;

	private final int frameColor;

	/**
	 * 构造
	 * 
	 * @param context
	 * @param attrs
	 */
	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Resources resources = getResources();
		maskColor = resources.getColor(R.color.viewfinder_mask);
		resultColor = resources.getColor(R.color.result_view);
		frameColor = resources.getColor(R.color.viewfinder_frame);
		laserColor = resources.getColor(R.color.viewfinder_laser);
		resultPointColor = resources.getColor(R.color.possible_result_points);
		scannerAlphaIndex = 0;
		possibleResultPoints = new ArrayList(5);
		lastPossibleResultPoints = null;
	}

	/**
	 * 回收位图
	 */
	public void recycleResultBitmap() {
		Bitmap localBitmap = resultBitmap;
		resultBitmap = null;
		if (localBitmap != null)
			localBitmap.recycle();
		invalidate();
	}

	/**
	 * 增加可能的结果点
	 * 
	 * @param resultPoint
	 */
	public void addPossibleResultPoint(ResultPoint resultPoint) {
		// Caps the buffer: once it passes 20 points the oldest are dropped so only the newest 10
		// remain, e.g. at 21 points indices 0 to 10 are cleared.
		List points = possibleResultPoints;
		synchronized (points) {
			points.add(resultPoint);
			int size = points.size();
			if (size > 20) {
				points.subList(0, size - 10).clear();
			}
		}
	}

	/**
	 * 绘制自己的view
	 * 
	 * @param canvas
	 *            画布
	 */
	@Override
	public void onDraw(Canvas canvas) {

		Rect frame, previewFrame = null;
		int frameLeft, frameTop;
		if (cameraManager == null) {
			return; // 尚未设置相机管理器
		}

		frame = cameraManager.getFramingRect();

		if (frame == null) {
			return;
		}

		if (scannerLineY == 0) {
			scannerLineY = frame.top;
		}

		int width = canvas.getWidth();
		int height = canvas.getHeight();

		// 绘制取景器外的遮罩效果
		paint.setColor(resultBitmap != null ? resultColor : maskColor);
		// The four mask rectangles surround the frame, leaving columns frame.left through
		// frame.right and rows frame.top through frame.bottom uncovered.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1,
				paint);
		canvas.drawRect(0, frame.bottom + 1, width, height, paint);

		if (resultBitmap != null) {

			paint.setAlpha(160);
			canvas.drawBitmap(resultBitmap, null, frame, paint);
		} else {

			// 取景器框线
			paint.setColor(frameColor);
			// Each corner gets an L shape made of two bars, 10 pixels thick and 50 pixels long.
			canvas.drawRect(frame.left, frame.top, frame.left + 10,
					frame.top + 50, paint);
			canvas.drawRect(frame.left, frame.top, frame.left + 50,
					frame.top + 10, paint);
			canvas.drawRect(frame.right - 10, frame.top, frame.right + 1,
					frame.top + 50, paint);
			canvas.drawRect(frame.right - 50, frame.top, frame.right,
					frame.top + 10, paint);

			canvas.drawRect(frame.left, frame.bottom - 49, frame.left + 10,
					frame.bottom + 1, paint);
			canvas.drawRect(frame.left, frame.bottom - 10, frame.left + 50,
					frame.bottom + 1, paint);
			canvas.drawRect(frame.right - 10, frame.bottom - 49,
					frame.right + 1, frame.bottom + 1, paint);
			canvas.drawRect(frame.right - 50, frame.bottom - 10, frame.right,
					frame.bottom + 1, paint);

			// 绘制扫描线
			paint.setColor(laserColor);
			paint.setAlpha(scannerAlphas[scannerAlphaIndex]);
			scannerAlphaIndex = (scannerAlphaIndex + 1) % scannerAlphas.length;

			// The line moves 10 pixels per frame and reverses within 10 pixels of an edge; e.g.
			// with frame.top 100 and frame.bottom 400 it climbs to 390, then turns back and
			// reverses again at 110.
			if (scannerDirection == '+') {
				scannerLineY = scannerLineY + SPEED;
				if (scannerLineY >= frame.bottom - SPEED) {
					scannerDirection = '-';
				}
			} else if (scannerDirection == '-') {
				scannerLineY = scannerLineY - SPEED;
				if (scannerLineY <= frame.top + SPEED) {
					scannerDirection = '+';
				}
			}

			canvas.drawRect(frame.left + 10, scannerLineY - 1, frame.right - 10,
					scannerLineY + 3, paint);

			previewFrame = cameraManager.getFramingRectInPreview();
			// Candidate points arrive in preview-frame coordinates, and these ratios map them onto
			// the on-screen frame; e.g. a 600-pixel frame over a 300-pixel preview gives 2, so x
			// 100 lands 200 pixels right of frame.left.
			float scaleX = frame.width() / (float) previewFrame.width();
			float scaleY = frame.height() / (float) previewFrame.height();

			// 绘制停留在取景框内的小点
			List currentPossible = possibleResultPoints;
			List currentLast = lastPossibleResultPoints;
			frameLeft = frame.left;
			frameTop = frame.top;
			// With no new points, the previous set is dropped, so stale dots vanish after one
			// frame.
			if (currentPossible.isEmpty()) {

				lastPossibleResultPoints = null;
			} else {

				// 换用新的列表收集结果点，本次的点留作下一帧的上一次结果点
				possibleResultPoints = new ArrayList(5);
				lastPossibleResultPoints = currentPossible;
				paint.setAlpha(160);
				paint.setColor(resultPointColor);
				synchronized (currentPossible) {
					for (Object o : currentPossible) {

						ResultPoint point = (ResultPoint) o;
						canvas.drawCircle(
								frameLeft + (int) (point.getX() * scaleX), frameTop
										+ (int) (point.getY() * scaleY), 6.0F,
								paint);

					}
				}

			}

			// The previous frame's points are redrawn smaller and fainter, at radius 3 and alpha
			// 80, leaving a short fading trail.
			if (currentLast != null) {

				paint.setAlpha(80);
				paint.setColor(resultPointColor);
				synchronized (currentLast) {
					for (Object l : currentLast) {

						ResultPoint point = (ResultPoint) l;
						canvas.drawCircle(
								frameLeft + (int) (point.getX() * scaleX), frameTop
										+ (int) (point.getY() * scaleY), 3.0F,
								paint);

					}
				}
			}

			// 只刷新扫描框的内容，其他地方不刷新
			postInvalidateDelayed(40, frame.left - 6, frame.top - 6,
					frame.right + 6, frame.bottom + 6);

		}
	}

	public void setCameraManager(CameraManager cameraManager) {
		this.cameraManager = cameraManager;
	}
}

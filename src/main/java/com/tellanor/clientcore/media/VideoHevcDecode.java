/*
 * Feeds HEVC frames into a MediaCodec decoder that renders directly to a Surface. The first Decode
 * call that finds parameter sets (csd-0) near the start of its frame creates, configures and
 * starts the codec, then starts a render thread. Later calls only queue input. The render thread
 * drains output buffers to the Surface while Decode fills input buffers, so both share
 * _MediaCodec. Each failure asks the static listener for a new I-frame. Stop ends the thread
 * before it stops and releases the codec.
 */
package com.tellanor.clientcore.media;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import com.tellanor.clientcore.util.MyLog;
import com.tellanor.clientcore.util.Util;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

/**
 * Lint's API check is suppressed because getInputBuffer is reached only on API 21 and later,
 * through the runtime SDK checks in Decode.
 */
@SuppressLint("NewApi")
public class VideoHevcDecode {

	/**
	 * Listener that Decode and the render thread call whenever a frame fails or no decoder could
	 * be built, so the stream source can send a fresh I-frame.
	 */
	public interface IDecodeErrorRequestIFream
	{
		void RequestIFream();
	}

	private Surface							_Surface			= null;
	private int								_SrcW				= 0;
	private int								_SrcH				= 0;
	private MediaCodec						_MediaCodec			= null;
	private ByteBuffer[]					_InputBuffers		= null;
	private MediaCodec.BufferInfo			_BufferInfo			= new MediaCodec.BufferInfo();
	private Thread							_Thread				= null;
	/**
	 * Only Stop sets this. It is volatile so the render thread's loop sees the change without
	 * locking.
	 */
	private volatile boolean				_stop				= false;
	/**
	 * Stays 0 until Decode's catch latches a negative code. It is read through DecodeError.
	 */
	private int 							mDecodeErrorCode	= 0;
	/**
	 * Counts consecutive failed Decode calls. It is cleared when a decoder is created and after
	 * every queued frame.
	 */
	private int								mDecodeErrorCount 	= 0;

	/** Called on decode errors to {@link IDecodeErrorRequestIFream#RequestIFream() request} a new I-frame. */
	public static IDecodeErrorRequestIFream mIDecodeErrorRequestIFream = null;




	/**
	 * Stores the arguments only. No codec exists until Decode sees config data.
	 */
	public VideoHevcDecode(Surface surface,  int inWidth, int inHeight) {
		_Surface = surface;
		_SrcW = inWidth;
		_SrcH = inHeight;
	}

	/**
	 * data must be non-null and hold one whole unit, since its length and bytes are used directly.
	 * No exception leaves this method: each one is counted, logged and turned into an I-frame
	 * request.
	 */
	public final void Decode(byte[] data) {

		try {
			if (null == _MediaCodec) {
				mDecodeErrorCount = 0;
				// Only the first 200 bytes, or the whole frame if it is shorter, are passed in for
				// the parameter-set lookup. A 5000-byte frame is searched in bytes 0 to 199.
				final int check_len = Math.min(data.length, 200);
				final byte[] csd0 = Util.H265.getCsd0(data,0,check_len);
				if (null != csd0) {
					try {
						_MediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);
					} catch (IOException e) {
						MyLog.e("VideoHevcDecode.createDecoderByType error[" + e.getLocalizedMessage() + "]");
						e.printStackTrace();
						// On failure _MediaCodec stays null, so this frame is skipped and the next
						// call tries creation again.
						DecodeErrorCallback();
					}
					if (null != _MediaCodec) {
						MyLog.i("CSD0:" + Util.ByteToHex(csd0, csd0.length, " "));
						MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, _SrcW, _SrcH);
						if (Util.IsMediaCodecName("omx.allwinner.video.decoder.hevc")) {
							MyLog.i("Modity MediaFormat.KEY_MAX_INPUT_SIZE");
							format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1920 * 1080);
						}
						format.setByteBuffer("csd-0", ByteBuffer.wrap(csd0));
						format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE,1920*1080);
						format.setInteger(MediaFormat.KEY_WIDTH, _SrcW);
						format.setInteger(MediaFormat.KEY_HEIGHT, _SrcH);
						try {
							_MediaCodec.configure(format, _Surface, null, 0);
							_MediaCodec.start();
						} catch (RuntimeException e) {
							// A failed configure or start releases the half-built codec and nulls
							// it, so the next Decode call starts over. The rethrow reaches the
							// outer catch and counts as a failure.
							_MediaCodec.release();
							_MediaCodec = null;
							throw e;
						}
						// Up to API 20, input buffers come from this array, fetched once. Later
						// versions fetch each buffer by index in the queuing step below.
						if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
							_InputBuffers = _MediaCodec.getInputBuffers();
						} else {
							MyLog.i("User 21 Version");
						}

						_Thread = new Thread() {
							@Override
							public void run() {
								MyLog.i("VideoHevcDecode Render Thread Started");
								try {
									while (false == _stop) {
										if (null == _MediaCodec) {
											MyLog.i("VideoHevcDecode == null Thread exited");
											return;
										}
										int outIndex = -1;
										// The timeout is in microseconds, so this waits up to 100
										// ms and the loop rechecks _stop at least that often.
										outIndex = _MediaCodec.dequeueOutputBuffer(_BufferInfo, 100000);
										if (0 <= outIndex) {
											// Passing true renders the frame to the configured
											// Surface as it is released.
											_MediaCodec.releaseOutputBuffer(outIndex, true);
										} else if (MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED == outIndex) {
											MyLog.i("VideoHevcDecode INFO_OUTPUT_BUFFERS_CHANGED");
										} else if (MediaCodec.INFO_OUTPUT_FORMAT_CHANGED == outIndex) {
											//newFormat
											MediaFormat newFormat = _MediaCodec.getOutputFormat();
											MyLog.i("VideoHevcDecode New Format " + newFormat);
										} else if (MediaCodec.INFO_TRY_AGAIN_LATER == outIndex) {
											// no output yet, poll again
										} else {
											MyLog.i("VideoHevcDecode Unknown Output Index: " + outIndex);
										}
									}
								} catch (Exception e) {
									// Any exception ends this thread. A new one is started only
									// when a new codec is created.
									MyLog.e("VideoHevcDecode.RenderThread error[" + e.getClass().getName() + ", " + e.getLocalizedMessage() + "]");
									DecodeErrorCallback();
									e.printStackTrace();
								}
								MyLog.i("VideoHevcDecode Render Thread Exited");
							}
						};
						_Thread.setName("VideoHevcDecode Render Thread");
						_Thread.start();

						MyLog.i("Create VideoHevcDecode As Receive SPS PPS");
					}
				}
				else {
					DecodeErrorCallback();
					MyLog.i("VideoHevcDecode == null");
				}
			}

			if (null != _MediaCodec) {
				// Waits up to 50 ms for a free input buffer. A negative index means none became
				// free and the frame is dropped.
				int inIndex = _MediaCodec.dequeueInputBuffer(50000);
				if (inIndex >= 0) {
					ByteBuffer buffer = null;
					if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
						buffer = _InputBuffers[inIndex];
					} else {
						buffer = _MediaCodec.getInputBuffer(inIndex);
					}
					buffer.clear();
					try {
						buffer.put(data);
					} catch (BufferOverflowException e) {
						// The dequeued slot is handed back empty before the overflow is rethrown,
						// so the codec gets that input buffer back.
						_MediaCodec.queueInputBuffer(inIndex, 0, 0, 0, 0);
						throw e;
					}
					// Presentation time and flags are always 0. A frame larger than the buffer
					// makes put throw; the buffer goes back empty and the catch below handles it.
					_MediaCodec.queueInputBuffer(inIndex, 0, data.length, 0, 0);
					mDecodeErrorCount = 0;
				} else {
					MyLog.w("VideoHevcDecode there is no valid input buffer, drop this video frame:" + inIndex);
					DecodeErrorCallback();
				}
			}
		} catch (Exception e ) {
			// The 17th consecutive failure latches -250 into mDecodeErrorCode. The run is counted
			// from the last successfully queued frame, which resets mDecodeErrorCount to 0. Nothing
			// in this class sets the code back to 0.
			if (mDecodeErrorCount > 15) {
				mDecodeErrorCode = -250;
			}else {
				mDecodeErrorCount++;
			}
			MyLog.e("VideoHevcDecode.Decode error[" + e.getClass().getName() + ", " + e.getLocalizedMessage() + "]");
			DecodeErrorCallback();
			e.printStackTrace();
		}
	}

	/**
	 * Runs on whichever thread hit the error, the caller of Decode or the render thread.
	 */
	private void DecodeErrorCallback(){
		if (null != mIDecodeErrorRequestIFream){
			mIDecodeErrorRequestIFream.RequestIFream();
		}
	}

	public final int DecodeError(){
		if (mDecodeErrorCode != 0){
			MyLog.e("VideoHevcDecode DecodeError=" + mDecodeErrorCode);
		}
		return mDecodeErrorCode;
	}

	/**
	 * The thread is joined before the codec is stopped and released, so it is no longer polling
	 * the codec when that happens. _stop is never cleared, so a render thread started by a later
	 * Decode call exits at once.
	 */
	public final void Stop() {

		_stop = true;

		if ((null != _Thread) && (_Thread.isAlive())) {
			try {
				MyLog.i("VideoHevcDecode Begin Waiting Render Thread Finish");
				_Thread.join();
				MyLog.i("VideoHevcDecode Render Thread Finished");
			} catch (InterruptedException e) {
				MyLog.e("VideoHevcDecode Render Thread InterruptedException[" + e.getLocalizedMessage() + "]");
				e.printStackTrace();
			}
		}
		_Thread = null;

		if (null != _MediaCodec) {

			try {
				MyLog.i("VideoHevcDecode.stop");
				// stop and release are tried separately, so a failing stop still lets release run.
				_MediaCodec.stop();
			} catch (Exception e) {
				MyLog.e("VideoHevcDecode.stop error[" + e.getClass().getName() + ", " + e.getLocalizedMessage() + "]");
				e.printStackTrace();
			}

			try {
				MyLog.i("VideoHevcDecode.release");
				_MediaCodec.release();
			} catch (Exception e) {
				MyLog.e("VideoHevcDecode.release error[" + e.getClass().getName() + ", " + e.getLocalizedMessage() + "]");
				e.printStackTrace();
			}
			_MediaCodec = null;
		}
	}
}

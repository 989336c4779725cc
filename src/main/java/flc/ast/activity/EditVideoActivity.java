/*
 * Runs a single-clip video editing screen, with a VideoView preview above a timeline track.
 * Cropping, added music and filters are each rendered by EpEditor into a new file, and that file
 * becomes the input of the next edit; the static videoUrl and the field resultFile carry this
 * chain. tmpFile keeps the last crop so that later filters and music can be reverted. Stickers and
 * the background color are only collected on screen until the confirm button is pressed. Then
 * stickers are burned in first, the background second, and the final path is handed to
 * PreserveVideoActivity through its static field. initView reads the static videoUrl and
 * videoTime, so they must be set before the activity starts.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selranor.bottomtrackviewlib.BottomTrackView;
import com.selranor.bottomtrackviewlib.TrackModel;
import com.selranor.bottomtrackviewlib.audio.AudioTrackView;
import com.selranor.bottomtrackviewlib.effect.EffectTrackView;
import com.selranor.bottomtrackviewlib.entity.AudioInfoEntity;
import com.selranor.bottomtrackviewlib.entity.EffectTrackInfoEntity;
import com.selranor.bottomtrackviewlib.entity.VideoTrackInfoEntity;
import com.selranor.bottomtrackviewlib.entity.VideoTransitionInfo;
import com.selranor.bottomtrackviewlib.utils.DensityUtils;
import com.selranor.bottomtrackviewlib.video.VideoTrackView;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.marcinmoskala.arcseekbar.ProgressListener;
import com.stark.imgedit.view.StickerItem;

import flc.ast.databinding.ActivityEditVideoBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import lbkw.shengtang.bianji.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.UriUtil;
import stark.common.basic.utils.ViewUtil;

/**
 * The activity is its own listener for three sources: button clicks (onClick), the timeline's
 * BottomTrackListener callbacks (of which only videoDurationChanged does work), and the arc seek
 * bar's progress (invoke).
 */
public class EditVideoActivity extends BaseAC<ActivityEditVideoBinding> implements View.OnClickListener
        , BottomTrackView.BottomTrackListener, ProgressListener {
    /**
     * 参数
     */
    private int videoWidth;
    /**
     * videoWidth and videoHeight hold the decoded video's pixel size, filled in by the VideoView's
     * onPrepared listener. showVideoSticker needs them to convert on-screen sticker rectangles
     * into video coordinates; they stay 0 until the player has prepared.
     */
    private int videoHeight;
    /**
     * Holds the open tool panel: 1 crop, 2 music, 3 background, 4 sticker, 5 filter.
     * ivFunctionBack uses it to decide which panel to hide, and ivFunctionConfirm acts only when
     * it is 1.
     */
    private int flag = 1;
    /**
     * Holds the newest edit output. It is null until the first edit starts, and each edit replaces
     * it with a fresh empty file before the editor runs. onDestroy clears the output directory
     * only when it is non-null.
     */
    private File resultFile;
    /**
     * Starts as the source file and is replaced by each successful crop. ivFilter1 and ivMusic1
     * restore it as the current result.
     */
    private File tmpFile;
    /**
     * The handler is created while the activity is constructed, so the ticker it runs is posted to
     * that thread's looper and can touch views.
     */
    private final Handler handler = new Handler();
    private BottomTrackView bottomTrackView;
    private VideoTrackView videoTrackView;
    /**
     * A ticker that reschedules itself every 500 ms until onDestroy removes it. While the video
     * plays, it refreshes the position label and scrolls the timeline to match the playback
     * position.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 获取当前播放时间位置
            if (mDataBinding.videoView.isPlaying()) {
                // Once an edit exists, the total length is measured from resultFile on every tick.
                // Before that, the caller's videoTime string is shown as it stands.
                if (resultFile != null) {
                    mDataBinding.tvFrameColor.setText(DensityUtils.formatTime(mDataBinding.videoView.getCurrentPosition()) +
                            "/" + DensityUtils.formatTime(DensityUtils.getVideoDuration(resultFile.getPath())));
                } else {
                    mDataBinding.tvFrameColor.setText(DensityUtils.formatTime(mDataBinding.videoView.getCurrentPosition()) +
                            "/" + videoTime);
                }
                // Playback position is mapped onto the track's full edit width. For example,
                // 30,000 ms into a 60,000 ms clip with a 1,200 px track gives a fraction of 0.5
                // and a scroll of 600 px.
                float fraction = (float) mDataBinding.videoView.getCurrentPosition() / mDataBinding.videoView.getDuration();
                int scrollDistance = Math.round(fraction * bottomTrackView.getVideoTrackView().getMaxVideoEditWidth());
                HorizontalScrollView scrollView = bottomTrackView.videoScrollView;
                // The scroll view is checked for null before scrolling, so a tick that runs before
                // the track has built its scroll view does nothing.
                if (scrollView != null) {
                    scrollView.smoothScrollTo(scrollDistance, 0);
                }
            }
            // 每隔500毫秒继续执行Runnable
            handler.postDelayed(this, 500);
        }
    };
    /**
     * Mirrors the play button. It is set when playback starts and cleared on pause or when the
     * completion listener fires.
     */
    private boolean isPlay = false;
    /**
     * rotateAngle and item are overwritten on each pass of the sticker loop in showVideoSticker,
     * so after the loop they hold only the last sticker.
     */
    private float rotateAngle;
    /**
     * "#FFFFFF" means no background pass. Any other value makes confirm run showVideoFrame after
     * the stickers.
     */
    private String bgColor = "#FFFFFF";
    /**
     * tailorStartTime and tailorTotalTime are in seconds, set from the track in
     * videoDurationChanged. While tailorTotalTime is 0, cropping is refused.
     */
    private float tailorStartTime;
    private float tailorTotalTime;
    /**
     * Static input path set by the caller. Each edit overwrites it with the previous output, so
     * after several edits it no longer names the original file.
     */
    public static String videoUrl;
    /**
     * Static length of the source in "HH:mm:ss" form. It is parsed once for the track and
     * otherwise shown as text in the position label.
     */
    public static String videoTime;
    /**
     * One progress dialog is shared by crop, music and filter. It is built in initData and reset
     * to 0 before each run.
     */
    private ProgressDialog mProgressDialog;
    private StickerItem item;

    /**
     * Returns the layout resource for the base class to inflate into mDataBinding.
     */
    @Override
    public int onCreate() {
        return R.layout.activity_edit_video;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rlEditVideoRoot);

        // Parses videoTime into milliseconds for the track. With the formatter set to UTC,
        // "00:01:30" parses to 90,000 ms instead of being shifted by the device's offset. An empty
        // or unparsable string leaves the duration at 0.
        long videoDuration = 0L;
        if (!TextUtils.isEmpty(videoTime)) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC")); // 设置时区"UTC"
            try {
                videoDuration = formatter.parse(videoTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The label starts at zero elapsed time, with the caller's videoTime as the total.
        mDataBinding.tvFrameColor.setText("00:00:00" + "/" + videoTime);

        // tmpFile points at the source so that the restore buttons work even before any crop.
        tmpFile = new File(videoUrl);
        bottomTrackView = mDataBinding.bottomTrackView;
        bottomTrackView.setBottomTrackListener(this);
        videoTrackView = bottomTrackView.getVideoTrackView();
        // Puts the source on the track as one clip, using the parsed duration in milliseconds for
        // both its length and its end. With a zero duration the track gets a zero-length clip.
        bottomTrackView.addVideo(videoUrl, videoDuration, 0, videoDuration, 1f, false);
        // The crop-only model leaves trimming as the clip edit the track allows; cuts are reported
        // back through videoDurationChanged.
        bottomTrackView.setVideoTrackModel(TrackModel.VideoTrackModel.NORMAL_VIDEO_ONLY_CROP);
        videoTrackView.setSelectVideo(0);

        // Records the decoded frame size once the player is ready. Sticker export reads these
        // values later.
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
            }
        });
        // Keeps the sticker overlay exactly as large as the video view, including after invoke
        // changes its margins. Sticker rectangles then share the video view's coordinate space,
        // which is what getRealRect is given.
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mDataBinding.stickerView.getLayoutParams();
                params.width = right - left;
                params.height = bottom - top;
                mDataBinding.stickerView.setLayoutParams(params);
            }
        });
        //加载指定的视频文件
        Uri uri = UriUtil.path2Uri(mContext, videoUrl);
        // Seeking to 1 ms makes the view show the first frame as a still preview without starting
        // playback.
        mDataBinding.videoView.setVideoURI(uri);
        mDataBinding.videoView.seekTo(1);

        // ivEditVideoConfirm has no case in onClick, so it reaches super.onClick in the default
        // branch. The confirm id is handled in onClickCallback below.
        mDataBinding.ivEditVideoBack.setOnClickListener(this);
        mDataBinding.ivEditVideoConfirm.setOnClickListener(this);
        mDataBinding.ivEditVideoPlay.setOnClickListener(this);
        mDataBinding.ivEditVideoTailor.setOnClickListener(this);
        mDataBinding.ivEditVideoMusic.setOnClickListener(this);
        mDataBinding.ivEditVideoFrame.setOnClickListener(this);
        mDataBinding.ivEditVideoSticker.setOnClickListener(this);
        mDataBinding.ivEditVideoFilter.setOnClickListener(this);

        mDataBinding.ivFunctionBack.setOnClickListener(this);
        mDataBinding.ivFunctionConfirm.setOnClickListener(this);

        mDataBinding.ivFilter1.setOnClickListener(this);
        mDataBinding.ivFilter2.setOnClickListener(this);
        mDataBinding.ivFilter3.setOnClickListener(this);
        mDataBinding.ivFilter4.setOnClickListener(this);
        mDataBinding.ivFilter5.setOnClickListener(this);

        mDataBinding.ivMusic1.setOnClickListener(this);
        mDataBinding.ivMusic2.setOnClickListener(this);
        mDataBinding.ivMusic3.setOnClickListener(this);
        mDataBinding.ivMusic4.setOnClickListener(this);
        mDataBinding.ivMusic5.setOnClickListener(this);

        mDataBinding.ivSticker1.setOnClickListener(this);
        mDataBinding.ivSticker2.setOnClickListener(this);
        mDataBinding.ivSticker3.setOnClickListener(this);
        mDataBinding.ivSticker4.setOnClickListener(this);
        mDataBinding.ivSticker5.setOnClickListener(this);

        mDataBinding.ivFrame1.setOnClickListener(this);
        mDataBinding.ivFrame2.setOnClickListener(this);
        mDataBinding.ivFrame3.setOnClickListener(this);
        mDataBinding.ivFrame4.setOnClickListener(this);
        mDataBinding.ivFrame5.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The maximum of 100 matches the onProgress conversion of the editor's 0..1 fraction. The
        // dialog cannot be cancelled or dismissed by an outside touch, so it stays up until a
        // success or failure callback dismisses it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMax(100);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);

        // Seek bar changes arrive in invoke.
        mDataBinding.arcSeekBar.setOnProgressChangedListener(this);
    }

    /**
     * Uses the arc seek bar's progress as an equal margin on all four sides of the video view, in
     * pixels. A progress of 20 makes the view 40 px narrower and 40 px shorter, and the layout
     * listener then shrinks the sticker overlay to match.
     */
    @Override
    public void invoke(int progress) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDataBinding.videoView.getLayoutParams();
        layoutParams.setMargins(progress, progress, progress, progress);
        mDataBinding.videoView.setLayoutParams(layoutParams);
    }

    /**
     * 裁剪视频
     */
    private void addVideoTailor() {
        // tailorTotalTime stays 0 until the track reports a cut through videoDurationChanged.
        // Confirming before any cut only shows a hint.
        if (tailorTotalTime != 0) {
            mProgressDialog.setProgress(0);
            mProgressDialog.setTitle(getString(R.string.dialog_tailor_tips));
            mProgressDialog.show();

            // Edits chain: each operation takes the previous output as its input by overwriting
            // the static videoUrl, then points resultFile at a new file. Doing these two steps the
            // other way round would feed an empty output file to the editor. A failed edit points
            // resultFile back at its input, so the failed output is never used.
            if (resultFile != null) {
                videoUrl = resultFile.getPath();
            }

            // clip takes seconds. A cut that starts at 2,500 ms and lasts 10,000 ms becomes
            // clip(2.5, 10.0).
            EpVideo epVideo = new EpVideo(videoUrl);
            //参数：1.起始时间，单位秒；2.持续时长，单位秒
            epVideo.clip(tailorStartTime, tailorTotalTime);//视频裁剪
            // The output file is created before exec, so its path exists for the editor and for
            // the callbacks, which read resultFile.
            resultFile = FileUtil.createMediaFile("/appLocalAlbum", ".mp4");
            EpEditor.exec(epVideo, new EpEditor.OutputOption(resultFile.getPath()), new OnEditorListener() {
                @Override
                public void onSuccess() {
                    // Editor callbacks pass their work through runOnUiThread before they touch the
                    // dialog, the VideoView or the track views.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(R.string.video_tailor_success);
                            mProgressDialog.dismiss();

                            //保存临时文件
                            tmpFile = resultFile;

                            mDataBinding.videoView.setVideoURI(UriUtil.file2Uri(mContext, resultFile));
                            mDataBinding.videoView.seekTo(1);

                            // Before the cropped file is added, the selected item of whichever
                            // track is in edit mode is removed. The audio track is checked first,
                            // then the effect track, and the video track only when neither of the
                            // others is editing.
                            AudioTrackView audioTrackView = bottomTrackView.audioTrackView;
                            if (audioTrackView.editMode) {
                                if (audioTrackView.currentEditEntity != null) {
                                    audioTrackView.currentEditEntity.setRemove(true);
                                    audioTrackView.editMode = false;
                                    audioTrackView.audioInfoList.remove(audioTrackView.currentEditEntity);
                                    audioTrackView.currentEditEntity = null;
                                    audioTrackView.invalidate();
                                }
                            } else {
                                EffectTrackView effectTrackView = bottomTrackView.effectTrackView;
                                if (effectTrackView.isEditing) {
                                    if (effectTrackView.selectedEntity != null) {
                                        // 找到并删除当前移动的贴纸及其对应的时间组
                                        for (Map.Entry<Long, List<EffectTrackInfoEntity>> entry : effectTrackView.groupedByInsertTime.entrySet()) {
                                            if (entry.getValue().contains(effectTrackView.selectedEntity)) {
                                                entry.getValue().remove(effectTrackView.selectedEntity);
                                                break;
                                            }
                                        }
                                        // 清除贴纸实体和相关状态
                                        effectTrackView.allEntities.remove(effectTrackView.selectedEntity);
                                        effectTrackView.stickerEntities.remove(effectTrackView.selectedEntity);
                                        effectTrackView.subtitleEntities.remove(effectTrackView.selectedEntity);
                                        effectTrackView.dubbingEntities.remove(effectTrackView.selectedEntity);
                                        effectTrackView.timelineFxEntities.remove(effectTrackView.selectedEntity);
                                        effectTrackView.selectedEntity = null;
                                        effectTrackView.isEditing = false;  // 退出编辑状态
                                        effectTrackView.invalidate();  // 重新绘制
                                    }
                                } else {
                                    VideoTrackView trackView = bottomTrackView.videoTrackView;
                                    if (trackView.editing && trackView.selectedEntity != null) {
                                        // index is -1 when the selected entity is no longer in the
                                        // list; then no clip is removed and only the margins and
                                        // flags are refreshed.
                                        int index = trackView.videoEntities.indexOf(trackView.selectedEntity);
                                        // Removing the last clip also drops the last transition,
                                        // passing a duration of 0.
                                        if (index == trackView.videoEntities.size() - 1) {
                                            trackView.removeTransition(trackView.transitions.size() - 1, 0L);
                                        }
                                        if (index >= 0) {
                                            VideoTrackInfoEntity removedEntity = trackView.videoEntities.get(index);
                                            // Each clip after the removed one moves left by the
                                            // removed clip's duration in time and by its width in
                                            // pixels. The curve-speed duration is used when the
                                            // removed clip has one, otherwise its speed-cut
                                            // duration.
                                            for (int i = index + 1; i < trackView.videoEntities.size(); i++) {
                                                VideoTrackInfoEntity entity = trackView.videoEntities.get(i);
                                                entity.setInsertTime(entity.getInsertTime() - (removedEntity.isHaveCurveSpeed() ? removedEntity.getCurveSpeedDuration() : removedEntity.getSpeedCutDuration()));
                                                entity.setStartPositionPx(entity.getStartPositionPx() - removedEntity.getWidth(trackView.pxPerMs));
                                                entity.setEndPositionPx(entity.getEndPositionPx(trackView.pxPerMs) - removedEntity.getWidth(trackView.pxPerMs));
                                            }
                                            trackView.removeTransition(index, removedEntity.isHaveCurveSpeed() ? removedEntity.getCurveSpeedDuration() : removedEntity.getSpeedCutDuration());
                                            trackView.videoEntities.remove(index);
                                            trackView.updateTrackWidth();
                                        }

                                        // The first clip never has a left margin. Every later clip
                                        // gets leftMarginPx, so the layout is right after a
                                        // removal changes which clip comes first.
                                        for (int i = 0; i < trackView.videoEntities.size(); i++) {
                                            if (i == 0) {
                                                trackView.videoEntities.get(i).setLeftMargin(0);
                                            } else {
                                                trackView.videoEntities.get(i).setLeftMargin(trackView.leftMarginPx);
                                            }
                                        }
                                        trackView.invalidate();  // 重新绘制

                                        // Left margins are enabled only while two or more clips
                                        // remain.
                                        if (trackView.videoEntities.size() >= 2) {
                                            trackView.leftMarginEnabled = true;
                                        } else {
                                            trackView.leftMarginEnabled = false;
                                        }

                                        // 清除选中状态和编辑状态
                                        trackView.selectedEntity = null;  // 清除选中的entity
                                        trackView.editing = false;  // 退出编辑状态

                                        // 通知观察者数据变化
                                        trackView.notifyObservers();
                                    }
                                }
                            }
                            // The cropped file is added as a new track clip, using its measured
                            // length in milliseconds for both its duration and its end.
                            bottomTrackView.addVideo(resultFile.getPath(), DensityUtils.getVideoDuration(resultFile.getPath()), 0,
                                    DensityUtils.getVideoDuration(resultFile.getPath()), 1f, false);
                            bottomTrackView.setVideoTrackModel(TrackModel.VideoTrackModel.NORMAL_VIDEO_ONLY_CROP);
                            videoTrackView.setSelectVideo(0);
                            String endTime = DensityUtils.formatTime(DensityUtils.getVideoDuration(resultFile.getPath()));
                            mDataBinding.tvFrameColor.setText("00:00:00" + "/" + endTime);
                        }
                    });

                }

                @Override
                public void onFailure() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(R.string.video_tailor_fail);
                            resultFile = new File(videoUrl);
                            mProgressDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onProgress(float v) {
                    // The editor reports a fraction from 0 to 1, scaled to the dialog's 0..100
                    // range; 0.37 shows as 37.
                    mProgressDialog.setProgress((int) (v * 100));
                }
            });
        } else {
            ToastUtils.showShort(R.string.video_tailor_tips);
        }
    }

    /**
     * 加视频音频
     *
     * @param resId 音频文件ID
     */
    private void showAddMusic(int resId) {
        // Copies the raw audio resource into a new file so the editor can read it by path, then
        // mixes it into the current result. The copy is deleted after a successful mix.
        mProgressDialog.setProgress(0);
        mProgressDialog.setTitle(getString(R.string.dialog_audio_tips));
        mProgressDialog.show();

        String audioPath = null;
        try {
            //加载音频文件
            InputStream inputStream = mContext.getResources().openRawResource(resId);
            File file = FileUtil.createMediaFile("/appLocalAlbum", ".mp4");
            FileOutputStream fos = new FileOutputStream(file.getPath());
            // The copy gathers the whole resource in memory in 10-byte reads and then writes it to
            // the file in one call.
            byte[] buffer = new byte[10];
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            int count = 0;
            while ((count = inputStream.read(buffer)) != -1) {
                byteOut.write(buffer, 0, count);
            }
            fos.write(byteOut.toByteArray());
            byteOut.close();
            inputStream.close();
            fos.flush();
            fos.close();
            audioPath = file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The same chaining as in the other edits: the previous output becomes this run's input.
        if (resultFile != null) {
            videoUrl = resultFile.getPath();
        }

        //加入自己音频
        resultFile = FileUtil.createMediaFile("/appLocalAlbum", ".mp4");
        String finalAudioPath = audioPath;
        EpEditor.music(videoUrl, audioPath, resultFile.getPath(), 0.1f, 0.7f, new OnEditorListener() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.audio_success);
                        mProgressDialog.dismiss();
                        // finalAudioPath exists because audioPath is reassigned in the try block
                        // and so cannot be captured by the anonymous listener.
                        FileUtils.delete(finalAudioPath);

                        mDataBinding.videoView.setVideoURI(UriUtil.file2Uri(mContext, resultFile));
                        mDataBinding.videoView.seekTo(1);
                        mDataBinding.tvFrameColor.setText("00:00:00" + "/" + DensityUtils.formatTime(DensityUtils.getVideoDuration(resultFile.getPath())));
                    }
                });

            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.audio_fail);
                        resultFile = new File(videoUrl);
                        mProgressDialog.dismiss();
                    }
                });
            }

            @Override
            public void onProgress(float v) {
                mProgressDialog.setProgress((int) (v * 100));
            }
        });
    }

    /**
     * 添加贴纸
     *
     * @param resId 贴纸文件ID
     */
    private void showSticker(int resId) {
        // Adds the sticker only to the on-screen overlay's bank. Nothing is written into the video
        // until confirm runs showVideoSticker.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        mDataBinding.stickerView.addBitmap(bitmap);

    }

    /**
     * 添加视频帧颜色
     *
     * @param backgroundColor 帧背景颜色
     */
    private void showVideoFrame(String backgroundColor) {
        // The last stage of the confirm pipeline. It runs either directly from onClickCallback or
        // after the sticker pass, and on success it hands its output to PreserveVideoActivity.
        if (resultFile != null) {
            videoUrl = resultFile.getPath();
        }
        resultFile = FileUtil.createMediaFile("/appLocalAlbum", ".mp4");
        //添加视频边框
        EpEditor.insertBgColor(videoUrl, 360, 360, backgroundColor, resultFile.getPath(), new OnEditorListener() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        // The next screen reads its input from this static field, so it has to be
                        // set before startActivity.
                        PreserveVideoActivity.tmpFilePath = resultFile.getPath();
                        startActivity(new Intent(mContext, PreserveVideoActivity.class));
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.background_fail);
                        // On failure the base dialog opened by onClickCallback is closed and the
                        // user stays on this screen.
                        resultFile = new File(videoUrl);
                        dismissDialog();
                    }
                });
            }

            @Override
            public void onProgress(float v) {
                mProgressDialog.setProgress((int) (v * 100));
            }
        });
    }

    /**
     * 添加滤镜
     *
     * @param filterVideoPath 滤镜参数
     */
    private void addVideoFilter(String filterVideoPath) {
        // Runs one filter expression over the current result. ivFilter2 to ivFilter5 pass hue and
        // lutyuv filter strings, and ivFilter1 undoes filters by restoring tmpFile.
        mProgressDialog.setProgress(0);
        mProgressDialog.setTitle(getString(R.string.dialog_filter_tips));
        mProgressDialog.show();

        if (resultFile != null) {
            videoUrl = resultFile.getPath();
        }

        resultFile = FileUtil.createMediaFile("/appLocalAlbum", ".mp4");
        EpVideo epVideo = new EpVideo(videoUrl);
        epVideo.addFilter(filterVideoPath);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(resultFile.getPath()), new OnEditorListener() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.add_filter_success);
                        mProgressDialog.dismiss();

                        // The preview switches to the filtered file and the label shows its
                        // measured length.
                        mDataBinding.videoView.setVideoURI(UriUtil.file2Uri(mContext, resultFile));
                        mDataBinding.videoView.seekTo(1);
                        mDataBinding.tvFrameColor.setText("00:00:00" + "/" + DensityUtils.formatTime(DensityUtils.getVideoDuration(resultFile.getPath())));
                    }
                });

            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.add_filter_fail);
                        resultFile = new File(videoUrl);
                        mProgressDialog.dismiss();
                    }
                });
            }

            @Override
            public void onProgress(float v) {
                mProgressDialog.setProgress((int) (v * 100));
            }
        });
    }

    /**
     * 视频贴纸
     */
    private void showVideoSticker() {
        // Every sticker export writes to the same files and overwrites them. The files are
        // deleted after a successful draw.
        String stickerPath = mContext.getFilesDir() + File.separator + "image_test.png";

        // Every entry in the bank is burned in with its own picture, rotation and rectangle. This
        // method is only reached when the bank is not empty.
        LinkedHashMap<Integer, StickerItem> bank = mDataBinding.stickerView.getBank();
        // Each entry of the bank becomes one draw overlay. Stickers whose ids are not in the bank
        // are not drawn.
        List<EpDraw> epDraws = new ArrayList<>();
        for (Integer key : bank.keySet()) {
            item = bank.get(key);
            rotateAngle = item.rotateAngle;
            // Each sticker gets its own file named after its key; key 3 gives image_test3.png in
            // the app's files directory.
            String itemPath = stickerPath.replace(".png", key + ".png");
            ImageUtils.save(item.bitmap, itemPath, Bitmap.CompressFormat.PNG);
            // Converts the sticker's destination rectangle on screen, using the video view and the
            // video's pixel size from onPrepared.
            RectF rectf = ViewUtil.getRealRect(mDataBinding.videoView, videoWidth, videoHeight, item.dstRect);
            //创建画笔
            EpDraw epDraw = new EpDraw(itemPath, (int) rectf.left, (int) rectf.top, rectf.width(), rectf.height(), false);
            epDraw.setRotate(rotateAngle);
            epDraws.add(epDraw);
        }
        // The input is switched only after the sticker files are written; the draws refer to those
        // files, not to the video.
        if (resultFile != null) {
            videoUrl = resultFile.getPath();
        }

        //输出路径
        resultFile = FileUtil.createMediaFile("/appLocalAlbum", ".mp4");
        //添加贴纸
        EpVideo epVideo = new EpVideo(videoUrl);
        // All stickers are burned in with a single exec, so one output file holds them all.
        for (EpDraw epDraw : epDraws) {
            epVideo.addDraw(epDraw);
        }
        //压制视频
        EpEditor.exec(epVideo, new EpEditor.OutputOption(resultFile.getPath()), new OnEditorListener() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //已经完成图片贴视频
                        for (Integer key : bank.keySet()) {
                            FileUtils.delete(stickerPath.replace(".png", key + ".png"));
                        }

                        // A non-white background chains into showVideoFrame, which hands off when
                        // it is done. Otherwise this pass's output goes straight to
                        // PreserveVideoActivity.
                        if (!bgColor.equals("#FFFFFF")) {
                            showVideoFrame(bgColor);
                        } else {
                            dismissDialog();
                            PreserveVideoActivity.tmpFilePath = resultFile.getPath();
                            startActivity(new Intent(mContext, PreserveVideoActivity.class));
                        }
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.sticker_fail);
                        // resultFile points back at this pass's input, so a retried confirm starts
                        // from the same file.
                        resultFile = new File(videoUrl);
                        dismissDialog();
                    }
                });
            }

            @Override
            public void onProgress(float v) {
                mProgressDialog.setProgress((int) (v * 100));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Top bar buttons open or close tool panels. Item buttons apply an edit right away, or
        // record a choice for confirm.
        switch (v.getId()) {
            case R.id.ivEditVideoBack:
                finish();
                break;
            case R.id.ivEditVideoPlay:
                // The play button toggles. Pausing only stops the player; the ticker keeps running
                // but does nothing while nothing plays.
                if (isPlay) {
                    isPlay = false;
                    mDataBinding.ivEditVideoPlay.setImageResource(R.drawable.aabofang);
                    if (mDataBinding.videoView.isPlaying()) {
                        mDataBinding.videoView.pause();
                    }
                } else {
                    isPlay = true;

                    mDataBinding.ivEditVideoPlay.setImageResource(R.drawable.aazanting);
                    // Starts the 500 ms ticker at once so the label and track follow playback.
                    handler.postDelayed(runnable, 0);

                    mDataBinding.videoView.start();

                    // The completion listener puts the button back to its play icon and shows the
                    // end position, so the next press starts playback again.
                    mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (resultFile != null) {
                                mDataBinding.tvFrameColor.setText(DensityUtils.formatTime(mDataBinding.videoView.getCurrentPosition()) +
                                        "/" + DensityUtils.formatTime(DensityUtils.getVideoDuration(resultFile.getPath())));
                            } else {
                                mDataBinding.tvFrameColor.setText(DensityUtils.formatTime(mDataBinding.videoView.getCurrentPosition()) +
                                        "/" + videoTime);
                            }
                            mDataBinding.ivEditVideoPlay.setImageResource(R.drawable.aabofang);
                            isPlay = false;
                        }
                    });
                }
                break;
            // Crop mode is the only panel that shows the timeline and the confirm button, and it
            // raises the editing area to 250 dp. Back sets it to 160 dp.
            case R.id.ivEditVideoTailor:
                flag = 1;
                mDataBinding.flSb.setVisibility(View.GONE);
                mDataBinding.bottomTrackView.setVisibility(View.VISIBLE);
                mDataBinding.ivFunctionBack.setVisibility(View.VISIBLE);
                mDataBinding.ivFunctionConfirm.setVisibility(View.VISIBLE);
                mDataBinding.tvFrameSize.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tvParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                mDataBinding.tvFrameSize.setLayoutParams(tvParams);
                mDataBinding.tvFrameSize.setText("剪辑");
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.height = DensityUtils.dp2px(mContext, 250);
                mDataBinding.flEditVideo.setLayoutParams(layoutParams);
                break;
            case R.id.ivEditVideoSticker:
                // The sticker, filter, background and music panels show only a back button,
                // because their items apply immediately or at final confirm.
                flag = 4;
                mDataBinding.flSb.setVisibility(View.GONE);
                mDataBinding.flText.setVisibility(View.VISIBLE);
                mDataBinding.ivFunctionBack.setVisibility(View.VISIBLE);
                mDataBinding.tvFrameSize.setVisibility(View.VISIBLE);
                mDataBinding.tvFrameSize.setText("贴纸");
                break;
            case R.id.ivEditVideoFilter:
                flag = 5;
                mDataBinding.flSb.setVisibility(View.GONE);
                mDataBinding.flFilter.setVisibility(View.VISIBLE);
                mDataBinding.ivFunctionBack.setVisibility(View.VISIBLE);
                mDataBinding.tvFrameSize.setVisibility(View.VISIBLE);
                mDataBinding.tvFrameSize.setText("滤镜");
                break;
            case R.id.ivEditVideoFrame:
                flag = 3;
                mDataBinding.flSb.setVisibility(View.GONE);
                mDataBinding.flFunction.setVisibility(View.VISIBLE);
                mDataBinding.ivFunctionBack.setVisibility(View.VISIBLE);
                mDataBinding.tvFrameSize.setVisibility(View.VISIBLE);
                mDataBinding.tvFrameSize.setText("背景");
                break;
            case R.id.ivEditVideoMusic:
                flag = 2;
                mDataBinding.flSb.setVisibility(View.GONE);
                mDataBinding.flSticker.setVisibility(View.VISIBLE);
                mDataBinding.ivFunctionBack.setVisibility(View.VISIBLE);
                mDataBinding.tvFrameSize.setVisibility(View.VISIBLE);
                mDataBinding.tvFrameSize.setText("音乐");
                break;
            // The first filter and first music item share one case: they discard filters and music
            // added since the last crop by making tmpFile the current result. The next edit then
            // starts from tmpFile.
            case R.id.ivFilter1:
            case R.id.ivMusic1:
                // 恢复为裁剪后的视频
                resultFile = tmpFile;
                mDataBinding.videoView.setVideoURI(UriUtil.path2Uri(mContext, resultFile.getPath()));
                mDataBinding.videoView.seekTo(1);
                mDataBinding.tvFrameColor.setText("00:00:00" + "/" + DensityUtils.formatTime(DensityUtils.getVideoDuration(resultFile.getPath())));
                break;
            case R.id.ivFilter2:
                addVideoFilter("hue='h=60:s=-3'");
                break;
            case R.id.ivFilter3:
                addVideoFilter("lutyuv='u=128:v=128'");
                break;
            case R.id.ivFilter4:
                addVideoFilter("lutyuv=y=negval");
                break;
            case R.id.ivFilter5:
                addVideoFilter("lutyuv='y=2*val'");
                break;

            // Back hides whichever panel flag names, restores the main tool bar and resets the
            // editing area to 160 dp.
            case R.id.ivFunctionBack:
                mDataBinding.flSb.setVisibility(View.VISIBLE);
                mDataBinding.ivFunctionBack.setVisibility(View.GONE);
                mDataBinding.tvFrameSize.setVisibility(View.GONE);
                if (flag == 1) {
                    mDataBinding.bottomTrackView.setVisibility(View.GONE);
                    mDataBinding.ivFunctionConfirm.setVisibility(View.GONE);
                } else if (flag == 2) {
                    mDataBinding.flSticker.setVisibility(View.GONE);
                } else if (flag == 3) {
                    mDataBinding.flFunction.setVisibility(View.GONE);
                } else if (flag == 4) {
                    mDataBinding.flText.setVisibility(View.GONE);
                } else if (flag == 5) {
                    mDataBinding.flFilter.setVisibility(View.GONE);
                }
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.height = DensityUtils.dp2px(mContext, 160);
                mDataBinding.flEditVideo.setLayoutParams(layoutParams1);
                RelativeLayout.LayoutParams tvParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tvParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mDataBinding.tvFrameSize.setLayoutParams(tvParams1);
                break;
            // Confirm applies the crop when flag is 1 and does nothing in any other mode.
            case R.id.ivFunctionConfirm:
                if (flag == 1) {
                    addVideoTailor();
                }
                break;
            // Background items only record the color and tint the preview container. The video is
            // recolored only at final confirm, through showVideoFrame.
            case R.id.ivFrame1:
                bgColor = "#000000";
                mDataBinding.rlVideoPreview.setBackgroundColor(Color.parseColor("#000000"));
                break;
            case R.id.ivFrame2:
                bgColor = "#FFFFFF";
                mDataBinding.rlVideoPreview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                break;
            case R.id.ivFrame3:
                bgColor = "#31A8C8";
                mDataBinding.rlVideoPreview.setBackgroundColor(Color.parseColor("#31A8C8"));
                break;
            case R.id.ivFrame4:
                bgColor = "#F54748";
                mDataBinding.rlVideoPreview.setBackgroundColor(Color.parseColor("#F54748"));
                break;
            case R.id.ivFrame5:
                bgColor = "#A3FFC3";
                mDataBinding.rlVideoPreview.setBackgroundColor(Color.parseColor("#A3FFC3"));
                break;
            // Each sticker item adds one more bitmap to the overlay; pressing the same item twice
            // adds two stickers.
            case R.id.ivSticker1:
                showSticker(R.drawable.sticker_1);
                break;
            case R.id.ivSticker2:
                showSticker(R.drawable.sticker_2);
                break;
            case R.id.ivSticker3:
                showSticker(R.drawable.sticker_3);
                break;
            case R.id.ivSticker4:
                showSticker(R.drawable.sticker_4);
                break;
            case R.id.ivSticker5:
                showSticker(R.drawable.sticker_5);
                break;
            // Music items 2 to 5 mix their raw tracks into the current result. Item 1 is the
            // restore case above.
            case R.id.ivMusic2:
                showAddMusic(R.raw.music_1);
                break;
            case R.id.ivMusic3:
                showAddMusic(R.raw.music_2);
                break;
            case R.id.ivMusic4:
                showAddMusic(R.raw.music_3);
                break;
            case R.id.ivMusic5:
                showAddMusic(R.raw.music_4);
                break;
            default:
                super.onClick(v);
                break;
        }
    }


    /**
     * Final export. Bank stickers are burned in first, then a non-white background, and the last
     * output goes to PreserveVideoActivity. With no stickers and a white background no pass runs,
     * and the newest edit, or the untouched videoUrl, is handed on as it is.
     */
    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivEditVideoConfirm) {
            showDialog(getString(R.string.video_precess));
            // An empty bank skips the sticker pass, because showVideoSticker expects at least one
            // sticker.
            if (mDataBinding.stickerView.getBank().size() == 0) {
                if (!bgColor.equals("#FFFFFF")) {
                    showVideoFrame(bgColor);
                } else {
                    dismissDialog();
                    if (resultFile != null) {
                        PreserveVideoActivity.tmpFilePath = resultFile.getPath();
                    } else {
                        PreserveVideoActivity.tmpFilePath = videoUrl;
                    }
                    startActivity(new Intent(mContext, PreserveVideoActivity.class));
                }
            } else {
                showVideoSticker();
            }
        }
    }

    /**
     * Stops the ticker so it no longer posts to a destroyed activity. When any edit has produced
     * output, every file in the appLocalAlbum folder of the external files directory is deleted.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        if (resultFile != null) {
            String appLocalAlbumPath = getExternalFilesDir(null).getPath() + "/appLocalAlbum";
            FileUtils.deleteAllInDir(appLocalAlbumPath);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Seeking to 1 ms redraws a still first frame when the user returns, for example from
        // PreserveVideoActivity.
        mDataBinding.videoView.seekTo(1);
    }

    /**
     * Apart from videoDurationChanged, the track callbacks are left empty. The screen reacts only
     * to changes of the crop range.
     */
    @Override
    public void onVideoClick(int index, VideoTrackInfoEntity videoTrackInfoEntity) {

    }

    @Override
    public void addCover() {

    }

    @Override
    public void clickAddMusic() {

    }

    @Override
    public void haveAudioEdit(boolean isEdit) {

    }

    @Override
    public void haveVideoEdit(boolean isEdit) {

    }

    @Override
    public void moveVideoCallBack(int fromIndex, int toIndex) {

    }

    @Override
    public void onCurrentCenterTimePosition(long centerTime) {

    }

    @Override
    public void addTransition(int index, VideoTransitionInfo info) {

    }

    @Override
    public void videoDurationChanged(int index, long duration, int maxEditWidth, VideoTrackInfoEntity videoTrackInfoEntity) {
        // Both values come in milliseconds and are turned into seconds for EpVideo.clip. A zero
        // duration keeps addVideoTailor from clipping.
        tailorTotalTime = duration / 1000f;
        // For example, a cut starting at 2,500 ms gives a start of 2.5 s, and a duration of 10,000
        // ms gives 10.0 s.
        tailorStartTime = videoTrackInfoEntity.getCutStartTime() / 1000f;
    }

    @Override
    public void haveEffectEdit(boolean isEdit) {

    }

    @Override
    public void clickEditEffect(EffectTrackInfoEntity effectTrackInfoEntity) {

    }

    /**
     * Effect, audio and playback callbacks below are received but not used, since the track is in
     * crop-only mode and no effects or audio are added to it here.
     */
    @Override
    public void durationChanged(int index, EffectTrackInfoEntity effectTrackInfoEntity, long oldInsertTime, long oldEndTime, long insertTime, long endTime, long cutDuration) {

    }

    @Override
    public void effectTrimInChanged(int index, long oldInsertTime, long oldEndTime, EffectTrackInfoEntity effectTrackInfoEntity) {

    }

    @Override
    public void onAddVideoClick() {

    }

    @Override
    public void onInsertTimeChanged(AudioInfoEntity audioInfo, long insertTime, long endTime) {

    }

    @Override
    public void audioDurationChanged(AudioInfoEntity audioInfo, long insertTime, long trimIn, long trimOut, long duration) {

    }

    /**
     * Touching the track while it plays does not pause the video here; playback state changes only
     * through the play button or completion.
     */
    @Override
    public void onPlayingTouchTrack() {

    }
}

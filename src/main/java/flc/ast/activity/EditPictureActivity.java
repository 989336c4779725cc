/*
 * Runs a picture editor on the file path in selectPicUrl. initView decodes that file into
 * tmpBitmap, and onClick switches between the filter, sticker, crop, text and frame tools,
 * recording the active tool in flag. Filters always start from tmpBitmap and put their output in
 * resultBitmap. A confirmed crop replaces both bitmaps, so later filters start from the cropped
 * picture. Stickers and text sit in overlay views, frame colour is the background of
 * flEditPicture, and frame width comes from arcSeekBar through invoke. Confirming captures
 * flEditPicture as one bitmap and hands it to PreservePictureActivity through that class's static
 * field.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.marcinmoskala.arcseekbar.ProgressListener;
import com.stark.imgedit.fliter.PhotoProcessing;

import flc.ast.databinding.ActivityEditPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import lbkw.shengtang.bianji.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

/**
 * 编辑图片
 */
public class EditPictureActivity extends BaseAC<ActivityEditPictureBinding> implements View.OnClickListener, ProgressListener {

    /**
     * Active tool, read by the shared back, confirm and colour buttons: 1 filter, 2 sticker, 3
     * crop, 4 text, 5 frame. It starts at 1, and the back handler treats any value other than 1 to
     * 4 as frame.
     */
    private int flag = 1;
    /**
     * Base picture: the decoded file, later replaced by a confirmed crop. Every filter reads from
     * it, so filters replace each other instead of stacking.
     */
    private Bitmap tmpBitmap;
    /**
     * Created anew each time the text dialog opens; kept so the cancel and confirm buttons and
     * onDestroy can dismiss it.
     */
    private Dialog mDialogText;
    private EditText etTextContext;
    /**
     * Picture currently shown after a filter or crop; null until one of them sets it, and cropping
     * falls back to tmpBitmap while it is null.
     */
    private Bitmap resultBitmap;

    /**
     * Static input that must hold the image path before this activity starts; a blank value leaves
     * tmpBitmap null and the image view empty.
     */
    public static String selectPicUrl;

    /**
     * Applies filter type to a copy of tmpBitmap and shows the result. For example, picking filter
     * 2 and then filter 3 shows only filter 3 applied to tmpBitmap, because each run copies
     * tmpBitmap and never reads resultBitmap.
     */
    private void showPictureFilter(final int type) {
        // Until the picture is decoded there is nothing to filter.
        if (tmpBitmap == null) {
            return;
        }
        showDialog(getString(R.string.handling));
        // Posting the work 50 ms later puts it after the current UI pass, in which the progress
        // dialog was just requested.
        mDataBinding.ivEditPictureImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) {
                        // A null result keeps the shown picture.
                        if (bitmap != null) {
                            // The filtered copy goes into resultBitmap, not tmpBitmap, so the base
                            // picture stays unfiltered.
                            resultBitmap = bitmap;
                            mDataBinding.ivEditPictureImage.setImageBitmap(resultBitmap);
                        }
                        // The dialog is dismissed whether or not a bitmap came back.
                        dismissDialog();
                    }

                    @Override
                    public void doBackground(ObservableEmitter<Bitmap> emitter) {
                        // Copy as mutable ARGB_8888 because the filter writes into the pixels in
                        // place.
                        Bitmap copyBitmap = Bitmap.createBitmap(tmpBitmap.copy(Bitmap.Config.ARGB_8888, true));
                        // The type values 1 to 4 come unchanged from buttons ivFilter2 to
                        // ivFilter5.
                        PhotoProcessing.filterPhoto(copyBitmap, type);
                        emitter.onNext(copyBitmap);
                    }
                });
            }
        }, 50);
    }

    /**
     * Decodes the drawable resource and adds it to stickerView as a new sticker; each tap adds
     * another copy.
     */
    private void showPictureSticker(int stickId) {
        Bitmap bitmapSticker = BitmapFactory.decodeResource(getResources(), stickId);
        mDataBinding.stickerView.addBitmap(bitmapSticker);
    }

    /**
     * Builds a new dialog at the bottom of the screen with a text field, wired so that typing
     * updates txtStickerView live.
     */
    private void showTextDialog() {
        mDialogText = new Dialog(mContext, R.style.DialogRemoveStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_text, null);
        TextView tvTextCancel = view.findViewById(R.id.tvTextCancel);
        TextView tvTextConfirm = view.findViewById(R.id.tvTextConfirm);

        etTextContext = view.findViewById(R.id.etTextContext);
        // The edit text is handed to txtStickerView before the watcher is added, so it and the
        // dialog share the same text field.
        mDataBinding.txtStickerView.setEditText(etTextContext);
        etTextContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text is mirrored into txtStickerView on every edit, so the preview
                // updates live; only the confirm button rejects empty input.
                String showC = s.toString().trim();
                mDataBinding.txtStickerView.setText(showC);
            }
        });

        // Both dialog buttons route to onClick, where the tvTextCancel and tvTextConfirm cases
        // dismiss the dialog.
        tvTextCancel.setOnClickListener(this);
        tvTextConfirm.setOnClickListener(this);

        mDialogText.setContentView(view);
        Window window = mDialogText.getWindow();
        // The dialog is anchored to the bottom and widened to the full display width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(lp);
        mDialogText.show();
    }

    @Override
    public void initData() {
        // Frame width: each arcSeekBar change calls invoke.
        mDataBinding.arcSeekBar.setOnProgressChangedListener(this);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // The file is decoded in doBackground. accept stores and shows the result only when
        // decoding produced a bitmap, so a missing or unreadable file leaves tmpBitmap null and
        // the filter buttons do nothing.
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap b) {
                if (b != null) {
                    tmpBitmap = b;
                    mDataBinding.ivEditPictureImage.setImageBitmap(tmpBitmap);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Bitmap bitmap = StringUtils.isSpace(selectPicUrl) ? null : BitmapFactory.decodeFile(selectPicUrl);
                emitter.onNext(bitmap);
            }
        });

        // Every button, including those inside the text dialog, is handled in onClick.
        // ivEditPictureConfirm has no case there and reaches the base class through the default
        // branch.
        mDataBinding.ivEditPictureBack.setOnClickListener(this);
        mDataBinding.ivEditPictureConfirm.setOnClickListener(this);
        mDataBinding.ivEditPictureFilter.setOnClickListener(this);
        mDataBinding.ivEditPictureSticker.setOnClickListener(this);
        mDataBinding.ivEditPictureTailor.setOnClickListener(this);
        mDataBinding.ivEditPictureText.setOnClickListener(this);
        mDataBinding.ivEditPictureFrame.setOnClickListener(this);
        mDataBinding.ivFunctionBack.setOnClickListener(this);
        mDataBinding.ivFunctionConfirm.setOnClickListener(this);
        mDataBinding.ivFunctionAdd.setOnClickListener(this);
        mDataBinding.ivFilter1.setOnClickListener(this);
        mDataBinding.ivFilter2.setOnClickListener(this);
        mDataBinding.ivFilter3.setOnClickListener(this);
        mDataBinding.ivFilter4.setOnClickListener(this);
        mDataBinding.ivFilter5.setOnClickListener(this);
        mDataBinding.ivSticker1.setOnClickListener(this);
        mDataBinding.ivSticker2.setOnClickListener(this);
        mDataBinding.ivSticker3.setOnClickListener(this);
        mDataBinding.ivSticker4.setOnClickListener(this);
        mDataBinding.ivSticker5.setOnClickListener(this);
        mDataBinding.ivText1.setOnClickListener(this);
        mDataBinding.ivText2.setOnClickListener(this);
        mDataBinding.ivText3.setOnClickListener(this);
        mDataBinding.ivText4.setOnClickListener(this);
        mDataBinding.ivText5.setOnClickListener(this);
        mDataBinding.tvFrameColor.setOnClickListener(this);
        mDataBinding.tvFrameSize.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_edit_picture;
    }

    /**
     * Finishes editing. It hides the sticker and text helper frames, captures flEditPicture as it
     * is drawn, and stores the bitmap in PreservePictureActivity's static tmpBitmap field before
     * starting that activity.
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivEditPictureConfirm:
                showDialog(getString(R.string.handling));
                // Nothing in this class turns the helper frames back on, so they stay hidden after
                // the user returns to this screen.
                mDataBinding.stickerView.setShowHelpToolFlag(false);
                mDataBinding.txtStickerView.setShowHelpBox(false);
                // The 50 ms delay lets the views redraw without their helper frames before
                // flEditPicture is captured.
                mDataBinding.stickerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RxUtil.create(new RxUtil.Callback<Bitmap>() {
                            @Override
                            public void accept(Bitmap bitmap) {
                                dismissDialog();
                                // A null capture leaves the user on this screen with the dialog
                                // closed.
                                if (bitmap != null) {
                                    PreservePictureActivity.tmpBitmap = bitmap;
                                    startActivity(new Intent(mContext, PreservePictureActivity.class));
                                }
                            }

                            @Override
                            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                                emitter.onNext(ImageUtils.view2Bitmap(mDataBinding.flEditPicture));
                            }
                        });
                    }
                }, 50);
                break;
        }
    }

    /**
     * setMargins takes pixels, so progress 20 moves each edge of the image 20 px in from its
     * parent's edges. In frame mode the colour buttons set flEditPicture's background.
     */
    @Override
    public void invoke(int progress) {
        // The cast requires ivEditPictureImage's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDataBinding.ivEditPictureImage.getLayoutParams();
        layoutParams.setMargins(progress, progress, progress, progress);
        mDataBinding.ivEditPictureImage.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Each tool button hides the main menu (flFunction), shows the function bar (ivFunctionBack)
        // and the tool's own panel, and records the tool in flag for the back and confirm buttons.
        switch (v.getId()) {
            // Leaves without saving any edit.
            case R.id.ivEditPictureBack:
                finish();
                break;
            case R.id.ivEditPictureFilter:
                flag = 1;
                mDataBinding.flFunction.setVisibility(View.GONE);
                mDataBinding.flFilter.setVisibility(View.VISIBLE);
                mDataBinding.ivFunctionBack.setVisibility(View.VISIBLE);
                mDataBinding.tvFunctionName.setVisibility(View.VISIBLE);
                mDataBinding.tvFunctionName.setText("滤镜");
                RelativeLayout.LayoutParams layoutParamsFilter = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsFilter.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mDataBinding.tvFunctionName.setLayoutParams(layoutParamsFilter);
                break;
            // Frame mode shows flText, the same panel the text tool uses, as its colour tab and
            // starts on that tab with flSb hidden. Unlike the other tools it leaves tvFunctionName
            // hidden.
            case R.id.ivEditPictureFrame:
                flag = 5;
                mDataBinding.flFunction.setVisibility(View.GONE);
                mDataBinding.ivFunctionBack.setVisibility(View.VISIBLE);
                mDataBinding.tvFrameColor.setVisibility(View.VISIBLE);
                mDataBinding.tvFrameSize.setVisibility(View.VISIBLE);
                mDataBinding.flText.setVisibility(View.VISIBLE);
                mDataBinding.flSb.setVisibility(View.GONE);
                break;
            case R.id.ivEditPictureSticker:
                flag = 2;
                mDataBinding.flFunction.setVisibility(View.GONE);
                mDataBinding.flSticker.setVisibility(View.VISIBLE);
                mDataBinding.ivFunctionBack.setVisibility(View.VISIBLE);
                mDataBinding.tvFunctionName.setVisibility(View.VISIBLE);
                mDataBinding.tvFunctionName.setText("贴纸");
                RelativeLayout.LayoutParams layoutParamsSticker = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsSticker.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mDataBinding.tvFunctionName.setLayoutParams(layoutParamsSticker);
                break;
            // Loads the crop view with the currently shown picture, including any filter, and
            // falls back to tmpBitmap when nothing has been filtered yet.
            case R.id.ivEditPictureTailor:
                mDataBinding.cropImageView.setVisibility(View.VISIBLE);
                if (null == resultBitmap) {
                    resultBitmap = tmpBitmap;
                }
                mDataBinding.cropImageView.setImageBitmap(resultBitmap);
                flag = 3;
                mDataBinding.ivEditBg.setVisibility(View.GONE);
                mDataBinding.flFunction.setVisibility(View.GONE);
                mDataBinding.ivFunctionBack.setVisibility(View.VISIBLE);
                mDataBinding.ivFunctionConfirm.setVisibility(View.VISIBLE);
                mDataBinding.tvFunctionName.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParamsTailor = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsTailor.addRule(RelativeLayout.CENTER_IN_PARENT);
                mDataBinding.tvFunctionName.setLayoutParams(layoutParamsTailor);
                mDataBinding.tvFunctionName.setText("裁剪");
                break;
            case R.id.ivEditPictureText:
                flag = 4;
                mDataBinding.flFunction.setVisibility(View.GONE);
                mDataBinding.flText.setVisibility(View.VISIBLE);
                mDataBinding.ivFunctionBack.setVisibility(View.VISIBLE);
                mDataBinding.ivFunctionAdd.setVisibility(View.VISIBLE);
                mDataBinding.tvFunctionName.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParamsText = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsText.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mDataBinding.tvFunctionName.setLayoutParams(layoutParamsText);
                mDataBinding.tvFunctionName.setText("文字");
                break;
            // Restores tmpBitmap, which after a confirmed crop is the cropped picture rather than
            // the decoded file.
            case R.id.ivFilter1:
                //原图
                resultBitmap = tmpBitmap;
                mDataBinding.ivEditPictureImage.setImageBitmap(resultBitmap);
                break;
            case R.id.ivFilter2:
                // Filter types 1 to 4 are passed unchanged to PhotoProcessing.filterPhoto.
                showPictureFilter(1);
                break;
            case R.id.ivFilter3:
                showPictureFilter(2);
                break;
            case R.id.ivFilter4:
                showPictureFilter(3);
                break;
            case R.id.ivFilter5:
                showPictureFilter(4);
                break;
            // Undoes only the panels the tool in flag showed. A crop is discarded without changing
            // either bitmap, and stickers, text and colours stay as they are.
            case R.id.ivFunctionBack:
                mDataBinding.flFunction.setVisibility(View.VISIBLE);
                mDataBinding.ivFunctionBack.setVisibility(View.GONE);
                if (flag == 1) {
                    mDataBinding.flFilter.setVisibility(View.GONE);
                    mDataBinding.tvFunctionName.setVisibility(View.GONE);
                } else if (flag == 2) {
                    mDataBinding.flSticker.setVisibility(View.GONE);
                    mDataBinding.tvFunctionName.setVisibility(View.GONE);
                } else if (flag == 3) {
                    mDataBinding.cropImageView.setVisibility(View.GONE);
                    mDataBinding.ivEditBg.setVisibility(View.VISIBLE);
                    mDataBinding.ivFunctionConfirm.setVisibility(View.GONE);
                    mDataBinding.tvFunctionName.setVisibility(View.GONE);
                } else if (flag == 4) {
                    mDataBinding.flText.setVisibility(View.GONE);
                    mDataBinding.tvFunctionName.setVisibility(View.GONE);
                    mDataBinding.ivFunctionAdd.setVisibility(View.GONE);
                } else {
                    mDataBinding.flSb.setVisibility(View.GONE);
                    mDataBinding.tvFrameColor.setVisibility(View.GONE);
                    mDataBinding.tvFrameSize.setVisibility(View.GONE);
                    mDataBinding.flText.setVisibility(View.GONE);
                }
                break;
            // Only crop mode shows this button. The crop becomes both resultBitmap and tmpBitmap,
            // so ivFilter1 and later filters start from the cropped picture, and the screen
            // returns to the main menu as the back button would.
            case R.id.ivFunctionConfirm:
                if (flag == 3) {
                    resultBitmap = mDataBinding.cropImageView.getCroppedImage();
                    tmpBitmap = resultBitmap;
                    mDataBinding.ivEditPictureImage.setImageBitmap(resultBitmap);
                    mDataBinding.cropImageView.setVisibility(View.GONE);
                    mDataBinding.ivEditBg.setVisibility(View.VISIBLE);
                    mDataBinding.flFunction.setVisibility(View.VISIBLE);
                    mDataBinding.ivFunctionBack.setVisibility(View.GONE);
                    mDataBinding.ivFunctionConfirm.setVisibility(View.GONE);
                    mDataBinding.tvFunctionName.setVisibility(View.GONE);
                }
                break;
            case R.id.ivFunctionAdd:
                // The add button is shown only in text mode; each tap builds a fresh dialog.
                showTextDialog();
                break;
            case R.id.tvTextCancel:
                mDialogText.dismiss();
                break;
            case R.id.tvTextConfirm:
                // The check uses the untrimmed text, so input of only spaces passes while the
                // preview shows nothing. On empty input a toast appears and the dialog stays open.
                String s = etTextContext.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShort("请先添加文字");
                    return;
                }
                mDialogText.dismiss();
                break;
            case R.id.ivSticker1:
                showPictureSticker(R.drawable.sticker_1);
                break;
            case R.id.ivSticker2:
                showPictureSticker(R.drawable.sticker_2);
                break;
            case R.id.ivSticker3:
                showPictureSticker(R.drawable.sticker_3);
                break;
            case R.id.ivSticker4:
                showPictureSticker(R.drawable.sticker_4);
                break;
            case R.id.ivSticker5:
                showPictureSticker(R.drawable.sticker_5);
                break;
            // The two frame tabs switch between panels flText and flSb; the selected tab is drawn
            // in the accent colour.
            case R.id.tvFrameColor:
                mDataBinding.flText.setVisibility(View.VISIBLE);
                mDataBinding.flSb.setVisibility(View.GONE);
                mDataBinding.tvFrameColor.setTextColor(Color.parseColor("#76ebd3"));
                mDataBinding.tvFrameSize.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.tvFrameSize:
                mDataBinding.flText.setVisibility(View.GONE);
                mDataBinding.flSb.setVisibility(View.VISIBLE);
                mDataBinding.tvFrameColor.setTextColor(Color.parseColor("#333333"));
                mDataBinding.tvFrameSize.setTextColor(Color.parseColor("#76ebd3"));
                break;
            // The colour buttons are shared. In text mode (flag 4) they colour txtStickerView; in
            // every other mode they set flEditPicture's background, which shows as the frame
            // colour.
            case R.id.ivText1:
                if (flag == 4) {
                    mDataBinding.txtStickerView.setTextColor(Color.parseColor("#000000"));
                } else {
                    mDataBinding.flEditPicture.setBackgroundColor(Color.parseColor("#000000"));
                }
                break;
            case R.id.ivText2:
                if (flag == 4) {
                    mDataBinding.txtStickerView.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    mDataBinding.flEditPicture.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                break;
            case R.id.ivText3:
                if (flag == 4) {
                    mDataBinding.txtStickerView.setTextColor(Color.parseColor("#FF31A8C8"));
                } else {
                    mDataBinding.flEditPicture.setBackgroundColor(Color.parseColor("#FF31A8C8"));
                }
                break;
            case R.id.ivText4:
                if (flag == 4) {
                    mDataBinding.txtStickerView.setTextColor(Color.parseColor("#FFF54748"));
                } else {
                    mDataBinding.flEditPicture.setBackgroundColor(Color.parseColor("#FFF54748"));
                }
                break;
            case R.id.ivText5:
                if (flag == 4) {
                    mDataBinding.txtStickerView.setTextColor(Color.parseColor("#FFA3FFC3"));
                } else {
                    mDataBinding.flEditPicture.setBackgroundColor(Color.parseColor("#FFA3FFC3"));
                }
                break;
            // Any other id, including ivEditPictureConfirm, goes to the base class handler.
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The text dialog is dismissed only if it was ever opened, so its window does not outlive
        // the activity.
        if (mDialogText != null) {
            mDialogText.dismiss();
        }
    }
}

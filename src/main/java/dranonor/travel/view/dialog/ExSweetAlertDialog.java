/*
 * Extends SweetAlertDialog with two modes, chosen by the constructor and remembered in
 * customLayoutId. In the built-in mode every lifecycle and dismissal call goes to the superclass,
 * and the text setters return this for chaining. In the custom mode the layout set in the
 * constructor is kept, because onCreate and onStart skip the superclass. onStart instead plays the
 * enter animation on the layout root. cancel and dismissWithAnimation both go to dismissDialog,
 * which plays the exit animation and dismisses once its duration has passed. The dismissing flag
 * keeps a second exit from starting while one runs, and onStart resets it.
 */
package dranonor.travel.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.AnimRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * SweetAlertDialog 的扩展，两种用法：
 * <ul>
 * <li>{@link #ExSweetAlertDialog(Context, AlertDialogType)}：SweetAlert 自带的提示框，setXxx 方法可链式调用，
 * 点击回调收到的是本类；</li>
 * <li>{@link #ExSweetAlertDialog(Context, int)}：使用自己的布局，构造时即已设置好内容，可以立刻 findViewById；
 * 可设置宽高、进入/退出动画、控件点击与是否可取消。</li>
 * </ul>
 */
public class ExSweetAlertDialog extends SweetAlertDialog {

    /**
     * Maps each type to the SweetAlertDialog integer constant that the superclass constructor
     * takes, read through getValue().
     */
    public enum AlertDialogType {
        NORMAL_TYPE(SweetAlertDialog.NORMAL_TYPE),
        ERROR_TYPE(SweetAlertDialog.ERROR_TYPE),
        SUCCESS_TYPE(SweetAlertDialog.SUCCESS_TYPE),
        WARNING_TYPE(SweetAlertDialog.WARNING_TYPE),
        CUSTOM_IMAGE_TYPE(SweetAlertDialog.CUSTOM_IMAGE_TYPE),
        PROGRESS_TYPE(SweetAlertDialog.PROGRESS_TYPE);

        private final int value;

        AlertDialogType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Click callback that receives this subclass rather than the superclass, so handlers can keep
     * calling the chained setters.
     */
    public interface OnSweetClickListener {
        void onClick(ExSweetAlertDialog dialog);
    }

    /**
     * 自定义布局时不为 0。
     */
    private final int customLayoutId;
    /**
     * Animation resource ids; 0 in either one means no animation for that direction.
     */
    private int enterAnimRes;
    private int exitAnimRes;
    /**
     * True from the start of an exit animation until the next onStart; it stops repeated
     * dismissDialog calls from scheduling more than one dismiss.
     */
    private boolean dismissing;

    public ExSweetAlertDialog(Context context, AlertDialogType type) {
        super(context, type.getValue());
        this.customLayoutId = 0;
    }

    public ExSweetAlertDialog(Context context, @LayoutRes int layoutId) {
        super(context, SweetAlertDialog.NORMAL_TYPE);
        this.customLayoutId = layoutId;
        setContentView(layoutId);
    }

    private boolean isCustom() {
        return customLayoutId != 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 自定义布局已在构造时设置，不能再让 SweetAlert 换成它自己的布局
        if (!isCustom()) {
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        // In the built-in mode the superclass's own start-up runs unchanged.
        if (!isCustom()) {
            super.onStart();
            return;
        }
        // Reset here so a dialog that was closed with an animation and then shown again can
        // animate its exit again.
        dismissing = false;
        View content = getContentRoot();
        if (enterAnimRes != 0 && content != null) {
            content.startAnimation(AnimationUtils.loadAnimation(getContext(), enterAnimRes));
        }
    }

    @Override
    public void cancel() {
        if (isCustom()) {
            dismissDialog();
        } else {
            super.cancel();
        }
    }

    @Override
    public void dismissWithAnimation() {
        if (isCustom()) {
            dismissDialog();
        } else {
            super.dismissWithAnimation();
        }
    }

    /**
     * 有退出动画时先播放动画再关闭，否则立即关闭。
     */
    public void dismissDialog() {
        View content = getContentRoot();
        // With no exit animation, no layout root, or a dialog that isn't showing, it closes at
        // once and leaves the flag alone.
        if (exitAnimRes == 0 || content == null || !isShowing()) {
            dismiss();
            return;
        }
        // A second call during the running animation is ignored, so only one delayed dismiss is
        // ever queued.
        if (dismissing) {
            return;
        }
        dismissing = true;
        Animation animation = AnimationUtils.loadAnimation(getContext(), exitAnimRes);
        content.startAnimation(animation);
        // dismiss is posted on the View's queue after the animation's duration; a 300 ms
        // animation, for example, closes the dialog about 300 ms after this call.
        content.postDelayed(this::dismiss, animation.getDuration());
    }

    @Override
    public ExSweetAlertDialog setTitleText(String text) {
        super.setTitleText(text);
        return this;
    }

    @Override
    public ExSweetAlertDialog setContentText(String text) {
        super.setContentText(text);
        return this;
    }

    @Override
    public ExSweetAlertDialog setConfirmText(String text) {
        super.setConfirmText(text);
        return this;
    }

    public ExSweetAlertDialog setConfirmClickListener(final OnSweetClickListener listener) {
        // Wraps the listener so the callback gets this ExSweetAlertDialog instead of the
        // superclass instance; a null listener is passed on as null.
        super.setConfirmClickListener(listener == null ? null : (SweetAlertDialog.OnSweetClickListener) d -> listener.onClick(this));
        return this;
    }

    /**
     * 点击 viewId 控件时回调 listener（不会自动关闭）。
     */
    public void setClickListener(@IdRes int viewId, final OnSweetClickListener listener) {
        // findViewById finds nothing until content has been set, which in this class means the
        // custom-layout mode or a dialog that has already been created.
        View view = findViewById(viewId);
        if (view != null) {
            // An id that isn't found is ignored, so no listener is attached.
            view.setOnClickListener(v -> listener.onClick(this));
        }
    }

    /**
     * 返回键能否关闭。
     */
    public void setBackCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    /**
     * 点击外部能否关闭。
     */
    public void setTouchOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void setEnterAnimation(@AnimRes int animRes) {
        this.enterAnimRes = animRes;
    }

    public void setExitAnimation(@AnimRes int animRes) {
        this.exitAnimRes = animRes;
    }

    /**
     * 窗口宽度，单位像素。
     */
    public void setDialogWidth(int width) {
        Window window = getWindow();
        if (window != null) {
            // The window attributes are read, changed and written back, because it is
            // setAttributes that applies the new size.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            window.setAttributes(lp);
        }
    }

    /**
     * 窗口高度，单位像素。
     */
    public void setDialogHeight(int height) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = height;
            window.setAttributes(lp);
        }
    }

    /**
     * 自定义布局的根 View。
     */
    private View getContentRoot() {
        // android.R.id.content is the dialog's content frame, and its first child is the root of
        // the layout given to setContentView, so animations move that layout. The frame itself is
        // returned when it has no children.
        View content = findViewById(android.R.id.content);
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            return ((ViewGroup) content).getChildAt(0);
        }
        return content;
    }
}

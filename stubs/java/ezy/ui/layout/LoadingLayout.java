// Stand-in for the ezy.ui LoadingLayout state container (content / empty / error / loading).
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps the content view from the layout and shows either it or one of the empty, error and
 * loading views, which are built in code. The content shows first.
 */
public class LoadingLayout extends FrameLayout {

    private final LinearLayout emptyView;
    private final LinearLayout errorView;
    private final View loadingView;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        // Custom attributes in attrs are not read in this stub, so the empty and error texts and
        // images come only from the setters, while the library also takes them from the layout
        // XML.
        super(context, attrs);
        emptyView = stateView(context, "暂无数据");
        errorView = stateView(context, "加载失败");
        FrameLayout loading = new FrameLayout(context);
        loading.addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingView = loading;
    }

    private static LinearLayout stateView(Context context, String text) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ImageView(context));
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        layout.addView(textView);
        return layout;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showContent();
    }

    public LoadingLayout setEmptyText(CharSequence text) {
        ((TextView) emptyView.getChildAt(1)).setText(text);
        return this;
    }

    public LoadingLayout setEmptyImage(int resId) {
        ((ImageView) emptyView.getChildAt(0)).setImageResource(resId);
        return this;
    }

    public LoadingLayout setErrorText(CharSequence text) {
        ((TextView) errorView.getChildAt(1)).setText(text);
        return this;
    }

    public LoadingLayout setErrorImage(int resId) {
        ((ImageView) errorView.getChildAt(0)).setImageResource(resId);
        return this;
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public void showLoading() {
        show(loadingView);
    }

    /** Shows the given state view, or every content child when it is null. */
    private void show(View state) {
        for (View v : new View[]{emptyView, errorView, loadingView}) {
            if (v.getParent() == null) {
                addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == emptyView || child == errorView || child == loadingView;
            child.setVisibility((state == null ? !isState : child == state) ? VISIBLE : GONE);
        }
    }
}

/*
 * Drives a RecyclerView list of T items with an optional header row, a trailing progress footer,
 * pull-to-refresh and load-more-at-the-end. The constructor hooks listeners onto the
 * SwipeRefreshLayout and RecyclerView, and those listeners call back into the refresh and
 * load-more listeners the caller registers. The caller then reports results through
 * refreshComplete, loadMoreComplete or loadMoreNoMoreData, which edit the shared data list and
 * post the matching notify calls. Adapter positions differ from data indexes by one whenever a
 * header is bound. The footer flag doubles as the "loading" state, so refresh and load-more block
 * each other.
 */
package com.norsazo.app.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.AnimRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.norsazo.app.R;

import java.util.List;

public abstract class XFBaseRecyclerViewAdapter<T> extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_HEADVIEW = 100;
    private static final int TYPE_ITEM = 101;
    private static final int TYPE_FOOTER = 102;
    /**
     * Highest position that has already played the appear animation, so rows animate only the
     * first time they scroll into view.
     */
    protected int mLastPosition = -1;

    /**
     * True while the progress footer row is counted in getItemCount; also read as "a load-more is
     * running".
     */
    protected boolean mIsShowFooter;

    private Context mContext;
    private List<T> mDatas;
    private int itemLayoutId;

    private SwipeRefreshLayout swipeRefreshLayout;

    private OnRefreshListener mOnRefreshListener;

    private View progressView;

    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean canLoad = true;

    private onLongItemClickListener mLongItemClickListener;
    private View mHeadView;
    private RecyclerView recyclerView;

    /**
     * Running total of vertical scroll deltas since the adapter was created.
     */
    private int mDistanceY;

    public XFBaseRecyclerViewAdapter(Context context, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, List<T> datas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.itemLayoutId = itemLayoutId;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        init();
    }

    /**
     * Runs once from the constructor, so a GridLayoutManager must already be set on the
     * RecyclerView for the span lookup to be installed.
     */
    private void init() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull is refused while a load-more footer is showing, and the spinner is
                    // cleared at once.
                    if (mOnRefreshListener != null && !isLoading()) {
                        swipeRefreshLayout.setRefreshing(true);
                        mOnRefreshListener.onRefresh();
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // The cast works for LinearLayoutManager and for GridLayoutManager, which
                    // extends it.
                    int lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    // Load-more needs a SwipeRefreshLayout, no refresh in progress, no footer
                    // already shown, and the list at rest.
                    if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing() && !mIsShowFooter && visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Fires when the last row, or a later one, is visible, e.g. 10 items with
                        // the last visible position at 9.
                        if (lastPosition >= totalItemCount - 1 && mOnLoadMoreListener != null) {
                            // The footer is inserted before scrolling so that getItemCount() - 1
                            // points at the new footer row.
                            showFooter();
                            recyclerView.scrollToPosition(getItemCount() - 1);
                            progressViewHaveDataShow();
                            mOnLoadMoreListener.onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    mDistanceY += dy;
                    // The hook receives the accumulated distance, not this event's delta.
                    XFBaseRecyclerViewAdapter.this.onScrolled(recyclerView, dx, mDistanceY);
                }
            });
        }
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanCount = 1;
                    if (position == 0 && mHeadView != null) {
                        spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
                    } else if (mIsShowFooter && position == getItemCount() - 1) {
                        spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
                    }
                    return spanCount;
                }
            });
        }
    }

    private boolean isFooterPosition(int position) {
        // Only meaningful while the footer is shown, because only then is the last position the
        // footer.
        return getItemCount() - 1 == position;
    }

    private boolean isShowingAnimation(RecyclerView.ViewHolder holder) {
        if (holder.itemView.getAnimation() != null) {
            return holder.itemView.getAnimation().hasStarted();//判断动画是否已经开始
        }
        return false;
    }

    private void progressViewHaveDataShow() {
        if (progressView != null) {
            progressView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
            ((TextView) progressView.findViewById(R.id.tv)).setText("正在加载...");
        }
    }

    private void progressViewNoDataShow() {
        if (progressView != null) {
            progressView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
            ((TextView) progressView.findViewById(R.id.tv)).setText("没有更多了!");
        }
        // After one second the handler calls loadMoreComplete(null), which removes the footer
        // without adding data.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    private void setItemAppearAnimation(RecyclerView.ViewHolder holder, int position, @AnimRes int animId) {
        // Positions at or below the highest already animated are skipped, so scrolling back up
        // replays nothing.
        if (position > mLastPosition) {
            Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), animId);
            holder.itemView.startAnimation(animation);
            mLastPosition = position;
        }
    }

    /**
     * 将pos位置的类型为T的t对象添加到结合并通知列表数据更改
     *
     * @param pos
     * @param t
     */
    public void add(int pos, T t) {
        mDatas.add(pos, t);
        // With a header, data index pos sits at adapter position pos + 1.
        notifyItemInserted(mHeadView == null ? pos : pos + 1);
    }

    /**
     * 自动刷新
     */
    public void autoRefresh() {
        if (swipeRefreshLayout != null && mOnRefreshListener != null) {
            // Posting defers the spinner and the callback to the view's message queue rather than
            // running them inside the caller.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    mOnRefreshListener.onRefresh();
                }
            });
        }
    }

    /**
     * Only stores the view and sends no notify call, so it should be set before the list is first
     * laid out.
     */
    public void bindHeadView(View headView) {
        this.mHeadView = headView;
    }

    /**
     * Subclasses fill the item row; position here is the adapter position, while t is already
     * looked up by data index.
     */
    public abstract void convertItem(Context context, RecyclerView.ViewHolder viewHolder, int position, T t);

    /**
     * 将pos位置的类型为T的t对象从集合中删除并通知列表数据更改
     *
     * @param pos
     */
    public void delete(int pos) {
        mDatas.remove(pos);
        notifyItemRemoved(mHeadView == null ? pos : pos + 1);
    }

    @Override
    public int getItemCount() {
        int count = (mHeadView == null ? 0 : 1);//初始化头
        // A null list yields only the header slot, and the footer is not counted then.
        if (mDatas == null) {
            return count;
        }
        count += mDatas.size();//头加数据数量：
        if (mIsShowFooter) {
            count++;//如果有底旋转进度条，数量＋1
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test comes first, so with a header, a footer and no data, position 1 is the
        // footer and position 0 the header.
        if (mHeadView != null) {
            //如果有头：
            if (mIsShowFooter && isFooterPosition(position)) {
                return TYPE_FOOTER;
            }
            if (position == 0) {
                return TYPE_HEADVIEW;
            }
            return TYPE_ITEM;
        }
        //如果没有头：
        if (mIsShowFooter && isFooterPosition(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public boolean hasHead() {
        return mHeadView != null;
    }

    /**
     * 隐藏进度加载
     */
    public void hideFooter() {
        // Clearing the flag first makes getItemCount() equal the old footer position: header, 5
        // items and footer give 7 rows with the footer at 6, and after clearing the count is 6, so
        // position 6 is removed.
        mIsShowFooter = false;
        notifyItemRemoved(getItemCount());
    }

    public void hideRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);//隐藏刷新
        }
    }

    /**
     * RecyclerView 是否正在加载
     *
     * @return
     */
    public boolean isLoading() {
        return mIsShowFooter;
    }

    /**
     * 加载完成
     *
     * @param list
     */
    public void loadMoreComplete(List<T> list) {
        // The footer is removed before appending, so the new rows go in right after the last
        // existing item.
        hideFooter();
        if (list != null && list.size() > 0) {
            // The old size is the data index of the first new item; a header moves it down by one
            // in adapter positions.
            int startIndex = mDatas.size();
            mDatas.addAll(list);
            if (mHeadView != null) {
                notifyItemRangeInserted(startIndex + 1, list.size());
            } else {
                notifyItemRangeInserted(startIndex, list.size());
            }
        }
    }


    /**
     * 加载没有数据了
     */
    public void loadMoreNoMoreData() {
        // The footer stays on screen with the "no more" text until the delayed message hides it.
        progressViewNoDataShow();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders are not BaseViewHolder, so they get no data and no click
        // handlers.
        if (holder instanceof BaseViewHolder) {
            convertItem(mContext, holder, position, mDatas.get(mHeadView == null ? position : position - 1));//子类根据自已的需求设置
            ((BaseViewHolder) holder).getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, mHeadView == null ? position : position - 1);
                    }
                }
            });
            ((BaseViewHolder) holder).getItemView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mLongItemClickListener != null) {
                        mLongItemClickListener.onLongItemClick(v, mHeadView == null ? position : position - 1);
                    }
                    // Returning true consumes the long press, so a normal click does not follow
                    // it.
                    return true;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(itemLayoutId, parent, false);
            holder = new BaseViewHolder(view);
        } else if (viewType == TYPE_HEADVIEW) {
            holder = new HeadViewHolder(mHeadView);
        } else {
            progressView = LayoutInflater.from(mContext).inflate(R.layout.progress_item_layout, parent, false);
            holder = new ProgressViewHolder(progressView);
        }
        return holder;
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing a running animation keeps it from carrying over when the holder is recycled.
        if (isShowingAnimation(holder)) {//如果正在执行动画
            holder.itemView.clearAnimation();
        }
    }

    /**
     * 刷新完成
     *
     * @param list
     */
    public void refreshComplete(List<T> list) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // A null or empty result only stops the spinner and keeps the current rows.
        if (list != null && list.size() > 0) {
            mDatas.clear();
            mDatas.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setCanLoad(boolean b) {
        canLoad = b;
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * 设置监听事件
     *
     * @param onRefreshListener
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }

    public void setonLongItemClickListener(onLongItemClickListener longItemClickListener) {
        this.mLongItemClickListener = longItemClickListener;
    }

    /**
     * 显示进度加载
     */
    public void showFooter() {
        // The flag is set before computing the position, so getItemCount() - 1 is the newly added
        // footer row.
        mIsShowFooter = true;
        notifyItemInserted(getItemCount() - 1);
    }

    // Hides the footer shortly after the "no more data" state was shown
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Passing null means loadMoreComplete only hides the footer.
            loadMoreComplete(null);
        }
    };

    public class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);

    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface onLongItemClickListener {
        void onLongItemClick(View view, int pos);
    }
}

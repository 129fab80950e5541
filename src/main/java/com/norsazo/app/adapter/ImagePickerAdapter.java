/*
 * Shows picked images in a RecyclerView, with an extra "add" cell at the end while the count is
 * under the limit. setImages copies the given list and appends an empty ImageItem as that
 * placeholder. isAdded records whether the placeholder is present, and getImages strips it off
 * again. Each bind sets the holder's clickPosition, which both the cell tap and the delete tap
 * pass to their listeners, using -1 for the placeholder.
 */
package com.norsazo.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norsazo.app.R;
import com.norsazo.app.utils.PicasooUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    private List<ImageItem> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    private int maxImgCount;//允许选择图片最大数
    private boolean isAdded;//是否额外添加了最后一个图片
    private OnRecyclerViewItemClickListener listener;
    private OnItemDeleteClickListener itemDeleteListener;

    public ImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    /**
     * When the placeholder exists, this returns a new list of the real images only. For example, 2
     * picked images with a limit of 3 returns the first 2 of the 3 entries. Otherwise it returns
     * the internal list itself.
     */
    public List<ImageItem> getImages() {
        if (isAdded) return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, final int position) {
        // bind must run before delete, because the delete listener reports clickPosition, and bind
        // is what sets it for this position.
        holder.bind(position);
        holder.delete(position);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_image_picker_adapter_layout, parent, false);
        return new SelectedPicViewHolder(itemView);
    }

    public void setImages(List<ImageItem> data) {
        // The caller's list is copied, so later changes to that list don't reach the adapter. With
        // maxImgCount 3, two images give three cells with the placeholder last. Three or more
        // images add no placeholder.
        mData = new ArrayList<>(data);
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_delete;
        private ImageView iv_img;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            ImageItem item = mData.get(position);
            // The last cell is treated as the placeholder only while isAdded is true. It shows the
            // add icon and reports -1, so listeners can tell it apart from a real image.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.mipmap.icon_image_add);
                clickPosition = -1;
            } else {
                // Paths beginning with "images" are treated as server attachments and loaded
                // through the URL prefix. Any other path goes to ImagePicker's configured loader,
                // which needs mContext to be an Activity. A null path also takes this second
                // route.
                if (item.path != null && item.path.startsWith("images")) {
                    PicasooUtil.setImageResource("http://shop.example/attachment/" + item.path, R.mipmap.icon_default_image, iv_img, 0);

                } else {
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.path, iv_img, 0, 0);
                }
                clickPosition = position;
            }
        }

        public int delete(int position) {
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemDeleteListener != null) {
                        itemDeleteListener.onItemDelete(view, clickPosition);
                    }
                }
            });
            // The placeholder hides its delete button, so only real images show one. The method
            // returns the position unchanged.
            if (isAdded && position == getItemCount() - 1) {
                iv_delete.setVisibility(View.GONE);
            } else {
                iv_delete.setVisibility(View.VISIBLE);
            }
            return position;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(view, clickPosition);
            }
        }

    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemDeleteClickListener {
        void onItemDelete(View view, int position);
    }
}

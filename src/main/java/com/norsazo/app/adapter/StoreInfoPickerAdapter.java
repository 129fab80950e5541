/*
 * Shows a grid of chosen store images, with a trailing add tile while fewer than maxImgCount
 * images are held. setImages copies the list into mData and appends an empty ImageItem as that
 * tile, setting isAdded. bind and delete use isAdded and the last index to tell the tile apart.
 * Item taps report the row index, or -1 for the tile, and delete taps report the same value.
 * getImages returns the images without the tile.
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

/**
 * 选择新增门店图片
 */
public class StoreInfoPickerAdapter extends RecyclerView.Adapter<StoreInfoPickerAdapter.SelectedPicViewHolder> {


    private Context mContext;
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener listener;
    private OnItemDeleteClickListener itemDeleteListener;
    private List<ImageItem> mData;
    private int maxImgCount;        //允许选择图片最大数
    private boolean isAdded;       //是否额外添加了最后一个图片

    /**
     * maxImgCount must be set before setImages runs, because setImages compares the image count
     * against it.
     */
    public StoreInfoPickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        this.mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }


    /**
     * Example: with max 9 and 3 images, mData holds 4, so this returns a new list of 3. Without
     * the tile it returns mData itself, not a copy.
     */
    public List<ImageItem> getImages() {
        //由于是采用增加一个用于展示添加图标的item的方法添加的数据，所以在获取实际数据的时候要减去这个图标所占用的位置
        if (isAdded) return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else return mData;
    }

    @Override
    public int getItemCount() {
        // Includes the add tile, so this is one more than the real image count whenever isAdded is
        // true.
        return mData.size();
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        // bind must run before delete, because the delete listener reports the clickPosition that
        // bind sets.
        holder.bind(position);
        holder.delete(position);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.item_store_info_layout, parent, false));
    }

    /**
     * 设置数据集合
     *
     * @param data
     */
    public void setImages(List<ImageItem> data) {
        // A list at or above maxImgCount gets no tile. Example: with max 9, 9 images give 9 rows
        // and 8 images give 9 rows including the tile.
        this.mData = new ArrayList<>(data);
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

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener deleteClickListener) {
        this.itemDeleteListener = deleteClickListener;
    }


    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;
        private ImageView iv_delete;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }


        public void bind(int position) {
            itemView.setOnClickListener(this);
            ImageItem item = mData.get(position);
            // The last row is the add tile only when isAdded is true. A clickPosition of -1 marks
            // it for the listeners.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.mipmap.icon_image_add);
                this.clickPosition = -1;
            } else {
                // Paths starting with "images" are loaded from the attachment base URL. Other
                // paths go to ImagePicker's loader, which needs mContext to be an Activity or the
                // cast throws ClassCastException.
                if (item.path != null && item.path.startsWith("images")) {
                    PicasooUtil.setImageResource("http://shop.example/attachment/" + item.path, R.mipmap.icon_default_image, iv_img, 0);
                } else {
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.path, iv_img, 0, 0);
                }
                this.clickPosition = position;
            }
        }

        public int delete(int position) {
            // A new listener is attached on every bind and reports clickPosition, not position.
            // The tile's delete icon is hidden below, so it does not show.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemDeleteListener != null) {
                        itemDeleteListener.onItemDelete(v, clickPosition);
                    }
                }
            });
            if (isAdded && position == getItemCount() - 1) {
                iv_delete.setVisibility(View.GONE);
            } else {
                iv_delete.setVisibility(View.VISIBLE);
            }

            return position;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) listener.onItemClick(v, clickPosition);
        }
    }

    /**
     * position is the adapter index of the tapped image, or -1 for the add tile.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * position is the clickPosition of the row whose delete icon was tapped.
     */
    public interface OnItemDeleteClickListener {
        void onItemDelete(View view, int position);
    }

}

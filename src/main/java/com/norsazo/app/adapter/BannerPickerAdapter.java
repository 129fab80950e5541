/*
 * Shows the chosen banner images in a RecyclerView and, while fewer than the maximum are chosen,
 * adds a placeholder "add" tile at the end. setImages copies the incoming list, adds the
 * placeholder when there is room and records that in isAdded; getImages removes it again. Each
 * view holder keeps a clickPosition that is -1 for the add tile and the row index otherwise. The
 * row click and the delete click both report that value to the listeners set on the adapter.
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

public class BannerPickerAdapter extends RecyclerView.Adapter<BannerPickerAdapter.SelectedPicViewHolder> {

    private int maxImgCount;               //允许选择图片最大数

    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mData;
    /**
     * True exactly when the last entry of mData is the blank placeholder ImageItem and not a
     * chosen image.
     */
    private boolean isAdded;

    private OnRecyclerViewItemClickListener listener; //点击监听
    private OnItemDeleteClickListener itemDeleteListener;

    public interface OnRecyclerViewItemClickListener {
        void onBannerItemClick(View view, int position);
    }

    public void setOnBannerItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemDeleteClickListener {
        void onItemDelete(View view, int position);
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    public BannerPickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    public List<ImageItem> getImages() {
        if (isAdded) {
            // Example: with 2 images and a maximum of 9, mData holds 3 entries and this returns a
            // new list of the first 2. Without a placeholder, mData itself is returned and not a
            // copy.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else {
            return mData;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the placeholder when present, so this can be one more than the number of chosen
        // images.
        return mData.size();
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
        holder.delete(position);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.item_banner_picker_adapter_layout, parent, false));
    }

    public void setImages(List<ImageItem> data) {
        // Copying the list means later changes to the caller's list do not reach the adapter until
        // setImages is called again.
        mData = new ArrayList<>(data);
        // Example: with a maximum of 3 and 3 images no placeholder is added, so the add tile
        // disappears at the limit; with 2 images a blank ImageItem is appended.
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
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
            ImageItem imageItem = mData.get(position);
            // The add tile is the last row only while isAdded is set.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.mipmap.icon_banner_ic);
                // -1 tells the listeners that the add tile was tapped and not an image.
                clickPosition = -1;
            } else {
                // Paths starting with "images" are loaded from the server's attachment location
                // through PicasooUtil. Any other path goes through ImagePicker's image loader,
                // which requires mContext to be an Activity because of the cast.
                if (imageItem.path != null && imageItem.path.startsWith("images")){
                    PicasooUtil.setImageResource("http://blws.example/attachment/" + imageItem.path, R.mipmap.icon_default_image, iv_img,0);
                } else {
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, imageItem.path, iv_img, 0, 0);
                }
                clickPosition = position;
            }
        }

        public int delete(int position) {
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemDeleteListener != null) {
                        // clickPosition is read when the tap happens, so it reports the value that
                        // bind last set for this holder.
                        itemDeleteListener.onItemDelete(v, clickPosition);
                    }
                }
            });
            // The add tile has nothing to remove, so its delete icon is hidden. Image rows set it
            // back to visible, which matters when a holder that showed the add tile is recycled.
            if (isAdded && position == getItemCount() - 1) {
                iv_delete.setVisibility(View.GONE);
            } else {
                iv_delete.setVisibility(View.VISIBLE);
            }
            return position;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onBannerItemClick(v, clickPosition);
            }
        }
    }
}

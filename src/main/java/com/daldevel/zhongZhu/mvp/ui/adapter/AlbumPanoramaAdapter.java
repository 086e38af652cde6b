/*
 * Shows a grid of up to five image URLs with a trailing add tile. getItemCount and getItemViewType
 * together place the add tile at index list.size() until five images are present. Image tiles load
 * through Glide, open a full view through ARouter when tapped and report delete taps by position.
 * The add tile reports taps through ChoicePicListener. The host owns the list and must pass any
 * changed list back through setAlbumPanoramaPhotoData so positions and the add tile are rebuilt.
 */
package com.daldevel.zhongZhu.mvp.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daldevel.zhongZhu.MyApp;
import com.daldevel.zhongZhu.R;

import java.util.List;

public class AlbumPanoramaAdapter extends RecyclerView.Adapter {

    private List<String> list;
    private final int DEFAULT_ADD_VIEW = 1;
    private final int ALBUM_DATA_VIEW = 2;

    private ChoicePicListener choicePicListener;


    public AlbumPanoramaAdapter(List<String> list) {
        this.list = list;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        if (viewType == DEFAULT_ADD_VIEW) {
            view = LayoutInflater.from(MyApp.mContext).inflate(R.layout.item_suggest_add_img, viewGroup, false);
            return new DefaultAddViewViewHolder(view);
        }
        view = LayoutInflater.from(MyApp.mContext).inflate(R.layout.item_suggest_img, viewGroup, false);
        return new AlbumPanoramaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof AlbumPanoramaViewHolder) {

            RequestOptions requestOptions = new RequestOptions()
                    .error(R.drawable.bg_defaultpic);
            // A failed load shows bg_defaultpic. Tapping this same image view opens the
            // /image/simpleActivity route with this URL and type "2", using the slide-in
            // transition.
            Glide.with(MyApp.mContext).load(list.get(i)).apply(requestOptions).into(((AlbumPanoramaViewHolder) viewHolder).check);
            ((AlbumPanoramaViewHolder) viewHolder).del.setOnClickListener(v -> {
                Log.d("1111111111", "onClick() called del: v = [" + v + "]");
                // onDelClick receives i, the position captured when this tile was last bound, so
                // it stays accurate only while the list is rebound after each change. With no
                // listener set, the tap does nothing.
                if (choicePicListener != null) {
                    choicePicListener.onDelClick(i);
                }

            });


            ((AlbumPanoramaViewHolder) viewHolder).check.setOnClickListener(v -> ARouter.getInstance().build("/image/simpleActivity")
                    .withString("imgUrl", list.get(i))
                    .withString("type", "2")
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(viewHolder.itemView.getContext()));


        } else if (viewHolder instanceof DefaultAddViewViewHolder) {
            ((DefaultAddViewViewHolder) viewHolder).mLyDefaultAddView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("1111111111", "onClick() called with: v = [" + v + "]");
                    // With no listener set, a tap on the add tile is ignored.
                    if (choicePicListener != null) {
                        choicePicListener.onAddClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Exactly five images fill the grid and no add tile is counted; otherwise one extra slot
        // is added. For example, 3 images give 4 items, with the add tile at position 3.
        return list.size() == 5 ? list.size() : list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot just past the last image is the add tile. With 5 images, position 5 never
        // occurs, so every slot is an image.
        if (position == list.size()) {
            return DEFAULT_ADD_VIEW;
        } else {
            return ALBUM_DATA_VIEW;
        }
    }

    public class AlbumPanoramaViewHolder extends RecyclerView.ViewHolder {
        private ImageView check;
        private ImageView del;

        public AlbumPanoramaViewHolder(@NonNull View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.item_su_img_iv);
            del = itemView.findViewById(R.id.item_su_delete_iv);
        }
    }

    public class DefaultAddViewViewHolder extends RecyclerView.ViewHolder {
        public ImageView mLyDefaultAddView;

        public DefaultAddViewViewHolder(@NonNull View itemView) {
            super(itemView);
            mLyDefaultAddView = itemView.findViewById(R.id.img_add);

        }
    }

    /**
     * Replaces the list reference and rebinds every tile, which also refreshes the positions
     * captured by the delete listeners.
     */
    public void setAlbumPanoramaPhotoData(List<String> list) {

            this.list = list;


        notifyDataSetChanged();
    }


    public void setOnChoicePicListener(ChoicePicListener choicePicListener) {
        this.choicePicListener = choicePicListener;
    }

    /**
     * Callbacks for the add tile and the delete icon; both are skipped while no listener is set.
     */
    public interface ChoicePicListener {

        void onAddClick();

        void onDelClick(int position);
    }


}

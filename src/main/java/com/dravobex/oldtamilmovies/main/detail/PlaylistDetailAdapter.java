/*
 * Feeds a RecyclerView from one Playlist: row 0 is a header bound to VideoItemHeaderVM, and each
 * later row n shows video n-1 through a VideoItemVM. No separate copy of the videos is kept:
 * counts and rows are read from the playlist each time. Whoever adds videos must therefore append
 * them to the playlist first, then call addDatas to report the new range.
 */
package com.dravobex.oldtamilmovies.main.detail;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.view.BaseAdapterBinding;
import com.dravobex.oldtamilmovies.base.vm.BaseAdapterVM;
import com.dravobex.oldtamilmovies.listener.IBaseListener;
import com.dravobex.oldtamilmovies.model.Playlist;
import com.dravobex.oldtamilmovies.model.Video;

import java.util.List;

public class PlaylistDetailAdapter extends BaseAdapterBinding {
    private Playlist data;
    private int position, posItemHeader = 0;
    private PlaylistDetailVM conItemHeader;

    private IBaseListener listener;



    public PlaylistDetailAdapter(Context context, Playlist data, int position, IBaseListener listener)
    {
        super(context);
        this.data = data;
        // Kept only to pass to each new header view model.
        this.position = position;
        this.listener = listener;
    }


    /**
     * Example: with 20 videos and 10 appended, the size is 30, so the range starts at row 30+1-10
     * = 21, the row of video index 20. When the whole list is passed, the start is row 1, just
     * after the header.
     */
    @Override
    public void addDatas(List<?> listItems) {
        // The list itself is not stored here. The adapter reads the playlist's videos directly, so
        // it only reports the inserted range: the caller has already appended those videos to the
        // playlist, as its last rows.
        notifyItemRangeInserted(data.getVideos().size()+1-listItems.size(), listItems.size());
    }

    /**
     * Every row is rebound from the playlist, whatever list is passed.
     */
    @Override
    public void setDatas(List<?> listItems) {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        ViewDataBinding binding;
        switch (viewType) {
            default:
                binding = getViewBinding(parent, R.layout.item_video_horizontal);
            break;
            case 0:
                binding = getViewBinding(parent, R.layout.item_video_header);
                break;
            case 1:
                binding = getViewBinding(parent, R.layout.item_video_horizontal);
                break;
        }
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Row 0 is the playlist header; the videos follow, shifted by one
        if(position == 0)
        {
            BaseAdapterVM item = new VideoItemHeaderVM(context, data, this.position);
            holder.bind(item);
        }
        else if(position > 0) {
            Video item = data.getVideos().get(position - 1);
            // A null entry is not bound.
            if (item != null) {
                VideoItemVM itemVM = new VideoItemVM(context, item, position - 1);

                if (listener != null)
                    itemVM.setListener(listener);

                holder.bind(itemVM);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Plus one for the header, so the count is at least 1 and the header shows even with no
        // videos.
        return data.getVideos().size() + 1;
    }

    @Override
    public void setListener(IBaseListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) return 0;
        else return 1;
    }
}

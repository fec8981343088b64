/*
 * Binds the header row of PlaylistDetailAdapter to one Playlist: title, image, description and
 * video count. It also offers a play action that sends the whole video list to NewPlayerActivity,
 * and saves the playlist to the user's list. The adapter builds a new instance on every bind of
 * row 0, so setData does nothing, and setPlaylist is the only way to change the playlist
 * afterwards.
 */
package com.dravobex.oldtamilmovies.main.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.vm.BaseAdapterVM;
import com.dravobex.oldtamilmovies.configs.Constant;
import com.dravobex.oldtamilmovies.configs.WrapperFuntion;
import com.dravobex.oldtamilmovies.main.player.NewPlayerActivity;
import com.dravobex.oldtamilmovies.model.Playlist;

public class VideoItemHeaderVM extends BaseAdapterVM {
    private Playlist playlist;

    public VideoItemHeaderVM(Context context) {
        // Leaves playlist null; setPlaylist must be called before any getter or click handler
        // runs.
        super(context);
    }

    public VideoItemHeaderVM(Context context, Playlist item, int position) {
        super(context);
        this.playlist = item;
    }

    public void setPlaylist(Playlist item) {
        this.playlist = item;
    }

    public String getTitle() {
        return playlist.title;
    }

    public String getImage() {
        return playlist.image;
    }

    public String getDescription() {
        return playlist.description;
    }

    public int isVisibleDescription() {
        return playlist.description.isEmpty() ? View.GONE : View.VISIBLE;
    }

    public int isVisibleAvatar() { return View.VISIBLE; }

    public String getThumb() {
        return playlist.image;
    }

    public String getItemsCount()
    {
        return String.format(self.getString(R.string.bind_videos_count), playlist.count);
    }

    public void onClickPlay(View view)
    {
        Bundle bundle = new Bundle();
        // The list travels inside a Bundle stored under PREF_KEY_OBJECT, not as separate extras.
        bundle.putParcelableArrayList(Constant.PREF_KEY_DATA_LIST, playlist.getVideos());

        Intent intent = new Intent(self, NewPlayerActivity.class);
        intent.putExtra(Constant.PREF_KEY_OBJECT, bundle);
        self.startActivity(intent);
    }

    public void onClickAddToList(View view)
    {
        WrapperFuntion.saveToMyList(self, playlist);
    }

    @Override
    public void setData(Object object) {

    }
}

/*
 * Adds a video or playlist to the saved list and shows a toast saying whether it was added or was
 * already there. Also sets vertical margins on grid item views.
 */
package com.dravobex.oldtamilmovies.configs;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.datastore.DataStoreManager;
import com.dravobex.oldtamilmovies.model.Playlist;
import com.dravobex.oldtamilmovies.model.Video;
import com.dravobex.oldtamilmovies.util.AppUtil;

public class WrapperFuntion {
	public static void saveToMyList(Context context, Video item) {
		if (item == null) {
			return;
		}
		// Duplicates are found by id only; a null item returns early without any toast.
		if (DataStoreManager.isSavedMyList(item.id) == false) {
			DataStoreManager.saveMyList(item);
			AppUtil.showToast(context,R.string.added_to_mylist);
		}else {
			AppUtil.showToast(context,R.string.item_already);
		}
	}

	public static void saveToMyList(Context context, Playlist item) {
		if (item == null) {
			return;
		}
		if (DataStoreManager.isSavedMyList(item.id) == false) {
			DataStoreManager.saveMyList(item);
			AppUtil.showToast(context,R.string.added_to_mylist);
		}else {
			AppUtil.showToast(context,R.string.item_already);
		}
	}



	public static void setMarginTopItemPlaylist(View itemView, int margin) {
		// The cast throws ClassCastException unless the view's layout params are
		// GridLayoutManager.LayoutParams, as for a child of a RecyclerView with a grid layout
		// manager.
		GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
		// setMargins replaces all four margins, so left, right and bottom become 0. Calling this
		// and then the bottom helper leaves only the bottom margin set.
		params.setMargins(0, margin, 0, 0);
		itemView.setLayoutParams(params);
	}

	public static void setMarginBottonItemPlaylist(View itemView, int margin) {
		GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
		params.setMargins(0, 0, 0, margin);
		itemView.setLayoutParams(params);
	}


}

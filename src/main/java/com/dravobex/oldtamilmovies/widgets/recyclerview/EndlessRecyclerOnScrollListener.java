package com.dravobex.oldtamilmovies.widgets.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its end. Page 1 is the one loaded first;
 * a new page is asked for only after the last one completed, and never once the end is reached.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Loads when the last visible row is within 3 of the end: with 35 items, once position 32
     * shows.
     */
    private static final int VISIBLE_THRESHOLD = 3;
    private final OnLoadMoreListener listener;
    private int currentPage = 1;
    private boolean loading;
    private boolean ended;

    public interface OnLoadMoreListener {
        void onLoadMore(int currentPage);
    }

    public EndlessRecyclerOnScrollListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls count; a load in flight or a reached end asks for nothing.
        if (loading || ended || dy <= 0) {
            return;
        }
        // Needs a LinearLayoutManager or a subclass of it; any other manager throws here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= layoutManager.getItemCount()) {
            loading = true;
            // Raised before the call, so the first load asks for page 2.
            currentPage++;
            listener.onLoadMore(currentPage);
        }
    }

    /**
     * Must be called after every page, failed or not, or no further page is ever asked for.
     */
    public void onLoadMoreComplete() {
        loading = false;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}

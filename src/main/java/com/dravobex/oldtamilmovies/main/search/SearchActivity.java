/*
 * Shows search results as a vertical list. The keyword arrives in the launching intent's extras
 * and is handed to SearchVM. The adapter binds that model's list data to VideoItemVM rows in
 * item_video_horizontal and sends item clicks back to the same model.
 */
package com.dravobex.oldtamilmovies.main.search;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.view.AbstractActivity;
import com.dravobex.oldtamilmovies.base.view.BaseListActivityBinding;
import com.dravobex.oldtamilmovies.base.view.SingleAdapter;
import com.dravobex.oldtamilmovies.base.vm.BaseViewModel;
import com.dravobex.oldtamilmovies.main.detail.VideoItemVM;

public class SearchActivity extends BaseListActivityBinding {

    /**
     * Extras key under which the caller must put the search keyword; SearchVM reads it back with
     * this same constant.
     */
    public static final String KEY_SEARCH = "KEY_SEARCH";
    private SearchVM searchVM;
    private Bundle bundle;

    @Override
    protected AbstractActivity.ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.NAVI;
    }

    @Override
    protected void onPrepareCreateView() {
        // Kept in a field because getViewModel builds SearchVM from it, so this hook has to run
        // before getViewModel.
        bundle = getIntent().getExtras();
    }

    @Override
    protected void onViewCreated() {
        setToolbarTitle(R.string.search_result);
    }

    @Override
    protected void setUpRecyclerView(RecyclerView recyclerView) {
        // Relies on getViewModel having already set searchVM; if this ran first, searchVM would
        // still be null here.
        SingleAdapter adapter = new SingleAdapter(self, R.layout.item_video_horizontal, searchVM.getListData(),
                VideoItemVM.class);
        adapter.setListener(searchVM.getActionListener());
        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected BaseViewModel getViewModel() {
        // The model is created here, not in a field initializer, because it needs the extras
        // captured in onPrepareCreateView.
        searchVM = new SearchVM(self, bundle);
        return searchVM;
    }
}

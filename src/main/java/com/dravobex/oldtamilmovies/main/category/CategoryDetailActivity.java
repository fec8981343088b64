/*
 * Shows the videos of one category, which arrives inside the launching intent, as a vertical list.
 * CategoryDetailVM loads the rows, and each row is bound to VideoItemVM through SingleAdapter.
 */
package com.dravobex.oldtamilmovies.main.category;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.view.AbstractActivity;
import com.dravobex.oldtamilmovies.base.view.BaseListActivityBinding;
import com.dravobex.oldtamilmovies.base.view.SingleAdapter;
import com.dravobex.oldtamilmovies.base.vm.BaseViewModel;
import com.dravobex.oldtamilmovies.configs.Constant;
import com.dravobex.oldtamilmovies.main.detail.VideoItemVM;
import com.dravobex.oldtamilmovies.model.Category;

public class CategoryDetailActivity extends BaseListActivityBinding {
    private CategoryDetailVM viewModel;
    private Category category;

    @Override
    protected AbstractActivity.ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.NAVI;
    }

    @Override
    protected void onPrepareCreateView() {
        // Unpacks the nested bundle that CategoryVM.onItemClicked packs: the outer extra holds a
        // bundle, and that bundle holds the Category.
        Bundle bundle = getIntent().getBundleExtra(Constant.PREF_KEY_OBJECT);
        category = bundle.getParcelable(Constant.PREF_KEY_DATA_OBJECT);
    }

    @Override
    protected BaseViewModel getViewModel() {
        // category must already be read here, because the CategoryDetailVM constructor uses
        // category.id for its first request.
        viewModel = new CategoryDetailVM(self, category);
        return viewModel;
    }

    @Override
    protected void onViewCreated() {
        setToolbarTitle(category.title);
    }

    @Override
    protected void setUpRecyclerView(RecyclerView recyclerView) {
        // The adapter gets the view model's own list and row listener, so rows that the view model
        // adds later show up in this list, and row clicks go back to the view model.
        SingleAdapter singleAdapter = new SingleAdapter(self, R.layout.item_video_horizontal, viewModel.getListData(), VideoItemVM.class);
        singleAdapter.setListener(viewModel.getActionListener());
        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        recyclerView.setAdapter(singleAdapter);
    }
}

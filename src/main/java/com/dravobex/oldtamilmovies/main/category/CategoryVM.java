/*
 * Loads the full list of categories into the shared list once, at construction, and opens
 * CategoryDetailActivity for the clicked category.
 */
package com.dravobex.oldtamilmovies.main.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dravobex.oldtamilmovies.base.vm.BaseViewModelList;
import com.dravobex.oldtamilmovies.configs.Constant;
import com.dravobex.oldtamilmovies.model.Category;
import com.dravobex.oldtamilmovies.modelmanager.RequestManager;
import com.dravobex.oldtamilmovies.network.ApiResponse;
import com.dravobex.oldtamilmovies.network.BaseRequest;

import java.util.ArrayList;

public class CategoryVM extends BaseViewModelList {
    public CategoryVM(Context context) {
        super(context);
        getData(1);
    }

    @Override
    public void getData(int page) {
        // The page argument is not used, because the categories come back in one request without
        // paging.
        RequestManager.getCategories(new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                ArrayList<Category> list = response.getDataList(Category.class);
                addListData(list);
                // Reports one total page, since a single request returns the whole list.
                checkLoadingMoreComplete(1);
            }

            @Override
            public void onError(String error) {
                Log.e("getCategories", error);
            }
        });
    }

    @Override
    public void onItemClicked(View v, int pos) {
        Bundle bundle = new Bundle();
        // The Category goes under PREF_KEY_DATA_OBJECT inside a bundle stored under
        // PREF_KEY_OBJECT, which is the layout that CategoryDetailActivity.onPrepareCreateView
        // unpacks.
        bundle.putParcelable(Constant.PREF_KEY_DATA_OBJECT, (Category) mDatas.get(pos));
        Intent intent = new Intent(self, CategoryDetailActivity.class);
        intent.putExtra(Constant.PREF_KEY_OBJECT, bundle);
        self.startActivity(intent);
    }
}

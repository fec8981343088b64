/*
 * Callback that receives list data and a flag telling whether more data follows.
 */
package com.dravobex.oldtamilmovies.listener;

import java.util.List;

public interface IDataChangedListener {
	public void onListDataChanged(List<?> listData, boolean isHasMore);
}

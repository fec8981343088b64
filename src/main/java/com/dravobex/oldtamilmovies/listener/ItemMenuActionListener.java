/*
 * Per-row menu actions (listen, watch, add to list, delete), each identified by the row position.
 */
package com.dravobex.oldtamilmovies.listener;

public interface ItemMenuActionListener extends IBaseListener {
    void onClickListen(int pos);

    void onClickWatch(int pos);

    void onClickAddToList(int pos);

    void onClickDelete(int pos);
}

/*
 * Callback that hands over data as an untyped Object, which the receiver must cast itself.
 */
package com.dravobex.oldtamilmovies.listener;

public interface ISetDataListener {
    void setListData(Object data);
}

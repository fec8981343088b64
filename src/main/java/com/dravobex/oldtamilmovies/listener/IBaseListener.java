/*
 * Empty marker interface that IOnItemClickedListener and ItemMenuActionListener both extend as a
 * common type.
 */
package com.dravobex.oldtamilmovies.listener;

public interface IBaseListener {	
}

/*
 * Declares an empty model type with no fields or methods.
 */
package com.dravobex.oldtamilmovies.model;

public class Ads {

}
